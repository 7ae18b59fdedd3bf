/*
 * Binds each settings control to ProfileHelper. The searchable switch first asks the server and
 * stores the value locally only on success, while the seen switch is stored locally only. Sign-out
 * asks the server and then, whatever the answer, clears the user and restarts at the splash
 * screen.
 */
package by.zenvelia.uaround.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast

import androidx.fragment.app.Fragment

import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.task.Callback
import by.zenvelia.uaround.task.ExceptionWrapper
import by.zenvelia.uaround.task.responses.BaseResponse
import by.zenvelia.uaround.ui.activity.CryptoPasswordActivity
import by.zenvelia.uaround.ui.activity.SplashActivity
import by.zenvelia.uaround.utils.Constants

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * The account's switches: found in the people search (kept on the server, so the switch goes back
 * when the request fails), read receipts (kept on the device), the app lock's password, and signing
 * out.
 */
class SettingsFragment : Fragment() {

    @Inject
    lateinit var profileHelper: ProfileHelper

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val searchable = view.findViewById<CompoundButton>(R.id.settings_searchable)
        // Both switches start from the stored local values, not from a server read.
        searchable.isChecked = profileHelper.isSearchableInLocal
        // Declared before it is assigned so the listener can refer to itself when re-attaching
        // after a failed request.
        lateinit var onSearchable: CompoundButton.OnCheckedChangeListener
        onSearchable = CompoundButton.OnCheckedChangeListener { button, checked ->
            profileHelper.setSearchable(checked, object : Callback<BaseResponse> {
                override fun onSuccess(result: BaseResponse) {
                    // The local copy changes only after the server accepted the new value.
                    profileHelper.setSearchableInLocal(checked)
                }

                override fun onError(throwable: ExceptionWrapper) {
                    // The listener is removed while the switch is reverted, so the revert does not
                    // send a second request. Example: the user turns it on, the request fails, the
                    // switch goes back off without calling setSearchable(false), and the listener
                    // is re-attached.
                    button.setOnCheckedChangeListener(null)
                    button.isChecked = !checked
                    button.setOnCheckedChangeListener(onSearchable)
                    Toast.makeText(button.context, throwable.msg, Toast.LENGTH_SHORT).show()
                }
            })
        }
        searchable.setOnCheckedChangeListener(onSearchable)
        val seen = view.findViewById<CompoundButton>(R.id.settings_seen)
        seen.isChecked = profileHelper.isSeenInLocal
        // Stored on the device at once, with no request and no revert path.
        seen.setOnCheckedChangeListener { _, checked -> profileHelper.setSeenInLocal(checked) }
        view.findViewById<View>(R.id.settings_password).setOnClickListener {
            CryptoPasswordActivity.startActivity(it.context, Constants.ACTION_CRYPTO_SET_PASSWORD)
        }
        view.findViewById<View>(R.id.settings_logout).setOnClickListener { logout() }
    }

    private fun logout() {
        val done = object : Callback<BaseResponse> {
            // Both outcomes lead to leave, so a failed logout request never keeps the user signed
            // in on the device.
            override fun onSuccess(result: BaseResponse) = leave()

            override fun onError(throwable: ExceptionWrapper) = leave()
        }
        profileHelper.logoutUser(done)
    }

    /**
     * The session ends on the device whether or not the server answered.
     */
    private fun leave() {
        // The user is cleared before the activity check, so it happens even when the fragment is
        // already detached.
        profileHelper.clearUser(true)
        val activity = activity ?: return
        SplashActivity.startActivity(activity)
        // finishAffinity closes this activity and the ones below it in the task, so Back does not
        // return into the signed-in screens.
        activity.finishAffinity()
    }
}
