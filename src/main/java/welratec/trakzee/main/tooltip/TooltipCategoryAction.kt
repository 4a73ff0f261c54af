/*
 * Acts on an option code chosen for one tooltip category, reaching the activity's view model,
 * launcher and playback through its companion helpers.
 */
package welratec.trakzee.main.tooltip

import android.content.Intent
import welratec.trakzee.main.tooltip.SingleVehicleActivityV2.Companion.getArrangementLauncher
import welratec.trakzee.main.tooltip.SingleVehicleActivityV2.Companion.getTooltipViewModel
import welratec.trakzee.main.tooltip.SingleVehicleActivityV2.Companion.resetPlayback

class TooltipCategoryAction(
    private val activity: SingleVehicleActivityV2,
    private val categoryId: Int
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // Codes other than 1, 2 and 3 do nothing.
        when (p1) {
            1 -> {
                resetPlayback(activity)
            }
            2 -> {
                // Opens the arrangement screen through the activity's launcher, passing extra
                // "static" with value "live".
                getArrangementLauncher(activity).launch(
                    Intent(
                        activity,
                        TooltipWidgetArrangementActivityV2::class.java
                    ).putExtra(
                        "static", "live"
                    )
                )
            }
            3 -> {
                val item =
                    getTooltipViewModel(activity).widgetRightsItems
                        .filter { it.categoryId == categoryId }
                // With no matching item nothing is unchecked, but the arrangement is still saved;
                // with several matches only the first is unchecked.
                item.firstOrNull()?.isCheck = false
                getTooltipViewModel(activity).saveTooltipArrangement()
                // Runs only after the save call returns, then playback is reset as in option 1.
                activity.hideProgressHud()
                resetPlayback(activity)
            }
        }
    }
}
