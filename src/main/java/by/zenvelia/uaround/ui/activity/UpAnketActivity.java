/*
 * Offers a one-tap paid purchase: tapping anket_up sends an UpInSearchPurchase body, built for the
 * current profile ID, through ProfileHelper.makePayment. On success it shows a confirmation toast
 * and closes the screen; the error callback does nothing, and exceptions are only printed.
 */
package by.zenvelia.uaround.ui.activity;

import android.os.Bundle;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.db.profile.PaymentHelper;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.entity.purchases.UpInSearchPurchase;
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity;
import by.zenvelia.uaround.utils.ToastHelper;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class UpAnketActivity extends BaseActivity {

    @Inject
    protected ProfileHelper profileHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_up_anket);

        // The profile ID is read at the moment of the tap; if getCurrentProfileId or the payment
        // call throws, the catch prints the exception and the screen stays open.
        findViewById(venom.turkey.R.id.anket_up).setOnClickListener(v -> {
            try {
                profileHelper.makePayment(new UpInSearchPurchase(profileHelper.getCurrentProfileId()).getBody(), new PaymentHelper.PaymentMethodCallback() {
                    @Override
                    public void sussess() {
                        ToastHelper.show(R.string.up_anket_up, UpAnketActivity.this);
                        finish();
                    }

                    @Override
                    public void error() {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

}
