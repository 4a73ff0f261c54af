/*
 * Checkpoint visit states. Each state carries a numeric id, a color resource id and a localized
 * label read through the supplied Context. fromStatusId turns a stored id back into a constant.
 */
package welratec.trakzee.enums

import android.content.Context
import welratec.trakzee.R

enum class EnumCheckPointStatus {

    VISITED {
        override val checkPointStatusId get() = 1
        override fun getCheckPointStatusName(context: Context) = context.getString(R.string.visited)
        override val statusColor get() = R.color.checkpoint_visited
    },
    UPCOMING {
        override val checkPointStatusId get() = 2
        override fun getCheckPointStatusName(context: Context) = context.getString(R.string.upcoming)
        override val statusColor get() = R.color.status_upcoming
    },
    MISSED {
        override val checkPointStatusId get() = 3
        override fun getCheckPointStatusName(context: Context) = context.getString(R.string.missed)
        override val statusColor get() = R.color.checkpoint_missed
    },
    UNAUTHORIZED {
        override val checkPointStatusId get() = 4
        override fun getCheckPointStatusName(context: Context) = context.getString(R.string.unauthorized)
        override val statusColor get() = R.color.status_upcoming
    };


    abstract fun getCheckPointStatusName(context: Context): String
    abstract val checkPointStatusId: Int
    /**
     * Holds a color resource id, not a resolved color value, so callers still need a Context to
     * turn it into a color.
     */
    abstract val statusColor: Int

    companion object {
        /**
         * Maps ids 1 to 3 to their constants. Every other value goes to UNAUTHORIZED, whether it
         * is 4, 0, a negative or an unknown id, so the lookup never throws or returns null.
         */
        fun fromStatusId(statusId: Int) = when (statusId) {
            1 -> VISITED
            2 -> UPCOMING
            3 -> MISSED
            else -> UNAUTHORIZED
        }
    }
}
