package by.zenvelia.uaround.ui.fragment

import by.zenvelia.uaround.ui.activity.MainActivity

/**
 * The photos step of registration: EditProfileFragment with a button that ends the registration
 * and opens the main screen in place of the registration screens.
 */
class RegistrationEditProfileFragment : EditProfileFragment() {

    override val isRegistration = true

    override fun onRegistrationDone() {
        val activity = activity ?: return
        MainActivity.startActivity(activity)
        activity.finishAffinity()
    }
}
