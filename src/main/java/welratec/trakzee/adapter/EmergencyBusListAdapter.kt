/*
 * Binds emergency bus entries to rows that show the bus, its valid-from date and its valid-to
 * date. A divider appears between rows, and an action image is shown only when the entry allows at
 * least one change. Taps on that image are passed to a callback that can be set, replaced or left
 * null.
 */
package welratec.trakzee.adapter

import androidx.core.view.isVisible
import welratec.trakzee.databinding.ItemEmergencyBusListBinding
import welratec.trakzee.models.EmergencyBusList
import welratec.trakzee.widget.BaseRecyclerAdapter

class EmergencyBusListAdapter : BaseRecyclerAdapter<EmergencyBusList, ItemEmergencyBusListBinding>(ItemEmergencyBusListBinding::inflate) {

    private var listener: ((Int, EmergencyBusList) -> Unit)? = null

    override fun bindItem(
        binding: ItemEmergencyBusListBinding,
        item: EmergencyBusList,
        position: Int
    ) {
        binding.apply {
            firstDetail.setValueText(item.emergencyBus)
            secondDetail.setValueText(item.validFrom)
            thirdDetail.setValueText(item.validTo)

            // The divider is hidden only on the last row, based on itemCount at bind time. For
            // example, with 3 items the row at position 2 has no divider.
            divider.isVisible = (position != itemCount - 1)

            // Show the image view if any of the properties are true
            image.isVisible = item.isEditableValidTo || item.isEmergencyBusDeletable || item.isAllowExpireSchedule

            image.setOnClickListener {
                // Only proceed if any property is true
                if (item.isEditableValidTo || item.isEmergencyBusDeletable || item.isAllowExpireSchedule) {
                    // The callback is read when the tap happens, so it receives the position and
                    // item captured at bind. If no callback is set, the tap is ignored.
                    listener?.invoke(position, item)
                }
            }
        }
    }

    /**
     * Passing null clears the callback.
     */
    fun setOnItemClickListener(listener: ((Int, EmergencyBusList) -> Unit)?) {
        this.listener = listener
    }
}
