package by.zenvelia.uaround.view.edit_profile;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import by.zenvelia.uaround.entity.Profile;
import by.zenvelia.uaround.interfaces.IProfileValidatable;

/**
 * A name field: valid when it holds more than spaces. On the profile screen it edits the
 * profile's name.
 */
public class ViewName extends AppCompatEditText implements IProfileValidatable {

    private ProfileConstructor.ChangeListener listener;

    public ViewName(Context context, AttributeSet attrs) {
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
        setText(profile.getName());
    }

    @Override
    public void setListener(ProfileConstructor.ChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isDataValid() {
        return getText() != null && !TextUtils.isEmpty(getText().toString().trim());
    }

    @Override
    public void save(Profile profile) {
        profile.setName(getText() == null ? "" : getText().toString().trim());
    }

    @Override
    public int getCheckSum() {
        return getText() == null ? 0 : getText().toString().trim().hashCode();
    }
}
