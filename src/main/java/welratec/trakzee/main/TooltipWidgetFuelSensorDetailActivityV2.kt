/*
 * Shows fuel sensor details for one vehicle. It reads a vehicle id and tooltip data from the
 * intent, fills the header from that tooltip data, and asks the view model to load the sensor
 * data. Loaded sensor entries fill the detail list, while the summary list always comes from the
 * tooltip widgets. Tapping the content layout switches between the expanded summary list and a
 * one-line collapsed text.
 */
package welratec.trakzee.main

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import welratec.trakzee.R
import welratec.trakzee.adapter.card.SectionItemCardAdapter
import welratec.trakzee.adapter.card.SecurityCardAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityTooltipWidgetFuelSensorV2Binding
import welratec.trakzee.extension.animateExpandRotation
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.singlevehicle.TooltipViewModelV2
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.models.WidgetsV2
import welratec.trakzee.widget.BaseActivity

class TooltipWidgetFuelSensorDetailActivityV2 : BaseActivity<ActivityTooltipWidgetFuelSensorV2Binding>(
    ActivityTooltipWidgetFuelSensorV2Binding::inflate
) {

    /**
     * Falls back to 0 when the intent has no "vehicleId" extra, and is passed unchanged to the
     * view model's load call.
     */
    private var vehicleId = 0
    /**
     * Never null: onCreate replaces it with an empty instance when the extra is missing or has the
     * wrong type.
     */
    var tooltipData = WidgetTooltipDataV2()
        private set

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Tooltip Widget Fuel Sensor")
    }

    private val viewModel: TooltipViewModelV2 by viewModels()

    private lateinit var mTooltipFuelSensorDetailAdapter: SecurityCardAdapter
    private lateinit var mSummaryItemAdapter: SectionItemCardAdapter

    /**
     * Observe API results
     */
    private fun observeApiData() {
        // Each emission hides the progress indicator first. Success loads subWidgetInfo into the
        // detail list, Error shows the error, and any other result state is ignored.
        viewModel.fuelSensorData.observe(this) { result ->
            hideProgress()
            result?.let {
                when (it) {
                    is Result.Success -> {
                        mTooltipFuelSensorDetailAdapter.setItems(it.data.subWidgetInfo)
                    }

                    is Result.Error -> {
                        it.showResultError(this)
                    }
                    else -> {}
                }
                // The summary list is refilled from the intent's widgets on every non-null result,
                // whether the load succeeded or failed.
                tooltipData.widgets?.let { widgets ->
                    mSummaryItemAdapter.setItems(widgets as ArrayList<WidgetsV2>)
                }
            }
        }
    }

    /**
     * Back pressed
     */
    private fun onBackClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Expand/Collapse summary card
     */
    private fun onExpandClicked(view: View) {
        val rvSummary = binding.secondRecyclerView
        // The list visibility decides the direction, and the icon rotates to match. After any tap,
        // exactly one of the summary list and textValue is shown.
        if (rvSummary.visibility == View.VISIBLE) {
            binding.iconSecond.animateExpandRotation(false)
            rvSummary.visibility = View.GONE
            binding.textValue.visibility = View.VISIBLE
        } else {
            binding.iconSecond.animateExpandRotation(true)
            rvSummary.visibility = View.VISIBLE
            binding.textValue.visibility = View.GONE
        }
    }



    /**
     * Lifecycle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Intent data
        vehicleId = intent.getIntExtra("vehicleId", 0)
        // From API 33 the typed getter is used. Older versions use the untyped getter with a safe
        // cast, so a value of another type becomes null and then an empty instance.
        tooltipData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("tooltipWidgetData", WidgetTooltipDataV2::class.java)
        } else {
            @Suppress("DEPRECATION")
            (intent.getSerializableExtra("tooltipWidgetData") as? WidgetTooltipDataV2)
        } ?: WidgetTooltipDataV2()

        // UI
        utility.setStatusBarColor2(this, R.color.E3)


        // Load API
        viewModel.getFuelSensorDetailData(vehicleId)

        hideProgressHud()
        // The observer is registered before the lateinit adapters are assigned below, so both
        // adapters must exist before the first result is delivered.
        observeApiData()

        binding.iconFirst.setOnClickListener { onBackClicked(it) }

        // Header
        binding.labelThird.text = tooltipData.label
        binding.labelFirst.text = tooltipData.description
        binding.labelSecond.text = tooltipData.subTitle
        tooltipData.widgets?.let {
            // This is the collapsed summary text. When widgets is null, textValue keeps whatever
            // text the layout gives it.
            binding.textValue.text = Utility.buildAlertText("2032", it)
        }
        // Adapters
        mTooltipFuelSensorDetailAdapter = SecurityCardAdapter(this) {}
        mSummaryItemAdapter = SectionItemCardAdapter(this) {}

        binding.recyclerView.adapter = mTooltipFuelSensorDetailAdapter
        binding.secondRecyclerView.adapter = mSummaryItemAdapter

        binding.contentLayout.setOnClickListener {
            onExpandClicked(it)
        }
    }
}
