/*
 * Shows nearby users in a PeopleAdapter. onViewCreated reads the last known location. Without one
 * it shows a message and sends no request; otherwise it asks getUsersNear and turns each User into
 * a row. A row tap opens that user's profile through ProfileActivity.
 */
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
import by.zenvelia.uaround.db.beans.User
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.task.Callback
import by.zenvelia.uaround.task.ExceptionWrapper
import by.zenvelia.uaround.task.responses.UserResponse
import by.zenvelia.uaround.ui.activity.ProfileActivity
import by.zenvelia.uaround.utils.Utils

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * The users near the device's last known location (getUsersNear sends the location first). A tap
 * opens the user's profile. Without a location the list stays empty and says so.
 */
class WhoNearFragment : Fragment() {

    @Inject
    lateinit var profileHelper: ProfileHelper
    /**
     * The adapter belongs to the fragment, not the view, so it is reused when the view is
     * recreated. profileHelper is read at tap time, after injection.
     */
    private val adapter = PeopleAdapter<User> { user ->
        ProfileActivity.startActivityWithID(context, profileHelper, user.objectID)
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
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val empty = view.findViewById<TextView>(R.id.list_empty)
        // A null location ends here with its own message and no request.
        val location = Utils.getLastKnownLocation(context)
        if (location == null) {
            empty.setText(R.string.no_location_near)
            return
        }
        // This text shows while the request runs. It stays as the message when the answer is
        // empty.
        empty.setText(R.string.nobody_near)
        profileHelper.getUsersNear(location, object : Callback<UserResponse> {
            override fun onSuccess(result: UserResponse) {
                // A missing users object or data list is treated as no users.
                val users = result.users?.data ?: emptyList()
                // Near rows have no second line, and a badge of 0 keeps the badge hidden.
                adapter.setRows(users.map { PeopleAdapter.Row(it, it.name, null, it.avatar?.url, 0) })
                // An empty answer clears the rows and shows the message, so results from an
                // earlier call do not linger.
                empty.visibility = if (users.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun onError(throwable: ExceptionWrapper) {
                // A null error message falls back to the nobody-near text.
                empty.text = throwable.msg ?: empty.context.getString(R.string.nobody_near)
            }
        })
    }
}
