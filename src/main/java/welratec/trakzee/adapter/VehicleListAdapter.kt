/*
 * Lists live-tracking vehicles in a RecyclerView where the first row uses a header layout and the
 * rest use a standard row, both bound from the same list. setItems stores one list as both the
 * full and the displayed list. getFilter copies the full list, matches vehicle numbers against
 * that copy on the filter worker, and publishResults swaps in the result and redraws. Each row
 * shows the vehicle number, location, a status label from getStatusLabel and an icon from
 * getStatusIcon. Clicks report the current position and item through onItemClickListener, skipping
 * rows that have no position.
 */
package welratec.trakzee.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.databinding.LayVehicleHeaderItemBinding
import welratec.trakzee.databinding.LayVehicleItemBinding
import welratec.trakzee.enums.EnumVehicleStatus
import welratec.trakzee.models.LiveTrackingModel

class VehicleListAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Rows are drawn from this list, and its position 0 is always rendered as the header, so after
     * a search the first match becomes the header.
     */
    private var displayedItems = ArrayList<LiveTrackingModel>()
    var onItemClickListener: ((position: Int, data: Any) -> Unit)? = null
    /**
     * Full list that empty-query filtering returns and that getFilter copies for searching.
     */
    private var allItems = ArrayList<LiveTrackingModel>()
    var filterQuery: String = ""

    companion object {
        const val ITEM = 1
        const val VEHICLE_HEADER_ITEM = 2
    }

    /**
     * Both fields receive the caller's list object itself, so they are the same list until a
     * filter result is published.
     */
    fun setItems(alVehicle: ArrayList<LiveTrackingModel>) {
        displayedItems = alVehicle
        allItems = alVehicle
        notifyDataSetChanged()
    }

    /**
     * Empties the lists in place instead of replacing them. When no filter has been published both
     * fields are one list, and any reference previously returned by getItems is emptied as well.
     */
    fun clear() {
        displayedItems.clear()
        allItems.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns the displayed list itself rather than a copy, so it reflects the active filter, and
     * changes made to it alter what the adapter shows.
     */
    fun getItems(): ArrayList<LiveTrackingModel> {
        return displayedItems
    }

    override fun getFilter(): Filter {
        // The copy is taken when getFilter is called, so a Filter obtained before later changes to
        // allItems searches the older contents.
        val snapshot = ArrayList(allItems)
        return object : Filter() {
            // Runs on the Filter worker thread. Matching is case-insensitive through
            // default-locale lowercasing on both sides: query "ab" keeps "AB-1234" and drops
            // "XY-99". An empty query returns the live allItems, not the snapshot.
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                filterQuery = charSequence.toString()
                val filterResults = FilterResults()
                if (charSequence.isNotEmpty()) {
                    val searchStr = charSequence.toString().lowercase(Locale.getDefault())
                    val filteredList = snapshot
                        .filter {
                            it.vehicleNumber.lowercase(Locale.getDefault())
                                .contains(searchStr)
                        }
                        .toCollection(ArrayList())
                    filterResults.apply {
                        count = filteredList.size
                        values = filteredList
                    }
                } else {
                    filterResults.count = allItems.size
                    filterResults.values = allItems
                }
                return filterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // Runs on the main thread; the displayed list becomes the result and every row,
                // header included, is redrawn.
                displayedItems = filterResults?.values as ArrayList<LiveTrackingModel>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The header counts as one of these rows: with one item only the header shows, and with none
     * nothing shows.
     */
    override fun getItemCount(): Int {
        return displayedItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // Depends only on the position, so the header layout follows whichever item is currently
        // first.
        return if (position == 0) VEHICLE_HEADER_ITEM else ITEM
    }

    inner class VehicleItemViewHolder(private val binding: LayVehicleItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("NotifyDataSetChanged")
        fun bind() {
            val item = displayedItems[bindingAdapterPosition]
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                // bindingAdapterPosition is NO_POSITION when the row has been removed or an
                // adapter update is pending, and this check keeps that value out of the
                // displayedItems lookup.
                if (position != RecyclerView.NO_POSITION) {
                    onItemClickListener?.invoke(
                        position,
                        displayedItems[position]
                    )
                }
            }
            binding.textView2.text = item.vehicleNumber
            binding.textView3.text = getStatusLabel(item.vehicleStatus)
            binding.textView1.text = item.location
            binding.imageView.setImageResource(getStatusIcon(item.vehicleStatus))
        }
    }

    inner class VehicleHeaderItemViewHolder(private val binding: LayVehicleHeaderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("NotifyDataSetChanged")
        fun bind() {
            // Takes the same fields as a normal row but binds them to the header layout's own view
            // ids.
            val item = displayedItems[bindingAdapterPosition]
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClickListener?.invoke(
                        position,
                        displayedItems[position]
                    )
                }
            }
            binding.textView4.text = item.vehicleNumber
            binding.textView5.text = getStatusLabel(item.vehicleStatus)
            binding.textView3.text = item.location
            binding.imageView.setImageResource(getStatusIcon(item.vehicleStatus))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the view type stored in the holder, which is the type onCreateViewHolder
        // built it for, so each cast matches its holder class.
        when (holder.itemViewType) {
            VEHICLE_HEADER_ITEM -> (holder as VehicleHeaderItemViewHolder).bind()
            else -> (holder as VehicleItemViewHolder).bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VEHICLE_HEADER_ITEM -> VehicleHeaderItemViewHolder(
                LayVehicleHeaderItemBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            )

            else -> VehicleItemViewHolder(
                LayVehicleItemBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            )
        }
    }

    /**
     * Matches the exact toString() of each constant. ALL, NODATA and any other string fall to else
     * and share INACTIVE's drawable.
     */
    fun getStatusIcon(status: String): Int {
        return when (status) {
            EnumVehicleStatus.RUNNING.toString() -> {
                R.drawable.c9
            }

            EnumVehicleStatus.STOP.toString() -> {
                R.drawable.d9
            }

            EnumVehicleStatus.IDLE.toString() -> {
                R.drawable.a9
            }

            EnumVehicleStatus.INACTIVE.toString() -> {
                R.drawable.b9
            }

            else -> {
                R.drawable.b9
            }
        }
    }

    /**
     * Resolves localized string resources through context. ALL and every unmatched string,
     * NODATA's included, share the same label.
     */
    fun getStatusLabel(status: String): String {
        return when (status) {
            EnumVehicleStatus.RUNNING.toString() -> {
                context.getString(R.string.NG)
            }

            EnumVehicleStatus.STOP.toString() -> {
                context.getString(R.string.SK)
            }

            EnumVehicleStatus.IDLE.toString() -> {
                context.getString(R.string.Xo)
            }

            EnumVehicleStatus.INACTIVE.toString() -> {
                context.getString(R.string.Gp)
            }

            EnumVehicleStatus.ALL.toString() -> {
                context.getString(R.string.TN)
            }

            else -> {
                context.getString(R.string.TN)
            }
        }
    }

}
