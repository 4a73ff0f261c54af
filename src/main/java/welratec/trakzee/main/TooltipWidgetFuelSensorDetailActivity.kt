package welratec.trakzee.main

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import welratec.trakzee.adapter.tooltip.TooltipFuelSensorDetailAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityTooltipWidgetFuelSensorBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.WidgetTooltipData
import welratec.trakzee.widget.BaseActivity

class TooltipWidgetFuelSensorDetailActivity : BaseActivity<ActivityTooltipWidgetFuelSensorBinding>(ActivityTooltipWidgetFuelSensorBinding::inflate) {
    private lateinit var mTooltipFuelSensorDetailAdapter: TooltipFuelSensorDetailAdapter
    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Tooltip Widget Fuel Sensor Detail")
    }

    private val viewModel : TooltipViewModel by viewModels()
    private var vehicleId = 0
    private var tooltipWidgetData: WidgetTooltipData = WidgetTooltipData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vehicleId = intent.getIntExtra("vehicleId",0)
        // The extra is required: on API 33+ the typed overload is used, older versions fall back
        // to the deprecated call, and the final cast throws if the extra is missing or not a
        // WidgetTooltipData.
        tooltipWidgetData = (if(Build.VERSION.SDK_INT>=33){
            intent.getSerializableExtra("tooltipWidgetData", WidgetTooltipData::class.java)
        } else{
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("tooltipWidgetData") as? WidgetTooltipData
        }) as WidgetTooltipData
        viewModel.getFuelSensorDetailData(vehicleId)
        hideProgressHud()
        // The observer touches the adapter, which is only assigned further down; this works
        // because LiveData delivers values once the activity is started, after onCreate finishes.
        observeApiData()

        binding.button.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.label.text = tooltipWidgetData.label
        mTooltipFuelSensorDetailAdapter = TooltipFuelSensorDetailAdapter()
        binding.recyclerView.adapter = mTooltipFuelSensorDetailAdapter
    }

    private fun observeApiData() {
        viewModel.fuelSensorLiveData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    mTooltipFuelSensorDetailAdapter.setItems(result.data)
                }
                is Result.Error -> result.showResultError(this)
                // A null result only hides the progress indicator and leaves the list unchanged.
                null -> {}
            }
        }
    }

}
