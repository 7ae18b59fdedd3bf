/*
 * Offers a one-tap paid purchase for the user's own group. On tapping anket_up it reads the group
 * from ProfileHelper: if the group type is MINE_NOT_CREATED it only shows a no-group toast,
 * otherwise it sends an UpGroupPurchase body through makePayment and, on success, shows a toast
 * and closes the screen. The error callback does nothing.
 */
package by.zenvelia.uaround.ui.activity;

import android.os.Bundle;
import android.widget.Toast;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.db.profile.PaymentHelper;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.entity.GroupEntity;
import by.zenvelia.uaround.entity.purchases.UpGroupPurchase;
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity;
import by.zenvelia.uaround.utils.Enums;
import by.zenvelia.uaround.utils.ToastHelper;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class UpGroupActivity extends BaseActivity {

    @Inject
    protected ProfileHelper profileHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_up_group);

        findViewById(venom.turkey.R.id.anket_up).setOnClickListener(v -> {
            try {
                GroupEntity group = profileHelper.getMyGroup();
                // Checked first so that no payment is attempted for a group that has not been
                // created yet.
                if (group.getGroupType() == Enums.GROUP_TYPE.MINE_NOT_CREATED) {
                    Toast.makeText(UpGroupActivity.this, getString(R.string.you_have_no_group), Toast.LENGTH_LONG).show();
                } else {
                    profileHelper.makePayment(new UpGroupPurchase(group).getBody(), new PaymentHelper.PaymentMethodCallback() {
                        @Override
                        public void sussess() {
                            ToastHelper.show(R.string.up_group, UpGroupActivity.this);
                            finish();
                        }

                        @Override
                        public void error() {

                        }
                    });
                }
            } catch (Exception e) {
                // Unlike UpAnketActivity, which only prints exceptions, a failure while reading
                // the group or paying sends the user through relogin.
                relogin();
            }
        });
    }

}
