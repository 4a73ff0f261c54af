package welratec.trakzee.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class BaseDashboardGraphWidget(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    var onRetryClick: (() -> Unit)? = null

    /** Each widget shows and hides its own loading state and date-filter label. */
    open fun showLoading() {}

    open fun hideLoading() {}

    open fun updateDateFilter(widgetId: Int, selectedFilterValue: String, showDateFilter: Boolean) {}

}
