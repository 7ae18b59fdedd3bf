package by.zenvelia.uaround.view.edit_profile;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import by.zenvelia.uaround.entity.Profile;
import by.zenvelia.uaround.interfaces.IProfileValidatable;

/**
 * The "about me" text of the profile. It may stay empty.
 */
public class ViewAbout extends AppCompatEditText implements IProfileValidatable {

    private ProfileConstructor.ChangeListener listener;

    public ViewAbout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onChange();
                }
            }
        });
    }

    @Override
    public void onProfileDownloaded(Profile profile) {
        setText(profile.getAbout());
    }

    @Override
    public void setListener(ProfileConstructor.ChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isDataValid() {
        return true;
    }

    @Override
    public void save(Profile profile) {
        profile.setAbout(getText() == null ? "" : getText().toString().trim());
    }

    @Override
    public int getCheckSum() {
        return getText() == null ? 0 : getText().toString().trim().hashCode();
    }
}
