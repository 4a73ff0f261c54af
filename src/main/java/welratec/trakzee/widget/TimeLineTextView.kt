/*
 * Builds a compound view that shows an icon on a tinted background with a label and a value, all
 * taken from the TimeLineTextView XML attributes. The init block reads the attributes into fields,
 * inflates the binding, then pushes the stored values into its views and adds its root. The
 * setters write through the binding, so they only work once init has run.
 */
package welratec.trakzee.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.LayTimelineTextviewBinding

class TimeLineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    private var iconBackground: Int = 0
    private var iconDrawable: Drawable? = null
    private var labelText: String? = ""
    private var valueText: String? = ""


    private lateinit var binding: LayTimelineTextviewBinding

    private fun bindViews(context: Context) {
        // getString gives null for an unset attribute, so a missing text or icon leaves the
        // layout's own value in place.
        labelText?.let { setLabelText(it) }
        valueText?.let { setValueText(it) }
        iconDrawable?.let { setIconDrawable(it) }
        // The tint is always applied, using the timeline_icon_background color when the attribute
        // is unset.
        setIconBackground(iconBackground)
        addView(binding.root)
    }

    private fun readAttributes(attributeSet: AttributeSet?) {
        context.obtainStyledAttributes(attributeSet, R.styleable.TimeLineTextView).apply {
            try {
                labelText = getString(R.styleable.TimeLineTextView_labelText)
                iconBackground = getColor(R.styleable.TimeLineTextView_iconBackground, ContextCompat.getColor(context, R.color.timeline_icon_background))
                valueText = getString(R.styleable.TimeLineTextView_valueText)
                iconDrawable = getDrawable(R.styleable.TimeLineTextView_icon)
            }catch (e : Exception){
                e.printStackTrace()
            }finally {
                recycle()
            }
        }
    }

    init {
        readAttributes(attrs)
        binding = LayTimelineTextviewBinding.inflate(LayoutInflater.from(context))
        bindViews(context)
    }

    fun setIconBackground(iconBackground: Int) {
        this.iconBackground = iconBackground
        binding.contentLayout.backgroundTintList = ColorStateList.valueOf(iconBackground)
    }

    fun setIconDrawable(icon: Drawable) {
        this.iconDrawable = icon
        binding.imageView.setImageDrawable(icon)
    }

    /**
     * Only the view is updated; the labelText field keeps its attribute value.
     */
    fun setLabelText(labelText: String) {
        binding.firstTextView.text = labelText
    }

    fun setValueText(valueText: String) {
        binding.secondTextView.text = valueText
    }
}
