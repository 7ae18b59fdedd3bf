/*
 * Checks ContactsAdapter's internal list and its search together: loading the same contacts again
 * after clear() must still give two rows, a search must narrow the shown rows, and restoring must
 * bring back the full list.
 */
package by.zenvelia.uaround.ui.adapter

import by.zenvelia.uaround.entity.contacts.UAContact
import by.zenvelia.uaround.interfaces.IAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContactsAdapterTest {

    @Test
    fun aReloadAfterClearDoesNotDuplicateRowsAndSearchRestores() {
        val adapter = ContactsAdapter(RuntimeEnvironment.getApplication(), IAction<UAContact> { })
        val contacts = listOf(UAContact("Bob", "", "b"), UAContact("Ann", "", "a"))
        adapter.addAllToInternal(contacts)
        adapter.clear()
        adapter.addAllToInternal(contacts)
        assertEquals(2, adapter.itemCount)

        // The test expects one row for "an". Only "Ann" can give that match, and only if letter
        // case is ignored.
        adapter.findInInternalFor("an")
        assertEquals(1, adapter.itemCount)
        adapter.restoreCurrentToInternal()
        assertEquals(2, adapter.itemCount)
    }
}
