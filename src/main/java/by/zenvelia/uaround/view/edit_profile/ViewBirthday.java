/*
 * The chosen date is held in birthDate and shown in the device's default date format. Every pick
 * and every download goes through show. Dates are cloned on the way in and out, so the form and
 * the Profile never share one Calendar object.
 */
package by.zenvelia.uaround.view.edit_profile;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import by.zenvelia.uaround.entity.Profile;
import by.zenvelia.uaround.interfaces.IProfileValidatable;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * The profile's birth date: a tap opens a date picker. Valid once a day before today is chosen.
 */
public class ViewBirthday extends AppCompatTextView implements IProfileValidatable {

    private Calendar birthDate;
    private ProfileConstructor.ChangeListener listener;

    public ViewBirthday(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            Calendar shown = birthDate != null ? birthDate : Calendar.getInstance();
            // The picker opens on the stored date, or on today when none is set. Its month is
            // zero-based, like Calendar's, so it passes straight through.
            new DatePickerDialog(getContext(), (picker, year, month, day) -> {
                Calendar picked = Calendar.getInstance();
                // clear() zeroes every field, so the picked date falls at 00:00:00.000. The
                // checksum then depends only on the day.
                picked.clear();
                picked.set(year, month, day);
                show(picked);
                if (listener != null) {
                    listener.onChange();
                }
            }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH)).show();
        });
    }

    private void show(Calendar date) {
        birthDate = date;
        setText(DateFormat.getDateInstance().format(date.getTime()));
    }

    @Override
    public void onProfileDownloaded(Profile profile) {
        // A birth date never picked comes as 0 (Jan 1, 1970): it is left unset, so not valid.
        if (profile.getBirthDate() != null && profile.getBirthDate().getTimeInMillis() != 0) {
            show((Calendar) profile.getBirthDate().clone());
        }
    }

    @Override
    public void setListener(ProfileConstructor.ChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isDataValid() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        // A null birthDate (never picked, or downloaded as 0) makes the whole form invalid.
        return birthDate != null && birthDate.before(today);
    }

    @Override
    public void save(Profile profile) {
        // When no date is chosen, the profile keeps the birth date it already had.
        if (birthDate != null) {
            profile.setBirthDate((Calendar) birthDate.clone());
        }
    }

    @Override
    public int getCheckSum() {
        // The checksum is 0 while unset, and otherwise the hash of the date's milliseconds.
        return birthDate == null ? 0 : Long.valueOf(birthDate.getTimeInMillis()).hashCode();
    }
}
