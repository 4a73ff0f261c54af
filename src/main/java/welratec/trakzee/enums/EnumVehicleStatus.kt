/*
 * Vehicle status categories, each bundling a numeric id, a fixed name string, a localized label, a
 * color resource, an icon drawable, a card background drawable and a mutable isSelected flag. Enum
 * constants are single process-wide instances, so setting isSelected changes it for every other
 * reader, and it stays set until some code clears it. The ids do not follow declaration order, so
 * statusId and ordinal differ.
 */
package welratec.trakzee.enums

import android.content.Context
import welratec.trakzee.R

enum class EnumVehicleStatus {
    ALL {
        override fun getStatusLabel(context: Context) = context.getString(R.string.all)
        override val statusId get() = 0
        override val statusName get() = "ALL"
        override val color get() = R.color.status_all
        override val drawable get() = R.drawable.ic_status_all
        override var isSelected = false
        override val cardBackGround get() = R.drawable.bg_card_all

    },
    RUNNING {
        override fun getStatusLabel(context: Context) = context.getString(R.string.running)
        // RUNNING is declared second but carries id 5. Down the list the ids run 0, 5, 3, 4, 2, 1,
        // so lookups must go by statusId, not by ordinal or position in values.
        override val statusId get() = 5
        override val statusName get() = "RUNNING"
        override val color get() = R.color.status_running
        override val drawable get() = R.drawable.ic_status_running
        override var isSelected = false
        override val cardBackGround get() = R.drawable.bg_card_running

    },
    STOP {
        override fun getStatusLabel(context: Context) = context.getString(R.string.stop)
        override val statusId get() = 3
        override val statusName get() = "STOP"
        override val color get() = R.color.status_stop
        override val drawable get() = R.drawable.ic_status_stop
        override var isSelected = false
        override val cardBackGround get() = R.drawable.bg_card_stop

    },
    IDLE {
        override fun getStatusLabel(context: Context) = context.getString(R.string.idle)
        override val statusId get() = 4
        override val statusName get() = "IDLE"
        override val color get() = R.color.status_idle
        override val drawable get() = R.drawable.ic_status_idle
        override var isSelected = false
        override val cardBackGround get() = R.drawable.bg_card_idle

    },
    INACTIVE {
        override fun getStatusLabel(context: Context) = context.getString(R.string.inactive)
        override val statusId get() = 2
        override val statusName get() = "INACTIVE"
        override val color get() = R.color.status_inactive
        override val drawable get() = R.drawable.ic_status_inactive
        override var isSelected = false
        override val cardBackGround get() = R.drawable.bg_card_inactive

    },
    NODATA {
        override fun getStatusLabel(context: Context) = context.getString(R.string.nodata)
        override val statusId get() = 1
        override val statusName get() = "NODATA"
        override val color get() = R.color.status_nodata
        override val drawable get() = R.drawable.ic_status_nodata
        override var isSelected = false
        override val cardBackGround get() = R.drawable.bg_card_nodata

    };


    abstract fun getStatusLabel(context: Context): String
    abstract val statusId: Int
    abstract val statusName: String
    abstract val color: Int
    abstract val drawable: Int
    /**
     * Starts false for every constant and is the only mutable member. It lives on the shared
     * constant, not per list or per view.
     */
    abstract var isSelected: Boolean
    /**
     * Drawable resource id for the card background, used alongside drawable, which holds the
     * status icon.
     */
    abstract val cardBackGround: Int

}
