package by.zenvelia.uaround.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by the open screens for screen on and off: when the screen comes back on, the
 * message socket is rebuilt if it dropped meanwhile.
 */
public class ScreenReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction()))
            WssManager.getInstance();
    }
}
