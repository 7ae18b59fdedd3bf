/*
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics). The real client
 * keeps log lines and keys for crash reports it sends to Google's servers, which needs the
 * project's google-services values and a network, neither of which exists here. This writes each
 * log line and key to the log.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";

    private static FirebaseCrashlytics instance;

    private FirebaseCrashlytics() {
    }

    @NonNull
    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void log(@NonNull String message) {
        Log.i(TAG, message);
    }

    public void setCustomKey(@NonNull String key, @NonNull String value) {
        Log.i(TAG, "key " + key + "=" + value);
    }

    public void setCustomKey(@NonNull String key, int value) {
        Log.i(TAG, "key " + key + "=" + value);
    }
}
