/*
 * Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid). The real client registers
 * the app with Google's servers, which needs the project's google-services values and a network,
 * neither of which exists here. This makes the push token on the device: a random one, made on the
 * first request and kept in the app's SharedPreferences, so every later request gets the same token.
 * getInstanceId answers with a real play-services-tasks Task.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;

public class FirebaseInstanceId {

    private static final String PREFERENCES = "com.google.android.gms.appid";
    private static final String KEY_TOKEN = "token";

    private static FirebaseInstanceId instance;

    private FirebaseInstanceId() {
    }

    @NonNull
    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    @NonNull
    public Task<InstanceIdResult> getInstanceId() {
        SharedPreferences preferences = FirebaseApp.getInstance().getApplicationContext()
                .getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        synchronized (this) {
            if (!preferences.contains(KEY_TOKEN)) {
                // the form of a real token: instance id, a colon, then the registration part
                preferences.edit().putString(KEY_TOKEN, randomString(8) + ":" + randomString(105)).commit();
            }
        }
        final String token = preferences.getString(KEY_TOKEN, null);
        return Tasks.forResult(new InstanceIdResult() {
            @NonNull
            @Override
            public String getToken() {
                return token;
            }
        });
    }

    private static String randomString(int bytes) {
        byte[] random = new byte[bytes];
        new SecureRandom().nextBytes(random);
        return Base64.encodeToString(random, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
