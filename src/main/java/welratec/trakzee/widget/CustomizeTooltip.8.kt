package welratec.trakzee.widget

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.roundToInt
import welratec.trakzee.adapter.tooltip.ToolTipFuelPriceWidgetAdapter
import welratec.trakzee.adapter.tooltip.TooltipDigitalPortAdapter
import welratec.trakzee.adapter.tooltip.TooltipFuelInfoAdapter
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.adapter.tooltip.TooltipMultipleInfoWidgetAdapter
import welratec.trakzee.adapter.tooltip.TooltipTankerDoorAdapter
import welratec.trakzee.adapter.tooltip.TooltipTemperatureAdapter
import welratec.trakzee.databinding.ItemHumidityTooltipBinding
import welratec.trakzee.databinding.LayCustomizeTooltipBinding
import welratec.trakzee.databinding.LayTooltipVehicleInfoBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.main.tooltip.SingleVehicleActivity
import welratec.trakzee.models.Widgets

class CustomizeTooltip(
    private val context: Context,
    private val mainViewBinding: LayCustomizeTooltipBinding,
    private val isAddGeofence: Boolean,
    private val isAddPOI: Boolean
) {
    private var titleText = ""
    private var subtitleText = ""
    /**
     * The constructor requires the context to be a SingleVehicleActivity; any other context throws
     * ClassCastException here, before the adapters below are built.
     */
    private val activity = context as SingleVehicleActivity
    private var digitalPortAdapter = TooltipDigitalPortAdapter(context)
    private var locationOptionAdapter = TooltipLocationOptionAdapter(context, activity)
    private var temperatureAdapter = TooltipTemperatureAdapter(context)
    private var multipleInfoWidgetAdapter = TooltipMultipleInfoWidgetAdapter(context, activity)
    private var fuelPriceWidgetAdapter = ToolTipFuelPriceWidgetAdapter(context)
    private var humidityAdapter = HumidityAdapter()
    private var fuelInfoAdapter = TooltipFuelInfoAdapter(activity)
    private val mTooltipTripWidgetAdapter by lazy { TripWidgetAdapter() }
    private var tankerDoorAdapter = TooltipTankerDoorAdapter()
    private var valueMap: LinkedHashMap<String, WidgetsData> = LinkedHashMap()
    private var canShowCamera: Boolean = true

    private val vehicleInfoBinding: LayTooltipVehicleInfoBinding = mainViewBinding.panelVehicleInfo
    private val container: LinearLayout = mainViewBinding.panelTooltip
    private var widgetViewMap = LinkedHashMap<String, Widgets>()
    private var widgetList = ArrayList<Widgets>()

    init {
        val tooltip = this
        // Posting defers the screenshot button setup until this constructor has finished and the
        // view is attached, so the click handler sees a fully built tooltip.
        mainViewBinding.root.post { showScreenshot(tooltip) }
        // The view model lives in the companion, so every instance shares one reference, and each
        // new tooltip replaces it with the one from its own activity.
        mTooltipViewModel = ViewModelProvider(activity)[TooltipViewModel::class.java]
        // Every new tooltip asks for the widget list again.
        mTooltipViewModel.loadTooltipWidgets()
        vehicleInfoBinding.rvDigitalPort.adapter = digitalPortAdapter
        vehicleInfoBinding.rvLocationOption.adapter = locationOptionAdapter
    }

    companion object{
        private lateinit var mTooltipViewModel: TooltipViewModel
    }

    var isExpanded = false
    private var changeListener: ((Boolean) -> Unit)? = null
    private var tooltipListener: ((Any?) -> Unit)? = null

    fun setCanShowCamera(canShow: Boolean) {
        canShowCamera = canShow
    }

    inner class HumidityAdapter :
        BaseRecyclerAdapter<Widgets, ItemHumidityTooltipBinding>(ItemHumidityTooltipBinding::inflate) {

        override fun bind(binding: ItemHumidityTooltipBinding, item: Widgets, position: Int) {
            binding.apply {
                tooltip.text = item.label
                text.text = item.value + " " + item.unit
            }
        }
    }


    /**
     * Each label must be epoch milliseconds as a decimal string; anything else makes toLong throw.
     */
    class DateValueFormatter(alLabels: ArrayList<String>, private val helper: SessionHelper) : IndexAxisValueFormatter() {
        private val labels: ArrayList<String> = alLabels

        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // Chart x values are rounded to the nearest label, so 2.4 maps to labels[2]; values
            // outside the label range give an empty label.
            val index = value.roundToInt()
            return if (index >= 0 && index < labels.size && index == value.roundToInt()) {
                val timeFormatPattern = DateUtility.timeFormatPattern(helper)
                // A new formatter is built per call, using the session's time pattern with the
                // default locale and time zone.
                val sd: DateFormat = SimpleDateFormat(timeFormatPattern)
                sd.format(Date(labels[index].toLong()))
            } else {
                ""
            }
        }
    }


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
}
