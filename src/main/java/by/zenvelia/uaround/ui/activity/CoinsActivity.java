/*
 * Hosts FragmentCoins in the shared fragment-host layout and gives it two things from Dagger: a
 * per-fragment injector through supportFragmentInjector and a MainViewModel built by the injected
 * factory. The static startActivity opens the screen from any Context. The fragment is added only
 * on a fresh start.
 */
package by.zenvelia.uaround.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity;
import by.zenvelia.uaround.ui.fragment.FragmentCoins;
import by.zenvelia.uaround.wm.BaseViewModel;
import by.zenvelia.uaround.wm.MainViewModel;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * The coins screen on its own, for the places that find too few coins.
 */
public class CoinsActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * Returned by supportFragmentInjector, so FragmentCoins, once attached to this activity, can
     * be injected from it.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, CoinsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        setSupportActionBar(findViewById(R.id.toolbar));
        setTitle(R.string.menu_coins);

        // After a configuration change or process restore, the FragmentManager has already
        // restored the fragment; replacing it again would swap in a fresh FragmentCoins and lose
        // the restored one's state.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, new FragmentCoins())
                    .commit();
        }
    }

    /**
     * FragmentCoins uses this activity's MainViewModel.
     */
    @Override
    protected BaseViewModel initViewModel() {
        // ViewModelProviders scopes the instance to this activity, so it survives rotation and
        // anything asking this activity for MainViewModel gets the same object.
        return ViewModelProviders.of(this, viewModelFactory).get(MainViewModel.class);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentDispatchingAndroidInjector;
    }
}
