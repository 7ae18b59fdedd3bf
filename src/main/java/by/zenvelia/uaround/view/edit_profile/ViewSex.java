/*
 * Two radio buttons are built in code inside a horizontal RadioGroup. The checked id is both the
 * validity test and the checksum. A check change tells the listener, including the change made by
 * check() in onProfileDownloaded.
 */
package by.zenvelia.uaround.view.edit_profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import by.zenvelia.uaround.R;
import by.zenvelia.uaround.entity.Profile;
import by.zenvelia.uaround.interfaces.IProfileValidatable;

/**
 * The profile's sex, as the server counts it: 1 for a man, 0 for a woman.
 */
public class ViewSex extends RadioGroup implements IProfileValidatable {

    private final RadioButton male;
    private final RadioButton female;
    private ProfileConstructor.ChangeListener listener;

    public ViewSex(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        male = new RadioButton(context);
        // Fixed ids let check() and getCheckedRadioButtonId() find these buttons, even though the
        // layout does not declare them.
        male.setId(R.id.sex_male);
        male.setText(R.string.search_boy);
        female = new RadioButton(context);
        female.setId(R.id.sex_female);
        female.setText(R.string.search_girl);
        addView(male);
        addView(female);
        setOnCheckedChangeListener((group, checkedId) -> {
            if (listener != null) {
                listener.onChange();
            }
        });
    }

    @Override
    public void onProfileDownloaded(Profile profile) {
        // Any value other than 1 checks the female button.
        check(profile.getSex() == 1 ? R.id.sex_male : R.id.sex_female);
    }

    @Override
    public void setListener(ProfileConstructor.ChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isDataValid() {
        return getCheckedRadioButtonId() != NO_ID;
    }

    @Override
    public void save(Profile profile) {
        // While nothing is checked, the profile's sex is left as it was.
        if (isDataValid()) {
            profile.setSex(male.isChecked() ? 1 : 0);
        }
    }

    @Override
    public int getCheckSum() {
        // This returns NO_ID while nothing is checked, and otherwise the checked button's id, so
        // switching sex changes the checksum.
        return getCheckedRadioButtonId();
    }
}
