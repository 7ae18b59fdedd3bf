/*
 * Dispatches each decoded JSON frame from the socket connection by its "type" field. Keep-alive
 * and settings frames get replies, call signalling goes to the peer connection or is posted as
 * call events on the EventBus, and subscription frames post ladder or group data. Any other type
 * is parsed as a chat message: it is de-duplicated by creation time in the current profile's
 * database, saved, broadcast to observers and the EventBus, passed to the subclass's
 * messageReceived hook, and shown as a notification. Status frames instead update the stored
 * message they refer to. The shared ProfileHelper selects the database and account used at every
 * step.
 */
package by.zenvelia.uaround.utils.message_parser;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import by.zenvelia.uaround.BuildConfig;
import by.zenvelia.uaround.R;
import by.zenvelia.uaround.UaroundApplication;
import by.zenvelia.uaround.db.DBHelper;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.entity.GroupMessageUAround;
import by.zenvelia.uaround.entity.MessageUAround;
import by.zenvelia.uaround.entity.eventbus.CallEventBusEntity;
import by.zenvelia.uaround.entity.eventbus.GroupMessageEventBus;
import by.zenvelia.uaround.entity.eventbus.LadderEventBus;
import by.zenvelia.uaround.entity.eventbus.MessageEventBusAction;
import by.zenvelia.uaround.entity.eventbus.PushParser;
import by.zenvelia.uaround.entity.manager.VersionManager;
import by.zenvelia.uaround.entity.message.BodyMessage;
import by.zenvelia.uaround.observer.Observers;
import by.zenvelia.uaround.services.WssManager;
import by.zenvelia.uaround.task.Callback;
import by.zenvelia.uaround.task.ExceptionWrapper;
import by.zenvelia.uaround.task.responses.BaseResponse;
import by.zenvelia.uaround.ui.activity.ChatActivity;
import by.zenvelia.uaround.ui.activity.MessageDialogActivity;
import by.zenvelia.uaround.ui.activity.SplashActivity;
import by.zenvelia.uaround.ui.activity.abstr.ChatBaseActivity;
import by.zenvelia.uaround.ui.activity.call.CallActivity;
import by.zenvelia.uaround.utils.ContextKt;
import by.zenvelia.uaround.utils.Enums;
import by.zenvelia.uaround.utils.SharedPreference;
import by.zenvelia.uaround.utils.Sound;
import by.zenvelia.uaround.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Subclasses decide what happens on delivery through messageReceived, which runs after a new
 * message is saved, when a duplicate arrives, and when a status update sets status 2 or 3.
 */
public abstract class MessageParser {

    private static final String TAG = "MESSAGE_PARSER";
    /**
     * Profile whose id selects the DBHelper instance, and whose account is credited by referral
     * transfers and banned on certain auth errors. It is set once by the constructor.
     */
    protected ProfileHelper profileHelper;

    public MessageParser(ProfileHelper profileHelper) {
        this.profileHelper = profileHelper;
    }

    /**
     * Frames whose "type" is missing or JSON null are ignored without logging. Any exception from
     * a missing key, a bad number or a handler is caught at the end and only logged, so one
     * malformed frame is dropped while later frames are still parsed.
     */
    protected void parseJSONObjectByType(Context context, JSONObject jsonObject) {
        try {
            if (!jsonObject.isNull("type")) {
                UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, TAG, "parsing json: " + jsonObject.toString());
                String type = jsonObject.getString("type");

                switch (type) {
                    // Answers a keep-alive with {"data":{"type":"PONG"}}.
                    case "PING":
                        JSONObject json = new JSONObject();
                        json.put("type", "PONG");
                        JSONObject msg = new JSONObject();
                        msg.put("data", json);
                        WssManager.getInstance(false).sendMessage(msg);
                        break;
                    case "SETTINGS":
                        JSONObject data = jsonObject.getJSONObject("data");
                        // The version check runs only when the settings data carries androidVer.
                        if (data.optString("androidVer", null) != null) {
                            UaroundApplication.LOG(Enums.LOG_TYPE.VERSION_CONTROLLER, "VERSION_CHECKER", "starting version controll cycle");
                            String androidCode = data.getString("androidVer");
                            VersionManager.getInstance().getVersionChecker().onNewCode(context, androidCode);
                        }

                        // Acknowledges settings by echoing src and time joined by a semicolon,
                        // e.g. src "s1" and time 42 give "s1;42". This is sent whether or not a
                        // version was present, and a missing src or time aborts the frame.
                        WssManager.getInstance().sendMessage(jsonObject.getString("src") + ";" + jsonObject.get("time"));
                        break;
                    case "BYE":
                        // Close code 200 posts BYE, 101 posts BYE_BUSY and 300 posts BYE_VIDEO.
                        // Any other code posts nothing.
                        switch (jsonObject.getInt("code")) {
                            case 200:
                                EventBus.getDefault().post(new CallEventBusEntity(CallEventBusEntity.CALL_EVENT.BYE));
                                break;
                            case 101:
                                EventBus.getDefault().post(new CallEventBusEntity(CallEventBusEntity.CALL_EVENT.BYE_BUSY));
                                break;
                            case 300:
                                EventBus.getDefault().post(new CallEventBusEntity(CallEventBusEntity.CALL_EVENT.BYE_VIDEO));
                                break;
                        }
                        break;
                    case "CANDIDATE":
                        JSONObject payload = jsonObject.getJSONObject("payload");
                        JSONObject candidate = payload.getJSONObject("candidate");

                        // Only "media" candidates reach the peer; other payload types have no
                        // effect. The candidate object is read before this check, so a missing
                        // candidate aborts the frame whatever its type.
                        switch (payload.getString("type")) {
                            case "media":
                                WssManager.getInstance().getPeer().setRemoteCandidates(candidate);
                                break;
                        }
                        break;
                    case "OFFER":

                        JSONObject payloadOffer = jsonObject.getJSONObject("payload");
                        JSONObject sdpOffer = payloadOffer.getJSONObject("sdp");

                        // OFFER and ANSWER are handled the same way: both hand their "media" SDP
                        // to setRemoteDescription.
                        switch (payloadOffer.getString("type")) {
                            case "media":
                                WssManager.getInstance().getPeer().setRemoteDescription(sdpOffer);

                                break;
                        }
                        break;
                    case "ANSWER":

                        JSONObject payloadAnswer = jsonObject.getJSONObject("payload");
                        JSONObject sdpAnswer = payloadAnswer.getJSONObject("sdp");

                        switch (payloadAnswer.getString("type")) {
                            case "media":
                                WssManager.getInstance().getPeer().setRemoteDescription(sdpAnswer);
                                break;
                        }
                        break;
                    case "VIDEOCALL":
                        EventBus.getDefault().post(new CallEventBusEntity(CallEventBusEntity.CALL_EVENT.VIDEOCALL));
                        break;
                    case "AUDIOCALL":
                        // Wakes the device first, then starts the incoming call flow with the
                        // sender taken from src and the current profile.
                        Utils.wakeUpDevice(context);
                        PushParser.startCall(context, "ringringhello", jsonObject.getString("src"), null, profileHelper.getProfile());
                        break;
                    case "VIDEOANSWER":
                        EventBus.getDefault().post(new CallEventBusEntity(CallEventBusEntity.CALL_EVENT.VIDEOANSWER));
                        break;
                    case "AUDIOANSWER":
                        EventBus.getDefault().post(new CallEventBusEntity(CallEventBusEntity.CALL_EVENT.AUDIOANSWER));
                        break;
                    // Listed so these types are consumed here instead of falling through to the
                    // chat-message parsing in default.
                    case "LEAVE":
                    case "UNSUBSCRIBE":
                        break;
                    case "SUBSCRIBE":
                        // Group subscriptions post one GroupMessageEventBus per array element, so
                        // an empty array posts nothing. Anything else, including a frame without a
                        // subscribe field, is treated as ladder data and requires both
                        // topLastModify and data.
                        if (!jsonObject.isNull("subscribe") && jsonObject.getString("subscribe").contains("groups")) {
                            JSONArray array = jsonObject.getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                GroupMessageUAround mes = new GroupMessageUAround(
                                        profileHelper,
                                        array.getJSONObject(i));
                                EventBus.getDefault().post(new GroupMessageEventBus(mes));
                            }
                        } else {
                            // The ladder modification time is stored before the ladder event is
                            // posted, so it is already updated when subscribers run.
                            SharedPreference.getInstance().setLadderTime(jsonObject.getString("topLastModify"));
                            JSONArray ladderData = jsonObject.getJSONArray("data");
                            LadderEventBus ladderEventBus = new LadderEventBus(ladderData);
                            EventBus.getDefault().post(ladderEventBus);
                        }
                        break;
                    case "MEDIAPAUSE":
                        EventBus.getDefault().post(new CallEventBusEntity(CallEventBusEntity.CALL_EVENT.MEDIA_PAUSE));
                        break;
                    case "MEDIARESUME":
                        EventBus.getDefault().post(new CallEventBusEntity(CallEventBusEntity.CALL_EVENT.MEDIA_RESUME));
                        break;
                    case "VIDEOMUTE":
                        EventBus.getDefault().post(new CallEventBusEntity(CallEventBusEntity.CALL_EVENT.VIDEO_PAUSE));
                        break;
                    // Any type not matched above is parsed as a chat message.
                    default:
                        // parsing message
                        MessageUAround messageUaround = new MessageUAround(
                                context,
                                jsonObject,
                                profileHelper);

                        // The creation time is the key used to look up stored messages, both for
                        // status updates and for the duplicate check below.
                        String messagePhantomID = String.valueOf(messageUaround.getCreatedAt()); //PhantomID
                        DBHelper dbHelper = DBHelper.getInstance(profileHelper.getCurrentProfileId());
                        switch (messageUaround.getContent()) {
                            case REFERRAL:
                                // Unless the build is a dating build, referral frames end the
                                // whole parse here: nothing is saved and no notification is shown.
                                if (!BuildConfig.IS_DATING) return;
                                // Only the first attach entry is read. A transfer adds its amount
                                // to the balance, and a failure there is only printed. After the
                                // break, the referral message still goes through saving and
                                // notification below.
                                JSONObject attachJSONObject = jsonObject.getJSONArray("attach").getJSONObject(0);
                                if (attachJSONObject.getString("operation").equals(Enums.OPERATION.TRANSFER.token)) {
                                    try {
                                        profileHelper.concatBalance(attachJSONObject.getInt("amount"));
                                    } catch (java.lang.Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            case STATUS_MESSAGE:
                                // A status frame's creation time is used to find the message it
                                // updates; if none is stored, only a warning is logged.
                                MessageUAround existingMessage = dbHelper.getMessageByMS(messagePhantomID);
                                if (existingMessage == null) {
                                    UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, TAG, "WARNING! NON EXISTING MESSAGE M9! Attempt to invoke virtual method 'void by.zenvelia.uaround.entity.MessageUaround.setIsReadByClient(boolean)' on a null object reference");
                                } else {
                                    // The body text holds the new status as a number. Values 3 and
                                    // 2 set the status and call messageReceived, and 1 only sets
                                    // it. Any other value leaves the status as is but still
                                    // updates the database and broadcasts. Non-numeric text throws
                                    // and is caught by the outer handler.
                                    switch (Integer.valueOf(((BodyMessage) messageUaround.getMessageBody()).getMessageText())) {
                                        case 3:
                                            existingMessage.setMessageStatus(3);
                                            messageReceived(existingMessage);
                                            break;
                                        case 2:
                                            existingMessage.setMessageStatus(2);
                                            messageReceived(existingMessage);
                                            break;
                                        case 1:
                                            existingMessage.setMessageStatus(1);
                                            break;
                                    }

                                    dbHelper.updateMessage(existingMessage, profileHelper);
                                    EventBus.getDefault().post(new MessageEventBusAction(MessageEventBusAction.PEER_ACTION.MESSAGE_UPDATED, existingMessage));
                                    Observers.Companion.messageChanged(existingMessage);
                                }
                                // Status frames never reach the saving and notification steps.
                                return;
                        }

                        Utils.wakeUpDevice(context);
                        UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, TAG, "messageUaround.getContent(): " + messageUaround.getContent());

                        // If a message with the same creation time is already stored, the hook is
                        // still called, but the message is not saved, broadcast or notified a
                        // second time.
                        if (dbHelper.getMessageByMS(String.valueOf(messageUaround.getCreatedAt())) != null) {
                            UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, TAG, "message already exists, exiting parser");
                            messageReceived(messageUaround);
                            return;
                        }

                        UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, TAG, "saving new message");
                        // Saved before any observer or EventBus post, so the stored row exists by
                        // the time those listeners run.
                        dbHelper.saveMessage(messageUaround, profileHelper);

                        Utils.saveImage(context, messageUaround);

                        Observers.Companion.messageReceived(messageUaround);
                        EventBus.getDefault().post(new MessageEventBusAction(MessageEventBusAction.PEER_ACTION.MESSAGE_RECEIVED, messageUaround));
                        messageReceived(messageUaround);

                        makeMessageNotification(context, messageUaround);

                        // Messages from this one fixed object ID trigger an account refresh. If
                        // that request fails with 401, 403 or 801, a ban time is set and the
                        // profile is signed out through noAuth. Success and other error codes do
                        // nothing here.
                        if (messageUaround.getObjectID().equals("1d438370f006a23655f7551cc9bfdcdc2e95701018692770745a5c2055285908"))
                            profileHelper.getAccount(1, new Callback<BaseResponse>() {
                                @Override
                                public void onSuccess(BaseResponse data) {
                                }

                                @Override
                                public void onError(ExceptionWrapper data) {
                                    switch (data.getCode()) {
                                        case 401:
                                        case 403:
                                        case 801:
                                            try {
                                                profileHelper.setTimeBan();
                                                Utils.noAuth(profileHelper);
                                            } catch (java.lang.Exception e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                    }
                                }
                            });

                        break;
                }
            }
        } catch (Exception e) {
            // The single catch-all for the whole dispatch, so partial work done before the
            // failure, such as a save, is not rolled back.
            UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", "WssManager MESSAGE KILLED PARSING SYSTEM");
        }
    }

    /**
     * Nothing happens when the message is null or new-message notifications are turned off. The
     * system notification is skipped only when the chat screen is open on this same object ID. The
     * dialog activity check is separate: it opens whenever neither the app nor a call screen is
     * running, even if the notification was skipped.
     */
    private void makeMessageNotification(Context context, MessageUAround messageUaround) {
        if (messageUaround != null && SharedPreference.getInstance().isNotifyNewMessage()) {
            if (!ChatActivity.isOpen || ChatBaseActivity.currentChatObjectID == null ||
                    !ChatBaseActivity.currentChatObjectID.equals(messageUaround.getObjectID())) {


                Intent startMessageIntent = SplashActivity.startActivity(context, messageUaround, profileHelper);
                // Each message's hash is its request code, which keeps the pending intents of
                // different messages apart. FLAG_UPDATE_CURRENT refreshes the extras when two
                // codes collide.
                PendingIntent intent = PendingIntent.getActivity(context, messageUaround.hashCode(),
                        startMessageIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                // The notification id is the hash of the object ID, so a newer message in the same
                // conversation replaces the earlier notification instead of adding another. The
                // title is the formatted app-name string followed by the sender's name.
                notificationBuilder(context, intent,
                        context.getString(R.string.uar_message_from, context.getString(R.string.app_name)) + messageUaround.getName(),
                        messageUaround.getMessageForNotification(context), messageUaround.getObjectID().hashCode());
            }
            if (!UaroundApplication.isRunning && !CallActivity.isRunning)
                MessageDialogActivity.Companion.startActivity(context, messageUaround);
        }
    }

    /**
     * Called for new messages, for duplicates and for status 2 or 3 updates, always on the thread
     * that runs the parse.
     */
    public abstract void messageReceived(MessageUAround messageUAround);

    /**
     * Builds, posts and sounds one notification under the given id. Notification channels exist
     * only from Android O, so a channel is created there and its id is passed to the builder.
     */
    public void notificationBuilder(Context context,
                                    PendingIntent intent,
                                    String title, String text, int id) {
        String notificationChannelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationChannelId = ContextKt.createNotificationChannel(context, true, context.getString(R.string.app_name));
        Resources res = context.getResources();
        // BigTextStyle repeats the title and text, so long messages can be expanded. Auto-cancel
        // removes the notification when it is tapped and fires the given intent.
        NotificationCompat.Builder builder
                = new NotificationCompat.Builder(context, notificationChannelId)
                .setContentIntent(intent)
                .setSmallIcon(R.drawable.notification_small)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(text)
                .setLargeIcon(BitmapFactory.decodeResource(res, R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text).setBigContentTitle(title));

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Posting with an id that is already shown replaces that notification instead of adding
        // another.
        notificationManager.notify(id, builder.build());

        // The preferred sound plays on every call, including when an existing notification is only
        // replaced.
        Sound.playPreferredNotification(context);
    }
}
