/*
 * A RecyclerView adapter that lists speed values with the unit appended and marks the selected one
 * by enabling its icon. It can be narrowed by a case-insensitive substring filter. alSpeed holds
 * every value and alFiltered holds the ones shown. selectedPosition is always an index into
 * alSpeed, so a selection still holds when the filter changes. Taps go through selectSpeed, which
 * moves the enabled state to the tapped icon and reports the alSpeed index.
 */
package welratec.trakzee.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import welratec.trakzee.databinding.LaySpeedBinding

class SpeedAdapter(
    private val context: Context,
    alSpeed: ArrayList<String>,
    private var speedUnit: String,
    private val listener: OnSpeedSelectedListener
) : RecyclerView.Adapter<SpeedAdapter.ViewHolder>(), Filterable {

    /**
     * Lets a tap disable the previously marked icon directly, without a rebind.
     */
    private var selectedView: AppCompatImageView? = null
    private var alFiltered = ArrayList<String>()
    /**
     * Index into alSpeed, not alFiltered; -1 means no selection.
     */
    private var selectedPosition = -1
    private var alSpeed: ArrayList<String> = alSpeed

    fun setSelectedPosition(selectionPosition: Int) {
        this.selectedPosition = selectionPosition
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return FilterSpeed()
    }

    override fun getItemCount(): Int {
        return alFiltered.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val textview = viewHolder.binding.txtValue
        textview.text = "${alFiltered[position]}${speedUnit}"
        // The click handler reads this tag back to find the filtered row.
        viewHolder.binding.ivIcon.tag = position
        // Holders are reused, so each bind starts unmarked.
        viewHolder.binding.ivIcon.isEnabled = false
        // Maps the shown value back to alSpeed, e.g. alSpeed ["10","20","30"] filtered by "3"
        // shows ["30"], so row 0 maps to index 2 and is marked when selectedPosition is 2.
        if (selectedPosition == alSpeed.indexOf(alFiltered[position])) {
            viewHolder.binding.ivIcon.isEnabled = true
            selectedView = viewHolder.binding.ivIcon
            selectedPosition = alSpeed.indexOf(alFiltered[position])
        }
        viewHolder.binding.layCommon.setOnClickListener {
            val icon = viewHolder.binding.ivIcon
            val intValue = icon.tag as Int
            selectSpeed(icon, alSpeed.indexOf(alFiltered[intValue]))
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = LaySpeedBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    private fun selectSpeed(cb: AppCompatImageView, position: Int) {
        // On the first tap cb stands in for the previous view, so the disable and enable below
        // leave it enabled.
        if (selectedView == null) selectedView = cb
        selectedView?.isEnabled = false
        cb.isEnabled = true
        selectedView = cb
        selectedPosition = position
        listener.onSpeedSelected(position)
    }

    inner class ViewHolder(val binding: LaySpeedBinding) :
        RecyclerView.ViewHolder(binding.root) {}

    inner class FilterSpeed : Filter() {
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val filteredResults = FilterResults()
            // A null or empty constraint shows the full list again.
            if (charSequence == null || charSequence.isEmpty()) {
                filteredResults.count = alSpeed.size
                filteredResults.values = alSpeed
            } else {
                val valueFilter = ArrayList<String>()
                for (model in alSpeed) {
                    // Case-insensitive match in the default locale, e.g. "1" matches "10" and
                    // "100".
                    if (model.lowercase(Locale.getDefault())
                            .contains(charSequence.toString().lowercase(Locale.getDefault()))
                    ) {
                        valueFilter.add(model)
                    }
                }
                filteredResults.count = valueFilter.size
                filteredResults.values = valueFilter
            }
            return filteredResults
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            alFiltered = results.values as ArrayList<String>
            notifyDataSetChanged()
        }
    }

    interface OnSpeedSelectedListener {
        fun onSpeedSelected(position: Int)
    }

    init {
        // Until the first filter runs, the shown list is the same list instance as alSpeed.
        this.alFiltered = alSpeed
    }
}
