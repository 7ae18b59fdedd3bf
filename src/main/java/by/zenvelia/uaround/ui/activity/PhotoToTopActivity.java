/*
 * Loads the current profile's avatar at size 300 as a circle. A tap on photo_up sends a
 * PhotoToTopPurchase for the current profile through profileHelper.makePayment, with a progress
 * dialog until the callback returns. Success shows a toast and closes the screen; an error shows
 * the server's message or a generic one and keeps the screen open for another try. Any exception
 * while reading the profile sends the user to relogin.
 */
package by.zenvelia.uaround.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.entity.WebImage;
import by.zenvelia.uaround.entity.purchases.PhotoToTopPurchase;
import by.zenvelia.uaround.task.Callback;
import by.zenvelia.uaround.task.ExceptionWrapper;
import by.zenvelia.uaround.task.responses.TransactionResponse;
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity;

import com.bumptech.glide.Glide;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Buys the top place of the ladder for the user's photo (started from the coins screen).
 */
public class PhotoToTopActivity extends BaseActivity {

    /**
     * Set by AndroidInjection.inject before super.onCreate, and used here for the avatar, the
     * profile id and the payment.
     */
    @Inject
    ProfileHelper profileHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_to_top);

        ImageView avatar = findViewById(R.id.avatar);
        try {
            // Any exception while reading the profile's image sends the user to relogin and
            // returns before the click listener is set, so no payment can start.
            Glide.with(avatar)
                    .load(profileHelper.getWebImage().getUrl(WebImage.RESIZE_VALUE.VALUE300))
                    .optionalCircleCrop()
                    .placeholder(R.drawable.u5_avatar_placeholder)
                    .into(avatar);
        } catch (Exception e) {
            relogin();
            return;
        }

        findViewById(R.id.photo_up).setOnClickListener(v -> {
            // The dialog stays up until one of the callbacks or the catch below hides it.
            showProgressDialog(false);
            try {
                // The purchase body is built from the current profile id; that call can throw,
                // which the catch below handles.
                profileHelper.makePayment(new PhotoToTopPurchase(profileHelper.getCurrentProfileId()).getBody(), new Callback<TransactionResponse>() {
                    @Override
                    public void onSuccess(TransactionResponse result) {
                        hideProgressDialog();
                        Toast.makeText(PhotoToTopActivity.this, R.string.photo_to_top_done, Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(ExceptionWrapper throwable) {
                        hideProgressDialog();
                        // Prefers the message from the server and falls back to R.string.error
                        // when it is null; the screen stays open.
                        Toast.makeText(PhotoToTopActivity.this, throwable.getMsg() != null ? throwable.getMsg() : getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
                // The dialog is hidden first so it does not stay over the screen while relogin
                // runs.
                hideProgressDialog();
                relogin();
            }
        });
    }
}
