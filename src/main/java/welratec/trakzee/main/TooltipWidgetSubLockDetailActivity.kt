package welratec.trakzee.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipSubLockDetailAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityTooltipWidgetSublockBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseActivity

class TooltipWidgetSubLockDetailActivity :
    BaseActivity<ActivityTooltipWidgetSublockBinding>(ActivityTooltipWidgetSublockBinding::inflate) {

    private val viewModel: TooltipViewModel by viewModels()
    private var toolbarTitle = ""
    private var vehicleId = 0
    private var imeiNo = 0L
    private lateinit var mTooltipSubLockDetailAdapter: TooltipSubLockDetailAdapter

    private fun observeApiData() {
        viewModel.subLockLiveData.observe(this) { result ->
            hideProgress()
            // A null result only hides the progress and leaves the list unchanged.
            result?.let {
                when (it) {
                    is Result.Success -> mTooltipSubLockDetailAdapter.setItems(it.data)
                    is Result.Error -> it.showResultError(this@TooltipWidgetSubLockDetailActivity)
                }
            }
        }
        viewModel.elockCommandLiveData.observe(this){ result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // Reload after a successful command so the list shows the new lock state.
                    viewModel.getSubLockData(vehicleId)
                    hideProgressHud()
                    showShortToast(getString(R.string.Ya))
                }
                is Result.Error -> result.showResultError(this@TooltipWidgetSubLockDetailActivity)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra leaves the id at 0, and that 0 is still used for the load and for
        // commands.
        vehicleId = intent.getIntExtra("vehicleId",0)
        imeiNo = intent.getLongExtra("imeiNo",0)
        intent.getStringExtra("toolbarTitle")?.let {
            toolbarTitle = it
        }
        // The load starts before the observers are registered. LiveData keeps its latest value and
        // hands it to an observer once it is added, so a quick reply is not lost.
        viewModel.getSubLockData(vehicleId)
        hideProgressHud()
        observeApiData()
        binding.button.setOnClickListener(::onBackClick)
        binding.label.text = toolbarTitle
        // The adapter is created after the observers are added. This works because LiveData only
        // delivers while the activity is at least started, which is after onCreate returns.
        mTooltipSubLockDetailAdapter = TooltipSubLockDetailAdapter()
        binding.recyclerView.adapter = mTooltipSubLockDetailAdapter
        mTooltipSubLockDetailAdapter.setOnItemClickListener {
            val intent = Intent(
                this@TooltipWidgetSubLockDetailActivity,
                ELockHistoryActivity::class.java
            )
            intent.putExtra("vehicle_id", vehicleId)
            intent.putExtra("subLockId", it.id)
            startActivity(intent)
        }
        mTooltipSubLockDetailAdapter.setOnUnlockClickListener {
            viewModel.applyElockUnlockCommand(
                vehicleId,
                imeiNo,
                "Off",
                false,
                0,
                it.id,
                it.subLockId
            )
            hideProgressHud()
        }
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Tooltip Widget Sublock")
    }

    private fun onBackClick(it: View) {
        onBackPressedDispatcher.onBackPressed()
    }
}
