/*
 * Registration state two shows the code field and, in shot(), sends the entered code with the
 * token saved by step one. On success it requests the account to check full authorization. An
 * authorized account goes to MainActivity when the profile is ready and to profile creation
 * otherwise. Error codes 401, 403 and 801 record a ban and return to the splash screen, which
 * makes step one refuse later logins. Other errors go to connectionLost.
 */
package by.zenvelia.uaround.entity.registration;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import by.zenvelia.uaround.BuildConfig;
import by.zenvelia.uaround.R;
import by.zenvelia.uaround.UaroundApplication;
import by.zenvelia.uaround.flawor.VersionControllerKt;
import by.zenvelia.uaround.task.Callback;
import by.zenvelia.uaround.task.ExceptionWrapper;
import by.zenvelia.uaround.task.responses.BaseResponse;
import by.zenvelia.uaround.task.responses.ConfirmResponse;
import by.zenvelia.uaround.ui.activity.MainActivity;
import by.zenvelia.uaround.ui.activity.RegistrationActivity;
import by.zenvelia.uaround.ui.activity.SplashActivity;
import by.zenvelia.uaround.utils.Enums;

public class RegistrationStepTwo extends AbstractRegState {

    public RegistrationStepTwo(RegistrationActivity baseActivity, RegistrationManager registrationManager) {
        super(baseActivity, registrationManager);
    }

    @Override
    public void prepareUI() {
        baseActivity.getPhone().setVisibility(View.INVISIBLE);
        baseActivity.getSignup().setVisibility(View.VISIBLE);
        baseActivity.getCurrentCountry().setVisibility(View.INVISIBLE);
        baseActivity.getCountryCode().setVisibility(View.INVISIBLE);
        baseActivity.getConfirmTerms().setVisibility(View.INVISIBLE);
        baseActivity.getUserTerms().setVisibility(View.INVISIBLE);
        baseActivity.getConfirmationEdit().setVisibility(View.VISIBLE);
        baseActivity.getLogoAround().setVisibility(View.INVISIBLE);
        baseActivity.getLogoYou().setVisibility(View.INVISIBLE);
        // The SMS view is shown only in builds where IS_POLITIC is false.
        baseActivity.getSms().setVisibility(!BuildConfig.IS_POLITIC ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void shot() {
        UaroundApplication.LOG(Enums.LOG_TYPE.DEFAULT, "REGISTRATION", "performing second stage registration");
        // The dialog stays up until goNext or the ban branch hides it.
        baseActivity.showProgressDialog(false);
        baseActivity.getProfileHelper()
                .confirm(baseActivity.getConfirmationEdit().getText().toString(), baseActivity.getmSecondStageToken(), new Callback<ConfirmResponse>() {
                    @Override
                    public void onSuccess(ConfirmResponse response) {
                        UaroundApplication.LOG(Enums.LOG_TYPE.DEFAULT, "REGISTRATION", "2nd stage request got : " + response.getStatus());
                        UaroundApplication.LOG(Enums.LOG_TYPE.DEFAULT, "REGISTRATION", "Second stage registration OK");

                        String objectId = response.getObjectID();
                        UaroundApplication.LOG(Enums.LOG_TYPE.DEFAULT, "REGISTRATION", "objectId : " + objectId);
                        // checkFullAuth is asynchronous, so manager.next() runs at once without
                        // waiting for the account check.
                        checkFullAuth();
                        manager.next();
                    }

                    @Override
                    public void onError(final ExceptionWrapper exception) {
                        baseActivity.connectionLost();
                    }
                });
    }

    private void checkFullAuth() {
        baseActivity.getProfileHelper().getAccount(0, new Callback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                UaroundApplication.LOG(Enums.LOG_TYPE.DEFAULT, "uaround", "Got checkAuth response : " + response.toString());
                goNext();
            }

            @Override
            public void onError(ExceptionWrapper exception) {
                Log.d("okh", exception.toString());
                int code = exception.getCode();
                // These codes store a ban time; RegistrationStepOne then blocks new logins once
                // that time has passed.
                if (code == 401 || code == 403 || code == 801) {
                    // ban
                    baseActivity.getProfileHelper().setTimeBan();
                    baseActivity.hideProgressDialog();
                    Toast.makeText(baseActivity, baseActivity.getString(R.string.no_auth), Toast.LENGTH_LONG).show();
                    // Restarts from the splash screen after the ban is stored.
                    SplashActivity.startActivity(baseActivity);
                } else {
                    // Any other error code is handled as a lost connection.
                    baseActivity.connectionLost();
                }
            }
        });
    }

    private void goNext() {
        baseActivity.hideProgressDialog();
        // launch main activity if the user is ready, otherwise continue profile creation
        if (baseActivity.getProfileHelper().userReady()) {
            MainActivity.startActivity(getContext());
        } else {
            VersionControllerKt.onProfileCreated(getContext(), baseActivity.getSelectedCountry());
        }
    }
}
