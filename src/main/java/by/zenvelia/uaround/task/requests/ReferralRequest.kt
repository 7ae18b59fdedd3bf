package by.zenvelia.uaround.task.requests

/**
 * Accepts the referral offer for profileId; referrerId and offer may be left out.
 */
class ReferralRequest(val profileId: String, val referrerId: String?, val offer: String?)
