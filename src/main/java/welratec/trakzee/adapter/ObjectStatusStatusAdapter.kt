/*
 * Shows every vehicle status as a single-choice radio row and keeps one selected status shared by
 * all rows. Any radio change stores that row's status and rebinds every row, so only the matching
 * row stays checked. It then reports the row position to the CheckIntegration listener. The init
 * block fills the list from EnumVehicleStatus and drops NODATA when isFromStatusDashboard is
 * false.
 */
package welratec.trakzee.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterRadioTrackingStatusBinding
import welratec.trakzee.enums.EnumVehicleStatus
import welratec.trakzee.models.LiveTrackingItems
import welratec.trakzee.widget.BaseRecyclerAdapter

class ObjectStatusStatusAdapter(
    private val mContext: Context,
    private val isFromStatusDashboard: Boolean = true
) : BaseRecyclerAdapter<EnumVehicleStatus, LayFilterRadioTrackingStatusBinding>(
    LayFilterRadioTrackingStatusBinding::inflate
) {
    private var listener: CheckIntegration? = null
    private var selectedStatus = EnumVehicleStatus.ALL
    private var trackingItems: LiveTrackingItems? = null

    init {
        val statusList = ArrayList<EnumVehicleStatus>()
        statusList.apply {
            addAll(EnumVehicleStatus.values())
            if (!isFromStatusDashboard) remove(EnumVehicleStatus.NODATA)
        }
        setItems(statusList)
    }

    fun getSelectedStatus(): EnumVehicleStatus = selectedStatus

    override fun bindItem(binding: LayFilterRadioTrackingStatusBinding, item: EnumVehicleStatus, position: Int) {
        binding.apply {
            statusText.text = item.getStatusLabel(mContext)
            // The old listener is cleared first so that setting isChecked for a recycled row does
            // not fire a selection and a full rebind.
            radioButton.setOnCheckedChangeListener(null)
            radioButton.isChecked = selectedStatus == item
            // Checking and unchecking both make this row's status the selected one.
            radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
                selectedStatus = item
                notifyDataSetChanged()
                // The listener gets the row index, not the status, so it must map the index back
                // through this adapter's list order.
                listener?.onStatusSelected(position)
            }
            // mutate() gives this row its own drawable state, so the tint does not spread to other
            // rows that share the same resource.
            ContextCompat.getDrawable(mContext, R.drawable.bg_status_indicator)?.also { drawable ->
                drawable.mutate().setTint(ContextCompat.getColor(mContext, item.color))
                imageView.background = drawable
            }
            root.setOnClick {
                radioButton.isChecked = !radioButton.isChecked
            }
            divider.isVisible = item == EnumVehicleStatus.ALL
            // The count is looked up by row position, so the order of getVehicleCountByStatus()
            // must match this list, including the shift when NODATA is removed.
            trackingItems?.apply { textView1.setText(getVehicleCountByStatus()[position]) }
        }
    }

    /**
     * Unlike a tap, this does not call the listener.
     */
    fun setSelectedStatus(status: EnumVehicleStatus) {
        selectedStatus = status
        notifyDataSetChanged()
    }

    interface CheckIntegration {
        fun onStatusSelected(position: Int)
    }
}
