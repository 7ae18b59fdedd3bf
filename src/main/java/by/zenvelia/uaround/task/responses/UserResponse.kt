package by.zenvelia.uaround.task.responses

import by.zenvelia.uaround.db.beans.User

/**
 * The users found, in users.data.
 */
class UserResponse : BaseResponse() {
    var users: Users? = null

    class Users {
        var data: List<User>? = null
    }
}
