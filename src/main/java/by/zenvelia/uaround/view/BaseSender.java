package by.zenvelia.uaround.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.db.DBHelper;
import by.zenvelia.uaround.db.profile.EmptyProfileException;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.entity.FilesFactory;
import by.zenvelia.uaround.entity.MessageUAround;
import by.zenvelia.uaround.entity.Profile;
import by.zenvelia.uaround.entity.Sticker;
import by.zenvelia.uaround.entity.WebImage;
import by.zenvelia.uaround.entity.contacts.UAContact;
import by.zenvelia.uaround.entity.message.BodyFiles;
import by.zenvelia.uaround.flawor.VersionControllerKt;
import by.zenvelia.uaround.services.WssManager;
import by.zenvelia.uaround.task.ProgressCallback;
import by.zenvelia.uaround.task.responses.UploadFileResponse;
import by.zenvelia.uaround.task.responses.UploadResponse;
import by.zenvelia.uaround.ui.activity.ChatActivity;
import by.zenvelia.uaround.ui.activity.ContactsActivity;
import by.zenvelia.uaround.ui.activity.StickerActivity;
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity;
import by.zenvelia.uaround.ui.activity.abstr.ChatBaseActivity;
import by.zenvelia.uaround.utils.Constants;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Collections;

import kotlin.Unit;

/**
 * The input bar of a chat: a text to send, the message it replies to, and the attach menu (photo,
 * video, file, contact, sticker). The picked attachment comes back to the activity's handle*
 * callbacks, which hand it to send*. Where a message goes is the subclass's: sendMessage.
 */
public abstract class BaseSender extends LinearLayout {

    protected BaseActivity activity;
    protected ProfileHelper profileHelper;
    private final EditText text;
    private final TextView replyView;
    private String reply;

    public BaseSender(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_sender, this);
        text = findViewById(R.id.sender_text);
        replyView = findViewById(R.id.sender_reply);
        // A tap on the quoted message drops the reply.
        replyView.setOnClickListener(v -> setReply(null));
        findViewById(R.id.sender_send).setOnClickListener(v -> sendText());
        findViewById(R.id.sender_attach).setOnClickListener(this::showAttachMenu);
    }

    /**
     * Uploads a photo of a message; the callback gets the stored image's parts.
     */
    public static void sendPhotoToServer(ProfileHelper profileHelper, File src, ProgressCallback<UploadResponse> callback) {
        profileHelper.postPhotoContact(src, callback);
    }

    public static void sendFileToServer(ProfileHelper profileHelper, File file, FilesFactory.MIME_TYPE type, ProgressCallback<UploadFileResponse> callback) {
        profileHelper.postFileToServer(file, type, callback);
    }

    public void setProfileHelper(ProfileHelper profileHelper) {
        this.profileHelper = profileHelper;
    }

    /**
     * The next text goes out quoting reply; null drops it.
     */
    public void setReply(String reply) {
        this.reply = reply;
        replyView.setText(reply);
        replyView.setVisibility(reply == null ? GONE : VISIBLE);
    }

    private void sendText() {
        String message = text.getText().toString().trim();
        if (message.isEmpty()) {
            return;
        }
        if (reply != null) {
            message = "> " + reply + "\n" + message;
        }
        sendMessage(message, MessageUAround.CONTENT.MESSAGE);
        text.setText("");
        setReply(null);
    }

    /**
     * The local photo goes into the chat at once; its chat uploads it and sends the stored one.
     */
    public void sendPhoto(String path) {
        sendMessage(path, MessageUAround.CONTENT.IMAGE, path);
    }

    /**
     * Like sendPhoto: the message holds no uploaded file yet, only its kind and the local path.
     */
    public void sendFile(String path, FilesFactory.MIME_TYPE type) {
        sendMessage(new BodyFiles(path, Collections.emptyList(), type).toJSON(), MessageUAround.CONTENT.FILES, path);
    }

    public void sendContact(UAContact contact) {
        JSONObject body = new JSONObject();
        try {
            body.put("name", contact.getName());
            body.put("phone", contact.getPhone());
            body.put("avatar", contact.getAvatar());
            body.put("objectID", contact.getObjectID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendMessage(body.toString(), MessageUAround.CONTENT.CONTACT);
    }

    /**
     * A paid sticker goes out only after the user accepts its cost.
     */
    public void sendSticker(Sticker sticker) {
        if (sticker.getOperation() == null) {
            sendMessage(sticker.getCode(), MessageUAround.CONTENT.STICKER);
        } else {
            VersionControllerKt.stickerSelected(activity, sticker, () -> {
                sendMessage(sticker.getCode(), MessageUAround.CONTENT.STICKER);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Sends the message as it is, already uploaded, to another contact: it is kept in that chat
     * and goes out over the socket.
     */
    public void sendCopy(MessageUAround message, UAContact contact) {
        try {
            MessageUAround copy = DBHelper.getInstance(profileHelper.getCurrentProfileId()).saveMessage(
                    contact.getObjectID(), message.getMessageBody().toJSON(), message.getContent(), profileHelper, message.getLocalPath());
            WssManager.getInstance(copy);
        } catch (EmptyProfileException e) {
            activity.relogin();
        }
    }

    public void sendMessage(String body, MessageUAround.CONTENT content) {
        sendMessage(body, content, null);
    }

    protected abstract void sendMessage(String body, MessageUAround.CONTENT content, String localPath);

    private void showAttachMenu(View anchor) {
        PopupMenu menu = new PopupMenu(getContext(), anchor);
        menu.getMenuInflater().inflate(R.menu.sender_attach, menu.getMenu());
        menu.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            if (id == R.id.attach_photo) {
                activity.attachGalleryPhoto(Constants.ATTACH_PHOTO_FROM_GALLERY);
            } else if (id == R.id.attach_video) {
                pick("video/*", Constants.ATTACH_VIDEO);
            } else if (id == R.id.attach_file) {
                pick("*/*", Constants.ATTACH_FILE);
            } else if (id == R.id.attach_contact) {
                activity.startActivityForResult(new Intent(activity, ContactsActivity.class).putExtra(Constants.EXTRA_GET_CONTACT, true), Constants.GET_CONTACT_CODE);
            } else if (id == R.id.attach_sticker) {
                activity.startActivityForResult(new Intent(activity, StickerActivity.class), Constants.ATTACH_STICKER);
            } else if (id == R.id.attach_transfer) {
                // the flavor's coin transfer and referral invite go to the peer of this chat, with the
                // avatar its header shows
                Profile peer = new Profile();
                peer.setObjectID(ChatBaseActivity.currentChatObjectID);
                if (activity instanceof ChatActivity)
                    peer.setWebImage(WebImage.fromUrl(((ChatActivity) activity).getmChatAdapter().getAvatar()));
                VersionControllerKt.transferCoins(activity, peer);
            } else if (id == R.id.attach_referral) {
                VersionControllerKt.sendReferralInvite(activity, (ChatSender) this, profileHelper);
            } else {
                return false;
            }
            return true;
        });
        menu.show();
    }

    private void pick(String type, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(type);
        activity.startActivityForResult(Intent.createChooser(intent, getContext().getString(R.string.sender_choose_file)), requestCode);
    }
}
