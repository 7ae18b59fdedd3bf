package by.zenvelia.uaround.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.prefs.AppPrefHelper
import by.zenvelia.uaround.db.profile.AppProfileHelper
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.Profile
import by.zenvelia.uaround.repo.AppRepoHelper
import by.zenvelia.uaround.task.AppNetHelper
import by.zenvelia.uaround.ui.fragment.group.GroupFragment
import by.zenvelia.uaround.ui.fragment.group.GroupFragment_MembersInjector
import by.zenvelia.uaround.ui.fragment.group.GroupMineFragment
import by.zenvelia.uaround.ui.fragment.group.GroupMineFragment_MembersInjector
import by.zenvelia.uaround.wm.MainViewModel

import com.google.gson.Gson

import dagger.android.AndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * Each fragment of ui/fragment attaches to a host that injects it the way the app's component does
 * (through the *_MembersInjector classes), and draws its view without a crash.
 */
@RunWith(RobolectricTestRunner::class)
class FragmentsSmokeTest {

    class Host : AppCompatActivity(), HasSupportFragmentInjector {
        lateinit var profileHelper: ProfileHelper
        lateinit var factory: ViewModelProvider.Factory

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.list })
        }

        override fun supportFragmentInjector() = AndroidInjector<Fragment> { fragment ->
            when (fragment) {
                is ChatFragment -> ChatFragment_MembersInjector.injectProfileHelper(fragment, profileHelper)
                is SettingsFragment -> SettingsFragment_MembersInjector.injectProfileHelper(fragment, profileHelper)
                is WhoNearFragment -> WhoNearFragment_MembersInjector.injectProfileHelper(fragment, profileHelper)
                is ReferralFragment -> ReferralFragment_MembersInjector.injectProfileHelper(fragment, profileHelper)
                is RelationshipFragment -> RelationshipFragment_MembersInjector.injectProfileHelper(fragment, profileHelper)
                is ReferralRegistration -> ReferralRegistration_MembersInjector.injectProfileHelper(fragment, profileHelper)
                is GroupFragment -> GroupFragment_MembersInjector.injectProfileHelper(fragment, profileHelper)
                is GroupMineFragment -> GroupMineFragment_MembersInjector.injectProfileHelper(fragment, profileHelper)
                is EditProfileFragment -> EditProfileFragment_MembersInjector.injectViewModelFactory(fragment, factory)
                is FragmentCoins -> FragmentCoins_MembersInjector.injectViewModelFactory(fragment, factory)
                is FragmentContacts -> FragmentContacts_MembersInjector.injectViewModelFactory(fragment, factory)
                else -> throw IllegalArgumentException("no injector for $fragment")
            }
        }
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private val gson = Gson()
    private val prefs = AppPrefHelper(context, "uaround_pref", gson)
    private lateinit var profileHelper: ProfileHelper

    @Before
    fun signIn() {
        prefs.setSessionToken("tok")
        prefs.saveProfile(Profile().apply { objectID = "u1" })
        val netHelper = AppNetHelper(gson, prefs)
        profileHelper = AppProfileHelper(context, prefs, netHelper, gson)
    }

    private fun show(fragment: Fragment): Host {
        val controller = Robolectric.buildActivity(Host::class.java)
        val host = controller.get()
        host.profileHelper = profileHelper
        host.factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MainViewModel(AppRepoHelper(context, gson, AppNetHelper(gson, prefs), prefs, profileHelper)) as T
        }
        controller.setup()
        host.supportFragmentManager.beginTransaction().add(R.id.list, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        assertTrue("$fragment not resumed", fragment.isResumed)
        assertNotNull(fragment.view)
        return host
    }

    @Test
    fun listsAndSettingsOpen() {
        show(ChatFragment())
        show(WhoNearFragment())
        show(ReferralFragment.getFragment("u1"))
        show(RelationshipFragment())
        show(FragmentContacts())
        val settings = SettingsFragment()
        show(settings)
        val seen = settings.requireView().findViewById<CompoundButton>(R.id.settings_seen)
        seen.isChecked = !seen.isChecked
        assertEquals(seen.isChecked, profileHelper.isSeenInLocal)
    }

    @Test
    fun coinsOfferOnlyThePlayPacks() {
        val coins = FragmentCoins()
        show(coins)
        assertNotNull(coins.billingClient)
        assertEquals(View.VISIBLE, coins.requireView().findViewById<View>(R.id.coins_500).visibility)
        assertEquals(View.GONE, coins.requireView().findViewById<View>(R.id.coins_2000).visibility)
        assertEquals(View.GONE, coins.requireView().findViewById<View>(R.id.coins_2500).visibility)
    }

    @Test
    fun referralSignupWaitsForTheTerms() {
        val registration = ReferralRegistration()
        show(registration)
        registration.requireView().findViewById<View>(R.id.signup).performClick()
        assertEquals(context.getString(R.string.must_confirm_terms), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun photosOfferTheRegistrationStepOnlyInRegistration() {
        val edit = EditProfileFragment()
        show(edit)
        assertEquals(View.GONE, edit.requireView().findViewById<View>(R.id.photos_next).visibility)
        val registration = RegistrationEditProfileFragment()
        show(registration)
        assertEquals(View.VISIBLE, registration.requireView().findViewById<View>(R.id.photos_next).visibility)
    }

    @Test
    fun groupsShowThreeTabsAndOfferToCreateMine() {
        val groups = GroupFragment()
        val host = show(groups)
        val pager = groups.requireView().findViewById<ViewPager>(R.id.group_pager)
        assertEquals(3, pager.adapter!!.count)
        pager.currentItem = 2
        ShadowLooper.idleMainLooper()
        val mine = groups.childFragmentManager.fragments.filterIsInstance<GroupMineFragment>().single()
        assertEquals(View.VISIBLE, mine.requireView().findViewById<View>(R.id.group_mine_create).visibility)
        assertFalse(mine.requireView().findViewById<View>(R.id.group_mine_card).isShown)
        val menu = PopupMenu(host, groups.requireView()).menu
        groups.onCreateOptionsMenu(menu, host.menuInflater)
        assertNotNull(menu.findItem(R.id.action_search).actionView)
    }
}
