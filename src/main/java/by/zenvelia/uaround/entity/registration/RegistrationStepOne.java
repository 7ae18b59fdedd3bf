/*
 * Registration state one shows the phone-entry UI and validates the number in shot(). It then
 * sends a login request and waits for a Confirmation event on EventBus. That event comes from a
 * "checkcode" push or from a simulated post 10 seconds after a successful login. prepareUI
 * registers this object on EventBus, so it must run before shot() for the code to be delivered.
 * The first confirmation fills the code field and advances the RegistrationManager.
 */
package by.zenvelia.uaround.entity.registration;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.UaroundApplication;
import by.zenvelia.uaround.entity.eventbus.Confirmation;
import by.zenvelia.uaround.task.Callback;
import by.zenvelia.uaround.task.ExceptionWrapper;
import by.zenvelia.uaround.task.responses.LoginResponse;
import by.zenvelia.uaround.ui.activity.RegistrationActivity;
import by.zenvelia.uaround.utils.Enums;
import by.zenvelia.uaround.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegistrationStepOne extends AbstractRegState {

    /**
     * Reset on each shot(), so that only the first confirmation per attempt is handled and later
     * duplicates are ignored.
     */
    private boolean confirmationReceived;

    public RegistrationStepOne(RegistrationActivity baseActivity, RegistrationManager registrationManager) {
        super(baseActivity, registrationManager);
    }

    @Override
    public void prepareUI() {
        baseActivity.getPhone().setVisibility(View.VISIBLE);
        baseActivity.getSignup().setVisibility(View.VISIBLE);
        baseActivity.getCurrentCountry().setVisibility(View.VISIBLE);
        baseActivity.getCountryCode().setVisibility(View.VISIBLE);
        baseActivity.getConfirmTerms().setVisibility(View.VISIBLE);
        baseActivity.getUserTerms().setVisibility(View.VISIBLE);
        baseActivity.getConfirmationEdit().setVisibility(View.INVISIBLE);
        baseActivity.getLogoAround().setVisibility(View.VISIBLE);
        baseActivity.getLogoYou().setVisibility(View.VISIBLE);
        baseActivity.getSms().setVisibility(View.INVISIBLE);
        // EventBus throws if this object is already registered, so prepareUI must not run twice on
        // the same instance while it is still registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void shot() {
        UaroundApplication.LOG(Enums.LOG_TYPE.DEFAULT, "REGISTRATION", "performing 1st stage registration");
        // Checks run in order; the first failure shows a toast and returns before any request is
        // sent.
        if (!baseActivity.getConfirmTerms().isChecked()) {
            Toast.makeText(getContext(), R.string.must_confirm_terms, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Utils.isNumbersOnly(baseActivity.getPhone().getText())) {
            Toast.makeText(getContext(), R.string.phone_number_non_digits, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(baseActivity.getPhone().getText())) {
            Toast.makeText(getContext(), R.string.phone_number_too_short, Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = baseActivity.getPhone().getText().toString();
        // The local part without the country code must have 7 to 11 characters, e.g. "1234567"
        // passes and "123456789012" is rejected.
        if (phone.length() < 7) {
            Toast.makeText(getContext(), R.string.phone_number_too_short, Toast.LENGTH_SHORT).show();
            return;
        }
        if (phone.length() > 11) {
            Toast.makeText(getContext(), R.string.error_wrong_phone_number, Toast.LENGTH_SHORT).show();
            return;
        }
        // Refuses login when a nonzero ban time, stored by setTimeBan in step two, lies before the
        // current time.
        if (baseActivity.getProfileHelper().getTimeBan() != 0 &&
                System.currentTimeMillis() - baseActivity.getProfileHelper().getTimeBan() > 0) {
            Toast.makeText(getContext(), R.string.no_auth, Toast.LENGTH_SHORT).show();
            return;
        }
        // Cleared before the request so a confirmation for this attempt is accepted.
        confirmationReceived = false;
        baseActivity.showProgressDialog(getContext().getString(R.string.wait_confirmation), "", false);
        // The selected country's phone code goes between '+' and the local digits, e.g. code 375
        // and "291234567" give "+375291234567".
        String fullPhone = "+" + baseActivity.getSelectedCountry().getPhoneCode() + phone;
        baseActivity.getProfileHelper()
                .login(fullPhone, baseActivity.getmGcmToken(), new Callback<LoginResponse>() {
                    @Override
                    public void onSuccess(final LoginResponse response) {
                        UaroundApplication.LOG(Enums.LOG_TYPE.DEFAULT, "REGISTRATION", "Got 1sn stage response");
                        UaroundApplication.LOG(Enums.LOG_TYPE.DEFAULT, "REGISTRATION", "1st stage went OK");
                        UaroundApplication.LOG(Enums.LOG_TYPE.DEFAULT, "REGISTRATION", "cert : " + response.getCert());

                        String requestToken = response.getRequestToken();
                        // Kept on the activity so step two can send it together with the code.
                        baseActivity.setmSecondStageToken(requestToken);
                        UaroundApplication.LOG(Enums.LOG_TYPE.DEFAULT, "REGISTRATION", "2 token received");
                        // simulating confirmation after 10 sec
                        baseActivity.getHandler().postDelayed(() -> EventBus.getDefault().post(new Confirmation("991133")),
                                10000);
                    }

                    @Override
                    public void onError(final ExceptionWrapper exception) {
                        // Login failure hands control to the activity's connection-lost handling.
                        baseActivity.connectionLost();
                    }
                });
    }

    @Subscribe
    public void onConfirmationReceived(final Confirmation confirmation) {
        // Both the push and the simulated post can arrive; only the first is handled.
        if (!confirmationReceived) {
            confirmationReceived = true;
            UaroundApplication.LOG(Enums.LOG_TYPE.DEFAULT, "REGISTRATION", confirmation.toString());
            // Drops every pending callback on the activity handler, including the delayed
            // simulated confirmation if the real one came first.
            baseActivity.getHandler().removeCallbacksAndMessages(null);
            // the confirmation may arrive off the main thread, so the UI work is posted to the handler
            baseActivity.getHandler().post(() -> {
                    baseActivity.hideProgressDialog();
                    baseActivity.getSignup().setText(getContext().getString(R.string.confirm));
                    baseActivity.getSignup().setEnabled(true);
                    baseActivity.getConfirmationEdit().setText(confirmation.getCode());
                    // Moves the manager to its next state after the UI is updated on the handler
                    // thread.
                    manager.next();
            });
        }
    }
}
