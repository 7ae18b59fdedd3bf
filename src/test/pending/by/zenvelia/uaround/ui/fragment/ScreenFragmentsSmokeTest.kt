package by.zenvelia.uaround.ui.fragment

import android.view.View

import androidx.appcompat.widget.PopupMenu
import androidx.viewpager.widget.ViewPager

import by.zenvelia.uaround.R
import by.zenvelia.uaround.ui.fragment.group.GroupFragment
import by.zenvelia.uaround.ui.fragment.group.GroupMineFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The fragments that name the screens (BaseActivity, MainActivity, the coins and group screens):
 * moved to src/test/java when their exclude lines leave pom.xml.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenFragmentsSmokeTest {

    @Test
    fun listsOpen() {
        showInHost(WhoNearFragment())
        showInHost(RelationshipFragment())
        showInHost(FragmentContacts())
    }

    @Test
    fun coinsOfferOnlyThePlayPacks() {
        val coins = FragmentCoins()
        showInHost(coins)
        assertNotNull(coins.billingClient)
        assertEquals(View.VISIBLE, coins.requireView().findViewById<View>(R.id.coins_500).visibility)
        assertEquals(View.GONE, coins.requireView().findViewById<View>(R.id.coins_2000).visibility)
        assertEquals(View.GONE, coins.requireView().findViewById<View>(R.id.coins_2500).visibility)
    }

    @Test
    fun referralSignupWaitsForTheTerms() {
        val registration = ReferralRegistration()
        showInHost(registration)
        registration.requireView().findViewById<View>(R.id.signup).performClick()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.must_confirm_terms), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun photosOfferTheRegistrationStepOnlyInRegistration() {
        val edit = EditProfileFragment()
        showInHost(edit)
        assertEquals(View.GONE, edit.requireView().findViewById<View>(R.id.photos_next).visibility)
        val registration = RegistrationEditProfileFragment()
        showInHost(registration)
        assertEquals(View.VISIBLE, registration.requireView().findViewById<View>(R.id.photos_next).visibility)
    }

    @Test
    fun groupsShowThreeTabsAndASearch() {
        val groups = GroupFragment()
        val host = showInHost(groups)
        val pager = groups.requireView().findViewById<ViewPager>(R.id.group_pager)
        assertEquals(3, pager.adapter!!.count)
        pager.currentItem = 2
        ShadowLooper.idleMainLooper()
        assertNotNull(groups.childFragmentManager.fragments.filterIsInstance<GroupMineFragment>().single().profileHelper)
        val menu = PopupMenu(host, groups.requireView()).menu
        groups.onCreateOptionsMenu(menu, host.menuInflater)
        assertNotNull(menu.findItem(R.id.action_search).actionView)
    }
}
