package by.zenvelia.uaround.utils.samsung_camera_path;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A photo as the camera left it: some cameras (Samsung's among them) store the picture sideways
 * with an EXIF orientation instead of turning it.
 */
public class CameraImage {

    private static final int MAX_SIDE = 1280;

    private final Context context;
    private final String path;

    public CameraImage(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    /**
     * A JPEG copy in the cache folder, at most MAX_SIDE pixels on its longer side and turned
     * upright; null when the file is not a readable image.
     */
    public File resizeAndRotateFileToServer() {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE)
            options.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return null;

        try {
            Matrix matrix = new Matrix();
            float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            matrix.postScale(scale, scale);
            matrix.postRotate(new ExifInterface(path).getRotationDegrees());
            Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            File file = File.createTempFile("upload", ".jpg", context.getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                upright.compress(Bitmap.CompressFormat.JPEG, 85, out);
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
