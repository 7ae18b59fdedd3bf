package by.zenvelia.uaround.task.responses

import com.google.gson.JsonArray

/**
 * Google's geocoding answer for one place, its results as they came.
 */
class PlaceResponse : BaseResponse() {
    var results: JsonArray? = null
}
