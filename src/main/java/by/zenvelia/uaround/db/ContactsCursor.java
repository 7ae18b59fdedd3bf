package by.zenvelia.uaround.db;

import android.database.Cursor;
import android.database.CursorWrapper;

import java.util.Arrays;

import by.zenvelia.uaround.entity.contacts.UAContact;

/**
 * A cursor over rows of the contacts table that reads the current row as a UAContact. The phones
 * column holds the phone numbers joined by commas.
 */
public class ContactsCursor extends CursorWrapper {

    public ContactsCursor(Cursor cursor) {
        super(cursor);
    }

    public UAContact getContact() {
        UAContact contact = new UAContact();
        contact.setName(getString(getColumnIndex(DBHelper.C_NAME)));
        String phones = getString(getColumnIndex(DBHelper.C_PHONES));
        if (phones != null && !phones.isEmpty()) {
            contact.setPhones(Arrays.asList(phones.split(",")));
        }
        contact.setObjectID(getString(getColumnIndex(DBHelper.USER_ID)));
        contact.setAvatar(getString(getColumnIndex(DBHelper.C_AVATAR_PHOTO)));
        return contact;
    }
}
