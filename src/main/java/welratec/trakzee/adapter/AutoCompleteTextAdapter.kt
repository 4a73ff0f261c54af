/*
 * Feeds user names into an autocomplete dropdown and narrows them to names containing the typed
 * text. sourceItems stays as setModels gave it, while publishResults swaps the shown items list
 * that getCount, getItem and getView read. Rows use the platform's single-text list layout with
 * black text.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import java.util.Locale

class AutoCompleteTextAdapter(private val context: Context) : BaseAdapter(), Filterable {

    private var items: ArrayList<AutoCorrectItem> = ArrayList()
    private var sourceItems: ArrayList<AutoCorrectItem> = ArrayList()

    fun setModels(models: ArrayList<AutoCorrectItem>) {
        items = models
        sourceItems = models
    }

    override fun getCount(): Int = items.size

    override fun getFilter(): Filter {
        return FilterUser()
    }

    override fun getItem(i: Int): Any {
        return items[i]
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
        val view: View
        val holder: ItemHolder
        val item = items[position]

        // The row is inflated and its TextView cached in a holder only when no recycled view is
        // given. Otherwise the holder comes from the recycled view's tag.
        if (convertView == null) {
            view =
                LayoutInflater.from(context)
                    .inflate(android.R.layout.simple_list_item_1, viewGroup, false)
            holder = ItemHolder().apply {
                textView = view.findViewById(android.R.id.text1) as TextView?
            }
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ItemHolder
        }

        holder.textView!!.text = item.userName
        // The color is set on every bind, whether the row is new or recycled.
        holder.textView!!.setTextColor(
            ResourcesCompat.getColor(
                context.resources,
                android.R.color.black,
                null
            )
        )
        return view
    }

    class ItemHolder {
        var textView: TextView? = null
    }

    inner class FilterUser : Filter () {

        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val results = FilterResults()

            // A null or empty input makes the result the full source list again.
            if (!charSequence.isNullOrEmpty()) {
                val lit = arrayListOf<AutoCorrectItem>()
                // The match is a case-insensitive substring test under the default locale, so
                // typing "an" keeps both "Dan" and "ANNA".
                for (i in 0 until sourceItems.size) {
                    if (sourceItems[i].userName.lowercase(Locale.getDefault())
                            .contains(charSequence.toString().lowercase(Locale.getDefault()))
                    ) {
                        lit.add(sourceItems[i])
                    }
                }
                results.count = lit.size
                results.values = lit
            } else {
                results.count = sourceItems.size
                results.values = sourceItems
            }

            return results
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
            // Only the shown list changes here; sourceItems keeps the full set for the next query.
            items = filterResults.values as ArrayList<AutoCorrectItem>
            notifyDataSetChanged()
        }
    }
}
