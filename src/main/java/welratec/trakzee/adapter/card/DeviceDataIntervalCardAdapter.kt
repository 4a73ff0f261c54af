/*
 * Binds device rows that show the object model and IMEI. A tap on the icon image and a tap on the
 * action button are each forwarded to their own optional callback. Callers register the callbacks
 * through the two setters.
 */
package welratec.trakzee.adapter.card

import android.view.View
import welratec.trakzee.databinding.LayItemDeviceDataIntervalBinding
import welratec.trakzee.models.DeviceDataIntervalItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class DeviceDataIntervalCardAdapter :
    BaseRecyclerAdapter<DeviceDataIntervalItem, LayItemDeviceDataIntervalBinding>(
        LayItemDeviceDataIntervalBinding::inflate
    ) {

    /**
     * The listener field is read when the tap happens, not at bind time, so a callback set after
     * rows are bound still applies; a null callback makes the tap a no-op.
     */
    private fun onRowClick(item: DeviceDataIntervalItem, view: View) {
        iconClickListener?.invoke(item)
    }

    private fun onActionClick(item: DeviceDataIntervalItem, view: View) {
        actionClickListener?.invoke(item)
    }

    private var actionClickListener: ((DeviceDataIntervalItem) -> Unit?)? =
        null
    private var iconClickListener: ((DeviceDataIntervalItem) -> Unit?)? =
        null


    override fun bindItem(
        binding: LayItemDeviceDataIntervalBinding,
        item: DeviceDataIntervalItem,
        position: Int
    ) {
        binding.primaryText.text = item.objectModel
        binding.quaternaryText.text = item.imeiNumber
        binding.iconImage.apply {
            setOnClickListener { view ->
                onRowClick(item, view)
            }
        }
        binding.actionButton.setOnClickListener {
            onActionClick(item, it)
        }
    }


    fun setOnActionClick(listener: ((DeviceDataIntervalItem) -> Unit?)?) {
        actionClickListener = listener

    }

    fun setOnIconClick(listener: ((DeviceDataIntervalItem) -> Unit?)?) {
        iconClickListener = listener
    }
}
