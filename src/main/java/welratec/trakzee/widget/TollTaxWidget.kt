/*
 * Shows toll tax figures (a header, a total and a vehicle count) inside a dashboard widget whose
 * progress views switch between loading and retry. The spinner shows as soon as the widget is
 * built, and setData hides it before filling the texts.
 */
package welratec.trakzee.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import welratec.trakzee.R
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayWidgetTolltaxBinding
import welratec.trakzee.models.TollTaxWidgetBean

class TollTaxWidget(
    context: Context, attrs: AttributeSet? = null
) : BaseDashboardGraphWidget(context, attrs) {
    /**
     * Declared before init so the binding already exists when init adds its root.
     */
    val binding: LayWidgetTolltaxBinding =
        LayWidgetTolltaxBinding.inflate(LayoutInflater.from(context))

    init {
        binding.apply {
            addView(root)
            showLoading()
            // Retry hides the retry layout, shows the spinner, and calls onRetryClick when one is
            // set.
            this.progress.button.setOnClickListener {
                progress.layout.visibility = View.GONE
                progress.progressBar.visibility = View.VISIBLE
                onRetryClick?.invoke()
            }
        }
    }

    var widgetData: TollTaxWidgetBean? = null

    override fun hideLoading() {
        binding.progress.progressBar.visibility = View.GONE
    }

    override fun showLoading() {
        binding.progress.progressBar.visibility = View.VISIBLE
    }

    fun setData(tollTaxWidgetBean: TollTaxWidgetBean) {
        hideLoading()
        this.widgetData = tollTaxWidgetBean
        binding.labelOne.text = tollTaxWidgetBean.widgetHeader
        binding.titleText.text = tollTaxWidgetBean.total.toString()
        // The count comes first, then the vehicles string, for example 12 followed by that text.
        binding.statusText.text =
            "${tollTaxWidgetBean.totalVehicle} ${context.getString(R.string.vehicles)}"
    }

    /**
     * Date filter changes have no effect on this widget.
     */
    override fun updateDateFilter(widgetId: Int, selectedFilterValue: String, showDateFilter: Boolean) {

    }
}
