/*
 * Shows the clear screen's layout, makes its toolbar the action bar and sets a fixed title;
 * nothing is read from the intent.
 */
package by.zenvelia.uaround.ui.activity;

import android.os.Bundle;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity;

import dagger.android.AndroidInjection;

/**
 * The clearing screen; only the component names it, and injects nothing.
 */
public class ClearActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // dagger.android expects an activity to be injected before super.onCreate.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_titled_screen);
        setSupportActionBar(findViewById(R.id.toolbar));
        setTitle(R.string.title_clear);
    }
}
