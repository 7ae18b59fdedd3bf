package by.zenvelia.uaround.ui.fragment.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.zenvelia.uaround.R
import by.zenvelia.uaround.interfaces.IGroupClickListener

/**
 * A paged tab of GroupFragment: tells the helper when its view is ready and asks it for the next
 * page, from the number of rows shown, when the list is scrolled to its end.
 */
abstract class GroupListFragment(subscribed: Boolean) : Fragment() {

    val adapter = GroupAdapter(subscribed)
    private var moreItemsRequest: IGroupHelper? = null

    fun setIGroupClickListener(listener: IGroupClickListener) {
        adapter.listener = listener
    }

    fun setMoreItemsRequest(helper: IGroupHelper) {
        moreItemsRequest = helper
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_group_list, container, false)
        val list = root.findViewById<RecyclerView>(R.id.group_list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !recyclerView.canScrollVertically(1))
                    moreItemsRequest?.onPaginated(adapter.itemCount)
            }
        })
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        moreItemsRequest?.onReady()
    }
}
