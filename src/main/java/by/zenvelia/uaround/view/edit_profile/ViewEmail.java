package by.zenvelia.uaround.view.edit_profile;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Patterns;

import androidx.appcompat.widget.AppCompatEditText;

import by.zenvelia.uaround.entity.Profile;
import by.zenvelia.uaround.interfaces.IProfileValidatable;

/**
 * The profile's e-mail field: may stay empty; when filled it must be an address.
 */
public class ViewEmail extends AppCompatEditText implements IProfileValidatable {

    private ProfileConstructor.ChangeListener listener;

    public ViewEmail(Context context, AttributeSet attrs) {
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

    private String value() {
        return getText() == null ? "" : getText().toString().trim();
    }

    @Override
    public void onProfileDownloaded(Profile profile) {
        setText(profile.getEmail());
    }

    @Override
    public void setListener(ProfileConstructor.ChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isDataValid() {
        return TextUtils.isEmpty(value()) || Patterns.EMAIL_ADDRESS.matcher(value()).matches();
    }

    @Override
    public void save(Profile profile) {
        profile.setEmail(value());
    }

    @Override
    public int getCheckSum() {
        return value().hashCode();
    }
}
