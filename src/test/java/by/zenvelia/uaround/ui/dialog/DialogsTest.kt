/*
 * Drives two dialogs inside a Robolectric activity. ConfirmDialogPattern must report the pressed
 * button to its ConfirmDialogOptionSelected and then close. UAContactPicker must list only
 * contacts that have an objectID and hand back the one tapped. The picker finds its contacts
 * through the profile id that a reflective ProfileHelper proxy reports, so the proxy and the rows
 * written below share one random id.
 */
package by.zenvelia.uaround.ui.dialog

import android.app.Activity
import android.widget.ListView
import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.DBHelper
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.contacts.UAContact
import by.zenvelia.uaround.interfaces.ConfirmDialogOptionSelected
import by.zenvelia.uaround.ui.dialog.confirm.ConfirmDialogPattern
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    /**
     * JUnit makes a new instance of the class for each test method, so every test gets its own
     * activity built through setup().
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun confirmPatternAnswersWithTheButtonPressedAndCloses() {
        val answers = ArrayList<String>()
        val option = object : ConfirmDialogOptionSelected {
            override fun onConfirm(vararg data: Any?) { answers.add("confirm") }
            override fun onCancel() { answers.add("cancel") }
        }

        // Each button gets a newly shown dialog. The answers list must therefore hold the two
        // calls in press order: ok gives "confirm", then cancel gives "cancel".
        for (button in listOf(R.id.ok, R.id.cancel)) {
            val dialog = ConfirmDialogPattern(activity, "Delete?", "Delete", "Block", option).apply { show() }
            dialog.findViewById<android.view.View>(button).performClick()
            assertFalse(dialog.isShowing)
        }
        assertEquals(listOf("confirm", "cancel"), answers)
    }

    @Test
    fun contactPickerListsOnlyAppUsersAndHandsBackTheTappedOne() {
        // A random id keys both DBHelper.getInstance and the proxy, so the picker reaches the
        // helper the three rows below were written through.
        val ownId = UUID.randomUUID().toString()
        DBHelper.getInstance(ownId).apply {
            createContact(UAContact("Ann", "", "u1"), ownId)
            createContact(UAContact("Phone only", "", ""), ownId)
            createContact(UAContact("Bob", "", "u2"), ownId)
        }
        // The proxy returns ownId for getCurrentProfileId and null for every other method. The
        // picker may therefore call no other method that returns a primitive.
        val profileHelper = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProfileHelper::class.java)) { _, method, _ ->
            if (method.name == "getCurrentProfileId") ownId else null
        } as ProfileHelper

        var picked: UAContact? = null
        val picker = UAContactPicker(profileHelper, activity) { picked = it }.apply { show() }
        val list = picker.findViewById<ListView>(R.id.contact_list)
        // populateItems makes the shadowed ListView build its rows, so the adapter count and item
        // clicks can be used.
        shadowOf(list).populateItems()

        // The contact with an empty objectID is left out, leaving Ann and Bob. Position 1 is then
        // expected to be Bob, whose objectID is "u2".
        assertEquals(2, list.adapter.count)
        shadowOf(list).performItemClick(1)
        assertEquals("u2", picked?.objectID)
        assertFalse(picker.isShowing)
    }
}
