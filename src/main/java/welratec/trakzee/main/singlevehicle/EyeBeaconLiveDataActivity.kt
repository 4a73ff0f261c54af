/*
 * Shows a vehicle's live beacon readings in a list and refreshes them on a timer. onCreate reads
 * the vehicle id and IMEI from the launching intent and attaches the adapter. It then wires the
 * observers and starts a timer. Each tick asks TooltipViewModel for fresh data. Each successful
 * response replaces the list, sets the title and subtitle, and toggles the empty-state layout.
 */
package welratec.trakzee.main.singlevehicle

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import welratec.trakzee.adapter.EyeBeaconLiveDataAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityEyeBeaconListBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseActivity

class EyeBeaconLiveDataActivity :
    BaseActivity<ActivityEyeBeaconListBinding>(ActivityEyeBeaconListBinding::inflate) {
    private lateinit var adapter: EyeBeaconLiveDataAdapter
    private var vehicleId: Int = 0
    private var imeiNo: Long = 0

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem(screenId = "EyeBeacon Live Data Tooltip",
        )
    }

    /**
     * Both view models are scoped to this activity, so they survive configuration changes, and the
     * timer keeps running across them.
     */
    private val tooltipViewModel: TooltipViewModel by viewModels()
    private lateinit var timerViewModel: TimerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        enableHomeButton()

        timerViewModel = ViewModelProvider(this).get(TimerViewModel::class.java)

        // Missing extras leave vehicleId and imeiNo at 0, and those zeros are still sent to the
        // server on every tick.
        intent?.let {
            vehicleId = it.getIntExtra("vehicleId", 0)
            imeiNo = it.getLongExtra("imeiNo", 0)
        }

        adapter = EyeBeaconLiveDataAdapter()
        binding.recyclerView.adapter = adapter

        // Observers are attached before the timer starts, and with zero initial delay the first
        // refresh follows straight after.
        observeData()
        // Refresh the live data every 5 seconds
        timerViewModel.startTimer(initialDelay = 0, intervalMillis = 5000)
    }

    private fun observeData() {

        timerViewModel.elapsedSeconds.observe(this) {
            if (it != null) {
                // A tick with no network is skipped, so the list keeps its last data until a later
                // tick finds a connection.
                if (isNetworkAvailable()) {
                    tooltipViewModel.getEyeBeaconLiveData(vehicleId, imeiNo)
                }
            }

        }

        tooltipViewModel.eyeBeaconLive.observe(this) {
            // Only Success and Error are handled; any other Result state leaves the screen as it
            // is.
            when (it) {
                is Result.Success -> {
                    adapter.setItems(it.data.beaconLiveData)
                    setActionBarTitle(it.data.vehicleName)
                    setSubtitle(it.data.eventInsertedTime)
                    // An empty beacon list shows the no-data layout; any non-empty list hides it
                    // again.
                    binding.noDataLayout.root.isVisible = it.data.beaconLiveData.size == 0
                }

                is Result.Error -> it.showResultError(this)
                else -> {}
            }
        }
    }

    companion object
}
