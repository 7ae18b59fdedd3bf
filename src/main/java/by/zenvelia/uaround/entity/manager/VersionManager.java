package by.zenvelia.uaround.entity.manager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Holds the check of the app version the server announces.
 */
public class VersionManager {

    private static VersionManager instance;

    private final VersionChecker versionChecker = new VersionChecker();

    public static synchronized VersionManager getInstance() {
        if (instance == null) instance = new VersionManager();
        return instance;
    }

    public VersionChecker getVersionChecker() {
        return versionChecker;
    }

    /**
     * When the server names a version code above the installed one, the app's store page is
     * opened so the user can update; once per announced code. A code that is not a number is
     * ignored.
     */
    public static class VersionChecker {

        private int handledCode;

        public void onNewCode(Context context, String code) {
            int newCode;
            try {
                newCode = Integer.parseInt(code.trim());
            } catch (NumberFormatException e) {
                return;
            }
            if (newCode <= handledCode || newCode <= installedCode(context)) return;
            handledCode = newCode;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private static int installedCode(Context context) {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                return Integer.MAX_VALUE;
            }
        }
    }
}
