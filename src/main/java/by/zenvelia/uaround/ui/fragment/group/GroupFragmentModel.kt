package by.zenvelia.uaround.ui.fragment.group

import android.widget.Toast

import androidx.appcompat.widget.SearchView

import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.GroupEntity
import by.zenvelia.uaround.task.Callback
import by.zenvelia.uaround.task.ExceptionWrapper
import by.zenvelia.uaround.task.responses.GroupsResponse
import by.zenvelia.uaround.utils.onQueryTextChange

import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.SerialDisposable

import java.util.concurrent.TimeUnit

/**
 * The data behind GroupFragment's three tabs. The server lists the groups a page at a time: those
 * the user follows go to the subscribed tab, the others (but the user's own) to the other tab, and
 * the mine tab shows the user's own group. While a search is open the lists hold only the groups
 * whose texts hold the query.
 */
class GroupFragmentModel(
    private val fragmentOther: GroupOtherFragment,
    private val fragmentSubs: GroupSubsFragment,
    private val fragmentMine: GroupMineFragment,
    private val profileHelper: ProfileHelper
) {
    private val search = SerialDisposable()
    private var query: String? = null
    /** The groups received since the first page, the own one too: the next page starts after them. */
    private var received = 0
    /** Counts the requests; only the answer to the latest one is shown. */
    private var requests = 0
    private var requesting = false

    /**
     * 0 lists from the start. A tab scrolled to its end asks with its own row count, and the page
     * goes on after all the groups received for both tabs.
     */
    fun getGroups(from: Int) {
        if (from != 0 && requesting)
            return
        if (from == 0)
            fragmentMine.onUpdateMyGroup()
        val offset = if (from == 0) 0 else received
        val request = ++requests
        requesting = true
        profileHelper.getGroups(offset, query, object : Callback<GroupsResponse> {
            override fun onSuccess(result: GroupsResponse) {
                if (request != requests) return
                requesting = false
                if (offset == 0) {
                    received = 0
                    fragmentOther.adapter.clear()
                    fragmentSubs.adapter.clear()
                }
                val mine = profileHelper.myGroup.id
                for (json in result.groups.orEmpty()) {
                    received++
                    val group = Gson().fromJson(json, GroupEntity::class.java)
                    if (group.id == mine) continue
                    val subscribed = json.get("subscribed")?.asBoolean == true
                    (if (subscribed) fragmentSubs else fragmentOther).adapter.addItem(group)
                }
                fragmentOther.adapter.notifyDataSetChanged()
                fragmentSubs.adapter.notifyDataSetChanged()
            }

            override fun onError(throwable: ExceptionWrapper) {
                if (request != requests) return
                requesting = false
                fragmentOther.context?.let { Toast.makeText(it, throwable.msg, Toast.LENGTH_SHORT).show() }
            }
        })
    }

    fun searchGroups(searchView: SearchView) {
        search.set(onQueryTextChange(searchView)
            .debounce(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ text ->
                val typed = text.trim().ifEmpty { null }
                if (typed != query) {
                    query = typed
                    getGroups(0)
                }
            }, { it.printStackTrace() }))
    }

    fun onSearchCollapsed() {
        if (query == null) return
        query = null
        getGroups(0)
    }
}
