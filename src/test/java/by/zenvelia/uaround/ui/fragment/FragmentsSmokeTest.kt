/*
 * Opens each screen fragment for a signed-in user and checks what the screen first shows or saves:
 * the seen switch, the group and coin views, the referral sign-up toasts, the photo step and the
 * group tabs. showInHost is the single way in. It builds a new MainActivity, hands the fragment to
 * showFragment, idles the main looper, and fails unless the fragment resumed with a view. Each
 * test then looks up views in requireView(), which is safe only because showInHost has already
 * asserted a view exists.
 */
package by.zenvelia.uaround.ui.fragment

import android.view.View
import android.widget.CompoundButton

import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import by.zenvelia.uaround.R
import by.zenvelia.uaround.signIn
import by.zenvelia.uaround.waitFor
import by.zenvelia.uaround.ui.activity.MainActivity
import by.zenvelia.uaround.ui.fragment.group.GroupFragment
import by.zenvelia.uaround.ui.fragment.group.GroupMineFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * Each fragment opens in the main screen, which injects it from the app's component, for a
 * signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
class FragmentsSmokeTest {

    /**
     * signIn() runs as the test instance is built, before any activity, so every MainActivity
     * below starts signed in. Its ProfileHelper is kept to read back what a screen saved.
     */
    private val profileHelper = signIn()

    /** Shows the fragment in a new MainActivity and checks it reached onResume with a view. */
    private fun showInHost(fragment: Fragment): MainActivity {
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host.showFragment(fragment)
        // Idling runs whatever showFragment posted to the main looper, so the lifecycle checks
        // below see the settled state.
        ShadowLooper.idleMainLooper()
        assertTrue("$fragment not resumed", fragment.isResumed)
        assertNotNull(fragment.view)
        return host
    }

    @Test
    fun listsChatsAndReferralsOpen() {
        // Each call builds its own MainActivity, so these screens open one at a time rather than
        // stacked in one host.
        showInHost(WhoNearFragment())
        showInHost(RelationshipFragment())
        showInHost(FragmentContacts())
        showInHost(ChatFragment())
        showInHost(ReferralFragment.getFragment("me"))
    }

    @Test
    fun settingsKeepTheSeenSwitch() {
        val settings = SettingsFragment()
        showInHost(settings)
        val seen = settings.requireView().findViewById<CompoundButton>(R.id.settings_seen)
        // The switch must write to the profile at once. The assertion reads isSeenInLocal right
        // after the flip, with no looper idle in between.
        seen.isChecked = !seen.isChecked
        assertEquals(seen.isChecked, profileHelper.isSeenInLocal)
    }

    @Test
    fun withoutAGroupMineOffersToCreateOne() {
        val mine = GroupMineFragment()
        showInHost(mine)
        // With no group for the signed-in user, the create view must be visible and the card not
        // shown. isShown is also false when a parent is hidden, so either way of hiding the card
        // passes.
        assertEquals(View.VISIBLE, mine.requireView().findViewById<View>(R.id.group_mine_create).visibility)
        assertFalse(mine.requireView().findViewById<View>(R.id.group_mine_card).isShown)
    }

    @Test
    fun coinsOfferOnlyThePlayPacks() {
        val coins = FragmentCoins()
        showInHost(coins)
        // billingClient must exist once the screen has resumed. Of the three packs checked, only
        // 500 is visible; 2000 and 2500 are gone.
        assertNotNull(coins.billingClient)
        assertEquals(View.VISIBLE, coins.requireView().findViewById<View>(R.id.coins_500).visibility)
        assertEquals(View.GONE, coins.requireView().findViewById<View>(R.id.coins_2000).visibility)
        assertEquals(View.GONE, coins.requireView().findViewById<View>(R.id.coins_2500).visibility)
    }

    @Test
    fun referralSignupWaitsForTheTermsAndTellsWhenTheServerFails() {
        val registration = ReferralRegistration()
        showInHost(registration)
        // Pressing sign-up before the terms box is ticked must only raise the must_confirm_terms
        // toast.
        registration.requireView().findViewById<View>(R.id.signup).performClick()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.must_confirm_terms), ShadowToast.getTextOfLatestToast())

        // no server answers here
        registration.requireView().findViewById<CompoundButton>(R.id.confirm_terms).isChecked = true
        registration.requireView().findViewById<View>(R.id.signup).performClick()
        // waitFor is given a condition rather than a direct assertion, because the failure toast
        // appears only after the request fails, which is later than performClick returns.
        waitFor { ShadowToast.getTextOfLatestToast() == RuntimeEnvironment.getApplication().getString(R.string.referral_accept_failed) }
    }

    @Test
    fun photosOfferTheRegistrationStepOnlyInRegistration() {
        val edit = EditProfileFragment()
        showInHost(edit)
        // The same photos_next view is gone in EditProfileFragment and visible in
        // RegistrationEditProfileFragment, each shown in its own host.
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
        // Moving to index 2 and idling creates that page. It must be the one GroupMineFragment
        // among the child fragments, with its profileHelper injected; single() fails on zero or
        // several.
        pager.currentItem = 2
        ShadowLooper.idleMainLooper()
        assertNotNull(groups.childFragmentManager.fragments.filterIsInstance<GroupMineFragment>().single().profileHelper)
        // The options menu is filled into a PopupMenu's menu, which needs no toolbar. The search
        // item must come with an action view.
        val menu = PopupMenu(host, groups.requireView()).menu
        groups.onCreateOptionsMenu(menu, host.menuInflater)
        assertNotNull(menu.findItem(R.id.action_search).actionView)
    }
}
