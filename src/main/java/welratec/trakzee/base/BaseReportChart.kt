package welratec.trakzee.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class BaseReportChart<T>(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /** Sets the data shown by the chart */
    abstract fun setData(data: T)
}
