/*
 * Stand-in for Firebase's FirebaseOptions (com.google.firebase:firebase-common). The real options
 * are the project's google-services values (app id, API key, project id), which this build does not
 * have and the Firebase stand-ins do not need; fromResource gives options all the same, so
 * FirebaseApp.initializeApp can go on.
 */
package com.google.firebase;

import android.content.Context;

import androidx.annotation.NonNull;

public final class FirebaseOptions {

    private FirebaseOptions() {
    }

    @NonNull
    public static FirebaseOptions fromResource(@NonNull Context context) {
        return new FirebaseOptions();
    }
}
