package by.zenvelia.uaround.db

import android.content.ContentValues

import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.contacts.UAContact

/**
 * The contacts row of contact, owned by the current profile; its phone numbers are joined by
 * commas. Throws EmptyProfileException when no profile is loaded.
 */
fun getContentValues(contact: UAContact, profileHelper: ProfileHelper): ContentValues =
        getContentValues(contact, profileHelper.getCurrentProfileId())

fun getContentValues(contact: UAContact, ownerProfileID: String): ContentValues = ContentValues().apply {
    put(DBHelper.CONNECTED_ACC_ID, ownerProfileID)
    put(DBHelper.C_NAME, contact.name)
    put(DBHelper.C_PHONES, contact.phones.joinToString(","))
    put(DBHelper.USER_ID, contact.objectID)
    put(DBHelper.C_AVATAR_PHOTO, contact.avatar)
}
