/*
 * Lets a new user start registration either by signing in through an Instagram dialog or by going
 * straight to the profile editor. An Instagram reply is parsed from JSON into a social login
 * response and saved through the injected profile helper. On success, the avatar at the response's
 * image URL is downloaded. The plain path reads the country name that the companion launcher put
 * into the intent and hands it on to the profile editor.
 */
package by.zenvelia.uaround.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.Country
import by.zenvelia.uaround.entity.responses.AbstractSocialLoginResponse
import by.zenvelia.uaround.entity.responses.InstragramLoginResponse
import by.zenvelia.uaround.interfaces.IRequestListener
import by.zenvelia.uaround.task.Callback
import by.zenvelia.uaround.task.ExceptionWrapper
import by.zenvelia.uaround.task.responses.BaseResponse
import by.zenvelia.uaround.ui.activity.EditProfileActivity
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity
import by.zenvelia.uaround.utils.insta.InstagramDialog

import dagger.android.AndroidInjection

import javax.inject.Inject

import org.json.JSONObject

class RegistrationStart : BaseActivity(), View.OnClickListener {
    @Inject
    lateinit var profileHelper: ProfileHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so profileHelper is set before any base class setup
        // runs or any click can reach saveProfile.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_profile)
        findViewById<View>(R.id.facebook_login).setOnClickListener(this)
        findViewById<View>(R.id.instagram_login).setOnClickListener(this)
        findViewById<View>(R.id.uaround_login).setOnClickListener(this)
    }

    private fun saveProfile(response: AbstractSocialLoginResponse){
        // The progress dialog spans both the save and the avatar download: the error branch below
        // hides it, while the success branch passes on to downloadAvatar without hiding it.
        showProgressDialog(false)
        profileHelper.saveBySocial(response.name,response.day,response.month,response.year,
            response.city,response.about,response.gender,
            object : Callback<BaseResponse>{
                override fun onSuccess(result: BaseResponse) {
                    downloadAvatar(response.imageUrl)
                }

                override fun onError(throwable: ExceptionWrapper) {
                    hideProgressDialog()
                    // A 403 code sends the user to relogin instead of showing an error; any other
                    // code shows the avatar parsing error string.
                    if (throwable.code != 403) {
                        showError(R.string.login_unparsing_error_avatar)
                    } else {
                        relogin()
                    }
                }
            })
    }

    private fun downloadAvatar(imageUrl: String) {
        profileHelper.downloadImage(imageUrl, AvatarDownloadCallback(this))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.instagram_login -> {
                InstagramDialog(context, object : IRequestListener {
                    override fun onResponse(response: String) {
                        val json = JSONObject(response)
                        saveProfile(InstragramLoginResponse(json))
                    }

                    override fun onError(e: Exception) {
                        showError(R.string.login_unparsing_error)
                    }

                }).show()
            }
            R.id.uaround_login -> nextRegistrationStep()
        }
    }

    internal fun nextRegistrationStep(){
        hideProgressDialog()
        // COUNTRY_NAME holds the country name put in by startActivity. It can be null when no country
        // or no extra was given.
        EditProfileActivity.startActivityRegistration(this, intent?.getStringExtra(COUNTRY_NAME))
        // finishAffinity also finishes the activities below this one in the task, so going back
        // from the profile editor does not return here.
        finishAffinity()
    }

    companion object {
        /**
         * Key for the country extra; startActivity writes it and nextRegistrationStep reads it, so
         * both depend on this one constant.
         */
        private const val COUNTRY_NAME = "profile_avat"
        fun startActivity(context: Context, country: Country?) {
            val intent = Intent(context, RegistrationStart::class.java)
            intent.putExtra(COUNTRY_NAME, country?.countryName)
            // NEW_TASK with CLEAR_TASK discards any activities already in the task, so
            // registration starts on a fresh stack, and NEW_TASK also lets a non-activity context
            // start it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }
}
