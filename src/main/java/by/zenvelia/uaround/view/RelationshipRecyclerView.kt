package by.zenvelia.uaround.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.beans.User
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.WebImage
import by.zenvelia.uaround.interfaces.IPaginationListener
import by.zenvelia.uaround.task.request
import by.zenvelia.uaround.ui.activity.ProfileActivity
import by.zenvelia.uaround.view.pagination.OverScrollRecyclerView

import com.bumptech.glide.Glide

import io.reactivex.disposables.Disposable

/**
 * The people search: the users that getUsers finds for the search parameters, three a row. paginate
 * asks for the next page from "offset" = the users shown; scrolling to the end asks again until a
 * page comes back empty. A tap opens the user's profile.
 */
class RelationshipRecyclerView(context: Context, attrs: AttributeSet) : OverScrollRecyclerView(context, attrs), IPaginationListener {

    private lateinit var profileHelper: ProfileHelper
    private val params = HashMap<String, String>()
    private val users = ArrayList<User>()
    private val usersAdapter = UsersAdapter()
    private var request: Disposable? = null

    init {
        super.setLayoutManager(GridLayoutManager(context, 3), OVERSCROLL_TYPE.DOWN, this)
        adapter = usersAdapter
    }

    fun setProfileHelper(profileHelper: ProfileHelper) {
        this.profileHelper = profileHelper
    }

    fun addParam(key: String, value: String) {
        params[key] = value
    }

    fun removeParam(key: String) {
        params.remove(key)
    }

    /**
     * Drops the users shown and any page on its way; setting the adapter again lifts the last page.
     */
    fun clear() {
        request?.dispose()
        request = null
        users.clear()
        adapter = usersAdapter
    }

    fun paginate() {
        if (request != null) return
        if (users.isNotEmpty()) params["offset"] = users.size.toString()
        request = profileHelper.getUsers(HashMap(params)).request({ response ->
            request = null
            if (response.status == "OK") {
                val page = response.users?.data
                if (page.isNullOrEmpty()) {
                    setLastPage()
                } else {
                    val start = users.size
                    users.addAll(page)
                    usersAdapter.notifyItemRangeInserted(start, page.size)
                }
            }
        }, {
            request = null
        })
    }

    override fun onOverScroll() {
        // The first page is the screen's to ask for, with its parameters.
        if (users.isNotEmpty()) paginate()
    }

    private inner class UsersAdapter : RecyclerView.Adapter<UserHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            UserHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_relationship_user, parent, false))

        override fun onBindViewHolder(holder: UserHolder, position: Int) = holder.bind(users[position])

        override fun getItemCount() = users.size
    }

    private inner class UserHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val avatar: ImageView = view.findViewById(R.id.relation_avatar)
        private val name: TextView = view.findViewById(R.id.relation_name)

        fun bind(user: User) {
            name.text = user.name
            Glide.with(avatar)
                .load(user.avatar?.getUrl(WebImage.RESIZE_VALUE.VALUE200))
                .optionalCircleCrop()
                .placeholder(R.drawable.avatar_empty)
                .into(avatar)
            itemView.setOnClickListener {
                ProfileActivity.startActivityWithID(context, profileHelper, user.objectID)
            }
        }
    }
}
