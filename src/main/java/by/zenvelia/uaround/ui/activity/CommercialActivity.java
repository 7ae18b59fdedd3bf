/*
 * Shows one fragment at a time in the fragment-host container. A fresh start opens
 * ReferralRegistration, and the public showFragment lets the hosted fragment swap itself out.
 * Fragments attached here get their members from the injected dispatching injector.
 */
package by.zenvelia.uaround.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity;
import by.zenvelia.uaround.ui.fragment.ReferralRegistration;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * The referral program on its own screen: the sign-up (ReferralRegistration) first, then, once it
 * succeeds, the referrals (ReferralFragment), which the sign-up shows through showFragment.
 */
public class CommercialActivity extends BaseActivity implements HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector;

    @Inject
    ProfileHelper profileHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        setSupportActionBar(findViewById(R.id.toolbar));
        setTitle(R.string.commercial_registration);

        // Skipped after recreation because the FragmentManager restores whichever fragment was
        // showing, which may already be the referrals list.
        if (savedInstanceState == null)
            showFragment(new ReferralRegistration());
    }

    public void showFragment(Fragment fragment) {
        // replace with no back stack entry drops the current fragment, so Back does not return to
        // the sign-up. commitAllowingStateLoss still switches screens when a fragment callback
        // arrives after onSaveInstanceState, but the change may then be lost on restore.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentDispatchingAndroidInjector;
    }
}
