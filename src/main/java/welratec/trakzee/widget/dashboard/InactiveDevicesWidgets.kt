/*
 * Shows a dashboard card that lists up to seven labelled y1 values from an ObjectModeBean, reusing
 * the horizontal-chart card layout and MoreObjectAlertAdapter. bindData hides the loading overlay
 * and fills the header, labels and list. When there are more than seven values, it also wires a
 * tap that builds a two-column table report from every value. There is no filter title handling
 * here, and retry is forwarded from the overlay to the base class's onRetryClick.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import welratec.trakzee.adapter.MoreObjectAlertAdapter
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayWidgetMoreAlertHorizontalChartBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.MoreObjectAlertItem
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.models.Table
import welratec.trakzee.models.TableData

class InactiveDevicesWidgets(context: Context, attrs: AttributeSet? = null) :
    BaseDashboardGraphWidget(context, attrs) {
    val binding: LayWidgetMoreAlertHorizontalChartBinding

    var widgetData: ObjectModeBean? = null

    init {
        binding = LayWidgetMoreAlertHorizontalChartBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        // Tapping anywhere on the overlay requests a retry, and the overlay stays visible until
        // bindData or hideOverlay hides it.
        binding.progress.root.setOnClickListener {
            onRetryClick?.invoke()
        }
    }

    fun hideOverlay() {
        binding.progress.root.visibility = GONE
    }

    /**
     * When chartData is null, only the header and icon tint change, and the list and labels keep
     * their earlier contents. Exceptions are caught and printed.
     */
    fun bindData(objectModeBean: ObjectModeBean, widgetId: Int) {
        hideOverlay()
        widgetData = objectModeBean
        with(binding) {
            label6.text = objectModeBean.widgetHeader
            imageTwo.setColorFilter(Utility.getWidgetColor(context, widgetId))
            try {
                val chartData = objectModeBean.chartData
                if (chartData != null) {
                    // These column titles are shown without translation, unlike the x labels in
                    // the list, and label3's visibility is left as the layout sets it.
                    label3.text = chartData.xLabel
                    label4.text = chartData.y1Label
                    label4.visibility = VISIBLE
                    val adapter = MoreObjectAlertAdapter()
                    adapter.setStyleId(widgetId)
                    list.adapter = adapter
                    titleTwo.visibility =
                        if (chartData.chartValue.isEmpty()) VISIBLE else GONE

                    val items = ArrayList<MoreObjectAlertItem>()
                    var maxValue = 0.0
                    for (i in 0 until chartData.chartValue.size) {
                        // Only the first seven values are listed
                        if (i <= 6) {
                            // maxValue is the sum of the listed values: y1 values 4, 1 and 5 give
                            // 10, which the adapter takes as its max.
                            maxValue += chartData.chartValue[i].y1
                            val j = MoreObjectAlertItem()
                            j.vehicleName = Utility.translateLabel(
                                "3015",
                                chartData.chartValue[i].x
                            )
                            j.value = chartData.chartValue[i].y1
                            items.add(j)
                        }
                    }
                    adapter.setMaxValue(maxValue)
                    adapter.setItems(items)

                    // The full report is offered only when the list cuts some values; for example,
                    // ten values show seven rows and the tap opens all ten.
                    if (chartData.chartValue.size > 7) {
                        imageOne.visibility = VISIBLE
                        divider3.setOnClickListener {
                            // The table is rebuilt from the captured chartData on every tap, with
                            // one row per value holding the translated x and then y1 as text.
                            val tableData = ArrayList<ArrayList<TableData>>()
                            for (i in 0 until chartData.chartValue.size) {
                                val dd = ArrayList<TableData>()
                                dd.add(
                                    TableData(
                                        null, "", false, false, false, false, false, null,
                                        Utility.translateLabel(
                                            "3015",
                                            chartData.chartValue[i].x
                                        )
                                    )
                                )
                                dd.add(
                                    TableData(
                                        null, "", false, false, false, false, false, null,
                                        chartData.chartValue[i].y1.toString()
                                    )
                                )
                                tableData.add(dd)
                            }

                            // Column headers are the raw x and y1 labels, the title is the widget
                            // header, and the row count is passed as a string.
                            val table = Table(
                                arrayListOf(chartData.xLabel, chartData.y1Label),
                                objectModeBean.widgetHeader,
                                tableData
                            )
                            Utility.openTableReport(
                                context,
                                table,
                                table.tableData.size.toString()
                            )
                        }
                    } else {
                        // With seven or fewer values the icon hides and the listener is cleared,
                        // so a rebound view can't open an old table.
                        imageOne.visibility = GONE
                        divider3.setOnClickListener(null)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    fun showOverlay() {
        binding.progress.root.visibility = VISIBLE
    }
}
