/*
 * Shows a tooltip's detail screen, with its widgets grouped into one list section per sub-widget.
 * onCreate reads the tooltip data and optional vehicle info from the intent, then initViews builds
 * the adapter, fills the header and calls populateSections. Tapping an item goes through
 * openConfiguration, which opens the configuration screen for five known keys. A RESULT_OK from
 * that screen is passed on to this activity's caller.
 */
package welratec.trakzee.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import welratec.trakzee.R
import welratec.trakzee.adapter.card.SectionCardAdapter
import welratec.trakzee.databinding.ActivityTooltipDetailMultipleWidgetBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.models.WidgetsV2
import welratec.trakzee.widget.BaseActivity

class TooltipDetailMultipleWidgetActivity : BaseActivity<ActivityTooltipDetailMultipleWidgetBinding>(ActivityTooltipDetailMultipleWidgetBinding::inflate)  {
    private lateinit var sectionAdapter: SectionCardAdapter
    private var tooltipData: WidgetTooltipDataV2 = WidgetTooltipDataV2()
    private var vehicleInfo: VehicleInfo? = null
    /**
     * A RESULT_OK from the configuration screen is sent back to this activity's caller and closes
     * this screen too; any other result code keeps it open.
     */
    private val configurationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }
    override fun getDefaultActionItem() = UserActionItem("Tooltip Detail Multiple Widget")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        utility.setStatusBarColor2(this, R.color.E3)
        // On API 33 and later this uses the typed overload; on both paths a missing or mismatched
        // extra falls back to an empty instance, so tooltipData is never null.
        tooltipData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("tooltipWidgetData", WidgetTooltipDataV2::class.java)
                ?: WidgetTooltipDataV2()
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("tooltipWidgetData") as? WidgetTooltipDataV2 ?: WidgetTooltipDataV2()
        }
        // This stays null when the extra is absent, and openConfiguration then sends vehicleId 0
        // and imeiNo 0L.
        vehicleInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("vehicle_info", VehicleInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("vehicle_info") as? VehicleInfo
        }
        initViews()
    }

    private fun initViews() {
        binding.apply {
            // The adapter must be assigned before populateSections runs, because that method calls
            // setItems on this lateinit field.
            sectionAdapter = SectionCardAdapter(this@TooltipDetailMultipleWidgetActivity) { item ->
                openConfiguration(item)
            }
            labelSecond.text = tooltipData.label
            labelFirst.text = tooltipData.description
            recyclerView.adapter = sectionAdapter
            imageThird.setImageResource(Utility.getCategoryIcon(tooltipData.categoryId))
            populateSections()

            imageFirst.setOnClickListener {
                finish()
            }
        }
    }

    /**
     * Matching on the lowercased keyItem ignores case, so "Speeding_Config" maps to 5; any other
     * key returns without launching anything.
     */
    private fun openConfiguration(item: WidgetsV2) {
        // configuration_type value passed to TooltipDeviceTypeConfigurationActivity
        val type = when (item.keyItem.lowercase()) {
            "harsh_acceleration_config" -> 1
            "harsh_braking_config" -> 2
            "harsh_cornering_config" -> 3
            "collision_config" -> 4
            "speeding_config" -> 5
            else -> return
        }
        val intent = Intent(this, TooltipDeviceTypeConfigurationActivity::class.java)
            .putExtra("vehicleId", vehicleInfo?.vehicleId ?: 0)
            .putExtra("imeiNo", vehicleInfo?.imeiNo ?: 0L)
        configurationLauncher.launch(
            intent.putExtra("configuration_type", type).putExtra("toolbarTitle", tooltipData.label)
        )
    }

    private fun populateSections() {
        val items = arrayListOf<WidgetTooltipDataV2>()
        tooltipData.subWidget?.forEach { sub ->
            items.add(
                WidgetTooltipDataV2().apply {
                    // Each sub-widget becomes one section, in subWidget order, holding only the
                    // widgets whose subWidgetId matches its own; a null subWidget list gives no
                    // sections.
                    this.widgets = tooltipData.widgets?.filter { it.subWidgetId == sub.subWidgetId } as ArrayList<WidgetsV2>?
                    this.subTitle = sub.label
                    // Here widgets is this section's filtered list from above, and an empty list
                    // is passed when the filter gave null.
                    this.description = Utility.getWidgetLabels("2032", widgets ?: arrayListOf())
                }
            )
        }
        sectionAdapter.setItems(items)
    }

    companion object
}
