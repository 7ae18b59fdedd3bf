/*
 * The e-mail text is loaded from the profile and saved back trimmed. Validity is judged on that
 * trimmed value.
 */
package by.zenvelia.uaround.view.edit_profile;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Patterns;

import by.zenvelia.uaround.entity.Profile;

/**
 * The profile's e-mail field: may stay empty; when filled it must be an address.
 */
public class ViewEmail extends ProfileEditText {

    public ViewEmail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onProfileDownloaded(Profile profile) {
        setText(profile.getEmail());
    }

    @Override
    public boolean isDataValid() {
        return TextUtils.isEmpty(value()) || Patterns.EMAIL_ADDRESS.matcher(value()).matches();
    }

    @Override
    public void save(Profile profile) {
        profile.setEmail(value());
    }
}
