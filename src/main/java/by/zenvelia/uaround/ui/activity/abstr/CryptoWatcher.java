/*
 * Base activity that watches screen and lifecycle state to lock the app behind a password and to
 * manage EventBus registration. A ScreenReceiver for screen on and off is registered in onCreate
 * and unregistered in onDestroy. onPause clears the shared running flag and, if the screen is
 * already off and a password is set, opens the password screen; onResume sets the flag again.
 * EventBus registration happens in onResume and is undone in onStop, and isRegistered keeps it
 * from happening twice.
 */
package by.zenvelia.uaround.ui.activity.abstr;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PowerManager;

import by.zenvelia.uaround.UaroundApplication;
import by.zenvelia.uaround.entity.eventbus.MessageEventBusAction;
import by.zenvelia.uaround.services.ScreenReceiver;
import by.zenvelia.uaround.ui.activity.CryptoPasswordActivity;
import by.zenvelia.uaround.utils.Constants;
import by.zenvelia.uaround.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class CryptoWatcher
        extends AndroidMarshPermissionActivity {

    /**
     * Created with the activity and bound to its lifetime by the onCreate and onDestroy pair.
     */
    private BroadcastReceiver receiver = new ScreenReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final IntentFilter theFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);

        theFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(receiver, theFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();

        UaroundApplication.isRunning = false;

        checkOnSleep();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterReceiver(receiver);

    }

    public void checkOnSleep() {
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);

        // Pausing while the screen is still on, e.g. when switching activities, never asks for the
        // password.
        if (!powerManager.isScreenOn()) {
            if (Utils.isPasswordActive(getContext())) {
                CryptoPasswordActivity.startActivity(getContext(), Constants.ACTION_CRYPTO_ENTER_PASSWORD);
            }
        }
    }

    private boolean isRegistered = false;

    @Override
    protected void onResume() {
        try {
            super.onResume();

            UaroundApplication.isRunning = true;

            // The flag stops a second resume without a stop in between from registering again,
            // which EventBus would reject.
            if (!isRegistered()) {
                registerEventBus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        unregisterEventBus();
    }

    public void registerEventBus() {
        EventBus.getDefault().register(this);
        isRegistered = true;
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
        isRegistered = false;
    }

    public boolean isRegistered() {
        return isRegistered;
    }

    @Subscribe
    public void onMessageEvent(MessageEventBusAction messageEventBus) {

    }

}
