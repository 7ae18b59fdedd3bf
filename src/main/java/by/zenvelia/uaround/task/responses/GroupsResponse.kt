package by.zenvelia.uaround.task.responses

import com.google.gson.JsonObject

/**
 * One page of groups, each as the server sent it, with "subscribed" set when the user follows it.
 */
class GroupsResponse : BaseResponse() {
    var groups: List<JsonObject>? = null
}
