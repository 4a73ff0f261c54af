/*
 * Renders BLE accessory cards with their readings, per-field status icons and a detail group that
 * can be expanded. A tap on the expand icon collapses every other item, toggles the tapped one and
 * rebinds the whole list. The expand state therefore lives on the items, not on the views. The
 * lock icon shows only when immobilize is available, and its taps go to the constructor's listener
 * with a position and an item.
 */
package welratec.trakzee.adapter.card

import android.view.View
import androidx.core.view.isVisible
import welratec.trakzee.R
import welratec.trakzee.databinding.LayBleAccessoriesCardBinding
import welratec.trakzee.models.BLEAccessoriesItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class BleAccessoriesCardAdapter(
    private val lockTapListener: (position: Int, BLEAccessoriesItem) -> Unit
) : BaseRecyclerAdapter<BLEAccessoriesItem, LayBleAccessoriesCardBinding>(
    inflate = LayBleAccessoriesCardBinding::inflate
) {

    /**
     * A value of -1 means no card is expanded. It is set to the tapped position on expand and back
     * to -1 on collapse.
     */
    private var expandedPosition = -1

    private fun getStatusIcon(value: String?): Int {
        // Kotlin's nullable equals returns false for a null value, so null gets the second icon
        // like any real reading. Only "NA", in any case, gets the first.
        return if (value.equals("NA", ignoreCase = true)) {
            R.drawable.j1   // n/a icon
        } else {
            R.drawable.i1
        }
    }

    override fun bindItem(
        binding: LayBleAccessoriesCardBinding,
        item: BLEAccessoriesItem,
        position: Int
    ) {
        binding.apply {

            detailText22.isSelected = true
            detailText23.isSelected = true

            detailText5.text = item.accessoriesName
            detailText23.text = item.signal
            detailText22.text = item.range
            detailText17.text = item.deviceId
            detailText7.text = item.deviceModel
            detailText13.text = item.hardwareVersion
            detailText10.text = item.firmware
            detailText4.text = item.dateTime
            detailText1.text = item.battery
            detailText24.text = item.temperature
            detailText14.text = item.humidity
            detailText18.text = item.immobilize
            detailText8.text = item.doorStatus
            detailText20.text = item.light
            detailText26.text = item.warn
            iconImage4.setImageResource(if (item.isBluetoothAvailable) R.drawable.h1 else R.drawable.g1)
            iconImage3.setImageResource(getStatusIcon(item.battery))
            iconImage15.setImageResource(getStatusIcon(item.temperature))
            iconImage9.setImageResource(getStatusIcon(item.humidity))
            iconImage11.setImageResource(getStatusIcon(item.immobilize))
            iconImage7.setImageResource(getStatusIcon(item.doorStatus))
            iconImage13.setImageResource(getStatusIcon(item.light))
            iconImage12.setImageResource(if (item.isImmobilizeLock) R.drawable.k3 else R.drawable.j3)
            // Both branches set the icon and the group's visibility, so a recycled view takes on
            // exactly this item's expand state.
            if (!item.isExpand) {
                iconImage1.visibility = View.VISIBLE
                group.visibility = View.GONE
                iconImage1.setImageResource(R.drawable.A1)
            } else {
                iconImage1.visibility = View.VISIBLE
                group.visibility = View.VISIBLE
                iconImage1.setImageResource(R.drawable.t2)
            }
            // The position is stored in the tag when the card is bound and read back on tap, so
            // the third card carries 2.
            iconImage1.tag = position
            iconImage1.setOnClickListener { view ->
                val clickPosition = view.tag as Int
                expandedPosition = clickPosition
                for ((index, model) in items.withIndex()) {
                    // Keep all items collapsed except the clicked one
                    if (clickPosition != index) {
                        (model as BLEAccessoriesItem).isExpand = false
                    }
                }
                // This check runs after the loop, which skips the tapped index, so it still sees
                // the tapped item's own previous state and toggles it.
                if (!getItem(clickPosition).isExpand) {
                    // Expand the item
                    getItem(clickPosition).isExpand = true
                } else {
                    // Collapse the item
                    expandedPosition = -1
                    getItem(clickPosition).isExpand = false
                }
                // A full refresh is needed because the loop may have collapsed items at other
                // positions, and their cards must be rebound to show that.
                notifyDataSetChanged()
            }
            iconImage12.isVisible = item.isImmobilizeAvailable
            iconImage12.setOnClickListener {
                lockTapListener.invoke(position, getItem(position))
            }
        }

    }
}
