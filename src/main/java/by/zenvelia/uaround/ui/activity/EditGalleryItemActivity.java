/*
 * Shows the titled-screen layout with its toolbar and the edit-gallery-item title, once injection
 * has set profileHelper.
 */
package by.zenvelia.uaround.ui.activity;

import android.os.Bundle;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * The screen of one gallery item; only the component names it.
 */
public class EditGalleryItemActivity extends BaseActivity {

    /**
     * Set by AndroidInjection.inject at the start of onCreate, through
     * EditGalleryItemActivity_MembersInjector.
     */
    @Inject
    ProfileHelper profileHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_titled_screen);
        setSupportActionBar(findViewById(R.id.toolbar));
        setTitle(R.string.title_edit_gallery_item);
    }
}
