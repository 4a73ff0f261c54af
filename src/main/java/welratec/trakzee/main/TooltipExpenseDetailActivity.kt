package welratec.trakzee.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import java.util.ArrayList
import kotlin.math.roundToInt
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityTooltipExpenseDetailBinding
import welratec.trakzee.extension.animateExpandRotation
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.expense.ExpenseDetailActivity
import welratec.trakzee.main.singlevehicle.TooltipViewModelV2
import welratec.trakzee.models.ExpenseChart
import welratec.trakzee.models.ExpenseChartItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.RoundedBarChartRenderer

class TooltipExpenseDetailActivity :
    BaseActivity<ActivityTooltipExpenseDetailBinding>(ActivityTooltipExpenseDetailBinding::inflate) {
    private val tooltipViewModel by viewModels<TooltipViewModelV2>()
    private var tooltipData = WidgetTooltipDataV2()
    private var selectedItem: ExpenseChartItem? = null
    private var vehicleId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        utility.setStatusBarColor(this, R.color.E3)

        // The typed getSerializableExtra overload exists only from API 33; older devices use the
        // deprecated untyped call. The launching intent must carry "tooltipWidgetData", or the
        // final cast throws.
        tooltipData = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("tooltipWidgetData", WidgetTooltipDataV2::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("tooltipWidgetData") as? WidgetTooltipDataV2
        }) as WidgetTooltipDataV2
        tooltipData.let {
            binding.tooltipLabel3.text = it.label
            binding.tooltipLabel1.text = it.description
            binding.tooltipLabel2.text = it.subTitle
            binding.imageView2.setImageResource(Utility.getCategoryIconRes(it.categoryId))
            binding.imageView3.isVisible = it.isActionButton
        }
        vehicleId = intent.getIntExtra("vehicleId", 0)

        initContent()

    }

    override fun getDefaultActionItem(): UserActionItem = UserActionItem("Tooltip Widget Expense")
    private fun initContent() {
        tooltipViewModel.loadExpenseData(vehicleId)
        hideProgressHud()
        setupBarChart()

        // The toggle group also reports buttons being unchecked; only the newly checked one
        // matters. Nothing is drawn before the expense data has arrived and set selectedItem.
        binding.toggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (!isChecked) return@addOnButtonCheckedListener
            val chartData = when (checkedId) {
                // Button Sz shows the weekly series; any other checked button shows the monthly
                // one.
                R.id.Sz -> selectedItem?.weeklyChartData ?: return@addOnButtonCheckedListener
                else -> selectedItem?.monthlyChartData ?: return@addOnButtonCheckedListener
            }
            renderBarChart(chartData)
        }
        tooltipViewModel.expenseData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // A successful load always draws the weekly series first.
                    selectedItem = result.data
                    selectedItem?.weeklyChartData?.let { renderBarChart(it) }
                }

                is Result.Error -> {
                    result.showResultError(this)
                }

                else -> Unit
            }
        }

        // The chart group's visibility is the expanded state, and the description is shown only
        // while the chart is hidden.
        binding.layout1.setOnClickListener {
            val isExpand = binding.group.isVisible

            if (isExpand) {
                binding.imageView4.animateExpandRotation(false)
                binding.group.isVisible = false
                binding.textView.isVisible = true
            } else {
                binding.imageView4.animateExpandRotation(true)
                binding.group.isVisible = true
                binding.textView.isVisible = false
            }

        }
        binding.imageView3.setOnClickListener {
            trackEvent("tooltip", "tooltip_add_expense")
            val intent = Intent(this, ExpenseDetailActivity::class.java)
            intent.putExtra("isFromSingleVehicle", true)
            intent.putExtra("vehicleId", vehicleId)
            startActivity(intent)
        }
        binding.imageView1.setOnClickListener {
            finish()
        }
    }

    /**
     * Bars are placed at their list index, and the formatter maps that index back to xLabel. For
     * example, three items give bars at x = 0, 1 and 2.
     */
    private fun renderBarChart(chartData: ArrayList<ExpenseChart>) {
        binding.barChart.setNoDataText(getString(R.string.xy))
        binding.barChart.setExtraOffsets(0f, 0f, 0f, 4f)
        // Clearing first ensures no bars from the previously shown series remain.
        binding.barChart.clear()
        val labels = arrayListOf<String>().apply {
            chartData.forEach { chart ->
                add(chart.xLabel)
            }
        }
        binding.barChart.xAxis.valueFormatter =
            ExpenseXLabelFormatter(labels)

        val entries = ArrayList<BarEntry>().apply {
            for (i in chartData.indices) {
                add(
                    BarEntry(
                        i.toFloat(), chartData[i].yLabel.toFloat()
                    )
                )
            }
        }

        val barDataSet = BarDataSet(entries, "")
        barDataSet.highLightAlpha = 255
        barDataSet.barShadowColor = ContextCompat.getColor(this, R.color.z)

        val barData = BarData(barDataSet)

        // Bars sit 1 unit apart, so a width of 0.4 leaves a gap of 0.6 between neighbours.
        barData.barWidth = 0.4f

        val colors = listOf(ContextCompat.getColor(this, R.color.A6))
        barDataSet.colors = colors

        barDataSet.valueTextColor = R.color.F2
        barDataSet.isHighlightEnabled = true
        barDataSet.setDrawValues(false)

        binding.barChart.data = barData

        binding.barChart.animateXY(2000, 2000)
        binding.barChart.invalidate()
    }

    private fun setupBarChart() {
        val renderer = RoundedBarChartRenderer(
            binding.barChart,
            binding.barChart.animator,
            binding.barChart.viewPortHandler,
            9
        )
        binding.barChart.apply {
            setDrawBarShadow(true)
            setRenderer(renderer)
            description.isEnabled = false
            legend.isEnabled = false
            xAxis.isEnabled = true
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            // Values are read from the right axis; the left axis stays enabled but draws no
            // labels.
            axisRight.isEnabled = true
            axisLeft.isEnabled = true
            axisLeft.setDrawLabels(false)

            axisRight.setDrawGridLines(false)
            axisLeft.setDrawGridLines(false)
            xAxis.setDrawGridLines(false)
            xAxis.textColor = ContextCompat.getColor(this@TooltipExpenseDetailActivity, R.color.F3)
            axisRight.textColor =
                ContextCompat.getColor(this@TooltipExpenseDetailActivity, R.color.F3)
            // Starting the value axis at 0 keeps bar heights proportional to their amounts.
            axisRight.axisMinimum = 0f


            xAxis.yOffset = 5f
            // Granularity 1 keeps x labels on whole numbers, which line up with the bar indices.
            xAxis.granularity = 1f
            axisRight.xOffset = 5f
            axisRight.granularity = 1f
        }
    }

    class ExpenseXLabelFormatter(alLabels: ArrayList<String>) : IndexAxisValueFormatter() {
        private val labels = alLabels

        /**
         * The axis value is rounded to the nearest bar index, so 1.6 labels as index 2. Positions
         * outside the label list get an empty label instead of throwing.
         */
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            val index = value.roundToInt()
            return if (index >= 0 && index < labels.size && index == value.roundToInt()) {
                labels[index]
            } else {
                ""
            }
        }
    }
}
