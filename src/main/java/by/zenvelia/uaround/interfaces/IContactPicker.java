package by.zenvelia.uaround.interfaces;

import by.zenvelia.uaround.entity.contacts.UAContact;

import java.util.List;

/**
 * Gets the contacts read, or hears that they could not be read.
 */
public interface IContactPicker {
    void onContactsPicked(List<UAContact> contacts);

    void onContactsFailedToLoad();
}
