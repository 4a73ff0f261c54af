/*
 * Shows the detail of one tooltip widget. onCreate reads a WidgetTooltipDataV2 and an optional
 * VehicleInfo from the intent, then setupViews fills the header labels, the image and a list of
 * widget rows that can be collapsed. The list is a SectionItemCardAdapter whose row taps go to
 * handleWidgetItem. setupActionButton sets the icon and target of one action button from
 * categoryId: job share, ADAS/DMS detail or reminder creation. The open* methods build their
 * intents from vehicleInfo, putting defaults in place of missing values, since vehicleInfo may be
 * null.
 */
package welratec.trakzee.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import coil.load
import java.util.Calendar
import welratec.trakzee.R
import welratec.trakzee.adapter.card.SectionItemCardAdapter
import welratec.trakzee.databinding.ActivityTooltipWidgetDetailV2Binding
import welratec.trakzee.extension.animateExpandRotation
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.models.ReminderOverviewItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.models.WidgetsV2
import welratec.trakzee.reports.adas.AdasDmsObjectDetail
import welratec.trakzee.reports.reminder.ReminderActivity
import welratec.trakzee.widget.BaseActivity

class TooltipWidgetDetailActivityV2 : BaseActivity<ActivityTooltipWidgetDetailV2Binding>(ActivityTooltipWidgetDetailV2Binding::inflate) {

    override fun getDefaultActionItem(): UserActionItem = UserActionItem("Tooltip Widget Detail Screen")

    /**
     * Starts as an empty instance so the views can be bound even when the intent carries no usable
     * tooltip data.
     */
    private var tooltipData: WidgetTooltipDataV2 = WidgetTooltipDataV2()
    private var vehicleInfo: VehicleInfo? = null
    private lateinit var sectionAdapter: SectionItemCardAdapter
    /**
     * Must be registered as a field, before the activity starts, for registerForActivityResult to
     * accept it. An OK result from the launched screen is passed back to this screen's caller and
     * closes this screen too. Any other result leaves it open.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                this.setResult(RESULT_OK)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        utility.setStatusBarColor2(this, R.color.E3)

        // On API 33 and up the typed getSerializableExtra overload is used, and the older untyped
        // call is used below it. If the extra is missing or of another type, the safe cast yields
        // null and an empty WidgetTooltipDataV2 is used instead.
        tooltipData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("tooltipWidgetData", WidgetTooltipDataV2::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("tooltipWidgetData")
        } as? WidgetTooltipDataV2 ?: WidgetTooltipDataV2()

        // Unlike tooltipData, vehicleInfo has no default and stays null when absent. Every use of
        // it below is null-guarded.
        vehicleInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("vehicle_info", VehicleInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("vehicle_info") as? VehicleInfo
        }

        setupViews()
    }

    /**
     * The adapter must be assigned before recyclerView.adapter is set and before setItems at the
     * end, since it is lateinit.
     */
    private fun setupViews() {
        sectionAdapter = SectionItemCardAdapter(this) { item: WidgetsV2 ->
            handleWidgetItem(item)
        }
        binding.labelFirst.text = tooltipData.label
        binding.labelSecond.text = tooltipData.description
        binding.labelThird.text = tooltipData.subTitle
        tooltipData.widgets?.let { binding.textValue.text = Utility.getWidgetLabels("2032", it) }
        binding.recyclerView.adapter = sectionAdapter
        binding.iconFirst.setOnClickListener { finish() }
        // A category of 166 takes its placeholder from both categoryId and widgetTypeId, and any
        // other category from categoryId alone. The placeholder shows while the image loads.
        binding.iconSecond.load(tooltipData.image) {
            placeholder(
                if (tooltipData.categoryId == 166) {
                    Utility.getCategoryDrawable(tooltipData.categoryId, tooltipData.widgetTypeId)
                } else {
                    Utility.getCategoryIcon(tooltipData.categoryId)
                }
            )
        }

        // Set up action button click listener based on category
        setupActionButton(tooltipData)
        // Toggles between two views. When the row list is visible, a tap hides it and shows the
        // textValue summary. When it is hidden, a tap does the opposite. The expand icon rotates
        // to match each state.
        binding.contentLayout.setOnClickListener {
            if (binding.recyclerView.isVisible) {
                binding.iconThird.animateExpandRotation(false)
                binding.recyclerView.isVisible = false
                binding.textValue.isVisible = true
            }else{
                binding.iconThird.animateExpandRotation(true)
                binding.recyclerView.isVisible = true
                binding.textValue.isVisible = false
            }
        }
        tooltipData.widgets?.let { widgets ->
            sectionAdapter.setItems(widgets as ArrayList<WidgetsV2>)
        }
    }

    /**
     * keyItem is lowercased first, so the match ignores case. Keys other than
     * "working_mode_config" do nothing on tap. The config screen is launched through
     * activityLauncher so that its OK result also closes this screen.
     */
    private fun handleWidgetItem(item: WidgetsV2) {
        when (item.keyItem.lowercase()) {
            "working_mode_config" -> {
                activityLauncher.launch(
                    Intent(this, WorkingModeConfigurationActivity::class.java)
                        .putExtra("vehicleId", vehicleInfo?.vehicleId)
                        .putExtra("imeiNo", vehicleInfo?.imeiNo)
                        .putExtra("gps_device_status", vehicleInfo?.isGpsDeviceConnected)
                        .putExtra("toolbarTitle", tooltipData.label)
                )
            }
        }
    }

    /**
     * Categories other than 69, 96, 97 and 151 leave iconFourth as the layout defines it, with no
     * icon or listener set here. In every handled case, isActionButton decides whether the button
     * shows.
     */
    private fun setupActionButton(widgetData: WidgetTooltipDataV2) {
        binding.iconFourth.apply {
            when (widgetData.categoryId) {
                69 -> {
                    // Show button and handle share job
                    visibility = if (widgetData.isActionButton) View.VISIBLE else View.GONE
                    setImageResource(R.drawable.v7)
                    // Takes the value of the first widget keyed exactly "job_id". When there is no
                    // such widget, or its value is null, the fallback block also hides the button,
                    // even if isActionButton had just made it visible.
                    val jobId = widgetData.widgets?.filter { it.keyItem == "job_id"}?.getOrNull(0)?.value ?: "".also {
                        visibility = View.GONE
                    }
                    setOnClickListener { openJobShare(jobId) }
                }
                97 -> {
                    // DMS: Show button and handle ADAS/DMS detail
                    visibility = if (widgetData.isActionButton) View.VISIBLE else View.GONE
                    setImageResource(R.drawable.o7)
                    setOnClickListener {
                        openAdasDmsDetail(widgetData)
                    }
                }
                96 -> {
                    // ADAS: Show button and handle ADAS/DMS detail
                    visibility = if (widgetData.isActionButton) View.VISIBLE else View.GONE
                    setImageResource(R.drawable.o7)
                    setOnClickListener {
                        openAdasDmsDetail(widgetData)
                    }
                }
                151 -> {
                    // Reminder: Show button and handle add reminder
                    visibility = if (widgetData.isActionButton) View.VISIBLE else View.GONE
                    setImageResource(R.drawable.V6)
                    setOnClickListener {
                        openReminder()
                    }
                }
            }
        }
    }

    /**
     * Opens job share only when jobId is non-empty. Otherwise it only shows a short toast.
     */
    private fun openJobShare(jobId: String) {
        if (jobId.isNotEmpty()) {
            startActivity(
                Intent(this, JobShareActivity::class.java)
                    .putExtra("vehicleId", vehicleInfo?.vehicleId.toString())
                    .putExtra("job_id", jobId)
            )
        } else {
            showShortToast(getString(R.string.Aq))
        }
    }

    /**
     * Builds a reminder overview that holds just this vehicle: allocatedVehicles gets one entry
     * and totalVehicle is set to 1 to match, flagged as single-vehicle. When vehicleInfo is null,
     * ids fall back to 0 and the name to an empty string.
     */
    private fun openReminder() {
        val vehicle = ReminderOverviewItem.AllocatedVehicle().apply {
            vehicleId = vehicleInfo?.vehicleId?:0
            vehicleNo = vehicleInfo?.vehicleName?:""
            // The current time in milliseconds is recorded as this vehicle's last reminder date.
            lastReminderDate = Calendar.getInstance().timeInMillis
            isAdded = true
        }
        val reminderData = ReminderOverviewItem().apply {
            allocatedVehicles.add(vehicle)
            totalVehicle = 1
            adminId = vehicleInfo?.adminId?:0
            resellerId = vehicleInfo?.resellerId?:0
            companyId = vehicleInfo?.companyId?:0
        }
        val intent = Intent(this, ReminderActivity::class.java)
        intent.putExtra("reminderData", reminderData)
        intent.putExtra("isFromSingleVehicle", true)
        startActivity(intent)
    }

    private fun openAdasDmsDetail(widgetData: WidgetTooltipDataV2) {
        // Only categories 96 and 97 reach this method, so 96 maps to "ADAS" and 97 falls to "DMS".
        val descriptionValue = if (widgetData.categoryId == 96) {
            "ADAS"
        } else {
            "DMS"
        }
        // Create AdasDmsObjectSummaryItem from vehicle info
        val adasDmsData = AdasDmsObjectSummaryItem().apply {
            vehicleID = vehicleInfo?.vehicleId ?:0
            vehicleNo = vehicleInfo?.vehicleName ?: ""
            entityId = vehicleInfo?.imeiNo.toString()
        }

        // The from and to extras are the millisecond times held by calendarFrom and calendarTo.
        // They are sent with datePosition 1 and the from_tooltip flag.
        startActivity(
            Intent(this, AdasDmsObjectDetail::class.java)
                .putExtra("adas_dms_object_summary_data", adasDmsData)
                .putExtra("from_tooltip", true)
                .putExtra("event_type", descriptionValue)
                .putExtra("from", calendarFrom.time.time)
                .putExtra("to", calendarTo.time.time)
                .putExtra("datePosition", 1)
        )
    }
}
