/*
 * The profile's about text is loaded on download and written back trimmed on save.
 */
package by.zenvelia.uaround.view.edit_profile;

import android.content.Context;
import android.util.AttributeSet;

import by.zenvelia.uaround.entity.Profile;

/**
 * The "about me" text of the profile. It may stay empty.
 */
public class ViewAbout extends ProfileEditText {

    public ViewAbout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onProfileDownloaded(Profile profile) {
        setText(profile.getAbout());
    }

    @Override
    public boolean isDataValid() {
        // Any text passes, so this field never makes ProfileConstructor.isDataValid false.
        return true;
    }

    @Override
    public void save(Profile profile) {
        profile.setAbout(value());
    }
}
