package by.zenvelia.uaround.task.responses

import by.zenvelia.uaround.db.beans.GoogleCity

import com.google.gson.annotations.SerializedName

/**
 * Google's place autocomplete answer: its predictions are the cities offered.
 */
class CityResponse : BaseResponse() {
    @SerializedName("predictions")
    var list: List<GoogleCity>? = null
}
