/*
 * Runs the phone sign-up screen: it binds its views, builds tappable terms and privacy links that
 * open web pages, asks Firebase for an instance-id token and shows a default country. The
 * step-by-step flow is handed to a RegistrationManager that is built with this activity: sign-up
 * clicks call its shot(), back presses call prev(), and a lost connection calls dropUI(). The
 * public getters expose the views, handler, chosen country, token and profile helper, and the
 * second-stage token is held here through its setter. The country picker reports back through
 * response(), which onCreate also calls once with the default country.
 */
package by.zenvelia.uaround.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import by.zenvelia.uaround.BuildConfig;
import by.zenvelia.uaround.R;
import by.zenvelia.uaround.UaroundApplication;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.entity.Country;
import by.zenvelia.uaround.entity.registration.RegistrationManager;
import by.zenvelia.uaround.interfaces.IAction;
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity;
import by.zenvelia.uaround.ui.adapter.RegistrationCountryAdapter;
import by.zenvelia.uaround.ui.dialog.CountryPickerDialog;
import by.zenvelia.uaround.utils.Enums;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Plays three roles at once: click listener for its own buttons, IAction<Country> callback for the
 * country picker, and completion listener for the instance-id task.
 */
public class RegistrationActivity extends BaseActivity implements View.OnClickListener, IAction<Country>, OnCompleteListener<InstanceIdResult> {

    /**
     * Filled by AndroidInjection.inject at the top of onCreate, so it is null before that call.
     */
    @Inject
    ProfileHelper profileHelper;

    private TextView logoYou;
    private TextView logoAround;
    private ImageView sms;
    private EditText phone;
    private Button signup;
    private TextView confirmationEdit;
    private TextView currentCountry;
    private CheckBox confirmTerms;
    private TextView countryCode;
    private TextView userTerms;
    private TextView policy;

    /**
     * Stays null only until the end of onCreate, where response() sets the default country; the
     * picker later receives it as the current choice.
     */
    private Country selectedCountry = null;
    /**
     * Bound to the main looper, so delayed retries run on the UI thread; onDestroy clears every
     * pending message on it.
     */
    private Handler mHandler;

    private RegistrationManager manager;
    /**
     * Null until a token request succeeds in onComplete.
     */
    private String mGcmToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so profileHelper is already set when the base class
        // starts.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        mHandler = new Handler(getMainLooper());

        logoYou = findViewById(R.id.logo_you);
        logoAround = findViewById(R.id.logo_around);
        sms = findViewById(R.id.sms);
        phone = findViewById(R.id.phone);
        signup = findViewById(R.id.signup);
        confirmationEdit = findViewById(R.id.confirmation);
        currentCountry = findViewById(R.id.current_country);
        confirmTerms = findViewById(R.id.confirm_terms);
        countryCode = findViewById(R.id.tv_country_code);
        userTerms = findViewById(R.id.tv_terms);
        policy = findViewById(R.id.all_r_r);

        // The build flag chooses between a fixed label with a custom link colour and a label built
        // from string resources; both links open the same terms page.
        if (BuildConfig.IS_POLITIC) {

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/en/terms-of-use/")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(RegistrationActivity.this, R.color.colorLdpr));
                    ds.setUnderlineText(true);
                }
            };
            String mainString = String.format("%s %s", "Я принимаю условия", "соглашения");
            SpannableString spannableString = new SpannableString(mainString);
            // The span runs from the found word to the end of the text; indexOf gives -1 when the
            // word is absent, and the > 0 test then leaves the label as plain text.
            int index = mainString.indexOf("соглашения");
            if (index > 0){
                spannableString.setSpan(clickableSpan, index, mainString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            userTerms.setText(spannableString);

        } else {

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/en/terms-of-use/")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                }
            };
            String mainString = String.format("%s %s", getString(R.string.i_have_read), getString(R.string.terms));
            SpannableString spannableString = new SpannableString(mainString);
            // Because of the "%s %s" format, the terms text is normally found just after the first
            // part and its space, e.g. a 12-character first part puts it at index 13, so the link
            // covers 13 to the end.
            int index = mainString.indexOf(getString(R.string.terms));
            if (index > 0){
                spannableString.setSpan(clickableSpan, index, mainString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            userTerms.setText(spannableString);
        }
            // LinkMovementMethod is what makes the ClickableSpan receive taps, and the transparent
            // highlight hides the press background.
            userTerms.setMovementMethod(LinkMovementMethod.getInstance());
            userTerms.setHighlightColor(Color.TRANSPARENT);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/en/privacy-policy/")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        // Only these builds get the privacy link; with the flag set, the policy view keeps the
        // text from its layout.
        if (!BuildConfig.IS_POLITIC) {
            String mainString = getString(R.string.rights);
            SpannableString ss = new SpannableString(mainString);
            // If "Privacy policy" is not in the rights string, or starts it at index 0, no span is
            // added and the text is shown without a link.
            int index = mainString.indexOf("Privacy policy");
            if (index > 0){
                ss.setSpan(clickableSpan, index, mainString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            policy.setText(ss);
            policy.setMovementMethod(LinkMovementMethod.getInstance());
            policy.setHighlightColor(Color.TRANSPARENT);
        }

        signup.setOnClickListener(this);
        currentCountry.setOnClickListener(this);

        // The token request starts before the manager exists, so its result can arrive at any
        // point after this.
        askGCM();

        manager = new RegistrationManager(this);
        setupHideKeyboardLogic(findViewById(R.id.main_container));
        response(RegistrationCountryAdapter.findDefaultCountry());
    }

    /**
     * When no default FirebaseApp exists, getInstance throws IllegalStateException and the app is
     * initialised from resources before the request. Any other exception is only printed, and then
     * no retry is scheduled.
     */
    private void askGCM() {
        try {
            try {
                FirebaseApp.getInstance();
            } catch (IllegalStateException e) {
                FirebaseApp.initializeApp(this, FirebaseOptions.fromResource(this));
            }
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the view tree recursively and gives each non-EditText view a listener that hides the
     * keyboard. The listener returns false, so the touch still reaches the view. Text fields are
     * skipped so that tapping them keeps the keyboard open. Any touch listener a view already had
     * is replaced.
     */
    public void setupHideKeyboardLogic(View view) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard();
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupHideKeyboardLogic(innerView);
            }
        }
    }

    public void hideSoftKeyboard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when some view has focus and that view is attached to a
        // window.
        if (getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.signup:
                manager.shot();
                break;

            case R.id.current_country:
                View countryBlock = findViewById(R.id.country_block);
                // The dialog is placed at the country block's x and y with the block's width and
                // twice its height, and it reports the chosen country back to response().
                new CountryPickerDialog(getContext(), selectedCountry, (int)countryBlock.getX(), (int)countryBlock.getY(), countryBlock.getWidth(), countryBlock.getHeight()*2, this).show();
                break;
        }
    }

    /**
     * Event-bus subscriber; the work is posted with runOnUiThread because the event may arrive on
     * another thread, and the manager's UI is reset after the progress dialog closes.
     */
    @Subscribe
    public void connectionLost() {
        runOnUiThread(() -> {
            hideProgressDialog();
            Toast.makeText(getContext(), getString(R.string.no_connection), Toast.LENGTH_LONG).show();
            manager.dropUI();
        });
    }

    /**
     * NEW_TASK with CLEAR_TASK removes the existing task, so this screen becomes the only activity
     * in it.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RegistrationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Back is handed to the manager's prev() and super is never called, so back never closes the
     * screen directly.
     */
    @Override
    public void onBackPressed() {
        manager.prev();
    }

    public String getmGcmToken() {
        return mGcmToken;
    }

    public Country getSelectedCountry() {
        return selectedCountry;
    }

    public String getmSecondStageToken() {
        return mSecondStageToken;
    }

    public void setmSecondStageToken(String mSecondStageToken) {
        this.mSecondStageToken = mSecondStageToken;
    }

    public TextView getCountryCode() {
        return countryCode;
    }

    public Handler getHandler() {
        return mHandler;
    }

    public TextView getUserTerms() {
        return userTerms;
    }

    public EditText getPhone() {
        return phone;
    }

    public Button getSignup() {
        return signup;
    }

    public TextView getConfirmationEdit() {
        return confirmationEdit;
    }

    public CheckBox getConfirmTerms() {
        return confirmTerms;
    }

    public TextView getLogoYou() {
        return logoYou;
    }

    public TextView getLogoAround() {
        return logoAround;
    }

    public ImageView getSms() {
        return sms;
    }

    public TextView getCurrentCountry() {
        return currentCountry;
    }

    public ProfileHelper getProfileHelper() {
        return profileHelper;
    }

    /**
     * Set only through setmSecondStageToken and null until then.
     */
    private String mSecondStageToken;
    @Override
    public void response(Country country) {
        selectedCountry = country;
        currentCountry.setText(selectedCountry.getCountryName());
        countryCode.setText("+ " + selectedCountry.getPhoneCode());
    }

    /**
     * On failure the token is requested again 5 s later, so mGcmToken stays null until a request
     * succeeds.
     */
    @Override
    public void onComplete(@NonNull Task<InstanceIdResult> task) {
        if (task.getException() == null) {
            mGcmToken = task.getResult().getToken();
            UaroundApplication.LOG(Enums.LOG_TYPE.DEFAULT, "uaround", "new token setted : " + task.getResult().getToken());
            // The progress dialog is closed on the UI thread because the completion callback may
            // run off it.
            runOnUiThread(this::hideProgressDialog);
        } else {
            mHandler.postDelayed(this::askGCM, 5000);
        }
    }

    @Override
    protected void onDestroy() {
        // A token request still waiting to be asked again is dropped with the screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
