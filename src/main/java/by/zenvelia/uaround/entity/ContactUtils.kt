package by.zenvelia.uaround.entity

import android.app.Activity

import by.zenvelia.uaround.entity.contacts.UAContact

/**
 * Runs yes() synchronously before returning.
 */
fun Activity.requestIfNeed(yes: () -> Unit, no: () -> Unit) {
    yes()
}

/**
 * Returns a new empty list on each call.
 */
fun getContacts(): ArrayList<UAContact> {
    return arrayListOf()
}
