package by.zenvelia.uaround.db;

import android.database.Cursor;
import android.database.CursorWrapper;

import by.zenvelia.uaround.entity.contacts.UAContact;

/**
 * A cursor over rows of the contacts table that reads the current row as a UAContact.
 */
public class ContactsCursor extends CursorWrapper {

    public ContactsCursor(Cursor cursor) {
        super(cursor);
    }

    public UAContact getContact() {
        UAContact contact = new UAContact();
        contact.setName(getString(getColumnIndex(DBHelper.C_NAME)));
        contact.setPhone(getString(getColumnIndex(DBHelper.C_PHONES)));
        contact.setObjectID(getString(getColumnIndex(DBHelper.USER_ID)));
        contact.setAvatar(getString(getColumnIndex(DBHelper.C_AVATAR_PHOTO)));
        return contact;
    }
}
