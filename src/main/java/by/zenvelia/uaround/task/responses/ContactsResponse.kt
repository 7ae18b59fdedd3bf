package by.zenvelia.uaround.task.responses

import by.zenvelia.uaround.db.beans.UAUser

/**
 * The app's users found among the phone book sent, each under its id.
 */
class ContactsResponse : BaseResponse() {
    var contacts: Map<String, UAUser>? = null
}
