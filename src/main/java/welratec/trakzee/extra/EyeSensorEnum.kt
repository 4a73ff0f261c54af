/*
 * Lists four eye sensors, each giving a numeric id, a display name, a colour resource and a
 * drawable resource through the abstract members declared after the constants. Names are built at
 * call time from string resources, so they follow the given Context's current locale.
 */
package welratec.trakzee.extra

import android.content.Context
import welratec.trakzee.R

enum class EyeSensorEnum {
    ONE {
        override val eyeSensorId: Int
            get() = 1807

        override fun getEyeSensorName(context: Context): String =
            context.getString(R.string.ml) + " " + context.getString(R.string.qA)

        override val eyeSensorColor: Int
            get() = R.color.b4
        override val eyeSensorIcon: Int
            get() = R.drawable.w2

    },
    TWO {
        override val eyeSensorId: Int
            get() = 1808

        override fun getEyeSensorName(context: Context): String =
            context.getString(R.string.ml) + " " + context.getString(R.string.HP)

        override val eyeSensorColor: Int
            get() = R.color.d4

        override val eyeSensorIcon: Int
            get() = R.drawable.y2

    },
    THREE {
        override val eyeSensorId: Int
            get() = 1809

        override fun getEyeSensorName(context: Context): String =
            context.getString(R.string.ml) + " " + context.getString(R.string.WM)

        override val eyeSensorColor: Int
            get() = R.color.c4

        override val eyeSensorIcon: Int
            get() = R.drawable.x2
    },
    FOUR {
        override val eyeSensorId: Int
            get() = 1810

        override fun getEyeSensorName(context: Context): String =
            context.getString(R.string.ml) + " " + context.getString(R.string.lm)

        override val eyeSensorColor: Int
            get() = R.color.a4
        override val eyeSensorIcon: Int
            get() = R.drawable.v2
    };

    /**
     * Ids are 1807, 1808, 1809 and 1810 for ONE to FOUR in order.
     */
    abstract val eyeSensorId: Int
    /**
     * Joins the string shared by all four constants, a single space and a string specific to the
     * constant.
     */
    abstract fun getEyeSensorName(context: Context): String
    /**
     * Colour and icon hold resource ids, which callers resolve through a Context before drawing.
     */
    abstract val eyeSensorColor: Int
    abstract val eyeSensorIcon: Int
}
