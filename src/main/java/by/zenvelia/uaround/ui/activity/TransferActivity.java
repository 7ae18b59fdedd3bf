/*
 * Lets the user send coins from the current profile to another user. The static starters put the
 * recipient's VALUE300 avatar URL and object ID into the intent. onCreate shows both avatars, and
 * a tap on money_out checks the entered amount against the current balance before asking
 * TransferViewModel to pay. When the view model posts a result, the layout animates to its
 * alternate constraint set, shows the transferred total and enables the exit button. COIN request
 * failures are shown as a toast with the error message.
 */
package by.zenvelia.uaround.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.db.beans.RequestType;
import by.zenvelia.uaround.db.beans.User;
import by.zenvelia.uaround.entity.Profile;
import by.zenvelia.uaround.entity.WebImage;
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity;
import by.zenvelia.uaround.wm.BaseViewModel;
import by.zenvelia.uaround.wm.TransferViewModel;

import com.bumptech.glide.Glide;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class TransferActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These are the intent extra keys: PROFILE_TAG carries the recipient's avatar URL and
     * PROFILE_TAG_2 carries the recipient's object ID.
     */
    private static final String PROFILE_TAG = "profile";
    private static final String PROFILE_TAG_2 = "profile.2";

    private String profileId, profileImg;
    private EditText coinsView;

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private TransferViewModel transferViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_transfer);
        coinsView = findViewById(R.id.coins);

        profileImg = getIntent().getStringExtra(PROFILE_TAG);
        profileId = getIntent().getStringExtra(PROFILE_TAG_2);

        // The sender's avatar comes from the current profile in the view model; if reading it
        // throws, the user is sent through relogin.
        try {
            Glide.with(findViewById(R.id.from_who_avatar)).load(
                    transferViewModel.getProfile().getWebImage().getUrl(WebImage.RESIZE_VALUE.VALUE300))
                    .optionalCircleCrop()
                    .placeholder(R.drawable.no_av_contacts)
                    .into((ImageView) findViewById(R.id.from_who_avatar));
        } catch (Exception ex) {
            relogin();
        }

        Glide.with(findViewById(R.id.to_who_avatar)).load(
                profileImg)
                .optionalCircleCrop()
                .placeholder(R.drawable.no_av_contacts)
                .into((ImageView) findViewById(R.id.to_who_avatar));

        findViewById(R.id.money_out).setOnClickListener(this);

        // After handling a result the observer resets it to null, which it then skips, so the
        // completion animation runs once for each payment.
        transferViewModel.getResult().observe(this, totalCoinsTransfered -> {
            if (totalCoinsTransfered != null) {
                transferViewModel.getResult().postValue(null);
                ConstraintSet applyConstraintSet = new ConstraintSet();
                ConstraintLayout constraintLayout = findViewById(venom.turkey.R.id.root);
                // Constraints are copied from the activity_money_transfer_animated layout and
                // applied to the root, which moves the views to their result positions.
                // beginDelayedTransition needs API 19, hence the version check; on older versions
                // the views jump there without animation.
                applyConstraintSet.clone(getContext(), R.layout.activity_money_transfer_animated);

                if (Build.VERSION.SDK_INT > 18) {
                    TransitionManager.beginDelayedTransition(constraintLayout);
                }
                applyConstraintSet.applyTo(constraintLayout);

                // The exit button gets its click listener only after a successful transfer.
                findViewById(R.id.exit).setOnClickListener(this);
                ((TextView) findViewById(R.id.coins_transfered)).setText(String.valueOf(totalCoinsTransfered));
            }
        });
    }

    @Override
    protected BaseViewModel initViewModel() {
        return transferViewModel = transferViewModel == null ? getViewModel() : transferViewModel;
    }

    @Override
    protected boolean canShowProgress(RequestType requestType) {
        // No request type shows the shared progress dialog on this screen.
        return false;
    }

    @Override
    protected void handleErrorRequest(RequestType requestType, String errorMessage) {
        // Only COIN errors are shown, using the error message exactly as received.
        switch (requestType) {
            case COIN:
                Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
                break;
        }
    }

    private TransferViewModel getViewModel() {
        return transferViewModel = ViewModelProviders.of(this, viewModelFactory).get(TransferViewModel.class);
    }

    /**
     * Puts the avatar URL and object ID of a Profile into the intent.
     */
    public static void startActivity(Context context, Profile profile) {
        Intent intent = new Intent(context, TransferActivity.class);
        intent.putExtra(PROFILE_TAG, profile.getWebImage().getUrl(WebImage.RESIZE_VALUE.VALUE300));
        intent.putExtra(PROFILE_TAG_2, profile.getObjectID());
        context.startActivity(intent);
    }

    /**
     * Puts the same two extras as the Profile version, read from a User and its avatar.
     */
    public static void startActivity(Context context, User user) {
        Intent intent = new Intent(context, TransferActivity.class);
        intent.putExtra(PROFILE_TAG, user.getAvatar().getUrl(WebImage.RESIZE_VALUE.VALUE300));
        intent.putExtra(PROFILE_TAG_2, user.getObjectID());
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Both buttons come here, because this activity is the click listener for each of them.
        switch (v.getId()) {
            case R.id.exit:
                finish();
                break;
            case R.id.money_out:
                try {
                    // The balance is read at the moment of the tap. If reading it fails, or the
                    // entry is not a number, the catch below prints the exception.
                    int myCurrentBalance = transferViewModel.getProfile().getBalance();

                    // Empty input does nothing. For example, with a balance of 50, entering 80
                    // returns without a message, while entering 30 pays 30.
                    if (!coinsView.getText().toString().isEmpty()) {

                        long digit = Long.valueOf(coinsView.getText().toString());

                        // An amount of zero is ignored without a message.
                        if (digit != 0) {
                            // Compared as a long, before the cast, so no amount wraps below the balance.
                            if (digit > myCurrentBalance) {
                                return;
                            } else {
                                // The payment goes to the recipient the screen was opened for.
                                transferViewModel.makePayment(profileId, (int) digit, profileId);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
