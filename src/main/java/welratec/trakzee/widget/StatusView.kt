/*
 * Shows four status lines (idle, inactive, running and stop) in the title, subtitle, value and
 * detail text views of its bound layout. Each text setter writes its line and applies that
 * status's stored text color. Each drawable setter stores the icon and shows it at the start of
 * the same line.
 */
package welratec.trakzee.widget

import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import welratec.trakzee.databinding.LayStatusViewBinding

class StatusView: FrameLayout {
    private var inActiveTextColor: Int = 0
    private var idleTextColor: Int = 0
    private var stopTextColor: Int = 0
    private var runningTextColor: Int = 0

    private var inActiveIcon: Drawable? = null
    private var idleIcon: Drawable? = null
    private var stopIcon: Drawable? = null
    private var runningIcon: Drawable? = null

    private lateinit var binding: LayStatusViewBinding

    protected constructor() : super(null)

    fun setIdleText(valueText: String) {
        binding.titleText.text = valueText
        binding.titleText.setTextColor(idleTextColor)
    }

    /**
     * The icon goes on the left at its intrinsic size, and the nulls clear any top, right or
     * bottom drawable on that view.
     */
    fun setIdleTextDrawable(icon: Drawable) {
        idleIcon = icon
        binding.titleText.setCompoundDrawablesWithIntrinsicBounds(idleIcon, null, null, null)
    }

    fun setInActiveText(valueText: String) {
        binding.subtitleText.text = valueText
        binding.subtitleText.setTextColor(inActiveTextColor)
    }
    fun setInActiveTextDrawable(icon: Drawable) {
        inActiveIcon = icon
        binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(inActiveIcon, null, null, null)
    }

    fun setRunningText(valueText: String) {
        binding.valueText.text = valueText
        binding.valueText.setTextColor(runningTextColor)
    }
    fun setRunningTextDrawable(icon: Drawable) {
        runningIcon = icon
        binding.valueText.setCompoundDrawablesWithIntrinsicBounds(runningIcon, null, null, null)
    }

    fun setStopText(valueText: String) {
            binding.detailText.text = valueText
            binding.detailText.setTextColor(stopTextColor)
    }

    fun setStopTextDrawable(icon: Drawable) {
        stopIcon = icon
        binding.detailText.setCompoundDrawablesWithIntrinsicBounds(stopIcon, null, null, null)
    }
}
