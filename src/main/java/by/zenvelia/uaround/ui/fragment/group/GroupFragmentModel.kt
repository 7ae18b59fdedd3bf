package by.zenvelia.uaround.ui.fragment.group

import android.widget.Toast

import androidx.appcompat.widget.SearchView

import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.GroupEntity
import by.zenvelia.uaround.task.Callback
import by.zenvelia.uaround.task.ExceptionWrapper
import by.zenvelia.uaround.task.responses.GroupResponse
import by.zenvelia.uaround.utils.onQueryTextChange

import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.SerialDisposable

import java.util.concurrent.TimeUnit

/**
 * The data behind GroupFragment's three tabs. The server answers groups one by one (getGroup by
 * id) and has no call that lists them, so a page shows the user's own group, and the search finds
 * a group by its number and shows it on the other tab until the search closes.
 */
class GroupFragmentModel(
    private val fragmentOther: GroupOtherFragment,
    private val fragmentSubs: GroupSubsFragment,
    private val fragmentMine: GroupMineFragment,
    private val profileHelper: ProfileHelper
) {
    private val search = SerialDisposable()
    private var shownBeforeSearch: List<GroupEntity>? = null

    fun getGroups(from: Int) {
        if (from == 0)
            fragmentMine.onUpdateMyGroup()
    }

    fun searchGroups(searchView: SearchView) {
        search.set(onQueryTextChange(searchView)
            .debounce(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ query -> findGroup(query) }, { it.printStackTrace() }))
    }

    fun onSearchCollapsed() {
        shownBeforeSearch?.let { fragmentOther.adapter.clear().addAll(it).notifyDataSetChanged() }
        shownBeforeSearch = null
    }

    private fun findGroup(query: String) {
        val id = query.trim().toIntOrNull() ?: return
        profileHelper.getGroup(id, object : Callback<GroupResponse> {
            override fun onSuccess(result: GroupResponse) {
                val group = Gson().fromJson(result.group, GroupEntity::class.java)
                if (shownBeforeSearch == null)
                    shownBeforeSearch = fragmentOther.adapter.items()
                fragmentOther.adapter.clear().addItem(group).notifyDataSetChanged()
            }

            override fun onError(throwable: ExceptionWrapper) {
                fragmentOther.context?.let { Toast.makeText(it, throwable.msg, Toast.LENGTH_SHORT).show() }
            }
        })
    }
}
