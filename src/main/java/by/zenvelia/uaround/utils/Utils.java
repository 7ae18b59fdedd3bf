package by.zenvelia.uaround.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.UaroundApplication;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.entity.MessageUAround;
import by.zenvelia.uaround.ui.activity.SplashActivity;

import com.bumptech.glide.Glide;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Utils {

    private static final String TAG = "UTILS";

    public static boolean isNumbersOnly(CharSequence text) {
        return TextUtils.isDigitsOnly(text);
    }

    /**
     * Turns the screen on for a few seconds, so an incoming message or call is seen.
     */
    public static void wakeUpDevice(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager.isScreenOn()) return;
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "uaround:wakeup");
        wakeLock.acquire(3000);
    }

    /**
     * Loads a received image into the image cache, so the chat shows it at once.
     */
    public static void saveImage(Context context, MessageUAround message) {
        if (message.getContent() == MessageUAround.CONTENT.IMAGE)
            Glide.with(context.getApplicationContext()).load(message.getMessageBody().toString()).preload();
    }

    /**
     * Lost authorization: the user is signed out and the app starts again from the splash screen.
     */
    public static void noAuth(ProfileHelper profileHelper) {
        profileHelper.clearUser(false);
        SplashActivity.startActivity(UaroundApplication.getInstance());
    }

    /**
     * The status message telling the other side its message reached status 1, 2 or 3; it names
     * the message by its createdAt.
     */
    public static JSONObject generateStatusMessage(MessageUAround message, int status, ProfileHelper profileHelper) {
        MessageUAround statusMessage = new MessageUAround(message.getObjectID(), String.valueOf(status), MessageUAround.CONTENT.STATUS_MESSAGE);
        statusMessage.setCreatedAt(message.getCreatedAt());
        return statusMessage.createJSONFromMessage(profileHelper);
    }

    public static boolean isWifiAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The newest fix any provider holds, or null without location access or a fix.
     */
    public static Location getLastKnownLocation(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return null;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime()))
                best = location;
        }
        return best;
    }

    /**
     * A coordinate as it is shown to others: rounded to 2 decimals (about a kilometre).
     */
    public static double overrideValue(double value) {
        return Math.round(value * 100) / 100.0;
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The app lock is on while a password is stored.
     */
    public static boolean isPasswordActive(Context context) {
        return !TextUtils.isEmpty(context.getSharedPreferences(Constants.SHARED_PREF_PROFILE, Context.MODE_PRIVATE)
                .getString(Constants.SHARED_PREF_PASSWORD, null));
    }

    /**
     * A url without a scheme gets https; one with a scheme stays as it is.
     */
    public static String checkHTTPS(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) return url;
        return "https://" + url;
    }

    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UaroundApplication.LOG(Enums.LOG_TYPE.DEFAULT, TAG, "no browser for " + url);
        }
    }

    /**
     * Saves the bitmap as a JPEG in Pictures/UAround and shows it to the gallery; recycle frees the
     * bitmap afterwards (only for a bitmap no view still draws).
     */
    public static void createDirectoryAndSaveFileFreeBitmapRes(Activity activity, Bitmap bitmap, String fileName, boolean showToast, boolean recycle) {
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "UAround");
        directory.mkdirs();
        File file = new File(directory, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, null);
            if (showToast)
                Toast.makeText(activity, R.string.image_saved, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            UaroundApplication.LOG(Enums.LOG_TYPE.FILES_API, TAG, "image not saved: " + e.getMessage());
        }
        if (recycle) bitmap.recycle();
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null)
            return ((BitmapDrawable) drawable).getBitmap();
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
