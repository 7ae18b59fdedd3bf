package by.zenvelia.uaround.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.DBHelper
import by.zenvelia.uaround.db.profile.EmptyProfileException
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.StoredProfileFinder
import by.zenvelia.uaround.entity.contacts.UAContact
import by.zenvelia.uaround.entity.message.BodyMessage
import by.zenvelia.uaround.ui.activity.ChatActivity

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * The user's chats: everyone the local database holds messages with, with the last message and the
 * number of unread ones. A tap opens the chat. The list is read again on every resume.
 */
class ChatFragment : Fragment() {

    @Inject
    lateinit var profileHelper: ProfileHelper
    private val adapter = PeopleAdapter<UAContact> { contact ->
        startActivity(ChatActivity.createPushIntent(requireContext(), contact))
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_people_list, container, false)
        val list = root.findViewById<RecyclerView>(R.id.list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        root.findViewById<TextView>(R.id.list_empty).setText(R.string.no_chats)
        return root
    }

    override fun onResume() {
        super.onResume()
        val myId = try {
            profileHelper.currentProfileId
        } catch (e: EmptyProfileException) {
            return
        }
        // peers the cache does not name are asked for, and the list is shown again as each is cached
        for (id in showRows(myId)) StoredProfileFinder(id, myId).fetchProfile(profileHelper) { if (isAdded) showRows(myId) }
    }

    /** Shows the list; returns the peers the cache does not hold. */
    private fun showRows(myId: String): List<String> {
        val db = DBHelper.getInstance(myId)
        val unknown = mutableListOf<String>()
        val rows = db.allUsersThatHaveMessages.map { id ->
            val contact = StoredProfileFinder(id, myId).findProfile() ?: UAContact().also { it.objectID = id; unknown.add(id) }
            val last = db.getLastMessage(id)
            PeopleAdapter.Row(contact, contact.name ?: id,
                (last?.messageBody as? BodyMessage)?.messageText, contact.avatar, db.countUnreadMessagesByProfileID(id))
        }
        adapter.setRows(rows)
        view?.findViewById<View>(R.id.list_empty)?.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
        return unknown
    }
}
