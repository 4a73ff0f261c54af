/*
 * Shows a job's vehicles in a RecyclerView with one row type and narrows them by a
 * case-insensitive name search. setVehicles stores one list as both the full and the displayed
 * list. getFilter's worker matches names against allVehicles, and publishResults swaps
 * displayedVehicles and redraws. Each row shows the name, last update time and visited count, and
 * tints an icon by turning the vehicle's status string into a colour resource with getStatusColor.
 * Row clicks report the adapter position and the displayed vehicle through onItemClickListener.
 */
package welratec.trakzee.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.databinding.LayJobVehicleItemBinding
import welratec.trakzee.enums.EnumVehicleStatus
import welratec.trakzee.models.JobDetailItem

class VehicleJobListAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Rows are drawn from this list, and each published filter result replaces it, so adapter
     * positions index this list rather than allVehicles.
     */
    private var displayedVehicles = ArrayList<JobDetailItem.VehicleDetail>()
    var onItemClickListener: ((position: Int, data: Any) -> Unit)? = null
    /**
     * Unfiltered source that every search runs against; an empty query publishes this list itself.
     */
    private var allVehicles = ArrayList<JobDetailItem.VehicleDetail>()
    /**
     * Holds the last query text passed to performFiltering; it stays empty until a search runs.
     */
    var filterQuery: String = ""

    companion object {
        const val ITEM = 1
    }

    /**
     * Both fields receive the caller's list object itself, so until a filter result is published
     * they are the same list, and the caller's later edits to it appear on the next redraw.
     */
    fun setVehicles(alVehicle: ArrayList<JobDetailItem.VehicleDetail>) {
        displayedVehicles = alVehicle
        allVehicles = alVehicle
        notifyDataSetChanged()
    }


    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on the Filter worker thread. The query and each name are lowercased with the
             * default locale, so "tr" matches "Truck 7". An empty query returns allVehicles
             * unchanged, which restores the full list.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                filterQuery = charSequence.toString()
                val filterResults = FilterResults()
                if (charSequence.isNotEmpty()) {
                    val searchStr = charSequence.toString().lowercase(Locale.getDefault())
                    val filteredList = allVehicles.indices
                        .filter {
                            allVehicles[it].vehicleName.lowercase(Locale.getDefault())
                                .contains(searchStr)
                        }
                        .map { allVehicles[it] }
                        .toCollection(ArrayList())
                    filterResults.apply {
                        count = filteredList.size
                        values = filteredList
                    }
                } else {
                    filterResults.count = allVehicles.size
                    filterResults.values = allVehicles
                }
                return filterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // Runs on the main thread; the displayed list becomes the filtered one and every
                // row is redrawn.
                displayedVehicles = filterResults?.values as ArrayList<JobDetailItem.VehicleDetail>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return displayedVehicles.size
    }

    override fun getItemViewType(position: Int): Int {
        return ITEM
    }


    inner class VehicleItemViewHolder(private val binding: LayJobVehicleItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("NotifyDataSetChanged")
        fun bind() {
            // The row's item is read at bind time, but the click handler re-reads
            // bindingAdapterPosition when tapped, so it reports the position that is current at
            // the moment of the click.
            val item = displayedVehicles[bindingAdapterPosition]
            binding.root.setOnClickListener {
                onItemClickListener?.invoke(
                    bindingAdapterPosition,
                    displayedVehicles[bindingAdapterPosition]
                )
            }
            binding.subtitleText.text = item.vehicleName
            binding.titleText.text = item.lastUpdateTime
            binding.detailText.text = item.visitedCount.toString()
            // The status string maps to a colour resource id, and ContextCompat resolves that id
            // to a colour int for the tint.
            binding.thirdImage.setColorFilter(
                ContextCompat.getColor(
                    context,
                    getStatusColor(item.vehicleStatus)
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VehicleItemViewHolder).bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VehicleItemViewHolder(
            LayJobVehicleItemBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }

    /**
     * Compares against the exact toString() of each status constant. NODATA has no branch, so it
     * and any unrecognised string fall to else and share ALL's colour resource.
     */
    fun getStatusColor(status: String): Int {
        return when (status) {
            EnumVehicleStatus.RUNNING.toString() -> {
                R.color.n6
            }

            EnumVehicleStatus.STOP.toString() -> {
                R.color.p6
            }

            EnumVehicleStatus.IDLE.toString() -> {
                R.color.L5
            }

            EnumVehicleStatus.INACTIVE.toString() -> {
                R.color.N5
            }

            EnumVehicleStatus.ALL.toString() -> {
                R.color.B6
            }

            else -> {
                R.color.B6
            }
        }
    }
}
