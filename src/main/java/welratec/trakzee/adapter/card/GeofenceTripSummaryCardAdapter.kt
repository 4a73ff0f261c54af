/*
 * Binds fence trip summaries into cards filtered by vehicle name, and notifies an optional
 * listener when the card's first layout is tapped. bindItem copies fence names, times,
 * temperatures, locations and the driver name as given. It appends the localized duration unit to
 * four time fields and a short volume unit to fuel. The headline distance in text3 is a bold 1.2x
 * number followed by a 0.8x unit.
 */
package welratec.trakzee.adapter.card

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import androidx.core.text.bold
import welratec.trakzee.R
import welratec.trakzee.databinding.LayGeofenceTripSummaryCardItemBinding
import welratec.trakzee.extension.toShortDistanceUnit
import welratec.trakzee.extension.toShortVolumeUnit
import welratec.trakzee.models.FenceTripSummery
import welratec.trakzee.widget.BaseRecyclerAdapter

class GeofenceTripSummaryCardAdapter(
    private val listener: OnPlayClickListener?
) : BaseRecyclerAdapter<FenceTripSummery, LayGeofenceTripSummaryCardItemBinding>(
    LayGeofenceTripSummaryCardItemBinding::inflate
) {

    /**
     * Receives the item bound to the tapped card.
     */
    interface OnPlayClickListener { fun onPlayClick(item: FenceTripSummery) }

    init {
        addFilterConsumers(object : FilterConsumer<FenceTripSummery> {
            override fun apply(item: FenceTripSummery): String {
                return item.vehicleName
            }
        })
    }


    override fun bindItem(
        binding: LayGeofenceTripSummaryCardItemBinding,
        item: FenceTripSummery,
        position: Int,
    ) = with(binding) {
        text20.text = item.vehicleName
        text15.text = item.startFence
        text19.text = item.startTime
        text16.text = item.startTemperature
        text6.text = item.endFence
        text18.text = item.endTime
        text14.text = item.startLocation
        text5.text = item.endLocation
        text7.text = item.endTemperature
        text13.text = item.runningTime + " " + requireContext().resources.getString(R.string.duration_unit)
        text8.text = item.idleTime + " " + requireContext().resources.getString(R.string.duration_unit)
        text17.text = item.stopTime + " " + requireContext().resources.getString(R.string.duration_unit)
        text9.text = item.inactiveDuration + " " + requireContext().resources.getString(R.string.duration_unit)
        text4.text = item.driverName
        // This view shows lastDistance, which is a different field from the distance used for the
        // headline below, although both use the same unit.
        text10.text = item.lastDistance.toString() + " " + item.distanceUnit.toShortDistanceUnit()
        text2.text = item.fuelConsumed + " " + item.fuelUnit.toShortVolumeUnit()

        val distanceText = SpannableString(item.distance.toString())
        val distanceUnitText = SpannableString(item.distanceUnit.toShortDistanceUnit())
        // The range runs from 0 to the full length, because the start subtracts the string's own
        // length; "8.3" gives 0 to 3. The 1.2x factor is larger than the 1.1x used for numbers in
        // the geofence-to-geofence cards.
        distanceText.setSpan(
            RelativeSizeSpan(1.2f),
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
        text3.text = SpannableStringBuilder()
            .bold { append(distanceText)  }
            .append(" ")
            .append(distanceUnitText)

        // With a null listener the tap does nothing.
        firstLayout.setOnClickListener { listener?.onPlayClick(item) }

    }

}
