/*
 * Shows travel distance per day from the rows in graphData. Each row's rdate is parsed with the
 * user's date format in an English locale and reduced to a two-digit day-of-month label, and its
 * distance is collected as a float. The labels go to the chart's formatterArray and the distances
 * to setChartData. A row whose date fails to parse gets an empty label, and any other error is
 * printed and swallowed.
 */
package welratec.trakzee.widget.reportchart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.base.BaseReportChart
import welratec.trakzee.databinding.LayTravelReportChartBinding
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.TravelDetailWithGraphItem

class TravelReportChart(context: Context, attrs: AttributeSet? = null) :
    BaseReportChart<TravelDetailWithGraphItem>(context, attrs) {
    /**
     * Inflated without a parent; init attaches the root to this view.
     */
    private val binding = LayTravelReportChartBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    override fun setData(data: TravelDetailWithGraphItem) {
        try {
            val labels = ArrayList<String>()
            val mData = ArrayList<Float>()
            // With no rows, both lists stay empty and are still passed to the chart.
            if (data.graphData.size > 0) {
                for (value in data.graphData) {
                    try {
                        val inputDate =
                            SimpleDateFormat(
                                SessionHelper(context).getUserDateFormat(),
                                Locale.ENGLISH
                            ).parse(value.rdate)
                        if (inputDate != null) {
                            labels.add(
                                SimpleDateFormat(
                                    "dd",
                                    Locale.getDefault()
                                ).format(inputDate)
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        labels.add("")
                    }
                    // Distance is added even when the date failed to parse; that row gets an empty
                    // label so the labels list stays aligned with mData.
                    mData.add(value.distance.toFloat())
                }
            }
            binding.chart.legend.isWordWrapEnabled = true
            // Labels are handed over before setChartData, one per distance in the same order.
            binding.chart.formatterArray = labels.toTypedArray()
            binding.chart.setChartData(
                mData,
                ContextCompat.getColor(context, R.color.travel_distance),
                null,
                true,
                true
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
