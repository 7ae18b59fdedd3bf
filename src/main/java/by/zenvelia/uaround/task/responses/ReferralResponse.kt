/*
 * The reply of the referral endpoints.
 */
package by.zenvelia.uaround.task.responses

import by.zenvelia.uaround.entity.Referral
import by.zenvelia.uaround.utils.Constants

import com.google.gson.annotations.SerializedName

/**
 * The users a profile invited.
 */
class ReferralResponse : BaseResponse() {
    /**
     * The JSON key comes from Constants.JSON_REFERRALS, so changing that constant renames the
     * field that is read.
     */
    @SerializedName(Constants.JSON_REFERRALS)
    var listItems: List<Referral>? = null
}
