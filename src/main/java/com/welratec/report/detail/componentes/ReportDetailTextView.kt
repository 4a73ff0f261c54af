/*
 * Builds a form row with a label on the left and a tappable value text on the right, split by a
 * thin divider, with a horizontal divider underneath. init reads the styled attributes into fields
 * and then builds the views from them; most setters both store the value and update the existing
 * view through safe calls, so they work before or after the build. A tap on the value calls
 * onValueTextViewClick unless read-only mode is on, and a tap on the label opens a tooltip sheet
 * when tooltip text is present. applyReadOnlyMode switches the value between its normal and
 * read-only look at run time.
 */
package com.welratec.report.detail.componentes

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.welratec.report.R
import com.welratec.report.detail.core.ReportTextView
import com.welratec.report.detail.core.ReportTextViewSimple
import com.welratec.report.detail.widget.TooltipBottomSheetDialog

class ReportDetailTextView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private var labelText: String? = null

    fun getLabelText(): String? = labelText

    /**
     * Reapplies the stored asterisk flag after setting the text; both use safe calls, so this also
     * works before the views exist.
     */
    fun setLabelText(labelText: String) {
        this.labelText = labelText
        labelTextView?.text = labelText
        labelTextView?.asteriskMark = asteriskMark
    }

    /**
     * Only stored; onLabelClick reads it at tap time, so a change applies to the next tap.
     */
    private var labelTooltipText: String? = null

    fun setLabelTooltipText(labelToolTipText: String) {
        labelTooltipText = labelToolTipText
    }

    private var labelBackgroundColor: Int = 0

    private var valueBackgroundColor: Int = 0

    var labelTextColor: Int = 0
        set(value) {
            field = value
            labelTextView?.setTextColor(value)
        }

    var valueTextColor: Int = 0
        set(value) {
            field = value
            valueTextView?.setTextColor(value)
        }

    /**
     * Both stay null until setupViews runs in init.
     */
    var labelTextView: ReportTextView? = null
    var valueTextView: ReportTextViewSimple? = null

    private var asteriskMark: Boolean = false

    fun setAsteriskMark(asteriskMark: Boolean) {
        this.asteriskMark = asteriskMark
        labelTextView?.asteriskMark = asteriskMark
    }

    var labelTextGravity: Int = 0
        set(value) {
            field = value
            labelTextView?.gravity = value
        }

    private var readOnlyMode = false

    private var arrowShow = true

    /**
     * Stores the flag for later builds and shows or hides the end arrow on the existing value view
     * at once.
     */
    fun setArrowShow(isArrowShow: Boolean) {
        arrowShow = isArrowShow
        valueTextView?.endDrawable = isArrowShow
    }

    /**
     * Called on value taps only while the view is not read-only; null makes a tap do nothing.
     */
    var onValueTextViewClick: (() -> Unit)? = null

    private var labelTypefaceResId: Int = 0

    private var valueTypefaceResId: Int = 0

    /**
     * Becomes null when the value attribute is absent. The setter uses a safe call because
     * readAttributes sets it before the value view exists.
     */
    var valueText: String? = ""
        set(value) {
            field = value
            valueTextView?.text = value
        }

    /**
     * The JVM names differ because the property already generates accessors with the getValueText
     * and setValueText signatures. setValueText accepts only non-null text, unlike the property.
     */
    @JvmName("readValueText")
    fun getValueText(): String? = valueText

    @JvmName("updateValueText")
    fun setValueText(valueText: String) {
        this.valueText = valueText
        valueTextView?.text = valueText
    }

    /**
     * The value view is created before the label, but the addView order puts the label first, then
     * the divider, then the value.
     */
    private fun createRowLayout(context: Context): LinearLayout {
        return LinearLayout(context).apply {
            orientation = HORIZONTAL
            weightSum = 1f
            initValueView(context)
            initLabelView(context)
            addView(labelTextView)
            addView(createDivider(context))
            addView(valueTextView)


        }
    }

    /**
     * Color, asterisk flag, text and gravity are copied from the fields; a typeface resource id of
     * 0 means no font attribute was given, and the default typeface stays.
     */
    private fun initLabelView(context: Context) {
        val heightValue = dimenToPixels(R.dimen.a)
        labelTextView = ReportTextView(context, null).apply {
            layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, heightValue, 0.7f).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
            setTextColor(labelTextColor)
            asteriskMark = this@ReportDetailTextView.asteriskMark
            this.text = labelText
            gravity = labelTextGravity
            if (labelTypefaceResId != 0) {
                val font = ResourcesCompat.getFont(
                    context,
                    labelTypefaceResId
                )
                setTypeface(font)
            }
            applyStyle()
            setOnClickListener { onLabelClick(this@ReportDetailTextView, context, it) }
        }
    }


    /**
     * Does nothing when the tooltip text is null or empty; a missing label text is passed as an
     * empty string.
     */
    private fun onLabelClick(
        reportDetailTextView: ReportDetailTextView,
        context: Context,
        view: View?
    ) {
        val labelTooltipText = reportDetailTextView.labelTooltipText
        if (labelTooltipText.isNullOrEmpty().not()) {
            val labelText = reportDetailTextView.labelText.orEmpty()
            TooltipBottomSheetDialog(
                context,
                labelText,
                labelTooltipText!!
            ).show()
        }
    }


    /**
     * applyReadOnlyMode with its default hideArrow clears endDrawable, so arrowShow must be
     * applied after it for the attribute to take effect.
     */
    private fun initValueView(context: Context) {
        val heightValue = dimenToPixels(R.dimen.a)
        valueTextView = ReportTextViewSimple(context, null)
        valueTextView?.apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                heightValue,
                0.3f
            )
            applyReadOnlyMode(readOnlyMode)
            endDrawable = arrowShow
            text = valueText

            if (valueTypefaceResId != 0) {
                val font = ResourcesCompat.getFont(
                    context,
                    valueTypefaceResId
                )
                typeface = font
            }

            applyStyle()
            gravity = Gravity.CENTER_VERTICAL

            setOnClickListener { onValueClick(this@ReportDetailTextView, it) }
        }
    }

    /**
     * readOnlyMode is checked on every tap, so applyReadOnlyMode takes effect without a rebuild.
     */
    private fun onValueClick(reportDetailTextView: ReportDetailTextView, view: View?) {

        if (reportDetailTextView.readOnlyMode.not()) {
            reportDetailTextView.onValueTextViewClick?.let { it1 -> it1() }

        }
    }


    private fun setupViews(context: Context) {
        orientation = VERTICAL
        val divider = View(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                height = dividerThickness
            }
            setBackgroundColor(ContextCompat.getColor(context, R.color.m))
        }
        addView(createRowLayout(context))
        addView(divider)
    }

    private fun dimenToPixels(dimenResourceId: Int): Int {
        return resources.getDimension(dimenResourceId).toInt()
    }

    private fun createDivider(context: Context): View {
        return View(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
            ).apply {
                width = dividerThickness
            }
            setBackgroundColor(ContextCompat.getColor(context, R.color.m))
        }
    }

    /**
     * Runs before setupViews in init, so the first build uses these values. If an exception
     * occurs, it is printed, and the attributes after the failing line keep their defaults; the
     * TypedArray is recycled in finally either way.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.s2
        )
        try {
            labelText = attributes.getString(R.styleable.s2_x2)
            labelTooltipText = attributes.getString(R.styleable.s2_B2)
            labelBackgroundColor = attributes.getInt(
                R.styleable.s2_C2,
                ContextCompat.getColor(context, R.color.p)
            )
            valueBackgroundColor = attributes.getInt(
                R.styleable.s2_A2,
                ContextCompat.getColor(context, R.color.o)
            )
            valueText = attributes.getString(R.styleable.s2_E2)
            labelTextColor = attributes.getColor(
                R.styleable.s2_y2,
                ContextCompat.getColor(context, R.color.n)
            )
            valueTextColor = attributes.getColor(
                R.styleable.s2_F2,
                ContextCompat.getColor(context, R.color.r)
            )
            readOnlyMode = attributes.getBoolean(R.styleable.s2_u2, false)
            asteriskMark = attributes.getBoolean(R.styleable.s2_v2, false)

            labelTextGravity =
                attributes.getInt(R.styleable.s2_z2, Gravity.CENTER_VERTICAL)

            arrowShow = attributes.getBoolean(R.styleable.s2_t2, true)
            // A default of 0 marks a missing font; initLabelView and initValueView skip loading a
            // typeface in that case.
            labelTypefaceResId = attributes.getResourceId(R.styleable.s2_w2, 0)
            valueTypefaceResId = attributes.getResourceId(R.styleable.s2_D2, 0)


        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            attributes.recycle()
        }
    }

    /**
     * With the default hideArrow, the arrow is hidden whether read-only mode is turned on or off;
     * pass false to show it. The text takes the read-only color when read-only, and valueTextColor
     * otherwise.
     */
    fun applyReadOnlyMode(readOnlyMode: Boolean, hideArrow: Boolean = true) {
        this.readOnlyMode = readOnlyMode
        valueTextView?.endDrawable = !hideArrow
        valueTextView?.setTextColor(if (readOnlyMode) ContextCompat.getColor(context, R.color.q) else valueTextColor)
    }

    /**
     * Read from resources on each use and truncated to whole pixels.
     */
    private val dividerThickness: Int
        get() = resources.getDimension(R.dimen.g).toInt()

    init {
        readAttributes(attrs)
        setupViews(context)
    }
}
