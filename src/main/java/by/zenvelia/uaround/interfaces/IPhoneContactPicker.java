package by.zenvelia.uaround.interfaces;

import by.zenvelia.uaround.entity.contacts.UAContact;

import java.util.List;

/**
 * Gets the phone's own contacts first, then those the server knows, or hears the sync failed.
 */
public interface IPhoneContactPicker {
    void onPhoneContacts(List<UAContact> contacts);

    void onServerContacts(List<UAContact> contacts);

    void onFailed();
}
