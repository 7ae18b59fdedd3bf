/*
 * Every display goes through showMyGroup, which rereads profileHelper.myGroup and shows either the
 * card or the create button; it runs once the view exists and again when the host reports a
 * deletion or an update. Clicks are handed to the IGroupClickListener set by the host and do
 * nothing while none is set. profileHelper must be injected in onAttach before any of these run.
 */
package by.zenvelia.uaround.ui.fragment.group

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.GroupEntity
import by.zenvelia.uaround.interfaces.IGroupClickListener
import by.zenvelia.uaround.utils.Enums

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * The user's own group, as ProfileHelper stores it: a card to open, edit or delete it, or a button
 * to create one when there is none.
 */
class GroupMineFragment : Fragment() {

    @Inject
    lateinit var profileHelper: ProfileHelper
    private var listener: IGroupClickListener? = null

    fun setIGroupClickListener(listener: IGroupClickListener) {
        this.listener = listener
    }

    override fun onAttach(context: Context) {
        // Injection comes first so the lateinit profileHelper is set before any later lifecycle
        // step reads it; reading it earlier throws.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_group_mine, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The create button does not depend on the stored group, so its click is bound once here
        // rather than on every refresh.
        view.findViewById<View>(R.id.group_mine_create).setOnClickListener { listener?.onCreateMyGroupRequest() }
        showMyGroup()
    }

    /**
     * After the group was deleted on the server: the stored group is forgotten.
     */
    fun onDeleteMyGroup() {
        // A group of type MINE_NOT_CREATED replaces the stored one, so the check in showMyGroup
        // fails and the create button comes back.
        profileHelper.setMyGroup(GroupEntity(Enums.GROUP_TYPE.MINE_NOT_CREATED))
        showMyGroup()
    }

    /**
     * After the group was created or edited: EditGroupActivity has stored it already.
     */
    fun onUpdateMyGroup() {
        showMyGroup()
    }

    private fun showMyGroup() {
        // The host may report a change while there is no view; then nothing is drawn, and
        // onViewCreated draws the stored group later.
        val root = view ?: return
        val group = profileHelper.myGroup
        // Both parts are needed: a group of type MINE whose id is still 0 counts as not created
        // and shows the create button.
        val exists = group.groupType == Enums.GROUP_TYPE.MINE && group.id != 0
        root.findViewById<View>(R.id.group_mine_card).visibility = if (exists) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.group_mine_create).visibility = if (exists) View.GONE else View.VISIBLE
        // With no group, the hidden card keeps its old texts and listeners; it is invisible, so
        // they cannot fire.
        if (!exists) return
        root.findViewById<TextView>(R.id.group_mine_name).text = group.name
        root.findViewById<TextView>(R.id.group_mine_description).text = group.description
        // The listeners are bound again on every refresh so they capture the current group; after
        // an edit, clicks carry the new entity.
        root.findViewById<View>(R.id.group_mine_card).setOnClickListener { listener?.onGroupSelectedEvent(group) }
        root.findViewById<View>(R.id.group_mine_edit).setOnClickListener { listener?.onEditMyGroupRequest(group) }
        root.findViewById<View>(R.id.group_mine_delete).setOnClickListener { listener?.onGroupDeleteEvent(group) }
    }
}
