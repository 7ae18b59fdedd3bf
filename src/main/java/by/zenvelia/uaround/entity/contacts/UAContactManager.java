/*
 * Loads contacts in three stages. Device contacts are read on a new thread and reported to the
 * listener. They are then sent encrypted to the server, and the users the server returns are
 * upserted into the per-profile database. Finally the listener gets the whole stored contact list.
 * getContactsFromServer must start the sequence because it creates the Handler through which every
 * listener callback is posted. All callbacks of IPhoneContactPicker therefore run on the thread
 * that started the request.
 */
package by.zenvelia.uaround.entity.contacts;

import android.content.Context;
import android.os.Handler;

import by.zenvelia.uaround.db.DBHelper;
import by.zenvelia.uaround.db.beans.DataKt;
import by.zenvelia.uaround.db.beans.UAUser;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.entity.ContactsSelector;
import by.zenvelia.uaround.entity.WebImage;
import by.zenvelia.uaround.interfaces.IContactPicker;
import by.zenvelia.uaround.interfaces.IPhoneContactPicker;
import by.zenvelia.uaround.task.Callback;
import by.zenvelia.uaround.task.ExceptionWrapper;
import by.zenvelia.uaround.task.responses.ContactsResponse;
import by.zenvelia.uaround.utils.EncryptionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class UAContactManager {

    /**
     * Shared by every callback in this class; it is reassigned on each getContactsFromServer call.
     */
    private Handler handler;

    public void getContactsFromServer(ProfileHelper profileHelper, final Context context, final IPhoneContactPicker iContactPicker) {
        // The no-argument Handler binds to the calling thread's Looper, so the caller must be on a
        // thread that has one, such as the main thread.
        handler = new Handler();
        sendLocalProfiles(profileHelper, context, iContactPicker);
    }

    private void sendLocalProfiles(final ProfileHelper profileHelper, final Context context, final IPhoneContactPicker iContactPicker) {
        readPhoneContacts(context, new IContactPicker() {
            @Override
            public void onContactsPicked(final List<UAContact> phoneContacts) {
                // With no device contacts the server round trip is skipped, and the empty list is
                // reported as the final server result so the listener still finishes.
                if (phoneContacts.isEmpty()) {
                    handler.post(() -> iContactPicker.onServerContacts(phoneContacts));
                    return;
                }
                // Device contacts are shown right away, before the server answers.
                handler.post(() -> iContactPicker.onPhoneContacts(phoneContacts));
                try {
                    JSONObject message = new JSONObject();
                    JSONObject contacts = new JSONObject();
                    // Builds {"phones": {"<normalized phone>": {"name": ...}}}; contacts whose
                    // numbers normalize to the same key overwrite each other, and the last one
                    // wins.
                    for (UAContact contact: phoneContacts) {
                        JSONObject jsonContact = new JSONObject();
                        jsonContact.put("name", contact.getName());
                        // Keeps only letters, digits and '+', e.g. "+375 (29) 123-45-67" becomes
                        // "+375291234567".
                        String phone = contact.getPhone().replaceAll("[^a-zA-Z0-9+]+", "");
                        contacts.put(phone, jsonContact);
                    }
                    message.put("phones", contacts);
                    // The JSON text is encrypted with the profile's data and sent as a text/plain
                    // body.
                    EncryptionUtils request = new EncryptionUtils(message.toString(), profileHelper);
                    RequestBody result = RequestBody.create(MediaType.parse("text/plain"), request.getResult());
                    profileHelper.getContacts(result, new Callback<ContactsResponse>() {
                        @Override
                        public void onSuccess(ContactsResponse response) {
                            // A response without a contacts map is reported as a failure.
                            if (response.getContacts() != null) {
                                for (String phone: response.getContacts().keySet()) {
                                    UAUser uaUser = response.getContacts().get(phone);
                                    WebImage ava;
                                    // When the user or avatar is missing, an empty WebImage
                                    // supplies the URL instead.
                                    if (uaUser.getUser() != null && uaUser.getUser().getAvatar() != null) {
                                        ava = DataKt.toWebImage(uaUser.getUser().getAvatar());
                                    } else {
                                        ava = new WebImage();
                                    }
                                    String name = uaUser.getName();
                                    UAContact contact = new UAContact(name, ava.getUrl(), phone);
                                    // Local phones are matched by name, not by number. If several
                                    // device contacts share the name, the last match's phones are
                                    // kept. With no match the contact keeps only the server phone.
                                    for (UAContact localContact: phoneContacts) {
                                        if (localContact.getName().equals(name)) {
                                            contact.setPhones(localContact.getPhones());
                                        }
                                    }
                                    try {
                                        // Upsert keyed by the server phone string: update if a row
                                        // exists, otherwise create.
                                        if (DBHelper.getInstance(profileHelper.getCurrentProfileId()).getContactByID(phone) != null) {
                                            DBHelper.getInstance(profileHelper.getCurrentProfileId()).updateContact(contact, profileHelper);
                                        } else {
                                            DBHelper.getInstance(profileHelper.getCurrentProfileId()).createContact(contact, profileHelper);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                handler.post(() -> {
                                    try {
                                        // Reports every stored contact for the profile, not only
                                        // those in this response.
                                        iContactPicker.onServerContacts(DBHelper.getInstance(profileHelper.getCurrentProfileId()).getAllUAContacts());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        iContactPicker.onFailed();
                                    }
                                });
                            } else {
                                handler.post(iContactPicker::onFailed);
                            }
                        }

                        @Override
                        public void onError(ExceptionWrapper exception) {
                            handler.post(iContactPicker::onFailed);
                        }
                    });
                } catch (Exception e) {
                    handler.post(iContactPicker::onFailed);
                }
            }

            @Override
            public void onContactsFailedToLoad() {

            }
        });
    }

    private void readPhoneContacts(final Context context, final IContactPicker iContactPicker) {
        // One new thread per call; the JSON building and the network request are also started from
        // this thread.
        new Thread(() -> {
            List<UAContact> phoneContactsResponse = new ArrayList<>();
            // The list is filled in place by ContactsSelector.upgrade before it is handed on.
            ContactsSelector.upgrade(context, phoneContactsResponse);
            iContactPicker.onContactsPicked(phoneContactsResponse);
        }).start();
    }
}
