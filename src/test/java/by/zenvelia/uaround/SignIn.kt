package by.zenvelia.uaround

import by.zenvelia.uaround.db.prefs.AppPrefHelper
import by.zenvelia.uaround.db.profile.AppProfileHelper
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.Profile
import by.zenvelia.uaround.services.WssManager
import by.zenvelia.uaround.task.AppNetHelper
import by.zenvelia.uaround.task.requests.AccountRequest
import by.zenvelia.uaround.task.responses.BaseResponse
import by.zenvelia.uaround.task.responses.ConfirmResponse
import by.zenvelia.uaround.task.responses.LoginResponse
import com.google.gson.Gson
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

/**
 * Signs in as a login does: a session token and the user's profile, set in the running app's own
 * (injected) ProfileHelper, which it returns.
 */
fun signIn(): ProfileHelper = UaroundApplication.getInstance().profileHelper.apply {
    setSessionToken("tok")
    setProfile(Profile().apply { objectID = "me"; name = "Me" })
}

/** Signs helper in on the stand-in server by phone and SMS code, and loads its account. */
fun signIn(helper: ProfileHelper, phone: String): ProfileHelper {
    val login = await<LoginResponse> { helper.login(phone, "", it) }
    await<ConfirmResponse> { helper.confirm(System.getProperty("standin.smsCode", "991133"), login.requestToken, it) }
    await<BaseResponse> { helper.getAccount(1, it) }
    return helper
}

/** The running app's own ProfileHelper signed in on the stand-in server, its socket opened afresh for this user. */
fun signInApp(phone: String): ProfileHelper {
    val helper = signIn(UaroundApplication.getInstance().profileHelper, phone)
    closeAppSocket()
    WssManager.init(helper)
    return helper
}

/**
 * The socket belongs to one user at a time in this process: closes the one an earlier test or app
 * made and waits until its close has run, so that it reports no state into the next user's screens.
 */
fun closeAppSocket() {
    val instance = WssManager::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (instance.get(null) as WssManager?)?.let { old ->
        old.closeConnection("next test")
        (WssManager::class.java.getDeclaredField("socketThread").apply { isAccessible = true }.get(old) as ExecutorService)
                .apply { shutdown() }.awaitTermination(30, TimeUnit.SECONDS)
    }
    instance.set(null, null)
}

/** Another device's account: its own preferences and ProfileHelper, signed in on the stand-in server. */
fun otherAccount(name: String, phone: String): AppProfileHelper {
    val app = UaroundApplication.getInstance()
    val gson = Gson()
    return signIn(AppProfileHelper(app, AppPrefHelper(app, "pref$name", gson), AppNetHelper(gson, AppPrefHelper(app, "pref$name", gson)), gson), phone) as AppProfileHelper
}

/** A ready account (name, e-mail, avatar) on the stand-in server, as another device signed in. */
fun readyAccount(name: String, phone: String): AppProfileHelper {
    val app = UaroundApplication.getInstance()
    val helper = otherAccount(name, phone)
    val gson = Gson()
    val net = AppNetHelper(gson, AppPrefHelper(app, "pref$name", gson))
    net.editAccount(AccountRequest(name, 0, 0, "$name@example.com", "", "", null, null, null, null)).blockingFirst()
    net.postPhotoAvatar(File(app.cacheDir, "$name.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }) {}.blockingLast()
    await<BaseResponse> { helper.getAccount(1, it) }
    return helper
}
