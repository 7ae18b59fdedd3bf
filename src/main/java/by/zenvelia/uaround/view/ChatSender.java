package by.zenvelia.uaround.view;

import android.content.Context;
import android.util.AttributeSet;

import by.zenvelia.uaround.db.DBHelper;
import by.zenvelia.uaround.db.profile.EmptyProfileException;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.entity.MessageUAround;
import by.zenvelia.uaround.ui.activity.abstr.ChatBaseActivity;

/**
 * The input bar of a one-to-one chat: each message is kept for the chat with objectID and handed
 * to the chat screen, which shows it and sends it (uploading an attachment first).
 */
public class ChatSender extends BaseSender {

    private ChatBaseActivity chat;
    private String objectID;

    public ChatSender(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(ChatBaseActivity chat, ProfileHelper profileHelper) {
        this.chat = chat;
        this.activity = chat;
        this.profileHelper = profileHelper;
    }

    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }

    @Override
    protected void sendMessage(String body, MessageUAround.CONTENT content, String localPath) {
        try {
            MessageUAround message = DBHelper.getInstance(profileHelper.getCurrentProfileId())
                    .saveMessage(objectID, body, content, profileHelper, localPath);
            chat.addMessage(message, true);
        } catch (EmptyProfileException e) {
            chat.relogin();
        }
    }
}
