/*
 * Shows a referral sign-up screen with two controls: a terms line that opens the offer page in a
 * browser, and a sign-up button that sends an invitation-acceptance request for the current
 * profile once the terms box is ticked. On success it stores a local flag and replaces itself with
 * the referral screen in whichever supported activity hosts it. Failures show as toasts. Dagger
 * fills the profile helper in onCreate, and onCreateView keeps the checkbox in a field so onClick
 * can read it later.
 */
package by.zenvelia.uaround.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.task.Callback;
import by.zenvelia.uaround.task.ExceptionWrapper;
import by.zenvelia.uaround.task.requests.ReferralRequest;
import by.zenvelia.uaround.task.responses.BaseResponse;
import by.zenvelia.uaround.ui.activity.CommercialActivity;
import by.zenvelia.uaround.ui.activity.MainActivity;
import by.zenvelia.uaround.utils.SharedPreference;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import static by.zenvelia.uaround.utils.Constants.URL_URL_REF_ENG;

public class ReferralRegistration extends Fragment implements View.OnClickListener {

    /**
     * Set by Dagger in onCreate and null before that. It supplies both the network call and the
     * current profile id.
     */
    @Inject
    ProfileHelper profileHelper;

    /**
     * Assigned in onCreateView so the sign-up click can read its state; it is null until the view
     * exists.
     */
    private CheckBox checkBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injecting before super.onCreate makes profileHelper available from the earliest
        // lifecycle callbacks onward.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commercial_registration, container, false);
        // Only a MainActivity host gets its toolbar title changed; any other host keeps its own
        // title.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setToolbarText(R.string.commercial_registration);
        } else if (getActivity() instanceof CommercialActivity) {

        }
        checkBox = view.findViewById(R.id.confirm_terms);
        TextView tvTerms = view.findViewById(R.id.tv_terms);
        Button signup = view.findViewById(R.id.signup);

        tvTerms.setOnClickListener(this);
        // Html.fromHtml joins the two string resources into one styled text with the second part
        // as a link. Taps are handled by this fragment's onClick, because the text view itself is
        // registered as the click listener.
        tvTerms.setText(Html.fromHtml(this.getString(R.string.ref_licence_part1) + "<a href='" + URL_URL_REF_ENG + "'> " + this.getString(R.string.ref_licence_part2) + "</a>"));
        tvTerms.setClickable(true);
        signup.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_terms:
                try {
                    // The country part of the configuration locale chooses the branch below. An
                    // empty or unlisted country falls to the default branch.
                    String locale = getResources().getConfiguration().locale.getCountry();
                    String url;
                    switch (locale) {
                        case "RU":
                            url = URL_URL_REF_ENG;
                            break;
                        case "UA":
                            url = URL_URL_REF_ENG;
                            break;
                        case "BY":
                            url = URL_URL_REF_ENG;
                            break;
                        default:
                            url = URL_URL_REF_ENG;
                            break;
                    }

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    // With no app able to handle ACTION_VIEW, startActivity throws and the catch
                    // shows the install-a-browser toast instead.
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this.getContext(), this.getString(R.string.please_install_browser), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.signup:
                // An unticked box stops here with a toast, and no request is sent.
                if (checkBox.isChecked()) {
                    try {
                        // The request carries only the current profile id, with its other two
                        // fields null. The outcome arrives later through the callback, not as a
                        // return value.
                        profileHelper.acceptInvitation(new ReferralRequest(profileHelper.getCurrentProfileId(), null, null), new Callback<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                try {
                                    // The flag is saved before navigating, so it persists even
                                    // when the host matches neither activity type and no screen
                                    // switch happens.
                                    SharedPreference.getInstance().setRegisteredReferral(true);

                                    // getActivity() returns null once the fragment is detached, so
                                    // a response arriving after that matches neither branch and
                                    // only the flag is saved.
                                    if (getActivity() instanceof MainActivity) {
                                        ((MainActivity) getActivity()).showFragment(ReferralFragment.getFragment(profileHelper.getCurrentProfileId()));
                                    } else if (getActivity() instanceof CommercialActivity) {
                                        ((CommercialActivity) getActivity()).showFragment(ReferralFragment.getFragment(profileHelper.getCurrentProfileId()));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ExceptionWrapper exception) {
                                // Every request failure shows the same message; the wrapped
                                // exception is not shown to the user.
                                Toast.makeText(getContext(), R.string.referral_accept_failed, Toast.LENGTH_LONG).show();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(this.getContext(), this.getString(R.string.must_confirm_terms), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
