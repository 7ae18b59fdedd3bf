/*
 * Each ConnectionRequest becomes a CallConnection that reads the peer's profile id and display
 * name from the request extras. A placed call goes straight from dialing to active with the call
 * screen opened in between. An incoming call stays ringing until telecom asks this app to show its
 * own UI. Rejecting sends a BYE over the socket as the signed-in profile, and every ending path
 * sets a disconnect cause and destroys the connection.
 */
package by.zenvelia.uaround.services;

import android.content.Intent;
import android.os.Build;
import android.telecom.Connection;
import android.telecom.ConnectionRequest;
import android.telecom.ConnectionService;
import android.telecom.DisconnectCause;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;

import androidx.annotation.RequiresApi;

import by.zenvelia.uaround.db.profile.EmptyProfileException;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.entity.eventbus.CallEventBusEntity;
import by.zenvelia.uaround.ui.activity.call.CallActivity;
import by.zenvelia.uaround.utils.Constants;
import by.zenvelia.uaround.utils.WssUtils;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

/**
 * The telecom side of app calls (PushParser.startCall): a placed call opens the call screen at
 * once, an incoming one rings through the system and opens it when shown or answered; a rejected
 * call says BYE to the caller.
 */
@RequiresApi(api = Build.VERSION_CODES.O)
public class UarConnectionService extends ConnectionService {

    /**
     * Set by AndroidInjection in onCreate; connections use it only to sign the BYE on reject.
     */
    @Inject
    ProfileHelper profileHelper;

    @Override
    public void onCreate() {
        // Injected before super.onCreate so the field is ready before telecom can create any
        // connection.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public Connection onCreateOutgoingConnection(PhoneAccountHandle phoneAccountHandle, ConnectionRequest request) {
        // Marked active right after the screen opens, so telecom treats the call as live without
        // waiting for the other side to answer.
        CallConnection connection = new CallConnection(request, Constants.ACTION_MAKE_CALL);
        connection.setDialing();
        connection.openCallScreen();
        connection.setActive();
        return connection;
    }

    @Override
    public Connection onCreateIncomingConnection(PhoneAccountHandle phoneAccountHandle, ConnectionRequest request) {
        CallConnection connection = new CallConnection(request, Constants.ACTION_INCOMING_CALL);
        // Only rings here; the screen opens when telecom calls onShowIncomingCallUi.
        connection.setRinging();
        return connection;
    }

    private class CallConnection extends Connection {

        private final String profileId;
        private final String action;

        CallConnection(ConnectionRequest request, String action) {
            // Both extras keys must match what the code placing or reporting the call put in the
            // request.
            this.profileId = request.getExtras().getString("connector.extra");
            this.action = action;
            // Self-managed: the system shows no call UI of its own, so this app must open
            // CallActivity itself.
            setConnectionProperties(PROPERTY_SELF_MANAGED);
            setAddress(request.getAddress(), TelecomManager.PRESENTATION_ALLOWED);
            setCallerDisplayName(request.getExtras().getString("connector.name.extra"), TelecomManager.PRESENTATION_ALLOWED);
        }

        void openCallScreen() {
            Intent intent = new Intent(UarConnectionService.this, CallActivity.class);
            intent.putExtra(Constants.EXTRA_PROFILE_ID, profileId);
            intent.setAction(action);
            // NEW_TASK is required to start an activity from a Service context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        @Override
        public void onShowIncomingCallUi() {
            openCallScreen();
        }

        @Override
        public void onAnswer() {
            // The call screen is already showing from onShowIncomingCallUi, so answering only
            // moves telecom's state to active.
            setActive();
        }

        @Override
        public void onReject() {
            try {
                // Tells the caller the call was refused; it needs the loaded profile to send as.
                WssUtils.sendCallEvent(profileId, CallEventBusEntity.CALL_EVENT.BYE, profileHelper.getProfile());
            } catch (EmptyProfileException ignored) {
                // signed out meanwhile: nobody to say BYE as
            }
            end(DisconnectCause.REJECTED);
        }

        @Override
        public void onDisconnect() {
            end(DisconnectCause.LOCAL);
        }

        @Override
        public void onAbort() {
            end(DisconnectCause.CANCELED);
        }

        /**
         * The connection is put into a disconnected state before destroy(), and with a cause, so
         * telecom sees why the call ended before the connection is released.
         */
        private void end(int cause) {
            setDisconnected(new DisconnectCause(cause));
            destroy();
        }
    }
}
