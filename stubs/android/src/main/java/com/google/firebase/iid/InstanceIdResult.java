/*
 * Stand-in for Firebase Instance ID's result (com.google.firebase:firebase-iid): the push token
 * the FirebaseInstanceId stand-in made on the device.
 */
package com.google.firebase.iid;

import androidx.annotation.NonNull;

public interface InstanceIdResult {

    @NonNull
    String getToken();
}
