package by.zenvelia.uaround.interfaces;

import by.zenvelia.uaround.entity.Profile;
import by.zenvelia.uaround.view.edit_profile.ProfileConstructor;

/**
 * A profile field on the edit screen: shows the profile's value, checks and saves the edited one,
 * and gives a checksum to tell whether it changed.
 */
public interface IProfileValidatable {
    void onProfileDownloaded(Profile profile);

    void setListener(ProfileConstructor.ChangeListener listener);

    boolean isDataValid();

    void save(Profile profile);

    int getCheckSum();
}
