/*
 * Draws tire pressure, temperature and speed readings as three line series on one combined chart,
 * with a checkbox per series and a marker tooltip that lists the values for the touched point. The
 * overridden setData(TireGraphModel) syncs the checkboxes, attaches this view as their listener
 * and sets the axis titles with units, then passes the readings to setData(ArrayList<TireData>).
 * That method rebuilds the data sets, the tooltip strings and the x-axis formatter, indexing every
 * reading by its position. The three checked flags are shared state: onCheckedChanged writes them,
 * updateVisibility applies them to series and axes, and the marker reads them on each refresh.
 */
package welratec.trakzee.widget.reportchart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.components.AxisBase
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
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.roundToInt
import welratec.trakzee.R
import welratec.trakzee.base.BaseReportChart
import welratec.trakzee.databinding.LayTireReportChartBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.TireData
import welratec.trakzee.models.TireGraphModel
import welratec.trakzee.widget.ChartMarkerTooltip
import welratec.trakzee.widget.CustomCombineChartRenderer
import welratec.trakzee.widget.chart.YAxisValueFormatterInEnglish

/**
 * Extends BaseReportChart for TireGraphModel and acts as the change listener for its own three
 * checkboxes.
 */
class TireReportChart(context: Context, attrs: AttributeSet? = null) :
    BaseReportChart<TireGraphModel>(context, attrs), CompoundButton.OnCheckedChangeListener {

    /**
     * Recreated on every setData call and null before the first one, so updateVisibility's safe
     * calls do nothing until data has arrived.
     */
    private var pressureDataSet: LineDataSet? = null
    private var temperatureDataSet: LineDataSet? = null
    private var speedDataSet: LineDataSet? = null
    /**
     * onCheckedChanged maps these flags to checkBox1 for pressure, checkBox3 for temperature and
     * checkBox2 for speed.
     */
    private var pressureChecked = false
    private var temperatureChecked = false
    private var speedChecked = false
    /**
     * Rounded from the model's maxspeed on each setData, so 87.6 becomes 88.
     */
    var maxSpeed: Int = 0
    /**
     * Inflated without a parent; init attaches the root with addView.
     */
    private val binding: LayTireReportChartBinding =
        LayTireReportChartBinding.inflate(LayoutInflater.from(context))

    init {
        // Pressure is the only series switched on at construction; setData later copies this flag
        // into checkBox1.
        pressureChecked = true
        addView(binding.root)
        setupChart()
    }

    /**
     * Shared styling for all three series, with only the colour varying; a null data set is
     * tolerated because every step uses a safe call. The series end up linear, 1f wide, unfilled,
     * without circles or value labels, and with highlighting on so the marker can attach to a
     * touched point.
     */
    private fun applyLineStyle(
        dataSet: LineDataSet?,
        colorRes: Int
    ) {
        dataSet?.color = ContextCompat.getColor(context, colorRes)
        dataSet?.lineWidth = 8f
        dataSet?.setDrawFilled(false)
        dataSet?.lineWidth = 1f
        dataSet?.valueTextColor = R.color.chart_value_text
        dataSet?.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        dataSet?.isHighlightEnabled = true
        dataSet?.mode = LineDataSet.Mode.LINEAR
        dataSet?.setDrawCircles(false)
        dataSet?.setDrawValues(false)
    }

    /**
     * One-time chart styling, run from init before any data exists: the x-axis labels sit at the
     * bottom with a step of at least one index, both y-axes share one axis colour, and the legend
     * and description are hidden.
     */
    private fun setupChart() {
        val xAxis: XAxis = binding.graphBinding.chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setCenterAxisLabels(false)
        xAxis.setAvoidFirstLastClipping(true)
        xAxis.yOffset = 5f
        xAxis.granularity = 1f
        val yLeftAxis: YAxis = binding.graphBinding.chart.axisLeft
        yLeftAxis.setDrawGridLines(true)
        yLeftAxis.xOffset = 5f
        yLeftAxis.granularity = 1f
        yLeftAxis.valueFormatter = YAxisValueFormatterInEnglish()
        val yRightAxis: YAxis = binding.graphBinding.chart.axisRight
        yRightAxis.setDrawGridLines(false)
        yRightAxis.xOffset = 5f
        yRightAxis.granularity = 1f
        yRightAxis.valueFormatter = YAxisValueFormatterInEnglish()
        binding.graphBinding.chart.description.isEnabled = false
        // The right axis starts hidden; updateVisibility turns it on only while the speed checkbox
        // is checked.
        binding.graphBinding.chart.axisRight.isEnabled = false
        // Both y-axes are pinned to start at zero.
        binding.graphBinding.chart.axisLeft.axisMinimum = 0f
        binding.graphBinding.chart.axisRight.axisMinimum = 0f
        binding.graphBinding.chart.legend.isEnabled = false
        // Caps horizontal zoom at ten times the full view.
        binding.graphBinding.chart.viewPortHandler.setMaximumScaleX(10f)
        binding.graphBinding.chart.axisLeft.gridColor = ResourcesCompat.getColor(
            resources,
            R.color.chart_axis,
            null
        )
        binding.graphBinding.chart.xAxis.axisLineColor = ResourcesCompat.getColor(
            resources,
            R.color.chart_axis,
            null
        )
        binding.graphBinding.chart.xAxis.textColor = ResourcesCompat.getColor(
            resources,
            R.color.chart_axis,
            null
        )
        binding.graphBinding.chart.axisLeft.axisLineColor = ResourcesCompat.getColor(
            resources,
            R.color.chart_axis,
            null
        )
        binding.graphBinding.chart.axisLeft.textColor = ResourcesCompat.getColor(
            resources,
            R.color.chart_axis,
            null
        )
        binding.graphBinding.chart.axisRight.axisLineColor = ResourcesCompat.getColor(
            resources,
            R.color.chart_axis,
            null
        )
        binding.graphBinding.chart.axisRight.textColor = ResourcesCompat.getColor(
            resources,
            R.color.chart_axis,
            null
        )
        binding.graphBinding.chart.xAxis.gridColor = ResourcesCompat.getColor(
            resources,
            R.color.chart_axis,
            null
        )
        binding.graphBinding.chart.axisLeft.gridColor = ResourcesCompat.getColor(
            resources,
            R.color.chart_axis,
            null
        )
        binding.graphBinding.chart.axisRight.gridColor = ResourcesCompat.getColor(
            resources,
            R.color.chart_axis,
            null
        )
        // Grid lines are drawn dashed, 12 px on and 12 px off, with no phase shift.
        binding.graphBinding.chart.xAxis.enableGridDashedLine(12f, 12f, 0f)
        binding.graphBinding.chart.axisLeft.enableGridDashedLine(12f, 12f, 0f)
        binding.graphBinding.chart.axisRight.enableGridDashedLine(12f, 12f, 0f)
        // With empty no-data text the chart area stays blank before data arrives and after clear.
        binding.graphBinding.chart.setNoDataText("")
        // Runs the view's configuration-change handling once with the current configuration at
        // setup.
        onConfigurationChanged(resources.configuration)
    }

    /**
     * Applies the flags to the series, while the axes follow the checkbox states directly. The
     * right axis belongs to speed alone and the left axis is shared by pressure and temperature.
     * For example, with only speed checked the right axis and verticalTextView3 are shown, while
     * the left axis and labelTextView are hidden.
     */
    private fun updateVisibility() {
        pressureDataSet?.isVisible = pressureChecked
        temperatureDataSet?.isVisible = temperatureChecked
        speedDataSet?.isVisible = speedChecked
        binding.graphBinding.chart.axisRight.isEnabled = binding.graphBinding.checkBox2.isChecked
        binding.graphBinding.chart.axisLeft.isEnabled =
            binding.graphBinding.checkBox1.isChecked || binding.graphBinding.checkBox3.isChecked
        binding.graphBinding.verticalTextView3.visibility =
            if (binding.graphBinding.checkBox2.isChecked) View.VISIBLE else View.GONE
        binding.graphBinding.labelTextView.visibility =
            if (binding.graphBinding.chart.axisLeft.isEnabled) View.VISIBLE else View.GONE
        // With no series shown, touch, pinch zoom and double-tap zoom are all turned off.
        val anySeriesShown = temperatureChecked || pressureChecked || speedChecked
        binding.graphBinding.chart.setDoubleTapToZoomEnabled(anySeriesShown)
        binding.graphBinding.chart.setPinchZoom(anySeriesShown)
        binding.graphBinding.chart.setTouchEnabled(anySeriesShown)
        // Clearing the highlight removes any open marker, since the point it refers to is now
        // hidden.
        if (!anySeriesShown) {
            binding.graphBinding.chart.highlightValue(null)
        }
        binding.graphBinding.chart.invalidate()
    }

    fun isPressureChecked(): Boolean {
        return pressureChecked
    }

    fun isSpeedChecked(): Boolean {
        return speedChecked
    }

    fun isTemperatureChecked(): Boolean {
        return temperatureChecked
    }

    /**
     * These setters only store the flag; they neither touch the checkboxes nor redraw, so the
     * change takes effect at the next setData(TireGraphModel).
     */
    fun setPressureChecked(checked: Boolean) {
        this.pressureChecked = checked
    }

    fun setSpeedChecked(checked: Boolean) {
        this.speedChecked = checked
    }

    fun setTemperatureChecked(checked: Boolean) {
        this.temperatureChecked = checked
    }

    /**
     * Clears the chart, then turns each reading at index i into one entry per series at x = i,
     * plus four ": "-prefixed tooltip strings and an epoch-millis x label. For example, index 2
     * with speed 47.6 and unit "km/h" gives Entry(2, 47.6) and the tooltip ": 48 km/h". Any
     * exception is printed and swallowed, which can leave the chart cleared or only partly
     * rebuilt.
     */
    fun setData(alData: ArrayList<TireData>) {
        try {
            binding.graphBinding.chart.clear()
            val xValueIds = ArrayList<String>()
            val entries: ArrayList<Entry> = ArrayList<Entry>()
            val temperatureEntries: ArrayList<Entry> = ArrayList<Entry>()
            val speedEntries: ArrayList<Entry> = ArrayList<Entry>()
            val tooltipTime = ArrayList<String>()
            val tooltipPressure: ArrayList<String> = ArrayList<String>()
            val tooltipTemperature: ArrayList<String> = ArrayList<String>()
            val tooltipSpeed: ArrayList<String> = ArrayList<String>()
            for (i in alData.indices) {
                val item: TireData = alData[i]
                val userformat: String = SessionHelper(context).getUserDateFormat()
                // The tooltip time uses the user's date format followed by the session's time
                // pattern.
                val tooltipTimeFormat = ": " + DateUtility.formatMillis(
                    "$userformat ${DateUtility.timeFormatPattern(
                        SessionHelper(context)
                    )}", item.militime
                )
                tooltipTime.add(tooltipTimeFormat)
                tooltipPressure.add(": " + item.pressure.toString())
                tooltipTemperature.add(": " + item.temperarture.toString())
                tooltipSpeed.add(
                    ": " + item.speed.roundToInt()
                        .toString() + " " + item.unit
                )
                // The millis are kept as text; DateValueFormatter parses them back to build the
                // axis labels.
                xValueIds.add(item.militime.toString())
                // The x value is the reading's index, not its time, so points are evenly spaced
                // whatever the gaps between readings, and the marker can use e.x as a list index.
                entries.add(Entry(i.toFloat(), item.pressure.toFloat()))
                temperatureEntries.add(Entry(i.toFloat(), item.temperarture.toFloat()))
                speedEntries.add(Entry(i.toFloat(), item.speed.toFloat()))
            }
            val xAxis: XAxis = binding.graphBinding.chart.xAxis
            xAxis.valueFormatter = DateValueFormatter(xValueIds, SessionHelper(context))
            // The chart's renderer is replaced with a CustomCombineChartRenderer on every call.
            binding.graphBinding.chart.renderer = CustomCombineChartRenderer(
                binding.graphBinding.chart,
                binding.graphBinding.chart.animator,
                binding.graphBinding.chart.viewPortHandler
            )
            val combinedData: CombinedData = CombinedData()
            val lineDataSets: ArrayList<ILineDataSet> = ArrayList<ILineDataSet>()

            // Data sets are added in the order temperature, pressure, speed, which gives their
            // indexes 0, 1 and 2 within the LineData.
            temperatureDataSet = LineDataSet(temperatureEntries, "")
            applyLineStyle(temperatureDataSet, R.color.tire_temperature)
            lineDataSets.add(temperatureDataSet!!)

            pressureDataSet = LineDataSet(entries, "")
            applyLineStyle(pressureDataSet, R.color.tire_pressure)
            lineDataSets.add(pressureDataSet!!)
            //SPEED LINE
            speedDataSet = LineDataSet(speedEntries, "")
            applyLineStyle(speedDataSet, R.color.tire_speed)
            lineDataSets.add(speedDataSet!!)
            combinedData.setData(LineData(lineDataSets))
            // The marker drawable is painted into an ARGB_8888 bitmap at its intrinsic size, and
            // that bitmap is handed to the tooltip; if the drawable is absent, no new marker is
            // installed.
            val mvDrawable: Drawable? =
                ContextCompat.getDrawable(context, R.drawable.chart_marker)
            val markerCanvas: Canvas =
                Canvas()
            if (mvDrawable != null) {
                val mMarkerBitmap: Bitmap = Bitmap.createBitmap(
                    mvDrawable.intrinsicWidth,
                    mvDrawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                markerCanvas.setBitmap(mMarkerBitmap)
                mvDrawable.setBounds(
                    0,
                    0,
                    mvDrawable.intrinsicWidth,
                    mvDrawable.intrinsicHeight
                )
                mvDrawable.draw(markerCanvas)
                val mv: ChartMarkerTooltip = CustomMarkerView(
                    context,
                    R.layout.lay_tire_marker_view,
                    tooltipTime,
                    tooltipPressure,
                    tooltipTemperature,
                    tooltipSpeed,
                    mMarkerBitmap
                )
                // The marker is bound to this chart before it is installed.
                mv.chartView = binding.graphBinding.chart
                binding.graphBinding.chart.marker = mv
            }
            // Visibility is applied to the fresh data sets before they are attached, so the first
            // draw already respects the flags.
            updateVisibility()
            binding.graphBinding.chart.data = combinedData
            binding.graphBinding.chart.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies the flags into the checkboxes before attaching the listener. On the first call,
     * setChecked therefore fires no callback. On later calls the listener is already attached, so
     * the callback writes back the same flag and refreshes visibility. Errors are printed and
     * swallowed.
     */
    override fun setData(data: TireGraphModel) {
        try {
            binding.graphBinding.checkBox1.setChecked(pressureChecked)
            binding.graphBinding.checkBox3.setChecked(temperatureChecked)
            binding.graphBinding.checkBox2.setChecked(speedChecked)
            binding.graphBinding.checkBox1.setOnCheckedChangeListener(this@TireReportChart)
            binding.graphBinding.checkBox3.setOnCheckedChangeListener(this@TireReportChart)
            binding.graphBinding.checkBox2.setOnCheckedChangeListener(this@TireReportChart)
            // Axis titles combine a string resource with the unit from the model, in the form
            // "<label> (<unit>)".
            binding.graphBinding.verticalTextView1.text =
                context.getString(R.string.tire_pressure) + " (" + data.tirePressureUnit + ")"
            binding.graphBinding.verticalTextView4.text =
                context.getString(R.string.temperature) + " (" + data.temperartureUnit + ")"
            binding.graphBinding.verticalTextView3.text =
                context.getString(R.string.speed) + " (" + data.speedUnit + ")"
            binding.graphBinding.labelTextView.text = context.getString(R.string.tire_left_axis_title)
            maxSpeed = data.maxspeed.roundToInt()
            setData(data.tireData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps the checkbox id to its flag; an unknown or null button changes no flag but still
     * refreshes visibility.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val id = buttonView?.id
        if (id == R.id.checkBox1) {
            pressureChecked = isChecked
        } else if (id == R.id.checkBox3) {
            temperatureChecked = isChecked
        } else if (id == R.id.checkBox2) {
            speedChecked = isChecked
        }
        updateVisibility()
    }

    /**
     * Inner class, so refreshContent reads the outer checked flags live instead of a copy made at
     * construction.
     */
    inner class CustomMarkerView(
        context: Context,
        layoutResource: Int,
        private val tooltipTime: ArrayList<String>,
        private val tooltipPressure: ArrayList<String>,
        tooltipTemperatureData: ArrayList<String>,
        private val tooltipSpeed: ArrayList<String>,
        bitmap: Bitmap,
    ) :
        ChartMarkerTooltip(context, layoutResource, bitmap) {
        private val tooltipTemperature: ArrayList<String> = tooltipTemperatureData

        /**
         * Centres the marker horizontally above the point: a 200 by 80 view gets the offset (-100,
         * -80).
         */
        override fun getOffset(): MPPointF {
            return MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
        }

        // callbacks every time the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        override fun refreshContent(e: Entry, highlight: Highlight) {
            // With no tooltip data, the content is left unchanged and super.refreshContent is not
            // called.
            if (tooltipTime.size > 0) {
                val panelPressure = findViewById<LinearLayout>(R.id.panelPressure)
                val panelTemperature = findViewById<LinearLayout>(R.id.panelTemperature)
                val panelSpeed = findViewById<LinearLayout>(R.id.panelSpeed)
                val tvPressure = findViewById<AppCompatTextView>(R.id.tvPressure)
                val tvTime = findViewById<AppCompatTextView>(R.id.tvTime)
                val tvTemperature = findViewById<AppCompatTextView>(R.id.tvTemperature)
                val tvSpeed = findViewById<AppCompatTextView>(R.id.tvSpeed)
                panelPressure.visibility =
                    if (isPressureChecked()) View.VISIBLE else View.GONE
                panelTemperature.visibility =
                    if (isTemperatureChecked()) View.VISIBLE else View.GONE
                panelSpeed.visibility =
                    if (isSpeedChecked()) View.VISIBLE else View.GONE
                // The lookup works because each entry's x equals its reading's index, and all four
                // lists are built to the same length as the series.
                tvPressure.text = tooltipPressure.get(e.x.toInt())
                tvTime.text = tooltipTime.get(e.x.toInt())
                tvTemperature.text = tooltipTemperature.get(e.x.toInt())
                tvSpeed.text = tooltipSpeed.get(e.x.toInt())
                super.refreshContent(e, highlight)
            }
        }
    }

    /**
     * Labels the first index and each index whose date differs from the previous call's with
     * day-month, and all other indexes with the time. previousDate carries state between calls, so
     * the result depends on call order. For example, two readings on one day followed by one on
     * the next day give a day-month label, then a time, then the next day-month label.
     */
    class DateValueFormatter(
        private val alLabels: ArrayList<String>,
        private val helper: SessionHelper,
    ) : IndexAxisValueFormatter() {
        private var previousDate: String = ""
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // Values that round outside the label list, such as -1 or a value equal to the list
            // size, get an empty label.
            val index: Int = value.roundToInt()

            // Check if index is within bounds
            if (index >= 0 && index < alLabels.size && index == value.roundToInt()) {
                // This pattern is formatted with the default locale, so the month abbreviation
                // follows the device language.
                val sdf: SimpleDateFormat = SimpleDateFormat("dd-MMM")
                val mDate: String = sdf.format(Date(alLabels[index].toLong()))
                val sdfTime = SimpleDateFormat(DateUtility.timeFormatPattern(helper))
                val mTime = sdfTime.format(Date(alLabels[index].toLong()))
                return if (index != 0) {
                    val newValue = if (previousDate != mDate) mDate else mTime
                    previousDate = mDate
                    newValue
                } else {
                    previousDate = mDate
                    mDate
                }
            } else {
                return ""
            }
        }
    }

}
