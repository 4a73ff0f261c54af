/*
 * Builds a compound start/end timeline view from the ReportStartEndTimeTextView XML attributes.
 * readAttributes copies labels, values, colors and drawables into fields; the init block inflates
 * the binding; setupViews then pushes each field into its view before attaching the inflated root.
 * Text and drawable fields are applied only when their attribute was given. The four colors always
 * have a value, because a missing color falls back to default_timeline_color. After construction,
 * only the start and end value texts can be changed from outside.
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
import welratec.trakzee.databinding.LayStartTimeEndTimeTimelineBinding

class ReportStartEndTimeTextView (context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var startLabelText: String? = ""
    private var endLabelText: String? = ""
    private var startValueText: String? = ""
    private var endValueText: String? = ""
    /**
     * Hold the attribute or default colors; the label colors are used by the label text setters
     * and the circle colors by the tint setters.
     */
    private var startCircleColor = 0
    private var endCircleColor = 0
    private var startLabelColor = 0
    private var endLabelColor = 0
    private var startLabelDrawable: Drawable? = null
    private var endLabelDrawable: Drawable? = null
    private var dashLineDrawable: Drawable? = null
    private val binding: LayStartTimeEndTimeTimelineBinding
    /**
     * Each let skips a field left null because its attribute was absent, so that view keeps the
     * layout's own content.
     */
    private fun setupViews() {
        startLabelText?.let { setStartLabelText(it) }
        endLabelText?.let { setEndLabelText(it) }
        startValueText?.let { setStartValueText(it) }
        endValueText?.let { setEndValueText(it) }
        startLabelDrawable?.let { setStartLabelTextDrawable(it) }
        endLabelDrawable?.let { setEndLabelTextDrawable(it) }
        // Circle colors are Ints that are never null, so they are applied on every construction.
        setStartCircleColor(startCircleColor)
        setEndCircleColor(endCircleColor)
        dashLineDrawable?.let { setDashLineDrawable(it) }
        addView(binding.root)
    }

    /**
     * An exception leaves the fields read so far set and the rest at their initial values.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        val attrsArray = context.obtainStyledAttributes(attrs, R.styleable.ReportStartEndTimeTextView)
        try {
            startLabelText = attrsArray.getString(R.styleable.ReportStartEndTimeTextView_startLabel)
            endLabelText = attrsArray.getString(R.styleable.ReportStartEndTimeTextView_endLabel)
            startValueText = attrsArray.getString(R.styleable.ReportStartEndTimeTextView_startValue)
            endValueText = attrsArray.getString(R.styleable.ReportStartEndTimeTextView_endValue)
            // Label colors must be read here, before setupViews, because the label text setters
            // apply the stored color along with the text.
            startLabelColor = attrsArray.getColor(R.styleable.ReportStartEndTimeTextView_startLabelColor, ContextCompat.getColor(context,R.color.default_timeline_color))
            endLabelColor = attrsArray.getColor(R.styleable.ReportStartEndTimeTextView_endLabelColor, ContextCompat.getColor(context,R.color.default_timeline_color))
            startLabelDrawable = attrsArray.getDrawable(R.styleable.ReportStartEndTimeTextView_startLabelDrawable)
            endLabelDrawable = attrsArray.getDrawable(R.styleable.ReportStartEndTimeTextView_endLabelDrawable)
            startCircleColor = attrsArray.getColor(R.styleable.ReportStartEndTimeTextView_startCircleColor, ContextCompat.getColor(context,R.color.default_timeline_color))
            endCircleColor = attrsArray.getColor(R.styleable.ReportStartEndTimeTextView_endCircleColor, ContextCompat.getColor(context,R.color.default_timeline_color))
            dashLineDrawable = attrsArray.getDrawable(R.styleable.ReportStartEndTimeTextView_dashLineDrawable)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs even after an exception, so the TypedArray is always returned.
            attrsArray.recycle()
        }
    }

    /**
     * readAttributes must run first and binding must be assigned before setupViews, since every
     * setter writes into binding.
     */
    init {
        readAttributes(attrs)
        binding = LayStartTimeEndTimeTimelineBinding.inflate(LayoutInflater.from(context))
        setupViews()
    }

    private fun setDashLineDrawable(icon: Drawable) {
        dashLineDrawable = icon
        binding.timeline.background = icon
    }

    private fun setEndCircleColor(color: Int) {
        endCircleColor = color
        // ColorStateList.valueOf gives one tint for every state; the color is also stored back in
        // its field.
        binding.startImage.imageTintList = ColorStateList.valueOf(color)
    }

    private fun setEndLabelText(labelText: String) {
        binding.endTimeText.text = labelText
        // Text color comes from endLabelColor, not from the argument, so it reflects the attribute
        // or the default color.
        binding.endTimeText.setTextColor(endLabelColor)
    }

    private fun setEndLabelTextDrawable(icon: Drawable) {
        endLabelDrawable = icon
        // The drawable goes in the left position, sized to its intrinsic bounds.
        binding.endTimeText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
    }
    private fun setStartCircleColor(color: Int) {
        startCircleColor = color
        binding.endImage.imageTintList = ColorStateList.valueOf(color)
    }

    private fun setStartLabelText(labelText: String) {
        binding.endDateText.text = labelText
        binding.endDateText.setTextColor(startLabelColor)
    }

    private fun setStartLabelTextDrawable(icon: Drawable) {
        startLabelDrawable = icon
        binding.endDateText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
    }

    /**
     * Changes only the text; the value field read from XML stays as it was.
     */
    fun setEndValueText(valueText: String) {
        binding.startTimeText.text = valueText
    }

    fun setStartValueText(valueText: String) {
        binding.startDateText.text = valueText
    }
}
