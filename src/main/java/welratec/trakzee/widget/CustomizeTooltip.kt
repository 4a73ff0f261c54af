package welratec.trakzee.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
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
import welratec.trakzee.databinding.LayTooltipCameraInfoBinding
import welratec.trakzee.databinding.LayTooltipPassengerInfoBinding
import welratec.trakzee.databinding.LayTooltipTodayActivityBinding
import welratec.trakzee.databinding.LayTooltipVehicleInfoBinding
import welratec.trakzee.extension.isContextDestroyed
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.main.tooltip.SingleVehicleActivity
import welratec.trakzee.models.Live2g4gImageItem
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.models.WidgetTooltipData
import welratec.trakzee.models.Widgets
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.remote.VtsService
import welratec.trakzee.school.adapter.TooltipTripAdapter

class CustomizeTooltip {

    private var changeListener: Function1<String, Unit>? = null
    private var onConsumptionClick: ((WidgetTooltipData) -> Unit)? = null
    private var onCarbonClick: ((WidgetTooltipData) -> Unit)? = null
    private var clickListener: ((View) -> Unit)? = null
    private var featureCallback: ((WidgetTooltipData) -> Unit)? = null
    private var onDetailClick: ((TooltipBean) -> Unit)? = null
    private var onImmobilizeClick: ((TooltipBean) -> Unit)? = null
    private var onImmobilize: ((TooltipBean) -> Unit)? = null
    private var onBuzzerClick: ((TooltipBean) -> Unit)? = null
    private var onDismiss: ((TooltipBean) -> Unit)? = null
    private var onDismissAction: ((TooltipBean) -> Unit)? = null
    private var cameraClickListener: ((TooltipBean) -> Unit)? = null
    private var isCompact: Boolean = false
    private var addPoi: Boolean = false
    private var isExpanded: Boolean = false
    private var cachedLabel: String? = null
    private var cachedSubtitle: String? = null
    private lateinit var activity: SingleVehicleActivity
    private lateinit var context: Context
    private lateinit var mainViewBinding: LayCustomizeTooltipBinding
    private var tooltipBean: TooltipBean? = null
    private var itemMap: LinkedHashMap<String, Any>? = null
    private lateinit var vehicleInfoBinding: LayTooltipVehicleInfoBinding
    private lateinit var container: LinearLayout
    private var digitalPortAdapter: TooltipDigitalPortAdapter? = null
    private var locationOptionAdapter: TooltipLocationOptionAdapter? = null
    private var temperatureAdapter: TooltipTemperatureAdapter? = null
    private var multipleInfoAdapter: TooltipMultipleInfoWidgetAdapter? = null
    private var fuelPriceAdapter: ToolTipFuelPriceWidgetAdapter? = null
    private var humidityAdapter: HumidityAdapter? = null
    private var fuelInfoAdapter: TooltipFuelInfoAdapter? = null
    /**
     * This is built on first access, which must come after context is assigned, otherwise the
     * lateinit read throws.
     */
    private val tripAdapter by lazy { TooltipTripAdapter(context, hashMapOf()) }
    private var tankerDoorAdapter: TooltipTankerDoorAdapter? = null
    private var newItemMap: LinkedHashMap<String, Any>? = null
    private var newItems: ArrayList<Pair<String, Any>>? = null
    private var canShowCamera: Boolean = false

    companion object {
        /**
         * These live in the companion object, so every CustomizeTooltip instance reads and writes
         * the same vehicle id and view model.
         */
        private var currentVehicleId: Int = 0
        private var tooltipViewModel: TooltipViewModel? = null
    }


    inner class HumidityAdapter : BaseRecyclerAdapter<Widgets, ItemHumidityTooltipBinding>(
        ItemHumidityTooltipBinding::inflate
    ) {
        override fun bindItem(
            binding: ItemHumidityTooltipBinding,
            item: Widgets,
            position: Int
        ) {
            binding.tooltip.text = item.label
            // The value and unit are joined with a single space, for example "60 %".
            binding.text.text = item.value + " " + item.unit
        }
    }

    // Writes the odometer digits, least significant first, into the digit views.
    private fun showOdometer(odometer: Long, binding: LayTooltipTodayActivityBinding) {
        val parts = mutableListOf<String>()
        var number = odometer
        // The loop ends once number reaches 0, so an odometer of 0 or below adds no digits and
        // leaves the digit views showing what they had before. For example, 1234 gives parts
        // ["4","3","2","1"].
        while (number > 0) {
            val part = number % 10
            parts.add(part.toString())
            number /= 10
        }

        // Only the first seven digits are shown, mapped in this fixed, non-sequential view order:
        // for 1234, textEight=4, textNine=3, textFive=2, textSix=1. Higher digits are dropped.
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

    private fun showScreenshot(tooltip: CustomizeTooltip) {
        // The whole tooltip root is captured, blurred, and then set as the image of closeIcon.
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

    private fun getLevelDrawable(value: Int): Int {
        // The ranges overlap at 25, and `when` takes the first match, so 25 gives the low icon.
        // Anything above 50 falls to the full icon.
        return when (value) {
            in 0..25 -> R.drawable.ic_battery_low
            in 25..50 -> R.drawable.ic_battery_medium
            else -> R.drawable.ic_battery_full
        }
    }

    private fun getPercentageDrawable(percentage: Int): Int {
        return when (percentage) {
            // Only exactly 0 gives level 0. Each further level covers about 12.5%. For example, 40
            // falls in 38..50 and gives level 4, and anything above 87 gives level 8.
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

    private fun getCoarseDrawable(percentage: Int): Int {
        // This is a three-step scale: 0..30, 31..60, and everything else.
        return when (percentage) {
            in 0..30 -> R.drawable.ic_level_0
            in 31..60 -> R.drawable.ic_level_1
            else -> R.drawable.ic_level_2
        }
    }

    private fun getLive2g4gImages(
        vehicleInfo: VehicleInfo,
        cameraBinding: LayTooltipCameraInfoBinding
    ) {

        // The base URL, user id and project id all come from the current session and are read
        // again on every call.
        val helper = SessionHelper.getInstance(context)
        val retrofit = MyRetrofit.createRetrofit(
            helper.baseUrl,
            userId = helper.userId,
            projectId = helper.selectedProjectId
        ).b(VtsService::class.java)
        // The request is only sent when the camera may be shown and a network is available.
        // Otherwise the views keep their current state.
        if (canShowCamera && activity.isNetworkAvailable()) {
            // The progress bar is hidden only from the Glide callbacks.
            cameraBinding.progressBar.visibility = View.VISIBLE
            val p = BaseParameter.pairsToJsonObject(
                Pair("user_id", helper.userId),
                Pair("project_id", helper.selectedProjectId),
                Pair("vehicle_id", vehicleInfo.vehicleId),
                Pair("imei_no", vehicleInfo.imeiNo)
            )
            retrofit.getCameraImages(p).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<Live2g4gImageItem>>(activity) {
                    override fun onSuccess(data: ApiResponse<Live2g4gImageItem>) {
                        setEnabled2(false)
                        val item = data.getData()
                        item?.let { response ->
                            response.images.let { images ->
                                if (images.size > 0) {
                                    cameraBinding.fourthImage.visibility = View.VISIBLE
                                    // Glide.with fails on a destroyed activity, so the load is
                                    // skipped once the screen is gone.
                                    if (!context.isContextDestroyed()) {
                                        // Only the first returned image is loaded, and its URL is
                                        // built by appending imageUrl directly to the session base
                                        // URL.
                                        val image = images[0]
                                        Glide.with(context)
                                            .load(helper.baseUrl + image.imageUrl)
                                            .d()
                                            .J0(object : RequestListener<Drawable> {
                                                override fun onLoadFailed(
                                                    e: GlideException?,
                                                    model: Any?,
                                                    target: Target<Drawable>?,
                                                    isFirstResource: Boolean
                                                ): Boolean {
                                                    cameraBinding.progressBar.visibility = View.GONE
                                                    // Returning false lets Glide still apply its own
                                                    // error handling to the target. The listener only
                                                    // hides the progress bar.
                                                    return false
                                                }

                                                override fun onResourceReady(
                                                    resource: Drawable?,
                                                    model: Any?,
                                                    target: Target<Drawable>?,
                                                    dataSource: DataSource?,
                                                    isFirstResource: Boolean
                                                ): Boolean {
                                                    cameraBinding.progressBar.visibility = View.GONE
                                                    // Returning false lets Glide still set the drawable
                                                    // on fourthImage.
                                                    return false
                                                }
                                            })
                                            .into(cameraBinding.fourthImage)
                                    }
                                } else {
                                    cameraBinding.fourthImage.visibility = View.GONE
                                }
                            }
                        }
                    }

                })
        }
    }


    private fun getIndicatorIcon(status: String, side: String): Int {
        return when (side) {
            "front" -> when (status.lowercase()) {
                "on" -> R.drawable.ic_indicator_front_on
                "off" -> R.drawable.ic_indicator_front_off
                else -> R.drawable.ic_indicator_front_na
            }

            "rear" -> when (status) {
                "on" -> R.drawable.ic_indicator_rear_on
                "off" -> R.drawable.ic_indicator_rear_off
                else -> R.drawable.ic_indicator_rear_na
            }

            "left" -> when (status) {
                "on" -> R.drawable.ic_indicator_left_on
                "off" -> R.drawable.ic_indicator_left_off
                else -> R.drawable.ic_indicator_left_na
            }

            "right" -> when (status) {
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

    private fun replaceContainerView(tooltip: CustomizeTooltip, view: View) {
        // The container holds one content view at a time, and each call discards the previous one.
        tooltip.container.removeAllViews()
        tooltip.container.addView(view)
        tooltip.container.requestLayout()
    }

    private fun showPassengerInfo(
        widgetBean: WidgetTooltipData,
        binding: LayTooltipPassengerInfoBinding
    ) {
        widgetBean.widgets?.let {
            for (widget in it) {
                // Keys are matched case-insensitively, so "Occupied" and "occupied" both fill
                // secondLabel.
                when (widget.keyItem.lowercase()) {
                    "occupied" -> binding.secondLabel.text = widget.value
                    "vacant" -> binding.fifthLabel.text = widget.value
                }
            }
        }
        widgetBean.seatData?.let { seats ->
            val tenSeat = binding.tenSeatLayout.root
            val twentySeat = binding.twentySeatLayout.root

            // Only lists of exactly 10 or 20 seats pick a layout. Any other size leaves both
            // layouts' visibility unchanged. Seat index i is drawn in view seat(i+1).
            if (seats.size == 10) {
                // INVISIBLE rather than GONE keeps the hidden layout's space reserved.
                twentySeat.visibility = View.INVISIBLE
                tenSeat.visibility = View.VISIBLE
                binding.tenSeatLayout.apply {
                    seat1.setImageResource(getPortStatusIcon(seats[0].status))
                    seat2.setImageResource(getPortStatusIcon(seats[1].status))
                    seat3.setImageResource(getPortStatusIcon(seats[2].status))
                    seat4.setImageResource(getPortStatusIcon(seats[3].status))
                    seat5.setImageResource(getPortStatusIcon(seats[4].status))
                    seat6.setImageResource(getPortStatusIcon(seats[5].status))
                    seat7.setImageResource(getPortStatusIcon(seats[6].status))
                    seat8.setImageResource(getPortStatusIcon(seats[7].status))
                    seat9.setImageResource(getPortStatusIcon(seats[8].status))
                    seat10.setImageResource(getPortStatusIcon(seats[9].status))
                }
            }
            if (seats.size == 20) {
                tenSeat.visibility = View.INVISIBLE
                twentySeat.visibility = View.VISIBLE

                binding.twentySeatLayout.apply {
                    seat1.setImageResource(getPortStatusIcon(seats[0].status))
                    seat2.setImageResource(getPortStatusIcon(seats[1].status))
                    seat3.setImageResource(getPortStatusIcon(seats[2].status))
                    seat4.setImageResource(getPortStatusIcon(seats[3].status))
                    seat5.setImageResource(getPortStatusIcon(seats[4].status))
                    seat6.setImageResource(getPortStatusIcon(seats[5].status))
                    seat7.setImageResource(getPortStatusIcon(seats[6].status))
                    seat8.setImageResource(getPortStatusIcon(seats[7].status))
                    seat9.setImageResource(getPortStatusIcon(seats[8].status))
                    seat10.setImageResource(getPortStatusIcon(seats[9].status))
                    seat11.setImageResource(getPortStatusIcon(seats[10].status))
                    seat12.setImageResource(getPortStatusIcon(seats[11].status))
                    seat13.setImageResource(getPortStatusIcon(seats[12].status))
                    seat14.setImageResource(getPortStatusIcon(seats[13].status))
                    seat15.setImageResource(getPortStatusIcon(seats[14].status))
                    seat16.setImageResource(getPortStatusIcon(seats[15].status))
                    seat17.setImageResource(getPortStatusIcon(seats[16].status))
                    seat18.setImageResource(getPortStatusIcon(seats[17].status))
                    seat19.setImageResource(getPortStatusIcon(seats[18].status))
                    seat20.setImageResource(getPortStatusIcon(seats[19].status))
                }
            }
        }

        binding.footerView.setOnClickListener { view ->
            openTableDialog(this, widgetBean, view)
        }
    }

    private fun showBatteryLevel(
        widgetBean: WidgetTooltipData,
        itemBinding: LayTooltipBatteryLevelWidgetBinding
    ) {
        widgetBean.widgets?.let { widgets ->
            itemBinding.levelValue.text = widgetBean.label
            widgets.forEach { widget ->
                if (widget.keyItem.equals("battery_level")) {
                    itemBinding.levelLabel.text = "${widget.value}${widget.unit}"
                    itemBinding.secondIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            getLevelDrawable(widget.value.split("%")[0].toDouble().toInt())
                        )
                    )
                    val value = widget.value.split("%")[0].toDouble().toInt()
                    // The label turns red at 10 or below, which is a narrower band than the
                    // low-battery icon (25 or below).
                    val isRed = value in 0..10
                    itemBinding.levelLabel.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            if (isRed) R.color.red else R.color.text_color
                        )
                    )
                }
                // For "range", the value and the unit go to separate labels.
                if (widget.keyItem.equals("range")) {
                    itemBinding.percentLabel.text = widget.value
                    itemBinding.percentValue.text = widget.unit
                }
            }
            // A tap on the battery card reports through onCarbonClick.
            itemBinding.batteryCard.setOnClickListener { view ->
                invokeWidgetCallback(this, widgetBean, view)
            }
        }
    }

    private fun openTableDialog(tooltip: CustomizeTooltip, widgetBean: WidgetTooltipData, view: View?) {
        // The table header is taken from the widget's own table, which may be null.
        Utility.openTableReport(tooltip.context,widgetBean.table,widgetBean.table?.mainHeader)
    }

    private fun invokeWidgetCallback(tooltip: CustomizeTooltip,widgetBean: WidgetTooltipData,view: View?) {
        // Nothing happens when no carbon callback has been set.
        tooltip.onCarbonClick?.let { it(widgetBean) }
    }


}
