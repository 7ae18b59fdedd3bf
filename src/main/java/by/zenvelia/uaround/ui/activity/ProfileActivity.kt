/*
 * Shows a user's profile card from a Profile passed in the launching Intent and lets the viewer
 * like, chat with, call or complain about that user. onCreate fills the views and hides the action
 * buttons when the profile's objectID matches the view model's profileId. Otherwise it wires the
 * clicks and observes the view model's navigation LiveData. Call and chat clicks go through
 * paid-event helpers whose callbacks either post CALL or CHAT to that LiveData or ask the view
 * model for a payment, and the observer then starts the call or opens ChatActivity.
 * startActivityWithID builds the Profile from a loaded User and launches this screen under the
 * same "profile" extra key.
 */
package by.zenvelia.uaround.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import by.zenvelia.uaround.BuildConfig
import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.beans.RequestType
import by.zenvelia.uaround.db.beans.User
import by.zenvelia.uaround.db.beans.toWebImage
import by.zenvelia.uaround.db.profile.EmptyProfileException
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.GalleryItemEntity
import by.zenvelia.uaround.entity.LukasAnimation
import by.zenvelia.uaround.entity.MessageUAround
import by.zenvelia.uaround.entity.Profile
import by.zenvelia.uaround.entity.StoredProfileFinder
import by.zenvelia.uaround.entity.eventbus.PushParser
import by.zenvelia.uaround.entity.purchases.CallPurchase
import by.zenvelia.uaround.entity.user_events.PayedEventCall
import by.zenvelia.uaround.entity.user_events.PayedEventChat
import by.zenvelia.uaround.flawor.flavorProfileInfo
import by.zenvelia.uaround.interfaces.IAction
import by.zenvelia.uaround.interfaces.IGalleryModeListener
import by.zenvelia.uaround.services.WssManager
import by.zenvelia.uaround.ui.activity.abstr.BaseActivity
import by.zenvelia.uaround.ui.dialog.MyDelayedAction
import by.zenvelia.uaround.utils.animateLayout
import by.zenvelia.uaround.utils.Enums
import by.zenvelia.uaround.view.GalleryPagerView
import by.zenvelia.uaround.view.toolbars.MyDefaultToolbar
import by.zenvelia.uaround.wm.BaseViewModel
import by.zenvelia.uaround.wm.ProfileViewModel

import dagger.android.AndroidInjection

import javax.inject.Inject

class ProfileActivity : BaseActivity(), View.OnClickListener, IGalleryModeListener {
    private lateinit var profile: Profile
    /**
     * Set once the like sticker has been sent, so later taps on the like button in this instance
     * do nothing.
     */
    private var liked: Boolean = false
    private var claimed: Boolean = false
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Filled lazily by initViewModel. Every use goes through ?., so while it is null each step
     * that needs it is skipped.
     */
    private var profileViewModel: ProfileViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, the usual Dagger-Android order, so
        // viewModelFactory is ready when getViewModel needs it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        // The key "profile" matches the extra written by startActivityWithID. Without it, the else
        // branch finishes the activity at once.
        val profile1: Profile? = intent.getParcelableExtra("profile")
        if (profile1 != null) {
            profile = profile1
            val toolbar = findViewById<MyDefaultToolbar>(R.id.card_toolbar)
            toolbar.setToolbarText(profile.name)
            val galleryView = findViewById<GalleryPagerView>(R.id.gallery_view)
            var gallery: MutableList<GalleryItemEntity> = profile.gallery
            // The placeholder drawable follows sex: 0 selects girl_huge, and any other value
            // selects boy_huge.
            galleryView.init(supportFragmentManager,
                    gallery,
                    if (profile.sex==0) R.drawable.girl_huge else R.drawable.boy_huge)
            // Zoom and normal gallery modes are reported back to onGalleryModeChange.
            galleryView.galleryModeListener = this
            val claim = findViewById<TextView>(R.id.toolbar_claim)
            val callBtn = findViewById<ImageView>(R.id.make_call)
            val likeBtn = findViewById<ImageView>(R.id.like)
            val chatBtn = findViewById<ImageView>(R.id.chat)
            val name = findViewById<TextView>(R.id.name)
            name.text = profile.name
            val cityAge = findViewById<TextView>(R.id.city_age)
            cityAge.text = profile.flavorProfileInfo()
            val about = findViewById<TextView>(R.id.about)
            about.text = profile.about
            try {
                // Own profile: no like, chat or call
                if (profile.objectID == profileViewModel?.profileId) {
                    likeBtn.visibility = View.INVISIBLE
                    chatBtn.visibility = View.INVISIBLE
                    callBtn.visibility = View.INVISIBLE
                    // Each button's label sits with it in its parent and goes with it.
                    listOf(likeBtn, chatBtn, callBtn).forEach { (it.parent as View).visibility = View.INVISIBLE }
                    // Returning here skips the click listeners, the stored-profile update and the
                    // navigation observer, so the own profile stays read-only.
                    return
                }
            } catch (ex: Exception) {
                // If the comparison throws, a relogin is requested and setup continues as it would
                // for another user's profile.
                relogin()
            }

            chatBtn.setOnClickListener(this)
            callBtn.setOnClickListener(this)
            likeBtn.setOnClickListener(this)
            claim.setOnClickListener(this)
            // In IS_POLITIC builds the like button and its label use GONE rather than INVISIBLE,
            // so they take no space in the layout.
            if (BuildConfig.IS_POLITIC) {
                likeBtn.visibility = View.GONE
                (likeBtn.parent as View).visibility = View.GONE
            }
            try {
                // Hands the shown profile to StoredProfileFinder together with the viewer's id. An
                // EmptyProfileException triggers a relogin and closes this screen.
                StoredProfileFinder(profile.objectID,profileViewModel?.profileId).updateProfile(profile)
            } catch (e: EmptyProfileException) {
                relogin()
                finish()
            }
            profileViewModel?.getNavigation()?.observe(this, Observer{type ->
                if (type!=null) {
                    // Resetting the value to null before acting makes each event fire once. A
                    // value delivered again, for example to a new observer after recreation, is
                    // null and fails the check above.
                    profileViewModel?.getNavigation()?.postValue(null)
                    when (type) {
                        CALL -> {
                            try {
                                // Passes the profile's id and name plus the viewer's own profile
                                // from the view model.
                                PushParser.startCall(context,"callmemaybe", profile.objectID, profile.name,profileViewModel?.profile)
                            } catch (e: Exception) {
                            }
                        }
                        CHAT -> {
                            ChatActivity.startActivity(context, profile)
                            finish()
                        }
                    }
                }
            })
        } else {
            finish()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Opens the complaint screen for this profile while claimed is false.
            R.id.toolbar_claim ->
                if (!claimed) {
                    ComplainDialogActivity.startActivity(this, profile)
                }
            R.id.make_call ->
                profileViewModel?.profileId?.let { profileId ->
                    PayedEventCall(profileId, this, profile.objectID, null, {
                        profileViewModel?.getNavigation()?.postValue(CALL)
                    }, {
                        profileViewModel?.makePayment(CallPurchase(profile.objectID).body, CALL)
                    })
                }
            R.id.chat ->
                profileViewModel?.profileId?.let { profileId ->
                    PayedEventChat(profileId, this, profile.objectID, null, {
                        profileViewModel?.getNavigation()?.postValue(CHAT)
                    }, {
                        profileViewModel?.makePayment(CallPurchase(profile.objectID).body, CHAT)
                    })
                }
            R.id.like -> {
                if (!liked) {
                    // Sends a sticker message addressed to this profile's objectID through
                    // WssManager, then plays LukasAnimation on the lukas view.
                    WssManager.getInstance(MessageUAround(profile.objectID,"21",MessageUAround.CONTENT.STICKER))
                    val lukasButton = findViewById<View>(R.id.lukas)
                    LukasAnimation(lukasButton).animate()
                    liked = true
                }
            }
        }
    }

    override fun initViewModel(): BaseViewModel? {
        // The view model is created only on the first call, and later calls return the cached
        // field.
        if (profileViewModel == null) {
            profileViewModel = getViewModel()
        }
        return profileViewModel
    }

    private fun getViewModel(): ProfileViewModel? {
        // ViewModelProviders keeps the instance in the activity's ViewModelStore, so a recreated
        // activity gets the same ProfileViewModel back.
        profileViewModel = ViewModelProviders.of(this, viewModelFactory).get(ProfileViewModel::class.java)
        return profileViewModel
    }

    override fun onGalleryModeChange(mode: Enums.USER_GALLERY_VIEW_MODE) {
        when (mode) {
            // Swaps the root's content to the full-size layout while the gallery is zoomable, and
            // back to activity_profile in ORDINAL mode.
            Enums.USER_GALLERY_VIEW_MODE.ZOOMABLE -> animateLayout(this, findViewById(venom.turkey.R.id.root), R.layout.activity_profile_full_size)
            Enums.USER_GALLERY_VIEW_MODE.ORDINAL -> animateLayout(this, findViewById(venom.turkey.R.id.root), R.layout.activity_profile)
        }
    }

    override fun canShowProgress(type: RequestType): Boolean {
        // Returns false for every request type.
        return false
    }

    companion object {
        /**
         * Navigation values posted to the view model's LiveData and matched by the observer in
         * onCreate.
         */
        private val CHAT = "CHAT"
        private val CALL = "CALL"

        fun startActivityWithID(ctx: Context?, profileHelper: ProfileHelper, profileId: String?) {
            // A null or empty id returns without showing the dialog.
            if (profileId == null || profileId.length <= 0) return
            // The dialog loads the user and hands it over; the profile screen opens with what the
            // user carries (id, name, avatar, city, age, about, sex and gallery).
            val action = IAction<User> { user ->
                val updated = Profile().apply {
                    objectID = user.objectID
                    name = user.name
                    user.avatar?.let { webImage = it.toWebImage() }
                    // A missing city or about becomes an empty string, and a null avatar leaves
                    // the Profile's default webImage.
                    city = user.city ?: ""
                    about = user.aboutMe ?: ""
                    sex = user.isMale
                    // The birthday is multiplied by 1000, treating it as seconds: 946684800
                    // becomes 946684800000 ms.
                    birthDate.timeInMillis = user.birthday * 1000
                    user.gallery?.forEach { gallery.add(GalleryItemEntity(it)) }
                }
                // Nothing is started when ctx is null.
                ctx?.startActivity(Intent(ctx, ProfileActivity::class.java).putExtra("profile", updated))
            }
            val delayedAction = MyDelayedAction(ctx, profileHelper, profileId, action)
            // The dialog is shown right away, and this screen opens later from inside action.
            delayedAction.show()
        }
    }
}
