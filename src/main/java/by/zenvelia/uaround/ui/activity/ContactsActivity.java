/*
 * Hosts FragmentContacts in the fragment-host layout. It gives the fragment Dagger injection
 * through supportFragmentInjector and a MainViewModel scoped to this activity. The fragment reads
 * whatever extras the caller put on this activity's intent.
 */
package by.zenvelia.uaround.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity;
import by.zenvelia.uaround.ui.fragment.FragmentContacts;
import by.zenvelia.uaround.wm.BaseViewModel;
import by.zenvelia.uaround.wm.MainViewModel;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * The phone-book contacts on their own screen. With the "getContact" extra a tap returns the
 * contact as the result instead of opening it (FragmentContacts reads the extras).
 */
public class ContactsActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * Handed out by supportFragmentInjector, so fragments attached here are injected from this
     * activity.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        setSupportActionBar(findViewById(R.id.toolbar));
        setTitle(R.string.menu_contacts);

        // On recreation the FragmentManager restores FragmentContacts with its own state, so the
        // fragment is added only on first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, new FragmentContacts())
                    .commit();
        }
    }

    /**
     * FragmentContacts uses this activity's MainViewModel.
     */
    @Override
    protected BaseViewModel initViewModel() {
        // Scoped to this activity by ViewModelProviders, so it survives rotation and the fragment
        // can share the same instance.
        return ViewModelProviders.of(this, viewModelFactory).get(MainViewModel.class);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentDispatchingAndroidInjector;
    }
}
