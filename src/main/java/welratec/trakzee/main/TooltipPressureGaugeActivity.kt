/*
 * Shows a pressure-gauge tooltip screen for one vehicle. onCreate reads the tooltip data and
 * vehicle id from the launching intent, then setupViews fills the header, attaches the section
 * adapter and requests gauge data from the view model. The observed result either fills the list
 * through populateList or shows valueText along with the error.
 */
package welratec.trakzee.main

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import welratec.trakzee.R
import welratec.trakzee.adapter.card.SectionCardAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityTooltipPressureGaugeBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.singlevehicle.TooltipViewModelV2
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.widget.BaseActivity

class TooltipPressureGaugeActivity :
    BaseActivity<ActivityTooltipPressureGaugeBinding>(ActivityTooltipPressureGaugeBinding::inflate) {

    private val viewModel: TooltipViewModelV2 by viewModels()
    private lateinit var sectionAdapter: SectionCardAdapter
    private var vehicleId = 0
    private var tooltipData: WidgetTooltipDataV2 = WidgetTooltipDataV2()
    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Tooltip Widget Pressure Gauge")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        utility.setStatusBarColor2(this, R.color.E3)
        // From API 33 the typed getSerializableExtra is used, and older versions use the
        // deprecated call with a safe cast. Both fall back to an empty WidgetTooltipDataV2 when
        // the extra is missing or of another type.
        tooltipData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "tooltipWidgetData",
                WidgetTooltipDataV2::class.java
            ) ?: WidgetTooltipDataV2()
        } else {
            @Suppress("DEPRECATION")
            (intent.getSerializableExtra("tooltipWidgetData") as? WidgetTooltipDataV2)
                ?: WidgetTooltipDataV2()
        }
        // Falls back to 0 when no id was passed.
        vehicleId = intent.getIntExtra("vehicleId", 0)
        setupViews()
    }

    private fun setupViews() {
        // Must be created before the observer can call populateList, which uses it; its click
        // callback does nothing.
        sectionAdapter = SectionCardAdapter(this) { }

        binding.label2.text = tooltipData.label
        binding.label1.text = tooltipData.description
        binding.recyclerView.adapter = sectionAdapter
        binding.icon3.setImageResource(
            Utility.getCategoryIcon(tooltipData.categoryId)
        )

        viewModel.getPressureGaugeData(vehicleId)

        hideProgressHud()
        viewModel.pressureGaugeData.observe(this) {
            hideProgress()
            // Results other than Success or Error only hide the progress indicator.
            when (it) {
                is Result.Success -> {
                    populateList(it.data)
                }

                is Result.Error -> {
                    binding.valueText.isVisible = true
                    it.showResultError(this@TooltipPressureGaugeActivity)
                }
                else -> {}
            }
        }
        binding.icon1.setOnClickListener {
            finish()
        }
    }

    private fun populateList(
        data: ArrayList<WidgetTooltipDataV2>
    ) {
        sectionAdapter.setItems(data)
        // valueText is only ever made visible, never hidden again on a later non-empty result.
        if (data.isEmpty()) binding.valueText.isVisible = true
    }
}
