/*
 * Keeps a list of groups unique by id and binds each group to a row with avatar, name and follower
 * count. Taps go to the listener set from outside. The subscribed flag, fixed per adapter, decides
 * whether rows show the unsubscribe control. The mutators return the adapter but leave redrawing
 * to the caller.
 */
package by.zenvelia.uaround.ui.fragment.group

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import by.zenvelia.uaround.R
import by.zenvelia.uaround.entity.GroupEntity
import by.zenvelia.uaround.interfaces.IGroupClickListener

import com.bumptech.glide.Glide

/**
 * Rows of groups. A tap opens the group; on the subscribed tab each row also offers to leave it.
 * addItem and removeItem return the adapter so the caller can chain notifyDataSetChanged.
 */
class GroupAdapter(private val subscribed: Boolean) : RecyclerView.Adapter<GroupAdapter.GroupHolder>() {

    private val groups = ArrayList<GroupEntity>()
    /**
     * While null, taps on rows and on the unsubscribe control do nothing.
     */
    var listener: IGroupClickListener? = null

    fun addItem(group: GroupEntity): GroupAdapter {
        // A group whose id is already listed is skipped. For example, two pages that both hold id
        // 5 still give one row.
        if (groups.none { it.id == group.id })
            groups.add(group)
        return this
    }

    fun removeItem(group: GroupEntity): GroupAdapter {
        // Matching is by id, so a different instance of the same group is removed too.
        groups.removeAll { it.id == group.id }
        return this
    }

    fun addAll(page: List<GroupEntity>): GroupAdapter {
        // Each entry goes through addItem, so duplicates within the page or against earlier pages
        // are dropped.
        page.forEach { addItem(it) }
        return this
    }

    /**
     * Returns a copy, so the caller cannot change the adapter's list through it.
     */
    fun items(): List<GroupEntity> = ArrayList(groups)

    fun clear(): GroupAdapter {
        groups.clear()
        return this
    }

    override fun getItemCount(): Int = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder =
        GroupHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_group_row, parent, false))

    override fun onBindViewHolder(holder: GroupHolder, position: Int) {
        holder.bind(groups[position])
    }

    inner class GroupHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val avatar: ImageView = view.findViewById(R.id.group_avatar)
        private val name: TextView = view.findViewById(R.id.group_name)
        private val followers: TextView = view.findViewById(R.id.group_followers)
        private val unsubscribe: View = view.findViewById(R.id.group_unsubscribe)

        fun bind(group: GroupEntity) {
            name.text = group.name
            // The follower count is formatted into the group_followers string.
            followers.text = itemView.context.getString(R.string.group_followers, group.followers)
            unsubscribe.visibility = if (subscribed) View.VISIBLE else View.GONE
            // Both click listeners are rebound on every bind, so a recycled row reports the group
            // it now shows.
            itemView.setOnClickListener { listener?.onGroupSelectedEvent(group) }
            unsubscribe.setOnClickListener { listener?.onGroupUnsubscribeEvent(group) }
            Glide.with(avatar).load(group.groupImage?.url).placeholder(R.drawable.fragment_group_placeholder).into(avatar)
        }
    }
}
