/*
 * Trip status categories with ids 0 to 5, each pairing a localized label from the given Context
 * with a color resource id. fromStatusId converts a stored id back to its constant. The ids follow
 * declaration order, so each one equals the constant's ordinal.
 */
package welratec.trakzee.enums

import android.content.Context
import welratec.trakzee.R

enum class EnumTripStatus {
    TOTAL_TRIPS {
        override val tripStatusId get() = 0
        override fun getTripStatusName(context: Context) = context.getString(R.string.total)
        override val statusColor get() = R.color.trip_total
    },
    RUNNING_TRIPS {
        override val tripStatusId get() = 1
        override fun getTripStatusName(context: Context) = context.getString(R.string.running)
        override val statusColor get() = R.color.trip_running
    },
    COMPLETED_TRIPS {
        override val tripStatusId get() = 2
        override fun getTripStatusName(context: Context) = context.getString(R.string.completed)
        override val statusColor get() = R.color.trip_completed
    },
    UPCOMING_TRIPS {
        override val tripStatusId get() = 3
        override fun getTripStatusName(context: Context) = context.getString(R.string.upcoming)
        // UPCOMING_TRIPS uses the status_upcoming color rather than a trip_ color resource, the
        // same color as the checkpoint UPCOMING state.
        override val statusColor get() = R.color.status_upcoming
    },
    FAILED_TRIPS {
        override val tripStatusId get() = 4
        override fun getTripStatusName(context: Context) = context.getString(R.string.failed)
        override val statusColor get() = R.color.trip_failed
    },
    FORCED_COMPLETED_TRIPS {
        override val tripStatusId
            get() = 5
        override fun getTripStatusName(context: Context) = context.getString(R.string.force_completed)
        override val statusColor get() = R.color.trip_force_completed
    };

    companion object {
        /**
         * Ids 1 to 5 map to their constants. 0 and any unknown or negative id fall through to
         * TOTAL_TRIPS, so for example 7 yields TOTAL_TRIPS rather than an error.
         */
        fun fromStatusId(statusId: Int) = when (statusId) {
            1 -> RUNNING_TRIPS
            2 -> COMPLETED_TRIPS
            3 -> UPCOMING_TRIPS
            4 -> FAILED_TRIPS
            5 -> FORCED_COMPLETED_TRIPS
            else -> TOTAL_TRIPS
        }
    }

    abstract fun getTripStatusName(context: Context): String
    abstract val tripStatusId: Int
    abstract val statusColor: Int
}
