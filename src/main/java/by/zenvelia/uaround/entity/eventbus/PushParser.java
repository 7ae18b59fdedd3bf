/*
 * Handles incoming push messages; every push first fires a "Push" timer trigger through Observers.
 * parsePush dispatches on the message type. A "checkcode" body is posted on EventBus as a
 * Confirmation, which the registration step listens for. An audioCall older than 40 seconds
 * becomes a missed-call notification. All other types go to the inherited parseJSONObjectByType.
 * startCall separately routes call actions either through Android Telecom or by opening
 * CallActivity directly.
 */
package by.zenvelia.uaround.entity.eventbus;

import android.Manifest;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.UaroundApplication;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.entity.MessageUAround;
import by.zenvelia.uaround.entity.Profile;
import by.zenvelia.uaround.entity.contacts.UAContact;
import by.zenvelia.uaround.observer.Observers;
import by.zenvelia.uaround.observer.messages.TimerTrigger;
import by.zenvelia.uaround.services.UarConnectionService;
import by.zenvelia.uaround.services.WssManager;
import by.zenvelia.uaround.ui.activity.ChatActivity;
import by.zenvelia.uaround.ui.activity.call.CallActivity;
import by.zenvelia.uaround.utils.Enums;
import by.zenvelia.uaround.utils.WssUtils;
import by.zenvelia.uaround.utils.message_parser.MessageParser;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PushParser extends MessageParser {

    public static final String TAG = "PUSH";

    /**
     * Lazily created singleton without synchronization; later getInstance calls ignore their
     * ProfileHelper argument and keep the first one.
     */
    private static PushParser instance;

    private PushParser(ProfileHelper profileHelper) {
        super(profileHelper);
    }

    public static PushParser getInstance(ProfileHelper profileHelper) {
        if (instance == null) {
            instance = new PushParser(profileHelper);
        }
        return instance;
    }

    /**
     * Only fires the timer trigger; the message text is used solely in the failure log.
     */
    public void parseGetuiPush(String message) {
        try {
            Observers.Companion.timerTriggerFired(new TimerTrigger("Push"));
        } catch (Exception e) {
            UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, TAG, "error parsing push, message: " + message
                    + ". Error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    public void parsePush(String messageType, String message) {
        try {
            Observers.Companion.timerTriggerFired(new TimerTrigger("Push"));
            Context context = UaroundApplication.getInstance();
            // A null messageType makes the string switch throw NullPointerException, which the
            // JSONException handler does not catch.
            switch (messageType) {
                case "checkcode":
                    EventBus.getDefault().post(new Confirmation(message));
                    break;
                case "audioCall": {
                    // "time" is compared with the device clock in milliseconds.
                    long pushTime = new JSONObject(message).getLong("time");
                    long currentTime = System.currentTimeMillis();
                    UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, TAG, "audio_call push, myTime: " + currentTime
                            + ", push time:" + pushTime + ", time difference: " + (currentTime - pushTime));
                    long diff = currentTime - pushTime;
                    // E.g. push time 1000 and current time 45000 give diff 44000, so the call
                    // counts as missed and the case breaks. A fresher push has no break and falls
                    // through to default, where it is parsed like any other JSON push.
                    if (diff > 40000) {
                        JSONObject obj = new JSONObject(message);
                        String src = obj.getString("src");
                        String name = obj.getString("name");
                        // The same src and name give the same id, so FLAG_CANCEL_CURRENT replaces
                        // the earlier PendingIntent for that caller; int overflow in the sum just
                        // wraps.
                        int id = src.hashCode() + name.hashCode();
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, id,
                                ChatActivity.createPushIntent(context, new UAContact(name, "", src)), PendingIntent.FLAG_CANCEL_CURRENT);
                        notificationBuilder(context, pendingIntent, context.getString(R.string.app_name),
                                context.getString(R.string.missed_call_from) + name, id);
                        break;
                    }
                }
                // Reached by unknown types and by audioCall pushes of 40 seconds or less.
                default: {
                    parseJSONObjectByType(context, new JSONObject(message));
                }
            }
        } catch (JSONException e) {
            UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, TAG, "error parsing push, message: " + message
                    + ". Error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void messageReceived(MessageUAround message) {
        WssManager.getInstance().sendMessage(message.getObjectID() + ";" + message.getCreatedAt());
    }

    public static void startCall(Context context, String action, String profileId, String phone, Profile profile) {
        // Without a profile nothing happens; if CallActivity is already running, the peer gets a
        // busy event and no new call starts.
        if (profile == null) {
            return;
        }
        if (CallActivity.isRunning) {
            UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, TAG, "audio activity opened, sending 'busy'");
            WssUtils.sendCallEvent(profileId, CallEventBusEntity.CALL_EVENT.BYE_BUSY, profile);
            return;
        }

        // The Telecom path is used only on Android 10 (API 29) and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            // The account handle names UarConnectionService and a fixed id; it is used both for
            // outgoing and incoming calls.
            PhoneAccountHandle phoneAccountHandle = new PhoneAccountHandle(
                    new ComponentName(context.getPackageName(), UarConnectionService.class.getName()), "venom.turkey-CallHandlerId");

            // Uri.fromParts gives scheme "uarcall", the profile id as scheme-specific part and the
            // phone as fragment.
            Uri callUri = Uri.fromParts("uarcall", profileId, phone);

            // Profile id and phone travel in a nested bundle that is placed under the outgoing or
            // incoming extras key, depending on the action.
            Bundle connector = new Bundle();
            connector.putString("connector.extra", profileId);
            connector.putString("connector.name.extra", phone);
            Bundle extras = new Bundle();
            extras.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, phoneAccountHandle);

            try {
                // Without the MANAGE_OWN_CALLS permission the call opens CallActivity instead.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.MANAGE_OWN_CALLS) != PackageManager.PERMISSION_GRANTED) {
                    oldWayCall(context, action, profileId);
                    return;
                } else if (action.equals("callmemaybe")) {
                    extras.putParcelable(TelecomManager.EXTRA_OUTGOING_CALL_EXTRAS, connector);
                    telecomManager.placeCall(callUri, extras);
                } else if (action.equals("ringringhello")) {
                    Log.d("fffjjj", "incoming push");
                    extras.putParcelable(TelecomManager.EXTRA_INCOMING_CALL_EXTRAS, connector);
                    telecomManager.addNewIncomingCall(phoneAccountHandle, extras);
                }
            } catch (Exception e) {
                Log.d("fffjjj", "incoming push err " + e.toString());
                oldWayCall(context, action, profileId);
            }
        } else {
            oldWayCall(context, action, profileId);
        }
    }

    private static void oldWayCall(Context context, String action, String profileId) {
        UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, TAG, "starting audio_call");
        Intent intent = new Intent(context, CallActivity.class);
        intent.putExtra("profile_id", profileId);
        intent.setAction(action);
        // NEW_TASK is required because the context may be the application rather than an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
