package by.zenvelia.uaround.entity.user_events

import android.content.Context

import by.zenvelia.uaround.db.DBHelper

/**
 * Starts a chat with another user, paid unless it is free. It is free once a real message
 * (anything but the "21" like sticker) has been exchanged with them, or when transactionID names
 * a payment already made: then free runs; otherwise pay runs. profileId is the user's own id,
 * whose message store is read.
 */
class PayedEventChat(profileId: String, context: Context, targetId: String, transactionID: String?,
        free: () -> Unit, pay: () -> Unit) {

    init {
        if (transactionID != null || DBHelper.getInstance(profileId).hasRealMessages(targetId)) free() else pay()
    }
}
