/*
 * Group comment list that loads pages from the network when the user overscrolls past the top,
 * prepending older comments above the first shown one. The view registers itself as the pagination
 * listener in init. setAdapter must run before any overscroll, because it sets the lateinit
 * adapter and profile helper. isRequesting allows one page request at a time, isFirstLaunch makes
 * the first page scroll to the bottom, and groupID tags each request so replies for a group no
 * longer shown are dropped.
 */
package by.zenvelia.uaround.view.pagination

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.zenvelia.uaround.UaroundApplication
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.GroupMessageUAround
import by.zenvelia.uaround.interfaces.IPaginationListener
import by.zenvelia.uaround.task.Callback
import by.zenvelia.uaround.task.ExceptionWrapper
import by.zenvelia.uaround.task.responses.GroupCommentsResponse
import by.zenvelia.uaround.ui.adapter.GroupMessageAdapter
import by.zenvelia.uaround.utils.Enums

class GroupMessageRecyclerView(context: Context, attrs: AttributeSet) : OverScrollRecyclerView(context, attrs), IPaginationListener {

    private lateinit var profileHelper: ProfileHelper
    private var groupID = 0
    private var isFirstLaunch = false
    private var isRequesting = false
    private lateinit var groupMessageAdapter: GroupMessageAdapter

    init {
        this.addItemDecoration(GroupItemDecorator(context.resources))
        super.setLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false),
            OVERSCROLL_TYPE.UP, this)
    }

    /**
     * In the same-group branch, the passed adapter is not attached and the stored profileHelper is
     * not replaced. Only the profileHelper parameter is used for the request.
     */
    fun setAdapter(adapter: GroupMessageAdapter, groupID: Int, profileHelper: ProfileHelper) {
        // Same group already shown: fetch the latest comments and add below, oldest first, only the ones not yet present
        if (groupID == this.groupID && !groupMessageAdapter.data.isEmpty()) {
            profileHelper.getGroupComments(groupID, null, object : Callback<GroupCommentsResponse> {
                override fun onSuccess(result: GroupCommentsResponse) {
                    val comments = result.comments
                    if (comments != null && !comments.isEmpty()) {
                        val count = comments.size
                        // Walking from the end keeps the same display order as onOverScroll:
                        // comments [A, B, C] are appended as C, B, A.
                        for (i in count - 1 downTo 0) {
                            try {
                                val messageUAround = GroupMessageUAround(profileHelper, comments[i])
                                // The ID list is rebuilt for each comment, so a comment appended
                                // earlier in this loop also counts as present.
                                val existedIDs = groupMessageAdapter.data.mapNotNull { (it as? GroupMessageUAround)?.groupMessageID }
                                if (!existedIDs.contains(messageUAround.groupMessageID)) {
                                    groupMessageAdapter.data.add(messageUAround)
                                    groupMessageAdapter.notifyItemInserted(groupMessageAdapter.data.size - 1)
                                }
                            } catch (e: Exception) {
                                // A comment that fails to convert is logged and skipped. The rest
                                // of the batch still goes in.
                                UaroundApplication.LOG(Enums.LOG_TYPE.WEB_API, "ERROR", "Warning, extremely high level of bad format in message: " + comments[i])
                            }
                        }
                    }
                }

                override fun onError(exceptionWrapper: ExceptionWrapper) {
                    isRequesting = false
                }
            })
        } else {
            // This branch runs for a new group or an empty list: it clears the old rows, attaches
            // the adapter, then loads the first page through onOverScroll.
            adapter.clear()
            super.setAdapter(adapter)
            this.groupID = groupID
            this.profileHelper = profileHelper
            groupMessageAdapter = adapter
            // A page still loading for the previous group is ignored when it arrives.
            isRequesting = false
            onOverScroll()
        }
    }

    override fun onOverScroll() {
        if (!isRequesting) {
            isRequesting = true
            var messageId: String? = null
            // An empty list asks for the newest page with a null ID and flags the first launch.
            // Otherwise the request asks for the page before the first shown comment, or passes
            // null if that item is not a GroupMessageUAround.
            if (groupMessageAdapter.data.isEmpty()) {
                isFirstLaunch = true
            } else messageId = (groupMessageAdapter.data[0] as? GroupMessageUAround)?.groupMessageID
            val requestedGroup = groupID
            profileHelper.getGroupComments(groupID, messageId, object : Callback<GroupCommentsResponse> {
                override fun onSuccess(result: GroupCommentsResponse) {
                    // A reply for an earlier group returns before touching isRequesting, which
                    // setAdapter has already reset.
                    if (requestedGroup != groupID) return
                    isRequesting = false
                    val comments = result.comments
                    if (comments == null || comments.size == 0) {
                        setLastPage()
                    } else {
                        var i = 0
                        val count = comments.size
                        while (i < count) {
                            try {
                                // Each insertion at 0 reverses the batch: [A, B, C] ends up as C,
                                // B, A above the earlier top item.
                                groupMessageAdapter.data.add(0, GroupMessageUAround(profileHelper, comments[i]))
                                groupMessageAdapter.notifyItemInserted(0)
                            } catch (e: Exception) {
                                UaroundApplication.LOG(Enums.LOG_TYPE.WEB_API, "ERROR", "Warning, extremely high level of bad format in message: " + comments[i])
                            }
                            i++
                        }
                    }
                    if (isFirstLaunch) {
                        isFirstLaunch = false
                        // After the first page, the list jumps to its last item so the newest
                        // comments are in view.
                        scrollToPosition(groupMessageAdapter.itemCount - 1)
                    }
                }

                override fun onError(exceptionWrapper: ExceptionWrapper) {
                    // A failed request frees the guard so the next overscroll can retry, unless
                    // the group has changed in the meantime.
                    if (requestedGroup == groupID) isRequesting = false
                }
            })
        }
    }

    private class GroupItemDecorator(res: Resources) : RecyclerView.ItemDecoration() {

        var spaceTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, res.displayMetrics).toInt()
        var spaceBot = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, res.displayMetrics).toInt()

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // A lone item is both first and last. The bottom check wins, so it gets only the 50dp
            // bottom gap and not the 20dp top one.
            if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                outRect.bottom = spaceBot
            } else if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = spaceTop
            }
        }

    }

}
