package by.zenvelia.uaround.entity;

import android.content.Context;

import by.zenvelia.uaround.db.profile.EmptyProfileException;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.entity.message.AbstractBody;
import by.zenvelia.uaround.entity.message.BodyFiles;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One chat message. objectID is the other side of the conversation; createdAt (epoch ms) is the
 * message's identity on the socket and in the database.
 * <p>
 * Socket form: {"type":"MESSAGE","content":CONTENT name,"src":sender id,"dst":recipient id,
 * "name":sender name,"avatar":{sender image},"time":createdAt,"body":text form of the body}; a
 * REFERRAL carries its body as the array "attach" instead of "body".
 */
public class MessageUAround implements Serializable {

    /**
     * Stored by ordinal in the database: the order must not change.
     */
    public enum CONTENT {MESSAGE, IMAGE, CONTACT, COORDINATE, FILES, REFERRAL, STICKER, STATUS_MESSAGE}

    /**
     * Stored by ordinal in the database: TO_ME (0) is an incoming message.
     */
    public enum TYPE {TO_ME, FROM_ME}

    /**
     * An own message still without status this long after it was made counts as not sent.
     */
    private static final long SEND_TIMEOUT_MS = 5000;

    private long ID;
    private String objectID;
    private String name = "";
    private WebImage image = new WebImage();
    private long createdAt;
    private int zipState;
    private TYPE type = TYPE.FROM_ME;
    private int messageStatus;
    private String localPath;
    private CONTENT content = CONTENT.MESSAGE;
    private AbstractBody messageBody;
    private int progress = -1;

    public MessageUAround() {
    }

    /**
     * A new own message to userID, made now.
     */
    public MessageUAround(String userID, String body, CONTENT content) {
        this(userID, body, content, null);
    }

    public MessageUAround(String userID, String body, CONTENT content, String localPath) {
        objectID = userID;
        createdAt = System.currentTimeMillis();
        this.localPath = localPath;
        setMessageBody(content, body, localPath);
    }

    /**
     * A new send of the message: the same conversation, content and files, made now and not yet
     * stored or sent.
     */
    public MessageUAround(MessageUAround message) {
        objectID = message.objectID;
        name = message.name;
        image = message.image;
        zipState = message.zipState;
        type = message.type;
        localPath = message.localPath;
        content = message.content;
        messageBody = message.messageBody;
        createdAt = System.currentTimeMillis();
    }

    /**
     * A message that came over the socket. Sent by the current user (from another device) it is
     * an own message to "dst"; otherwise it is an incoming message from "src".
     */
    public MessageUAround(Context context, JSONObject json, ProfileHelper profileHelper) throws JSONException, EmptyProfileException {
        readJSON(json, profileHelper);
        if (type == TYPE.FROM_ME) {
            objectID = json.optString("dst");
        }
    }

    protected void readJSON(JSONObject json, ProfileHelper profileHelper) throws JSONException, EmptyProfileException {
        objectID = json.getString("src");
        type = objectID.equals(profileHelper.getCurrentProfileId()) ? TYPE.FROM_ME : TYPE.TO_ME;
        messageStatus = type == TYPE.FROM_ME ? 1 : 0;
        name = json.optString("name");
        JSONObject avatar = json.optJSONObject("avatar");
        image = avatar == null ? new WebImage() : new WebImage(avatar);
        createdAt = json.getLong("time");
        CONTENT content = CONTENT.valueOf(json.getString("content"));
        setMessageBody(content, content == CONTENT.REFERRAL ? json.getJSONArray("attach").toString() : json.optString("body"), null);
    }

    /**
     * The socket form of this own message. A field that cannot be filled (no signed-in profile) is
     * left out.
     */
    public JSONObject createJSONFromMessage(ProfileHelper profileHelper) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "MESSAGE");
            json.put("content", content.name());
            json.put("dst", objectID);
            json.put("time", createdAt);
            if (content == CONTENT.REFERRAL) {
                json.put("attach", new JSONArray(messageBody.toJSON()));
            } else {
                json.put("body", messageBody.toJSON());
            }
            json.put("src", profileHelper.getCurrentProfileId());
            json.put("name", profileHelper.getCurrentProfileName());
            WebImage own = profileHelper.getWebImage();
            if (own != null) {
                JSONObject avatar = new JSONObject();
                avatar.put("host", own.getHost());
                avatar.put("dirname", own.getDirName());
                avatar.put("filename", own.getFileName());
                avatar.put("extension", own.getExtension());
                json.put("avatar", avatar);
            }
        } catch (JSONException | EmptyProfileException e) {
            e.printStackTrace();
        }
        return json;
    }

    public void setMessageBody(CONTENT content, String body, String localPath) {
        this.content = content;
        this.messageBody = AbstractBody.create(content, body, localPath);
    }

    /**
     * A short text for a notification: the text itself for text, a label for other content.
     */
    public String getMessageForNotification(Context context) {
        switch (content) {
            case IMAGE:
                return "Photo";
            case CONTACT:
                return "Contact";
            case COORDINATE:
                return "Location";
            case FILES:
                return "File";
            case REFERRAL:
                return "Coins";
            case STICKER:
                return "Sticker";
            default:
                return messageBody == null ? "" : messageBody.toJSON();
        }
    }

    public boolean isMine() {
        return type == TYPE.FROM_ME;
    }

    /**
     * An own message the server has not acknowledged within SEND_TIMEOUT_MS.
     */
    public boolean isErrored() {
        return type == TYPE.FROM_ME && messageStatus == 0
                && System.currentTimeMillis() - createdAt > SEND_TIMEOUT_MS;
    }

    /**
     * The time of day the message was made, "HH:mm".
     */
    public String getLastModifiedAsText() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(createdAt));
    }

    /**
     * The kind of the files of a FILES message, null otherwise.
     */
    public FilesFactory.MIME_TYPE getMimeType() {
        return messageBody instanceof BodyFiles ? ((BodyFiles) messageBody).getMimeType() : null;
    }

    public long getID() {
        return ID;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public String getObjectID() {
        return objectID;
    }

    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }

    public String getName() {
        return name;
    }

    public WebImage getImage() {
        return image;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public int getZipState() {
        return zipState;
    }

    public void setZipState(int zipState) {
        this.zipState = zipState;
    }

    public TYPE getType() {
        return type;
    }

    public void setType(int type) {
        this.type = TYPE.values()[type];
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public CONTENT getContent() {
        return content;
    }

    public AbstractBody getMessageBody() {
        return messageBody;
    }

    public void setMessageBody(AbstractBody messageBody) {
        this.messageBody = messageBody;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Two messages are the same message when they were made at the same moment.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MessageUAround)) return false;
        return createdAt == ((MessageUAround) o).createdAt;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(createdAt);
    }
}
