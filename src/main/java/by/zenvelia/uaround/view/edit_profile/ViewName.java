package by.zenvelia.uaround.view.edit_profile;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import by.zenvelia.uaround.entity.Profile;

/**
 * A name field: valid when it holds more than spaces. On the profile screen it edits the
 * profile's name.
 */
public class ViewName extends ProfileEditText {

    public ViewName(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onProfileDownloaded(Profile profile) {
        setText(profile.getName());
    }

    @Override
    public boolean isDataValid() {
        return !TextUtils.isEmpty(value());
    }

    @Override
    public void save(Profile profile) {
        profile.setName(value());
    }
}
