/*
 * Alert kinds, each pairing a fixed numeric id with a localized display name read from string
 * resources.
 */
package welratec.trakzee.enums

import android.content.Context
import welratec.trakzee.R

enum class AlertType {

    HUMIDITY {
        override val alertTypeId get() = 259
        override fun getAlertName(context: Context) = context.getString(R.string.alert_type_humidity)
    };


    abstract fun getAlertName(context: Context): String
    abstract val alertTypeId: Int
}
