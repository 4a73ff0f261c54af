/*
 * Compound view that inflates a checkpoint layout into itself, fills its title, subtitle, subtitle
 * colour and icon from XML attributes once at construction, and later lets callers replace only
 * the subtitle text.
 */
package welratec.trakzee.widget.school

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import welratec.trakzee.R
import welratec.trakzee.databinding.WidgetCheckpointBinding

class WidgetCheckPoint @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 1
) : ConstraintLayout(
    context, attrs, defStyle
) {

    private var firstLabel = "Label"
    private var secondLabel = "Label"
    private val iconDrawable: Drawable?
    private var labelColor: Int = 0

    private lateinit var binding: WidgetCheckpointBinding

    init {
        // Inflated first and attached to this view, so the binding's views exist before
        // updateViews writes to them.
        binding = WidgetCheckpointBinding.inflate(LayoutInflater.from(context), this, true)

        val a = context.obtainStyledAttributes(attrs, R.styleable.WidgetCheckPoint)

        // A missing attribute gives an empty label, so the "Label" defaults never reach the
        // screen.
        firstLabel = a.getString(R.styleable.WidgetCheckPoint_firstLabel) ?: ""
        secondLabel = a.getString(R.styleable.WidgetCheckPoint_secondLabel) ?: ""
        // Without this attribute the subtitle is drawn green.
        labelColor = a.getColor(R.styleable.WidgetCheckPoint_labelColor,
            Color.GREEN
        )
        iconDrawable = a.getDrawable(R.styleable.WidgetCheckPoint_icon)

        updateViews()

        a.recycle()
    }

    private fun updateViews() {
        binding.titleText.text = firstLabel
        binding.subtitleText.text = secondLabel
        binding.subtitleText.setTextColor(labelColor)
        binding.imageView.setImageDrawable(iconDrawable)
    }

    /**
     * Replaces only the subtitle text, and its labelColor stays.
     */
    fun setValue(value: String) {
        binding.subtitleText.text = value
    }
}
