/*
 * Hosts RegistrationEditProfileFragment in a titled screen with a toolbar. It also serves as the
 * injector for the fragments it holds.
 */
package by.zenvelia.uaround.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity;
import by.zenvelia.uaround.ui.fragment.RegistrationEditProfileFragment;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * The photos of the profile, the step after the profile form at registration
 * (RegistrationEditProfileFragment).
 */
public class ActivityEditPhotos extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * Gives the fragments hosted here their members through supportFragmentInjector.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Starts the screen with a bare intent that carries no extras.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ActivityEditPhotos.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate because fragments restored there ask this
        // activity's injector, and that field must already be set.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        // The layout must contain a toolbar view, and the title is set only after it becomes the
        // action bar.
        setSupportActionBar(findViewById(R.id.toolbar));
        setTitle(R.string.edit_photos);

        // This runs only on the first start. After recreation the fragment manager restores the
        // fragment itself, and replacing it here would build it a second time.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, new RegistrationEditProfileFragment())
                    .commit();
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentDispatchingAndroidInjector;
    }
}
