/*
 * Shows per-vehicle trip summaries between geofenced base locations as cards. bindItem fills in
 * the vehicle name, fences, distances and durations with their units. It then builds a styled
 * trip-count line from noOfTrip and the trips string resource.
 */
package welratec.trakzee.adapter.card

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import androidx.core.text.bold
import welratec.trakzee.R
import welratec.trakzee.databinding.LayGeofenceBaseLocationTripSummaryCardItemBinding
import welratec.trakzee.extension.toShortDistanceUnit
import welratec.trakzee.models.BaseLocationTripItem
import welratec.trakzee.widget.BaseRecyclerAdapter

/**
 * Suppresses the lint warning for the unit strings that bindItem builds by concatenation.
 */
@SuppressLint("SetTextI18n")
class GeofenceBaseLocationTripSummaryCardAdapter
    : BaseRecyclerAdapter<BaseLocationTripItem, LayGeofenceBaseLocationTripSummaryCardItemBinding>(
    LayGeofenceBaseLocationTripSummaryCardItemBinding::inflate) {
    init {
        // Supplies vehicleName as the string the base adapter gets for each item.
        addFilterConsumers(object : FilterConsumer<BaseLocationTripItem>{
            override fun apply(t: BaseLocationTripItem): String {
                return t.vehicleName
            }
        })
    }

    override fun bindItem(
        binding: LayGeofenceBaseLocationTripSummaryCardItemBinding,
        item: BaseLocationTripItem,
        position: Int
    ) {
        binding.text11.text = item.vehicleName
        binding.tripSummaryText3.text = item.startFence
        binding.tripSummaryText2.text = item.endFence
        binding.text4.text = "${item.distance} ${item.distanceUnit.toShortDistanceUnit()}"
        binding.text5.text = "${item.runningTime} ${requireContext().resources.getString(R.string.time_unit)}"
        binding.summaryThirdText.text = "${item.stopTime} ${requireContext().resources.getString(R.string.time_unit)}"
        binding.text9.text = "${item.unauthorizedDistance} ${item.distanceUnit.toShortDistanceUnit()}"
        binding.text10.text = "${item.unauthorizedDuration} ${requireContext().resources.getString(R.string.time_unit)}"
        // Each span starts at the string's length minus that same length, so it covers the whole
        // string: for noOfTrip 7 the text is "7" and the span runs from 0 to 1.
        val text1 = SpannableString(item.noOfTrip.toString())
        val text2 = SpannableString(requireContext().getString(R.string.trips))
        text1.setSpan(RelativeSizeSpan(1.2F), text1.length - item.noOfTrip.toString().length, text1.length, 0)
        text2.setSpan(RelativeSizeSpan(0.8F), text2.length - requireContext().getString(R.string.trips).length, text2.length, 0)
        // The result is the count in bold at 1.2 times size, a space, then the trips label at 0.8
        // times size.
        binding.tripSummaryText7.text = SpannableStringBuilder()
            .bold { append(text1) }
            .append(" ")
            .append(text2)
    }
}
