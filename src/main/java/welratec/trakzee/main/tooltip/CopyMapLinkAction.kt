package welratec.trakzee.main.tooltip

import kotlin.jvm.functions.Function0
import welratec.trakzee.extension.copyToClipboard

class CopyMapLinkAction(private val activity: SingleVehicleActivityV2) : Function0<Unit> {
    override fun invoke() {
                                        // Copies a map link such as "q=12.5,77.6", with latitude
                                        // first and then longitude.
                                        copyToClipboard(
                        context = activity, title = "Map",
                        value = "http://maps.google.com/maps?q=${getLat2(activity)},${
                            getLon2(
                                activity
                            )
                        }"
                    )
    }
}
