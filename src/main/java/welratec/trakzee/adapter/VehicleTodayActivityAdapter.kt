/*
 * Shows a RecyclerView list of vehicles, each with a name, a duration text and a progress bar
 * filled to its rounded percentage. The adapter keeps two lists: allItems is the source and items
 * is what is displayed, and the filter reads allItems and replaces items with its result. The
 * context is captured in onCreateViewHolder and must be set before any bind, because the progress
 * drawable is loaded from it.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import kotlin.math.roundToInt
import welratec.trakzee.R
import welratec.trakzee.databinding.LayVehicleTodayActivityBinding
import welratec.trakzee.models.VehicleTodayActivityItem.ObjectDuration

class VehicleTodayActivityAdapter
    : RecyclerView.Adapter<VehicleTodayActivityAdapter.ViewHolder>(), Filterable {

    // Filters the full list by vehicle name, case-insensitively.
    private inner class MyFilter : Filter() {
        /**
         * Filter runs this off the main thread. An empty constraint keeps a copy of every item;
         * otherwise a name matches when its lowercased form contains the lowercased query, so
         * "bus" matches "School BUS 2".
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            filterQuery = constraint.toString().lowercase(Locale.getDefault())
            val filteredList = ArrayList<ObjectDuration>()
            filteredList.addAll(allItems)
            if (constraint.isNotEmpty()) {
                filteredList.clear()
                val filterItem = constraint.toString().lowercase(Locale.getDefault())
                for (i in allItems.indices) {
                    val item = allItems[i].vehicleName.lowercase(Locale.getDefault())
                    if (item.contains(filterItem)) {
                        filteredList.add(allItems[i])
                    }
                }
            }
            val filterResults = FilterResults()
            filterResults.count = filteredList.size
            filterResults.values = filteredList
            return filterResults
        }

        override fun publishResults(constraint: CharSequence, filterResults: FilterResults) {
            // Runs on the main thread and swaps the displayed list for the filtered copy, leaving
            // allItems untouched so a later query starts again from the full set.
            items = filterResults.values as ArrayList<ObjectDuration>
            notifyDataSetChanged()
        }
    }

    private var filterQuery: String? = null
    private var items: ArrayList<ObjectDuration> = ArrayList()
    private var allItems: ArrayList<ObjectDuration> = ArrayList()
    private var level: Int = 0
    private lateinit var context: Context
    class ViewHolder(
        val binding: LayVehicleTodayActivityBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    // Maps level 0 to 3 onto four drawables. Level must stay in that range, since any other value
    // gives null and the !! throws.
    private fun getProgressDrawable(): Drawable {
        val progressDrawable = when (level) {
            0 -> ContextCompat.getDrawable(context, R.drawable.N9)
            1 -> ContextCompat.getDrawable(context, R.drawable.H9)
            2 -> ContextCompat.getDrawable(context, R.drawable.P9)
            3 -> ContextCompat.getDrawable(context, R.drawable.I9)
            else -> null
        }
        return progressDrawable!!
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.vehicleName.text = items[position].vehicleName
        holder.binding.duration.text = items[position].duration
        holder.binding.progressBar.progressDrawable = getProgressDrawable()
        // Progress is the percentage rounded to the nearest whole number, so 42.6 shows as 43.
        holder.binding.progressBar.progress = items[position].percentage.roundToInt()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayVehicleTodayActivityBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(view)
    }

    override fun getFilter(): Filter {
        return MyFilter()
    }

}
