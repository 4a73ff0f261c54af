/*
 * Job status options, each giving a numeric id, a fixed upper-case name string, a localized label
 * and a color resource id.
 */
package welratec.trakzee.enums

import android.content.Context
import welratec.trakzee.R

enum class EnumJobStatus {

    ALL {
        override fun getStatusLabel(context: Context) = context.getString(R.string.all)
        override val statusId get() = 0
        override val statusName get() = "ALL"
        override val color get() = R.color.status_all
    },
    COMPLETED_WITH_ERROR {
        override fun getStatusLabel(context: Context) = context.getString(R.string.completed_with_error)
        override val statusId get() = 1
        override val statusName get() = "COMPLETED_WITH_ERROR"
        override val color get() = R.color.status_idle
    },
    COMPLETED_WITHOUT_ERROR {
        override fun getStatusLabel(context: Context) = context.getString(R.string.completed_without_error)
        override val statusId get() = 2
        override val statusName get() = "COMPLETED_WITHOUT_ERROR"
        override val color get() = R.color.status_running
    },
    FAILED {
        override fun getStatusLabel(context: Context) = context.getString(R.string.failed_job)
        override val statusId get() = 3
        override val statusName get() = "FAILED"
        override val color get() = R.color.status_stop
    };


    abstract fun getStatusLabel(context: Context): String
    abstract val statusId: Int
    /**
     * statusName repeats the constant's own name, so it matches what name returns. Renaming a
     * constant without editing this string breaks that match.
     */
    abstract val statusName: String
    /**
     * Holds a color resource id to be resolved with a Context, not an ARGB value.
     */
    abstract val color: Int
}
