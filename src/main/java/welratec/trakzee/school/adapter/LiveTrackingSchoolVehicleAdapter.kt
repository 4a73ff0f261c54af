/*
 * Shows each LiveTrackingModel as a vehicle row with its vehicle number, location and status text,
 * and colours the row icon by vehicle status. The base adapter inflates each row with
 * LayVehicleItemBinding::inflate and calls bindItem for each position. The init block gives it a
 * filter consumer that returns the vehicle number for each item.
 */
package welratec.trakzee.school.adapter

import android.graphics.PorterDuff
import android.widget.TextView
import androidx.core.content.ContextCompat
import welratec.trakzee.databinding.LayVehicleItemBinding
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.widget.BaseRecyclerAdapter

class LiveTrackingSchoolVehicleAdapter :
    BaseRecyclerAdapter<LiveTrackingModel, LayVehicleItemBinding>(
        LayVehicleItemBinding::inflate
    ) {
    init {
        addFilterConsumers(object :
                FilterConsumer<LiveTrackingModel> {
                override fun apply(item: LiveTrackingModel) =
                    item.vehicleNumber
            }
        )
    }

    override fun getTextViews(itemView: LayVehicleItemBinding): ArrayList<TextView> =
        arrayOf(itemView.textView2).toCollection(arrayListOf())

    override fun bindItem(binding: LayVehicleItemBinding, item: LiveTrackingModel, position: Int) {
        binding.textView2.text = item.vehicleNumber
        binding.textView1.text = item.location
        binding.textView3.text = item.statusUpdate
        // SRC_IN keeps the icon's outline but fills it with the status colour, which is resolved
        // from a colour resource id against the adapter's context.
        binding.imageView.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                item.vehicleStatusEnum.color
            ),
            PorterDuff.Mode.SRC_IN
        )
    }

}
