package welratec.trakzee.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton

/**
 * The playback speed button. It shows the chosen speed ("1X"); a tap unfolds the speeds to choose
 * from, and choosing one folds them again and hands the speed to the listener.
 */
open class ExpandableFabView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val speeds = longArrayOf(1L, 2L, 4L, 8L)
    private val mainButton = MaterialButton(context)
    private val options = ArrayList<MaterialButton>()
    private var onSpeedClick: ((Long) -> Unit)? = null

    init {
        orientation = VERTICAL
        speeds.forEach { speed ->
            val option = MaterialButton(context).apply {
                text = label(speed)
                visibility = View.GONE
                setOnClickListener { select(speed) }
            }
            options.add(option)
            addView(option)
        }
        mainButton.text = label(speeds[0])
        mainButton.setOnClickListener { setExpanded(options.first().visibility != View.VISIBLE) }
        addView(mainButton)
    }

    private fun label(speed: Long) = "${speed}X"

    private fun setExpanded(expanded: Boolean) {
        options.forEach { it.visibility = if (expanded) View.VISIBLE else View.GONE }
    }

    private fun select(speed: Long) {
        mainButton.text = label(speed)
        setExpanded(false)
        onSpeedClick?.invoke(speed)
    }

    fun setOnSpeedClick(listener: (Long) -> Unit) {
        onSpeedClick = listener
    }
}
