/*
 * Shows a vehicle's trip details under a tooltip header. It reads a serialized widget and a
 * vehicle id from the launching intent, then fills the labels and category icon from the widget.
 * It asks the view model for trip data and lists each returned item in a section card adapter. A
 * progress HUD covers the wait until the observer receives a result.
 */
package welratec.trakzee.main

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import welratec.trakzee.R
import welratec.trakzee.adapter.card.SectionCardAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityTooltipVehicleTripDetailBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.singlevehicle.TooltipViewModelV2
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.widget.BaseActivity

class TooltipVehicleTripDetailActivity :
    BaseActivity<ActivityTooltipVehicleTripDetailBinding>(ActivityTooltipVehicleTripDetailBinding::inflate) {

    override fun getDefaultActionItem(): UserActionItem = UserActionItem("Tooltip Vehicle Trip Detail")

    private lateinit var sectionAdapter: SectionCardAdapter
    private var widgetData = WidgetTooltipDataV2()
    private var vehicleId = 0
    private val viewModel: TooltipViewModelV2 by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        utility.setStatusBarColor(this, R.color.E3)
        // The typed getSerializableExtra overload exists only from API 33. Older devices use the
        // deprecated call with a safe cast. Both fall back to an empty WidgetTooltipDataV2 when
        // the extra is missing.
        widgetData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "tooltipWidgetData",
                WidgetTooltipDataV2::class.java
            ) ?: WidgetTooltipDataV2()
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("tooltipWidgetData") as? WidgetTooltipDataV2
                ?: WidgetTooltipDataV2()
        }
        // Falls back to 0 when no id was passed, and that 0 is still sent to getVehicleTripData.
        vehicleId = intent.getIntExtra("vehicleId", 0)
        setupView()
    }

    private fun setupView() {
        // Built before observing, because showData writes into this lateinit adapter. Item clicks
        // are ignored.
        sectionAdapter = SectionCardAdapter(this) {}
        binding.label1.apply {
            text = widgetData.label
        }
        binding.label2.apply {
            text = widgetData.description
        }
        binding.recyclerView.apply {
            adapter = sectionAdapter
        }
        binding.icon2.setImageResource(Utility.getCategoryIcon(widgetData.categoryId))

        viewModel.getVehicleTripData(vehicleId)
        showProgressHud()
        // Every emission hides the HUD. Only Success and Error change the screen.
        viewModel.vehicleTripData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    showData(result.data)
                }

                is Result.Error -> {
                    binding.valueText.visibility = View.VISIBLE
                    result.showResultError(this)
                }
                else -> {}
            }
        }

        binding.icon1.setOnClickListener {
            finish()
        }
    }

    private fun showData(data: ArrayList<WidgetTooltipDataV2>) {
        sectionAdapter.setItems(data)
        // An empty list still goes to setItems, and valueText then tells the user there is nothing
        // to show.
        if (data.isEmpty()) {
            binding.valueText.visibility = View.VISIBLE
        }
    }
}
