/*
 * Shows the tooltip widget arrangement screen: on creation it sets up the toolbar and has the
 * activity-scoped TooltipViewModel update widget rights from widget JSON data.
 */
package welratec.trakzee.main.tooltip

import android.os.Bundle
import android.view.MenuItem

import androidx.activity.viewModels

import welratec.trakzee.databinding.ActivityTooltipWidgetArrangementBinding
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseActivity

class TooltipWidgetArrangementActivity :
    BaseActivity<ActivityTooltipWidgetArrangementBinding>(ActivityTooltipWidgetArrangementBinding::inflate) {

    private val viewModel: TooltipViewModel by viewModels()

    override fun getDefaultActionItem() = UserActionItem("Widget Arrangement ToolTip")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        viewModel.updateWidgetJsonDataIntoWidgetRights()
    }

    /**
     * Returning false marks every menu item as unhandled here, leaving the default handling in
     * place.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean  = false
}
