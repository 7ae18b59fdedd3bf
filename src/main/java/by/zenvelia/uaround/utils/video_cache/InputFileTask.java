/*
 * Copies the given stream on the background thread into a new temp file in the app's cache folder.
 * Then, on the main thread, it reports a FileCache with the file's path and the current time, or
 * calls onError if any I/O failed. The FileCache's url is left unset.
 */
package by.zenvelia.uaround.utils.video_cache;

import android.os.AsyncTask;

import by.zenvelia.uaround.UaroundApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a stream (a shared content uri) into a file in the cache folder with the given
 * extension; the listener gets the file, or an error.
 */
public class InputFileTask extends AsyncTask<Void, Integer, FileCache> {

    private final String ext;
    private final InputStream inputStream;
    private final IVideoDownloadListener listener;

    public InputFileTask(String ext, InputStream inputStream, IVideoDownloadListener listener) {
        this.ext = ext;
        this.inputStream = inputStream;
        this.listener = listener;
    }

    @Override
    protected FileCache doInBackground(Void... voids) {
        // The caller's stream is closed here whether the copy succeeds or fails, so the task owns
        // it once it starts.
        try (InputStream input = inputStream) {
            // With a null ext the suffix is null, and createTempFile then uses ".tmp".
            File file = File.createTempFile("shared", ext == null ? null : "." + ext, UaroundApplication.getInstance().getCacheDir());
            try (OutputStream output = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) != -1) output.write(buffer, 0, read);
            }
            FileCache fileCache = new FileCache();
            fileCache.setPath(file.getAbsolutePath());
            fileCache.setLastUsed(System.currentTimeMillis());
            return fileCache;
        } catch (IOException e) {
            // A null result is the signal onPostExecute reads as failure.
            return null;
        }
    }

    @Override
    protected void onPostExecute(FileCache fileCache) {
        if (fileCache != null) listener.onVideoDownloaded(fileCache);
        else listener.onError();
    }
}
