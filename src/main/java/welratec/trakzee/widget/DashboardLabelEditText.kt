/*
 * An edit text whose hint is passed through Utility.translateLabel with "3015" once, at
 * construction; a null hint is passed as "".
 */
package welratec.trakzee.widget

import android.content.Context
import android.util.AttributeSet
import welratec.trakzee.extra.Utility

open class DashboardLabelEditText(context: Context, attrs: AttributeSet?) :
    PasswordEditText(context, attrs) {

    init {

        hint = Utility.translateLabel("3015", hint?.toString() ?: "")

    }
}
