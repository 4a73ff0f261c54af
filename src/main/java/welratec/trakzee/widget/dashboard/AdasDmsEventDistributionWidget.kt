/*
 * Displays a pie chart and a matching list for an ADAS/DMS event distribution. The widget starts
 * in a loading state. setData hides the loader and fills the list with the raw items. It then
 * turns every value inside each item into a pie slice coloured by that item. updateDateFilter
 * records the widget id and the title text, and a tap on the title later sends that id to the
 * filter callback. The retry button shows the progress bar and then calls the inherited
 * onRetryClick. Chart setup is split: fixed settings are applied once in init, and per-data
 * styling is applied on each setData.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.AdasDmsEventWidgetAdapter
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayWidgetAdasDmsEventDistributionBinding
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
import welratec.trakzee.models.DashboardAdasDmsEventDistributionBean

class AdasDmsEventDistributionWidget(context: Context, attrs: AttributeSet? = null) : BaseDashboardGraphWidget(context, attrs) {
    /**
     * Set by updateDateFilter and passed to the filter callback on title taps; it stays 0 until
     * that call.
     */
    private var widgetId = 0
    val binding = LayWidgetAdasDmsEventDistributionBinding.inflate(LayoutInflater.from(context))
    var widgetData: DashboardAdasDmsEventDistributionBean? = null
    var adapter = AdasDmsEventWidgetAdapter()
    /**
     * Set only by the secondary constructor, so a widget built with the primary constructor
     * ignores title taps.
     */
    private var filterCallback: OpenFilterSelectionCallback?= null

    constructor(context: Context, openFilterSelectionCallback: OpenFilterSelectionCallback) : this(context) {
        filterCallback = openFilterSelectionCallback
    }

    /**
     * The widget starts with its loading overlay visible, and it stays until setData or
     * hideLoading runs.
     */
    init {
        addView(binding.root)
        setupChart()
        binding.progress.button.setOnClickListener(this::handleRetryClick)
        binding.titleText.setOnClickListener(this::handleFilterClick)
        showLoading()
    }

    /**
     * Hides the retry layout and shows the progress bar before asking the owner to reload, so the
     * user sees the reload start at once.
     */
    private fun handleRetryClick(view: View) {
        binding.progress.layout.visibility = View.GONE
        binding.progress.progressBar.visibility = View.VISIBLE
        onRetryClick?.invoke()
    }

    private fun handleFilterClick(view: View) {
        filterCallback?.onFilterSelected(widgetId)
    }

    /**
     * Fixed chart settings, applied once from init; the hole, colours and data are set again on
     * every setData.
     */
    private fun setupChart() {
        binding.chart.description.isEnabled = false
        binding.chart.legend.isEnabled = false
        binding.chart.viewPortHandler.setMaximumScaleX(10f)
        binding.chart.setDrawCenterText(true)
        binding.chart.rotationAngle = 0f
        binding.chart.isDrawHoleEnabled = true
        binding.chart.setDrawEntryLabels(false)
        binding.chart.setEntryLabelColor(ContextCompat.getColor(context, R.color.C6))
        val typedValue = TypedValue()
        resources.getValue(R.dimen.g, typedValue, true)
        binding.chart.setEntryLabelTextSize(typedValue.float)
        binding.chart.isRotationEnabled = resources.getBoolean(R.bool.a)
        binding.chart.setHighlightPerTapEnabled(true)
    }

    override fun hideLoading() {
        binding.progress.root.visibility = View.GONE
    }

    override fun showLoading() {
        binding.progress.root.visibility = View.VISIBLE
    }

    /**
     * The title is hidden first, so it shows only when showDateFilter is true, and then it carries
     * the given text.
     */
    override fun updateDateFilter(widgetId: Int, selectedFilterValue: String, showDateFilter: Boolean) {
        this.widgetId = widgetId
        binding.titleText.visibility = View.GONE
        if (showDateFilter) {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = selectedFilterValue
        }
    }

    fun setData(dashboardAdasDmsEventDistributionBean: DashboardAdasDmsEventDistributionBean) {
        widgetData = dashboardAdasDmsEventDistributionBean
        binding.labelText.text = dashboardAdasDmsEventDistributionBean.widgetHeader
        hideLoading()

        binding.recyclerView.adapter = adapter
        adapter.setItems(dashboardAdasDmsEventDistributionBean.chartData)

        val dataValues = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        // The empty-text view shows only when there are no items at all; an item whose own value
        // list is empty adds no slices but still hides this view.
        binding.valueText.visibility = if (dashboardAdasDmsEventDistributionBean.chartData.size == 0) View.VISIBLE else View.GONE


        dashboardAdasDmsEventDistributionBean.chartData.forEach {
            it.chartData.indices.forEach { index ->
                val tempChartValue = "${String.format(Locale.getDefault(), "%.2f", it.chartData[index])}%".takeIf { it2 -> it.chartData[index] > 0.0 } ?: ""
                dataValues.add(
                    PieEntry(
                        it.chartData[index].toFloat(),
                        tempChartValue,
                        index.toFloat()
                    )
                )
                // One colour is added per entry, which keeps colors aligned with dataValues; every
                // slice of one item shares that item's colour.
                colors.add(it.color)
            }
        }

        try {
            // Clearing first drops any earlier data, so a reload with no entries does not leave
            // old slices on screen.
            binding.chart.clear()
            binding.chart.setDrawSlicesUnderHole(true)
            binding.chart.holeRadius = 0f
            binding.chart.setHoleColor(ContextCompat.getColor(context, R.color.f0))
            binding.chart.setTransparentCircleColor(ContextCompat.getColor(context, R.color.D3))
            binding.chart.setTransparentCircleAlpha(255)
            binding.chart.isTouchEnabled = true
            val dataSet = PieDataSet(dataValues, "")
            dataSet.colors = colors
            dataSet.valueTextColor = ContextCompat.getColor(context, R.color.h)
            dataSet.isHighlightEnabled = true
            dataSet.valueLinePart1Length = 0.45f
            dataSet.valueLinePart2Length = 0.5f
            dataSet.xValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
            dataSet.yValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
            dataSet.valueTextSize = 8f
            binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                }

                override fun onNothingSelected() {
                }
            })
            dataSet.setDrawValues(false)
            val pieData = PieData(dataSet)
            // With no entries the chart gets no data and shows the no-data text; otherwise it
            // receives the data and a two-second animation on both axes.
            if (pieData.entryCount == 0) {
                binding.chart.setNoDataText(context.getString(R.string.wy))
            } else {
                binding.chart.data = pieData
                binding.chart.animateXY(2000, 2000)
            }
            binding.chart.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
