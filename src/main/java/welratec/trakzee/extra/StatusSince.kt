/*
 * Lists the status age filter choices, each pairing a numeric id with a label read from string
 * resources through the passed Context. Every id except ALL's 0 and CUSTOM's -1 equals the span in
 * days; for example, FORTY_EIGHT_HOURS gives 2 and THIRTY_DAYS gives 30.
 */
package welratec.trakzee.extra

import android.content.Context
import welratec.trakzee.R

enum class StatusSince {
    ALL {
        override fun getStatusSinceId(): Int {
            return 0
        }

        override fun getStatusSinceName(context: Context): String {
            return context.getString(R.string.all)
        }
    },
    TWENTY_FOUR_HOURS {
        override fun getStatusSinceId(): Int {
            return 1
        }

        override fun getStatusSinceName(context: Context): String {
            return context.getString(R.string.twenty_four_hours)
        }
    },
    FORTY_EIGHT_HOURS {
        override fun getStatusSinceId(): Int {
            return 2
        }

        override fun getStatusSinceName(context: Context): String {
            return context.getString(R.string.forty_eight_hours)
        }
    },
    SEVENTY_TWO_HOURS {
        override fun getStatusSinceId(): Int {
            return 3
        }

        override fun getStatusSinceName(context: Context): String {
            return context.getString(R.string.seventy_two_hours)
        }
    },
    SEVEN_DAYS {
        override fun getStatusSinceId(): Int {
            return 7
        }

        override fun getStatusSinceName(context: Context): String {
            return context.getString(R.string.seven_days)
        }
    },
    FIFTEEN_DAYS {
        override fun getStatusSinceId(): Int {
            return 15
        }

        override fun getStatusSinceName(context: Context): String {
            return context.getString(R.string.fifteen_days)
        }
    },
    THIRTY_DAYS {
        override fun getStatusSinceId(): Int {
            return 30
        }

        override fun getStatusSinceName(context: Context): String {
            return context.getString(R.string.thirty_days)
        }
    },
    SIXTY_DAYS {
        override fun getStatusSinceId(): Int {
            return 60
        }

        override fun getStatusSinceName(context: Context): String {
            return context.getString(R.string.sixty_days)
        }
    },
    NINETY_DAYS {
        override fun getStatusSinceId(): Int {
            return 90
        }

        override fun getStatusSinceName(context: Context): String {
            return context.getString(R.string.ninety_days)
        }
    },
    CUSTOM {
        override fun getStatusSinceId(): Int {
            // -1 sets CUSTOM apart from ALL's 0 and from every positive day count.
            return -1
        }

        override fun getStatusSinceName(context: Context): String {
            return context.getString(R.string.custom)
        }
    };

    /**
     * Abstract, so every constant must supply its own id; the ids shown here are all distinct.
     */
    abstract fun getStatusSinceId(): Int
    /**
     * Resolves the label at call time from the given Context, so it follows that Context's locale
     * and resources.
     */
    abstract fun getStatusSinceName(context: Context): String
}
