/*
 * Builds a single-vehicle tooltip from a TooltipBean. setData fills the two header lists from the
 * bean's sensors and visible options, then orders its widget categories by a stored arrangement.
 * For each known category id it inflates a layout once, keeps the binding in valueMap, and calls a
 * bind method that fills views from each child entry's keyItem. Categories that share the
 * multiple-info list collect in cacheMap and reach that list's adapter in a single call at the
 * end. The companion's vehicle id and view model are shared by every instance, and clearChildViews
 * empties both caches so the next setData inflates fresh layouts.
 */
package welratec.trakzee.widget

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Hashtable
import java.util.Locale
import kotlin.Lazy
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.ToolTipFuelPriceWidgetAdapter
import welratec.trakzee.adapter.tooltip.TooltipDigitalPortAdapter
import welratec.trakzee.adapter.tooltip.TooltipFuelInfoAdapter
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.adapter.tooltip.TooltipMultipleInfoWidgetAdapter
import welratec.trakzee.adapter.tooltip.TooltipTankerDoorAdapter
import welratec.trakzee.adapter.tooltip.TooltipTemperatureAdapter
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.databinding.ItemHumidityTooltipBinding
import welratec.trakzee.databinding.LayCustomizeTooltipBinding
import welratec.trakzee.databinding.LayTooltipBatteryLevelWidgetBinding
import welratec.trakzee.databinding.LayTooltipBatteryUsageWidgetBinding
import welratec.trakzee.databinding.LayTooltipBreakPressureBinding
import welratec.trakzee.databinding.LayTooltipCameraInfoBinding
import welratec.trakzee.databinding.LayTooltipDvrBinding
import welratec.trakzee.databinding.LayTooltipElockDetailBinding
import welratec.trakzee.databinding.LayTooltipExpenseInfoBinding
import welratec.trakzee.databinding.LayTooltipFuelConsumptionItemBinding
import welratec.trakzee.databinding.LayTooltipFuelInfoBinding
import welratec.trakzee.databinding.LayTooltipFuelPriceWidgetBinding
import welratec.trakzee.databinding.LayTooltipHumidityLevelBinding
import welratec.trakzee.databinding.LayTooltipImmobilizeInfoBinding
import welratec.trakzee.databinding.LayTooltipLoadWidgetBinding
import welratec.trakzee.databinding.LayTooltipMultiLineInfoBinding
import welratec.trakzee.databinding.LayTooltipMultipleInfoBinding
import welratec.trakzee.databinding.LayTooltipPassengerInfoBinding
import welratec.trakzee.databinding.LayTooltipPermissionInfoBinding
import welratec.trakzee.databinding.LayTooltipRecordingWidgetBinding
import welratec.trakzee.databinding.LayTooltipReminderWidgetBinding
import welratec.trakzee.databinding.LayTooltipRpmInfoBinding
import welratec.trakzee.databinding.LayTooltipSpeedInfoBinding
import welratec.trakzee.databinding.LayTooltipStudentAttendanceWidgetBinding
import welratec.trakzee.databinding.LayTooltipSweeperActivityBinding
import welratec.trakzee.databinding.LayTooltipTankerDoorWidgetBinding
import welratec.trakzee.databinding.LayTooltipTemperatureInfoBinding
import welratec.trakzee.databinding.LayTooltipTodayActivityBinding
import welratec.trakzee.databinding.LayTooltipTrailerItemBinding
import welratec.trakzee.databinding.LayTooltipVehicleInfoBinding
import welratec.trakzee.databinding.LayTooltipVehicleOwnerWidgetBinding
import welratec.trakzee.databinding.LayTooltipVehicleTripsWidgetBinding
import welratec.trakzee.databinding.LayTooltipWorkEfficiencyBinding
import welratec.trakzee.extension.getCurrencySymbol
import welratec.trakzee.extension.isContextDestroyed
import welratec.trakzee.extension.isNavigationEnabled
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.BatteryUsageActivity
import welratec.trakzee.main.TimeLineWidgetActivity
import welratec.trakzee.main.TooltipDVRWidgetDetailActivity
import welratec.trakzee.main.TooltipRecordingDetailActivity
import welratec.trakzee.main.TooltipTrailerWidgetDetailActivity
import welratec.trakzee.main.TooltipWidgetDetailActivity
import welratec.trakzee.main.TooltipWidgetFuelSensorDetailActivity
import welratec.trakzee.main.TooltipWidgetSubLockDetailActivity
import welratec.trakzee.main.expense.ExpenseDetailActivity
import welratec.trakzee.main.livecamera.twog_fourg.Live2g4gImagesActivity
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.main.tooltip.DriverCallBottomSheetDialog
import welratec.trakzee.main.tooltip.SingleVehicleActivity
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.Live2g4gImageItem
import welratec.trakzee.models.Options
import welratec.trakzee.models.ReminderOverviewItem
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TooltipWidgetArrangementItem
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.models.WidgetTooltipData
import welratec.trakzee.models.Widgets
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.remote.VtsService
import welratec.trakzee.reports.reminder.ReminderActivity
import welratec.trakzee.school.adapter.TooltipTripAdapter
import welratec.trakzee.school.adapter.TripInfoItem
import welratec.trakzee.widget.chart.YAxisValueFormatterInEnglish

/**
 * Fills the tooltip widget layouts from WidgetTooltipData, picking the row each item fills by its
 * keyItem string. Keys no branch matches are ignored.
 *
 * This binds the sections of a single-vehicle tooltip into their layouts and routes clicks to the
 * callbacks held here. The companion handlers take the tooltip explicitly to reach its context,
 * bean and callbacks.
 *
 * Builds each tooltip widget into its bound layout and routes taps to the callbacks registered
 * through the setters below. A callback left null makes the matching tap do nothing.
 */
class CustomizeTooltip @JvmOverloads constructor(
    private val context: Context,
    private val binding: LayCustomizeTooltipBinding,
    private val isCompact: Boolean = false,
    private val addPoi: Boolean = false,
) {
    /**
     * Set through setOnBootClick. bindImmobilize hands its current value to the boot card, which
     * passes the boot entry to it when tapped, unless the value is "na".
     */
    private var changeListener: ((Widgets) -> Unit)? = null
    /**
     * Set through setOnConsumptionClick. The e-lock unlock label and keypad icon both call it with
     * the tooltip bean, after writing the lock flags onto that bean.
     */
    private var onConsumptionClick: ((TooltipBean) -> Unit)? = null
    /**
     * Set through setOnCarbonClick. Tapping the battery-level card passes that category's
     * WidgetTooltipData to it through invokeWidgetCallback.
     */
    private var onCarbonClick: ((WidgetTooltipData) -> Unit)? = null
    /**
     * Called with the battery-usage category's data when its chart card is tapped. If it is null,
     * the tap does nothing.
     */
    private var clickListener: ((WidgetTooltipData) -> Unit)? = null
    /**
     * Set through setOnLastUpdatedClick. The e-lock icon6 tap hands it the current bean, but only
     * when that bean and its vehicleInfo are both non-null.
     */
    private var featureCallback: ((TooltipBean) -> Unit)? = null
    private var onDetailClick: ((TooltipBean) -> Unit)? = null
    /**
     * Set through setOnImmobilizeClick. It receives the immobilize entry when that card is tapped
     * and the entry's value is not "na".
     */
    private var onImmobilizeClick: ((Widgets) -> Unit)? = null
    /**
     * Unlike onImmobilizeClick, this needs no tap. bindImmobilize invokes it during binding for
     * every immobilize entry it meets, before any card is shown.
     */
    private var onImmobilize: ((Widgets) -> Unit)? = null
    /**
     * Receives the buzzer entry when the second immobilize card is tapped and the entry's value is
     * not "na".
     */
    private var onBuzzerClick: ((Widgets) -> Unit)? = null
    private var onDismiss: ((TooltipBean) -> Unit)? = null
    /**
     * The reset handler calls this with a newly built empty Widgets when the driver header's first
     * image is tapped.
     */
    private var onDismissAction: ((Widgets) -> Unit)? = null
    /**
     * Set through setOnPanelClick and read at tap time. It receives the feature id of the camera
     * card that was tapped: the live or snapshot id recorded while binding, or 4111 for history
     * playback.
     */
    private var cameraClickListener: ((Int) -> Unit)? = null
    // ---------- DVR BINDING ----------
    private var isExpanded: Boolean = false
    /**
     * Holds the driver_mobile_number value from category 60 or 61. The SMS button uses it as the
     * target, and the call sheet offers it as the first number.
     */
    private var cachedLabel: String = ""
    /**
     * Holds the driver_mobile_number_1 value. Only the call sheet reads it, as the second number;
     * the SMS button does not.
     */
    private var cachedSubtitle: String = ""
    /**
     * The cast makes construction throw ClassCastException unless the context is a
     * SingleVehicleActivity. The activity's logging, network, settings and session helpers are
     * used throughout the class.
     */
    private val activity = context as SingleVehicleActivity
    /**
     * The same object as activity, under a second name.
     */
    private val mContext: SingleVehicleActivity = activity
    private val mainViewBinding: LayCustomizeTooltipBinding = binding
    /**
     * The last bean given to setData, null until the first call. Handlers that read it before then
     * get 0 ids or do nothing: reminder, e-lock, sub-lock and fuel detail.
     */
    private var tooltipBean: TooltipBean? = null
    private var itemMap: LinkedHashMap<String, Any>? = null
    /**
     * The header section. init attaches the digital-port and location-option adapters to its
     * firstList and secondList.
     */
    private val vehicleInfoBinding: LayTooltipVehicleInfoBinding = mainViewBinding.vehicleInfo
    /**
     * Holds one view per inflated category, in the order setData first met them. The shared
     * multiple-info list counts as one view.
     */
    private val container: LinearLayout = mainViewBinding.detailsLayout
    /**
     * setData refills this with the bean's sensor data, sorted by id in descending order.
     */
    private var digitalPortAdapter = TooltipDigitalPortAdapter(context)
    /**
     * Receives only the options that pass setData's isCompact/addPoi/isShowable filter.
     */
    private var locationOptionAdapter = TooltipLocationOptionAdapter(context, activity)
    /**
     * Used by the temperature category. setTemperatureList gives it the whole child list on each
     * bind that has entries.
     */
    private var temperatureAdapter = TooltipTemperatureAdapter(context)
    /**
     * Backs the single shared multiple-info list. At the end of setData it receives all of
     * cacheMap's values as a new list.
     */
    private var multipleInfoAdapter = TooltipMultipleInfoWidgetAdapter(context, activity)
    /**
     * Adapter for the fuel-price category (84). It is attached once, when that layout is first
     * inflated.
     */
    private var fuelPriceAdapter = ToolTipFuelPriceWidgetAdapter(context)
    /**
     * Adapter for the humidity category (83). It is attached once, when that layout is first
     * inflated.
     */
    private var humidityAdapter = HumidityAdapter()
    /**
     * Attached to the fuel-info list when category 63 is first inflated. bindFuelInfo then gives
     * it the note, refill and drain texts and the refill, drain and waste entries.
     */
    private var fuelInfoAdapter = TooltipFuelInfoAdapter(activity)
    /**
     * Built on first use by the vehicle-trips category (119). That bind then re-attaches and
     * refills it every time.
     */
    private val tripAdapter: TooltipTripAdapter by lazy { TooltipTripAdapter() }
    /**
     * On each bind that has entries, it receives at most the first five tanker door entries.
     */
    private var tankerDoorAdapter = TooltipTankerDoorAdapter()
    private var newItemMap: LinkedHashMap<String, Any>? = null
    private var newItems: ArrayList<Pair<String, Any>>? = null
    /**
     * Controls whether getLive2g4gImages sends its request. The success handler turns it off
     * again, so after one successful response no further request goes out until
     * setCanShowCamera(true) is called.
     */
    private var canShowCamera: Boolean = false

    /**
     * The fields here are static. The last instance to run init or setData sets currentVehicleId
     * and mTooltipViewModel for every CustomizeTooltip.
     */
    companion object {
        /**
         * setData writes this from the bean's vehicle id and keeps the old value when the bean has
         * none. The timeline and expense screens read it when they are opened.
         */
        private var currentVehicleId: Int = 0
        private var tooltipViewModel: TooltipViewModel? = null
        /**
         * Every instance's init sets this from its activity's ViewModelProvider. setData and
         * bindCameraWidget read it, so init must have run at least once before either.
         */
        private lateinit var mTooltipViewModel: TooltipViewModel
        /**
         * Opens the reminder screen for this one vehicle. It builds an overview holding a single
         * allocated vehicle marked as added, with the total set to 1, the ids taken from the
         * bean's vehicle info, and the tap time in milliseconds as the last reminder date. If the
         * bean or its vehicle info is missing, the ids become 0 and the number empty; the screen
         * still opens. The reminder widget's add icon calls this.
         */
        private fun openReminder(
            customizeTooltip: CustomizeTooltip,
            it: View?
        ) {
            val vehicle = ReminderOverviewItem.AllocatedVehicle().apply {
                this.vehicleId = customizeTooltip.tooltipBean?.vehicleInfo?.vehicleId ?: 0
                this.vehicleNo = customizeTooltip.tooltipBean?.vehicleInfo?.vehicleName ?: ""
                lastReminderDate = Calendar.getInstance().timeInMillis
                isAdded = true
            }

            val data = ReminderOverviewItem().apply {
                this.allocatedVehicles.add(vehicle)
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

        /**
         * Opens the camera image gallery for the vehicle, passing its id and its IMEI converted
         * with toString. A feature event is logged before the screen starts. Without network it
         * opens the network settings instead and logs nothing.
         */
        private fun openLive2g4gImages(
            customizeTooltip: CustomizeTooltip,
            vehicleInfo: VehicleInfo,
            it: View?
        ) {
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

        /**
         * Logs the streaming event, then passes the live camera id to cameraClickListener. The
         * IntRef is read at tap time, so it holds the last matching feature found while binding.
         * It is 0 when none matched, in which case the live card stays hidden.
         */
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
            customizeTooltip.cameraClickListener?.invoke(liveCameraId.element)
        }

        /**
         * Same pattern as the live card. The snapshot card passes the id of the last snapshot-type
         * feature found while binding.
         */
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

        /**
         * Passes the fixed id 4111. This is the same feature id that makes the history card
         * visible in bindCameraWidget.
         */
        private fun onHistoryPlaybackClick(
            customizeTooltip: CustomizeTooltip,
            it: View?
        ) {
            customizeTooltip.activity.logFirebaseAppFeaturesEvent(
                "tooltip_camera_widget",
                "tooltip_history_playback_widget",
                "2032"
            )
            customizeTooltip.cameraClickListener?.invoke(4111)
        }

        /**
         * Door card tap. Any value other than "na" goes to the door callback; the check
         * lower-cases with the English locale, so "NA" counts as "na" too. A value of "na" shows a
         * long toast instead. When the callback is null, a real value produces no response at all.
         */
        private fun onDoorValueClick(
            data: Widgets,
            widgetClick: ((Widgets) -> Unit)?,
            customizeTooltip: CustomizeTooltip,
            it: View?
        ) {
            if (data.value.lowercase(Locale.ENGLISH) != "na")
                widgetClick?.invoke(data)
            else
                Toast.makeText(
                    customizeTooltip.context,
                    customizeTooltip.context.getString(R.string.value_not_available),
                    Toast.LENGTH_LONG
                ).show()
        }

        /**
         * Opens the DVR detail screen with the whole category when it has at least one child
         * entry. A null or empty list shows a no-record toast.
         */
        private fun openDvrDetail(
            widgetData: WidgetTooltipData,
            customizeTooltip: CustomizeTooltip,
            it: View?
        ) {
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

        /**
         * Only a bean that has vehicle info reaches featureCallback. The whole bean is passed, not
         * just the vehicle info.
         */
        private fun onVehicleInfoClick(tooltip: CustomizeTooltip) {
            tooltip.tooltipBean?.vehicleInfo?.let {
                tooltip.featureCallback?.invoke(tooltip.tooltipBean!!)
            }
        }

        /**
         * Boot card tap, using the same "na" check as the door card but a different message
         * resource.
         */
        private fun onBootValueClick(widgetData: Widgets, function: ((Widgets) -> Unit)?, tooltip: CustomizeTooltip) {
            if (widgetData.value.lowercase(Locale.ENGLISH) != "na") {
                function?.invoke(widgetData)
            } else {
                Toast.makeText(tooltip.context, tooltip.context.getString(R.string.ay), Toast.LENGTH_LONG).show()
            }
        }

        /**
         * Opens the generic widget detail screen only when the category has child entries. With an
         * empty or null list the tap does nothing and shows no message.
         */
        private fun onWidgetDetailClick(widgetBean: WidgetTooltipData, tooltip: CustomizeTooltip) {
            if ((widgetBean.widgets?.size ?: 0) > 0) {
                Intent(tooltip.context, TooltipWidgetDetailActivity::class.java).apply {
                    putExtra("tooltipWidgetData", widgetBean)
                }.also {
                    tooltip.context.startActivity(it)
                }
            }
        }

        /**
         * Passes onDismissAction a newly made Widgets, not any entry from the bean.
         */
        private fun onResetWidgetClick(tooltip: CustomizeTooltip) {
            tooltip.onDismissAction?.invoke(Widgets())
        }

        /**
         * Writes the unlock flags onto the shared bean, then calls onConsumptionClick: keypad is
         * forced to "false" and bluetooth is taken from the bound value. The flags stay on the
         * bean even when the call is skipped, which happens when vehicle info is missing or its
         * status is exactly "inactive". All values are the strings the bound entries supplied,
         * "false" when an entry was absent.
         */
        private fun onElockUnlockClick(tooltip: CustomizeTooltip, otpVerify: String, eLockIsBluetoothAvailable: String, isDefaultElockAuthentication: String) {
            tooltip.tooltipBean?.let { tooltipBean ->
                tooltipBean.isKeypad = "false"
                tooltipBean.isOtpVerify = otpVerify
                tooltipBean.isBluetoothAvailable = eLockIsBluetoothAvailable
                tooltipBean.isDefaultElockAuthentication = isDefaultElockAuthentication
                tooltipBean.vehicleInfo?.let {
                    if (it.vehicleStatus != "inactive") {
                        tooltip.onConsumptionClick?.invoke(tooltipBean)
                    }
                }
            }
        }

        /**
         * The keypad path mirrors the unlock path, with keypad taken from the bound value and
         * bluetooth forced to "false". Unlike unlock, it calls the callback without checking the
         * vehicle status or whether vehicle info exists.
         */
        private fun onElockKeypadClick(tooltip: CustomizeTooltip, otpVerify: String, eLockKeyPadShow: String, isDefaultElockAuthentication: String) {
            tooltip.tooltipBean?.let { tooltipBean ->
                tooltipBean.isOtpVerify = otpVerify
                tooltipBean.isKeypad = eLockKeyPadShow
                tooltipBean.isBluetoothAvailable = "false"
                tooltipBean.isDefaultElockAuthentication = isDefaultElockAuthentication
                tooltip.onConsumptionClick?.invoke(tooltipBean)
            }
        }

        /**
         * Violations panel tap. It collects the entries whose keyItem equals
         * "elock_violations_item", ignoring case, and opens the widget detail screen on a copy
         * holding only those. If none are found nothing opens and no message is shown.
         */
        private fun onElockViolationsClick(tooltip: CustomizeTooltip, widgets: ArrayList<Widgets>, widgetBean: WidgetTooltipData, isLockTrue: Boolean) {
            val violations = ArrayList<Widgets>()
            widgets.forEach {
                if (it.keyItem.equals("elock_violations_item", true)) {
                    violations.add(it)
                }
            }
            // The detail screen gets a copy of the bean holding only the "elock_violations_item"
            // entries, so the bean's own widget list stays whole for the sub-lock panel.
            // The filter reads the `widgets` list captured at bind time, so repeated clicks
            // rebuild the same subset.
            widgetBean.widgetStatusValue = isLockTrue
            // The lock state is written to the original bean before copying, so the copy carries
            // it, and the bean keeps that value after the tap.
            val violationsBean = widgetBean.copy(widgets = violations)

            if ((violationsBean.widgets?.size ?: 0) > 0) {
                Intent(tooltip.context, TooltipWidgetDetailActivity::class.java).apply {
                    putExtra("tooltipWidgetData", violationsBean)
                }.also {
                    tooltip.context.startActivity(it)
                }
            }
        }

        /**
         * Logs the call event, then offers the usable cached driver numbers in a bottom sheet. If
         * neither number is usable it shows a short toast instead.
         */
        private fun onDriverCallClick(tooltip: CustomizeTooltip) {
            tooltip.activity.logFirebaseAppFeaturesEvent(
                "tooltip_driver_info",
                "tooltip_driver_call",
                "2032"
            )
            val items = ArrayList<DefaultItem>()
            // cachedLabel and cachedSubtitle stay empty until a driver bean fills them, so a
            // click before that finds no number. Blank values and the "--" placeholder count as missing.
            // Item id 1 is the label and id 2 is the subtitle.
            if (tooltip.cachedLabel.isNotBlank() && tooltip.cachedLabel != "--") {
                items.add(DefaultItem(1, tooltip.cachedLabel))
            }
            if (tooltip.cachedSubtitle.isNotBlank() && tooltip.cachedSubtitle != "--") {
                items.add(DefaultItem(2, tooltip.cachedSubtitle))
            }
            if (items.isNotEmpty()) {
                DriverCallBottomSheetDialog(tooltip.activity, items).show()
            } else {
                Toast.makeText(tooltip.context, tooltip.context.getString(R.string.Fx), Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Logs the message event, then opens an sms: URI addressed to cachedLabel only. The check
         * is isEmpty plus the "--" placeholder. If no app handles the intent, the
         * ActivityNotFoundException is caught and reported with a short toast.
         */
        private fun onSmsClick(tooltip: CustomizeTooltip) {
            tooltip.activity.logFirebaseAppFeaturesEvent(
                "tooltip_driver_info",
                "tooltip_driver_message",
                "2032"
            )
            if (tooltip.cachedLabel.isEmpty() || tooltip.cachedLabel == "--") {
                Toast.makeText(tooltip.context, tooltip.context.getString(R.string.Fx), Toast.LENGTH_SHORT).show()
                return
            }
            try {
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("sms:${tooltip.cachedLabel}")
                ).apply { tooltip.context.startActivity(this) }
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                Utility.showShortToast(tooltip.activity, tooltip.context.getString(R.string.uL))
            }
        }

        private var vehicleId = 0
        /**
         * Buzzer card tap: the same "na" check and message as the boot card.
         */
        private fun onWidgetClicked(widget: Widgets, handler: ((Widgets) -> Unit)?, container: CustomizeTooltip, onWidgetClicked: View) {
            if (widget.value.lowercase(Locale.ENGLISH) != "na") {
                handler?.invoke(widget)
            } else {
                Toast.makeText(container.context, container.context.getString(R.string.ay), Toast.LENGTH_LONG).show()
            }
        }

        /**
         * Opens the fuel sensor detail screen when the category has child entries, passing the
         * bean's vehicle id, or 0 without one. A null or empty list does nothing.
         */
        private fun openFuelSensorDetail(widget: WidgetTooltipData, container: CustomizeTooltip, wV: View) {
            widget.widgets?.size?.let{ size ->
                if (size > 0) {
                    Intent(container.context, TooltipWidgetFuelSensorDetailActivity::class.java).apply {
                        putExtra("tooltipWidgetData", widget)
                        putExtra("vehicleId", container.tooltipBean?.vehicleInfo?.vehicleId ?: 0)
                    }.also { container.context.startActivity(it) }
                }
            }
        }
    }

    /**
     * Humidity rows. Each row shows the entry's label in one view and its value, a space and its
     * unit in the other.
     */
    inner class HumidityAdapter : BaseRecyclerAdapter<Widgets, ItemHumidityTooltipBinding>(
        ItemHumidityTooltipBinding::inflate
    ) {
        override fun bindItem(
            binding: ItemHumidityTooltipBinding,
            item: Widgets,
            position: Int
        ) {
            binding.tooltip.text = item.label
            // A blank unit still leaves a trailing space after the value.
            binding.text.text = item.value + " " + item.unit
        }
    }

    // Writes the odometer digits, least significant first, into the digit views.
    private fun showOdometer(odometer: Long, binding: LayTooltipTodayActivityBinding) {
        // Digits come off with % 10 and / 10, so parts[0] is the units digit. Example: 4721 gives
        // parts 1, 2, 7, 4, written to textEight, textNine, textFive and textSix. textTen,
        // textEleven and textSeven keep whatever they showed before.
        val parts = mutableListOf<String>()
        var number = odometer
        // Zero or a negative reading produces no digits, so no view is written. Digits beyond the
        // seventh are collected but never shown.
        while (number > 0) {
            val part = number % 10
            parts.add(part.toString())
            number /= 10
        }

        parts.forEachIndexed { index, part ->
            when (index) {
                0 -> binding.textEight.text = part
                1 -> binding.textNine.text = part
                2 -> binding.textFive.text = part
                3 -> binding.textSix.text = part
                4 -> binding.textTen.text = part
                5 -> binding.textEleven.text = part
                6 -> binding.textSeven.text = part
            }
        }
    }

    /**
     * Picks the battery icon. 25 and 50 fall into the first range that lists them, so 0..25 is
     * low, 26..50 is medium, and everything else, negatives included, is full. Example: 40 gives
     * medium and 51 gives full.
     */
    private fun getLevelDrawable(value: Int): Int {
        return when (value) {
            in 0..25 -> R.drawable.ic_battery_low
            in 25..50 -> R.drawable.ic_battery_medium
            else -> R.drawable.ic_battery_full
        }
    }

    /**
     * Nine icon steps of about 12.5 points each. 0 alone is level 0, 1..12 is level 1, and so on
     * up to 76..87 at level 7; 88 and above, and negatives, fall to level 8. Example: 30 is in
     * 26..37, so it gives level 3.
     */
    private fun getPercentageDrawable(percentage: Int): Int {
        return when (percentage) {
            0 -> R.drawable.ic_level_0
            in 1..12 -> R.drawable.ic_level_1
            in 13..25 -> R.drawable.ic_level_2
            in 26..37 -> R.drawable.ic_level_3
            in 38..50 -> R.drawable.ic_level_4
            in 51..62 -> R.drawable.ic_level_5
            in 63..75 -> R.drawable.ic_level_6
            in 76..87 -> R.drawable.ic_level_7
            else -> R.drawable.ic_level_8
        }
    }

    /**
     * Three-step variant that bindFuelInfo uses when the navigation check passes. 0..30 gives
     * level 0, 31..60 level 1, and anything else, including 100 and negatives, level 2. So 45
     * gives level 1.
     */
    private fun getCoarseDrawable(percentage: Int): Int {
        return when (percentage) {
            in 0..30 -> R.drawable.ic_level_0
            in 31..60 -> R.drawable.ic_level_1
            else -> R.drawable.ic_level_2
        }
    }

    /**
     * Requests the vehicle's camera images and shows the first one in imageView4. The request runs
     * only while canShowCamera is set and the network is up; otherwise the views are left as they
     * are.
     */
    private fun getLive2g4gImages(
        vehicleInfo: VehicleInfo,
        cameraBinding: LayTooltipCameraInfoBinding
    ) {

        val helper = SessionHelper.getInstance(context)
        // Builds a service bound to the session's base URL, user and project for this call.
        val retrofit = MyRetrofit.createRetrofit(
            helper.getBaseUrl(),
            userId = helper.userId,
            projectId = helper.selectedProjectId
        ).create(VtsService::class.java)
        if (canShowCamera && activity.isNetworkAvailable()) {
            // The progress bar is hidden from the Glide callbacks, or once no image is to be loaded.
            cameraBinding.pbLoading.visibility = View.VISIBLE
            // The request body carries the session user and project, plus the vehicle id and IMEI.
            val p = BaseParameter.toJsonObject(
                Pair("user_id", helper.userId),
                Pair("project_id", helper.selectedProjectId),
                Pair("vehicle_id", vehicleInfo.vehicleId),
                Pair("imei_no", vehicleInfo.imeiNo)
            )
            // subscribeOn(io) runs the request off the main thread, and observeOn(mainThread)
            // brings the result back to the UI thread for the view changes. Only onSuccess is
            // overridden here.
            retrofit.getCameraImages(p).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<Live2g4gImageItem>>(activity) {
                    override fun onSuccess(data: ApiResponse<Live2g4gImageItem>) {
                        // The flag is turned off before the data is examined, so even an empty
                        // image list stops later requests.
                        setCanShowCamera(false)
                        val item = data.getData()
                        item?.let { response ->
                            response.images.let { images ->
                                if (images.size > 0) {
                                    cameraBinding.imageView4.visibility = View.VISIBLE
                                    // Glide is not started for a destroyed context; only the
                                    // progress bar is hidden.
                                    if (!context.isContextDestroyed()) {
                                        val image = images[0]
                                        // The image URL from the response is relative, so it is
                                        // appended to the same base URL the request used.
                                        Glide.with(context)
                                            .load(helper.getBaseUrl() + image.imageUrl)
                                            .centerCrop()
                                            .listener(object : RequestListener<Drawable> {
                                                override fun onLoadFailed(
                                                    e: GlideException?,
                                                    model: Any?,
                                                    target: Target<Drawable>,
                                                    isFirstResource: Boolean
                                                ): Boolean {
                                                    cameraBinding.pbLoading.visibility = View.GONE
                                                    // Returning false leaves the failure to Glide's own
                                                    // handling.
                                                    return false
                                                }

                                                override fun onResourceReady(
                                                    resource: Drawable,
                                                    model: Any,
                                                    target: Target<Drawable>?,
                                                    dataSource: DataSource,
                                                    isFirstResource: Boolean
                                                ): Boolean {
                                                    cameraBinding.pbLoading.visibility = View.GONE
                                                    // Returning false lets Glide put the drawable into
                                                    // imageView4 itself.
                                                    return false
                                                }
                                            })
                                            .into(cameraBinding.imageView4)
                                    } else {
                                        cameraBinding.pbLoading.visibility = View.GONE
                                    }
                                } else {
                                    cameraBinding.imageView4.visibility = View.GONE
                                    cameraBinding.pbLoading.visibility = View.GONE
                                }
                            }
                        }
                    }

                })
        }
    }

    /**
     * Maps a sweeper side and status to an icon. "on" and "off" pick that side's on and off
     * drawables, and any other status picks its na drawable. For the four named sides the status
     * is lower-cased first, so "ON" counts as "on". An unknown side falls back to the front icons.
     */
    private fun getIndicatorIcon(status: String, side: String): Int {
        return when (side) {
            "front" -> when (status.lowercase()) {
                "on" -> R.drawable.ic_indicator_front_on
                "off" -> R.drawable.ic_indicator_front_off
                else -> R.drawable.ic_indicator_front_na
            }

            "rear" -> when (status.lowercase()) {
                "on" -> R.drawable.ic_indicator_rear_on
                "off" -> R.drawable.ic_indicator_rear_off
                else -> R.drawable.ic_indicator_rear_na
            }

            "left" -> when (status.lowercase()) {
                "on" -> R.drawable.ic_indicator_left_on
                "off" -> R.drawable.ic_indicator_left_off
                else -> R.drawable.ic_indicator_left_na
            }

            "right" -> when (status.lowercase()) {
                "on" -> R.drawable.ic_indicator_right_on
                "off" -> R.drawable.ic_indicator_right_off
                else -> R.drawable.ic_indicator_right_na
            }

            else -> when (status) {
                "on" -> R.drawable.ic_indicator_front_on
                "off" -> R.drawable.ic_indicator_front_off
                else -> R.drawable.ic_indicator_front_na
            }
        }
    }

    /**
     * Leaves the given view as the container's only child and requests a new layout pass.
     * removeAllViews detaches the view before addView, so passing one of the container's own
     * children works.
     */
    private fun replaceContainerView(tooltip: CustomizeTooltip, view: View) {
        tooltip.container.removeAllViews()
        tooltip.container.addView(view)
        tooltip.container.requestLayout()
    }

    /**
     * Passenger card: occupied and vacant counts by keyItem, then the seat map. Exactly 10 seats
     * use the ten-seat grid and exactly 20 the twenty-seat grid, and each seat's icon comes from
     * getPortStatusIcon. Any other count leaves both grids as they were. The grid not in use
     * becomes INVISIBLE rather than GONE, so it still takes up layout space.
     */
    private fun showPassengerInfo(
        widgetBean: WidgetTooltipData,
        binding: LayTooltipPassengerInfoBinding
    ) {
        widgetBean.widgets?.let {
            for (widget in it) {
                // Keys are lower-cased before comparing, so "Occupied" matches as well.
                when (widget.keyItem.lowercase()) {
                    "occupied" -> binding.secondLabel.text = widget.value
                    "vacant" -> binding.fifthLabel.text = widget.value
                }
            }
        }
        widgetBean.seatData?.let { seats ->
            val tenSeat = binding.tenSeatWidget.root
            val twentySeat = binding.twentySeatWidget.root

            if (seats.size == 10) {
                twentySeat.visibility = View.INVISIBLE
                tenSeat.visibility = View.VISIBLE
                binding.tenSeatWidget.apply {
                    // Seat status strings must be exactly "occupied" or "vacant", case included;
                    // anything else shows the default port icon.
                    seatImage1.setImageResource(getPortStatusIcon(seats[0].status))
                    seatImage2.setImageResource(getPortStatusIcon(seats[1].status))
                    seatImage3.setImageResource(getPortStatusIcon(seats[2].status))
                    seatImage4.setImageResource(getPortStatusIcon(seats[3].status))
                    seatImage5.setImageResource(getPortStatusIcon(seats[4].status))
                    seatImage6.setImageResource(getPortStatusIcon(seats[5].status))
                    seatImage7.setImageResource(getPortStatusIcon(seats[6].status))
                    seatImage8.setImageResource(getPortStatusIcon(seats[7].status))
                    seatImage9.setImageResource(getPortStatusIcon(seats[8].status))
                    seatImage10.setImageResource(getPortStatusIcon(seats[9].status))
                }
            }
            if (seats.size == 20) {
                tenSeat.visibility = View.INVISIBLE
                twentySeat.visibility = View.VISIBLE

                binding.twentySeatWidget.apply {
                    seatImage1.setImageResource(getPortStatusIcon(seats[0].status))
                    seatImage2.setImageResource(getPortStatusIcon(seats[1].status))
                    seatImage3.setImageResource(getPortStatusIcon(seats[2].status))
                    seatImage4.setImageResource(getPortStatusIcon(seats[3].status))
                    seatImage5.setImageResource(getPortStatusIcon(seats[4].status))
                    seatImage6.setImageResource(getPortStatusIcon(seats[5].status))
                    seatImage7.setImageResource(getPortStatusIcon(seats[6].status))
                    seatImage8.setImageResource(getPortStatusIcon(seats[7].status))
                    seatImage9.setImageResource(getPortStatusIcon(seats[8].status))
                    seatImage10.setImageResource(getPortStatusIcon(seats[9].status))
                    seatImage11.setImageResource(getPortStatusIcon(seats[10].status))
                    seatImage12.setImageResource(getPortStatusIcon(seats[11].status))
                    seatImage13.setImageResource(getPortStatusIcon(seats[12].status))
                    seatImage14.setImageResource(getPortStatusIcon(seats[13].status))
                    seatImage15.setImageResource(getPortStatusIcon(seats[14].status))
                    seatImage16.setImageResource(getPortStatusIcon(seats[15].status))
                    seatImage17.setImageResource(getPortStatusIcon(seats[16].status))
                    seatImage18.setImageResource(getPortStatusIcon(seats[17].status))
                    seatImage19.setImageResource(getPortStatusIcon(seats[18].status))
                    seatImage20.setImageResource(getPortStatusIcon(seats[19].status))
                }
            }
        }

        // The footer opens the table report built from this category's table and header.
        binding.footerView.setOnClickListener { view ->
            openTableDialog(this, widgetBean, view)
        }
    }

    /**
     * Battery level card. The battery_level entry sets the text, icon and colour, and the range
     * entry sets the max value and unit. With no child list, nothing is bound and no click is set.
     */
    private fun showBatteryLevel(
        widgetBean: WidgetTooltipData,
        itemBinding: LayTooltipBatteryLevelWidgetBinding
    ) {
        widgetBean.widgets?.let { widgets ->
            itemBinding.currentLeveltextview.text = widgetBean.label
            widgets.forEach { widget ->
                if (widget.keyItem.equals("battery_level")) {
                    itemBinding.currentLevelStatus.text = "${widget.value}${widget.unit}"
                    // Takes the part before the first "%", parses it as a double and truncates it.
                    // Example: "8.7%" gives 8, which also turns the text red. A value such as
                    // "n/a" gives null, so the icon is unchanged and the text uses the normal
                    // colour.
                    val value = widget.value.split("%")[0].toDoubleOrNull()?.toInt()
                    if (value != null) itemBinding.batteryIcon2.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            getLevelDrawable(value)
                        )
                    )
                    // The text is red only for parsed values from 0 to 10 inclusive.
                    val isRed = value != null && value in 0..10
                    itemBinding.currentLevelStatus.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            if (isRed) R.color.red else R.color.text_color
                        )
                    )
                }
                if (widget.keyItem.equals("range")) {
                    itemBinding.maxStatus.text = widget.value
                    itemBinding.maxtextview.text = widget.unit
                }
            }
            itemBinding.cardView.setOnClickListener { view ->
                invokeWidgetCallback(this, widgetBean, view)
            }
        }
    }

    /**
     * Opens the shared table report with the category's table and its main header, using the
     * tooltip's context.
     */
    private fun openTableDialog(tooltip: CustomizeTooltip, widgetBean: WidgetTooltipData, view: View?) {
        Utility.openTableReport(tooltip.context,widgetBean.table,widgetBean.table?.mainHeader)
    }

    /**
     * Calls onCarbonClick with the category data; nothing happens when no callback has been set.
     */
    private fun invokeWidgetCallback(tooltip: CustomizeTooltip,widgetBean: WidgetTooltipData,view: View?) {
        tooltip.onCarbonClick?.let { it(widgetBean) }
    }

    /**
     * Both maps keep insertion order and are emptied together in clearChildViews.
     */
    // Inflated widget bindings, keyed by widget category
    private var valueMap = LinkedHashMap<Int, Any>()

    /**
     * Permission card. Every row is hidden first; then each known keyItem shows its row with a
     * fixed icon, its label and value, so a row stays hidden unless its key arrives in this bind.
     * Row order differs from key order: location is row one, gallery two, notification three,
     * phone four, battery optimisation five, microphone six, camera seven, developer mode eight.
     * last_sync_date fills the subtitle instead, as "(label VALUE)" with the value upper-cased.
     */
    private fun bindPermissionInfo(
        widgetBean: WidgetTooltipData,
        binding: LayTooltipPermissionInfoBinding
    ) {
        binding.firstItem.root.visibility = View.GONE
        binding.secondItem.root.visibility = View.GONE
        binding.thirdItem.root.visibility = View.GONE
        binding.fourthItem.root.visibility = View.GONE
        binding.fifthItem.root.visibility = View.GONE
        binding.sixthItem.root.visibility = View.GONE
        binding.seventhItem.root.visibility = View.GONE
        binding.eighthItem.root.visibility = View.GONE

        binding.firstLabel.text = widgetBean.label

        widgetBean.widgets?.forEach {
            when (it.keyItem) {
                "location" -> {
                    binding.firstItem.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.I4))
                    binding.firstItem.label.text = it.label
                    binding.firstItem.text.text = it.value
                    binding.firstItem.root.visibility = View.VISIBLE
                }
                "battery_optimization" -> {
                    binding.fifthItem.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.F4))
                    binding.fifthItem.label.text = it.label
                    binding.fifthItem.text.text = it.value
                    binding.fifthItem.root.visibility = View.VISIBLE
                }
                "developer_mode" -> {
                    binding.eighthItem.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.P1))
                    binding.eighthItem.label.text = it.label
                    binding.eighthItem.text.text = it.value
                    binding.eighthItem.root.visibility = View.VISIBLE
                }
                "camera" -> {
                    binding.seventhItem.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.G4))
                    binding.seventhItem.label.text = it.label
                    binding.seventhItem.text.text = it.value
                    binding.seventhItem.root.visibility = View.VISIBLE
                }
                "gallery" -> {
                    binding.secondItem.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.H4))
                    binding.secondItem.label.text = it.label
                    binding.secondItem.text.text = it.value
                    binding.secondItem.root.visibility = View.VISIBLE
                }
                "microphone" -> {
                    binding.sixthItem.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.J4))
                    binding.sixthItem.label.text = it.label
                    binding.sixthItem.text.text = it.value
                    binding.sixthItem.root.visibility = View.VISIBLE
                }
                "notification" -> {
                    binding.thirdItem.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.K4))
                    binding.thirdItem.label.text = it.label
                    binding.thirdItem.text.text = it.value
                    binding.thirdItem.root.visibility = View.VISIBLE
                }
                "phone" -> {
                    binding.fourthItem.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.L4))
                    binding.fourthItem.label.text = it.label
                    binding.fourthItem.text.text = it.value
                    binding.fourthItem.root.visibility = View.VISIBLE
                }
                "last_sync_date" -> binding.secondLabel.text = "(${it.label} ${it.value.uppercase()})"
            }
        }
    }

    /**
     * Battery usage card: running and idle totals, the chart from the battery_chart entry, and a
     * card tap that sends the whole category to clickListener. An empty chart list hides the chart
     * and shows the empty-state label. With no child list, nothing is bound.
     */
    private fun bindBatteryUsage(
        widgetBean: WidgetTooltipData,
        binding: LayTooltipBatteryUsageWidgetBinding
    ) {
        widgetBean.widgets?.let { groups ->
            binding.vlabel30.text = widgetBean.label

            // Called before the entries so the axes are styled even when the chart turns out
            // empty.
            setupBatteryUsageChart(binding)

            groups.forEach { item ->
                when (item.keyItem) {
                    "running" -> {
                        binding.vlabel20.text = item.label
                        binding.vlabel60.text = "${item.value} ${item.unit}"
                    }
                    "idle" -> {
                        binding.vlabel10.text = item.label
                        binding.vlabel50.text = "${item.value} ${item.unit}"
                    }
                    "battery_chart" -> {
                        binding.vlabel40.text = item.yLabel
                        if (item.chartData.isEmpty()){
                            binding.barChart.visibility = View.GONE
                            binding.vlabel100.visibility = View.VISIBLE
                        }else{
                            setupBatteryChart(item.chartData,binding)
                            binding.barChart.visibility = View.VISIBLE
                            binding.vlabel100.visibility = View.GONE
                        }
                    }
                }
            }

            binding.chartCardView.setOnClickListener {
                clickListener?.invoke(widgetBean)
            }
        }
    }

    /**
     * Shows the checkbox and sets it from the status, ignoring case: "on" checks it, "off" clears
     * it, "na" hides it. Any other value leaves it visible with its previous checked state.
     */
    private fun bindPortStatus(
        view: AppCompatCheckBox,
        portStatus: String
    ) {
        view.visibility = View.VISIBLE
        when (portStatus.lowercase(Locale.ENGLISH)) {
            "on" -> view.isChecked = true
            "off" -> view.isChecked = false
            "na" -> view.visibility = View.GONE
        }
    }

    /**
     * Recording card. Both groups and the no-data view start hidden, and each known key shows its
     * group. The no-data view appears when neither group ends up visible. The card tap opens
     * recording detail.
     */
    private fun bindRecording(
        tooltipBean: TooltipBean,
        widgetBean: WidgetTooltipData,
        binding: LayTooltipRecordingWidgetBinding
    ) {
        // A null list returns before anything is reset, so the layout keeps what the previous bind
        // showed and gets no new tap listener.
        val models = widgetBean.widgets ?: return
        var hasData = false
        binding.firstLabel.text = widgetBean.label

        binding.firstGroup.visibility = View.GONE
        binding.secondGroup.visibility = View.GONE
        binding.noDataView.root.visibility = View.GONE
        models.forEach { item ->
            val key = item.keyItem
            if (key == "recording_mode") {
                binding.thirdLabel.text = item.label
                binding.secondLabel.text = item.value
                binding.firstGroup.visibility = View.VISIBLE
            } else if (key == "recording_status") {
                binding.fifthLabel.text = item.label
                binding.fourthLabel.text = item.value
                binding.secondGroup.visibility = View.VISIBLE
                // valueColor must be a string Color.parseColor accepts, such as "#RRGGBB". When it
                // is empty, the fixed green is used.
                binding.fourthLabel.setTextColor(
                    Color.parseColor(
                        item.valueColor.takeIf { it.isNotEmpty() } ?: "#00BD0D"
                    )
                )
            }
            // Recomputed after every entry, so the value after the last entry is what counts. An
            // empty list leaves it false and shows the no-data view.
            hasData = binding.firstGroup.visibility == View.VISIBLE ||
                    binding.secondGroup.visibility == View.VISIBLE
        }

        binding.noDataView.root.visibility = if (!hasData) View.VISIBLE else View.GONE

        // The tap needs vehicle info on the bean. It passes the category data, the vehicle id as a
        // string and the IMEI. Since the list was non-null to get this far, the toast branch runs
        // only when the list is empty.
        binding.root.setOnClickListener {
            val vehicleInfo = tooltipBean.vehicleInfo ?: return@setOnClickListener
            if ((widgetBean.widgets?.size ?: 0) > 0) {
                val intent =
                    Intent(context, TooltipRecordingDetailActivity::class.java)
                        .apply {
                            putExtra("tooltipWidgetData", widgetBean)
                            putExtra("vehicleId", vehicleInfo.vehicleId.toString())
                            putExtra("imeiNo", vehicleInfo.imeiNo)
                        }
                context.startActivity(intent)
            } else {
                Utility.showShortToast(
                    activity,
                    activity.getString(R.string.ez)
                )
            }
        }
    }

    /**
     * Builds the battery-usage bar chart: one stacked bar per chart point, running then idle, at x
     * positions 0, 1, 2 and so on. DateValueFormatter formats the x labels from each point's
     * millis. Touch is enabled but zoom and scaling are off. When the marker drawable loads, it is
     * drawn into a bitmap for the tap marker; otherwise no marker is set.
     */
    private fun setupBatteryChart(chartData: ArrayList<Widgets.ChartValue>,binding: LayTooltipBatteryUsageWidgetBinding) {
        binding.barChart.apply {
            setNoDataText(activity.getString(R.string.xy))
            setExtraOffsets(0f, 0f, 0f, 4f)
            // clear drops the earlier data, so a rebind replaces the old bars instead of adding to
            // them.
            this.clear()
            // Labels are kept as millisecond strings indexed by bar position; DateValueFormatter
            // parses them back with toLong.
            val timeList = ArrayList<String>()
            for (item in chartData) {
                timeList.add(item.millis.toString())
            }
            axisRight.isEnabled = false
            xAxis.valueFormatter = DateValueFormatter(timeList,SessionHelper.getInstance(this@CustomizeTooltip.context))
            val entries1 = ArrayList<BarEntry>()
            for (i in chartData.indices) {
                // Each entry stacks two values. Example: running 3 and idle 2 at index 0 draw one
                // bar of height 5, split into the two colours.
                entries1.add(
                    BarEntry(
                        i.toFloat(), floatArrayOf(
                            chartData[i].running.toFloat(),
                            chartData[i].idle.toFloat()
                        )
                    )
                )
            }
            setDoubleTapToZoomEnabled(false)
            setPinchZoom(false)
            isScaleYEnabled = false
            isScaleXEnabled = false
            setTouchEnabled(true)

            val set1: BarDataSet = BarDataSet(entries1, "")
            set1.highLightAlpha = 255
            set1.barShadowColor = ContextCompat.getColor(activity, R.color.z)
            val data = BarData(set1)
            // A bar width of 0.4 in x units leaves 0.6 of each unit as a gap between bars.
            data.barWidth = 0.4f

            // One colour per stack segment, in the same order as the entry values: running, then
            // idle.
            set1.colors = listOf(
                ContextCompat.getColor(activity, R.color.A6),
                ContextCompat.getColor(activity, R.color.z6)
            )
            set1.valueTextColor = R.color.F2
            set1.isHighlightEnabled = true

            val drawable = ContextCompat.getDrawable(activity, R.drawable.K1)
            val canvas = Canvas()
            if (drawable != null) {
                val bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                // The drawable is painted at its intrinsic size into a new ARGB_8888 bitmap that
                // the marker view receives.
                canvas.setBitmap(bitmap)
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                drawable.draw(canvas)
                val mv: ChartMarkerTooltip = BatteryUsageActivity.CustomMarkerView(
                    activity,
                    R.layout.E6,
                    bitmap,
                    R.drawable.A
                )
                // The marker needs the chart reference to position itself against it.
                mv.chartView = this
                marker = mv
            }
            set1.setDrawValues(false)
            setData(data)

            // Animates both axes over 2000 ms each, then invalidate requests a redraw.
            animateXY(2000, 2000)
            invalidate()
        }
    }

    /**
     * Brake pressure card. Each of the four keys shows its group and fills it. Groups are only
     * ever made visible here, so a group shown by an earlier bind stays visible when its key is
     * missing later. The value colour comes from labelColor when it is set, otherwise from a fixed
     * colour resource.
     */
    private fun bindBreakPressure(
        widgetBean: WidgetTooltipData,
        binding: LayTooltipBreakPressureBinding
    ) {
        val models = widgetBean.widgets ?: return
        binding.thirdLabel.text = widgetBean.label
        models.forEach { item ->
            when (item.keyItem) {
                "break_pressure_critical" -> {
                    binding.firstGroup.visibility = View.VISIBLE
                    binding.firstLabel.text = item.label
                    binding.firstValue.text = item.value
                }
                "break_pressure_value" -> {
                    binding.secondGroup.visibility = View.VISIBLE
                    binding.fourthValue.text = item.value
                    binding.thirdValue.text = item.unit
                    binding.secondValue.text = item.label
                    if (item.labelColor.isNotEmpty()) {
                        binding.fourthValue.setTextColor(Color.parseColor(item.labelColor))
                    } else binding.fourthValue.setTextColor(context.getColor(R.color.E2))
                }
                "break_pressure_warning" -> {
                    binding.thirdGroup.visibility = View.VISIBLE
                    binding.fourthLabel.text = item.label
                    binding.sixthValue.text = item.value
                }
                "break_pressure_safe" -> {
                    binding.fourthGroup.visibility = View.VISIBLE
                    binding.secondLabel.text = item.label
                    binding.fifthValue.text = item.value
                }
            }
        }
    }

    /**
     * Reminder card. due, overdue and upcoming each show their group, with due also showing the
     * separator. is_allow_add reveals the add icon, whose tap opens the reminder screen for this
     * vehicle. Visibility is only ever turned on here, never reset.
     */
    private fun bindReminder(
        widgetBean: WidgetTooltipData,
        binding: LayTooltipReminderWidgetBinding
    ) {
        val models = widgetBean.widgets ?: return
        binding.secondLabel.text = widgetBean.label
        models.forEach { item ->
            when (item.keyItem) {
                "due" -> {
                    binding.firstGroup.visibility = View.VISIBLE
                    binding.firstLabel.text = item.label
                    binding.firstTextView.text = item.value
                    binding.separatorView.visibility = View.VISIBLE
                }

                "overdue" -> {
                    binding.secondGroup.visibility = View.VISIBLE
                    binding.thirdLabel.text = item.label
                    binding.secondTextView.text = item.value
                }

                "upcoming" -> {
                    binding.thirdGroup.visibility = View.VISIBLE
                    binding.fourthLabel.text = item.label
                    binding.thirdTextView.text = item.value
                }

                "is_allow_add" -> {
                    binding.imageView.visibility = View.VISIBLE
                }
            }
        }
        binding.imageView.setOnClickListener {
            openReminder(this, it)
        }
    }

    private var animationListener: ((Boolean) -> Unit)? = null
    private var multipleInfoWidgetAdapter = TooltipMultipleInfoWidgetAdapter(context, activity)
    private var fuelPriceWidgetAdapter = ToolTipFuelPriceWidgetAdapter(context)
    /**
     * Camera card. After the image panel, the three camera cards start hidden and the video
     * features reveal them: 4112 or 4109 shows the live card, 4113 or 4110 the snapshot card, and
     * 4111 the history card. The ids go into IntRefs that the click lambdas read later, so when
     * two features map to the same card, the last one in the list wins.
     */
    private fun bindCameraWidget(vehicle: TooltipBean, binding: LayTooltipCameraInfoBinding) {
        // Hidden unless the 2G/4G camera image option (id 18) is present
        binding.cardView.visibility = View.GONE

        // This checks the option list of the view model's single-vehicle item, not the bean's own
        // options.
        if (mTooltipViewModel.singleVehicleOptionItem.options.firstOrNull { it.id == 18 } != null) {
            binding.cardView.visibility = View.VISIBLE
            // Without vehicle info the card is shown, but no image is requested and no tap is set
            // on cardView1.
            vehicle.vehicleInfo?.let { vehicleInfo ->
                getLive2g4gImages(vehicleInfo, binding)
                binding.cardView1.setOnClickListener { openLive2g4gImages(this, vehicleInfo, it) }
            }
        }

        binding.cardView3.visibility = View.GONE
        binding.cardView4.visibility = View.GONE
        binding.cardView2.visibility = View.GONE

        // IntRef gives the click lambdas a mutable int they share by reference; element starts at
        // 0.
        val liveCameraId = Ref.IntRef()
        val snapshotCameraId = Ref.IntRef()

        mTooltipViewModel.singleVehicleOptionItem.videoData?.cameraFeature?.forEach { feature ->
            when (feature.featureId) {
                4112, 4109 -> {
                    binding.cardView3.visibility = View.VISIBLE
                    binding.textView1.text = feature.featureName
                    liveCameraId.element = feature.featureId
                }

                4113, 4110 -> {
                    binding.cardView4.visibility = View.VISIBLE
                    binding.textView3.text = feature.featureName
                    snapshotCameraId.element = feature.featureId
                }

                4111 -> {
                    binding.cardView2.visibility = View.VISIBLE
                    binding.textView2.text = feature.featureName
                }
            }
        }

        // Click listeners
        binding.cardView3.setOnClickListener { onLiveCameraClick(this, liveCameraId, it) }

        binding.cardView4.setOnClickListener { onSnapshotClick(this, snapshotCameraId, it) }

        binding.cardView2.setOnClickListener {
            onHistoryPlaybackClick(this, it)
        }
    }

    // ---------- RPM_INFO ----------
    private fun bindRpmInfo(widgetData: WidgetTooltipData, binding: LayTooltipRpmInfoBinding) {
        // RPM card. current_rpm shows unit then value, while highest and lowest show label, value
        // and unit. Keys are matched exactly, and a missing key leaves its fields as they were.
        widgetData.widgets?.let { data ->
            binding.ninthLabel.text = widgetData.label

            data.forEach { widget ->
                when (widget.keyItem) {
                    "current_rpm" -> {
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
        // Seat icon by exact status string: "occupied", "vacant", or the default icon for anything
        // else, including differently cased values.
        return when (status) {
            "occupied" -> R.drawable.ic_port_occupied
            "vacant" -> R.drawable.ic_port_vacant
            else -> R.drawable.ic_port_default
        }
    }

    /**
     * Fills the door slot, the third card: icon, label and value, then the checkbox from the
     * value. When the isNavigationEnabled check on the fixed string passes, the text shows only
     * for "na" (any case) and is hidden otherwise, so the checkbox alone reflects on or off there.
     */
    private fun bindImmobilizePort(
        icon: Int,
        label: String,
        value: String,
        binding: LayTooltipImmobilizeInfoBinding
    ) {
        binding.imageView3.setImageDrawable(ContextCompat.getDrawable(context, icon))
        binding.labelTextView3.text = label
        binding.textView3.text = value

        if ("afaqyoman".isNavigationEnabled()) {
            binding.textView3.visibility = if (value.equals("na", true)) View.VISIBLE else View.GONE
        }

        bindPortStatus(binding.checkBox3, value)
    }

    /**
     * Both the entry and the callback are captured when the card is bound, so a later
     * setOnDoorClick takes effect only at the next bind.
     */
    private fun bindDoorPortClick(
        data: Widgets,
        widgetClick: ((Widgets) -> Unit)?,
        binding: LayTooltipImmobilizeInfoBinding
    ) {
        binding.cardView3.setOnClickListener { onDoorValueClick(data, widgetClick, this, it) }
    }

    /**
     * DVR card. The four groups start hidden and isExpanded false; card_one, card_two, alarms and
     * memory_reserved each show their group and set isExpanded. The fallback text shows only when
     * none of them matched. With a null child list, the groups stay hidden, the fallback text
     * keeps its previous state and no tap is set.
     */
    private fun bindDvrWidget(widgetData: WidgetTooltipData, binding: LayTooltipDvrBinding) {
        binding.firstGroup.visibility = View.GONE
        binding.secondGroup.visibility = View.GONE
        binding.thirdGroup.visibility = View.GONE
        binding.fourthGroup.visibility = View.GONE
        // isExpanded is a field, so it is reset on each bind to stop an earlier bind's result
        // leaking in.
        isExpanded = false

        widgetData.widgets?.let { dvrData ->
            binding.labelView9.text = widgetData.label

            dvrData.forEach { item ->
                when (item.keyItem) {
                    "card_one" -> {
                        isExpanded = true
                        binding.firstGroup.visibility = View.VISIBLE
                        binding.labelView3.text = item.label
                        binding.labelView5.text = item.value

                        // Set image based on value
                        binding.leftImage.setImageResource(ImageHelper(context).getFullnessIconResId(item.value))

                        // The fullness icon and colour both come from ImageHelper, and a new
                        // helper is created for each call.
                        binding.labelView5.setTextColor(
                            ImageHelper(context).getFullnessColor(
                                item.value,
                                context
                            )
                        )
                    }

                    "card_two" -> {
                        isExpanded = true
                        binding.secondGroup.visibility = View.VISIBLE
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
                        binding.thirdGroup.visibility = View.VISIBLE
                        binding.labelView2.text = item.label
                        binding.labelView1.text = item.value
                    }

                    "memory_reserved" -> {
                        isExpanded = true
                        binding.fourthGroup.visibility = View.VISIBLE
                        binding.labelView11.text = item.label
                        binding.labelView10.text = item.value
                    }
                }
            }
            binding.textView.visibility = if (isExpanded) View.GONE else View.VISIBLE
            binding.root.setOnClickListener { openDvrDetail(widgetData, this, it) }
        }
    }

    //Speed
    private fun bindSpeedInfo(widgetData: WidgetTooltipData, binding: LayTooltipSpeedInfoBinding) {
        // Average and max each fill a label, value and unit. Other keys are ignored, and a null
        // list changes nothing.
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
        // Attendance card. With a "total" entry, the two progress bars show the absent and present
        // counts against the total; without one, the fallback value shows and both bars are
        // hidden. When total exists, the present and absent entries must exist too, because first
        // throws NoSuchElementException otherwise, and all three values must be integer strings
        // for toInt. Example: total 40, absent 5, present 35 sets the bars to 5/40 and 35/40.
        widgetData.widgets?.let {
            binding.apply {
                fourthLabel.text = widgetData.label
                val widget = it.firstOrNull { it.keyItem == "total" }
                if (widget != null) {
                    firstValue.visibility = View.GONE
                    val present = it.first { it.keyItem == "total_present_student" }
                    val absent = it.first { it.keyItem == "total_absent_student" }
                    secondLabel.text = present.label
                    firstLabel.text = absent.label
                    thirdLabel.text = widget.label
                    fourthValue.text = widget.value
                    secondValue.text = absent.value
                    thirdValue.text = present.value
                    firstProgress.max = widget.value.toInt()
                    secondProgress.max = widget.value.toInt()

                    firstProgress.progress = absent.value.toInt()
                    secondProgress.progress = present.value.toInt()
                } else {
                    firstValue.visibility = View.VISIBLE
                }
                // The bars follow the fallback value: when that value is visible, both bars are
                // hidden.
                firstProgress.visibility =
                    if (firstValue.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                secondProgress.visibility =
                    if (firstValue.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Sweeper card. For the four sides, each duration and last-activated entry puts its value in a
     * label* view and its label in a value* view. The four status entries set each side's
     * indicator icon through getIndicatorIcon.
     */
    private fun bindSweeperWidgets(
        widgetBean: WidgetTooltipData,
        binding: LayTooltipSweeperActivityBinding
    ) {
        widgetBean.widgets?.let { widgets ->
            binding.valueEleven.text = widgetBean.label
            widgets.forEach { widget ->
                when (widget.keyItem) {

                    "duration_front" -> {
                        binding.labelOne.text = widget.value
                        binding.valueThree.text = widget.label
                    }

                    "last_activated_front" -> {
                        binding.labelTwo.text = widget.value
                        binding.valueFour.text = widget.label
                    }

                    "duration_left" -> {
                        binding.labelThree.text = widget.value
                        binding.valueFive.text = widget.label
                    }

                    "duration_rear" -> {
                        binding.labelFour.text = widget.value
                        binding.valueSix.text = widget.label
                    }

                    "duration_right" -> {
                        binding.labelFive.text = widget.value
                        binding.valueSeven.text = widget.label
                    }

                    "front_side_sweeping_status" -> {
                        binding.iconOne.setImageResource(getIndicatorIcon(widget.value, "front"))
                    }

                    "left_side_sweeping_status" -> {
                        binding.iconTwo.setImageResource(getIndicatorIcon(widget.value, "left"))
                    }

                    "rear_side_sweeping_status" -> {
                        binding.iconThree.setImageResource(getIndicatorIcon(widget.value, "rear"))
                    }

                    "right_side_sweeping_status" -> {
                        binding.iconFour.setImageResource(getIndicatorIcon(widget.value, "right"))
                    }

                    "last_activated_left" -> {
                        binding.labelSix.text = widget.value
                        binding.valueEight.text = widget.label
                    }

                    "last_activated_rear" -> {
                        binding.labelSeven.text = widget.value
                        binding.valueNine.text = widget.label
                    }

                    "last_activated_right" -> {
                        binding.labelEight.text = widget.value
                        binding.valueTen.text = widget.label
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Tanker door card. Up to the first five doors go to the list, and no doors shows the fallback
     * text. The card tap opens the generic detail screen, which happens only when there are doors.
     */
    private fun bindTankerDoorWidget(
        widgetBean: WidgetTooltipData,
        binding: LayTooltipTankerDoorWidgetBinding
    ) {
        widgetBean.widgets?.let { widgets ->
            binding.label.text = widgetBean.label
            val size = widgets.size
            if (size > 0) {
                binding.text.visibility = View.GONE
                // The adapter is re-attached on every bind that has entries.
                binding.recycler.adapter = tankerDoorAdapter
                // take(5) copies into a new list, so the adapter does not hold the bean's own
                // list. Example: eight doors show the first five.
                tankerDoorAdapter.setItems(ArrayList(widgets.take(5)))
            } else {
                binding.text.visibility = View.VISIBLE
            }
            binding.card.setOnClickListener {
                onWidgetDetailClick(widgetBean, this@CustomizeTooltip)
            }
        }
    }

    /**
     * E-lock card. It reads the flag entries into locals, sets the lock panel from elock_since's
     * valueId, then wires five taps that capture those locals. Flags that have no entry stay
     * "false", and the bluetooth and keypad icons show only for "true", ignoring case.
     */
    private fun bindElockDetail(
        widgetBean: WidgetTooltipData,
        binding: LayTooltipElockDetailBinding
    ) {
        // Captured by the violations tap. It stays false unless elock_since arrives with valueId
        // 4993.
        var isLockTrue = false
        var eLockKeyPadShow = "false"
        var eLockIsBluetoothAvailable = "false"
        var otpVerify = "false"
        var isDefaultElockAuthentication = "false"
        var subLockLabelTxt = ""

        binding.labelView2.text = widgetBean.label
        widgetBean.widgets?.let { widgets ->
            binding.group.visibility = if ((widgetBean.widgets?.size ?: 0) > 0) View.VISIBLE else View.GONE
            binding.labelView3.visibility = if ((widgetBean.widgets?.size ?: 0) > 0) View.GONE else View.VISIBLE

            binding.panelLayout1.visibility = View.GONE
            for (widget in widgets) {
                when (widget.keyItem) {
                    "sub_elock" -> {
                        binding.panelLayout1.visibility = View.VISIBLE
                        binding.labelView8.text = widget.label
                        binding.labelView9.text = widget.value
                        subLockLabelTxt = widget.label
                    }
                    "elock_battery" -> {
                        binding.labelView1.text = widget.value + widget.unit
                        // valueId 0 picks one battery icon; any other value picks the second.
                        binding.icon3.setImageResource(
                            if (widget.valueId == 0) R.drawable.J7 else R.drawable.K7
                        )
                    }
                    "elock_is_bluetooth_available" -> {
                        eLockIsBluetoothAvailable = widget.value
                    }
                    "elock_keypad_show" -> {
                        eLockKeyPadShow = widget.value
                    }
                    "elock_unlock_using_otp" -> {
                        otpVerify = widget.value
                    }
                    "elock_since" -> {
                        binding.labelView7.text = widget.value
                        // 4993 marks the lock as locked, 4994 as unlocked
                        when (widget.valueId) {
                            4994 -> {
                                isLockTrue = false
                                binding.icon5.setImageResource(R.drawable.M7)
                                binding.panelLayout2.setBackgroundColor(
                                    ContextCompat.getColor(context, R.color.X3)
                                )
                                binding.panelLayout1.setBackgroundColor(
                                    ContextCompat.getColor(context, R.color.t4)
                                )
                                binding.labelView4.text = widget.label
                                binding.labelView4.setTextColor(
                                    ContextCompat.getColor(context, R.color.W3)
                                )
                                binding.labelView5.visibility = View.GONE
                                binding.icon7.visibility = View.GONE
                                // In the unlocked state the unlock label becomes visible only when
                                // isElockUnlockVisible is set; the label text is the same fixed
                                // key in both states.
                                binding.labelView5.text = "fli_elock_unlocked"
                                binding.labelView5.visibility = if (widget.isElockUnlockVisible) View.VISIBLE else View.GONE
                            }
                            4993 -> {
                                isLockTrue = true
                                binding.icon5.setImageResource(R.drawable.L7)
                                binding.panelLayout2.setBackgroundColor(
                                    ContextCompat.getColor(context, R.color.V3)
                                )
                                binding.panelLayout1.setBackgroundColor(
                                    ContextCompat.getColor(context, R.color.r4)
                                )
                                binding.labelView4.text = widget.label
                                binding.labelView4.setTextColor(
                                    ContextCompat.getColor(context, R.color.U3)
                                )
                                binding.labelView5.visibility = View.VISIBLE
                                binding.labelView5.text = "fli_elock_unlocked"
                                binding.icon7.visibility = View.VISIBLE
                            }
                        }
                    }
                    "elock_violations" -> {
                        // Shows the count, then the label translated through
                        // Utility.translateLabel.
                        binding.labelView6.text = "${widget.value} ${Utility.translateLabel("2032", widget.label)}"
                    }
                    "is_default_elock_authentication" -> {
                        isDefaultElockAuthentication = widget.value
                    }
                }
            }
            binding.icon4.visibility = if (eLockIsBluetoothAvailable.equals("true", ignoreCase = true)) View.VISIBLE else View.GONE
            // Runs after the loop, so it overrides the icon7 visibility set in the lock-state
            // branches.
            binding.icon7.visibility = if (eLockKeyPadShow.equals("true", ignoreCase = true)) View.VISIBLE else View.GONE

            // The lambdas capture the flag values read in this bind; the next bind replaces them
            // with new listeners and fresh values.
            binding.labelView5.setOnClickListener {
                onElockUnlockClick(
                    this@CustomizeTooltip,
                    otpVerify,
                    eLockIsBluetoothAvailable,
                    isDefaultElockAuthentication
                )
            }
            binding.icon7.setOnClickListener {
                onElockKeypadClick(
                    this@CustomizeTooltip,
                    otpVerify,
                    eLockKeyPadShow,
                    isDefaultElockAuthentication
                )
            }
            binding.icon6.setOnClickListener {
                onVehicleInfoClick(this@CustomizeTooltip)
            }
            binding.cardView.setOnClickListener {
                // Passes the full child list, so the violations subset is rebuilt from it on every
                // tap.
                onElockViolationsClick(this@CustomizeTooltip, widgets, widgetBean, isLockTrue)
            }
            binding.panelLayout1.setOnClickListener {
                // The sub-lock screen is titled with the last sub_elock label seen, or an empty
                // string when there was none.
                openSubLockDetail(widgetBean, subLockLabelTxt, it)
            }
        }
    }

    /**
     * Temperature card. A non-empty list hides the fallback group and gives the whole list to the
     * adapter. An empty list shows the group and leaves the adapter's previous rows. A null list
     * changes nothing.
     */
    private fun bindTemperatureWidgets(
        widgetBean: WidgetTooltipData,
        binding: LayTooltipTemperatureInfoBinding
    ) {
        widgetBean.widgets?.let { widgets ->
            val size = widgets.size
            if (size > 0) {
                binding.group.visibility = View.GONE
                binding.recycler.adapter = temperatureAdapter
                temperatureAdapter.setTemperatureList(widgets)
            } else {
                binding.group.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Fills the boot slot, the fourth card, in the same pattern as the door slot: icon, label, raw
     * status text, text visibility under the navigation check, then the checkbox.
     */
    private fun bindPortInfo(
        portImageId: Int,
        portName: String,
        portStatus: String,
        binding: LayTooltipImmobilizeInfoBinding
    ) {
        binding.imageView4.setImageDrawable(ContextCompat.getDrawable(context, portImageId))
        binding.labelTextView4.text = portName
        binding.textView4.text = portStatus
        if ("afaqyoman".isNavigationEnabled()) {
            binding.textView4.visibility = if (portStatus.equals("na", ignoreCase = true)) View.VISIBLE else View.GONE
        }
        val checkBox = binding.checkBox4
        bindPortStatus(checkBox, portStatus)
    }

    /**
     * The boot card's callback is whatever changeListener held when bindImmobilize ran.
     */
    private fun bindBootPortClick(
        widgetData: Widgets,
        widgetClick: ((Widgets) -> Unit)?,
        binding: LayTooltipImmobilizeInfoBinding
    ) {
        binding.cardView4.setOnClickListener { onBootValueClick(widgetData, widgetClick, this@CustomizeTooltip) }
    }

    // Invoked when the vehicle trips widget is tapped and has trip data
    private var tripWidgetClick: ((WidgetTooltipData) -> Unit)? = null

    /**
     * Fills the immobilize slot, the first card, in the same pattern using imageView1, textView1
     * and checkBox1.
     */
    private fun bindFirstPortStatus(
        portImageId: Int,
        portName: String,
        portStatus: String,
        binding: LayTooltipImmobilizeInfoBinding
    ) {
        binding.imageView1.setImageDrawable(
            ContextCompat.getDrawable(context, portImageId)
        )
        binding.labelTextView1.text = portName
        binding.textView1.text = portStatus
        if ("afaqyoman".isNavigationEnabled()) {
            binding.textView1.visibility = if (portStatus.equals("na", true)) View.VISIBLE else View.GONE
        }
        bindPortStatus(binding.checkBox1, portStatus)
    }

    /**
     * Fills the buzzer slot, the second card, using imageView2, textView2 and checkBox2.
     */
    private fun bindFourthPortStatus(
        portImageId: Int,
        portName: String,
        portStatus: String,
        binding: LayTooltipImmobilizeInfoBinding
    ) {
        binding.imageView2.setImageDrawable(
            ContextCompat.getDrawable(context, portImageId)
        )
        binding.labelTextView2.text = portName
        binding.textView2.text = portStatus
        if ("afaqyoman".isNavigationEnabled()) {
            binding.textView2.visibility = if (portStatus.equals("na", true)) View.VISIBLE else View.GONE
        }
        bindPortStatus(binding.checkBox2, portStatus)
    }

    /**
     * Immobilize card tap through onImmobilizeValueClick, whose "na" message differs from the
     * door, boot and buzzer ones.
     */
    private fun setupFirstPortClick(
        widgetData: Widgets,
        widgetClick: ((Widgets) -> Unit)?,
        binding: LayTooltipImmobilizeInfoBinding
    ) {
        binding.cardView1.setOnClickListener {
            onImmobilizeValueClick(widgetData, widgetClick, it)
        }
    }

    /**
     * Buzzer card tap through the companion's onWidgetClicked, passing the callback captured at
     * bind time.
     */
    private fun setupFourthPortClick(
        widgetData: Widgets,
        widgetClick: ((Widgets) -> Unit)?,
        binding: LayTooltipImmobilizeInfoBinding
    ) {
        binding.cardView2.setOnClickListener {
            onWidgetClicked(widgetData, widgetClick, this@CustomizeTooltip, it)
        }
    }

    /**
     * Today's activity card. All optional sections start hidden, each key reveals and fills its
     * section, and the running, stop, idle and inactive entries are collected for the chart. The
     * chart and its timeline link are set up only when at least one of those entries arrived.
     * today_workhour and total_workhour share one card, which shows when either is present.
     */
    @SuppressLint("SetTextI18n")
    private fun bindTodayActivityWidget(
        widgetBean: WidgetTooltipData,
        binding: LayTooltipTodayActivityBinding
    ) {
        widgetBean.widgets?.let { widgetList ->
            binding.apply {
                groupOne.visibility = View.GONE
                layoutOne.visibility = View.GONE
                layoutTwo.visibility = View.GONE
                cardThree.visibility = View.GONE
                barChart.visibility = View.GONE

                val misbehaviorList = arrayListOf<Widgets>()

                for (widgetData in widgetList) {
                    when (widgetData.keyItem) {
                        "odometer" -> {
                            groupOne.visibility = View.VISIBLE
                            // A value that is not a whole number, such as "1234.5", makes toLong
                            // throw. The error is printed, and the digits keep their old text
                            // while the group stays visible.
                            try {
                                showOdometer(widgetData.value.toLong(), binding)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }

                        "first_ign" -> {
                            layoutOne.visibility = View.VISIBLE
                            tooltipLabelOne.text = widgetData.label
                            textOne.text = widgetData.value
                            textTwo.text = widgetData.description
                        }

                        "last_ign_off" -> {
                            layoutTwo.visibility = View.VISIBLE
                            tooltipLabelTwo.text = widgetData.label
                            textThree.text = widgetData.value
                            textFour.text = widgetData.description
                        }

                        "distance" -> {
                            textFourteen.text = widgetData.value
                            textFifteen.text = widgetData.unit
                        }

                        "today_workhour" -> {
                            cardThree.visibility = View.VISIBLE
                            tooltipLabelThree.text = widgetData.label
                            tooltipLabelFive.text = widgetData.value
                            tooltipLabelFour.text = widgetData.unit
                        }

                        "total_workhour" -> {
                            cardThree.visibility = View.VISIBLE
                            tooltipLabelSix.text = widgetData.label
                            tooltipLabelEight.text = widgetData.value
                            tooltipLabelSeven.text = widgetData.unit
                        }

                        "workhour_label" -> {
                            tooltipLabelNine.text = widgetData.label
                        }

                        "running", "stop", "idle", "inactive" -> {
                            misbehaviorList.add(widgetData)
                        }
                    }
                }

                if (misbehaviorList.isNotEmpty()) {
                    barChart.visibility = View.VISIBLE
                    // A new chart helper is created on each bind and given the collected entries
                    // in the order they arrived.
                    val chartWidget = TooltipTodayActivityChartWidget(context, barChart)
                    chartWidget.setData(misbehaviorList)
                    // The timeline link gets a listener only when there is chart data.
                    textTwelve.setOnClickListener {
                        openTimeLine(it)
                    }
                }
            }
        }
    }

    /**
     * Opens the timeline for the shared currentVehicleId, passed as a string; this is the vehicle
     * of the last setData call on any instance.
     */
    private fun openTimeLine(v: View) {
        context.startActivity(Intent(mContext, TimeLineWidgetActivity::class.java).putExtra("vehicleId",currentVehicleId.toString()))
    }

    /**
     * Expense card. expense_info shows the unit's currency symbol from getCurrencySymbol directly
     * followed by the value, with no space. Any tap on the card opens expense detail.
     */
    private fun bindExpenseInfo(
        widgetBean: WidgetTooltipData,
        binding: LayTooltipExpenseInfoBinding
    ) {
        widgetBean.widgets?.let { widgetList ->
            binding.valueLabel.text = widgetBean.label

            widgetList.forEach { widgetData ->
                if (widgetData.keyItem == "expense_info") {
                    binding.titleText.text =
                        widgetData.unit.getCurrencySymbol() + widgetData.value
                    binding.amountLabel.text = widgetData.label
                }
            }

            binding.cardView.setOnClickListener {
                openExpenseDetail(it)
            }
        }
    }

    /**
     * Logs the add-expense event and opens expense detail with the shared currentVehicleId as an
     * Int extra, whereas the timeline receives it as a string.
     */
    private fun openExpenseDetail(v: View) {
        mContext.logFirebaseAppFeaturesEvent("tooltip", "tooltip_add_expense", "2032")
        val intent = Intent(context, ExpenseDetailActivity::class.java)
        intent.putExtra("isFromSingleVehicle", true)
        intent.putExtra("vehicleId", currentVehicleId)
        context.startActivity(intent)
    }

    /**
     * Trailer card. trailer_name fills the name. trailer_image_full_path is loaded by Glide from
     * the value as given, with a placeholder, and skipped when the context is destroyed. The tap
     * is set even when the list is null, and in that case it shows the no-record toast.
     */
    private fun bindTrailerItem(
        widgetBean: WidgetTooltipData,
        binding: LayTooltipTrailerItemBinding
    ) {
        widgetBean.widgets?.let { widgetList ->

            binding.firstLabel.text = widgetBean.label

            widgetList.forEach { widgetData ->
                when (widgetData.keyItem) {

                    "trailer_name" -> {
                        binding.secondLabel.text = widgetData.value
                    }

                    "trailer_image_full_path" -> {
                        if (!context.isContextDestroyed()) {
                            Glide.with(context)
                                .load(widgetData.value)
                                .placeholder(R.drawable.ic_trailer_placeholder)
                                .into(binding.secondIcon)
                        }
                    }
                }
            }
        }

        binding.root.setOnClickListener {
            openTrailerDetail(widgetBean, it)
        }
    }

    /**
     * Opens the sub-lock screen when the category has entries and the bean has vehicle info;
     * otherwise it does nothing. Inside run, vehicleId and imeiNo resolve to the vehicle info's
     * properties, because run's receiver is searched before the companion's vehicleId.
     */
    private fun openSubLockDetail(
        widgetBean: WidgetTooltipData,
        subLockLabel: String,
        view: View,
    ) {
        // Check if there is any widget data and navigate
        if ((widgetBean.widgets?.size ?: 0) > 0) {
            tooltipBean?.vehicleInfo?.run {
                val intent = Intent(context, TooltipWidgetSubLockDetailActivity::class.java).apply {
                    putExtra("tooltipWidgetData", widgetBean)
                    putExtra("vehicleId", vehicleId)
                    putExtra("imeiNo", imeiNo)
                    putExtra("toolbarTitle", subLockLabel) // Pass dynamic title
                }
                context.startActivity(intent)
            }
        }
    }

    /**
     * Opens trailer detail with the category data when it has entries; otherwise shows a no-record
     * toast.
     */
    private fun openTrailerDetail(widgetBean: WidgetTooltipData, view: View) {
        // Check if there is any widget data and navigate
        if ((widgetBean.widgets?.size ?: 0) > 0) {
            val intent = Intent(context, TooltipTrailerWidgetDetailActivity::class.java).apply {
                putExtra("tooltipWidgetData", widgetBean)
            }
            context.startActivity(intent)
        } else {
            Utility.showShortToast(mContext, mContext.getString(R.string.no_record_found))
        }
    }

    /**
     * Owner card. The name and mobile number each become visible when their key arrives, and no
     * later bind hides them again.
     */
    private fun bindVehicleOwnerWidget(
        widgetBean: WidgetTooltipData,
        binding: LayTooltipVehicleOwnerWidgetBinding
    ) {
        widgetBean.widgets?.let { widgetList ->
            binding.labelView.text = widgetBean.label

            widgetList.forEach { widgetData ->
                when (widgetData.keyItem) {

                    "owner_name" -> {
                        binding.nameView.text = widgetData.value
                        binding.nameView.visibility = View.VISIBLE
                    }

                    "mobile_number" -> {
                        binding.valueView.text = widgetData.value
                        binding.valueView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Trips card. The last-trip text comes from the entry with widgetId 275, and the trip list
     * from the JSON value of the trip_data entry. Both entries must be present, because first
     * throws when nothing matches, and trip_data must hold a JSON array. An empty array hides the
     * list area, and the card tap then shows a no-record toast instead of calling tripWidgetClick.
     */
    private fun setVehicleTripWidgetData(
        widgetBean: WidgetTooltipData,
        binding: LayTooltipVehicleTripsWidgetBinding
    ) {
        widgetBean.widgets?.let { widgets ->

            val lastTrip = widgets.first { it.widgetId == 275 }.value

            val tripArray = widgets.first { it.keyItem == "trip_data" }.value

            val json = tripArray

            val typeToken = object : TypeToken<ArrayList<TripInfoItem>>() {}.type
            // The trip_data value is parsed as a JSON array of trips, which the adapter shows.
            val alTripData: ArrayList<TripInfoItem> = Gson().fromJson(json, typeToken)

            binding.labelView.text = widgetBean.label
            binding.lastText.text = lastTrip
            binding.baseView.visibility = when (alTripData.size == 0) {
                true -> View.GONE
                else -> View.VISIBLE
            }
            // The adapter is re-attached and refilled on every bind.
            binding.recyclerView.adapter = tripAdapter
            tripAdapter.setItems(alTripData)

            binding.root.setOnClickListener {
                if (alTripData.size > 0) {
                    tripWidgetClick?.invoke(widgetBean)
                } else {
                    Utility.showShortToast(mContext, mContext.getString(R.string.no_record_found))
                }
            }
        }
    }

    /**
     * Work efficiency card. setData hides both groups before calling this, and each key shows its
     * own group. The progress comes from the unit field with "%" removed: a unit of "72%" sets 72.
     * The unit must be an integer once "%" is removed, or toInt throws.
     */
    private fun bindWorkEfficiencyWidget(
        widgetBean: WidgetTooltipData,
        binding: LayTooltipWorkEfficiencyBinding
    ) {
        widgetBean.widgets?.let { widgetList ->
            widgetList.forEach { widgetData ->
                when (widgetData.keyItem) {

                    "work_efficiency" -> {
                        binding.captionText.text = widgetData.value
                        binding.unitText.text = widgetData.unit

                        binding.firstProgressBar.progress =
                            widgetData.unit.replace("%", "").toInt()
                        binding.firstGroup.visibility = View.VISIBLE
                    }

                    "work_efficiency_distance" -> {
                        binding.secondGroup.visibility = View.VISIBLE
                        binding.titleText.text = widgetData.value
                        binding.valueText.text = widgetData.unit
                        binding.secondProgressBar.progress =
                            widgetData.unit.replace("%", "").toInt()
                    }
                }
            }
        }
    }

    /**
     * Styles the battery usage chart without setting data. The x axis sits at the bottom, with
     * centred labels, six forced labels and no grid. The left axis starts at 0, with grid lines,
     * two labels and English number formatting. Legend, description and right axis are off, and
     * horizontal zoom is capped at 10×.
     */
    private fun setupBatteryUsageChart(binding: LayTooltipBatteryUsageWidgetBinding) {

        val xAxis = binding.barChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setCenterAxisLabels(true)
        xAxis.setAvoidFirstLastClipping(false)
        xAxis.yOffset = 8f
        xAxis.granularity = 1f
        // With force set to true, exactly six evenly spaced labels are drawn, whatever the number
        // of entries.
        xAxis.setLabelCount(6, true)

        val yAxis = binding.barChart.axisLeft
        yAxis.setDrawGridLines(true)
        // The left axis line colour first comes from the report module's resources; the
        // chart_axis_line colour set further down then replaces it.
        yAxis.axisLineColor = ContextCompat.getColor(mContext, com.welratec.report.R.color.axis_line_color)
        yAxis.xOffset = 8f
        yAxis.granularity = 1f
        yAxis.valueFormatter = YAxisValueFormatterInEnglish()
        yAxis.setLabelCount(2)

        binding.barChart.legend.isWordWrapEnabled = true
        binding.barChart.description.isEnabled = false
        binding.barChart.axisRight.isEnabled = false
        binding.barChart.axisLeft.axisMinimum = 0f
        binding.barChart.axisRight.axisMinimum = 0f
        binding.barChart.legend.isEnabled = false
        binding.barChart.viewPortHandler.setMaximumScaleX(10f)
        binding.barChart.xAxis.axisLineColor = ResourcesCompat.getColor(mContext.resources, R.color.chart_axis_line, null)
        binding.barChart.xAxis.textColor = ResourcesCompat.getColor(mContext.resources, R.color.chart_axis_text, null)
        binding.barChart.axisLeft.axisLineColor = ResourcesCompat.getColor(mContext.resources, R.color.chart_axis_line, null)
        binding.barChart.axisLeft.textColor = ResourcesCompat.getColor(mContext.resources, R.color.chart_axis_text, null)
        binding.barChart.axisLeft.minWidth = 40f
        binding.barChart.invalidate()
    }

    // Passes the widget on unless its value is "na", in which case a message is shown
    private fun onImmobilizeValueClick(
        widgetData: Widgets,
        widgetClick: ((Widgets) -> Unit)?,
        v: View
    ) {
        // The value is lower-cased with Locale.ENGLISH, so "NA" and "Na" also count as missing.
        if (widgetData.value.lowercase(Locale.ENGLISH) != "na") {
            widgetClick?.invoke(widgetData)
        } else {
            Toast.makeText(
                context, context.getString(R.string.data_not_available),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private var detailClick: ((widget: Widgets) -> Unit)? = null

    private lateinit var items: ArrayList<TooltipWidgetArrangementItem>
    private var onRemainingClick: ((Widgets) -> Unit)? = null
    private var onSensorClick: ((Widgets) -> Unit)? = null
    private var onRefillClick: ((Widgets) -> Unit)? = null
    private var onDoorClick: ((Widgets) -> Unit)? = null
    // Widgets shown as rows of the shared multiple-info list, keyed by category
    private var cacheMap = LinkedHashMap<Int, WidgetTooltipData>()
    /**
     * Fuel consumption card. duration_based_consumption, distance_based_consumption and waste each
     * show a group with label, value and unit, and fuel_type shows its label. note fills
     * sixthLabel as " (value)". Groups are only turned on here, never off.
     */
    @SuppressLint("SetTextI18n")
    private fun bindFuelConsumption(widget: WidgetTooltipData, itemBinding: LayTooltipFuelConsumptionItemBinding) {
        widget.widgets?.let { innerItems ->
            itemBinding.ninthLabel.text = widget.label
            innerItems.forEach { childItem ->
                when (childItem.keyItem) {
                    "duration_based_consumption" -> {
                        itemBinding.groupPrimary.isVisible = true
                        itemBinding.fourthLabel.text = childItem.label
                        itemBinding.thirdLabel.text = childItem.value
                        itemBinding.eleventhLabel.text = childItem.unit
                    }
                    "distance_based_consumption" -> {
                        itemBinding.groupSecondary.isVisible = true
                        itemBinding.secondLabel.text = childItem.label
                        itemBinding.firstLabel.text = childItem.value
                        itemBinding.tenthLabel.text = childItem.unit
                    }
                    "fuel_type" -> {
                        itemBinding.eighthLabel.isVisible = true
                        itemBinding.eighthLabel.text = childItem.value
                    }
                    "waste" -> {
                        itemBinding.groupTertiary.isVisible = true
                        itemBinding.seventhLabel.text = childItem.label
                        itemBinding.fifthLabel.text = childItem.value
                        itemBinding.twelfthLabel.text = childItem.unit
                    }
                    "note" -> {
                        itemBinding.sixthLabel.text = " (${childItem.value})"
                    }
                }
            }
        }
    }

    /**
     * Fuel info card. Every group starts hidden and each key fills its section. The note, refill
     * and drain texts are collected for the adapter, and the refill, drain and waste entries go
     * into its list. The two header labels show when either of their groups is visible. The card
     * tap opens fuel sensor detail.
     */
    @SuppressLint("SetTextI18n")
    private fun bindFuelInfo(widget: WidgetTooltipData, itemBinding: LayTooltipFuelInfoBinding) {
        widget.widgets?.let { innerItems ->
            itemBinding.group1.visibility = View.GONE
            itemBinding.group2.isVisible = false
            itemBinding.group3.isVisible = false
            itemBinding.group4.isVisible = false
            itemBinding.group5.isVisible = false
            itemBinding.tooltipLabel33.isVisible = false
            itemBinding.group6.isVisible = false
            itemBinding.group7.isVisible = false
            itemBinding.group8.isVisible = false
            var note = ""
            var refill = ""
            var drain = ""
            val adapterList = arrayListOf<Widgets>()
            innerItems.forEach { childItem ->
                when (childItem.keyItem) {
                    "fuel_available" -> {
                        // The coarse three-step icon is used when the navigation check passes and
                        // the nine-step one otherwise; both read the entry's percentage, not its
                        // value.
                        val drawableRes = if ("afaqyoman".isNavigationEnabled()) {
                            getCoarseDrawable(childItem.percentage)
                        } else {
                            getPercentageDrawable(childItem.percentage)
                        }
                        itemBinding.imageView3.setImageResource(drawableRes)
                        itemBinding.tooltipLabel33.text = childItem.value
                        itemBinding.tooltipLabel32.text = childItem.unit
                        itemBinding.tooltipLabel33.isVisible = true
                    }
                    "no_of_tanks" -> {
                        itemBinding.group6.isVisible = true
                        itemBinding.tooltipLabel20.text = childItem.value + " " + activity.getString(R.string.SL)
                    }
                    "fuel_consumption" -> {
                        itemBinding.group2.isVisible = true
                        itemBinding.tooltipLabel25.text = "${childItem.value} ${childItem.unit}"
                        itemBinding.tooltipLabel19.text = childItem.label
                    }
                    "note" -> {
                        // The note, refill and drain counts are wrapped as " (value)" and reach
                        // the screen only through the adapter. A later entry with the same key
                        // replaces an earlier one.
                        note = " (${childItem.value})"
                    }
                    "blind_area" -> {}
                    "fuel_consumption_can" -> {
                        itemBinding.group3.isVisible = true
                        itemBinding.tooltipLabel14.text = "${childItem.value} ${childItem.unit}"
                        itemBinding.tooltipLabel16.text = childItem.label
                    }
                    "no_of_refill" -> {
                        refill = " (${childItem.value})"
                    }
                    "no_of_drain" -> {
                        drain = " (${childItem.value})"
                    }
                    "last_updated" -> {
                        itemBinding.group8.isVisible = true
                        itemBinding.tooltipLabel22.text = childItem.label
                        itemBinding.tooltipLabel18.text = childItem.value
                    }
                    "remaining" -> {
                        itemBinding.group7.isVisible = true
                        itemBinding.tooltipLabel24.text = childItem.label
                        itemBinding.tooltipLabel23.text = childItem.value
                        itemBinding.tooltipLabel10.text = childItem.unit
                        itemBinding.tooltipLabel26.text = childItem.description
                    }
                    "carbon_emission" -> {
                        itemBinding.group4.isVisible = true
                        itemBinding.tooltipLabel17.text = "${childItem.value} ${childItem.unit}"
                        itemBinding.tooltipLabel3.text = childItem.label
                    }
                    "carbon_emission_can" -> {
                        itemBinding.group5.isVisible = true
                        itemBinding.tooltipLabel15.text = "${childItem.value} ${childItem.unit}"
                        itemBinding.tooltipLabel1.text = childItem.label
                    }
                    "top" -> {
                        itemBinding.group1.visibility = View.VISIBLE
                        itemBinding.tooltipLabel11.text = childItem.label
                        itemBinding.tooltipLabel31.text = childItem.value
                        itemBinding.tooltipLabel30.text = childItem.unit
                    }
                    "bottom" -> {
                        itemBinding.tooltipLabel2.text = childItem.label
                        itemBinding.tooltipLabel13.text = childItem.value
                        itemBinding.tooltipLabel12.text = childItem.unit
                    }
                    "refill", "drain", "waste" -> {
                        // Each refill, drain or waste entry is kept as a row for the adapter's
                        // list.
                        adapterList.add(childItem)
                    }
                }
                // Widget 111 shows its value rounded to a whole number
                if (childItem.widgetId == 111) {
                    // Runs for every entry whatever its key. A non-numeric value shows "0", and
                    // 2.5 rounds half up to "3".
                    itemBinding.tooltipLabel28.text = (childItem.value.toDoubleOrNull() ?: 0.0).roundToInt().toString()
                }
            }
            // The adapter gets its texts before its items, and both are replaced on every bind.
            fuelInfoAdapter.setFuelTexts(note, refill, drain)
            fuelInfoAdapter.setItems(adapterList)
            // The list section shows only when at least one refill, drain or waste entry arrived.
            itemBinding.group9.isVisible = adapterList.size > 0
            itemBinding.tooltipLabel21.isVisible =
                itemBinding.group2.isVisible || itemBinding.group3.isVisible
            itemBinding.tooltipLabel29.isVisible =
                itemBinding.group4.isVisible || itemBinding.group5.isVisible
            itemBinding.cardView.setOnClickListener {
                openFuelSensorDetail(widget, this, it)
            }
        }
    }

    /**
     * Immobilize card. It first sorts the entries into four slots by key, keeping the last entry
     * of each key, then hides all four cards and shows and fills one card per slot found. The
     * mapping is immobilize to card 1, buzzer to card 2, door to card 3 and boot to card 4.
     * onImmobilize fires for every immobilize entry during the scan.
     */
    @SuppressLint("SetTextI18n")
    private fun bindImmobilize(widget: WidgetTooltipData, itemBinding: LayTooltipImmobilizeInfoBinding) {
        widget.widgets?.let { innerItems ->
            var immobilizeWidget: Widgets? = null
            var firstPort: Widgets? = null
            var secondPort: Widgets? = null
            var thirdPort: Widgets? = null
            innerItems.forEach { child ->
                when (child.keyItem) {
                    "boot" -> secondPort = child
                    "buzzer" -> thirdPort = child
                    "door" -> firstPort = child
                    "immobilize" -> {
                        onImmobilize?.invoke(child)
                        immobilizeWidget = child
                    }
                }
            }
            itemBinding.cardView1.visibility = View.GONE
            itemBinding.cardView3.visibility = View.GONE
            itemBinding.cardView4.visibility = View.GONE
            itemBinding.cardView2.visibility = View.GONE
            immobilizeWidget?.let {
                bindFirstPortStatus(R.drawable.g8, it.label, it.value, itemBinding)
                setupFirstPortClick(it, onImmobilizeClick, itemBinding)
                itemBinding.cardView1.visibility = View.VISIBLE
            }
            firstPort?.let {
                itemBinding.cardView3.visibility = View.VISIBLE
                bindImmobilizePort(R.drawable.F7, it.label, it.value, itemBinding)
                bindDoorPortClick(it, onDoorClick, itemBinding)
            }
            secondPort?.let {
                itemBinding.cardView4.visibility = View.VISIBLE
                bindPortInfo(R.drawable.P6, it.label, it.value, itemBinding)
                // The callbacks are passed by value, so setters called after this bind do not
                // reach these cards until the next bind.
                bindBootPortClick(it, changeListener, itemBinding)
            }
            thirdPort?.let {
                itemBinding.cardView2.visibility = View.VISIBLE
                bindFourthPortStatus(R.drawable.k1, it.label, it.value, itemBinding)
                setupFourthPortClick(it, onBuzzerClick, itemBinding)
            }
        }
    }

    /**
     * Load card. widgetTypeId -1 hides the detail group and shows the fallback label. Ids 0, 1 and
     * 2 each pick an icon, text colour and tag background, and any other id uses type 2's colours
     * with type 0's icon. Capacity, current load and difference each fill a label, value and unit.
     */
    @SuppressLint("SetTextI18n")
    private fun bindLoadWidget(widget: WidgetTooltipData, itemBinding: LayTooltipLoadWidgetBinding) {
        itemBinding.group.setVisibility(if (widget.widgetTypeId != -1) View.VISIBLE else View.GONE)
        itemBinding.labelTextView11.setVisibility(if (widget.widgetTypeId == -1) View.VISIBLE else View.GONE)
        val (iconRes, textColor, backgroundColor) = when (widget.widgetTypeId) {
            0 -> Triple(R.drawable.y8, R.color.O4, R.color.P4)
            1 -> Triple(R.drawable.t8, R.color.s2, R.color.t2)
            2 -> Triple(R.drawable.k8, R.color.T1, R.color.U1)
            else -> Triple(R.drawable.y8, R.color.T1, R.color.U1)
        }
        itemBinding.labelTextView12.text = widget.widgetType
        // setTint applies the chosen background colour to the tag's existing background drawable.
        itemBinding.labelTextView12.background.setTint(ContextCompat.getColor(activity, backgroundColor))
        itemBinding.labelTextView12.setTextColor(ContextCompat.getColor(activity, textColor))
        itemBinding.imageView.setImageResource(iconRes)
        widget.widgets?.apply {
            itemBinding.labelTextView10.text = widget.label
            // The lambda parameter shadows the outer widget, so inside the loop the keys and
            // fields come from each child entry.
            forEach { widget ->
                when (widget.keyItem) {
                    "load_capacity" -> {
                        itemBinding.labelTextView1.text = widget.label
                        itemBinding.labelTextView3.text = widget.value
                        itemBinding.labelTextView2.text = widget.unit
                    }
                    "current_load" -> {
                        itemBinding.labelTextView4.text = widget.label
                        itemBinding.labelTextView6.text = widget.value
                        itemBinding.labelTextView5.text = widget.unit
                    }
                    "difference" -> {
                        itemBinding.labelTextView7.text = widget.label
                        itemBinding.labelTextView9.text = widget.value
                        itemBinding.labelTextView8.text = widget.unit
                    }
                }
            }
        }
    }

    /**
     * Multi-line card: only the address entry is used, and it fills the value text.
     */
    @SuppressLint("SetTextI18n")
    private fun bindMultiLineInfo(widget: WidgetTooltipData, itemBinding: LayTooltipMultiLineInfoBinding) {
        widget.widgets?.let { innerItems ->
            itemBinding.labelView.text = widget.label
            innerItems.forEach { childItem ->
                when (childItem.keyItem) {
                    "address" -> { itemBinding.valueText.text = childItem.value }
                }
            }
        }
    }

    /**
     * Removes every container child except the first and empties both caches, so the next setData
     * inflates fresh bindings for the categories it meets. With an empty container nothing happens
     * and the caches are kept.
     */
    fun clearChildViews() {
        if (container.childCount > 0) {
            val existingView = container.getChildAt(0)
            // The replacement runs immediately, and the maps are cleared right after it. Only the
            // first child is passed.
            replaceContainerView(this, existingView)
            valueMap.clear()
            cacheMap.clear()
        }
    }

    fun setOnRemainingClick(listener: ((Widgets) -> Unit)?) {
        onRemainingClick = listener
    }

    fun setOnRefillClick(listener: ((Widgets) -> Unit)?) {
        onRefillClick = listener
    }

    fun setOnSensorClick(listener: ((Widgets) -> Unit)?) {
        onSensorClick = listener
    }

    /**
     * Stored in changeListener. bindImmobilize passes it to the boot card, so it takes effect at
     * the next bind.
     */
    fun setOnBootClick(listener: ((Widgets) -> Unit)?) {
        changeListener = listener
    }

    /**
     * The immobilize bind captures this for the buzzer card, so it applies from the next setData.
     */
    fun setOnBuzzerClick(listener: ((Widgets) -> Unit)?) {
        onBuzzerClick = listener
    }

    /**
     * Stored as cameraClickListener and read at tap time, so it also applies to camera cards
     * already bound.
     */
    fun setOnPanelClick(listener: ((Int) -> Unit)?) {
        cameraClickListener = listener
    }

    /**
     * The door card captures this when bound, so it applies from the next setData.
     */
    fun setOnDoorClick(listener: ((Widgets) -> Unit)?) {
        onDoorClick = listener
    }

    /**
     * Stored as featureCallback and read at tap time by the e-lock icon6 handler.
     */
    fun setOnLastUpdatedClick(callback: ((TooltipBean) -> Unit)?) {
        featureCallback = callback
    }

    /**
     * Read at tap time by the e-lock unlock and keypad handlers.
     */
    fun setOnConsumptionClick(callback: ((TooltipBean) -> Unit)?) {
        onConsumptionClick = callback
    }

    /**
     * Read at tap time by the battery-level card.
     */
    fun setOnCarbonClick(callback: ((WidgetTooltipData) -> Unit)?) {
        onCarbonClick = callback
    }

    /**
     * Called during bindImmobilize rather than on a tap, so it must be set before setData to
     * receive the immobilize entry.
     */
    fun setOnImmobilize(callback: ((Widgets) -> Unit)?) {
        onImmobilize = callback
    }

    /**
     * The immobilize card captures this when bound, so it must be set before setData.
     */
    fun setOnImmobilizeClick(callback: ((Widgets) -> Unit)?) {
        onImmobilizeClick = callback
    }

    // This excerpt of CustomizeTooltip covers setData, which fills the vehicle tooltip from a
    // TooltipBean: it sorts the sensor data, picks the options to show, orders the widget
    // categories and inflates or binds one view per category.
    // Members used here and declared elsewhere in the class:
    //   private fun showPassengerInfo(widgetBean: WidgetTooltipData, binding: LayTooltipPassengerInfoBinding)
    //   private fun showBatteryLevel(widgetBean: WidgetTooltipData, binding: LayTooltipBatteryLevelWidgetBinding)
    //   private fun bindPermissionInfo(widgetBean: WidgetTooltipData, binding: LayTooltipPermissionInfoBinding)
    //   private fun bindSpeedInfo(widgetBean: WidgetTooltipData, binding: LayTooltipSpeedInfoBinding)
    //   private fun bindVehicleOwnerWidget(widgetBean: WidgetTooltipData, binding: LayTooltipVehicleOwnerWidgetBinding)
    //   private fun bindBatteryUsage(widgetBean: WidgetTooltipData, binding: LayTooltipBatteryUsageWidgetBinding)
    //   private fun bindRecording(tooltipBean: TooltipBean, widgetBean: WidgetTooltipData, binding: LayTooltipRecordingWidgetBinding)
    //   private fun bindBreakPressure(widgetBean: WidgetTooltipData, binding: LayTooltipBreakPressureBinding)
    //   private fun bindReminder(widgetBean: WidgetTooltipData, binding: LayTooltipReminderWidgetBinding)
    //   private fun bindCameraWidget(tooltipBean: TooltipBean, binding: LayTooltipCameraInfoBinding)
    //   private fun bindRpmInfo(widgetBean: WidgetTooltipData, binding: LayTooltipRpmInfoBinding)
    //   private fun bindDvrWidget(widgetBean: WidgetTooltipData, binding: LayTooltipDvrBinding)
    //   private fun bindAttendanceWidget(widgetBean: WidgetTooltipData, binding: LayTooltipStudentAttendanceWidgetBinding)
    //   private fun onSmsClick(tooltip: CustomizeTooltip, view: View)
    //   private fun bindSweeperWidgets(widgetBean: WidgetTooltipData, binding: LayTooltipSweeperActivityBinding)
    //   private fun onResetWidgetClick(tooltip: CustomizeTooltip, view: View)
    //   private fun bindTankerDoorWidget(widgetBean: WidgetTooltipData, binding: LayTooltipTankerDoorWidgetBinding)
    //   private fun onDriverCallClick(tooltip: CustomizeTooltip, view: View)
    //   private fun bindElockDetail(widgetBean: WidgetTooltipData, binding: LayTooltipElockDetailBinding)
    //   private fun bindTemperatureWidgets(widgetBean: WidgetTooltipData, binding: LayTooltipTemperatureInfoBinding)
    //   private fun bindTodayActivityWidget(widgetBean: WidgetTooltipData, binding: LayTooltipTodayActivityBinding)
    //   private fun bindExpenseInfo(widgetBean: WidgetTooltipData, binding: LayTooltipExpenseInfoBinding)
    //   private fun bindTrailerItem(widgetBean: WidgetTooltipData, binding: LayTooltipTrailerItemBinding)
    //   private fun bindVehicleTripsWidget(widgetBean: WidgetTooltipData, binding: LayTooltipVehicleTripsWidgetBinding)
    //   private fun bindWorkEfficiencyWidget(widgetBean: WidgetTooltipData, binding: LayTooltipWorkEfficiencyBinding)
    //   private fun bindFuelConsumption(widgetBean: WidgetTooltipData, binding: LayTooltipFuelConsumptionItemBinding)
    //   private fun bindFuelInfo(widgetBean: WidgetTooltipData, binding: LayTooltipFuelInfoBinding)
    //   private fun bindImmobilize(widgetBean: WidgetTooltipData, binding: LayTooltipImmobilizeInfoBinding)
    //   private fun bindLoadWidget(widgetBean: WidgetTooltipData, binding: LayTooltipLoadWidgetBinding)
    //   private fun bindMultiLineInfo(widgetBean: WidgetTooltipData, binding: LayTooltipMultiLineInfoBinding)
    private val vehicleInfoViewBinding: LayTooltipVehicleInfoBinding = binding.vehicleInfo
    private val lazyValue: Lazy<Unit> = lazy { }
    /**
     * Fills the whole tooltip from one bean. Categories follow the stored arrangement, and
     * categories the arrangement does not list are dropped. A category that already has a binding
     * in valueMap is rebound in place; a new one is inflated and appended to the container in
     * arrangement order. The multiple-info categories, plus the OBD and TPMS rows, are collected
     * in cacheMap and handed to the shared adapter at the end.
     */
    fun setData(tooltipBean: TooltipBean) {
        this.tooltipBean = tooltipBean
        // The shared id changes only when the bean carries one; otherwise the previous vehicle's
        // id stays.
        tooltipBean.vehicleInfo?.vehicleId?.let {
            currentVehicleId = it
        }
        with(tooltipBean) {
            sensorData?.let {
                // Sorts the bean's own list in place by id, descending, so the bean itself is
                // changed too.
                it.sortByDescending { sensor -> sensor.id }
                // The adapter receives a copy of the list, typed as Any.
                digitalPortAdapter.setItems(ArrayList<Any>(it))
            }
            // Option 3 shows only in compact mode, option 4 only when addPoi is set, and every
            // other option needs just isShowable, compared to the exact string "true". Example:
            // options 3, 4 and 7, all showable, with isCompact false and addPoi true, give [4, 7].
            val array = arrayListOf<Options>()
            options.forEach {
                val visibility = when (it.id) {
                    3 -> isCompact && it.isShowable == "true"
                    4 -> addPoi && it.isShowable == "true"
                    else -> it.isShowable == "true"
                }
                if (visibility) {
                    array.add(it)
                }
            }
            locationOptionAdapter.setOptionData(array)

            // Keyed by category, so when two entries share a category the later one wins.
            val widgetMap = Hashtable<Int, WidgetTooltipData>()
            // With no widget data nothing below runs, the OBD and TPMS rows included.
            widgetTooltipData?.let {
                val alTooltipWidgetData = arrayListOf<WidgetTooltipData>()
                it.forEach { widget ->
                    widgetMap[widget.categoryId] = widget
                }
                // The stored arrangement JSON from the session is parsed again on every call.
                items = Gson().fromJson(
                    activity.sessionHelper.getTooltipConfigJson(),
                    object : TypeToken<ArrayList<TooltipWidgetArrangementItem>>() {}.type
                )
                // An empty stored arrangement falls back to the view model's default sequence, the
                // first element of the pair it returns.
                if (items.size == 0) {
                    items = Gson().fromJson(
                        mTooltipViewModel.getConfigJsonAndWidgetSequence().first,
                        object : TypeToken<ArrayList<TooltipWidgetArrangementItem>>() {}.type
                    )
                }
                // The loop walks the arrangement, not the bean, so the arrangement fixes the
                // order. Example: arrangement [63, 62] with data for 62, 63 and 99 yields 63 then
                // 62, and 99 is dropped.
                items.forEach { item ->
                    if (widgetMap.containsKey(item.categoryId)) {
                        widgetMap[item.categoryId]?.let {
                            alTooltipWidgetData.add(it)
                        }
                    }
                }
                // Reset so the previous-driver line shows only when this bean includes one.
                vehicleInfoViewBinding.valueView.visibility = View.GONE
                alTooltipWidgetData.forEach { widgetBean ->
                    when (widgetBean.categoryId) {

                        // Both categories fill the header instead of adding a view. Category 60
                        // hides the driver group first, so it shows only when driver_name arrives;
                        // 61 leaves that group as it was. Both hide the geofence group until
                        // geofence_name arrives.
                        60, 61 -> {
                            vehicleInfoViewBinding.let { info ->
                                widgetBean.widgets?.let { widgets ->
                                    if (widgetBean.categoryId == 60) {
                                        info.firstGroup.visibility = View.GONE
                                    }
                                    info.secondGroup.visibility = View.GONE
                                    widgets.forEach { widget ->
                                        when (widget.keyItem) {
                                            "driver_name" -> {
                                                info.firstGroup.visibility = View.VISIBLE
                                                info.titleView.text = widget.value
                                                // Example: "Ab Cd Ef" splits into at most two parts,
                                                // "Ab" and "Cd Ef", giving "AC". An empty part, as
                                                // with a leading space, makes part[0] throw; the
                                                // error is caught and the subtitle keeps its old
                                                // text.
                                                if (widget.value != "--") {
                                                    try {
                                                        // Initials of the first two words of the name
                                                        var initials = ""
                                                        widget.value.split(" ", limit = 2)
                                                            .forEach { part ->
                                                                initials = "$initials${part[0]}"
                                                            }
                                                        info.subtitleView.text = initials
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                } else {
                                                    // The "--" placeholder is shown as it is.
                                                    info.subtitleView.text = widget.value
                                                }
                                            }

                                            "status" -> {
                                            }

                                            "Swiped at" -> {
                                                // Hidden when the value is "--", ignoring case. The
                                                // label is localised through
                                                // Utility.getLocalizedText before the value is
                                                // appended after a space.
                                                info.detailView.visibility =
                                                    if (widget.value.equals("--", true))
                                                        View.GONE
                                                    else View.VISIBLE
                                                info.detailView.text =
                                                    Utility.getLocalizedText(
                                                        "2032",
                                                        widget.label
                                                    ) + " " + widget.value
                                            }

                                            "driver_mobile_number_1" -> {
                                                // Only stored here; the call button reads it later.
                                                cachedSubtitle = widget.value
                                            }

                                            "driver_mobile_number" -> {
                                                cachedLabel = widget.value
                                            }

                                            "previous_driver" -> {
                                                info.valueView.visibility = View.VISIBLE
                                                // Shows the entry's label, not its value.
                                                info.valueView.text = widget.label
                                            }

                                            "geofence_name" -> {
                                                info.secondGroup.visibility = View.VISIBLE
                                                info.labelView.text = widget.label
                                                info.statusView.text = " - " + widget.value
                                            }

                                            "location" -> {
                                                info.extraView.text = widget.value
                                            }
                                        }
                                    }

                                    // These three listeners are set again on each bind of category
                                    // 60 or 61. They read the cached numbers at tap time, so they
                                    // use what the latest bind stored.
                                    info.rightButton.setOnClickListener { view ->
                                        onSmsClick(this@CustomizeTooltip)
                                    }

                                    info.firstImage.setOnClickListener { view ->
                                        onResetWidgetClick(this@CustomizeTooltip)
                                    }

                                    info.leftButton.setOnClickListener { view ->
                                        onDriverCallClick(this@CustomizeTooltip)
                                    }
                                }
                            }
                        }

                        // Every numbered case follows the same pattern. The first time a category
                        // appears, its layout is inflated, appended and stored in valueMap under
                        // the category id; later calls cast the stored binding back and rebind it.
                        // The cast relies on each id only ever storing its own binding type.
                        62 -> {
                            val itemBinding: LayTooltipTodayActivityBinding
                            if (!valueMap.containsKey(62)) {
                                itemBinding = LayTooltipTodayActivityBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[62] = itemBinding
                            } else {
                                itemBinding = valueMap[62] as LayTooltipTodayActivityBinding
                            }
                            bindTodayActivityWidget(widgetBean, itemBinding)
                        }

                        63 -> {
                            val itemBinding: LayTooltipFuelInfoBinding
                            if (!valueMap.containsKey(63)) {
                                itemBinding = LayTooltipFuelInfoBinding.inflate(LayoutInflater.from(context))
                                // The adapter is attached once, at inflation; later binds only
                                // change its data.
                                itemBinding.recyclerView.adapter = fuelInfoAdapter
                                container.addView(itemBinding.root)
                                valueMap[63] = itemBinding
                            } else {
                                itemBinding = valueMap[63] as LayTooltipFuelInfoBinding
                            }
                            bindFuelInfo(widgetBean, itemBinding)
                        }

                        64 -> {
                            val itemBinding: LayTooltipSpeedInfoBinding
                            if (!valueMap.containsKey(64)) {
                                itemBinding = LayTooltipSpeedInfoBinding.inflate(LayoutInflater.from(context))
                                container.addView(itemBinding.root)
                                valueMap[64] = itemBinding
                            } else {
                                itemBinding = valueMap[64] as LayTooltipSpeedInfoBinding
                            }
                            bindSpeedInfo(widgetBean, itemBinding)
                        }

                        68 -> {
                            val itemBinding: LayTooltipTemperatureInfoBinding
                            if (!valueMap.containsKey(68)) {
                                itemBinding = LayTooltipTemperatureInfoBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[68] = itemBinding
                            } else {
                                itemBinding = valueMap[68] as LayTooltipTemperatureInfoBinding
                            }
                            bindTemperatureWidgets(widgetBean, itemBinding)
                        }

                        70 -> {
                            val itemBinding: LayTooltipMultiLineInfoBinding
                            if (!valueMap.containsKey(70)) {
                                itemBinding = LayTooltipMultiLineInfoBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[70] = itemBinding
                            } else {
                                itemBinding = valueMap[70] as LayTooltipMultiLineInfoBinding
                            }
                            bindMultiLineInfo(widgetBean, itemBinding)
                        }

                        75 -> {
                            val itemBinding: LayTooltipExpenseInfoBinding
                            if (!valueMap.containsKey(75)) {
                                itemBinding = LayTooltipExpenseInfoBinding.inflate(LayoutInflater.from(context))
                                container.addView(itemBinding.root)
                                valueMap[75] = itemBinding
                            } else {
                                itemBinding = valueMap[75] as LayTooltipExpenseInfoBinding
                            }
                            bindExpenseInfo(widgetBean, itemBinding)
                        }

                        76 -> {
                            val itemBinding: LayTooltipImmobilizeInfoBinding
                            if (!valueMap.containsKey(76)) {
                                itemBinding = LayTooltipImmobilizeInfoBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[76] = itemBinding
                            } else {
                                itemBinding = valueMap[76] as LayTooltipImmobilizeInfoBinding
                            }
                            bindImmobilize(widgetBean, itemBinding)
                        }

                        78 -> {
                            val itemBinding: LayTooltipCameraInfoBinding
                            if (!valueMap.containsKey(78)) {
                                itemBinding = LayTooltipCameraInfoBinding.inflate(LayoutInflater.from(context))
                                container.addView(itemBinding.root)
                                valueMap[78] = itemBinding
                            } else {
                                itemBinding = valueMap[78] as LayTooltipCameraInfoBinding
                            }
                            bindCameraWidget(tooltipBean, itemBinding)
                        }

                        80 -> {
                            val itemBinding: LayTooltipElockDetailBinding
                            if (!valueMap.containsKey(80)) {
                                itemBinding = LayTooltipElockDetailBinding.inflate(LayoutInflater.from(context))
                                container.addView(itemBinding.root)
                                valueMap[80] = itemBinding
                            } else {
                                itemBinding = valueMap[80] as LayTooltipElockDetailBinding
                            }
                            bindElockDetail(widgetBean, itemBinding)
                        }

                        83 -> {
                            val itemBinding: LayTooltipHumidityLevelBinding
                            if (!valueMap.containsKey(83)) {
                                itemBinding = LayTooltipHumidityLevelBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                // Attached once, at inflation, like the fuel-info adapter.
                                itemBinding.recyclerView.adapter = humidityAdapter
                                container.addView(itemBinding.root)
                                valueMap[83] = itemBinding
                            } else {
                                itemBinding = valueMap[83] as LayTooltipHumidityLevelBinding
                            }
                            // A non-empty list shows the rows and an empty one the placeholder.
                            // Either way the adapter gets the list, so an empty list also clears
                            // earlier rows. A null list changes nothing.
                            widgetBean.widgets?.let { widgets ->
                                if (widgets.size > 0) {
                                    itemBinding.recyclerView.visibility = View.VISIBLE
                                    itemBinding.relativeLayout.visibility = View.GONE
                                } else {
                                    itemBinding.recyclerView.visibility = View.GONE
                                    itemBinding.relativeLayout.visibility = View.VISIBLE
                                }
                                humidityAdapter.setItems(widgets)
                            }
                        }

                        84 -> {
                            val itemBinding: LayTooltipFuelPriceWidgetBinding
                            if (!valueMap.containsKey(84)) {
                                itemBinding = LayTooltipFuelPriceWidgetBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[84] = itemBinding
                                itemBinding.recyclerView.adapter = fuelPriceAdapter
                            } else {
                                itemBinding = valueMap[84] as LayTooltipFuelPriceWidgetBinding
                            }
                            widgetBean.widgets?.let { widgets ->
                                if (widgets.size > 0) {
                                    itemBinding.recyclerView.visibility = View.VISIBLE
                                    itemBinding.relativeLayout.visibility = View.GONE
                                } else {
                                    itemBinding.recyclerView.visibility = View.GONE
                                    itemBinding.relativeLayout.visibility = View.VISIBLE
                                }
                                // The adapter receives a copy typed as Any; the same visibility
                                // rule applies as for humidity.
                                fuelPriceAdapter.setItems(ArrayList<Any>(widgets))
                            }
                        }

                        93 -> {
                            val itemBinding: LayTooltipWorkEfficiencyBinding
                            if (!valueMap.containsKey(93)) {
                                itemBinding = LayTooltipWorkEfficiencyBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[93] = itemBinding
                            } else {
                                itemBinding = valueMap[93] as LayTooltipWorkEfficiencyBinding
                            }
                            // Both groups are hidden before binding, so only keys present in this
                            // bean show.
                            itemBinding.secondGroup.visibility = View.GONE
                            itemBinding.firstGroup.visibility = View.GONE
                            bindWorkEfficiencyWidget(widgetBean, itemBinding)
                        }

                        102 -> {
                            val itemBinding: LayTooltipTankerDoorWidgetBinding
                            if (!valueMap.containsKey(102)) {
                                itemBinding = LayTooltipTankerDoorWidgetBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[102] = itemBinding
                            } else {
                                itemBinding = valueMap[102] as LayTooltipTankerDoorWidgetBinding
                            }
                            bindTankerDoorWidget(widgetBean, itemBinding)
                        }

                        104 -> {
                            val itemBinding: LayTooltipBatteryLevelWidgetBinding
                            if (!valueMap.containsKey(104)) {
                                itemBinding = LayTooltipBatteryLevelWidgetBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[104] = itemBinding
                            } else {
                                itemBinding = valueMap[104] as LayTooltipBatteryLevelWidgetBinding
                            }
                            showBatteryLevel(widgetBean, itemBinding)
                        }

                        105 -> {
                            val itemBinding: LayTooltipBatteryUsageWidgetBinding
                            if (!valueMap.containsKey(105)) {
                                itemBinding = LayTooltipBatteryUsageWidgetBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[105] = itemBinding
                            } else {
                                itemBinding = valueMap[105] as LayTooltipBatteryUsageWidgetBinding
                            }
                            bindBatteryUsage(widgetBean, itemBinding)
                        }

                        106 -> {
                            val itemBinding: LayTooltipLoadWidgetBinding
                            if (!valueMap.containsKey(106)) {
                                itemBinding = LayTooltipLoadWidgetBinding.inflate(LayoutInflater.from(context))
                                container.addView(itemBinding.root)
                                valueMap[106] = itemBinding
                            } else {
                                itemBinding = valueMap[106] as LayTooltipLoadWidgetBinding
                            }
                            bindLoadWidget(widgetBean, itemBinding)
                        }

                        116 -> {
                            val itemBinding: LayTooltipStudentAttendanceWidgetBinding
                            if (!valueMap.containsKey(116)) {
                                itemBinding = LayTooltipStudentAttendanceWidgetBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[116] = itemBinding
                            } else {
                                itemBinding = valueMap[116] as LayTooltipStudentAttendanceWidgetBinding
                            }
                            bindAttendanceWidget(widgetBean, itemBinding)
                        }

                        119 -> {
                            val itemBinding: LayTooltipVehicleTripsWidgetBinding
                            if (!valueMap.containsKey(119)) {
                                itemBinding = LayTooltipVehicleTripsWidgetBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[119] = itemBinding
                            } else {
                                itemBinding = valueMap[119] as LayTooltipVehicleTripsWidgetBinding
                            }
                            setVehicleTripWidgetData(widgetBean, itemBinding)
                        }

                        125 -> {
                            val itemBinding: LayTooltipFuelConsumptionItemBinding
                            if (!valueMap.containsKey(125)) {
                                itemBinding = LayTooltipFuelConsumptionItemBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[125] = itemBinding
                            } else {
                                itemBinding = valueMap[125] as LayTooltipFuelConsumptionItemBinding
                            }
                            bindFuelConsumption(widgetBean, itemBinding)
                        }

                        126 -> {
                            val itemBinding: LayTooltipTrailerItemBinding
                            if (!valueMap.containsKey(126)) {
                                itemBinding = LayTooltipTrailerItemBinding.inflate(LayoutInflater.from(context))
                                container.addView(itemBinding.root)
                                valueMap[126] = itemBinding
                            } else {
                                itemBinding = valueMap[126] as LayTooltipTrailerItemBinding
                            }
                            bindTrailerItem(widgetBean, itemBinding)
                        }

                        138 -> {
                            val itemBinding: LayTooltipPassengerInfoBinding
                            if (!valueMap.containsKey(138)) {
                                itemBinding = LayTooltipPassengerInfoBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[138] = itemBinding
                            } else {
                                itemBinding = valueMap[138] as LayTooltipPassengerInfoBinding
                            }
                            showPassengerInfo(widgetBean, itemBinding)
                        }

                        146 -> {
                            val itemBinding: LayTooltipVehicleOwnerWidgetBinding
                            if (!valueMap.containsKey(146)) {
                                itemBinding = LayTooltipVehicleOwnerWidgetBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[146] = itemBinding
                            } else {
                                itemBinding = valueMap[146] as LayTooltipVehicleOwnerWidgetBinding
                            }
                            bindVehicleOwnerWidget(widgetBean, itemBinding)
                        }

                        147 -> {
                            val itemBinding: LayTooltipRpmInfoBinding
                            if (!valueMap.containsKey(147)) {
                                itemBinding = LayTooltipRpmInfoBinding.inflate(LayoutInflater.from(context))
                                container.addView(itemBinding.root)
                                valueMap[147] = itemBinding
                            } else {
                                itemBinding = valueMap[147] as LayTooltipRpmInfoBinding
                            }
                            bindRpmInfo(widgetBean, itemBinding)
                        }

                        148 -> {
                            val itemBinding: LayTooltipSweeperActivityBinding
                            if (!valueMap.containsKey(148)) {
                                itemBinding = LayTooltipSweeperActivityBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[148] = itemBinding
                            } else {
                                itemBinding = valueMap[148] as LayTooltipSweeperActivityBinding
                            }
                            bindSweeperWidgets(widgetBean, itemBinding)
                        }

                        150 -> {
                            val itemBinding: LayTooltipDvrBinding
                            if (!valueMap.containsKey(150)) {
                                itemBinding = LayTooltipDvrBinding.inflate(LayoutInflater.from(context))
                                container.addView(itemBinding.root)
                                valueMap[150] = itemBinding
                            } else {
                                itemBinding = valueMap[150] as LayTooltipDvrBinding
                            }
                            bindDvrWidget(widgetBean, itemBinding)
                        }

                        151 -> {
                            val itemBinding: LayTooltipReminderWidgetBinding
                            if (!valueMap.containsKey(151)) {
                                itemBinding = LayTooltipReminderWidgetBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[151] = itemBinding
                            } else {
                                itemBinding = valueMap[151] as LayTooltipReminderWidgetBinding
                            }
                            bindReminder(widgetBean, itemBinding)
                        }

                        152 -> {
                            val itemBinding: LayTooltipBreakPressureBinding
                            if (!valueMap.containsKey(152)) {
                                itemBinding = LayTooltipBreakPressureBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[152] = itemBinding
                            } else {
                                itemBinding = valueMap[152] as LayTooltipBreakPressureBinding
                            }
                            bindBreakPressure(widgetBean, itemBinding)
                        }

                        153 -> {
                            val itemBinding: LayTooltipPermissionInfoBinding
                            if (!valueMap.containsKey(153)) {
                                itemBinding = LayTooltipPermissionInfoBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[153] = itemBinding
                            } else {
                                itemBinding = valueMap[153] as LayTooltipPermissionInfoBinding
                            }
                            bindPermissionInfo(widgetBean, itemBinding)
                        }

                        155 -> {
                            val itemBinding: LayTooltipRecordingWidgetBinding
                            if (!valueMap.containsKey(155)) {
                                itemBinding = LayTooltipRecordingWidgetBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[155] = itemBinding
                            } else {
                                itemBinding = valueMap[155] as LayTooltipRecordingWidgetBinding
                            }
                            bindRecording(tooltipBean, widgetBean, itemBinding)
                        }

                        // These categories share one multiple-info list, stored under key 100000
                        65, 66, 67, 69, 71, 72, 73, 89, 96, 97, 100, 103, 117, 118, 131, 132, 145 -> {
                            // The first of these categories inflates the shared list and stores it
                            // under 100000; later ones only record their data in cacheMap, so they
                            // all appear as rows of one view.
                            if (!valueMap.containsKey(100000)) {
                                val itemBinding = LayTooltipMultipleInfoBinding.inflate(
                                    LayoutInflater.from(context)
                                )
                                container.addView(itemBinding.root)
                                valueMap[100000] = itemBinding
                                itemBinding.recyclerView.adapter = multipleInfoAdapter
                            }
                            // cacheMap keeps insertion order. A category already present keeps its
                            // position while its data is replaced, so rows follow the order of the
                            // first call after a clear.
                            cacheMap[widgetBean.categoryId] = widgetBean
                        }

                        else -> {
                        }
                    }
                }
                // OBD and TPMS become label-only rows in the same list, keyed by their own ids and
                // placed after the arrangement's categories. An id equal to a listed category
                // replaces that row's data.
                obdData?.let {
                    val obdTooltip = WidgetTooltipData()
                    obdTooltip.categoryId = it.id
                    obdTooltip.label = it.label ?: ""
                    cacheMap[obdTooltip.categoryId] = obdTooltip
                }
                tpmsData?.let {
                    val tpmsTooltip = WidgetTooltipData()
                    tpmsTooltip.categoryId = it.id
                    tpmsTooltip.label = it.label ?: ""
                    cacheMap[tpmsTooltip.categoryId] = tpmsTooltip
                }
                // The adapter gets a new list of every cached row. This includes rows from earlier
                // calls that this bean lacked, because cacheMap is emptied only by
                // clearChildViews.
                multipleInfoAdapter.setWidgetData(ArrayList(cacheMap.values))
            }
        }
    }

    private var titleText = ""
    private var subtitleText = ""
    private val mTooltipTripWidgetAdapter by lazy(TooltipTripWidgetAdapterFactory)
    private var widgetViewMap = LinkedHashMap<String, Widgets>()
    private var widgetList = ArrayList<Widgets>()

    /**
     * Runs after the properties declared above it. It posts the screenshot button setup to a later
     * main-thread message, sets the shared view model from the activity, refreshes its widget
     * rights, and attaches the two header adapters. Properties declared below the block are
     * initialised after it.
     */
    init {
        val tooltip = this
        mainViewBinding.root.post { showScreenshot(tooltip) }
        // A ViewModelProvider scoped to the activity returns the same instance to every tooltip of
        // that activity.
        mTooltipViewModel = ViewModelProvider(activity)[TooltipViewModel::class.java]
        mTooltipViewModel.updateWidgetJsonDataIntoWidgetRights()
        vehicleInfoBinding.firstList.adapter = digitalPortAdapter
        vehicleInfoBinding.secondList.adapter = locationOptionAdapter
    }

    private var tooltipListener: ((Any?) -> Unit)? = null

    /**
     * Turns the camera image request on or off. Set it to true before a bind to fetch the images
     * once.
     */
    fun setCanShowCamera(canShow: Boolean) {
        canShowCamera = canShow
    }

    /**
     * Formats an x value as the time of the label at its index. The value is rounded to the
     * nearest bar index, and an index outside the labels gives an empty string. Example: with
     * three labels, 1.4 rounds to 1 and formats labels[1]'s millis with the session's time
     * pattern, while 2.6 rounds to 3 and gives "". Labels must be numeric millisecond strings for
     * toLong, and a new formatter is built for each label.
     */
    class DateValueFormatter(alLabels: ArrayList<String>, private val helper: SessionHelper) : IndexAxisValueFormatter() {
        private val labels: ArrayList<String> = alLabels

        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            val index = value.roundToInt()
            return if (index >= 0 && index < labels.size && index == value.roundToInt()) {
                val timeFormatPattern = DateUtility.timeFormatPattern(helper)
                val sd: DateFormat = SimpleDateFormat(timeFormatPattern)
                sd.format(Date(labels[index].toLong()))
            } else {
                ""
            }
        }
    }

    /**
     * Shows the screenshot button. Its tap posts the capture, so the capture runs on a later
     * main-thread message after the tap.
     */
    private fun showScreenshot(tooltip: CustomizeTooltip){
        mainViewBinding.apply {
            btnScreenShot.visibility = View.VISIBLE
            btnScreenShot.setOnClickListener {
                root.post {
                    takeScreenshot(tooltip)
                }
            }
        }
    }

    /**
     * Captures the tooltip root with Utility.captureView, blurs it with Utility.blurBitmap, and
     * sets the result as the close icon's image.
     */
    private fun takeScreenshot(tooltip: CustomizeTooltip) {
        tooltip.mainViewBinding.closeIcon.setImageBitmap(
            Utility.blurBitmap(
                tooltip.context,
                Utility.captureView(
                    tooltip.mainViewBinding.root,
                    tooltip.context
                )
            )
        )
    }

}
