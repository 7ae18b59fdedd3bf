/*
 * Checks under Robolectric that Dagger injection reaches the application, MainActivity and the
 * fragment the activity puts in its container. Private injected fields are read by reflection.
 */
package by.zenvelia.uaround.dagger

import by.zenvelia.uaround.R
import by.zenvelia.uaround.UaroundApplication
import by.zenvelia.uaround.ui.activity.MainActivity
import by.zenvelia.uaround.ui.fragment.FragmentCoins
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WiringTest {

    /**
     * Searches the declared fields of the class and then each superclass, so a field injected into
     * a base class is found too; throws NoSuchFieldException when no class in the chain declares
     * name.
     */
    private fun field(owner: Any, name: String): Any? {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            type.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(owner) }
            type = type.superclass
        }
        throw NoSuchFieldException(name)
    }

    @Test
    fun theComponentInjectsTheAppMainActivityAndItsFragment() {
        val app = UaroundApplication.getInstance()
        val appProfileHelper = field(app, "profileHelper")
        assertNotNull(appProfileHelper)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the work posted to the main looper during setup before anything is checked.
        ShadowLooper.idleMainLooper()
        // Singletons are shared: the activity gets the application's ProfileHelper.
        assertSame(appProfileHelper, field(activity, "profileHelper"))
        assertNotNull(field(activity, "viewModelFactory"))

        // The default menu item's fragment is injected through the activity's fragment injector.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as FragmentCoins
        assertNotNull(fragment.viewModelFactory)
    }
}
