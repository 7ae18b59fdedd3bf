/*
 * The TextWatcher is the only route from typing to the ProfileConstructor listener.
 * afterTextChanged also fires for setText, so a field filled by onProfileDownloaded after
 * setListener reports a change. Subclasses read the field only through value().
 */
package by.zenvelia.uaround.view.edit_profile;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import by.zenvelia.uaround.interfaces.IProfileValidatable;

/**
 * A text field of the profile form: each edit tells its listener, and its value is the trimmed
 * text, which also gives the checksum.
 */
public abstract class ProfileEditText extends AppCompatEditText implements IProfileValidatable {

    private ProfileConstructor.ChangeListener listener;

    public ProfileEditText(Context context, AttributeSet attrs) {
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
                // The listener stays null until setListener, so edits made before that are not
                // reported to anyone.
                if (listener != null) {
                    listener.onChange();
                }
            }
        });
    }

    protected String value() {
        // A null text counts as empty. Trimming means "  Ann " and "Ann" give the same value,
        // validity and checksum.
        return getText() == null ? "" : getText().toString().trim();
    }

    @Override
    public void setListener(ProfileConstructor.ChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCheckSum() {
        return value().hashCode();
    }
}
