package welratec.trakzee.adapter.card

import android.content.Context
import welratec.trakzee.databinding.LayFuelAbnormalDetailsCardItemBinding
import welratec.trakzee.masteradapter.FuelAbnormalAdapter
import welratec.trakzee.models.FuelAbnormalDetailsItem
import welratec.trakzee.widget.BaseRecyclerAdapter

/**
 * Binds one abnormal-fuel detail card. Taps on two areas are reported to the optional listener.
 */
class FuelAbnormalDetailsCardAdapter(
    private val mContext: Context,
    private val listener: FuelAbnormalAdapter.OnIconClickListener?
) :
    BaseRecyclerAdapter<FuelAbnormalDetailsItem, LayFuelAbnormalDetailsCardItemBinding>(LayFuelAbnormalDetailsCardItemBinding::inflate) {

    override fun bindItem(
        binding: LayFuelAbnormalDetailsCardItemBinding,
        item: FuelAbnormalDetailsItem,
        position: Int,
    ) {
        // Values arrive as strings and are joined to their unit with a space. For example, "12.5"
        // and "km" give "12.5 km".
        binding.textView2.text = item.distance + " " + item.distanceUnit

        binding.textView24.text = item.workHours + " " + "hrs"

        binding.textView18.text = item.startTime

        binding.textView17.text = item.startLocation

        binding.textView8.text = item.endTime

        binding.textView7.text = item.endLocation

        binding.textView16.text = item.running + " " + "hrs"

        binding.textView11.text = item.idle + " " + "hrs"

        binding.textView19.text = item.stop + " " + "hrs"

        binding.textView9.text = item.consumption + " " + item.fuelUnit

        binding.textView4.text = item.driver

        binding.textView12.text = item.mileageDistance + " " + item.fuelUnit

        binding.textView5.text = item.mileageDuration + " " + item.fuelUnit

        // Variations are shown through toString() with no unit.
        binding.textView20.text = item.mileageDistanceVariation.toString()

        binding.textView22.text = item.mileageDurationVariation.toString()

        // The boolean tells the listener which area was tapped: false for thirdLayout, true for
        // firstLayout. With a null listener both taps do nothing.
        binding.thirdLayout.setOnClickListener {
            listener?.onAbnormalItemClick(item, false)

        }
        binding.firstLayout.setOnClickListener {
            listener?.onAbnormalItemClick(item, true)

        }

    }
}
