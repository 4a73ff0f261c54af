/*
 * Renders one filter row per EnumVehicleStatus and passes ItemObjectStatusFilterBinding::inflate
 * to BaseRecyclerAdapter for row creation. Each row gets the status label, a status-tinted icon
 * background, and a count from the LiveTrackingItems supplied through setCountData, which redraws
 * every row when called.
 */
package welratec.trakzee.adapter

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.ItemObjectStatusFilterBinding
import welratec.trakzee.enums.EnumVehicleStatus
import welratec.trakzee.extension.isNavigationEnabled
import welratec.trakzee.models.LiveTrackingItems
import welratec.trakzee.widget.BaseRecyclerAdapter

class VehicleStatusFilterAdapter(private val context: Context) :
    BaseRecyclerAdapter<EnumVehicleStatus, ItemObjectStatusFilterBinding>(
        ItemObjectStatusFilterBinding::inflate
    ) {
    /**
     * Null until setCountData runs, and rows show "0" in the meantime.
     */
    private var statusCounts: LiveTrackingItems? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setCountData(countData: LiveTrackingItems) {
        this.statusCounts = countData
        notifyDataSetChanged()
    }

    /**
     * Each icon drawable is mutated before tinting so the tint stays on this copy instead of the
     * state shared with other uses of the resource. When the isNavigationEnabled check on the
     * fixed string returns true, the label is coloured too, the icon background is replaced by a
     * second tinted drawable, and the row layout is tinted from getTintColor.
     */
    override fun bindItem(binding: ItemObjectStatusFilterBinding, item: EnumVehicleStatus, position: Int) {
        binding.textFilterValue.text = item.getStatusLabel(context)
        ContextCompat.getDrawable(context, R.drawable.f)?.let {
            it.mutate().setTint(ContextCompat.getColor(context, getStatusColor(item)))
            binding.iconFilter.background = it
        }
        if ("afaqyoman".isNavigationEnabled()) {
            binding.textFilterLabel.setTextColor(ContextCompat.getColor(context, getStatusColor(item)))
            ContextCompat.getDrawable(context, R.drawable.h0)?.let {
                it.mutate().setTint(ContextCompat.getColor(context, getStatusColor(item)))
                binding.iconFilter.background = it
            }
            binding.filterLayout.backgroundTintList =
                ContextCompat.getColorStateList(context, getTintColor(item))
        }
        statusCounts?.let {
            binding.textFilterLabel.text = it.getVehicleCountByStatus(item)
        } ?: run {
            binding.textFilterLabel.text = "0"
        }
    }

    /**
     * An exhaustive when with no else, so any new EnumVehicleStatus constant will not compile
     * until it gets a colour here and in getTintColor.
     */
    fun getStatusColor(status: EnumVehicleStatus): Int {
        return when (status) {
            EnumVehicleStatus.RUNNING -> R.color.n6
            EnumVehicleStatus.STOP -> R.color.p6
            EnumVehicleStatus.IDLE -> R.color.L5
            EnumVehicleStatus.INACTIVE -> R.color.N5
            EnumVehicleStatus.NODATA -> R.color.T5
            EnumVehicleStatus.ALL -> R.color.F3
        }
    }

    /**
     * ALL uses the same resource here as in getStatusColor, while each other status has its own
     * tint resource.
     */
    private fun getTintColor(status: EnumVehicleStatus): Int {
        return when (status) {
            EnumVehicleStatus.RUNNING -> R.color.o6
            EnumVehicleStatus.STOP -> R.color.q6
            EnumVehicleStatus.IDLE -> R.color.M5
            EnumVehicleStatus.INACTIVE -> R.color.O5
            EnumVehicleStatus.NODATA -> R.color.S5
            EnumVehicleStatus.ALL -> R.color.F3
        }
    }
}
