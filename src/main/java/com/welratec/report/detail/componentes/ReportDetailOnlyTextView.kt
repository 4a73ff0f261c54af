/*
 * Builds a label-only form row: a vertical LinearLayout holding one ReportTextView, followed by a
 * full-width divider line. The styled attributes are read into fields before setupLayout builds
 * the label from them. Tapping the label shows a bottom-sheet tooltip when tooltip text was set.
 * setAsteriskMark updates both the stored flag and the live label.
 */
package com.welratec.report.detail.componentes

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.welratec.report.R
import com.welratec.report.detail.core.ReportTextView
import com.welratec.report.detail.widget.TooltipBottomSheetDialog

class ReportDetailOnlyTextView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    private var labelText: String? = null
    private var labelToolTipText: String? = null
    private var labelBackgroundColor: Int = 0
    private var valueBackgroundColor: Int = 0
    private var labelTextColor: Int = 0
    private var labelTextView: ReportTextView? = null
    private var asteriskMark: Boolean = false


    /**
     * readAttributes must run first, because setupLabelView reads the colour, text and asterisk
     * fields it fills.
     */
    init {
        readAttributes(attrs)
        setupLayout(context)
    }

    private fun setupLabelView(context: Context) {
        labelTextView = ReportTextView(context, null)
        val params =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
                LABEL_TEXT_VIEW_WEIGHT
            )
        labelTextView?.layoutParams = params
        labelTextView?.setTextColor(labelTextColor)
        // Copies the row's flag onto the ReportTextView's own asteriskMark property.
        labelTextView?.asteriskMark = asteriskMark
        labelTextView?.setText(labelText)
        labelTextView?.gravity = Gravity.CENTER_VERTICAL
        labelTextView?.applyStyle()
        labelTextView?.setOnClickListener {
            showTooltip(this@ReportDetailOnlyTextView, context)
        }
    }

    private fun setupLayout(context: Context) {
        // Called first because the addView below needs labelTextView to exist. The divider is
        // added after the label, so it sits underneath.
        setupLabelView(context)
        orientation = VERTICAL
        val view = View(context).apply {
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            // The height is overridden with the divider thickness, which turns the view into a
            // full-width line that many pixels tall.
            params.height = getDividerThickness()
            setBackgroundColor(ContextCompat.getColor(context, R.color.m))
            layoutParams = params
        }
        addView(labelTextView)
        addView(view)
    }


    private fun readAttributes(attrs: AttributeSet?) {
        // Each value falls back to its default when the attribute is missing. On an exception, the
        // fields not yet read keep their initial values, and the array is recycled in every case.
        context.obtainStyledAttributes(attrs, R.styleable.c2).apply {
            try {
                labelText = getString(R.styleable.c2_e2)
                labelToolTipText = getString(R.styleable.c2_h2)
                labelBackgroundColor = getInt(
                    R.styleable.c2_C2,
                    ContextCompat.getColor(context, R.color.p)
                )
                valueBackgroundColor = getInt(
                    R.styleable.c2_g2,
                    ContextCompat.getColor(context, R.color.o)
                )
                labelTextColor = getColor(
                    R.styleable.c2_f2,
                    ContextCompat.getColor(context, R.color.n)
                )
                asteriskMark = getBoolean(R.styleable.c2_d2, false)

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                recycle()
            }
        }
    }

    /**
     * Divider thickness in pixels from the dimension resource.
     */
    private fun getDividerThickness(): Int {
        // Truncates the dimension to whole pixels instead of rounding it.
        return resources.getDimension(R.dimen.g).toInt()
    }

    private fun showTooltip(row: ReportDetailOnlyTextView, context: Context) {
        // run reads labelText and labelToolTipText from the given row. The dialog opens only when
        // the tooltip text is non-empty.
        row.run {
            if (!labelToolTipText.isNullOrEmpty()) {
                TooltipBottomSheetDialog(context, labelText!!, labelToolTipText!!).show()
            }
        }

    }


    companion object {
        private const val LABEL_TEXT_VIEW_WEIGHT = 0.7f
    }


    fun getLabelTextview(): ReportTextView? {
        return labelTextView
    }

    fun setAsteriskMark(asteriskMark: Boolean) {
        this.asteriskMark = asteriskMark
        // Applies the flag to the live label once it exists.
        labelTextView?.asteriskMark = asteriskMark
    }
}
