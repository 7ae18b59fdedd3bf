package by.zenvelia.uaround.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.prefs.AppPrefHelper
import by.zenvelia.uaround.db.profile.AppProfileHelper
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.Profile
import by.zenvelia.uaround.repo.AppRepoHelper
import by.zenvelia.uaround.task.AppNetHelper
import by.zenvelia.uaround.ui.fragment.group.GroupMineFragment
import by.zenvelia.uaround.wm.MainViewModel

import com.google.gson.Gson

import dagger.android.AndroidInjector
import dagger.android.support.HasSupportFragmentInjector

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

/**
 * A host that injects its fragments the way the app's component does, through each fragment's
 * (or its superclass's) *_MembersInjector, with a signed-in ProfileHelper and a MainViewModel
 * factory.
 */
class FragmentHost : AppCompatActivity(), HasSupportFragmentInjector {
    lateinit var profileHelper: ProfileHelper
    lateinit var factory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.list })
    }

    override fun supportFragmentInjector() = AndroidInjector<Fragment> { fragment ->
        val injector = generateSequence<Class<*>>(fragment.javaClass) { it.superclass }
            .mapNotNull { runCatching { Class.forName(it.name + "_MembersInjector") }.getOrNull() }.first()
        injector.methods.filter { it.name.startsWith("inject") }.forEach {
            it.invoke(null, fragment, if (it.name == "injectProfileHelper") profileHelper else factory)
        }
    }
}

/** Attaches the fragment to a new FragmentHost and checks it reached onResume with a view. */
fun showInHost(fragment: Fragment): FragmentHost {
    val context: Context = RuntimeEnvironment.getApplication()
    val gson = Gson()
    val prefs = AppPrefHelper(context, "uaround_pref", gson)
    prefs.setSessionToken("tok")
    prefs.saveProfile(Profile().apply { objectID = "u1" })
    val profileHelper = AppProfileHelper(context, prefs, AppNetHelper(gson, prefs), gson)
    val controller = Robolectric.buildActivity(FragmentHost::class.java)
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

@RunWith(RobolectricTestRunner::class)
class FragmentsSmokeTest {

    @Test
    fun chatsReferralsAndSettingsOpen() {
        showInHost(ChatFragment())
        showInHost(ReferralFragment.getFragment("u1"))
        val settings = SettingsFragment()
        val host = showInHost(settings)
        val seen = settings.requireView().findViewById<CompoundButton>(R.id.settings_seen)
        seen.isChecked = !seen.isChecked
        assertEquals(seen.isChecked, host.profileHelper.isSeenInLocal)
    }

    @Test
    fun withoutAGroupMineOffersToCreateOne() {
        val mine = GroupMineFragment()
        showInHost(mine)
        assertEquals(View.VISIBLE, mine.requireView().findViewById<View>(R.id.group_mine_create).visibility)
        assertFalse(mine.requireView().findViewById<View>(R.id.group_mine_card).isShown)
    }
}
