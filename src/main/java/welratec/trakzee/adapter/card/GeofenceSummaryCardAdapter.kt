/*
 * Shows geofence visit details as cards, one card per GeofenceReportDetailItem. The item's
 * location, time, duration and distance fields are written into the card views as given.
 */
package welratec.trakzee.adapter.card

import android.annotation.SuppressLint
import android.content.Context
import welratec.trakzee.databinding.LayGeofenceSummaryCardLevel2ItemBinding
import welratec.trakzee.models.GeofenceReportDetailItem
import welratec.trakzee.widget.BaseRecyclerAdapter

@SuppressLint("SetTextI18n")
class GeofenceSummaryCardAdapter(mContext: Context) : BaseRecyclerAdapter<GeofenceReportDetailItem, LayGeofenceSummaryCardLevel2ItemBinding>(
    LayGeofenceSummaryCardLevel2ItemBinding::inflate) {
    private val mContext = mContext

    init {
        // Supplies only geofenceNo as the string the base adapter gets for each item, not the
        // driver name shown beside it.
        addFilterConsumers(object : FilterConsumer<GeofenceReportDetailItem>{
            override fun apply(t: GeofenceReportDetailItem): String {
                return t.geofenceNo
            }
        })
    }

    override fun bindItem(
        binding: LayGeofenceSummaryCardLevel2ItemBinding,
        item: GeofenceReportDetailItem,
        position: Int
    ) {

        // The geofence number and driver name share one view, separated by a space; the
        // SuppressLint on the class covers this concatenation.
        binding.tvGeofenceNo.text = "${item.geofenceNo} ${item.driver_name}"
        binding.tvArrivalLocation.text = item.arrivalLocation
        binding.tvDepartLocation.text = item.departLocation
        binding.tvArrivalTime.text = item.arrivalTime
        binding.tvDepartureTime.text = item.departureTime
        binding.tvDuration.text = item.duration
        // The distance and its unit go to separate views, and both are copied as plain strings
        // without formatting.
        binding.tvTravelDistance.text = item.travelDistance
        binding.tvDistanceUnit.text = item.distanceUnit
    }
}
