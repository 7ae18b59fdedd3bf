/*
 * Stand-in for Firebase Cloud Messaging's service base (com.google.firebase:firebase-messaging).
 * The real client receives pushes from Google's servers, which needs the project's google-services
 * values and a network, neither of which exists here. This is the base the app's push service
 * extends. A push is delivered as the real client delivers it: an Intent started at the service
 * with action com.google.android.c2dm.intent.RECEIVE, whose extras are the push, goes to
 * handleIntent and then to onMessageReceived; action com.google.firebase.messaging.NEW_TOKEN with
 * a "token" extra goes to onNewToken. Unlike the real client, it runs on the main thread.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.NonNull;

public class FirebaseMessagingService extends Service {

    static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            handleIntent(intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void handleIntent(@NonNull Intent intent) {
        if (ACTION_RECEIVE.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
        } else if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
        }
    }

    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
    }

    public void onNewToken(@NonNull String token) {
    }
}
