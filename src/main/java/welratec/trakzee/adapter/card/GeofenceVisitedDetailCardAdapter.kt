/*
 * Binds geofence visit records into cards filtered by geofence name. Arrival and departure times
 * are shown as given, and the total stay is styled: the duration is bold at 1.2x and followed by
 * the localized duration unit at 0.8x.
 */
package welratec.trakzee.adapter.card

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import androidx.core.text.bold
import welratec.trakzee.R
import welratec.trakzee.databinding.LayGeofenceVisitedDetailCardItemBinding
import welratec.trakzee.models.GeofenceVisitDetailItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class GeofenceVisitedDetailCardAdapter :
    BaseRecyclerAdapter<GeofenceVisitDetailItem, LayGeofenceVisitedDetailCardItemBinding>(
        LayGeofenceVisitedDetailCardItemBinding::inflate
    ) {


    init {
        // The filter key is the geofence name, the same text shown in txtGeoName.
        addFilterConsumers(object : FilterConsumer<GeofenceVisitDetailItem> {
            override fun apply(item: GeofenceVisitDetailItem): String {
                return item.geofenceName
            }
        })
    }


    override fun bindItem(
        binding: LayGeofenceVisitedDetailCardItemBinding,
        item: GeofenceVisitDetailItem,
        position: Int,
    ) = with(binding) {
        txtGeoName.text = item.geofenceName
        txtStartTime.text = item.reachTime
        txtEndTime.text = item.departureTime

        // Both spans start at the length minus that same length, which is 0, so each covers its
        // whole string; a duration of "45" spans 0 to 2.
        val durationItem = SpannableString(item.geofenceDuration)
        val durationItemUnit = SpannableString(requireContext().resources.getString(R.string.duration_unit))
        durationItem.setSpan(
            RelativeSizeSpan(1.2f),
            durationItem.length - item.geofenceDuration.length,
            durationItem.length,
            0
        )
        durationItemUnit.setSpan(
            RelativeSizeSpan(0.8f),
            durationItemUnit.length - requireContext().resources.getString(R.string.duration_unit).length,
            durationItemUnit.length,
            0
        )
        // Produces, for example, a bold enlarged "45", a space, then the smaller duration unit.
        txtTotalTime.text = SpannableStringBuilder()
            .bold { append(durationItem)  }
            .append(" ")
            .append(durationItemUnit)
    }

}
