/*
 * Binds generic Row values to a person row layout. Callers build the rows from their own item type
 * T, and the tap callback gets that T back. setRows replaces the whole list and redraws every row.
 */
package by.zenvelia.uaround.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import by.zenvelia.uaround.R

import com.bumptech.glide.Glide

/**
 * Rows of people for ChatFragment and WhoNearFragment: avatar, name, a second line and a count
 * badge shown only when above 0. A tap reports the row's item.
 */
class PeopleAdapter<T>(private val onClick: (T) -> Unit) : RecyclerView.Adapter<PeopleAdapter.PersonHolder>() {

    /**
     * item is only handed back to onClick. avatar is a URL string for Glide, and a null name or
     * line shows blank text.
     */
    class Row<T>(val item: T, val name: String?, val line: String?, val avatar: String?, val badge: Int)

    private val rows = ArrayList<Row<T>>()

    /**
     * The rows are copied into the adapter's own list, so later changes to the caller's list do
     * not reach the adapter.
     */
    fun setRows(rows: List<Row<T>>) {
        this.rows.clear()
        this.rows.addAll(rows)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonHolder =
        PersonHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_people_row, parent, false))

    override fun onBindViewHolder(holder: PersonHolder, position: Int) {
        val row = rows[position]
        holder.name.text = row.name
        holder.line.text = row.line
        // Zero or negative counts hide the badge. For example, 0 gives GONE and 3 shows "3". The
        // text is set even while hidden.
        holder.badge.visibility = if (row.badge > 0) View.VISIBLE else View.GONE
        holder.badge.text = row.badge.toString()
        // The listener is rebound on every bind so a recycled holder reports its current row, not
        // the one it first showed.
        holder.itemView.setOnClickListener { onClick(row.item) }
        Glide.with(holder.avatar).load(row.avatar).placeholder(R.drawable.fragment_person_placeholder).into(holder.avatar)
    }

    class PersonHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.person_avatar)
        val name: TextView = view.findViewById(R.id.person_name)
        val line: TextView = view.findViewById(R.id.person_line)
        val badge: TextView = view.findViewById(R.id.person_badge)
    }
}
