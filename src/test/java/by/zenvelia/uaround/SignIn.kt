package by.zenvelia.uaround

import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.Profile

/**
 * Signs in as a login does: a session token and the user's profile, set in the running app's own
 * (injected) ProfileHelper, which it returns.
 */
fun signIn(): ProfileHelper = UaroundApplication.getInstance().profileHelper.apply {
    setSessionToken("tok")
    setProfile(Profile().apply { objectID = "me"; name = "Me" })
}
