/*
 * Chat message list that pages backwards through history stored on the device. When the user
 * overscrolls past the top, a batch of messages older than the first shown one is read from the
 * database and inserted above it. setAdapter sets up the layout manager, the pagination listener
 * and the spacing. setProfileHelper must be called before the first overscroll, or reading the
 * lateinit profile helper throws.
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

import by.zenvelia.uaround.db.DBHelper
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.interfaces.IPaginationListener
import by.zenvelia.uaround.ui.activity.ChatActivity
import by.zenvelia.uaround.ui.adapter.chat.ChatMessageAdapter

class ChatMessageRecyclerView(context: Context, attrs: AttributeSet) : OverScrollRecyclerView(context, attrs) {

    private lateinit var profileHelper: ProfileHelper

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        // The smart cast lets the listener below read adapter.data. Any adapter that is not a
        // ChatMessageAdapter fails here with a ClassCastException.
        adapter as ChatMessageAdapter
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        super.setLayoutManager(layoutManager, OVERSCROLL_TYPE.UP, object : IPaginationListener {
            override fun onOverScroll() {
                // Load older messages from the local database, prepending them above the earliest shown one
                if (adapter.data.size > 0) {
                    val earlyMessage = adapter.data[0]
                    val twentyMessages = DBHelper.getInstance(profileHelper.getCurrentProfileId()).getTwentyMessagesByProfileIDFromMS(ChatActivity.currentChatObjectID, earlyMessage.createdAt)
                    // An empty result marks the last page, so no more loads run. Each row goes to
                    // index 0, which reverses the result on screen: a result of [A, B, C] shows as
                    // C, B, A above the old first message.
                    if (twentyMessages.size == 0) setLastPage() else {
                        for (message in twentyMessages) {
                            adapter.data.add(0, message)
                            adapter.notifyItemInserted(0)
                        }
                    }
                }
            }
        })
        this.addItemDecoration(ChatItemDecorator(context.resources))
    }

    fun setProfileHelper(profileHelper: ProfileHelper) {
        this.profileHelper = profileHelper
    }

    private class ChatItemDecorator(res: Resources) : RecyclerView.ItemDecoration() {

        var space: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, res.displayMetrics).toInt()

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Only the last item gets the 50dp bottom gap.
            if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                outRect.bottom = space
            }
        }

    }

}
