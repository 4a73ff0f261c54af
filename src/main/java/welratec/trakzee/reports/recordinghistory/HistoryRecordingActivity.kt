/*
 * Opens the recording history screen for one vehicle, reading the vehicle id from the launching
 * intent's "vehicleId" extra and handing it to an activity-scoped TooltipViewModel through
 * setSelectedId. The toolbar's home button is routed through the same back handling as the system
 * back action.
 */
package welratec.trakzee.reports.recordinghistory

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import welratec.trakzee.databinding.ActivityRecordingBinding
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseActivity

class HistoryRecordingActivity :
    BaseActivity<ActivityRecordingBinding>(ActivityRecordingBinding::inflate) {
    private val tooltipViewModel: TooltipViewModel by viewModels()
    override fun getDefaultActionItem() = UserActionItem("")
    /**
     * Stays "0" when there is no intent or the "vehicleId" extra is missing, and that value is
     * still passed to the view model.
     */
    private var vehicleId = "0"

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        if (intent != null) {
            vehicleId = intent.getStringExtra("vehicleId") ?: "0"
            tooltipViewModel.setSelectedId(vehicleId)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up arrow is treated as a back press and consumed; any other item falls
        // through to the base class.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
