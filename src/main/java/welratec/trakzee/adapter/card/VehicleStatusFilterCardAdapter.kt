/*
 * Shows one filter card per vehicle status with its label, icon and background, plus a vehicle
 * count taken from separately supplied live tracking data. Selected statuses get a status-specific
 * tint on the card root. The status list comes through the base adapter, while counts arrive later
 * through setCountData, which rebinds every card.
 */
package welratec.trakzee.adapter.card

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.LayStatusFilterCardBinding
import welratec.trakzee.enums.EnumVehicleStatus
import welratec.trakzee.models.LiveTrackingItems
import welratec.trakzee.widget.BaseRecyclerAdapter

class VehicleStatusFilterCardAdapter(
    private val mContext: Context
) :
    BaseRecyclerAdapter<EnumVehicleStatus, LayStatusFilterCardBinding>(LayStatusFilterCardBinding::inflate) {

    /**
     * Stays null until setCountData is called, and while it is null every card shows "0" as its
     * count.
     */
    private var countData: LiveTrackingItems? = null

    fun setCountData(countData: LiveTrackingItems) {
        this.countData = countData
        // Refreshes all rows because a new count object can change the count of every status.
        notifyDataSetChanged()
    }

    /**
     * Maps each status to a color resource. Any status not listed falls back to W0.
     */
    fun getStatusColor(status: EnumVehicleStatus): Int {
        return ContextCompat.getColor(
            mContext, when (status) {
                EnumVehicleStatus.RUNNING -> R.color.a1
                EnumVehicleStatus.IDLE -> R.color.X0
                EnumVehicleStatus.INACTIVE -> R.color.Y0
                EnumVehicleStatus.STOP -> R.color.b1
                EnumVehicleStatus.NODATA -> R.color.Z0
                else -> R.color.W0
            }
        )
    }

    override fun bindItem(binding: LayStatusFilterCardBinding, item: EnumVehicleStatus, position: Int) {
        // card width
        val cardWidth = (requireContext().resources.displayMetrics.widthPixels / 5.3)
        val params = binding.labelText.layoutParams
        params.width = cardWidth.toInt()
        binding.labelText.layoutParams = params

        // text
        binding.valueText.text = item.getStatusLabel(mContext)
        binding.valueText.isSelected = true

        // background
        binding.filterCard.background = ContextCompat.getDrawable(mContext, item.cardBackGround)

        // image
        binding.iconImage.setImageResource(item.drawable)
        // Clearing the tint in the else branch matters because rows are recycled, and an
        // unselected card would otherwise keep the tint of a previously bound selected status.
        if (item.isSelected) {
            binding.root.backgroundTintList = ColorStateList.valueOf(getStatusColor(item))
        } else {
            binding.root.backgroundTintList = null
        }


        // set count data
        countData?.let {
            // Counts are looked up per status from the latest tracking data.
            binding.labelText.text = it.getVehicleCountByStatus(item)
        } ?: run {
            binding.labelText.text = "0"
        }

    }
}
