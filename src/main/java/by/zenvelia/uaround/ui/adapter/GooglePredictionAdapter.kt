package by.zenvelia.uaround.ui.adapter

import android.content.Context
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

/**
 * City suggestions as (description, place id) pairs. The list is the caller's own, refilled in
 * place; the suggestions already match the typed text, so filtering keeps them all.
 */
class GooglePredictionAdapter(
    context: Context,
    resource: Int,
    private val predictions: List<Pair<String, String>>
) : ArrayAdapter<Pair<String, String>>(context, resource, predictions) {

    /**
     * The place id of the suggestion at this position, null when there is none.
     */
    fun getItemKey(position: Int): String? = predictions.getOrNull(position)?.second

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        (view as? TextView)?.text = predictions.getOrNull(position)?.first
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults =
            FilterResults().apply {
                values = predictions
                count = predictions.size
            }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            if (results.count > 0) notifyDataSetChanged() else notifyDataSetInvalidated()
        }

        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as? Pair<*, *>)?.first as? CharSequence ?: ""
    }
}
