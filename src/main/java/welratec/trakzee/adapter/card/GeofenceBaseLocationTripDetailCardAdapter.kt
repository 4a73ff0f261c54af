/*
 * Shows trip details between geofenced base locations as cards, one card per
 * BaseLocationTripDetailItem. bindItem copies the item's fields into the card views and appends
 * units to the distance and time values. A tap on layout1 is passed to the optional
 * OnPlayClickListener along with the bound item.
 */
package welratec.trakzee.adapter.card

import android.view.View
import welratec.trakzee.R
import welratec.trakzee.databinding.LayGeofenceBaseLocationTripDetailCardItemBinding
import welratec.trakzee.extension.toShortDistanceUnit
import welratec.trakzee.models.BaseLocationTripDetailItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class GeofenceBaseLocationTripDetailCardAdapter(private val listener: OnPlayClickListener?)
    : BaseRecyclerAdapter<BaseLocationTripDetailItem, LayGeofenceBaseLocationTripDetailCardItemBinding>(LayGeofenceBaseLocationTripDetailCardItemBinding::inflate) {
    init {
        // Registers a function that maps each item to its vehicleName; BaseRecyclerAdapter decides
        // how that string is used.
        addFilterConsumers(object :FilterConsumer<BaseLocationTripDetailItem>{
            override fun apply(t: BaseLocationTripDetailItem): String {
                return t.vehicleName
            }
        })
    }

    override fun bindItem(
        binding: LayGeofenceBaseLocationTripDetailCardItemBinding,
        item: BaseLocationTripDetailItem,
        position: Int
    ) {
        binding.text15.text = item.vehicleName
        binding.text8.text = item.startFence
        binding.text4.text = item.endFence
        binding.text11.text = item.startTime
        binding.text10.text = item.endTime
        binding.text7.text = item.startAddress
        binding.text3.text = item.endAddress
        // Both distances use the item's single distanceUnit, so a distance of 12.5 shows as 12.5,
        // a space, then the short form of that unit.
        binding.text2.text = "${item.distance} ${item.distanceUnit.toShortDistanceUnit()}"
        binding.text6.text = "${item.runningTime} ${requireContext().resources.getString(R.string.time_unit)}"
        binding.text9.text = "${item.stopTime} ${requireContext().resources.getString(R.string.time_unit)}"
        binding.text13.text = "${item.unauthorizedDistance} ${item.distanceUnit.toShortDistanceUnit()}"
        binding.text14.text = "${item.unauthorizedDuration} ${requireContext().resources.getString(R.string.time_unit)}"

        // The listener is set again on every bind and replaces the earlier one, so a recycled card
        // reports the item it currently shows.
        binding.layout1.setOnClickListener { onPlayClick(item, it) }
    }

    private fun onPlayClick(item: BaseLocationTripDetailItem, view: View){
        // If no listener was given, taps do nothing.
        listener?.onPlayClick(item)
    }

    interface OnPlayClickListener{
        fun onPlayClick(item: BaseLocationTripDetailItem)
    }
}
