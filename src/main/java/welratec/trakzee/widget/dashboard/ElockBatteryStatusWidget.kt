/*
 * Shows e-lock battery counts as five progress bars, four battery-percentage bands and a charging
 * bar, each scaled against the same total from an ElockBatteryStatusBean. The view starts with its
 * progress overlay visible. setData hides the overlay, fills the bars and wires the status area to
 * open the bean's table report or show a no-data toast. The retry button keeps the overlay showing
 * and calls onRetryClick so the owner can reload and call setData again.
 */
package welratec.trakzee.widget.dashboard

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import welratec.trakzee.R
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayWidgetElockBatteryStatusBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ElockBatteryStatusBean

@SuppressLint("ViewConstructor")
class ElockBatteryStatusWidget constructor (
    context: Context,
    attrs: AttributeSet? = null
) : BaseDashboardGraphWidget(context, attrs) {

    private val binding: LayWidgetElockBatteryStatusBinding = LayWidgetElockBatteryStatusBinding.inflate(LayoutInflater.from(context))
    var widgetData: ElockBatteryStatusBean? = null

    init {
        addView(binding.root)
        showProgress()
        // Hiding and then showing leaves the overlay visible while the reload runs.
        binding.progressWidget.button.setOnClickListener {
            hideProgress()
            showProgress()
            onRetryClick?.invoke()
        }
    }
    fun hideProgress(){
        binding.progressWidget.root.visibility = View.GONE
    }

    fun showProgress(){
        binding.progressWidget.root.visibility = View.VISIBLE
    }
    /**
     * Everything inside the try is skipped when chartData is null, and an exception there is
     * printed and swallowed; the status-area listener below is attached either way.
     */
    fun setData(elockModeBean: ElockBatteryStatusBean) {
        hideProgress()
        widgetData = elockModeBean
        binding.label7.text = elockModeBean.widgetHeader
        try {
            elockModeBean.chartData?.apply {
                binding.label1.text = batteryPercentLabel
                binding.progressLevel1.apply {
                    // Every bar shares max = total, so a band with 30 of 120 devices fills a
                    // quarter of its bar and is labelled 30.
                    max = total.toFloat()
                    progress = percentage0To25.toFloat()
                    labelText = percentage0To25.toString()
                }
                binding.progressLevel2.apply {
                    max = total.toFloat()
                    progress = percentage25To50.toFloat()
                    labelText = percentage25To50.toString()
                }
                binding.progressLevel3.apply {
                    max = total.toFloat()
                    progress = percentage50To75.toFloat()
                    labelText = percentage50To75.toString()
                }
                binding.progressLevel4.apply {
                    max = total.toFloat()
                    progress = percentage75To100.toFloat()
                    labelText = percentage75To100.toString()
                }
                binding.progressLevel5.apply {
                    progress = charging.toFloat()
                    labelText = charging.toString()
                    max = total.toFloat()
                }
                binding.label6.text = chargingLabel
                binding.label1.text = batteryPercentLabel
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.statusLayout.setOnClickListener {
            // Read at click time from widgetData, so it reflects the most recent setData; only an
            // empty table, not a missing one, counts as no data.
            val isFLag = widgetData?.table?.tableData?.isEmpty() == true
            if (isFLag) {
                Utility.showShortToast(context, context.getString(R.string.no_data_available))
            } else {
                Utility.openTableReport(context, widgetData?.table, widgetData?.widgetId.toString())
            }
        }
    }
}
