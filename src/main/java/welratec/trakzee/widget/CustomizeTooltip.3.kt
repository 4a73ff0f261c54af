package welratec.trakzee.widget

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.ToolTipFuelPriceWidgetAdapter
import welratec.trakzee.adapter.tooltip.TooltipDigitalPortAdapter
import welratec.trakzee.adapter.tooltip.TooltipFuelInfoAdapter
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.adapter.tooltip.TooltipMultipleInfoWidgetAdapter
import welratec.trakzee.adapter.tooltip.TooltipTankerDoorAdapter
import welratec.trakzee.adapter.tooltip.TooltipTemperatureAdapter
import welratec.trakzee.databinding.LayCustomizeTooltipBinding
import welratec.trakzee.databinding.LayTooltipCameraInfoBinding
import welratec.trakzee.databinding.LayTooltipDvrBinding
import welratec.trakzee.databinding.LayTooltipImmobilizeInfoBinding
import welratec.trakzee.databinding.LayTooltipRpmInfoBinding
import welratec.trakzee.databinding.LayTooltipSpeedInfoBinding
import welratec.trakzee.databinding.LayTooltipStudentAttendanceWidgetBinding
import welratec.trakzee.extension.isNavigationEnabled
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.TooltipDVRWidgetDetailActivity
import welratec.trakzee.main.livecamera.twog_fourg.Live2g4gImagesActivity
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.main.tooltip.SingleVehicleActivity
import welratec.trakzee.models.ReminderOverviewItem
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.models.WidgetTooltipData
import welratec.trakzee.models.Widgets
import welratec.trakzee.reports.reminder.ReminderActivity

class CustomizeTooltip @JvmOverloads constructor(
    private val context: Context,
    private val binding: LayCustomizeTooltipBinding,
    private val isCompact: Boolean = false,
    private val addPoi: Boolean = false,
) {
    companion object {
        /**
         * Shared by every instance and must be assigned before bindCameraWidget runs, or the
         * access throws UninitializedPropertyAccessException.
         */
        private lateinit var mTooltipViewModel: TooltipViewModel

        private fun openReminder(
            customizeTooltip: CustomizeTooltip,
            it: View?
        ) {
            // Missing vehicle info falls back to id 0 and an empty name rather than skipping the
            // screen.
            val vehicle = ReminderOverviewItem.AllocatedVehicle().apply {
                this.vehicleId = customizeTooltip.tooltipBean?.vehicleInfo?.vehicleId ?: 0
                this.vehicleNo = customizeTooltip.tooltipBean?.vehicleInfo?.vehicleName ?: ""
                lastReminderDate = Calendar.getInstance().timeInMillis
                added = true
            }

            val data = ReminderOverviewItem().apply {
                this.allocatedVehicles.add(vehicle)
                // Matches the single allocated vehicle added above.
                totalVehicle = 1
                adminId = customizeTooltip.tooltipBean?.vehicleInfo?.adminId ?: 0
                resellerId = customizeTooltip.tooltipBean?.vehicleInfo?.resellerId ?: 0
                companyId = customizeTooltip.tooltipBean?.vehicleInfo?.companyId ?: 0
            }
            val intent = Intent(customizeTooltip.context, ReminderActivity::class.java)
            intent.putExtra("reminderData", data)
            intent.putExtra("isFromSingleVehicle", true)
            customizeTooltip.context.startActivity(intent)
        }

        private fun openLive2g4gImages(
            customizeTooltip: CustomizeTooltip,
            vehicleInfo: VehicleInfo,
            it: View?
        ) {
            // Without a network, network settings open instead, and no event is logged.
            if (customizeTooltip.activity.isNetworkAvailable()) {
                customizeTooltip.activity.logFirebaseAppFeaturesEvent(
                    "tooltip_camera_widget",
                    "tooltip_2g_4g_camera_image_widget",
                    "2032"
                )

                val intent = Intent(customizeTooltip.context, Live2g4gImagesActivity::class.java)
                intent.putExtra("vehicleId", vehicleInfo.vehicleId)
                intent.putExtra("imeiNo", vehicleInfo.imeiNo.toString())
                customizeTooltip.context.startActivity(intent)
            } else {
                customizeTooltip.activity.openNetworkSettings()
            }
        }

        private fun onLiveCameraClick(
            customizeTooltip: CustomizeTooltip,
            liveCameraId: Ref.IntRef,
            it: View?
        ) {
            customizeTooltip.activity.logFirebaseAppFeaturesEvent(
                "tooltip_camera_widget",
                "tooltip_streaming_widget",
                "2032"
            )
            // With no listener registered the click does nothing.
            customizeTooltip.cameraClickListener?.invoke(liveCameraId.element)
        }

        private fun onSnapshotClick(
            customizeTooltip: CustomizeTooltip,
            snapshotCameraId: Ref.IntRef,
            it: View?
        ) {
            customizeTooltip.activity.logFirebaseAppFeaturesEvent(
                "tooltip_camera_widget",
                "tooltip_snapshot_widget",
                "2032"
            )
            customizeTooltip.cameraClickListener?.invoke(snapshotCameraId.element)
        }

        private fun onHistoryPlaybackClick(
            customizeTooltip: CustomizeTooltip,
            it: View?
        ) {
            customizeTooltip.activity.logFirebaseAppFeaturesEvent(
                "tooltip_camera_widget",
                "tooltip_history_playback_widget",
                "2032"
            )
            // Uses the same fixed id that the 4111 branch matches in bindCameraWidget.
            customizeTooltip.cameraClickListener?.invoke(4111)
        }

        private fun onWidgetValueClick(
            data: Widgets,
            widgetClick: ((Widgets) -> Unit)?,
            customizeTooltip: CustomizeTooltip,
            it: View?
        ) {
            // Lowercasing with a fixed locale keeps "NA" and "Na" matching under locales with
            // special case rules. Any casing of "na" shows the toast instead of invoking the
            // callback.
            if (data.value.lowercase(Locale.ENGLISH) != "na")
                widgetClick?.invoke(data)
            else
                Toast.makeText(
                    customizeTooltip.context,
                    customizeTooltip.context.getString(R.string.value_not_available),
                    Toast.LENGTH_LONG
                ).show()
        }

        private fun openDvrDetail(
            widgetData: WidgetTooltipData,
            customizeTooltip: CustomizeTooltip,
            it: View?
        ) {
            // A null or empty list shows a toast instead of opening the detail screen.
            if ((widgetData.widgets?.size ?: 0) > 0) {
                val intent = Intent(
                    customizeTooltip.context,
                    TooltipDVRWidgetDetailActivity::class.java
                )
                intent.putExtra("tooltipWidgetData", widgetData)
                customizeTooltip.context.startActivity(intent)
            } else
                Utility.showShortToast(
                    customizeTooltip.activity,
                    customizeTooltip.activity.getString(R.string.no_record_found)
                )
        }
    }

    private var tooltipBean: TooltipBean? = null
    private var cachedLabel: String? = null
    private var cachedSubtitle: String? = null
    /**
     * Must be assigned before any camera or DVR card is clicked, because those handlers call into
     * it.
     */
    private lateinit var activity: SingleVehicleActivity
    private var valueMap: LinkedHashMap<Int, String>? = null
    private var cameraClickListener: ((Int) -> Unit)? = null
    private var animationListener: ((Boolean) -> Unit)? = null
    private var onImmobilize: ((TooltipBean) -> Unit)? = null
    private var onDismiss: ((Boolean) -> Unit)? = null
    private var changeListener: ((TooltipBean) -> Unit)? = null
    private lateinit var digitalPortAdapter: TooltipDigitalPortAdapter
    private lateinit var locationOptionAdapter: TooltipLocationOptionAdapter
    private lateinit var temperatureAdapter: TooltipTemperatureAdapter
    private lateinit var multipleInfoWidgetAdapter: TooltipMultipleInfoWidgetAdapter
    private lateinit var fuelPriceWidgetAdapter: ToolTipFuelPriceWidgetAdapter
    private lateinit var humidityAdapter: HumidityAdapter
    private lateinit var fuelInfoAdapter: TooltipFuelInfoAdapter
    private lateinit var tankerDoorAdapter: TooltipTankerDoorAdapter

// ---------- CAMERA WIDGET ----------
    private fun bindCameraWidget(vehicle: TooltipBean, binding: LayTooltipCameraInfoBinding) {
        // Hidden unless the 2G/4G camera image option (id 18) is present
        binding.secondCard.visibility = View.GONE

        // The first card gets a click listener only when this option exists and vehicleInfo is
        // non-null. The second card is still shown when vehicleInfo is null.
        if (mTooltipViewModel.singleVehicleOptionItem.options.firstOrNull { it.id == 18 } != null) {
            binding.secondCard.visibility = View.VISIBLE
            vehicle.vehicleInfo?.let { vehicleInfo ->
                loadLive2g4gImages(vehicleInfo, binding)
                binding.firstCard.setOnClickListener { openLive2g4gImages(this, vehicleInfo, it) }
            }
        }

        binding.fourthCard.visibility = View.GONE
        binding.fifthCard.visibility = View.GONE
        binding.thirdCard.visibility = View.GONE

        // Both holders start at 0 and are read only when a card is clicked, so the click passes
        // the last id stored by the loop below, not the id present when the listener was attached.
        val liveCameraId = Ref.IntRef()
        val snapshotCameraId = Ref.IntRef()

        mTooltipViewModel.singleVehicleOptionItem.videoData?.cameraFeature?.forEach { feature ->
            when (feature.featureId) {
                // Either id fills the live card. If both appear, the later one in the list
                // overwrites the label text and the stored id.
                4112, 4109 -> {
                    binding.fourthCard.visibility = View.VISIBLE
                    binding.firstText.text = feature.featureName
                    liveCameraId.element = feature.featureId
                }

                4113, 4110 -> {
                    binding.fifthCard.visibility = View.VISIBLE
                    binding.thirdText.text = feature.featureName
                    snapshotCameraId.element = feature.featureId
                }

                // No id is stored here because the history click always passes the fixed 4111
                // matched by this branch.
                4111 -> {
                    binding.thirdCard.visibility = View.VISIBLE
                    binding.secondText.text = feature.featureName
                }
            }
        }

        // Click listeners
        binding.fourthCard.setOnClickListener { onLiveCameraClick(this, liveCameraId, it) }

        binding.fifthCard.setOnClickListener { onSnapshotClick(this, snapshotCameraId, it) }

        binding.thirdCard.setOnClickListener {
            onHistoryPlaybackClick(this, it)
        }
    }

    // ---------- RPM_INFO ----------
    private fun bindRpmInfo(widgetData: WidgetTooltipData, binding: LayTooltipRpmInfoBinding) {
        widgetData.widgets?.let { data ->
            binding.ninthLabel.text = widgetData.label

            data.forEach { widget ->
                when (widget.keyItem) {
                    "current_rpm" -> {
                        // For the current value the unit goes in firstLabel, and the item's label
                        // is not shown. Keys other than the three below are ignored.
                        binding.firstLabel.text = widget.unit
                        binding.secondLabel.text = widget.value
                    }

                    "highest_rpm" -> {
                        binding.thirdLabel.text = widget.label
                        binding.fourthLabel.text = widget.value
                        binding.fifthLabel.text = widget.unit
                    }

                    "lowest_rpm" -> {
                        binding.sixthLabel.text = widget.label
                        binding.seventhLabel.text = widget.value
                        binding.eighthLabel.text = widget.unit
                    }
                }
            }
        }
    }

    // ---------- IMMOBILIZE PORT BINDING ----------
    private fun getPortStatusIcon(status: String): Int {
        // Matching is exact and case-sensitive. Any other status, including an empty one, gets the
        // default icon.
        return when (status) {
            "occupied" -> R.drawable.ic_port_occupied
            "vacant" -> R.drawable.ic_port_vacant
            else -> R.drawable.ic_port_default
        }
    }

    private fun bindImmobilizePort(
        icon: Int,
        label: String,
        value: String,
        binding: LayTooltipImmobilizeInfoBinding
    ) {
        binding.imageView3.setImageDrawable(ContextCompat.getDrawable(context, icon))
        binding.labelTextView3.text = label
        binding.tvSecondPortStatus.text = value

        // Only under this navigation check is the status text shown just for "na" (any case).
        // Otherwise its visibility is left as it was.
        if (isNavigationEnabled("afaqyoman")) {
            binding.tvSecondPortStatus.visibility = if (value.equals("na", true)) View.VISIBLE else View.GONE
        }

        bindPortStatus(binding.cbSecondPortStatus, value)
    }

    private fun bindWidgetClick(
        data: Widgets,
        widgetClick: ((Widgets) -> Unit)?,
        binding: LayTooltipImmobilizeInfoBinding
    ) {
        binding.cardView3.setOnClickListener { onWidgetValueClick(data, widgetClick, this, it) }
    }

    // ---------- DVR BINDING ----------
    private var isExpanded = false
    /**
     * Every group is hidden first so keys missing from this data don't keep the visibility left by
     * an earlier bind.
     */
    private fun bindDvrWidget(widgetData: WidgetTooltipData, binding: LayTooltipDvrBinding) {
        binding.groupCardOne.visibility = View.GONE
        binding.groupCardTwo.visibility = View.GONE
        binding.groupAlarms.visibility = View.GONE
        binding.groupMemoryReserved.visibility = View.GONE

        // A null widget list leaves all groups hidden and attaches no root click listener.
        widgetData.widgets?.let { dvrData ->
            binding.labelView9.text = widgetData.label

            dvrData.forEach { item ->
                when (item.keyItem) {
                    "card_one" -> {
                        isExpanded = true
                        binding.groupCardOne.visibility = View.VISIBLE
                        binding.labelView3.text = item.label
                        binding.labelView5.text = item.value

                        // Set image based on value
                        binding.leftImage.setImageResource(ImageHelper(context).getFullnessIconResId(item.value))

                        binding.labelView5.setTextColor(
                            ImageHelper(context).getFullnessColor(
                                item.value,
                                context
                            )
                        )
                    }

                    "card_two" -> {
                        isExpanded = true
                        binding.groupCardTwo.visibility = View.VISIBLE
                        binding.labelView6.text = item.label
                        binding.labelView8.text = item.value

                        // Set image based on value
                        binding.rightImage.setImageResource(ImageHelper(context).getFullnessIconResId(item.value))

                        binding.labelView8.setTextColor(
                            ImageHelper(context).getFullnessColor(
                                item.value,
                                context
                            )
                        )
                    }

                    "alarms" -> {
                        isExpanded = true
                        binding.groupAlarms.visibility = View.VISIBLE
                        binding.labelView2.text = item.label
                        binding.labelView1.text = item.value
                    }

                    "memory_reserved" -> {
                        isExpanded = true
                        binding.groupMemoryReserved.visibility = View.VISIBLE
                        binding.labelView11.text = item.label
                        binding.labelView10.text = item.value
                    }
                }
            }
            // The no-data label shows only while no known key has set isExpanded.
            binding.tvNoData.visibility = if (isExpanded) View.GONE else View.VISIBLE
            binding.root.setOnClickListener { openDvrDetail(widgetData, this, it) }
        }
    }

    //Speed
    private fun bindSpeedInfo(widgetData: WidgetTooltipData, binding: LayTooltipSpeedInfoBinding) {
        widgetData.widgets?.forEach { widget ->
            when (widget.keyItem) {
                "average" -> {
                    binding.firstLabel.text = widget.label
                    binding.secondValue.text = widget.value
                    binding.firstValue.text = widget.unit
                }

                "max" -> {
                    binding.secondLabel.text = widget.label
                    binding.fourthValue.text = widget.value
                    binding.thirdValue.text = widget.unit
                }
            }
        }
    }

    //student attendance
    private fun bindAttendanceWidget(
        widgetData: WidgetTooltipData,
        binding: LayTooltipStudentAttendanceWidgetBinding
    ) {
        widgetData.widgets?.let {
            binding.apply {
                fourthLabel.text = widgetData.label
                // When a "total" item exists, the present and absent items must also exist,
                // because first() throws otherwise. All three values must be integer strings for
                // toInt().
                val widget = it.firstOrNull { it.keyItem == "total" }
                if (widget != null) {
                    lblNoRecord.visibility = View.GONE
                    val present = it.first { it.keyItem == "total_present_student" }
                    val absent = it.first { it.keyItem == "total_absent_student" }
                    secondLabel.text = present.label
                    firstLabel.text = absent.label
                    thirdLabel.text = widget.label
                    fourthValue.text = widget.value
                    secondValue.text = absent.value
                    thirdValue.text = present.value
                    // Both bars share the total as their max, so each shows its share. For
                    // example, total 40, absent 10 and present 30 fill the bars to 25% and 75%.
                    pbAbsent.max = widget.value.toInt()
                    pbPresent.max = widget.value.toInt()

                    pbAbsent.progress = absent.value.toInt()
                    pbPresent.progress = present.value.toInt()
                } else {
                    lblNoRecord.visibility = View.VISIBLE
                }
                // The bars are hidden exactly when the no-record label is visible.
                pbAbsent.visibility =
                    if (lblNoRecord.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                pbPresent.visibility =
                    if (lblNoRecord.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
    }
}
