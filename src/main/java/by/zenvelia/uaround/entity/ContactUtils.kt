package by.zenvelia.uaround.entity

import android.Manifest
import android.app.Activity
import android.provider.ContactsContract

import by.zenvelia.uaround.UaroundApplication
import by.zenvelia.uaround.entity.contacts.UAContact
import by.zenvelia.uaround.interfaces.IOnPermission
import by.zenvelia.uaround.ui.activity.abstr.AndroidMarshPermissionActivity

/**
 * Asks for READ_CONTACTS (request code 3, after the disclosure dialog) and calls yes() once it is
 * granted, at once when it already is, or no() when it is refused.
 */
fun Activity.requestIfNeed(yes: () -> Unit, no: () -> Unit) {
    (this as AndroidMarshPermissionActivity).requestPermissionIfNeeded(
        arrayOf(Manifest.permission.READ_CONTACTS), 3, object : IOnPermission {
            override fun onAccess() {
                yes()
            }

            override fun onDenied() {
                no()
            }
        })
}

/**
 * The device's contacts that have a phone number: one per contact with its name, all its numbers
 * and its photo uri as the avatar, marked as phone contacts. A new list on each call.
 */
fun getContacts(): ArrayList<UAContact> {
    val contacts = LinkedHashMap<String, UAContact>()
    UaroundApplication.getInstance().contentResolver.query(
        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
        arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_URI
        ), null, null, null
    )?.use { cursor ->
        while (cursor.moveToNext()) {
            val contact = contacts.getOrPut(cursor.getString(0)) {
                UAContact(cursor.getString(1), cursor.getString(3), null).apply { setIsPhoneContact(true) }
            }
            contact.phones.add(cursor.getString(2))
        }
    }
    return ArrayList(contacts.values)
}
