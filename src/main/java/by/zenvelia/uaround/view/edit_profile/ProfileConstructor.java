package by.zenvelia.uaround.view.edit_profile;

import by.zenvelia.uaround.entity.Profile;
import by.zenvelia.uaround.interfaces.IProfileValidatable;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields of the profile edit screen taken together: each call goes to every field added, in
 * the order they were added.
 */
public class ProfileConstructor {

    /**
     * Hears that the user changed a field.
     */
    public interface ChangeListener {
        void onChange();
    }

    private final List<IProfileValidatable> fields = new ArrayList<>();

    public void add(IProfileValidatable field) {
        fields.add(field);
    }

    public void onProfileDownloaded(Profile profile) {
        for (IProfileValidatable field : fields) {
            field.onProfileDownloaded(profile);
        }
    }

    public void setListener(ChangeListener listener) {
        for (IProfileValidatable field : fields) {
            field.setListener(listener);
        }
    }

    /**
     * Valid only when every field is.
     */
    public boolean isDataValid() {
        for (IProfileValidatable field : fields) {
            if (!field.isDataValid()) {
                return false;
            }
        }
        return true;
    }

    public void save(Profile profile) {
        for (IProfileValidatable field : fields) {
            field.save(profile);
        }
    }

    /**
     * Changes when any field's checksum changes, so a differing value means an edit to save.
     */
    public int getCheckSum() {
        int sum = 1;
        for (IProfileValidatable field : fields) {
            sum = 31 * sum + field.getCheckSum();
        }
        return sum;
    }
}
