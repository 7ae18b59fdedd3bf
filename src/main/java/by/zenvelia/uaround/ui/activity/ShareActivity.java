/*
 * Receives content shared from other apps, lets the user pick contacts, and sends the shared text,
 * images or files to them through ShareViewModel. onCreate checks contacts permission, fills the
 * ContactPickerLayout with contacts from the view model, and closes the screen when the view
 * model's finish flag turns true. When contacts are picked, onContactsPicked reads the launching
 * intent's action and MIME type and chooses a handler. Each handler turns shared URIs into local
 * Files with getFile and uploads them with pushImage or pushFile. Several URIs are sent one after
 * another, each upload's completion callback starting the next, and most failures show the same
 * sharing-error toast.
 */
package by.zenvelia.uaround.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.UaroundApplication;
import by.zenvelia.uaround.db.beans.RequestType;
import by.zenvelia.uaround.entity.ContactUtilsKt;
import by.zenvelia.uaround.entity.FilesFactory;
import by.zenvelia.uaround.entity.contacts.UAContact;
import by.zenvelia.uaround.interfaces.IContactPicker;
import by.zenvelia.uaround.interfaces.IFileReady;
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity;
import by.zenvelia.uaround.utils.Enums;
import by.zenvelia.uaround.utils.MyUriUtils;
import by.zenvelia.uaround.utils.materialfilepicker.utils.FileTypeUtils;
import by.zenvelia.uaround.utils.video_cache.FileCache;
import by.zenvelia.uaround.utils.video_cache.IVideoDownloadListener;
import by.zenvelia.uaround.utils.video_cache.InputFileTask;
import by.zenvelia.uaround.view.ContactPickerLayout;
import by.zenvelia.uaround.wm.BaseViewModel;
import by.zenvelia.uaround.wm.ShareViewModel;

import dagger.android.AndroidInjection;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements IContactPicker so that picking contacts in the picker layout is what starts the
 * share.
 */
public class ShareActivity extends BaseActivity implements IContactPicker {

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private ShareViewModel shareViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before anything uses viewModelFactory, which getViewModel needs to
        // build shareViewModel.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ContactPickerLayout pickerLayout = findViewById(R.id.contact_picker_layout);
        // Starts at a size of 0; only handleSendMultiple replaces it, with the number of shared
        // URIs.
        shareViewModel.setSize(0);
        // A null list is skipped; a non-null one registers this activity as the picker's callback,
        // so a pick reaches onContactsPicked.
        shareViewModel.getUAContacts().observe(this, ucs -> {
                    if (ucs != null) {
                        pickerLayout.setContactPicker(ShareActivity.this, ucs);
                    }
                }
        );

        shareViewModel.getFinish().observe(this, isFinish -> {
            if (isFinish != null && isFinish) {
                // The flag is reset before finishing so the same stored true value does not finish
                // the screen again when it is delivered a second time.
                shareViewModel.getFinish().postValue(false);
                finish();
            }
        });

        // Contacts are loaded only if the permission check passes; otherwise the screen closes.
        // Both lambdas return null to satisfy a Kotlin function type that returns Unit.
        ContactUtilsKt.requestIfNeed(this, () -> {
            shareViewModel.getContact();
            return null;
        }, () -> {
            finish();
            return null;
        });
    }

    @Override
    public void onContactsPicked(List<UAContact> uac) {
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        if (type != null) {
            UaroundApplication.LOG(Enums.LOG_TYPE.FILES_API, "sharing", "here comes file with type: " + type);
            if (Intent.ACTION_SEND.equals(action)) {
                if (type.equals("text/plain")) {
                    sendTextMessage(uac, intent);
                } else if (type.startsWith("image/")) {
                    handleSendImage(uac, intent);
                } else if (type.startsWith("text/") || type.startsWith("audio/") || type.startsWith("application/") || type.equals("*/*")) {
                    handleSendFile(uac, intent, FilesFactory.MIME_TYPE.FILE);
                } else if (type.startsWith("video/")) {
                    handleSendFile(uac, intent, FilesFactory.MIME_TYPE.VIDEO);
                }
            } else if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
                handleSendMultiple(uac, intent);
            }
        }
    }

    @Override
    public void onContactsFailedToLoad() {
        UaroundApplication.LOG(Enums.LOG_TYPE.FILES_API, "sharing", "onContactsFailedToLoad call");
        Toast.makeText(getContext(), getString(R.string.no_contacts_acess), Toast.LENGTH_LONG).show();
    }

    @Override
    protected BaseViewModel initViewModel() {
        // Builds the view model on the first call only; later calls return the stored instance.
        return shareViewModel = shareViewModel == null ? getViewModel() : shareViewModel;
    }

    @Override
    protected boolean canShowProgress(RequestType requestType) {
        // Every request type may show the progress dialog on this screen.
        return true;
    }

    @Override
    protected void handleErrorRequest(RequestType requestType, String errorMessage) {
        // Only CONTACTS and UPLOAD failures are reported, and errorMessage is not shown; other
        // request types are ignored.
        switch (requestType) {
            case CONTACTS:
                UaroundApplication.LOG(Enums.LOG_TYPE.FILES_API, "sharing", "onContactsFailedToLoad call");
                Toast.makeText(getContext(), getString(R.string.no_contacts_acess), Toast.LENGTH_LONG).show();
                break;
            case UPLOAD:
                UaroundApplication.LOG(Enums.LOG_TYPE.FILES_API, "sharing", "upload error");
                onErrorForRandomReason();
                break;
        }
    }

    private ShareViewModel getViewModel() {
        // Assigns the field as well as returning it; the factory scopes the view model to this
        // activity.
        return shareViewModel = ViewModelProviders.of(this, viewModelFactory).get(ShareViewModel.class);
    }

    /**
     * one marks a single-item share, so the view model gets no follow-up callback. In a batch, the
     * callback's argument plus one is the next index: if it reports 2, startIterate continues with
     * 3.
     */
    private void pushImage(int index, @Nullable ArrayList<Uri> uris, List<UAContact> ucs, File file, boolean one) {
        UaroundApplication.LOG(Enums.LOG_TYPE.FILES_API, "sharing", "pushImage call");
        if (one) {
            shareViewModel.sendPhotoToServer(index, ucs, file, this::showUploadProgress, null);
        } else {
            shareViewModel.sendPhotoToServer(index, ucs, file, this::showUploadProgress, i -> startIterate(ucs, uris, i + 1));
        }
    }

    /**
     * Works like pushImage, but type tells the view model whether to upload as VIDEO or as FILE.
     */
    private void pushFile(int index, @Nullable ArrayList<Uri> uris, List<UAContact> ucs, File file, FilesFactory.MIME_TYPE type, boolean one) {
        UaroundApplication.LOG(Enums.LOG_TYPE.FILES_API, "sharing", "pushFile call");
        if (one) {
            shareViewModel.sendFileToServer(index, ucs, type, file, this::showUploadProgress, null);
        } else {
            shareViewModel.sendFileToServer(index, ucs, type, file, this::showUploadProgress, i -> startIterate(ucs, uris, i + 1));
        }
    }

    private void handleSendMultiple(List<UAContact> ucs, Intent intent) {
        UaroundApplication.LOG(Enums.LOG_TYPE.FILES_API, "sharing", "handleSendMultiple");
        // The list holds every shared stream, not only images; startIterate classifies each item
        // in turn.
        ArrayList<Uri> imageUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        if (imageUris != null && imageUris.size() > 0) {
            // The item count is stored before the first upload begins.
            shareViewModel.setSize(imageUris.size());
            startIterate(ucs, imageUris, 0);
        } else {
            UaroundApplication.LOG(Enums.LOG_TYPE.FILES_API, "sharing", "handleSendMultiple uri null");
            onErrorForRandomReason();
        }
    }

    /**
     * Each step handles one URI and stops once i reaches the end. The next step is requested from
     * an item's onReady, which comes after a failed upload too, so the remaining URIs are still sent.
     */
    private void startIterate(List<UAContact> ucs, ArrayList<Uri> imageUris, int i) {
        if (i >= imageUris.size()) return;
        getFile(imageUris.get(i), file -> {
            // The type is detected from the file itself, not from the intent's MIME type, so each
            // item in a mixed batch is pushed according to what it actually is.
            switch (FileTypeUtils.getFileType(file)) {
                case IMAGE:
                    pushImage(i, imageUris, ucs, file, false);
                    break;
                case VIDEO:
                    pushFile(i, imageUris, ucs, file, FilesFactory.MIME_TYPE.VIDEO, false);
                    break;
                default:
                    pushFile(i, imageUris, ucs, file, FilesFactory.MIME_TYPE.FILE, false);
                    break;
            }
        });
    }

    private void sendTextMessage(List<UAContact> ucs, Intent intent) {
        Bundle extras = intent.getExtras();
        StringBuilder sb = new StringBuilder();
        if (extras != null) {
            // Joins every String-valued extra, each followed by a newline, into one message;
            // non-String extras such as a stream URI are skipped. If both EXTRA_TEXT and
            // EXTRA_SUBJECT are set, both appear, in whatever order keySet returns.
            for (String key : extras.keySet()) {

                Object value = extras.get(key);
                if (value instanceof String) {
                    sb.append(value).append("\n");
                }
            }
            shareViewModel.sendText(ucs, sb);
        } else {
            UaroundApplication.LOG(Enums.LOG_TYPE.FILES_API, "sharing", "bundle from intent null");
            onErrorForRandomReason();
        }
    }

    private void handleSendImage(List<UAContact> ucs, Intent intent) {
        Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (imageUri != null) {
            // A single image uses index 0 and no URI list, and one is true, so no further upload
            // is chained.
            getFile(imageUri, file -> pushImage(0, null, ucs, file, true));
        } else {
            UaroundApplication.LOG(Enums.LOG_TYPE.FILES_API, "sharing", "handleSendImage uri null");
            onErrorForRandomReason();
        }
    }

    private void handleSendFile(List<UAContact> ucs, Intent intent, FilesFactory.MIME_TYPE type) {
        Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (imageUri != null) {
            // The upload type was fixed earlier by the caller's MIME check, not detected from the
            // file as in startIterate.
            getFile(imageUri, file -> {
                UaroundApplication.LOG(Enums.LOG_TYPE.FILES_API, "sharing", "handleSendFile onFileReady");
                pushFile(0, null, ucs, file, type, true);
            });
        } else {
            UaroundApplication.LOG(Enums.LOG_TYPE.FILES_API, "sharing", "handleSendFile uri null");
            onErrorForRandomReason();
        }
    }

    /**
     * content URIs are copied in the background: InputFileTask reads the opened stream on the
     * thread pool into a cached file, named with the extension that matches the resolver's MIME
     * type, and call runs from onVideoDownloaded. Any other scheme is turned into a real path and
     * passed to call at once, on the calling thread.
     */
    private void getFile(Uri uri, IFileReady call) {
        UaroundApplication.LOG(Enums.LOG_TYPE.FILES_API, "sharing", "getFile sheme: " + uri.getScheme());
        if (uri.getScheme() != null && uri.getScheme().equals("content")) {
            try {
                new InputFileTask(
                        MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri)),
                        getContentResolver().openInputStream(uri),
                        new IVideoDownloadListener() {
                            @Override
                            public void onProgress(int progress) {

                            }

                            @Override
                            public void onVideoDownloaded(FileCache fileCache) {
                                // The File handed on points to the cached copy, so the upload
                                // reads the copy and not the original URI.
                                call.onFileReady(new File(fileCache.getPath()));
                            }

                            @Override
                            public void onError() {
                                UaroundApplication.LOG(Enums.LOG_TYPE.FILES_API, "sharing", "getFile error");
                                onErrorForRandomReason();
                            }
                        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
                onErrorForRandomReason();
            }
        } else {
            try {
                // Exceptions from resolving the path or from the directory check go to the catch
                // below, which logs and prints them.
                File file = new File(MyUriUtils.getRealPathFromURI(getContext(), uri));
                // Files under this app's own data directory are refused, so a share cannot cause
                // the app's private files to be uploaded.
                if (isInAppDataDir(file)) {
                    UaroundApplication.LOG(Enums.LOG_TYPE.FILES_API, "sharing", "getFile path not allowed");
                    onErrorForRandomReason();
                    return;
                }
                call.onFileReady(file);
            } catch (Exception ex) {
                UaroundApplication.LOG(Enums.LOG_TYPE.FILES_API, "sharing", "getFile error ");
                ex.printStackTrace();
            }
        }
    }

    /**
     * Canonical paths resolve symlinks and .. segments before the comparison. Appending the
     * separator stops a sibling folder from matching: with a dataDir of /d/app, both /d/app and
     * /d/app/f match, but /d/app2/f does not.
     */
    private boolean isInAppDataDir(File file) throws IOException {
        String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
        String path = file.getCanonicalPath();
        return path.equals(dataDir) || path.startsWith(dataDir + File.separator);
    }

    /**
     * An upload's progress, reported off the UI thread.
     */
    private void showUploadProgress(int progress) {
        runOnUiThread(() -> showProgressDialog(progress));
    }

    private void onErrorForRandomReason() {
        // runOnUiThread runs the toast at once on the UI thread and posts it from any other
        // thread, so callers on any thread can use this.
        runOnUiThread(() -> Toast.makeText(getContext(), getString(R.string.sharing_error), Toast.LENGTH_LONG).show());
    }
}
