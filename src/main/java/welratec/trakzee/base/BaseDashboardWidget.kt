/*
 * Abstract FrameLayout base for dashboard widgets: it keeps the WidgetBean it was given, requires
 * subclasses to implement setData, and offers fetch and retry callbacks plus loading and
 * date-filter hooks that do nothing unless overridden.
 */
package welratec.trakzee.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import welratec.trakzee.models.WidgetBean

abstract class BaseDashboardWidget(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    var widgetData: WidgetBean? = null

    abstract fun setData(widgetBean: WidgetBean)

    var onFetch: ((Int, Int) -> Unit)? = null
    var onRetryClick: ((Int) -> Unit)? = null

    /** Each widget shows and hides its own loading state and date-filter label. */
    open fun showLoading() {}

    open fun hideLoading() {}

    open fun updateDateFilter(widgetId: Int, selectedFilterValue: String, showDateFilter: Boolean) {}
}
