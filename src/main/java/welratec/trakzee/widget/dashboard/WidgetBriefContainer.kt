/*
 * Inflates a small card layout into itself and sets its background, dot tint, value text and label
 * text from XML attributes. All values are read once in init, and nothing updates the views
 * afterwards.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import welratec.trakzee.R

/**
 * The AttributeSet is non-nullable, so this view can only be created where attributes are
 * supplied, as in layout inflation.
 */
class WidgetBriefContainer constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {
    init {
        View.inflate(context, R.layout.layout_widget_brief_container, this)

        val background: View = findViewById(R.id.viewBg)
        val logo: AppCompatImageView = findViewById(R.id.ivDot)
        val heading: AppCompatTextView = findViewById(R.id.tvValue)
        val body: AppCompatTextView = findViewById(R.id.tvLabel)

        val options = context.obtainStyledAttributes(attrs, R.styleable.WidgetBriefContainer)

        background.background = options.getDrawable(R.styleable.WidgetBriefContainer_bgDrawable)
        // If dotColor is not set, the dot is tinted widget_dot_default. SRC_IN paints that color
        // over the dot's opaque pixels.
        logo.setColorFilter(
            options.getColor(
                R.styleable.WidgetBriefContainer_dotColor,
                ContextCompat.getColor(
                    context,
                    R.color.widget_dot_default
                )
            ), android.graphics.PorterDuff.Mode.SRC_IN
        )
        heading.text = options.getText(R.styleable.WidgetBriefContainer_valueText)
        body.text = options.getText(R.styleable.WidgetBriefContainer_labelText)

        // The TypedArray is released after all reads and must not be used afterwards.
        options.recycle()
    }
}
