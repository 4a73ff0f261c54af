/*
 * Shows each parking detail as a row labelled with its vehicle number.
 */
package welratec.trakzee.adapter

import welratec.trakzee.databinding.LayParkingViolationObjectItemBinding
import welratec.trakzee.models.ParkingDetailItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class ParkingViolationObjectAdapter : BaseRecyclerAdapter<
        ParkingDetailItem,
        LayParkingViolationObjectItemBinding>(
    LayParkingViolationObjectItemBinding::inflate
) {

    /**
     * The incoming list is copied before it is set, so later changes to the caller's list do not
     * reach the adapter without another replaceItems call.
     */
    fun replaceItems(items: List<ParkingDetailItem>) {
        clearAll()
        setItems(ArrayList(items))
        notifyDataSetChanged()
    }

    override fun bindItem(
        binding: LayParkingViolationObjectItemBinding,
        item: ParkingDetailItem,
        position: Int
    ) {
        binding.apply {
            root.apply {
                violationText.text = item.vehicleNo
            }
        }
    }

}
