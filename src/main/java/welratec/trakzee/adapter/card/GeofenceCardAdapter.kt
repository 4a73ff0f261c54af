/*
 * Shows geofence visit summaries as cards, one card per GeofenceSummaryReportItem. Each card gets
 * the vehicle, visit count, driver and geofence name, and the name is marked with an icon for the
 * geofence shape.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.R
import welratec.trakzee.databinding.LayGeofenceSummaryCardItemBinding
import welratec.trakzee.models.GeofenceSummaryReportItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class GeofenceCardAdapter : BaseRecyclerAdapter<GeofenceSummaryReportItem, LayGeofenceSummaryCardItemBinding>(
    LayGeofenceSummaryCardItemBinding::inflate) {

    init {
        // Supplies vehicleNo as the string the base adapter gets for each item.
        addFilterConsumers(object : FilterConsumer<GeofenceSummaryReportItem>{
            override fun apply(t: GeofenceSummaryReportItem): String {
                return t.vehicleNo
            }
        })
    }

    override fun bindItem(
        binding: LayGeofenceSummaryCardItemBinding,
        item: GeofenceSummaryReportItem,
        position: Int
    ) {
        binding.tvVehicleNo.text = item.vehicleNo
        binding.tvTotalVisit.text = item.getTotalVisit()
        binding.tvDriverName.text = item.driverName
        // The shape match below is exact and case-sensitive: only Rectangle, Circle or Polygon set
        // a left icon, and any other type leaves the view's current compound drawables unchanged.
        binding.tvGeofenceName.text = item.geofenceName


        // Shape icon next to the geofence name
        when (item.geofenceType){
            "Rectangle" -> binding.tvGeofenceName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rectangle, 0, 0, 0)
            "Circle" -> binding.tvGeofenceName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_circle, 0, 0, 0)
            "Polygon" -> binding.tvGeofenceName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_polygon, 0, 0, 0)
        }
    }
}
