/*
 * Lists geofence vehicles as a status icon plus the vehicle number, with inflation and filtering
 * handled by BaseRecyclerAdapter. The filter consumer registers the number field as the filter
 * text, while each row displays vehicleNumber.
 */
package welratec.trakzee.adapter

import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.databinding.LayGeofenceVehicleListItemBinding
import welratec.trakzee.enums.EnumVehicleStatus
import welratec.trakzee.models.GeofenceVehicleList
import welratec.trakzee.widget.BaseRecyclerAdapter

class GeofenceVehicleListAdapter :
    BaseRecyclerAdapter<GeofenceVehicleList, LayGeofenceVehicleListItemBinding>(LayGeofenceVehicleListItemBinding::inflate) {

    init {
        addFilterConsumers(object : FilterConsumer<GeofenceVehicleList> {
            override fun apply(model: GeofenceVehicleList): String {
                return model.number
            }
        })
    }

    override fun bindItem(
        binding: LayGeofenceVehicleListItemBinding,
        t: GeofenceVehicleList,
        position: Int,
    ) {

        binding.image.setImageResource(getStatusIcon(t.status))

        binding.text.text = t.vehicleNumber

    }

    fun getStatusIcon(status: String): Int {
        // Status is upper-cased with Locale.ROOT, so the comparison with each constant's string
        // form does not depend on the device locale. A status matching none of the four falls back
        // to the same icon as RUNNING.
        return if (status.uppercase(Locale.ROOT) == EnumVehicleStatus.RUNNING.toString()) {
            R.drawable.o4
        } else if (status.uppercase(Locale.ROOT) == EnumVehicleStatus.IDLE.toString()) {
            R.drawable.m4
        } else if (status.uppercase(Locale.ROOT) == EnumVehicleStatus.INACTIVE.toString()) {
            R.drawable.n4
        } else if (status.uppercase(Locale.ROOT) == EnumVehicleStatus.STOP.toString()) {
            R.drawable.p4
        } else {
            R.drawable.o4
        }
    }


}
