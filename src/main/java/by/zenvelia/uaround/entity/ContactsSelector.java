/*
 * Holds a static upgrade hook whose empty body leaves the given contact list untouched.
 */
package by.zenvelia.uaround.entity;

import android.content.Context;

import by.zenvelia.uaround.entity.contacts.UAContact;

import java.util.List;

public class ContactsSelector {

    public static void upgrade(Context context, List<UAContact> mPhoneContactsResponse) {
    }
}
