/*
 * Hosts one screen at a time in R.id.container, and showMenuItem is the single dispatch both for
 * the options menu and for the first creation, when VersionController's default item is clamped
 * into FRAGMENT_ITEMS. Injection runs before super.onCreate so the fields exist when fragments are
 * restored. A subscription to the balance observer writes the toolbar subtitle on the main thread
 * from onCreate until onDestroy disposes it. Fragments get their members through
 * supportFragmentInjector, and the menu items for search, profile editing and about start other
 * activities without touching the container.
 */
package by.zenvelia.uaround.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.db.profile.EmptyProfileException;
import by.zenvelia.uaround.flawor.VersionControllerKt;
import by.zenvelia.uaround.observer.Observers;
import by.zenvelia.uaround.ui.activity.abstr.AbstractMainActivity;
import by.zenvelia.uaround.ui.fragment.ChatFragment;
import by.zenvelia.uaround.ui.fragment.FragmentCoins;
import by.zenvelia.uaround.ui.fragment.FragmentContacts;
import by.zenvelia.uaround.ui.fragment.ReferralFragment;
import by.zenvelia.uaround.ui.fragment.ReferralRegistration;
import by.zenvelia.uaround.ui.fragment.RelationshipFragment;
import by.zenvelia.uaround.ui.fragment.SettingsFragment;
import by.zenvelia.uaround.ui.fragment.WhoNearFragment;
import by.zenvelia.uaround.ui.fragment.group.GroupFragment;
import by.zenvelia.uaround.utils.SharedPreference;
import by.zenvelia.uaround.wm.BaseViewModel;
import by.zenvelia.uaround.wm.MainViewModel;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * The main screen: chats, contacts, groups, coins, the referral program, the people near, the
 * people list and the settings, one at a time, chosen from the menu, which also opens the search
 * setup, the profile editor and the about screen. The toolbar's subtitle shows the coin balance.
 */
public class MainActivity extends AbstractMainActivity implements HasSupportFragmentInjector {

    /**
     * The menu items that show a fragment here, in the order VersionController's default item
     * counts them.
     */
    private static final int[] FRAGMENT_ITEMS = {
            R.id.menu_contacts, R.id.menu_groups, R.id.menu_coins, R.id.menu_referral};

    /**
     * Set by AndroidInjection.inject in onCreate and handed out by supportFragmentInjector, so
     * each fragment shown here is injected from it.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector;

    /**
     * Set by AndroidInjection.inject, and read by initViewModel to build the MainViewModel.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Holds the balance subscription from onCreate so onDestroy can end it; while it lives, its
     * lambda keeps references to the toolbar and this activity.
     */
    private Disposable balance;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // Splash and registration start it from outside the task they end.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fragments inject themselves from fragmentDispatchingAndroidInjector, so it is set
        // before super.onCreate restores them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // observeOn moves each balance value to the main thread, because setSubtitle touches a
        // view; the value fills the placeholder of R.string.main_balance.
        balance = Observers.Companion.getObserverBalance().observeOn(AndroidSchedulers.mainThread())
                .subscribe(coins -> toolbar.setSubtitle(getString(R.string.main_balance, coins)));

        // On recreation the fragment manager restores the fragment that was shown, so only a fresh
        // start picks the default; otherwise it would replace the restored one.
        if (savedInstanceState == null) {
            int item = VersionControllerKt.getMenuDefaultItem(SharedPreference.getInstance());
            // The index is clamped into the array: an item of 7 gives min(7, 3) = 3, which is
            // menu_referral, and -2 gives max(0, -2) = 0, which is menu_contacts.
            showMenuItem(FRAGMENT_ITEMS[Math.max(0, Math.min(item, FRAGMENT_ITEMS.length - 1))]);
        }
    }

    @Override
    protected void onDestroy() {
        // Ends the subscription before the views go away, so no later balance update reaches a
        // destroyed toolbar.
        balance.dispose();
        super.onDestroy();
    }

    /**
     * FragmentCoins and FragmentContacts share this activity's MainViewModel, so their requests
     * show the progress and errors here.
     */
    @Override
    protected BaseViewModel initViewModel() {
        // The ViewModel is keyed to this activity, so repeated calls and fragments asking with
        // this activity get the same instance until the activity finishes.
        return ViewModelProviders.of(this, viewModelFactory).get(MainViewModel.class);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentDispatchingAndroidInjector;
    }

    public void setToolbarText(@StringRes int text) {
        setTitle(text);
    }

    public void showFragment(Fragment fragment) {
        // replace drops whatever fragment sits in the container; commitAllowingStateLoss lets the
        // change run even after the state is saved, but then a later restore can lose it.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids that showMenuItem does not handle, such as the home button, go on to the superclass.
        return showMenuItem(item.getItemId()) || super.onOptionsItemSelected(item);
    }

    /**
     * Returns true for every id it handles, whether it swaps the fragment or starts an activity,
     * and false otherwise; each fragment case sets the title before showing the fragment.
     */
    private boolean showMenuItem(int itemId) {
        switch (itemId) {
            case R.id.menu_chats:
                setToolbarText(R.string.menu_chats);
                showFragment(new ChatFragment());
                return true;
            case R.id.menu_contacts:
                setToolbarText(R.string.menu_contacts);
                showFragment(new FragmentContacts());
                return true;
            case R.id.menu_groups:
                setToolbarText(R.string.menu_groups);
                showFragment(new GroupFragment());
                return true;
            case R.id.menu_coins:
                setToolbarText(R.string.menu_coins);
                showFragment(new FragmentCoins());
                return true;
            case R.id.menu_referral:
                // ReferralRegistration sets its own title; a user who joined sees the referrals.
                try {
                    // getCurrentProfileId can throw EmptyProfileException; the catch then sends
                    // the user to relogin, nothing is shown, and the item still counts as handled.
                    showFragment(SharedPreference.getInstance().isRegisteredReferral()
                            ? ReferralFragment.getFragment(profileHelper.getCurrentProfileId())
                            : new ReferralRegistration());
                } catch (EmptyProfileException e) {
                    relogin();
                }
                return true;
            case R.id.menu_near:
                setToolbarText(R.string.menu_near);
                showFragment(new WhoNearFragment());
                return true;
            case R.id.menu_people:
                setToolbarText(R.string.menu_people);
                showFragment(new RelationshipFragment());
                return true;
            case R.id.menu_settings:
                setToolbarText(R.string.menu_settings);
                showFragment(new SettingsFragment());
                return true;
            case R.id.menu_search:
                // The three remaining items open another screen and leave the title and the
                // current fragment unchanged.
                startActivity(new Intent(this, SearchSetupActivity.class));
                return true;
            case R.id.menu_edit_profile:
                EditProfileActivity.Companion.startActivity(this);
                return true;
            case R.id.menu_about:
                SettingsAboutActivity.startActivity(this);
                return true;
        }
        return false;
    }
}
