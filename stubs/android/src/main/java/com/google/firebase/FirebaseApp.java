/*
 * Stand-in for Firebase's FirebaseApp (com.google.firebase:firebase-common). The real client needs
 * Google's servers and the project's google-services values, neither of which exists here, so it
 * cannot start. This holds the default app: the application context the other Firebase stand-ins
 * (remote config, instance id) work with. As the real FirebaseInitProvider does at process start,
 * getInstance() sets the default app up from the running application when none was initialized
 * (it finds the running application through ActivityThread, as the provider has no other way in).
 */
package com.google.firebase;

import android.content.Context;

import androidx.annotation.NonNull;

public class FirebaseApp {

    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    @NonNull
    public static synchronized FirebaseApp getInstance() {
        if (!belongsToRunningApplication(defaultApp)) {
            Context application = currentApplication();
            if (application == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                        + "Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            defaultApp = new FirebaseApp(application);
        }
        return defaultApp;
    }

    @NonNull
    public static synchronized FirebaseApp initializeApp(@NonNull Context context, @NonNull FirebaseOptions options) {
        if (belongsToRunningApplication(defaultApp)) {
            throw new IllegalStateException("FirebaseApp name [DEFAULT] already exists!");
        }
        defaultApp = new FirebaseApp(context.getApplicationContext());
        return defaultApp;
    }

    @NonNull
    public Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * A default app set up for an earlier Application object (a test host makes one per test) is
     * not the running application's.
     */
    private static boolean belongsToRunningApplication(FirebaseApp app) {
        if (app == null) {
            return false;
        }
        Context application = currentApplication();
        return application == null || app.applicationContext == application;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
