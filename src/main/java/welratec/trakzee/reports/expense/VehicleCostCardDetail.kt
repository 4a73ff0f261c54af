/*
 * Shows a vehicle's cost breakdown as three bar charts: cost per distance, per day and per hour.
 * onCreate reads a serialized cost summary, a from/to time range and a duration type from the
 * launching intent, and titles the action bar with the vehicle info. It then collects up to three
 * values for each cost kind, reverses each list and pairs it with the same three period labels.
 * setupBarChart picks which of the three chart views to fill from a name string.
 */
package welratec.trakzee.reports.expense

import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.Legend
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityVehicleCostCardDetailsBinding
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VehicleCostSummaryItem
import welratec.trakzee.widget.BaseActivity

class VehicleCostCardDetail : BaseActivity<ActivityVehicleCostCardDetailsBinding>(ActivityVehicleCostCardDetailsBinding::inflate) {

    private var costSummary: VehicleCostSummaryItem? = null
    private var vehicleInfo: String = ""
    private var durationType: String = ""

    /**
     * Each list is filled in field order 1, 2, 3 and skips null fields, so it can end up with
     * fewer than three entries.
     */
    private val distanceCosts = ArrayList<Float>()
    private val dayCosts = ArrayList<Float>()
    private val hourCosts = ArrayList<Float>()

    override fun getDefaultActionItem(): UserActionItem = UserActionItem("Vehicle Cost Detail Report")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        intent?.let {
            // From API 33 the typed getSerializableExtra overload is used; older versions use the
            // untyped call with a safe cast.
            costSummary = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializableExtra("vehicleCostDetails", VehicleCostSummaryItem::class.java) else it.getSerializableExtra("vehicleCostDetails") as? VehicleCostSummaryItem) as VehicleCostSummaryItem
            vehicleInfo = costSummary?.vehicleInfo.toString()

            // A missing extra defaults to 0L, which sets the calendar to the epoch.
            calendarFrom.timeInMillis = it.getLongExtra("from", 0L)
            calendarTo.timeInMillis = it.getLongExtra("to", 0L)
            durationType = it.getStringExtra("duration_type") ?: ""
        }

        setActionBarTitle(vehicleInfo)

        costSummary?.costPerDistance1?.let { distanceCosts.add(it.toFloat()) }
        costSummary?.costPerDistance2?.let { distanceCosts.add(it.toFloat()) }
        costSummary?.costPerDistance3?.let { distanceCosts.add(it.toFloat()) }

        costSummary?.costPerDay1?.let { dayCosts.add(it.toFloat()) }
        costSummary?.costPerDay2?.let { dayCosts.add(it.toFloat()) }
        costSummary?.costPerDay3?.let { dayCosts.add(it.toFloat()) }

        costSummary?.costPerHour1?.let { hourCosts.add(it.toFloat()) }
        costSummary?.costPerHour2?.let { hourCosts.add(it.toFloat()) }
        costSummary?.costPerHour3?.let { hourCosts.add(it.toFloat()) }

        // Reversal maps field order onto the labels: [c1, c2, c3] becomes [c3, c2, c1], so field 1
        // sits under the "current" label. It is wrapped in ArrayList because reversed() returns a
        // read-only List.
        setupBarChart(buildDurationLabels(durationType), ArrayList(distanceCosts.reversed()), "Distance")
        setupBarChart(buildDurationLabels(durationType), ArrayList(dayCosts.reversed()), "Days")
        setupBarChart(buildDurationLabels(durationType), ArrayList(hourCosts.reversed()), "Hours")
    }

    /**
     * The name s must exactly match one of the three cases. Any other value matches no case, so
     * nothing is drawn and legend stays null. Exceptions are printed and swallowed, so a failing
     * chart does not stop the later calls in onCreate.
     */
    private fun setupBarChart(alChartLabel: ArrayList<String>, alChartData: ArrayList<Float>, s: String) {
        try {
            var legend: Legend? = null
            when(s) {
                "Distance" -> {
                    binding.costChart.formatterArray = alChartLabel.toTypedArray()
                    binding.costChart.setChartDataWithColor(
                        chartData = alChartData,
                        chartBarColor = ContextCompat.getColor(this, R.color.chart_distance),
                        setLabel = true,
                        setAnimation = true
                    )
                    legend = binding.costChart.getLegend()
                }
                "Days" -> {
                    binding.secondCostChart.formatterArray = alChartLabel.toTypedArray()
                    binding.secondCostChart.setChartDataWithColor(
                        chartData = alChartData,
                        chartBarColor = ContextCompat.getColor(this, R.color.chart_per_day),
                        setLabel = true,
                        setAnimation = true
                    )
                    legend = binding.secondCostChart.getLegend()
                }
                "Hours" -> {
                    binding.thirdCostChart.formatterArray = alChartLabel.toTypedArray()
                    binding.thirdCostChart.setChartDataWithColor(
                        chartData = alChartData,
                        chartBarColor = ContextCompat.getColor(this, R.color.chart_per_hours),
                        setLabel = true,
                        setAnimation = true
                    )
                    legend = binding.thirdCostChart.getLegend()
                }
            }
            // The safe call skips this when no case matched.
            legend?.isWordWrapEnabled = true
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun buildDurationLabels(durationType: String): ArrayList<String> {

        // Only an exact match with the monthly string selects the month wording; any other value,
        // including an empty one, falls back to week.
        val durationString = if (durationType == getString(R.string.monthly)) {
            getString(R.string.month)
        } else {
            getString(R.string.week)
        }

        val labels = ArrayList<String>()
        // Labels run oldest first, "<last> <period> - 1", "<last> <period>", "<current> <period>",
        // matching the reversed data order.
        labels.add(getString(R.string.last) + " " + durationString + " - 1")
        labels.add(getString(R.string.last) + " " + durationString)
        labels.add(getString(R.string.current) + " " + durationString)
        return labels
    }
}
