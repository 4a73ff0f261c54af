/*
 * Gets the SessionHelper instance from the application instance, for use by report code.
 */
package welratec.trakzee.reports

import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.VTSApplication

fun getSessionHelper(): SessionHelper {
    return SessionHelper.getInstance(VTSApplication.getInstance())
}
