/*
 * Shows one conversation with the peer whose ID is in currentChatObjectID. The intent supplies
 * that peer as a "profile" or a "contact". Each resume reloads the newest stored messages from the
 * per-profile DBHelper and subscribes to message and socket-status streams. Sends go through
 * sendAction: images and files are uploaded first, then the local draft is swapped for a saved
 * message and pushed through WssManager. The adapter's list is the shared state; addMessage,
 * messageDeleted, both event paths and the upload callbacks all edit it. onCreate must bind the
 * sender view before parseIntent, and parseIntent must run before the adapter is built.
 */
package by.zenvelia.uaround.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.UaroundApplication;
import by.zenvelia.uaround.db.DBHelper;
import by.zenvelia.uaround.db.beans.User;
import by.zenvelia.uaround.db.profile.EmptyProfileException;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.entity.FilesFactory;
import by.zenvelia.uaround.entity.MessageUAround;
import by.zenvelia.uaround.entity.Profile;
import by.zenvelia.uaround.entity.StoredProfileFinder;
import by.zenvelia.uaround.entity.WebImage;
import by.zenvelia.uaround.entity.contacts.UAContact;
import by.zenvelia.uaround.entity.eventbus.MessageEventBusAction;
import by.zenvelia.uaround.entity.message.BodyFiles;
import by.zenvelia.uaround.interfaces.ConfirmDialogOptionSelectedThree;
import by.zenvelia.uaround.observer.Observers;
import by.zenvelia.uaround.observer.messages.MessageChanged;
import by.zenvelia.uaround.observer.messages.MessageDeleted;
import by.zenvelia.uaround.observer.messages.MessageReceived;
import by.zenvelia.uaround.observer.messages.TimerTrigger;
import by.zenvelia.uaround.services.WssManager;
import by.zenvelia.uaround.task.ExceptionWrapper;
import by.zenvelia.uaround.task.ProgressCallback;
import by.zenvelia.uaround.task.responses.UploadFileResponse;
import by.zenvelia.uaround.task.responses.UploadResponse;
import by.zenvelia.uaround.task.responses.UserResponse;
import by.zenvelia.uaround.ui.activity.abstr.ChatBaseActivity;
import by.zenvelia.uaround.ui.adapter.chat.AbstractChatHolder;
import by.zenvelia.uaround.ui.adapter.chat.ChatHoldersKt;
import by.zenvelia.uaround.ui.adapter.chat.ChatMessageAdapter;
import by.zenvelia.uaround.ui.adapter.chat.HolderChatImageNewContent;
import by.zenvelia.uaround.ui.adapter.chat.HolderFilable;
import by.zenvelia.uaround.ui.dialog.ThreeOperationDialog;
import by.zenvelia.uaround.ui.dialog.confirm.BlockUserDialog;
import by.zenvelia.uaround.utils.Constants;
import by.zenvelia.uaround.utils.Enums;
import by.zenvelia.uaround.utils.Utils;
import by.zenvelia.uaround.view.BaseSender;
import by.zenvelia.uaround.view.ChatSender;
import by.zenvelia.uaround.view.MySoftLinearLayout;
import by.zenvelia.uaround.view.pagination.ChatMessageRecyclerView;
import by.zenvelia.uaround.view.pagination.OverScrollRecyclerView;

import com.bumptech.glide.Glide;

import dagger.android.AndroidInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.StringTokenizer;

import javax.inject.Inject;

/**
 * Chat screen that relies on ChatBaseActivity for messageLayout, currentChatObjectID and
 * relogin(), and that listens for clicks on the avatar, the message list and the ban button.
 */
public class ChatActivity extends ChatBaseActivity implements View.OnClickListener {

    /**
     * Static flag, set true by fillViews and false by onStop, so it reads true only while a chat
     * is loaded and the screen is not stopped.
     */
    public static boolean isOpen = false;
    /**
     * Sends delayed redraws of the list; addMessage queues them and onStop cancels them.
     */
    private ChatHandler chatHandler;
    /**
     * Holds the Rx subscriptions made in onResume; it is null between onStop and the next
     * onResume.
     */
    private CompositeDisposable mSubscription;
    private ChatMessageAdapter mChatAdapter;
    private ChatMessageRecyclerView chatView;
    private AppCompatImageView avatar;
    /**
     * Shortened peer name shown in the toolbar; setName writes it, and setHeaderText shows it
     * again when the socket reports CONNECTED.
     */
    private String headerName;

    /**
     * Peer name and avatar URL taken from the intent; update() overwrites them with server data
     * when no name was known.
     */
    private String objectName;
    private String objectAvatar;

    @Inject
    ProfileHelper profileHelper;


    /**
     * Builds the intent without starting it. A stored contact for the message's object ID is used
     * when one is found; otherwise a contact is made from the message's name, object ID and image
     * URL. A profile lookup failure is printed and treated as no stored contact. The
     * "notification_e" extra makes onCreate ask for the crypto password when one is active.
     */
    public static Intent startActivity(Context context, MessageUAround messageUAround, ProfileHelper profileHelper) {
        Intent intent = new Intent(context, ChatActivity.class);
        UAContact uContact = null;
        try {
            uContact = new StoredProfileFinder(messageUAround.getObjectID(), profileHelper.getCurrentProfileId()).findProfile();
        } catch (EmptyProfileException e) {
            e.printStackTrace();
        }
        if (uContact == null) {
            uContact = new UAContact();
            uContact.setName(messageUAround.getName());
            uContact.setObjectID(messageUAround.getObjectID());
            uContact.setAvatar(messageUAround.getImage().getUrl());
            intent.putExtra("contact", uContact);
        } else {
            intent.putExtra("contact", uContact);
        }
        intent.putExtra("notification_e", true);
        return intent;

    }

    /**
     * Same contact intent without the "notification_e" extra, so opening it never triggers the
     * password screen.
     */
    public static Intent createPushIntent(Context context, UAContact uaContact) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("contact", uaContact);
        return intent;
    }

    /**
     * The profile extra wins over any contact in parseIntent.
     */
    public static void startActivity(Context context, Profile profile) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("profile", profile);
        context.startActivity(intent);
    }

    /**
     * Starts the chat for a contact in the caller's task.
     */
    public static void startActivity(Context context, UAContact uaContact) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("contact", uaContact);
        context.startActivity(intent);

    }

    /**
     * NEW_TASK with CLEAR_TASK makes this chat the only activity of a fresh task, and also allows
     * starting from a non-activity context.
     */
    public static void startActivityToFront(Context context, UAContact uaContact) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("contact", uaContact);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Injection runs before super.onCreate so profileHelper is set before any base-class code. The
     * sender must be bound before parseIntent, which casts it and passes it the object ID. The
     * adapter is built after parseIntent because it takes objectAvatar. If parseIntent calls
     * finish(), the rest of onCreate still runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        messageLayout = findViewById(R.id.dong);
        ((ChatSender) messageLayout).init(this, profileHelper);
        parseIntent(getIntent());

        // The password screen is opened only for intents built from a message, and only when
        // Utils.isPasswordActive reports a password.
        if (getIntent().getBooleanExtra("notification_e", false) && Utils.isPasswordActive(getContext())) {
            CryptoPasswordActivity.startActivity(getContext(), Constants.ACTION_CRYPTO_ENTER_PASSWORD);
        }
        avatar = findViewById(R.id.avatar);
        avatar.setOnClickListener(this);
        mChatAdapter = new ChatMessageAdapter(this, objectAvatar, this, profileHelper);

        chatView = findViewById(R.id.chat);
        chatView.setProfileHelper(profileHelper);
        chatView.setOnClickListener(this);
        findViewById(R.id.ban).setOnClickListener(this);
        chatView.setAdapter(mChatAdapter);

        MySoftLinearLayout layout = findViewById(venom.turkey.R.id.root);
        // Keeps the newest message in view when the soft keyboard opens or closes.
        layout.setOnSoftKeyboardListener(() -> chatView.scrollToPosition(mChatAdapter.getItemCount() - 1));

        // Created after the adapter, because handleMessage redraws mChatAdapter.
        chatHandler = new ChatHandler(this);
        // Fires a TimerTrigger tagged "ChatActivity" through Observers when the screen is created.
        Observers.Companion.timerTriggerFired(new TimerTrigger("ChatActivity"));
    }

    /**
     * Duplicates are skipped through the list's contains, which relies on MessageUAround equality.
     * A new message is logged, appended, shown and scrolled to. A redraw is scheduled 6000 ms
     * later. It goes to sendAction only when send is true; sendAction itself calls this with
     * false, so a message is never sent twice through here.
     */
    @Override
    public void addMessage(MessageUAround messageUAround, boolean send) {
        if (!mChatAdapter.getData().contains(messageUAround)) {
            UaroundApplication.LOG(Enums.LOG_TYPE.MESSAGE_SERVICE, "WSS", "msg " + messageUAround.createJSONFromMessage(profileHelper).toString());
            mChatAdapter.getData().add(messageUAround);
            mChatAdapter.notifyDataSetChanged();
            chatView.smoothScrollToPosition(mChatAdapter.getItemCount() - 1);
            chatHandler.sendEmptyMessageDelayed(0, 6000);
            if (send)
                sendAction(messageUAround);

        }
    }

    @Override
    public void addMessageToStart(MessageUAround messageUAround) {
    }

    @Override
    public void addMessageToStartWithScroll(MessageUAround messageUAround) {
    }

    /**
     * The row is deleted from the database by message ID before the list is touched, so the screen
     * never drops a message the database still holds.
     */
    @Override
    public void messageDeleted(MessageUAround messageUAround) {
        try {
            DBHelper.getInstance(profileHelper.getCurrentProfileId()).deleteMessage(messageUAround.getID());
            // The index is read before removal so that notifyItemRemoved gets the old position; a
            // message not in the list changes nothing. A database failure skips the list update
            // and triggers relogin.
            int idx = mChatAdapter.getData().indexOf(messageUAround);
            mChatAdapter.getData().remove(messageUAround);
            if (idx >= 0)
                mChatAdapter.notifyItemRemoved(idx);
        } catch (Exception e) {
            relogin();
        }
    }

    /**
     * Avatar opens the peer's profile, a tap on the list hides the keyboard, and ban opens the
     * block dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.avatar:
                ProfileActivity.Companion.startActivityWithID(getContext(), profileHelper, currentChatObjectID);
                break;
            case R.id.chat:
                Utils.hideKeyboard(this);
                break;
            case R.id.ban:
                // The callback gets true when the block took effect and false when the peer was
                // already blocked; each case shows its own toast.
                new BlockUserDialog(this, profileHelper, currentChatObjectID, isBanned -> {
                    if (isBanned)
                        Toast.makeText(this, getString(R.string.user_blocked), Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(this, getString(R.string.user_blocked_already), Toast.LENGTH_LONG).show();
                }).show();
                break;
        }
    }

    /**
     * Every resume rebuilds the list from the database through fillViews, so changes made while
     * stopped show up.
     */
    @Override
    protected void onResume() {
        super.onResume();

        fillViews();

        // onStop disposes and nulls the container, and a disposed CompositeDisposable would
        // immediately dispose anything added to it, so a fresh one is made on each resume; a
        // resume without a stop first clears the subscriptions of the one before.
        if (mSubscription == null)
            mSubscription = new CompositeDisposable();
        else
            mSubscription.clear();
        // Only events for the open chat's object ID are handled. A received message goes through
        // addMessage's duplicate check. A changed message replaces every list entry with the same
        // ID. A deleted message goes through messageDeleted, which also removes it from the
        // database. Results are observed on the main thread because the adapter list is edited
        // here.
        mSubscription.add(Observers.Companion.getObserverMessages().observeOn(AndroidSchedulers.mainThread()).subscribe(message -> {
            MessageUAround messageUAround = message.getMessageUAround();
            if (currentChatObjectID.equals(messageUAround.getObjectID())) {
                if (message instanceof MessageReceived) {
                    if (currentChatObjectID.equals(messageUAround.getObjectID())) {
                        addMessage(messageUAround, false);
                        mChatAdapter.notifyDataSetChanged();
                    }
                } else if (message instanceof MessageChanged) {
                    List<MessageUAround> arr = mChatAdapter.getData();
                    for (int j = 0; j < arr.size(); j++) {
                        // The loop does not stop at the first match, so repeated IDs are all
                        // replaced.
                        if (arr.get(j).getID() == messageUAround.getID())
                            arr.set(j, messageUAround);
                    }
                    mChatAdapter.notifyDataSetChanged();
                } else if (message instanceof MessageDeleted) {
                    messageDeleted(messageUAround);
                }
            }

        }));
        // CONNECTED restores the shortened peer name. Any other status puts the status name in the
        // toolbar and hides the status view; FINALIZED is shown as DISCONNECTED.
        mSubscription.add(Observers.Companion.getSocketStatus().observeOn(AndroidSchedulers.mainThread()).subscribe(message -> {
            if (message == Enums.CONNECTION_STATUS.CONNECTED) {
                setHeaderText();
            } else {
                ((TextView) findViewById(R.id.toolbar_text)).setText((message == Enums.CONNECTION_STATUS.FINALIZED ? Enums.CONNECTION_STATUS.DISCONNECTED : message).name());
                ((TextView) findViewById(R.id.status)).setVisibility(View.GONE);
            }
        }));
    }

    /**
     * Disposing and nulling the subscriptions stops events from reaching a stopped screen.
     * Removing messages of kind 0 drops the redraws addMessage has queued.
     */
    @Override
    protected void onStop() {
        if (mSubscription != null) {
            mSubscription.dispose();
            mSubscription = null;
        }
        isOpen = false;
        chatHandler.removeMessages(0);
        super.onStop();

    }


    /**
     * Event-bus route that mirrors the observer in onResume for updated, received and removed
     * messages of the open chat. The work is posted to the UI thread because it edits the adapter
     * list.
     */
    @Override
    public void onMessageEvent(MessageEventBusAction message) {
        if (currentChatObjectID.equals(message.messageUAround.getObjectID())) {
            runOnUiThread(() -> {
                switch (message.status) {
                    case MESSAGE_UPDATED:
                        List<MessageUAround> arr = mChatAdapter.getData();
                        for (int j = 0; j < arr.size(); j++) {
                            if (arr.get(j).getID() == message.messageUAround.getID())
                                arr.set(j, message.messageUAround);
                        }
                        mChatAdapter.notifyDataSetChanged();
                        break;
                    case MESSAGE_RECEIVED:
                        addMessage(message.messageUAround, false);
                        mChatAdapter.notifyDataSetChanged();
                        break;
                    case MESSAGE_REMOVED:
                        messageDeleted(message.messageUAround);
                        break;
                }
            });
        }
    }

    /**
     * A stored profile is preferred over the name and avatar from the intent; when neither names
     * the peer, update() asks the server. The header is updated only when the chosen name and
     * avatar are both present.
     */
    private void fillAvatarAndName() {
        // A stored profile for the peer wins over the intent's name and avatar. If the lookup
        // throws EmptyProfileException, it is printed and the intent values are used.
        UAContact uaProfile = null;
        try {
            uaProfile = new StoredProfileFinder(currentChatObjectID, profileHelper.getCurrentProfileId()).findProfile();
        } catch (EmptyProfileException e) {
            e.printStackTrace();
        }
        String name;
        String avatarUrl;
        if (uaProfile != null) {
            name = uaProfile.getName();
            avatarUrl = uaProfile.getAvatar();
        } else {
            name = objectName;
            avatarUrl = objectAvatar;
        }

        // With no name, the server is asked; update() fills the header later if it returns both a
        // name and an avatar.
        if (TextUtils.isEmpty(name))
            update();
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(avatarUrl)) {
            setName(name, avatarUrl);
        }

    }

    /**
     * Names of eight characters or fewer are shown as they are. Longer names show their first word
     * if it is under eight characters; otherwise the first eight characters plus "..". Example:
     * "Anna Karenina" gives "Anna". "Jonathan Doe" has a first word of exactly eight characters,
     * so it gives "Jonathan..".
     */
    private void setName(String name, String icon) {
        if (name.length() > 8) {
            StringTokenizer tempString = new StringTokenizer(name);
            String firstToken;
            if (tempString.hasMoreTokens() && (firstToken = tempString.nextToken()).length() < 8) {
                headerName = firstToken;
                setHeaderText();
            } else {
                headerName = name.substring(0, 8) + "..";
                setHeaderText();
            }
        } else {
            headerName = name;
            setHeaderText();
        }
        // Loads the avatar resized to VALUE200, drawn as a 40 dp circle, with a placeholder until
        // it arrives; the adapter gets the same URL for the message rows.
        Glide.with(avatar)
                .load(Uri.parse(WebImage.resize(icon, WebImage.RESIZE_VALUE.VALUE200)))
                .override(ChatHoldersKt.dpToPx(40), ChatHoldersKt.dpToPx(40))
                .optionalCircleCrop()
                .placeholder(R.drawable.no_av_contacts)
                .into(avatar);
        mChatAdapter.setAvatar(icon);
    }

    /**
     * Asks the server for the peer and uses only the first user returned. The contact is cached
     * with createCacheProfile, and a cache failure is only printed. The header is updated when
     * both name and avatar are non-empty. Errors are ignored, so the header stays as it was.
     */
    private void update() {
        profileHelper.getUser(currentChatObjectID, new by.zenvelia.uaround.task.Callback<UserResponse>() {
            @Override
            public void onSuccess(UserResponse response) {
                // Guards against a missing user list, missing data or an empty result before
                // reading index 0.
                if (response.getUsers() != null && response.getUsers().getData() != null && response.getUsers().getData().size() > 0) {
                    User user = response.getUsers().getData().get(0);
                    UAContact ua = new UAContact();
                    ua.setAvatar(user.getAvatar().getUrl());
                    ua.setObjectID(user.getObjectID());
                    ua.setName(user.getName());
                    try {
                        DBHelper.getInstance(profileHelper.getCurrentProfileId()).createCacheProfile(ua);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    objectName = user.getName();
                    objectAvatar = user.getAvatar().getUrl();
                    if (!TextUtils.isEmpty(objectName) && !TextUtils.isEmpty(objectAvatar)) {
                        setName(objectName, objectAvatar);
                    }
                }
            }

            @Override
            public void onError(ExceptionWrapper exception) {

            }
        });
    }

    /**
     * Switches the screen to the peer in the new intent and reloads its messages and header.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);
        fillViews();
    }

    /**
     * Sets isOpen and replaces the whole list with what getLastTwentyMessagesByProfileID returns
     * for the peer. It scrolls only when there are items, since an empty list has no last
     * position. Any failure, including a profile error, calls relogin().
     */
    private void fillViews() {
        try {
            isOpen = true;
            mChatAdapter.getData().clear();
            mChatAdapter.getData().addAll(DBHelper.getInstance(profileHelper.getCurrentProfileId()).getLastTwentyMessagesByProfileID(currentChatObjectID));
            mChatAdapter.notifyDataSetChanged();
            if (mChatAdapter.getItemCount() > 0) {
                chatView.scrollToPosition(mChatAdapter.getItemCount() - 1);
            }
            fillAvatarAndName();
        } catch (Exception e) {
            relogin();
        }
    }


    /**
     * A "profile" Parcelable takes precedence over a "contact" Serializable. A missing or wrongly
     * typed contact throws inside the try and finishes the activity, and the sender is left
     * without a chat.
     */
    private void parseIntent(Intent intent) {
        // A "profile" Parcelable takes precedence over a "contact" Serializable.
        Profile profile = intent.getParcelableExtra("profile");
        if (profile == null) {
            try {
                UAContact contact = (UAContact) intent.getSerializableExtra("contact");
                currentChatObjectID = contact.getObjectID();
                objectAvatar = contact.getAvatar();
                objectName = contact.getName();
                // Debug log of the avatar and name read from the contact.
                Log.d("PPP", "intent: " + objectAvatar + ", " + objectName);
            } catch (Exception e) {
                finish();
                return;
            }
        } else {
            currentChatObjectID = profile.getObjectID();
            objectAvatar = profile.getWebImage().getUrl();
            objectName = profile.getName();

        }
        // A sender view that is not a ChatSender throws, which also finishes the activity.
        try {
            ((ChatSender) messageLayout).setObjectID(currentChatObjectID);
            ((ChatSender) messageLayout).setProfileHelper(profileHelper);
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * A message with status 0 that is errored and has progress -1 counts as a failed send. It
     * offers resend through sendAction, delete through messageDeleted, or cancel; any other
     * message gets the base activity's handling.
     */
    @Override
    public void onItemClick(MessageUAround messageUAround, AbstractChatHolder item) {
        if (messageUAround.getMessageStatus() == 0 && messageUAround.isErrored() && messageUAround.getProgress() == -1) {
            new ThreeOperationDialog(getContext(), getResources().getString(R.string.message_status_zero_desc),
                    getResources().getString(R.string.send_message), getResources().getString(R.string.delete), getResources().getString(R.string.cancel), new ConfirmDialogOptionSelectedThree() {
                @Override
                public void onAction1() {
                    sendAction(messageUAround);
                }

                @Override
                public void onAction2() {
                    messageDeleted(messageUAround);
                }

                @Override
                public void onCancel() {

                }
            }).show();
        } else
            super.onItemClick(messageUAround, item);
    }

    /**
     * Gives other code access to the adapter and the list view.
     */
    public ChatMessageAdapter getmChatAdapter() {
        return mChatAdapter;
    }

    public OverScrollRecyclerView getChatView() {
        return chatView;
    }

    /**
     * Looks up the toolbar text on each call and shows headerName.
     */
    private void setHeaderText() {
        ((TextView) findViewById(R.id.toolbar_text)).setText(headerName);
    }

    /**
     * Images and files are uploaded with progress shown in their rows. On success the local draft
     * is deleted and a saved message carrying the upload result replaces it; that message is added
     * with send false and passed to WssManager. Other content is deleted, copied, saved and sent
     * as JSON straight away. Any exception thrown while starting a send calls relogin().
     */
    private void sendAction(final MessageUAround msg) {
        try{
            if (msg.getContent() == MessageUAround.CONTENT.IMAGE) {
                File src = new File(msg.getLocalPath());
                BaseSender.sendPhotoToServer(profileHelper, src, new ProgressCallback<UploadResponse>() {
                    @Override
                    public void onProgress(final int progress) {
                        // The row is found by list position. A row that is not laid out has no
                        // view holder, and then this progress step is not recorded on the message.
                        int idx = mChatAdapter.getData().indexOf(msg);
                        if (idx >= 0 && idx < mChatAdapter.getData().size()) {
                            RecyclerView.ViewHolder holder = chatView.findViewHolderForAdapterPosition(idx);
                            if (holder instanceof HolderChatImageNewContent) {
                                final HolderChatImageNewContent myHolder = (HolderChatImageNewContent) holder;
                                runOnUiThread(() -> {
                                    try {
                                        // A progress of 0 or 100 is stored as -1, meaning no bar:
                                        // 45 is stored as 45, 100 as -1. The try guards against
                                        // the list shifting between reading idx and this posted
                                        // run.
                                        mChatAdapter.getData().get(idx).setProgress(progress == 100 || progress == 0 ? -1 : progress);
                                        myHolder.setProgress(progress);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                });
                            }
                        }
                    }

                    // Stores -1 as the message's progress and sets the row's bar to 0.
                    @Override
                    public void onError(ExceptionWrapper exc) {
                        int idx = mChatAdapter.getData().indexOf(msg);
                        if (idx >= 0 && idx < mChatAdapter.getData().size()) {
                            RecyclerView.ViewHolder holder = chatView.findViewHolderForAdapterPosition(idx);
                            if (holder instanceof HolderChatImageNewContent) {
                                final HolderChatImageNewContent myHolder = (HolderChatImageNewContent) holder;
                                runOnUiThread(() -> {
                                    mChatAdapter.getData().get(idx).setProgress(-1);
                                    myHolder.setProgress(0);
                                });
                            }
                        }
                    }

                    @Override
                    public void onSuccess(UploadResponse data) {
                        // The remote URL is built as host + dirname + filename + "." + extension
                        // and passed through Utils.checkHTTPS.
                        String path = Utils.checkHTTPS(data.getHost() + data.getDirname() + data.getFilename() + "." + data.getExtension());
                        try {
                            // The draft row goes first so the saved copy does not appear beside
                            // it. The saved image message keeps the local path next to the remote
                            // one.
                            messageDeleted(msg);
                            MessageUAround send = DBHelper.getInstance(profileHelper.getCurrentProfileId()).
                                    saveMessage(currentChatObjectID, path, MessageUAround.CONTENT.IMAGE, profileHelper, msg.getLocalPath());
                            addMessage(send, false);
                            WssManager.getInstance(send);
                        } catch (EmptyProfileException e) {
                            relogin();
                        }
                    }
                });
            } else if (msg.getContent() == MessageUAround.CONTENT.FILES) {
                // A message without a MIME type is uploaded and stored as VIDEO.
                FilesFactory.MIME_TYPE mime = msg.getMimeType();
                BaseSender.sendFileToServer(profileHelper, new File(msg.getLocalPath()), mime != null ? mime : FilesFactory.MIME_TYPE.VIDEO, new ProgressCallback<UploadFileResponse>() {
                    @Override
                    public void onProgress(final int percent) {
                        int idx = mChatAdapter.getData().indexOf(msg);
                        if (idx >= 0 && idx < mChatAdapter.getData().size()) {
                            RecyclerView.ViewHolder holder = chatView.findViewHolderForAdapterPosition(idx);
                            if (holder instanceof HolderFilable) {
                                final HolderFilable myHolder = (HolderFilable) holder;
                                runOnUiThread(() -> {
                                    // The list may have changed since idx was read, so the message is looked up again.
                                    int current = mChatAdapter.getData().indexOf(msg);
                                    if (current >= 0)
                                        mChatAdapter.getData().get(current).setProgress(percent == 100 || percent == 0 ? -1 : percent);
                                    myHolder.setProgress(percent);
                                });
                            }
                        }
                    }

                    // Same failure handling as images: progress -1 on the message and 0 on the
                    // row.
                    @Override
                    public void onError(ExceptionWrapper exc) {
                        int idx = mChatAdapter.getData().indexOf(msg);
                        if (idx >= 0 && idx < mChatAdapter.getData().size()) {
                            RecyclerView.ViewHolder holder = chatView.findViewHolderForAdapterPosition(idx);
                            if (holder instanceof HolderFilable) {
                                final HolderFilable myHolder = (HolderFilable) holder;
                                runOnUiThread(() -> {
                                    // The list may have changed since idx was read, so the message is looked up again.
                                    int current = mChatAdapter.getData().indexOf(msg);
                                    if (current >= 0)
                                        mChatAdapter.getData().get(current).setProgress(-1);
                                    myHolder.setProgress(0);
                                });
                            }
                        }
                    }

                    @Override
                    public void onSuccess(UploadFileResponse data) {
                        // The local path, the uploaded file list and the MIME type, again VIDEO
                        // when none is set, are stored as JSON in the new message's body.
                        BodyFiles bodyFiles = new BodyFiles(msg.getLocalPath(), data.getFiles(), mime == null ? FilesFactory.MIME_TYPE.VIDEO : mime);
                        try {
                            messageDeleted(msg);
                            MessageUAround send = DBHelper.getInstance(profileHelper.getCurrentProfileId()).
                                    saveMessage(currentChatObjectID, bodyFiles.toJSON().toString(), MessageUAround.CONTENT.FILES, profileHelper);
                            addMessage(send, false);
                            WssManager.getInstance(send);
                        } catch (Exception e) {
                            relogin();
                        }

                    }
                });

            } else {
                // Text path: the old row is removed, a copy is saved and shown, and its JSON is
                // sent over the shared WssManager.
                messageDeleted(msg);
                MessageUAround send = new MessageUAround(msg);
                DBHelper.getInstance(profileHelper.getCurrentProfileId()).saveMessage(send, profileHelper);
                addMessage(send, false);
                WssManager.getInstance().sendMessage(send.createJSONFromMessage(profileHelper).toString());
            }
        } catch (Exception e) {
            relogin();
        }
    }

    /**
     * Static, with only a weak reference to the activity, so a redraw still queued does not keep a
     * closed screen in memory. Each message it handles redraws the whole list if the activity
     * still exists.
     */
    private static class ChatHandler extends Handler {

        WeakReference<ChatActivity> activity;

        public ChatHandler(ChatActivity ma) {
            activity = new WeakReference<>(ma);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activity.get() != null)
                activity.get().mChatAdapter.notifyDataSetChanged();
        }
    }
}
