/*
 * Backs a RecyclerView of chat media messages and picks a photo or a video row layout for each
 * message. getItemViewType maps IMAGE content to 0 and any other content to 1, and
 * onCreateViewHolder inflates the matching layout. The list can be replaced, prepended to or
 * appended to, and each change is followed by a full refresh. The two getters return null instead
 * of throwing when the position is out of range or the list is empty.
 */
package by.zenvelia.uaround.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.MessageUAround

class PhotosAdapter(
    private val profileHelper: ProfileHelper?
) : RecyclerView.Adapter<PhotosHolder>() {

    private val data: ArrayList<MessageUAround> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotosHolder =
        PhotosHolder(
            LayoutInflater.from(parent.context).inflate(
                if (viewType == 0) R.layout.item_single_photo else R.layout.item_single_video,
                parent,
                false
            ), profileHelper
        )

    override fun onBindViewHolder(holder: PhotosHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemViewType(position: Int): Int {
        return if (data[position].content == MessageUAround.CONTENT.IMAGE) 0 else 1
    }

    override fun getItemCount(): Int = data.size

    fun setData(data: List<MessageUAround>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun updateData(update: List<MessageUAround>) {
        // The batch is inserted at the front in its own order: an existing [c, d] plus an update
        // [a, b] gives [a, b, c, d].
        this.data.addAll(0, update)
        notifyDataSetChanged()
    }

    fun updateDataLast(update: List<MessageUAround>) {
        this.data.addAll(update)
        notifyDataSetChanged()
    }

    fun getVisibleMessage(pos: Int): MessageUAround? {
        return if (pos >= 0 && data.size > pos) {
            data[pos]
        } else null
    }

    fun getLastVisibleMessage(): MessageUAround? {
        return if (data.size > 0) {
            data[data.size - 1]
        } else null
    }
}
