package by.zenvelia.uaround.task.responses

import com.google.gson.JsonObject

/**
 * One group, as the server sent it.
 */
class GroupResponse : BaseResponse() {
    var group: JsonObject? = null
}
