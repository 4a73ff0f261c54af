/*
 * Supplies vehicle rows to an autocomplete dropdown and narrows them to numbers containing the
 * typed text. setModels points both the shown list and the filter's source at the same list
 * object. FilterUser searches the source, and publishResults replaces only the shown list, so
 * getCount, getItem and getView all read the narrowed result. Each row shows the number, at most
 * one status label chosen by priority, and a thin divider whose indent depends on whether the row
 * is last.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import welratec.trakzee.R
import welratec.trakzee.models.LiveTrackingModel
import java.util.Locale

class AutoCompleteLiveTrackingAdapter(private val context: Context) : BaseAdapter(), Filterable {

    private var items: ArrayList<LiveTrackingModel> = ArrayList()
    /**
     * This is the source list that filtering searches. publishResults never replaces it, so each
     * new query starts from the full set.
     */
    private var filteredItems: ArrayList<LiveTrackingModel> = ArrayList()

    fun setModels(models: ArrayList<LiveTrackingModel>) {
        items = models
        filteredItems = models
    }

    /**
     * Like getItem, this indexes the shown (filtered) list, not the source.
     */
    fun getItemAt(position: Int): Any = items[position]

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

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ItemHolder
        val item = items[position]

        // Views are inflated and cached in a holder only when no recycled row is given. A recycled
        // row reuses the holder stored in its tag.
        if (convertView == null) {
            view =
                LayoutInflater.from(context).inflate(R.layout.i5, parent, false)
            holder = ItemHolder().apply {
                numberView = view.findViewById(R.id.hq0)

                statusView = view.findViewById(R.id.Up0)
                dividerView = view.findViewById(R.id.Kr0)
            }
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ItemHolder
        }

        holder.numberView!!.text = item.vehicleNumber

        // The label is hidden first because a recycled row may still show a label from an earlier
        // item.
        holder.statusView!!.visibility = View.GONE
        // Only one label is shown, with priority expire, then suspend, then private mode. An item
        // that is both expired and suspended shows only the expire text.
        if (item.isExpire) {
            holder.statusView!!.visibility = View.VISIBLE
            holder.statusView!!.text = context.getString(R.string.gl)
        }
        else if (item.isVehicleSuspend) {
            holder.statusView!!.visibility = View.VISIBLE
            holder.statusView!!.text = context.getString(R.string.Tz)
        }
        else if (item.isPrivateMode) {
            holder.statusView!!.visibility = View.VISIBLE
            holder.statusView!!.text = context.getString(R.string.aF)
        }
        else holder.statusView!!.visibility = View.GONE

        // This converts 0.8 dp to pixels, and toInt truncates the result: at density 2.0 it gives
        // 1 px, at density 1.0 it gives 0.
        val height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            0.8f,
            context.resources.displayMetrics
        ).toInt()
        // This is the start indent for inner dividers, for example 48 px at density 3.0.
        val marginStart = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            context.resources.displayMetrics
        ).toInt()

        val params: ConstraintLayout.LayoutParams

        // The last row's divider spans the full width; others are indented
        if (position == items.size - 1) {
            params =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    height
                )
            params.setMargins(0, 0, 0, 0)
        } else {
            params =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    height
                )
            params.setMargins(marginStart, 0, 0, 0)
        }
        holder.dividerView!!.layoutParams = params

        return view
    }

    class ItemHolder {
        var numberView: TextView? = null
        var statusView: TextView? = null
        var dividerView: View? = null
    }

    inner class FilterUser : Filter () {

        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val results = FilterResults()

            // A null or empty query returns the whole source list object itself, not a copy.
            if (!charSequence.isNullOrEmpty()) {
                val list = arrayListOf<LiveTrackingModel>()
                // The match is a case-insensitive substring test under the default locale, so
                // "ab1" matches "XAB12".
                filteredItems.forEach {  user ->
                    if (user.vehicleNumber.lowercase(Locale.getDefault())
                            .contains(charSequence.toString().lowercase(Locale.getDefault()))
                    ) {
                        list.add(user)
                    }
                }
                results.count = list.size
                results.values = list
            } else {
                results.count = filteredItems.size
                results.values = filteredItems
            }

            return results
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
            // The cast relies on performFiltering always putting an ArrayList of models into
            // values.
            items = filterResults.values as ArrayList<LiveTrackingModel>
            notifyDataSetChanged()
        }
    }
}
