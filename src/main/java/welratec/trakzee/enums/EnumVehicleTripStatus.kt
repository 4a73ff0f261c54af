/*
 * Vehicle trip-state categories with ids 0 to 3 in declaration order, each giving a localized
 * label through the supplied Context and a color resource id.
 */
package welratec.trakzee.enums

import android.content.Context
import welratec.trakzee.R

enum class EnumVehicleTripStatus {

    TOTAL_TRIPS {
        override val tripStatusId get() = 0
        override fun getTripStatusName(context: Context) = context.getString(R.string.total)
        override val statusColor get() = R.color.trip_total
    },
    ON_TRIPS {
        override val tripStatusId get() = 1
        override fun getTripStatusName(context: Context) = context.getString(R.string.on_trip)
        override val statusColor get() = R.color.trip_running
    },
    OFF_TRIPS {
        override val tripStatusId get() = 2
        override fun getTripStatusName(context: Context) = context.getString(R.string.off_trip)
        override val statusColor get() = R.color.trip_off
    },
    NO_TRIPS {
        override val tripStatusId get() = 3
        override fun getTripStatusName(context: Context) = context.getString(R.string.no_trip)
        // NO_TRIPS uses the status_nodata color, the same resource that NODATA in
        // EnumVehicleStatus uses.
        override val statusColor get() = R.color.status_nodata
    };


    abstract fun getTripStatusName(context: Context): String
    abstract val tripStatusId: Int
    abstract val statusColor: Int

    /**
     * The companion object is empty, so unlike EnumTripStatus this type has no id lookup, and
     * callers must compare tripStatusId themselves.
     */
    companion object
}
