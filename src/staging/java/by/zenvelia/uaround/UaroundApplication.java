package by.zenvelia.uaround;

import android.app.Application;
import android.util.Log;

import by.zenvelia.uaround.utils.Enums;

/**
 * Build scaffolding for compiling in steps, not app code: the real UaroundApplication
 * (src/main/java) builds DaggerApplicationComponent, which compiles only once every screen does.
 * Until then pom.xml stages this copy of its static members in its place. It goes with the
 * "NOT COMPILED YET" list.
 */
public class UaroundApplication extends Application {

    private static UaroundApplication instance;

    public static boolean isRunning = false;

    public static UaroundApplication getInstance() {
        return instance;
    }

    public static void LOG(Enums.LOG_TYPE type, String tag, String message) {
        if (BuildConfig.LOG_ENABLED) {
            Log.d(tag, type + ": " + message);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
