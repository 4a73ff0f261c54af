/*
 * Binds fuel abnormal detail records into cards, writing distance, hour, location, fuel and
 * mileage-variation values into fixed text views. Two areas of each card report taps to an
 * optional FuelAbnormalAdapter.OnIconClickListener, passing the item and a flag that tells which
 * area was tapped.
 */
package welratec.trakzee.adapter.card

import android.content.Context
import welratec.trakzee.databinding.LayFuelAbnormalDetailsCardItemBinding
import welratec.trakzee.masteradapter.FuelAbnormalAdapter
import welratec.trakzee.models.FuelAbnormalDetailsItem
import welratec.trakzee.widget.BaseRecyclerAdapter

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
        // Distance comes from getDistance() and is joined to distanceUnit with a space.
        binding.tvDVrn.text = item.getDistance() + " " + item.distanceUnit

        // Hour values use a literal "hrs" suffix, so a workHours of "3.5" shows "3.5 hrs".
        binding.tvDuration.text = item.workHours + " " + "hrs"

        binding.tvStartTime.text = item.startTime

        binding.tvStartDr.text = item.startLocation

        binding.tvEndTime.text = item.endTime

        binding.tvEndDr.text = item.endLocation

        binding.tvCurrent.text = item.running + " " + "hrs"

        binding.tvCapacity.text = item.idle + " " + "hrs"

        binding.tvStatus.text = item.stop + " " + "hrs"

        // View ids and fields pair exactly as written here: tvFuelStart shows consumption,
        // tvFuelEnd and tvDgName show the two mileage values, and tvDgId and tvIncidentType show
        // the two variations.
        binding.tvFuelStart.text = item.consumption.toString() + " " + item.fuelUnit

        binding.tvDriver.text = item.driver

        binding.tvFuelEnd.text = item.mileageDistance.toString() + " " + item.fuelUnit

        binding.tvDgName.text = item.mileageDuration.toString() + " " + item.fuelUnit

        binding.tvDgId.text = item.mileageDistanceVariation.toString()

        binding.tvIncidentType.text = item.mileageDurationVariation.toString()

        // The duration area passes false and the vehicle area passes true. With a null listener
        // both taps do nothing, and each bind replaces the earlier handlers.
        binding.llVehicleDuration.setOnClickListener {
            listener?.onAbnormalItemClick(item, false)

        }
        binding.llVehicle.setOnClickListener {
            listener?.onAbnormalItemClick(item, true)

        }

    }
}
