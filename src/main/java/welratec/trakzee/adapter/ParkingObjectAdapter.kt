/*
 * Lists parking objects, each with a switch that turns parking on or off. It keeps allItems as the
 * full list and items as the list shown. updateItems sorts the list and then runs MyFilter, which
 * publishes the vehicles whose number or location contains the search text. selectedVehicleIds
 * decides which rows get an enabled switch and an animated indicator. Switch changes and row taps
 * go to ClickIntegration.
 */
package welratec.trakzee.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.databinding.LayParkingObjectItemBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.ParkingObjectBean

class ParkingObjectAdapter(private val mContext: Context, private val clickIntegration: ClickIntegration?) :
    RecyclerView.Adapter<ParkingObjectAdapter.VHNormal>(), Filterable {

    private val imageHelper = ImageHelper(mContext)
    private val sessionHelper = SessionHelper(mContext)

    private var selectedVehicleIds: ArrayList<Int> = ArrayList()

    /**
     * After updateItems, items and allItems point to the same list until publishResults replaces
     * items with the filtered copy.
     */
    private var items: ArrayList<ParkingObjectBean> = ArrayList()
    private var allItems: ArrayList<ParkingObjectBean> = ArrayList()
    private var searchText = ""

    private fun sortItems() {
        // First sort parking-on items to the top, then move selected vehicles to the top
        items.sortWith { o1, o2 -> o2.isParkingOnOff.compareTo(o1.isParkingOnOff) }
        // sortWith is stable, so parking-on rows keep their order inside each group. For example,
        // A (selected, off), B (on), C (off) becomes B, A, C after the first sort and A, B, C
        // after this one.
        items.sortWith { o1, o2 ->
            val firstSelected = selectedVehicleIds.contains(o1.vehicleId)
            val secondSelected = selectedVehicleIds.contains(o2.vehicleId)
            if (firstSelected && !secondSelected) -1// o1 comes before o2
            else if (secondSelected && !firstSelected) 1 // o2 comes before o1
            else 0 // equal
        }
        notifyDataSetChanged()
    }

    /**
     * The list is sorted before filtering, so the filtered result keeps the sorted order. The
     * shown list changes only later, when publishResults runs.
     */
    fun updateItems(items: ArrayList<ParkingObjectBean>, searchingText: String) {
        searchText = searchingText
        this.items = items
        this.allItems = items
        sortItems()
        filter.filter(searchingText)
    }

    fun setSelectedVehicleIds(alVehicleIds: ArrayList<Int>) {
        this.selectedVehicleIds = alVehicleIds
        notifyDataSetChanged()
    }

    /**
     * This reads the shown list, so vehicles hidden by the current search are not returned.
     */
    fun getParkingOnVehicleIds(): ArrayList<String> {
        val vehicleIds = ArrayList<String>()
        for (item in items) {
            if (item.isParkingOnOff) {
                vehicleIds.add(item.vehicleId.toString())
            }
        }
        return vehicleIds
    }

    override fun onBindViewHolder(holder: VHNormal, position: Int) {
        val item = items[position]
        holder.binding.apply {
            // The position is captured at bind time and is not re-read when the row is clicked.
            root.setOnClickListener {
                clickIntegration?.onItemClick(position, item)
            }
            subtitleText.text = item.vehicleNumber
            titleText.text = item.location
            iconImage.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext, imageHelper.getVehicleIconResId(item.vehicleType, item.vehicleStatus)
                )
            )

            // The listener is detached before the bound value is set, so that binding does not
            // report a check change.
            enableSwitch.setOnCheckedChangeListener(null)
            enableSwitch.isChecked = item.isParkingOnOff
            // The switch is usable only for vehicles whose status is "stop" (in any case) or that
            // are selected. INVISIBLE keeps the row layout the same size.
            if (item.vehicleStatus.equals("stop", ignoreCase = true)
                || selectedVehicleIds.contains(item.vehicleId)
            ) {
                enableSwitch.isEnabled = true
                enableSwitch.visibility = View.VISIBLE
            } else {
                enableSwitch.visibility = View.INVISIBLE
                enableSwitch.isEnabled = false
            }

            val animation: Animation =
                AnimationUtils.loadAnimation(mContext, R.anim.selected_indicator)

            if (selectedVehicleIds.contains(item.vehicleId)) {
                indicatorView.alpha = 1F
                indicatorView.startAnimation(animation)
            } else {
                indicatorView.alpha = 0F
                indicatorView.clearAnimation()
                animation.cancel()
                animation.reset()
            }

            // When a switch is turned off, the row drops its indicator. A selected vehicle that is
            // not stopped also loses its enabled switch. The id is removed without a rebind, so
            // the other views catch up on the next bind.
            enableSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                clickIntegration?.onItemCheckChanged(position, item, isChecked)
                if (!isChecked) {
                    indicatorView.alpha = 0F
                    indicatorView.clearAnimation()
                    animation.cancel()
                    animation.reset()
                    if (!item.vehicleStatus.equals("stop", ignoreCase = true)
                        && selectedVehicleIds.contains(item.vehicleId)
                    ) {
                        enableSwitch.isEnabled = false
                        enableSwitch.isChecked = false
                    }
                    selectedVehicleIds.remove(item.vehicleId)
                }
            }
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Each position gets its own view type, so a holder is reused only for the same position and
     * never shared across rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): VHNormal {

        val binding = LayParkingObjectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return VHNormal(binding)
    }

    inner class VHNormal(val binding: LayParkingObjectItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * A new filter is built on each call, so no filter state persists between searches.
     */
    override fun getFilter(): Filter {
        return MyFilter()
    }

    interface ClickIntegration {
        fun onItemClick(position: Int, data: ParkingObjectBean)
        fun onItemCheckChanged(position: Int, data: ParkingObjectBean, isChecked: Boolean)
    }

    private inner class MyFilter : Filter() {
        /**
         * An empty constraint keeps every item. Otherwise an item matches when its lowercased
         * vehicle number or location contains the lowercased text.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            searchText = constraint.toString().lowercase(Locale.getDefault())

            val results = FilterResults()
            // The copy lets clear() run without emptying allItems.
            val filteredList = ArrayList(allItems)
            if (constraint.isNotEmpty()) {
                filteredList.clear()
                val lowerCaseConstraint =
                    constraint.toString().lowercase(Locale.getDefault())

                for (i in allItems.indices) {
                    if (allItems[i].vehicleNumber.lowercase(Locale.getDefault())
                            .contains(lowerCaseConstraint) || allItems[i].location.lowercase(
                            Locale.getDefault()
                        ).contains(lowerCaseConstraint)
                    ) {
                        filteredList.add(allItems[i])
                    }
                }
            }
            results.count = filteredList.size
            results.values = filteredList
            return results
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(
            constraint: CharSequence, results: FilterResults
        ) {
            // The shown list becomes the filtered copy, while allItems keeps the full list for the
            // next search.
            items = results.values as ArrayList<ParkingObjectBean>
            notifyDataSetChanged()
        }
    }
}
