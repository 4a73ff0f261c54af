/*
 * Binds each geofence-to-geofence trip detail row into a card. The base adapter receives the
 * inflate reference, a filter key is registered, and bindItem fills the card's text views.
 * Durations get the localized duration unit, speeds get a short speed unit, and distance is shown
 * as a bold, enlarged number followed by a smaller unit. Tapping the card's first layout hands the
 * bound item to the optional listener.
 */
package welratec.trakzee.adapter.card

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import androidx.core.text.bold
import welratec.trakzee.R
import welratec.trakzee.databinding.LayGeofenceToGeofenceTripDetailCardItemBinding
import welratec.trakzee.extension.toShortDistanceUnit
import welratec.trakzee.extension.toShortSpeedUnit
import welratec.trakzee.models.GeofenceToGeofenceDetailItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class GeofenceToGeofenceTripDetailCardAdapter(
    private val listener: OnPlayClickListener?
) : BaseRecyclerAdapter<GeofenceToGeofenceDetailItem, LayGeofenceToGeofenceTripDetailCardItemBinding>(
    LayGeofenceToGeofenceTripDetailCardItemBinding::inflate
) {

    /**
     * Callback for a tap on a card; the adapter passes the exact item bound to that row.
     */
    interface OnPlayClickListener { fun onPlayClick(item: GeofenceToGeofenceDetailItem) }

    init {
        // The filter key is the trip number as text, so trip 7 yields "7".
        addFilterConsumers(object : FilterConsumer<GeofenceToGeofenceDetailItem> {
            override fun apply(item: GeofenceToGeofenceDetailItem): String {
                return item.tripNo.toString()
            }
        })
    }


    override fun bindItem(
        binding: LayGeofenceToGeofenceTripDetailCardItemBinding,
        item: GeofenceToGeofenceDetailItem,
        position: Int,
    ) = with(binding) {
        text13.text = item.tripNo.toString()
        text3.text = item.distance.toString() + " " + item.distanceUnit.toShortDistanceUnit()
        text11.text = item.startGeofence
        text4.text = item.endGeofence
        text15.text = item.startTime + " "
        text14.text = item.endTime + " "
        text10.text = item.runningTime + " " + requireContext().resources.getString(R.string.duration_unit)
        text12.text = item.stopTime + " " + requireContext().resources.getString(R.string.duration_unit)
        text5.text = item.idleDuration + " " + requireContext().resources.getString(R.string.duration_unit)
        text6.text = item.inactiveDuration + " " + requireContext().resources.getString(R.string.duration_unit)
        text1.text = item.avgSpeed + " " + item.speedUnit.toShortSpeedUnit()
        text7.text = item.maxSpeed + " " + item.speedUnit.toShortSpeedUnit()

        // Each span starts at the string's length minus that same string's length, which is 0, so
        // it covers the whole text. For a distance of "12.5" the range is 0 to 4.
        val distanceText = SpannableString(item.distance.toString())
        val distanceUnitText = SpannableString(item.distanceUnit.toShortDistanceUnit())
        distanceText.setSpan(
            RelativeSizeSpan(1.1f),
            distanceText.length - item.distance.toString().length,
            distanceText.length,
            0
        )
        distanceUnitText.setSpan(
            RelativeSizeSpan(0.8f),
            distanceUnitText.length - item.distanceUnit.toShortDistanceUnit().length,
            distanceUnitText.length,
            0
        )
        // Only the number is inside the bold block, so a distance of 12.5 shows as a bold 1.1x
        // "12.5", a space, then the unit at 0.8x.
        text3.text = SpannableStringBuilder()
            .bold { append(distanceText)  }
            .append(" ")
            .append(distanceUnitText)
        // With a null listener the tap does nothing. The lambda captures this row's item, and the
        // view keeps only one click listener, so binding the view again replaces it.
        firstLayout.setOnClickListener { listener?.onPlayClick(item) }

    }

}
