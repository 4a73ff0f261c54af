/*
 * Shows a CAN fuel consumption chart for one vehicle over a time range, both taken from the
 * launching intent or from the report filter. initialize() configures the chart, asks the shared
 * view model to load data and observes its chartData LiveData; each Success result is stored in
 * graphModel and turned into four line series by updateChart(). Consumption is drawn against the
 * left axis and is always visible. Speed, RPM and fuel flow rate use the right axis and are shown
 * or hidden by the radio group through three view model flags. The companion viewModel lets the
 * nested marker read those flags when it builds its tooltip.
 */
package welratec.trakzee.reports.canfuelconsumption

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.MPPointF

import java.util.ArrayList

import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityCanFuelConsumptionGraphBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.CanFuelConsumptionGraphModel
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.CanFuelConsumptionViewModel
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.ChartMarkerTooltip
import welratec.trakzee.widget.CustomCombineChartRenderer
import welratec.trakzee.widget.chart.YAxisValueFormatterInEnglish
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class CanFuelConsumptionGraphActivity : BaseActivity<ActivityCanFuelConsumptionGraphBinding>(
    ActivityCanFuelConsumptionGraphBinding::inflate
), FilterDialog.FilterClickIntegration, RadioGroup.OnCheckedChangeListener {

    /**
     * The four series are rebuilt on every updateChart() call and kept here so the radio handler
     * can change their visibility later; they stay null until the first successful load.
     */
    private var fuelFlowDataSet: LineDataSet? = null
    private var speedDataSet: LineDataSet? = null
    private var rpmDataSet: LineDataSet? = null
    private var consumptionDataSet: LineDataSet? = null
    private var vehicleNumber: String? = null
    /**
     * Falls back to 0 when the intent has no "vehicleId" extra, and is replaced by
     * onFilterApplied.
     */
    private var vehicleId: Int = 0
    private var graphModel: CanFuelConsumptionGraphModel? = null

    companion object {
        /**
         * Held in the companion so the nested CustomMarkerView, which has no outer instance, can
         * read the series flags. Each initialize() and onResume() sets it, so the marker reads the
         * foreground activity's view model.
         */
        lateinit var viewModel: CanFuelConsumptionViewModel
    }

    /**
     * Passed unchanged to every load request.
     */
    private var status = "Open"
    /**
     * Must run from onCreate, because every later step uses the companion viewModel assigned here.
     * A missing "from" or "to" extra leaves that calendar at epoch 0. The subtitle joins both
     * ends, each formatted with the user's date format followed by the time pattern, into the form
     * "[ from - to ]".
     */
    private fun initialize() {
        setupToolbar()
        enableHomeButton()
        viewModel = ViewModelProvider(this)[CanFuelConsumptionViewModel::class.java]
        vehicleId = intent.getIntExtra("vehicleId", 0)
        vehicleNumber = intent.getStringExtra("vehicleNumber")
        calendarFrom.timeInMillis = intent.getLongExtra("from", 0)
        calendarTo.timeInMillis = intent.getLongExtra("to", 0)
        vehicleNumber?.let { setActionBarTitle(it) }
        viewModel.selectedTab = vehicleId
        setSubtitle("[ " + DateUtility.formatMillis(
            "${sessionHelper.getUserDateFormat()} ${DateUtility.timeFormatPattern(sessionHelper)}",
            calendarFrom.timeInMillis
        ) + " - " + DateUtility.formatMillis(
            "${sessionHelper.getUserDateFormat()} ${DateUtility.timeFormatPattern(sessionHelper)}",
            calendarTo.timeInMillis
        ) + " ]")
        // The axes are styled once, before any data arrives; updateChart() replaces only the data,
        // renderer, formatter and marker.
        configureChartAxes()
        fetchGraphData()

        // LiveData hands a new observer its latest value, so a result that arrives before this
        // registration is still delivered.
        val liveData = viewModel.chartData
        liveData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    graphModel = result.data
                    // The three unit labels come from the loaded model, so they follow the units
                    // of the latest response.
                    binding.verticalLabel.text = "${getString(R.string.Dm)} (${graphModel!!.fuelUnit})"
                    binding.verticalUnit.text = "${getString(R.string.kK)} (${graphModel!!.speedUnit})"
                    binding.dashboardLabel.text = "${getString(R.string.oe)} (${graphModel!!.distanceUnit})"
                    updateChart()
                }

                is Result.Error -> result.showResultError(this)
                else -> {

                }
            }
        }
    }

    @SuppressLint("DefaultLocale")
    private fun fetchGraphData() {
        viewModel.loadFuelConsumptionChartData(vehicleId, calendarFrom, calendarTo, status)
        hideProgressHud()
    }

    /**
     * Each series ends up as a thin linear line with no fill, circles or value labels, because the
     * later width and mode calls override the earlier ones. Highlighting is kept on so that a tap
     * can open the marker.
     */
    private fun styleDataSet(
        lineDataSet: LineDataSet?,
        color: Int
    ) {
        lineDataSet?.setColor(ContextCompat.getColor(this, color))
        lineDataSet?.setLineWidth(8f)
        lineDataSet?.setDrawFilled(false)
        lineDataSet?.setLineWidth(1f)
        lineDataSet?.valueTextColor = R.color.F2
        lineDataSet?.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
        lineDataSet?.setHighlightEnabled(true)
        lineDataSet?.setMode(LineDataSet.Mode.LINEAR)
        lineDataSet?.setDrawCircles(false)
        lineDataSet?.setDrawValues(false)
    }

    /**
     * Both y axes start at 0, and a granularity of 1 keeps labels on whole steps. The x axis shows
     * exactly 6 labels, and zoom is capped at 10x horizontally. Grid lines are dashed as 12 px on
     * and 12 px off.
     */
    private fun configureChartAxes() {
        binding.combinedChart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            setCenterAxisLabels(false)
            setAvoidFirstLastClipping(true)
            yOffset = 5f
            granularity = 1f
        }
        binding.combinedChart.axisLeft.apply {
            setDrawGridLines(true)
            xOffset = 5f
            granularity = 1f
            setValueFormatter(YAxisValueFormatterInEnglish())
        }
        binding.combinedChart.axisRight.apply {
            setDrawGridLines(false)
            xOffset = 5f
            granularity = 1f
            setValueFormatter(YAxisValueFormatterInEnglish())
        }

        binding.combinedChart.description.isEnabled = false
        binding.combinedChart.axisLeft.axisMinimum = 0f
        binding.combinedChart.axisRight.axisMinimum = 0f
        binding.combinedChart.legend.isEnabled = false
        binding.combinedChart.viewPortHandler.setMaximumScaleX(10f)
        binding.combinedChart.xAxis.setLabelCount(6, true)
        binding.combinedChart.axisLeft.gridColor =
            ResourcesCompat.getColor(resources, R.color.H, null)
        binding.combinedChart.xAxis.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.H, null)
        binding.combinedChart.xAxis.textColor =
            ResourcesCompat.getColor(resources, R.color.H, null)
        binding.combinedChart.axisLeft.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.H, null)
        binding.combinedChart.axisLeft.textColor =
            ResourcesCompat.getColor(resources, R.color.H, null)
        binding.combinedChart.axisRight.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.H, null)
        binding.combinedChart.axisRight.textColor =
            ResourcesCompat.getColor(resources, R.color.H, null)
        binding.combinedChart.xAxis.gridColor =
            ResourcesCompat.getColor(resources, R.color.H, null)
        binding.combinedChart.axisLeft.gridColor =
            ResourcesCompat.getColor(resources, R.color.H, null)
        binding.combinedChart.axisRight.gridColor =
            ResourcesCompat.getColor(resources, R.color.H, null)
        binding.combinedChart.xAxis.enableGridDashedLine(12f, 12f, 0f)
        binding.combinedChart.axisLeft.enableGridDashedLine(12f, 12f, 0f)
        binding.combinedChart.axisRight.enableGridDashedLine(12f, 12f, 0f)
        // With an empty no-data text, the chart area stays blank until data is set.
        binding.combinedChart.setNoDataText("")

        // Runs the activity's configuration handling once with the current configuration, after
        // the axes have been styled.
        onConfigurationChanged(resources.configuration)
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Can Fuel Consumption Graph Screen")
    }

    @SuppressLint("DefaultLocale", "SetTextI18n")
    fun updateChart() {
        try {
            binding.combinedChart.clear()
            // clearCheck unchecks every radio button but leaves the view model flags unchanged;
            // updateDataSetVisibility() further down applies those flags to the new series.
            binding.radioGroup.setOnCheckedChangeListener(this)
            binding.radioGroup.clearCheck()

            val labels = arrayListOf<String>()
            val dataPointsDistance = arrayListOf<Entry>()
            val dataPointsSpeed = arrayListOf<Entry>()
            val dataPointsRpm = arrayListOf<Entry>()
            val dataPointsFuel = arrayListOf<Entry>()
            val dataPointsConsumption = arrayListOf<Entry>()
            val tooltipSpeed = arrayListOf<String>()
            val tooltipRpm = arrayListOf<String>()
            val tooltipFuelRawData = arrayListOf<String>()
            val tooltipConsumption = arrayListOf<String>()
            // When graphModel is null, every list stays empty and the chart gets series with no
            // entries.
            graphModel?.let {
                // The x value of every entry is its index i, and the real distance appears only as
                // the axis label. For distances 0.0, 12.6 and 25.3, the points sit at x = 0, 1 and
                // 2 and are labelled "0", "12" and "25", because toInt truncates.
                for (i in it.fuelData.indices) {
                    // Tooltip strings are stored by the same index, so the marker can find them
                    // from an entry's x value.
                    tooltipSpeed.add(": ${it.fuelData[i].speed} ${viewModel.label}")
                    tooltipRpm.add(": ${it.fuelData[i].rpm}")
                    tooltipFuelRawData.add(": ${it.fuelData[i].fuelFlowRate}")
                    tooltipConsumption.add(": ${it.fuelData[i].consumption}")
                    labels.add(it.fuelData[i].distance.toInt().toString())
                    dataPointsSpeed.add(Entry(i.toFloat(), it.fuelData[i].speed.toFloat()))
                    dataPointsRpm.add(Entry(i.toFloat(), it.fuelData[i].rpm.toFloat()))
                    // A flow rate of 12.7 is plotted as 12.7, matching the tooltip.
                    dataPointsFuel.add(Entry(i.toFloat(), it.fuelData[i].fuelFlowRate.toFloat()))
                    dataPointsConsumption.add(Entry(i.toFloat(), it.fuelData[i].consumption.toFloat()))
                    dataPointsDistance.add(Entry(i.toFloat(), it.fuelData[i].distance.toInt().toFloat()))
                }
            }
            // IndexAxisValueFormatter maps x = i to labels[i], which turns the index axis back
            // into distance labels.
            binding.combinedChart.xAxis.valueFormatter =
                IndexAxisValueFormatter(labels.toTypedArray())

            binding.combinedChart.renderer = CustomCombineChartRenderer(
                binding.combinedChart, binding.combinedChart.animator,
                binding.combinedChart.viewPortHandler
            )
            // The four series are added in a fixed order: consumption, speed, RPM, fuel flow. Only
            // consumption is bound to the left axis.
            val data = CombinedData()
            val dataSets = arrayListOf<ILineDataSet>()

            consumptionDataSet = LineDataSet(
                dataPointsConsumption,
                ""
            )
            styleDataSet(
                consumptionDataSet, R.color.Z
            )
            consumptionDataSet?.axisDependency = YAxis.AxisDependency.LEFT
            consumptionDataSet?.let {
                dataSets.add(
                    it
                )
            }

            speedDataSet = LineDataSet(dataPointsSpeed, "")
            styleDataSet(
                speedDataSet, R.color.o1
            )
            speedDataSet?.axisDependency = YAxis.AxisDependency.RIGHT
            speedDataSet?.let {
                dataSets.add(
                    it
                )
            }

            rpmDataSet = LineDataSet(dataPointsRpm, "")
            styleDataSet(
                rpmDataSet, R.color.b3
            )
            rpmDataSet?.axisDependency = YAxis.AxisDependency.RIGHT
            rpmDataSet?.let {
                dataSets.add(
                    it
                )
            }

            fuelFlowDataSet = LineDataSet(
                dataPointsFuel,
                ""
            )
            styleDataSet(
                fuelFlowDataSet, R.color.m1
            )
            fuelFlowDataSet?.axisDependency = YAxis.AxisDependency.RIGHT
            fuelFlowDataSet?.let {
                dataSets.add(
                    it
                )
            }

            data.setData(LineData(dataSets))


            val drawable =
                ContextCompat.getDrawable(this, R.drawable.H1)
            val canvas = Canvas()

            // Draw the marker drawable into a bitmap for the tooltip
            var bitmap: Bitmap? = null
            // The marker is attached only when the drawable resolves. The drawable is rendered
            // once into an ARGB_8888 bitmap of its intrinsic size, and that bitmap is handed to
            // the tooltip.
            drawable?.let {
                bitmap = Bitmap.createBitmap(
                    it.intrinsicWidth,
                    it.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                canvas.setBitmap(bitmap)
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                it.draw(canvas)

                val mv = CustomMarkerView(
                    this,
                    R.layout.l6,
                    tooltipSpeed,
                    tooltipRpm,
                    tooltipFuelRawData,
                    tooltipConsumption,
                    bitmap!!
                )

                mv.chartView = binding.combinedChart
                binding.combinedChart.marker = mv
            }

            // Runs before the data is assigned, so the new speed, RPM and fuel flow series already
            // carry the current flags when the chart draws them.
            updateDataSetVisibility()

            binding.combinedChart.data = data
            binding.combinedChart.invalidate()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The three flags map to series as they stand: showTable to speed, showGraph to RPM, and
     * loading to fuel flow rate. Both updateDataSetVisibility() and the marker read them.
     */
    private fun setSeriesFlags(isSpeedChecked: Boolean, isRpm: Boolean, isFuelFlowRate: Boolean) {
        viewModel.showTable = isSpeedChecked
        viewModel.showGraph = isRpm
        viewModel.loading = isFuelFlowRate
    }

    /**
     * Consumption is not toggled here and always stays visible. Clearing the highlight hides any
     * open marker, so it never shows panels for series that have just been hidden.
     */
    private fun updateDataSetVisibility() {
        speedDataSet?.isVisible = viewModel.showTable
        rpmDataSet?.isVisible = viewModel.showGraph
        fuelFlowDataSet?.isVisible = viewModel.loading
        binding.combinedChart.isDoubleTapToZoomEnabled = true
        binding.combinedChart.setPinchZoom(true)
        binding.combinedChart.setTouchEnabled(true)
        binding.combinedChart.highlightValue(null)
        binding.combinedChart.invalidate()
    }

    /**
     * Every tooltip list holds one string per fuelData item, in index order, so position i matches
     * the entry with x = i.
     */
    class CustomMarkerView(
        context: Context,
        layoutResId: Int,
        private val tooltipSpeed: ArrayList<String>,
        private val tooltipRpm: ArrayList<String>,
        private val tooltipFuelRawData: ArrayList<String>,
        private val tooltipConsumption: ArrayList<String>,
        bitmap: Bitmap
    ) : ChartMarkerTooltip(
        context,
        layoutResId,
        bitmap
    ) {

        /**
         * Centres the marker horizontally over the point and places it above the point. For a 200
         * x 80 view the offset is (-100, -80).
         */
        override fun getOffset(): MPPointF {
            return MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
        }

        @SuppressLint("SetTextI18n")
        override fun refreshContent(e: Entry, highlight: Highlight) {

            val speedPanel = findViewById<LinearLayout>(R.id.sw)
            val rpmPanel = findViewById<LinearLayout>(R.id.cw)
            val fuelRawDataPanel = findViewById<LinearLayout>(R.id.pu)
            val consumptionAppTexts = findViewById<AppCompatTextView>(R.id.a30)
            val speedAppTexts = findViewById<AppCompatTextView>(R.id.Wg0)
            val rpmAppText = findViewById<AppCompatTextView>(R.id.pf0)
            val fuelRawAppText = findViewById<AppCompatTextView>(R.id.s30)

            // Panel visibility follows the same flags as the series, so only the selected
            // right-axis value is listed next to consumption, which is always listed.
            speedPanel.visibility = if (viewModel.showTable) View.VISIBLE else View.GONE
            rpmPanel.visibility = if (viewModel.showGraph) View.VISIBLE else View.GONE
            fuelRawDataPanel.visibility = if (viewModel.loading) View.VISIBLE else View.GONE
            // e.x is the entry's index cast to an int, so a highlight at x = 2.0 reads element 2
            // of every list.
            speedAppTexts.text = tooltipSpeed[e.x.toInt()]
            rpmAppText.text = tooltipRpm[e.x.toInt()]
            fuelRawAppText.text = tooltipFuelRawData[e.x.toInt()]
            consumptionAppTexts.text = tooltipConsumption[e.x.toInt()]

            super.refreshContent(e, highlight)
        }
    }

    /**
     * Only vehicleIds is used, and it must be a single integer string. "42" selects vehicle 42,
     * null fails at the !! and a non-numeric value throws NumberFormatException. The new load
     * keeps the current time range and status.
     */
    override fun onFilterApplied(
        companyIds: String?,
        branchIds: String?,
        vehicleIds: String?
    ) {
        vehicleId = vehicleIds!!.toInt()
        viewModel.selectedTab = vehicleIds.toInt()
        fetchGraphData()
    }

    /**
     * The branch uses group.checkedRadioButtonId. When no button is checked (-1), as after
     * clearCheck, no branch matches and only the existing flags are applied again.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {

        when (group.checkedRadioButtonId) {
            R.id.fuel_graph_first_radio -> {
                binding.combinedChart.axisRight.isEnabled = true
                binding.verticalUnit.visibility = View.VISIBLE
                // Only the speed option uses viewModel.label as the unit; the other two use fixed
                // strings.
                binding.verticalUnit.text = "${getString(R.string.kK)} (${viewModel.label})"
                setSeriesFlags(true, false, false)
            }

            R.id.fuel_graph_second_radio -> {
                binding.combinedChart.axisRight.isEnabled = true
                binding.verticalUnit.visibility = View.VISIBLE
                binding.verticalUnit.text = getString(R.string.BG)
                setSeriesFlags(false, true, false)
            }

            R.id.fuel_graph_third_radio -> {
                binding.combinedChart.axisRight.isEnabled = true
                binding.verticalUnit.visibility = View.VISIBLE
                binding.verticalUnit.text = getString(R.string.Qm)
                setSeriesFlags(false, false, true)
            }
        }
        updateDataSetVisibility()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    override fun onResume() {
        super.onResume()
        // ViewModelProvider returns the same instance for this activity across configuration
        // changes, so the series flags survive rotation.
        viewModel = ViewModelProvider(this)[CanFuelConsumptionViewModel::class.java]
    }
}
