/*
 * Binds per-vehicle geofence-to-geofence summaries into cards filtered by vehicle name. Most
 * fields are copied as plain text, and the four time fields get the localized duration unit.
 * bindItem also builds one headline line from the visit count and the total distance, with each
 * number bold at 1.1x and each unit shrunk to 0.8x. This adapter sets no click listener and takes
 * none.
 */
package welratec.trakzee.adapter.card

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import androidx.core.text.bold
import welratec.trakzee.R
import welratec.trakzee.databinding.LayGeofenceToGeofenceTripSummaryCardItemBinding
import welratec.trakzee.extension.toShortDistanceUnit
import welratec.trakzee.models.GeofenceToGeofenceSummery
import welratec.trakzee.widget.BaseRecyclerAdapter

class GeofenceToGeofenceTripSummaryCardAdapter :
    BaseRecyclerAdapter<GeofenceToGeofenceSummery, LayGeofenceToGeofenceTripSummaryCardItemBinding>(
        LayGeofenceToGeofenceTripSummaryCardItemBinding::inflate
    ) {

    init {
        // Filtering matches the vehicle name as stored, with no trimming or case change applied
        // here.
        addFilterConsumers(object : FilterConsumer<GeofenceToGeofenceSummery> {
            override fun apply(item: GeofenceToGeofenceSummery): String = item.vehicleName
        })
    }

    override fun bindItem(
        binding: LayGeofenceToGeofenceTripSummaryCardItemBinding,
        item: GeofenceToGeofenceSummery,
        position: Int,
    ) = with(binding) {
        text8.text = item.vehicleName
        text5.text = item.runningTime + " " + requireContext().resources.getString(R.string.duration_unit)
        text7.text = item.stopTime + " " + requireContext().resources.getString(R.string.duration_unit)
        text3.text = item.idleDuration + " " + requireContext().resources.getString(R.string.duration_unit)
        text4.text = item.inactiveDuration + " " + requireContext().resources.getString(R.string.duration_unit)
        text6.text = item.startGeofence
        text2.text = item.endGeofence

        // The headline count comes from noOfVisit and is labelled with the trips string resource,
        // not with a distance or duration unit.
        val tripNoText = SpannableString(item.noOfVisit.toString())
        val distanceText = SpannableString(item.distance.toString())
        val tripNoUnitText = SpannableString(requireContext().resources.getString(R.string.trips))
        val distanceUnitText = SpannableString(item.distanceUnit.toShortDistanceUnit())
        // The span start is the length minus that same length, so it is 0 and each span covers its
        // whole string. A count of "14" gives a range of 0 to 2.
        tripNoText.setSpan(
            RelativeSizeSpan(1.1f),
            tripNoText.length - item.noOfVisit.toString().length,
            tripNoText.length,
            0
        )
        distanceText.setSpan(
            RelativeSizeSpan(1.1f),
            distanceText.length - item.distance.toString().length,
            distanceText.length,
            0
        )
        // The trips string is fetched a second time to compute the span start. Both lookups read
        // the same resource, so the span covers the full label.
        tripNoUnitText.setSpan(
            RelativeSizeSpan(0.8f),
            tripNoUnitText.length - requireContext().resources.getString(R.string.trips).length,
            tripNoUnitText.length,
            0
        )
        distanceUnitText.setSpan(
            RelativeSizeSpan(0.8f),
            distanceUnitText.length - item.distanceUnit.toShortDistanceUnit().length,
            distanceUnitText.length,
            0
        )
        // With 14 visits and a distance of 32.6, this reads "14 <trips label> - 32.6 <distance
        // unit>". Only the two numbers are bold.
        text1.text = SpannableStringBuilder()
            .bold { append(tripNoText) }
            .append(" ")
            .append(tripNoUnitText)
            .append(" - ")
            .bold { append(distanceText) }
            .append(" ")
            .append(distanceUnitText)

    }

}
