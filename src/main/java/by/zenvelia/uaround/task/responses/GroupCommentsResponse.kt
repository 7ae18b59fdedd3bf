package by.zenvelia.uaround.task.responses

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

import org.json.JSONObject

/**
 * One page of a group's messages, each in the socket's message JSON that GroupMessageUAround
 * reads.
 */
class GroupCommentsResponse : BaseResponse() {
    @SerializedName("comments")
    private var items: JsonArray? = null

    val comments: List<JSONObject>?
        get() = items?.map { JSONObject(it.toString()) }
}
