/*
 * Turns the view model's request states into a progress dialog, toasts or a relogin, and turns
 * activity results into typed callbacks. onCreate subscribes onRequestState to the model that
 * initViewModel returns. RUNNING opens a spinner or the percentage bar, and SUCCESS and FAILED
 * close it. The dialog and the progressBarShown flag are shared by every show and hide method: a
 * show either moves the bar that is already open or dismisses the old dialog first. Pickers such
 * as attachGalleryPhoto start screens whose results come back to onActivityResult, which resolves
 * uris through pathOf before calling the matching handler.
 */
package by.zenvelia.uaround.ui.activity.abstr;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.db.beans.NetworkState;
import by.zenvelia.uaround.db.beans.RequestType;
import by.zenvelia.uaround.entity.GalleryItemEntity;
import by.zenvelia.uaround.entity.Sticker;
import by.zenvelia.uaround.entity.contacts.UAContact;
import by.zenvelia.uaround.interfaces.IOnPermission;
import by.zenvelia.uaround.utils.Constants;
import by.zenvelia.uaround.utils.Enums;
import by.zenvelia.uaround.utils.MyUriUtils;
import by.zenvelia.uaround.wm.BaseViewModel;

import java.io.InputStream;

/**
 * Base of the app's screens, between CryptoWatcher and the screens: one progress dialog, errors,
 * the view model's request state, and the pick results (photos, video, files, stickers, contacts,
 * gallery items) routed by request code to the handle* callbacks that subclasses override.
 */
public abstract class BaseActivity
        extends CryptoWatcher {

    /**
     * Result extras of the pick screens: the sticker's code and operation (StickerActivity), the
     * changed gallery item (EditGalleryItemActivity). A picked contact comes as "contact".
     */
    public static final String EXTRA_STICKER_CODE = "sticker_code";
    public static final String EXTRA_STICKER_OPERATION = "sticker_operation";
    public static final String EXTRA_GALLERY_ITEM = "gallery_item";
    public static final String EXTRA_CONTACT = "contact";

    /**
     * This screen's single dialog; hideProgressDialog sets it back to null, so a later show starts
     * from nothing.
     */
    private ProgressDialog progressDialog;
    /**
     * True only while progressDialog is the percentage bar, so repeated progress updates move it
     * instead of rebuilding it; every hide resets it.
     */
    private boolean progressBarShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Subclasses use their view model right after super.onCreate, so it is built here.
        BaseViewModel viewModel = initViewModel();

        if (viewModel != null) {
            // Each new request state from the model reaches onRequestState, with this screen as
            // the owner of the observation.
            viewModel.getRequestState().observe(this, this::onRequestState);
        }
    }

    /**
     * A null state is ignored and leaves any open dialog as it is.
     */
    private void onRequestState(NetworkState state) {
        if (state == null)
            return;

        switch (state.getStatus()) {
            case RUNNING:
                // Subclasses can refuse the dialog per request type; a refused RUNNING state shows
                // nothing, but its SUCCESS or FAILED still hides whatever dialog is open.
                if (canShowProgress(state.getType())) {
                    // A non-null progress means a percentage, shown in the bar; without one the
                    // screen gets a spinner that cannot be cancelled.
                    if (state.getProgress() != null)
                        showProgressDialog(state.getProgress());
                    else
                        showProgressDialog(false);
                }
                break;
            case SUCCESS:
                hideProgressDialog();
                break;
            case FAILED:
                hideProgressDialog();

                // The code is boxed and may be null. For example, 401, 403 or 801 lead to relogin
                // without a toast, while a null code or 500 goes to handleErrorRequest with the
                // message.
                Integer code = state.getCode();
                // The view model has already logged the user out on these codes.
                if (code != null && (code == 401 || code == 403 || code == 801))
                    relogin();
                else
                    handleErrorRequest(state.getType(), state.getMsg());
                break;
        }
    }

    /**
     * The screen's view model, whose requestState drives the progress dialog and the errors; null
     * for a screen without one.
     */
    @Nullable
    protected BaseViewModel initViewModel() {
        // Returning null here means onCreate subscribes to nothing, so no request state ever
        // reaches the dialog.
        return null;
    }

    /**
     * By default every request type may show the dialog; a subclass returns false for the types it
     * wants kept silent.
     */
    protected boolean canShowProgress(RequestType requestType) {
        return true;
    }

    /**
     * Shows the server's message when there is one, otherwise the generic error string, as a long
     * toast.
     */
    protected void handleErrorRequest(RequestType requestType, String errorMessage) {
        Toast.makeText(getContext(), errorMessage != null ? errorMessage : getString(R.string.error), Toast.LENGTH_LONG)
                .show();
    }

    /**
     * The no-argument form is cancelable; the RUNNING path uses the non-cancelable form instead.
     */
    public void showProgressDialog() {
        showProgressDialog(true);
    }

    public void showProgressDialog(boolean cancelable) {
        showProgressDialog(getString(R.string.wait), "", cancelable);
    }

    public void showProgressDialog(String title, String message, boolean cancelable) {
        // Closing the previous dialog first keeps only one dialog open and clears
        // progressBarShown, so a later percentage update opens a new bar instead of treating this
        // spinner as one.
        hideProgressDialog();

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    /**
     * An upload's progress in percent: a bar is opened once (replacing a spinner) and then only
     * moved.
     */
    public void showProgressDialog(int progress) {
        // A new bar is built when none is marked shown, when the field is null or when the dialog
        // is no longer showing. For example, calls with 10 and then 40 build one bar and move it
        // from 10 to 40, and a spinner that was open before the 10 is dismissed first.
        if (!progressBarShown || progressDialog == null || !progressDialog.isShowing()) {
            hideProgressDialog();

            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // With a maximum of 100, the argument reads directly as a percent.
            progressDialog.setMax(100);
            progressDialog.setTitle(getString(R.string.file_uploading));
            progressDialog.setCancelable(false);
            progressDialog.show();
            progressBarShown = true;
        }

        // This runs on every call, including the one that just built the bar, so the first value
        // shows at once.
        progressDialog.setProgress(progress);
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            // No dismiss is attempted while the activity is finishing, but the reference is
            // dropped either way so the next show starts fresh.
            if (progressDialog.isShowing() && !isFinishing())
                progressDialog.dismiss();

            progressDialog = null;
        }
        // Reset outside the null check, so the flag is cleared even when there was no dialog.
        progressBarShown = false;
    }

    public void showError(@StringRes int error) {
        // An error ends any wait, so the dialog is closed before the toast.
        hideProgressDialog();

        Toast.makeText(getContext(), getString(error), Toast.LENGTH_LONG)
                .show();
    }

    /**
     * Picks an image from the gallery after the storage permission; the result comes back to
     * onActivityResult under requestCode.
     */
    public void attachGalleryPhoto(final int requestCode) {
        // The chooser starts only after the storage permission is granted; on a denial,
        // handleNoGalleryPerm runs and nothing is started.
        requestPermissionIfNeeded(
                Constants.ACCESS_STORAGE,
                Constants.PERMISSION_STORAGE,
                new IOnPermission() {
                    @Override
                    public void onAccess() {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("image/*");

                        // If starting the chooser fails, the exception's message is passed to
                        // handleGalleryError instead of being thrown.
                        try {
                            startActivityForResult(
                                    Intent.createChooser(intent, getString(R.string.choose_photo)),
                                    requestCode);
                        } catch (Exception e) {
                            handleGalleryError(e.getMessage());
                        }
                    }

                    @Override
                    public void onDenied() {
                        handleNoGalleryPerm();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or an empty result calls neither a handler nor the error callback.
        if (resultCode != Activity.RESULT_OK || data == null)
            return;

        // Request codes not listed here are left without any action in this method.
        switch (requestCode) {
            // Camera and gallery results share one path: the uri in the result is resolved to a
            // file path before handlePhoto runs.
            case Constants.ATTACH_PHOTO_FROM_CAMERA:
            case Constants.ATTACH_PHOTO_FROM_GALLERY: {
                String path = pathOf(data);
                if (path != null)
                    handlePhoto(path);
                break;
            }
            // The path is resolved the same way as for a photo, but it is handed to
            // handleGroupBackgroundUpload.
            case Constants.ATTACH_PHOTO_FROM_GALLERY_TWO: {
                String path = pathOf(data);
                if (path != null)
                    handleGroupBackgroundUpload(path);
                break;
            }
            case Constants.ATTACH_GALLERY_PHOTO_FROM_CAMERA:
            case Constants.ATTACH_GALLERY_PHOTO_FROM_GALLERY: {
                String path = pathOf(data);
                if (path != null)
                    handleGroupGalleryPhoto(path);
                break;
            }
            case Constants.ATTACH_VIDEO: {
                String path = pathOf(data);
                if (path != null)
                    handleVideo(path);
                break;
            }
            case Constants.ATTACH_FILE: {
                String path = pathOf(data);
                if (path != null)
                    handleFile(path);
                break;
            }
            // A result without a sticker code calls nothing. If the operation extra is absent, the
            // sticker is built with a null operation.
            case Constants.ATTACH_STICKER: {
                String code = data.getStringExtra(EXTRA_STICKER_CODE);
                if (code != null)
                    handleSticker(new Sticker(code,
                            (Enums.OPERATION) data.getSerializableExtra(EXTRA_STICKER_OPERATION)));
                break;
            }
            case Constants.GET_CONTACT_CODE: {
                // The contact arrives as a Serializable extra; if it is missing, no handler runs.
                UAContact contact = (UAContact) data.getSerializableExtra(EXTRA_CONTACT);
                if (contact != null)
                    handleGetContactCode(contact);
                break;
            }
            case Constants.GALLERY_ITEM_DESCRIPTION_CHANGED_CODE: {
                // The edited gallery item comes back as a Parcelable under EXTRA_GALLERY_ITEM.
                GalleryItemEntity item = data.getParcelableExtra(EXTRA_GALLERY_ITEM);
                if (item != null)
                    handleGroupGalleryItemChange(item);
                break;
            }
        }
    }

    /**
     * The file behind a picked uri; a failure goes to handleGalleryError and gives null.
     */
    @Nullable
    private String pathOf(Intent data) {
        Uri uri = data.getData();

        // The error callback receives NO_URI when the result carries no uri, NO_PATH when the uri
        // cannot be resolved, or the exception's message; in every one of these cases the caller
        // skips its handler.
        if (uri == null) {
            handleGalleryError("NO_URI");
            return null;
        }

        try {
            String path = MyUriUtils.getRealPathFromURI(getContext(), uri);
            if (path == null)
                handleGalleryError("NO_PATH");
            return path;
        } catch (Exception e) {
            handleGalleryError(e.getMessage());
            return null;
        }
    }

    /**
     * These handlers are empty here; a screen overrides only the ones its pickers produce, and
     * results for the others are ignored.
     */
    public void handlePhoto(String path) {
    }

    public void handleVideo(String path) {
    }

    public void handleFile(String path) {
    }

    public void handleSticker(Sticker sticker) {
    }

    public void handleGetContactCode(UAContact contact) {
    }

    public void handleGroupBackgroundUpload(String path) {
    }

    public void handleGroupGalleryPhoto(String path) {
    }

    public void handleGroupGalleryItemChange(GalleryItemEntity photo) {
    }

    /**
     * Also receives the message of a chooser start that failed, and that message can be null.
     */
    public void handleGalleryError(@Nullable String error) {
    }

    public void handleNoCameraPerm() {
    }

    public void handleNoGalleryPerm() {
    }

    /**
     * The picture a contact's photo uri points at; null when it cannot be read.
     */
    @Nullable
    public static Bitmap getContactBitmapFromURI(@Nullable Context context, Uri uri) {
        if (context == null)
            return null;

        // try-with-resources closes the stream whether decoding succeeds or throws; a null stream
        // or any exception gives null.
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            return input == null ? null : BitmapFactory.decodeStream(input);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
