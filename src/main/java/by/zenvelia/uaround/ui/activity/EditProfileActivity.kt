/*
 * Runs the profile editing screen, which serves both for ordinary editing and as a step of
 * registration. onCreate registers the form's views with a ProfileConstructor and the avatar view
 * with a DatingProfileManager, then downloads the account. After that, a change listener saves the
 * profile in the background whenever the constructor's checksum differs from the last one
 * recorded. An explicit save validates the form, stamps the location, requires a photo, enqueues
 * SaveProfileWorker, and then either opens photo editing (registration) or closes the screen. The
 * gallery and camera callbacks record a reason string that is reported to analytics when the
 * avatar is saved empty.
 */
package by.zenvelia.uaround.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.work.WorkManager

import by.zenvelia.uaround.R
import by.zenvelia.uaround.UaroundApplication
import by.zenvelia.uaround.db.profile.EmptyProfileException
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.manager.AbstractProfileManager
import by.zenvelia.uaround.entity.manager.DatingProfileManager
import by.zenvelia.uaround.interfaces.IGoogleAction
import by.zenvelia.uaround.interfaces.IOnPermission
import by.zenvelia.uaround.interfaces.IProfileValidatable
import by.zenvelia.uaround.services.LocationTracker
import by.zenvelia.uaround.task.Callback
import by.zenvelia.uaround.task.ExceptionWrapper
import by.zenvelia.uaround.task.responses.BaseResponse
import by.zenvelia.uaround.task.responses.CityResponse
import by.zenvelia.uaround.task.serverUrl
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity
import by.zenvelia.uaround.utils.Constants
import by.zenvelia.uaround.utils.Enums
import by.zenvelia.uaround.utils.Utils
import by.zenvelia.uaround.utils.hideKeyboardWhenClick
import by.zenvelia.uaround.view.AvatarView
import by.zenvelia.uaround.view.edit_profile.ProfileConstructor
import by.zenvelia.uaround.view.edit_profile.ViewAbout
import by.zenvelia.uaround.view.edit_profile.ViewGoogleCity
import by.zenvelia.uaround.workers.SaveProfileWorker
import by.zenvelia.uaround.workers.UploadAvatarWorker

import com.google.firebase.analytics.FirebaseAnalytics

import dagger.android.AndroidInjection

import java.io.File

import javax.inject.Inject

class EditProfileActivity : BaseActivity() {

    companion object {

        /**
         * Extra key for the registration flag; saveProfile reads it with a default of false, so a
         * missing extra means plain editing.
         */
        private const val KEY_REGISTRATION = "TO_MAIN"
        private const val COUNTRY = "COUNTRY"

        /**
         * Opens the screen without extras, so the city field receives a null country and saving
         * just finishes the activity.
         */
        fun startActivity(ctx: Context) {
            val intent = Intent(ctx, EditProfileActivity::class.java)
            ctx.startActivity(intent)
        }

        /**
         * Marks the launch as registration and passes a country, which onCreate writes into the
         * city field and then locks.
         */
        fun startActivityRegistration(ctx: Context, country: String?) {
            val intent = Intent(ctx, EditProfileActivity::class.java)
            intent.putExtra(KEY_REGISTRATION, true)
            intent.putExtra(COUNTRY, country)
            ctx.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate; it stays null if the DatingProfileManager constructor throws
     * EmptyProfileException, which is why later calls go through the safe-call operator.
     */
    private var manager: AbstractProfileManager? = null

    @Inject
    lateinit var profileHelper: ProfileHelper

    /**
     * Constructor checksum of the last saved or downloaded state, compared on each change to
     * decide whether to save. If the download fails it stays 0, so the first change with any
     * nonzero sum triggers a save.
     */
    var checkSum = 0
    /**
     * When true, saveProfile skips the check that the profile already has a web image.
     */
    var uploadPhoto = false
    lateinit var firebaseAnalytics: FirebaseAnalytics
    var profileConstructor = ProfileConstructor()
    /**
     * Last outcome of photo picking, sent as empty_reason with the save_profile analytics event
     * when the avatar is empty.
     */
    private var reason = "NOT_ADDED"

    private val filters = arrayOf(ProfileInputFilter())

    public override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // A granted permission starts the tracker that saveProfile later reads; a denial does
        // nothing, and saveProfile falls back to the helper's last location.
        requestPermissionIfNeeded(Constants.ACCESS_COARSE_LOCATION, Constants.PERMISSION_ACCESS_COARSE_LOCATION, object : IOnPermission {
            override fun onAccess() {
                LocationTracker.getInstance().start(profileHelper)
            }

            override fun onDenied() {

            }
        })

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        setContentView(R.layout.create_profile_step_one)
        findViewById<ViewGroup>(R.id.root).hideKeyboardWhenClick()
        // Pending avatar uploads tagged for UploadAvatarWorker are cancelled before a new uploader
        // is attached to the avatar view.
        WorkManager.getInstance(this).cancelAllWorkByTag(UploadAvatarWorker.TAG)

        val viewOfAbout = findViewById<ViewAbout>(R.id.about)
        val avatarView = findViewById<AvatarView>(R.id.avatar)
        avatarView.setUploader(AvatarUploadListener(this, avatarView))
        viewOfAbout.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning false lets the default editor action still run after the save.
                // An Enter key saves once, on its down event.
                if ((event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) || actionId == EditorInfo.IME_ACTION_DONE) {
                    saveProfile()
                }
                return false
            }
        })

        val country = findViewById<ViewGoogleCity>(R.id.city_output)
        country.setAction(CityActionListener())
        // The country extra both configures the field and becomes its text; disabling the field
        // keeps that value fixed.
        country.setCountry(intent?.getStringExtra(COUNTRY))
        country.setText(intent?.getStringExtra(COUNTRY))
        country.isEnabled = false

        val name = findViewById<EditText?>(R.id.edit_name)
        val about = findViewById<EditText?>(R.id.about)

        // Each of these views must implement IProfileValidatable or the cast throws; the
        // constructor judges validity and computes its checksum over everything added here.
        profileConstructor.add(findViewById<View>(R.id.edit_name) as IProfileValidatable)
        profileConstructor.add(findViewById<View>(R.id.edit_email) as IProfileValidatable)
        profileConstructor.add(findViewById<View>(R.id.sex) as IProfileValidatable)
        profileConstructor.add(findViewById<View>(R.id.dob_view) as IProfileValidatable)
        profileConstructor.add(findViewById<View>(R.id.city_output) as IProfileValidatable)
        profileConstructor.add(avatarView)
        profileConstructor.add(viewOfAbout)

        // On EmptyProfileException, relogin is called but onCreate carries on, so the progress
        // dialog and account download still run.
        try {
            manager = DatingProfileManager(getContext(), profileHelper, null)
            manager!!.addView(avatarView)
            manager!!.init()
        } catch (e: EmptyProfileException) {
            relogin()
        }
        showProgressDialog(getString(R.string.wait), "", false)
        // The change listener is attached only after the downloaded profile is applied and
        // checkSum is taken from it, so later comparisons are made against the downloaded state.
        profileHelper.getAccount(1, object : Callback<BaseResponse> {
            override fun onSuccess(result: BaseResponse) {
                hideProgressDialog()
                try {
                    profileConstructor.onProfileDownloaded(profileHelper.getProfile())
                    checkSum = profileConstructor.checkSum
                    Log.d("okh", "checkSum $checkSum")
                    profileConstructor.setListener(object : ProfileConstructor.ChangeListener {
                        override fun onChange() {
                            saveInBackground()
                        }
                    })
                } catch (e: EmptyProfileException) {
                    relogin()
                }
            }

            override fun onError(throwable: ExceptionWrapper) {
                hideProgressDialog()
                // Codes 401, 403 and 801 set a ban time and relogin without attaching a listener,
                // so no background saves follow. 999 and every other code attach the listener,
                // keep checkSum at its current value and show a toast; they differ only in the
                // logged text.
                when (throwable.code) {
                    401,
                    403,
                    801 -> {
                        profileHelper.setTimeBan()
                        relogin()
                    }
                    999 -> {
                        profileConstructor.setListener(object : ProfileConstructor.ChangeListener {
                            override fun onChange() {
                                saveInBackground()
                            }
                        })
                        Toast.makeText(getContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show()

                        UaroundApplication.LOG(Enums.LOG_TYPE.WEB_API, "Profile load", "network error: ${throwable.msg}")
                    }
                    else -> {
                        profileConstructor.setListener(object : ProfileConstructor.ChangeListener {
                            override fun onChange() {
                                saveInBackground()
                            }
                        })
                        Toast.makeText(getContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show()

                        UaroundApplication.LOG(Enums.LOG_TYPE.WEB_API, "Profile load", "other error: ${throwable.msg}")
                    }
                }
            }
        })
    }

    /**
     * The reason records whether the path was empty, but File(path) is passed to the manager
     * either way.
     */
    override fun handleGroupGalleryPhoto(path: String) {
        reason = "GET_PHOTO_FROM_SOURCE " + if (TextUtils.isEmpty(path)) "EMPTY" else "OK"
        manager?.onFileSelected(File(path))
    }

    override fun handleGalleryError(error: String?) {
        reason = "GET_ERROR_$error"
    }

    override fun handleNoCameraPerm() {
        reason = "NO_CAMERA_PERMISSION"
    }

    override fun handleNoGalleryPerm() {
        reason = "NO_GALLERY_PERMISSION"
    }

    /**
     * Saves only on a real change. For example, if checkSum is 812 after the download and an edit
     * makes the sum 830, a save starts; an edit that brings the sum back to 812 saves nothing.
     */
    internal fun saveInBackground() {
        var sum = profileConstructor.checkSum
        if (checkSum != sum) {
            saveInBackground(sum)
        }
    }

    /**
     * The sum is captured before saving and stored into checkSum only on success, so a failed
     * upload is retried on the next change. An EmptyProfileException from the local save is
     * ignored, and saveCurrent still runs.
     */
    private fun saveInBackground(value: Int) {
        try {
            profileConstructor.save(profileHelper.profile)
        } catch (e: EmptyProfileException) {
        }
        profileHelper.saveCurrent(object : Callback<BaseResponse> {
            override fun onSuccess(result: BaseResponse) {
                checkSum = value
            }

            override fun onError(throwable: ExceptionWrapper) {
                Log.d("okh", throwable.toString())
            }
        })
    }

    /**
     * Called from the editor's done action and from any menu item; the analytics event, the
     * location stamp, validation, the photo check, the local save, the worker and the navigation
     * happen in that order.
     */
    private fun saveProfile() {
        // The guard avoids touching the lateinit field before onCreate has set it.
        if (this::firebaseAnalytics.isInitialized
            && findViewById<AvatarView>(R.id.avatar).isEmpty()) {

            val bundle = Bundle()
            bundle.putString("type_app", "DATING")
            bundle.putString("empty_reason", reason)
            firebaseAnalytics.logEvent("save_profile", bundle)
        }

        val loc = LocationTracker.getInstance().getLocation()
        val lastLoc = profileHelper.lastLocation
        if (loc != null || lastLoc != null) {
            // For each coordinate, the live fix wins over the stored one; the block only runs when
            // at least one of them exists.
            val lat = loc?.latitude ?: lastLoc?.latitude ?:0.0
            val lon = loc?.longitude ?: lastLoc?.longitude ?:0.0
            val latOverride = Utils.overrideValue(lat)
            val lonOverride = Utils.overrideValue(lon)

            profileHelper.profile.setLatitude(latOverride)
            profileHelper.profile.setLongitude(lonOverride)
        }

        Utils.hideKeyboard(this)
        // If the form is invalid, a toast is shown and nothing is saved, though the profile object
        // already carries the new coordinates.
        if (profileConstructor.isDataValid) {
            // A profile must have a photo: either uploadPhoto is set or the profile already holds
            // a web image.
            if (!uploadPhoto && profileHelper.profile.getWebImage().isEmpty()) {
                Toast.makeText(getContext(), getString(R.string.fill_profile), Toast.LENGTH_LONG).show()
                return
            }
            showProgressDialog(getString(R.string.wait), "", false)
            try {
                profileConstructor.save(profileHelper.profile)
            } catch (e: EmptyProfileException) {
                hideProgressDialog()
                relogin()
                return
            }
            // The worker is enqueued and the dialog hidden straight away, so the screen does not
            // wait for the upload to finish.
            SaveProfileWorker.save(this)
            hideProgressDialog()
            // During registration the photo screen opens and this activity stays on the back
            // stack; otherwise the activity closes.
            val isRegistration = intent.getBooleanExtra(KEY_REGISTRATION, false)
            if (isRegistration) {
                ActivityEditPhotos.startActivity(getContext())
            } else {
                finish()
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.fill_profile), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The city field's lookups: each query goes to the place autocomplete (at the server setting)
     * and its predictions become the field's suggestions; a picked one is only logged, the field
     * already holds its text.
     */
    inner class CityActionListener : IGoogleAction {

        /**
         * Each keystroke sends a separate request, and each response is passed to setCities
         * together with the text that produced it.
         */
        override fun onTextChanged(text: String) {
            profileHelper.getCities(serverUrl("https://maps.googleapis.com/maps/api/place/autocomplete/json?input=$text&types=(cities)&key=${ViewGoogleCity.API_KEY}"),
                    object : Callback<CityResponse> {
                        override fun onSuccess(result: CityResponse) {
                            findViewById<ViewGoogleCity>(R.id.city_output).setCities(result.list, text, false)
                        }

                        override fun onError(throwable: ExceptionWrapper) {
                            UaroundApplication.LOG(Enums.LOG_TYPE.WEB_API, "CITY", "search error: ${throwable.msg}")
                        }
                    })
        }

        override fun onPlaceSelected(placeId: String) {
            UaroundApplication.LOG(Enums.LOG_TYPE.DEFAULT, "CITY", "selected: $placeId")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.activity_search_setup_menu, menu)
        // The shared menu's item saves here: its word says so.
        menu.findItem(R.id.ok).setTitle(R.string.edit_profile_save)
        return true
    }

    /**
     * Every menu item, including any home or up item, runs saveProfile before the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        saveProfile()
        return super.onOptionsItemSelected(item)
    }
}
