/*
 * Shows the ban-list screen under its title and supplies BaseActivity with a BlackListViewModel.
 */
package by.zenvelia.uaround.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity;
import by.zenvelia.uaround.wm.BaseViewModel;
import by.zenvelia.uaround.wm.BlackListViewModel;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * The blocked users' screen, with its BlackListViewModel; only the component names it.
 */
public class BlackListActivity extends BaseActivity {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so viewModelFactory is already set if
        // BaseActivity's onCreate calls initViewModel.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_titled_screen);
        setSupportActionBar(findViewById(R.id.toolbar));
        setTitle(R.string.title_black_list);
    }

    @Override
    protected BaseViewModel initViewModel() {
        // The ViewModel is scoped to this activity, so a recreated activity gets back the same
        // instance.
        return ViewModelProviders.of(this, viewModelFactory).get(BlackListViewModel.class);
    }
}
