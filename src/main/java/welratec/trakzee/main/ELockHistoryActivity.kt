/*
 * Lists the lock history of one vehicle sub-lock: ids from the intent go to
 * TooltipViewModel.getELockHistory, and the result comes back through eLockHistoryLiveData, which
 * this activity observes to fill an ELockHistoryAdapter-backed list or show an error. A progress
 * HUD covers the wait between the request and the first emitted result.
 */
package welratec.trakzee.main

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.R
import welratec.trakzee.adapter.ELockHistoryAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityTooltipWidgetElockHistoryBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseActivity

class ELockHistoryActivity :
    BaseActivity<ActivityTooltipWidgetElockHistoryBinding>(ActivityTooltipWidgetElockHistoryBinding::inflate) {

    private var vehicleNumber = ""
    private var vehicleId = 0
    private var subLockId = 0

    private val tooltipViewModel: TooltipViewModel by viewModels()

    private lateinit var adHistory: ELockHistoryAdapter

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("ELock History Screen")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        setActionBarTitle(getString(R.string.history))
        // Missing extras default both ids to 0, and the request is still sent with those values.
        vehicleId = intent.getIntExtra("vehicle_id", 0)
        subLockId = intent.getIntExtra("subLockId", 0)
        vehicleNumber = intent.getStringExtra("vehicle_number") ?: ""

        adHistory = ELockHistoryAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adHistory

        // The request starts before observing; LiveData hands its latest value to an observer once
        // it becomes active, so a result that arrives early is still shown.
        tooltipViewModel.getELockHistory(vehicleId, subLockId)
        showProgressHud()
        tooltipViewModel.eLockHistoryLiveData.observe(this@ELockHistoryActivity, Observer {
            // Runs on every emission, including ones that are neither Success nor Error.
            hideProgress()
            when (it) {
                is Result.Success -> {
                    adHistory.setItems(it.data)
                    // The empty-state view shows only when the adapter holds no items after the
                    // update; INVISIBLE keeps its layout space.
                    binding.noData.root.visibility =
                        if (adHistory.itemCount == 0) View.VISIBLE else View.INVISIBLE
                }
                is Result.Error -> {
                    it.showResultError(this@ELockHistoryActivity)
                }
                else -> {}
            }
        })
    }
}
