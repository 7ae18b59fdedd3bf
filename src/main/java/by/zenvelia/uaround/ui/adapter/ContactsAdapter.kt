/*
 * Keeps a full contact list sorted by name and a separate displayed list that feeds a
 * RecyclerView, so a search can narrow the rows and a restore can bring them all back. Contacts
 * arrive through addAllToInternal, which sorts them and copies them into the displayed list.
 * findInInternalFor swaps the displayed list for the contacts whose names match. Every change ends
 * with notifyDataSetChanged.
 */
package by.zenvelia.uaround.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.zenvelia.uaround.R
import by.zenvelia.uaround.entity.contacts.UAContact
import by.zenvelia.uaround.interfaces.IAction

class ContactsAdapter(
    private val context: Context,
    private val mContactIAction: IAction<UAContact>
) : RecyclerView.Adapter<ContactsHolder>() {

    /**
     * Master list: in this class only addAllToInternal and clear change it, and the displayed list
     * is always rebuilt from it.
     */
    private val mContacts: MutableList<UAContact> = arrayListOf()
    private var data: MutableList<UAContact> = mutableListOf()

    fun clear() {
        mContacts.clear()
        data.clear()
        notifyDataSetChanged()
    }

    fun addAllToInternal(list: List<UAContact>) {
        mContacts.addAll(list)
        if (mContacts.size > 1) {
            mContacts.sortBy { it.name }
        }
        restoreCurrentToInternal()
    }

    fun restoreCurrentToInternal() {
        with(data) {
            clear()
            addAll(mContacts)
        }
        notifyDataSetChanged()
    }

    fun findInInternalFor(query: String) {
        with(data) {
            clear()
            // Both sides are lowercased, so the query "jo" keeps "John" and "Mojo". An empty query
            // matches every name. data becomes a new list here, so later clears never touch
            // mContacts.
            data = mContacts
                .filter { it.name.lowercase().contains(query.lowercase()) }
                .toMutableList()
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactsHolder =
        ContactsHolder(
            LayoutInflater.from(
                context
            ).inflate(R.layout.item_contacts_users, parent, false),
            mContactIAction
        )

    override fun onBindViewHolder(holder: ContactsHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

}
