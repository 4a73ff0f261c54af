package welratec.trakzee.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class BaseDashboardGraphWidget(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    var onRetryClick: (() -> Unit)? = null

}
