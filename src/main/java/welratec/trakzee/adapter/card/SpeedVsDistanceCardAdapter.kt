/*
 * Draws, for each vehicle, a bar chart of how its driving splits across ten speed bands, with the
 * vehicle number, driver name and total distance as text. The binding is inflated through
 * SpeedVsDistanceInflater rather than a method reference. Each bind reads the context from the
 * row's root view. It then flattens the item's ten band fields into one reused list and passes
 * that list to chartView.setChartData. The chart's labels come from the speed_distance_kms string
 * array, and minValueText is passed as the no-data view.
 */
package welratec.trakzee.adapter.card

import android.content.Context
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.LaySpeedDistanceSummaryCardItemBinding
import welratec.trakzee.models.SpeedVsDistanceItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class SpeedVsDistanceCardAdapter protected constructor() :
    BaseRecyclerAdapter<SpeedVsDistanceItem, LaySpeedDistanceSummaryCardItemBinding>(SpeedVsDistanceInflater) {
    private lateinit var mContext: Context
    private var speedValues = arrayListOf<Float>()

    override fun bindItem(
        binding: LaySpeedDistanceSummaryCardItemBinding,
        item: SpeedVsDistanceItem,
        position: Int
    ) {
        // There is no constructor context, so the lateinit field is set here from the row view
        // before any use below.
        mContext = binding.root.context
        binding.dstnSelected.text = item.vehicleNumber
        binding.distanceValueText.text = item.totalDistance.toString()
        binding.speedDistanceTitle.text = item.driverName
        binding.chartView.legend.isWordWrapEnabled = true
        binding.chartView.formatterArray =
            mContext.resources.getStringArray(R.array.speed_distance_kms)
        binding.chartView.setChartData(
            chartData = buildSpeedValues(item),
            chartBarColor = ContextCompat.getColor(mContext, R.color.chart_color),
            tvNoData = binding.minValueText,
            setLabel = true,
            setAnimation = false
        )
    }

    /**
     * Fills the shared list in ascending band order, from 0–20 up to 181–200, converting each
     * value to Float. It returns the same list object on every call, and clear() first drops the
     * previous item's ten values so exactly ten remain.
     */
    private fun buildSpeedValues(item: SpeedVsDistanceItem): ArrayList<Float> {
        speedValues.clear()
        speedValues.add(item.speed_0_20.toFloat())
        speedValues.add(item.speed_21_40.toFloat())
        speedValues.add(item.speed_41_60.toFloat())
        speedValues.add(item.speed_61_80.toFloat())
        speedValues.add(item.speed_81_100.toFloat())
        speedValues.add(item.speed_101_120.toFloat())
        speedValues.add(item.speed_121_140.toFloat())
        speedValues.add(item.speed_141_160.toFloat())
        speedValues.add(item.speed_161_180.toFloat())
        speedValues.add(item.speed_181_200.toFloat())
        return speedValues
    }
}
