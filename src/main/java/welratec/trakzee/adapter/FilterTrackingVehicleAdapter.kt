/*
 * Shows a checkable list of vehicles with a leading "All" row (id 0), narrowed first by vehicle
 * status and then by a case-insensitive name search. addItems sorts the list and stores that same
 * list object in allItems, filteredItems and displayedItems. The status filter rebuilds
 * filteredItems from allItems and then re-runs the name filter over it, which sets displayedItems.
 * Checkbox toggles write straight into the FilterItems objects, and buildSelectedIds reads them
 * back from allItems as a comma-joined id string. savedItems holds copied check states that can be
 * written back with restoreCheckedStates.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.util.Hashtable
import java.util.Locale

import welratec.trakzee.R
import welratec.trakzee.databinding.LayFilterTrackingBinding
import welratec.trakzee.enums.EnumVehicleStatus
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.FilterLiveTrackingCheck
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterTrackingVehicleAdapter(mContext: Context) :
    RecyclerView.Adapter<FilterTrackingVehicleAdapter.MyViewHolder>(),
    Filterable {
    private val context: Context = mContext
    private var itemFilter: MyFilter? = null
    private var statusFilter: MyFilterStatus? = null
    /**
     * Copies of each item's check state, keyed by id; filled only by addItems, and only while it
     * is empty.
     */
    private var savedItems = Hashtable<Int, FilterItems>()
    /**
     * Lowercased by MyFilter; used to highlight matches and re-applied after every status filter
     * pass.
     */
    private var searchText: String? = ""
    /**
     * "all" keeps every row, "nodata" keeps vehicles missing from vehicleStatuses, and any other
     * value is matched case-insensitively against a vehicle's vehicleStatus.
     */
    private var status = "all"
    private var displayedItems = ArrayList<FilterItems>()
    private var allItems = ArrayList<FilterItems>()
    private var filteredItems = ArrayList<FilterItems>()
    /**
     * Status entries keyed by vehicle id; vehicles without an entry count as "nodata".
     */
    private var vehicleStatuses = Hashtable<Int, FilterLiveTrackingCheck>()
    private val imageHelper = ImageHelper(context)
    private var onChildCheckListener: OnChildCheckVehicleChange? = null
    /**
     * Last holder bound; highlightText writes its spans into this holder's text view.
     */
    private var currentHolder: MyViewHolder? = null

    override fun getFilter(): Filter {
        if (itemFilter == null) {
            itemFilter = MyFilter()
        }
        return itemFilter!!
    }

    fun clearSearch() {
        searchText = ""
        getFilter().filter("")
    }

    /**
     * Copies current checks into savedItems only for vehicles that have a status entry matching
     * the current status, or every such vehicle when status is the ALL enum value; vehicles
     * without an entry are never copied.
     */
    fun syncCheckedByStatus() {
        for (data in allItems) {
            if (vehicleStatuses.containsKey(data.id!!) && savedItems.containsKey(data.id!!)) {
                val check = vehicleStatuses[data.id!!]!!
                if (check.vehicleStatus.equals(status, ignoreCase = true) ||
                    status.equals(EnumVehicleStatus.ALL.toString(), ignoreCase = true)) {
                    val check1 = savedItems[data.id!!]!!
                    check1.check = data.check!!
                }
            }
        }
    }

    fun restoreCheckedStates() {
        for (data in allItems) {
            if (savedItems.containsKey(data.id!!)) {
                val check = savedItems[data.id!!]!!
                data.check = check.check!!
            }
        }
        notifyDataSetChanged()
    }

    fun setOnChildCheckListener(onChildCheckChange: OnChildCheckVehicleChange) {
        this.onChildCheckListener = onChildCheckChange
    }

    interface OnChildCheckVehicleChange {
        fun onChildCheckChanged()
    }

    /**
     * The caller's map is kept by reference rather than copied; running the status filter then
     * chains into the name filter with searchString.
     */
    fun restoreState(
        htSaveData: Hashtable<Int, FilterLiveTrackingCheck>,
        searchString: String,
        status: String
    ) {
        this.status = status
        vehicleStatuses = htSaveData
        searchText = searchString
        vehicleStatusFilter.filter(this.status)
    }

    /**
     * Sorting is done in place on the caller's list, case-insensitively by name.
     */
    fun addItems(vehicles: ArrayList<FilterItems>) {
        vehicles.sortWith { i, i1 ->
            i.name.compareTo(i1.name, true)
        }
        this.displayedItems = vehicles
        this.allItems = vehicles
        this.filteredItems = vehicles
        notifyDataSetChanged()
        // The snapshot is taken before the "All" row is inserted, so id 0 never enters savedItems
        // here; call clearSavedItems first to take a fresh snapshot.
        if (savedItems.isEmpty()) {
            for (data in vehicles) {
                savedItems[data.id] = FilterItems(data.name, data.id, data.companyId, data.branchId, data.value, data.check)
            }
        }
        // Prepend the "All" row (id 0) when it is not there yet
        if (vehicles.size > 0 && vehicles[0].id != 0) {
            val name = context.getString(R.string.g7)
            // Because the three lists share one object, this insert appears in allItems,
            // filteredItems and displayedItems alike.
            vehicles.add(0, FilterItems(name = name, id = 0, check = true))
        }
    }

    /**
     * After addItems all three fields point to one list, so this clears the same list each time;
     * savedItems is left alone.
     */
    fun clearItems() {
        displayedItems.clear()
        allItems.clear()
        filteredItems.clear()
        notifyDataSetChanged()
    }

    fun clearSavedItems() {
        savedItems.clear()
    }

    private inner class MyFilter : Filter() {
        /**
         * Searches only within filteredItems, so results stay inside the current status; an empty
         * constraint yields a copy of filteredItems. Example: "ab" matches "Cab 12".
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            searchText = constraint.toString().lowercase(Locale.ENGLISH)
            val results = FilterResults()
            val data: ArrayList<FilterItems> = ArrayList(filteredItems)
            if (constraint.isNotEmpty()) {
                data.clear()
                for (i in filteredItems.indices) {
                    if (filteredItems[i].name.lowercase(Locale.ENGLISH)
                            .contains(constraint.toString().lowercase(Locale.ENGLISH))
                    ) {
                        data.add(filteredItems[i])
                    }
                }
            }
            results.count = data.size
            results.values = data
            return results
        }

        override fun publishResults(charSequence: CharSequence, results: FilterResults) {
            displayedItems = results.values as ArrayList<FilterItems>
            notifyDataSetChanged()
        }
    }

    private val vehicleStatusFilter: Filter
        get() {
            if (statusFilter == null) {
                statusFilter = MyFilterStatus()
            }
            return statusFilter!!
        }

    private inner class MyFilterStatus : Filter() {
        /**
         * Only the "all" check reads the constraint; every other case compares against the status
         * field, which restoreState sets to the same value. For "all", allItems itself is
         * returned, not a copy.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val results = FilterResults()
            val data: ArrayList<FilterItems>
            if (constraint.toString().lowercase(Locale.ENGLISH) == "all") {
                results.count = allItems.size
                data = allItems
            } else {
                data = ArrayList()
                for (`val` in allItems) {
                    if (vehicleStatuses.containsKey(`val`.id!!)) {
                        if (!vehicleStatuses[`val`.id!!]!!.vehicleStatus.lowercase(Locale.ENGLISH).equals(
                                status.lowercase(Locale.ENGLISH), ignoreCase = true)) {
                            continue
                        }
                    } else {
                        // Example: with status "running", a vehicle with no entry is skipped,
                        // while with "nodata" it is kept.
                        if (!status.lowercase(Locale.ENGLISH).equals("nodata", ignoreCase = true)) {
                            continue
                        }
                    }
                    data.add(`val`)
                }
                // Keep the "All" row on top, except for vehicles without data
                if (data.size != 0 &&
                    !status.lowercase(Locale.ENGLISH).equals("nodata", ignoreCase = true)) {
                    // Relies on allItems[0] being the "All" row inserted by addItems. For "nodata"
                    // the "All" row has no status entry, so the loop already kept it.
                    data.add(0, allItems[0])
                }
                results.count = data.size
            }
            results.values = data
            return results
        }

        override fun publishResults(charSequence: CharSequence, results: FilterResults) {
            if (results.values == null) {
                results.values = ArrayList<FilterItems>()
            }
            // displayedItems and filteredItems become the same list until the chained name filter
            // replaces displayedItems.
            displayedItems = results.values as ArrayList<FilterItems>
            filteredItems = results.values as ArrayList<FilterItems>
            // Row 0 is treated as the "All" row; its check becomes true only when every other row
            // here is checked.
            if (filteredItems.size > 0) {
                filteredItems[0].check = computeAllChecked()
            }
            if (searchText != null) {
                // No notify is made here; the name filter's publishResults redraws once it has
                // narrowed the list.
                getFilter().filter(searchText)
            } else {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Skips id 0 and returns true for an empty list. Example: rows 3 and 8 checked but row 5
     * unchecked gives false.
     */
    private fun computeAllChecked(): Boolean {
        for (fItem in filteredItems) {
            if (fItem.id != 0 && !fItem.check!!) return false
        }
        return true
    }

    /**
     * Walks allItems rather than the displayed rows, so the search text never changes what counts
     * as selected. Example: checked ids 4 and 9 give "4,9".
     */
    fun buildSelectedIds(): String {
        val sb = StringBuilder()
        if (status.lowercase(Locale.ENGLISH) == "all") {
            for (fItem in allItems) {
                if (fItem.id != 0 && fItem.check!!) {
                    sb.append(if (sb.isNotEmpty()) "," + fItem.id else fItem.id)
                }
            }
        } else {
            for (fItem in allItems) {
                if (vehicleStatuses.containsKey(fItem.id!!)) {
                    if (!vehicleStatuses[fItem.id!!]!!.vehicleStatus.lowercase(Locale.ENGLISH).equals(
                            status.lowercase(Locale.ENGLISH), ignoreCase = true)) continue
                    if (fItem.id == 0) continue
                    if (!fItem.check!!) continue
                    sb.append(if (sb.isNotEmpty()) "," + fItem.id else fItem.id)
                } else {
                    if (!status.lowercase(Locale.ENGLISH).equals("nodata", ignoreCase = true)) continue
                    if (fItem.id == 0) continue
                    if (!fItem.check!!) continue
                    sb.append(if (sb.isNotEmpty()) "," + fItem.id else fItem.id)
                }
            }
        }
        return sb.toString()
    }

    /**
     * An empty id string yields 0; "4,9" splits into two parts and yields 2.
     */
    fun countSelectedIds(): Int {
        val listString = buildSelectedIds()
        val strs = listString.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        return if (buildSelectedIds() != "") strs.size else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = LayFilterTrackingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        currentHolder = holder

        // Cleared first so that setting isChecked on a recycled holder does not fire the listener
        // left by the previous row.
        holder.binding.checkBox.setOnCheckedChangeListener(null)

        val data = displayedItems[holder.bindingAdapterPosition]

        holder.binding.textView.text = data.name
        holder.binding.checkBox.isChecked = data.check!!
        // A toggle updates the model, syncs the "All" row or every row, redraws the whole list and
        // then tells the listener.
        holder.binding.checkBox.setOnCheckedChangeListener { button, bChecked ->
            data.check = bChecked
            applyCheckToGroup(bChecked, data, displayedItems)
            notifyDataSetChanged()
            onChildCheckListener?.onChildCheckChanged()
        }

        // The icon is tinted by multiplying with the status colour; the "All" row and vehicles
        // with no status entry get fixed colours instead.
        val drawable = ContextCompat.getDrawable(context, R.drawable.f)!!
        if (vehicleStatuses.containsKey(data.id!!)) {
            val check = vehicleStatuses[data.id!!]!!
            val color = ContextCompat.getColor(context, imageHelper.getVehicleStatusColor(check.vehicleStatus))
            drawable.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY))
        } else {
            if (data.id == 0) {
                drawable.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.C6),
                    PorterDuff.Mode.MULTIPLY)
            } else {
                drawable.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.T5),
                    PorterDuff.Mode.MULTIPLY)
            }
        }
        holder.binding.imageView.background = drawable

        // Flipping the checkbox fires the checked listener above, so tapping a row and tapping the
        // box take the same path.
        holder.binding.root.setOnClickListener { view -> onRowClick(holder, data, view) }

        // Only the first match is highlighted. Example: name "Truck 7" with search "ck" colours
        // characters 3 to 5 red.
        val vText = data.name.lowercase(Locale.ENGLISH)
        if (searchText != null && vText.contains(searchText!!)) {
            val startPos = vText.indexOf(searchText!!)
            val endPos = startPos + searchText!!.length
            val spanText = Spannable.Factory.getInstance().newSpannable(holder.binding.textView.text)
            highlightText(spanText, startPos, endPos)
        }
    }

    private fun onRowClick(holder: MyViewHolder, data: FilterItems, view: View) {
        holder.binding.checkBox.isChecked = !data.check!!
    }

    /**
     * Relies on onBindViewHolder having set currentHolder to the holder being bound just before
     * this call.
     */
    private fun highlightText(spanText: Spannable, startPos: Int, endPos: Int) {
        val normalStyle = StyleSpan(Typeface.NORMAL)
        spanText.setSpan(
            ForegroundColorSpan(Color.RED),
            startPos,
            endPos,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanText.setSpan(normalStyle, startPos, endPos, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        currentHolder?.binding?.textView?.apply {
            setText(spanText, TextView.BufferType.SPANNABLE)
        }
    }

    // A vehicle row updates the "All" row (id 0); the "All" row updates every row
    private fun applyCheckToGroup(bCheck: Boolean, fItem: FilterItems, myArrayList: ArrayList<FilterItems>) {
        if (fItem.id != 0) {
            // The "All" row is not counted: with 5 vehicles under the current status, "All" is
            // checked once 5 ids are selected.
            val allSelected = countSelectedIds() == filteredItems.count { it.id != 0 }
            for (`val` in myArrayList) {
                if (`val`.id == 0) {
                    `val`.check = allSelected
                    break
                }
            }
        } else {
            // Only rows in the passed list are changed, so vehicles hidden by the name search keep
            // their check state.
            for (`val` in myArrayList) {
                `val`.check = bCheck
            }
        }
    }

    override fun getItemCount(): Int {
        return displayedItems.size
    }

    inner class MyViewHolder(val binding: LayFilterTrackingBinding) : RecyclerView.ViewHolder(binding.root)

}
