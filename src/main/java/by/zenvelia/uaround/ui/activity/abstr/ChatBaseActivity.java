/*
 * Base chat screen that turns taps on chat messages into actions and passes picked media to the
 * message composer. onCreate injects dependencies before super.onCreate, then asks for coarse
 * location and starts location tracking when it is granted. A tap opens an image viewer, a map, a
 * contact dialog or a cached file, downloading the file first when it is not cached. A long press
 * shows a popup for reply, copy, forward or an email complaint. Deletion asks for confirmation and
 * removes one-to-one messages locally and group messages after the server agrees; subclasses
 * supply messageDeleted, the composer in messageLayout and, for groups, getGroupID.
 */
package by.zenvelia.uaround.ui.activity.abstr;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.PopupMenu;
import android.widget.Toast;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.entity.FilesFactory;
import by.zenvelia.uaround.entity.GroupMessageUAround;
import by.zenvelia.uaround.entity.MessageUAround;
import by.zenvelia.uaround.entity.Sticker;
import by.zenvelia.uaround.entity.contacts.UAContact;
import by.zenvelia.uaround.entity.message.AbstractBody;
import by.zenvelia.uaround.entity.message.BodyContact;
import by.zenvelia.uaround.entity.message.BodyFile;
import by.zenvelia.uaround.entity.message.BodyFiles;
import by.zenvelia.uaround.entity.message.BodyVideo;
import by.zenvelia.uaround.interfaces.ConfirmDialogOptionSelected;
import by.zenvelia.uaround.interfaces.IBodyType;
import by.zenvelia.uaround.interfaces.IOnMessageAdded;
import by.zenvelia.uaround.interfaces.IOnPermission;
import by.zenvelia.uaround.interfaces.RecyclerViewMessageClick;
import by.zenvelia.uaround.services.LocationTracker;
import by.zenvelia.uaround.task.Callback;
import by.zenvelia.uaround.task.DownloadCallback;
import by.zenvelia.uaround.task.ExceptionWrapper;
import by.zenvelia.uaround.task.requests.BanRequest;
import by.zenvelia.uaround.task.responses.BaseResponse;
import by.zenvelia.uaround.ui.activity.GoogleMapActivity;
import by.zenvelia.uaround.ui.activity.GroupActivity;
import by.zenvelia.uaround.ui.activity.ImageViewActivity;
import by.zenvelia.uaround.ui.activity.ProfileActivity;
import by.zenvelia.uaround.ui.activity.VideoActivity;
import by.zenvelia.uaround.ui.adapter.chat.AbstractChatHolder;
import by.zenvelia.uaround.ui.adapter.chat.HolderFilable;
import by.zenvelia.uaround.ui.dialog.UAContactPicker;
import by.zenvelia.uaround.ui.dialog.confirm.ConfirmDialogPattern;
import by.zenvelia.uaround.ui.dialog.confirm.ContactPickedDialog;
import by.zenvelia.uaround.utils.Constants;
import by.zenvelia.uaround.utils.KotlinUtilsKt;
import by.zenvelia.uaround.utils.MyUriUtils;
import by.zenvelia.uaround.utils.video_cache.FileCache;
import by.zenvelia.uaround.utils.video_cache.VideoCache;
import by.zenvelia.uaround.view.BaseSender;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public abstract class ChatBaseActivity
        extends BaseActivity
        implements RecyclerViewMessageClick, IOnMessageAdded {

    /**
     * Injected in onCreate; used for the current profile id, downloads, group deletes and banning.
     */
    @Inject protected ProfileHelper profileHelper;

    /**
     * Composer view set by subclasses. The handle* methods and forwarding use it without a null
     * check, so it must be set before they run; only reply checks it for null.
     */
    protected BaseSender messageLayout;
    /**
     * Static, so one value is shared by every chat activity; here it is only read, into complaint
     * emails.
     */
    public static String currentChatObjectID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection has to come before super.onCreate and the permission request, because onAccess
        // can run synchronously inside requestPermissionIfNeeded when location is already granted,
        // and it needs profileHelper.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        requestPermissionIfNeeded(
                Constants.ACCESS_COARSE_LOCATION,
                Constants.PERMISSION_ACCESS_COARSE_LOCATION,
                new IOnPermission() {
                    @Override
                    public void onAccess() {
                        LocationTracker
                                .getInstance()
                                .start(profileHelper);
                    }

                    // Without location nothing happens; the chat goes on without tracking.
                    @Override
                    public void onDenied() {

                    }
                });
    }

    @Override
    public void onItemClick(MessageUAround message,
                            AbstractChatHolder holder) {
        // Content types not listed here, such as plain messages, ignore the tap.
        switch (message.getContent()) {
            case IMAGE:
                // The last argument tells the viewer whether this chat is a group.
                ImageViewActivity.startActivity(
                        getContext(),
                        message,
                        this instanceof GroupActivity
                );

                break;
            case COORDINATE:
                GoogleMapActivity.startActivity(
                        getContext(),
                        message);

                break;
            case CONTACT:
                showContactActionDialog(message);

                break;
            case FILES:
                // A file message with no body, or with an empty first slot, does nothing on tap.
                if (message.getMessageBody() == null)
                    break;

                // Only the first entry of the files body decides what the tap does.
                BodyFiles bf = (BodyFiles) message.getMessageBody()
                        .getDeStatedClone(message);

                if (bf.get(0) == null)
                    break;

                // checkBodyType calls video() or file() depending on the kind of the first entry.
                BodyFile.checkBodyType(
                        bf.get(0),
                        new IBodyType() {
                            @Override
                            public void video(BodyVideo video) {
                                // A cached video plays in VideoActivity in group chats but opens
                                // in the image viewer in other chats; an uncached one starts a
                                // download that updates the tapped holder.
                                if (VideoCache.get()
                                        .checkFile(video.getVideoFile()) != null) {
                                    if (ChatBaseActivity.this instanceof GroupActivity) {
                                        VideoActivity.startActivity(
                                                getContext(),
                                                message,
                                                video);
                                    } else {
                                        ImageViewActivity.startActivity(
                                                getContext(),
                                                message,
                                                false);
                                    }
                                } else {
                                    // The holder is cast to HolderFilable, so file messages must
                                    // be shown by holders that implement it.
                                    downloadFile(
                                            video.getVideoFile(),
                                            (HolderFilable) holder);
                                }
                            }

                            @Override
                            public void file(BodyFile file) {
                                FileCache fCache = VideoCache.get()
                                        .checkFile(file);

                                if (fCache != null) {
                                    String ext = file.getExt();
                                    String path = fCache.getPath();

                                    // Whether a file is an image is judged from the cached path;
                                    // images open in the in-app viewer, anything else goes to an
                                    // external app.
                                    if (KotlinUtilsKt.checkFileIsImage(path)) {
                                        ImageViewActivity.startActivity(
                                                getContext(),
                                                message,
                                                ChatBaseActivity.this instanceof GroupActivity);
                                    } else {
                                        // The MIME type comes from the lowercased extension, e.g.
                                        // "PDF" gives application/pdf; an unknown extension gives
                                        // null, and the intent then carries no type.
                                        String mimeType = MimeTypeMap.getSingleton()
                                                .getMimeTypeFromExtension(
                                                        ext.toLowerCase());

                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        // setFlags replaces all flags with NEW_TASK, so the two
                                        // URI grants have to be added after it; they let the
                                        // receiving app open the file's URI.
                                        intent.setDataAndType(
                                                MyUriUtils.getUriFromFile(getContext(), path),
                                                mimeType);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                        // When no installed app handles the type, the user gets a
                                        // toast instead of a crash.
                                        try {
                                            startActivity(intent);
                                        } catch (ActivityNotFoundException e) {
                                            Toast.makeText(getContext(), getString(R.string.no_po_to_open_file), Toast.LENGTH_LONG)
                                                    .show();
                                        }
                                    }
                                } else {
                                    downloadFile(file, (HolderFilable) holder);
                                }
                            }
                        });

                break;
        }
    }

    @Override
    public void onLongItemClick(MessageUAround message,
                                View tag) {
        // Plain messages get reply, copy and complaint; file and image messages get forward and
        // complaint; other content types get no menu.
        switch (message.getContent()) {
            case MESSAGE:
                PopupMenu popupMenu = new PopupMenu(this, tag);
                popupMenu.setOnMenuItemClickListener(
                        item -> {
                            switch (item.getItemId()) {
                                case R.id.reply:
                                    // The reply preview is the body's JSON text cut to 25
                                    // characters, e.g. a 40-character string keeps its first 25.
                                    String repl = message
                                            .getMessageBody()
                                            .toJSON()
                                            .toString();

                                    if (repl.length() > 25)
                                        repl = repl.substring(0, 25);

                                    // Reply is the only menu action that checks messageLayout for
                                    // null.
                                    if (messageLayout != null)
                                        messageLayout.setReply(repl);
                                    break;
                                case R.id.copy:
                                    // Before HONEYCOMB the older text clipboard is used; from then
                                    // on the text goes in as a plain-text ClipData.
                                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
                                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                        clipboard.setText(message
                                                .getMessageBody()
                                                .toJSON()
                                                .toString());
                                    } else {
                                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                        ClipData clip = ClipData.newPlainText(
                                                "text label",
                                                message
                                                        .getMessageBody()
                                                        .toJSON()
                                                        .toString());
                                        clipboard.setPrimaryClip(clip);
                                    }

                                    Toast.makeText(this, getString(R.string.text_copied), Toast.LENGTH_SHORT)
                                            .show();
                                    break;
                                case R.id.claim:
                                    // The complaint opens an email chooser for a fixed complaints
                                    // mailbox. Its body holds the message id, the body JSON, the
                                    // chat id, the anchor view's tag as group id, the current
                                    // profile id, the device model, the OS release and the app
                                    // version.
                                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                            "mailto",
                                            "complaints@mail.example",
                                            null));
                                    final PackageInfo pInfo;
                                    // Any exception while building or starting the email is only
                                    // logged, and then no chooser opens.
                                    try {
                                        // Version code and name come from this app's own package
                                        // info.
                                        pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

                                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.letter_from_user));
                                        emailIntent.putExtra(Intent.EXTRA_TEXT, "Complain messageId = " + message.getObjectID() + "\n" +
                                                "Complain messageText = " + message.getMessageBody().toJSON().toString() + "\n" +
                                                "Complain messageChatId = " + currentChatObjectID + "\n" +
                                                "Complain groupId = " + tag.getTag() + "\n" +
                                                "objectID= " + profileHelper.getCurrentProfileId() + "\n" +
                                                "device name= " + Build.MODEL + "\n" +
                                                "device os= " + Build.VERSION.RELEASE + "\n" +
                                                "apk versionCode : " + pInfo.versionCode + ", versionName : " + pInfo.versionName + "\n"
                                        );

                                        startActivity(Intent.createChooser(
                                                emailIntent,
                                                getString(R.string.write_email)));

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    break;
                                default:
                                    // Items not handled here return false; handled items fall
                                    // through to return true.
                                    return false;
                            }
                            return true;
                        });
                popupMenu.getMenuInflater()
                        .inflate(R.menu.group_claim, popupMenu.getMenu());
                popupMenu.show();

                break;
            case FILES:
            case IMAGE:
                PopupMenu mediaMenu = new PopupMenu(this, tag);
                mediaMenu.setOnMenuItemClickListener(
                        item -> {
                            switch (item.getItemId()) {
                                case R.id.send:
                                    new UAContactPicker(
                                            profileHelper,
                                            getContext(),
                                            new UAContactPicker.IOnContactPicker() {
                                                @Override
                                                public void onContactPicked(
                                                        UAContact contact) {
                                                    // Forwarding sends a copy of the whole message to
                                                    // the picked contact through the composer.
                                                    messageLayout.sendCopy(
                                                            message,
                                                            contact);
                                                }
                                            })
                                            .show();
                                    break;
                                case R.id.claim:
                                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                            "mailto",
                                            "complaints@mail.example",
                                            null));

                                    try {
                                        // The complaint names the content: the body JSON for
                                        // images, the first file's or video's URL for files, or a
                                        // fixed marker when the first entry is of another kind or
                                        // missing.
                                        String path = "";
                                        if (message.getContent() == MessageUAround.CONTENT.IMAGE) {
                                            path = message.getMessageBody().toJSON().toString();
                                        } else {
                                            BodyFiles bf = (BodyFiles)
                                                    message.getMessageBody()
                                                            .getDeStatedClone(message);

                                            if (bf.get(0) != null) {
                                                AbstractBody b = bf.get(0);

                                                if (b instanceof BodyFile) {
                                                    BodyFile bo = (BodyFile) b;
                                                    path = bo.getUrlToFile();
                                                } else if (b instanceof BodyVideo) {
                                                    BodyVideo bv = (BodyVideo) b;
                                                    path = bv.getVideoFile().getUrlToFile();
                                                } else {
                                                    path = "undefined";
                                                }
                                            } else {
                                                path = "empty body file";
                                            }
                                        }

                                        final PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

                                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.letter_from_user));
                                        emailIntent.putExtra(Intent.EXTRA_TEXT, "Complain messageId = " + message.getObjectID() + "\n" +
                                                "Complain messagePath = " + path + "\n" +
                                                "Complain messageChatId = " + currentChatObjectID + "\n" +
                                                "Complain groupId = " + tag.getTag() + "\n" +
                                                "objectID= " + profileHelper.getCurrentProfileId() + "\n" +
                                                "device name= " + Build.MODEL + "\n" +
                                                "device os= " + Build.VERSION.RELEASE + "\n" +
                                                "apk versionCode : " + pInfo.versionCode + ", versionName : " + pInfo.versionName + "\n"
                                        );

                                        startActivity(Intent.createChooser(
                                                emailIntent,
                                                getString(R.string.write_email)));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    break;
                                default:
                                    return false;
                            }
                            return true;
                        });

                // This menu resource has to hold the send and claim items this listener handles.
                mediaMenu.getMenuInflater().inflate(R.menu.group_cliam_i, mediaMenu.getMenu());
                mediaMenu.show();

                break;
        }
    }

    @Override
    public void onAvatarClick(MessageUAround message) {
        // Own messages open the current profile, and if its id cannot be read the user is sent to
        // log in again; other messages open the profile for the message's object id.
        if (message.getType() == MessageUAround.TYPE.FROM_ME) {
            try {
                ProfileActivity.Companion.startActivityWithID(
                        getContext(),
                        profileHelper,
                        profileHelper.getCurrentProfileId());
            } catch (Exception e) {
                relogin();
            }
        } else {
            ProfileActivity.Companion.startActivityWithID(
                    getContext(),
                    profileHelper,
                    message.getObjectID());
        }
    }

    @Override
    public void deleteMessage(MessageUAround message) {
        try {
            // Messages whose object id equals the current profile id get a plain delete prompt,
            // and all others a delete-or-block prompt. If reading the profile id throws, the user
            // is sent to log in again and no prompt appears.
            if (message.getObjectID().equals(profileHelper.getCurrentProfileId())) {
                new ConfirmDialogPattern(
                        this,
                        getString(R.string.delete_photo_q),
                        getString(R.string.delete),
                        getString(R.string.dont_delete),
                        new ConfirmDialogOptionSelected() {
                            @Override
                            public void onConfirm(Object... data) {
                                // A one-to-one message is kept on this device only: it is
                                // deleted here. A group message is removed from the screen only
                                // after the server confirms; errors are ignored, and it then stays.
                                if (!(message instanceof GroupMessageUAround)) {
                                    messageDeleted(message);
                                    return;
                                }
                                // The server delete uses getGroupID(), which is 0 unless a
                                // subclass overrides it.
                                profileHelper.deleteMsgFromGroup(
                                        getGroupID(),
                                        ((GroupMessageUAround) message).getGroupMessageID(),
                                        new Callback<BaseResponse>() {
                                            @Override
                                            public void onSuccess(BaseResponse response) {
                                                // Only a server success removes the message; on
                                                // error it stays on screen.
                                                messageDeleted(message);
                                            }

                                            @Override
                                            public void onError(ExceptionWrapper exc) {

                                            }
                                        });
                            }

                            @Override
                            public void onCancel() {

                            }
                        })
                        .show();
                return;
            }
        } catch (Exception e) {
            relogin();
            return;
        }

        // For other messages the first button deletes and the second, delivered as onCancel,
        // blocks the sender.
        new ConfirmDialogPattern(
                this,
                getString(R.string.delete_or_block_q),
                getString(R.string.delete),
                getString(R.string.block2),
                new ConfirmDialogOptionSelected() {
                    @Override
                    public void onConfirm(Object... data) {
                        // A one-to-one message is deleted on this device only, a group message
                        // on the server first.
                        if (!(message instanceof GroupMessageUAround)) {
                            messageDeleted(message);
                            return;
                        }
                        profileHelper.deleteMsgFromGroup(getGroupID(), ((GroupMessageUAround) message).getGroupMessageID(), new Callback<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                messageDeleted(message);
                            }

                            @Override
                            public void onError(ExceptionWrapper exc) {

                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        // Bans the message's object id on the server; a toast confirms success,
                        // and errors are ignored.
                        profileHelper.insertToBanList(new BanRequest(
                                2,
                                message.getObjectID()), new Callback<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                Toast.makeText(ChatBaseActivity.this, getString(R.string.user_blocked), Toast.LENGTH_LONG)
                                        .show();
                            }

                            @Override
                            public void onError(ExceptionWrapper exc) {

                            }
                        });
                    }
                })
                .show();
    }

    /**
     * Subclasses decide how a deleted message leaves their chat; it is called from the delete
     * dialogs, for group messages only after the server succeeds.
     */
    public abstract void messageDeleted(MessageUAround message);

    /**
     * The body is cast to BodyContact, so this expects a contact message; a null body shows
     * nothing.
     */
    public void showContactActionDialog(MessageUAround message) {
        if (message.getMessageBody() != null) {
            new ContactPickedDialog(
                    this,
                    ((BodyContact) message.getMessageBody().getDeStatedClone(message))
                            .getAsContactUar(message.getObjectID()))
                    .show();
        }
    }

    @Override
    public void handleVideo(String path) {
        // Picked media goes straight to the composer: videos and other files through sendFile with
        // their kind, photos, contacts and stickers through their own senders.
        messageLayout.sendFile(path, FilesFactory.MIME_TYPE.VIDEO);
    }

    @Override
    public void handlePhoto(String path) {
        messageLayout.sendPhoto(path);
    }

    @Override
    public void handleGetContactCode(UAContact contact) {
        messageLayout.sendContact(contact);
    }

    @Override
    public void handleSticker(Sticker sticker) {
        messageLayout.sendSticker(sticker);
    }

    @Override
    public void handleFile(String path) {
        messageLayout.sendFile(path, FilesFactory.MIME_TYPE.FILE);
    }

    /**
     * checkFileNew gets a lambda that starts the download for the holder. When the download ends,
     * the holder's filable is marked loaded with its cache entry or marked as failed, and the
     * holder redraws. A reported success with no cache entry counts as a failure, and progress
     * updates are ignored.
     */
    private void downloadFile(BodyFile fileBody,
                              HolderFilable holder) {
        VideoCache
                .get()
                .checkFileNew(
                        fileBody,
                        holder,
                        v -> profileHelper.downloadFile(
                                fileBody,
                                new Callback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean bool) {
                                        FileCache fc = VideoCache.get()
                                                .checkFile(fileBody);

                                        if (fc == null) {
                                            // A holder whose filable is null is left unchanged.
                                            if (holder.getFilable() != null) {
                                                FilesFactory.setError(holder.getFilable());

                                                holder.checkUi();
                                            }
                                        } else {
                                            if (holder.getFilable() != null) {
                                                FilesFactory.setSuccessLoaded(
                                                        holder.getFilable(),
                                                        fc);

                                                holder.checkUi();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(ExceptionWrapper error) {
                                        if (holder.getFilable() != null) {
                                            FilesFactory.setError(holder.getFilable());

                                            holder.checkUi();
                                        }
                                    }
                                },
                                new DownloadCallback<Integer>() {
                                    @Override
                                    public String getUrl() {
                                        // The download URL is the file body's own URL.
                                        return fileBody.getUrlToFile();
                                    }

                                    @Override
                                    public void setUrl(String url) {
                                    }

                                    @Override
                                    public void onSuccess(Integer progress) {
                                    }

                                    @Override
                                    public void onError(ExceptionWrapper throwable) {
                                    }
                                }));
    }

    /**
     * Returns 0 here; a subclass may override it to supply the group id used when deleting group
     * messages.
     */
    public int getGroupID() {
        return 0;
    }

}
