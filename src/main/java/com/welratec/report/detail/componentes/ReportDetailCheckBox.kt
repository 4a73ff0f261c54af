/*
 * Builds a form row with a label on the left and a vertical column of checkboxes on the right,
 * separated by a vertical divider and closed by a horizontal line underneath. The constructor
 * reads XML attributes into fields first, and then builds the views from those fields.
 * setValueCheckBoxes tears down and rebuilds the whole hierarchy from the current fields. Each
 * checkbox is found by its child index in the column, which equals its position in the value list.
 * Check changes go to a single registered listener unless the row is read-only.
 */
package com.welratec.report.detail.componentes

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.welratec.report.R
import com.welratec.report.detail.core.ReportCheckBox
import com.welratec.report.detail.core.ReportTextView
import com.welratec.report.detail.widget.TooltipBottomSheetDialog

class ReportDetailCheckBox(context: Context, attr: AttributeSet?) : LinearLayout(context, attr) {

    /**
     * Only one listener is held. Because it lives in a field, it survives every rebuild done by
     * setValueCheckBoxes.
     */
    private var onValueCheckChangeListener: CompoundButton.OnCheckedChangeListener? = null
    private lateinit var checkBoxContainer: LinearLayout
    private lateinit var labelTextView: ReportTextView

    /**
     * Shown in a dialog when the label is clicked, but only if it is non-null and non-empty.
     */
    private var labelToolTipText: String? = null
    private var labelTextStyle: Int = 0
    private var valueTextStyle: Int = 0

    private var labelText: String? = null

    /**
     * readStyledAttributes assigns this before initLayout creates the label, so the guard skips
     * the view then. initLabelView applies the stored value later.
     */
    var labelTextColor: Int = 0
        set(value) {
            field = value
            if (this::labelTextView.isInitialized) labelTextView.setTextColor(value)
        }

    var labelTextGravity: Int = 0
        set(value) {
            field = value
            if (this::labelTextView.isInitialized) labelTextView.gravity = value
        }

    /**
     * During construction the value list is still empty, so the loop never reaches the
     * uninitialized container. The color is applied whatever the read-only mode is.
     */
    var valueTextColor: Int = 0
        set(value) {
            field = value
            for (i in 0 until valueCheckBoxes.size) {
                (checkBoxContainer.getChildAt(i) as ReportCheckBox).setTextColor(value)
            }
        }

    /**
     * Declared before the init block, so it is already an empty list when the constructor body
     * runs. Only setValueCheckBoxes replaces it.
     */
    private var valueCheckBoxes: ArrayList<String> = arrayListOf()
    private var asteriskMark = false
    private var readOnlyMode = false

    /**
     * Attributes must be read first, because every view built in initLayout takes its text,
     * colors, gravity and mode from these fields.
     */
    init {
        readStyledAttributes(attr)
        initLayout(context)
    }

    fun getLabelText(): String? = labelText

    /**
     * The stored text is also used as the tooltip dialog title and when the label is rebuilt.
     */
    fun setLabelText(labelText: String) {
        this.labelText = labelText
        labelTextView.text = labelText
    }

    /**
     * The label gets weight 0.7 and the checkbox column 0.3 against a weightSum of 1. The divider
     * has no weight. The init calls must run before addView because they assign the lateinit label
     * and container.
     */
    private fun buildContainer(context: Context): LinearLayout {
        val rootLayout = LinearLayout(context)
        rootLayout.orientation = HORIZONTAL
        rootLayout.weightSum = 1F

        initLabelView(context)
        initCheckBoxes(context)
        rootLayout.addView(labelTextView)
        rootLayout.addView(createDivider(context))
        rootLayout.addView(checkBoxContainer)

        return rootLayout
    }

    /**
     * The height is fixed from report_label_height until setValueCheckBoxes switches it to wrap
     * content.
     */
    private fun initLabelView(context: Context) {
        val labelTextHeight = getDimensionPixels(R.dimen.report_label_height)
        labelTextView = ReportTextView(context, null)
        val labelLayoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, labelTextHeight, 0.7F)
        labelTextView.layoutParams = labelLayoutParams
        labelTextView.setTextColor(labelTextColor)
        labelTextView.asteriskMark = asteriskMark
        labelTextView.text = labelText
        labelTextView.gravity = labelTextGravity
        labelTextView.applyStyle()
        // The tooltip text is read at click time, so setLabelTooltipText still takes effect after
        // the build. labelText!! throws if a tooltip exists but no label text was ever set.
        labelTextView.setOnClickListener {
            labelToolTipText?.let {
                if (it.isNotEmpty()) {
                    TooltipBottomSheetDialog(context, labelText!!, it).show()
                }
            }
        }
    }

    /**
     * Creates one checkbox per value. For each box, the list index, the child index and the tag
     * are all the same number i.
     */
    private fun initCheckBoxes(context: Context) {
        checkBoxContainer = LinearLayout(context)
        checkBoxContainer.orientation = VERTICAL
        val checkBoxLayoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.3F)
        checkBoxContainer.layoutParams = checkBoxLayoutParams

        for (i in 0 until valueCheckBoxes.size) {
            val checkBox = ReportCheckBox(context, null)
            checkBox.setButtonDrawable((if (readOnlyMode) R.drawable.report_checkbox_read_only else R.drawable.report_checkbox))
            checkBox.id = ViewCompat.generateViewId()
            checkBox.tag = i
            checkBox.maxLines = 1
            checkBox.ellipsize = TextUtils.TruncateAt.END
            checkBox.text = valueCheckBoxes[i]
            checkBox.isEnabled = !readOnlyMode
            checkBox.setTextColor(if (readOnlyMode) ContextCompat.getColor(context, R.color.report_read_only_text) else valueTextColor)

            val checkBoxItemParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            val margin = getDimensionPixels(R.dimen.report_checkbox_margin)
            // Every box gets a start margin and a top margin, but only the last one gets a bottom
            // margin. For example, with 3 values, boxes 0 and 1 have no bottom margin and box 2
            // has one.
            if (i == valueCheckBoxes.size - 1) {
                checkBoxItemParams.setMargins(margin, margin, 0, margin)
            } else {
                checkBoxItemParams.setMargins(margin, margin, 0, 0)
            }
            checkBox.layoutParams = checkBoxItemParams
            checkBox.applyStyle()
            checkBoxContainer.addView(checkBox)
            // readOnlyMode is checked when the event fires, not when the box is built, so a later
            // setReadOnlyMode changes whether events are forwarded. Changes made through
            // setCheckBoxChecked pass through here as well.
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (!readOnlyMode) {
                    onValueCheckChangeListener?.onCheckedChanged(buttonView, isChecked)
                }
            }
        }
    }

    /**
     * Called once from init and again from setValueCheckBoxes after removeAllViews. The row is
     * added first and the line second, so the line sits at the bottom.
     */
    private fun initLayout(context: Context) {
        orientation = VERTICAL
        val rootContainer = buildContainer(context)
        val lineView = View(context)
        val lineLayoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        lineLayoutParams.height = getDividerThickness()
        lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.report_divider))
        lineView.layoutParams = lineLayoutParams
        addView(rootContainer)
        addView(lineView)
    }

    /**
     * toInt truncates the fractional pixel value, the same way getDividerThickness does.
     */
    private fun getDimensionPixels(dimenResourceId: Int): Int {
        return resources.getDimension(dimenResourceId).toInt()
    }

    private fun createDivider(context: Context): View {
        val divider = View(context)
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        params.width = getDividerThickness()
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.report_divider))
        divider.layoutParams = params
        return divider
    }

    /**
     * If reading throws, the stack trace is printed and the fields not yet reached keep their
     * defaults. The typed array is recycled in every case.
     */
    private fun readStyledAttributes(attr: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.ReportDetailCheckBox)
        try {
            labelText = typedArray.getString(
                R.styleable.ReportDetailCheckBox_labelText)
            labelTextColor = typedArray.getColor(
                R.styleable.ReportDetailCheckBox_labelTextColor,
                ContextCompat.getColor(context, R.color.report_label_text)
            )
            labelToolTipText = typedArray.getString(
                R.styleable.ReportDetailCheckBox_labelToolTipText)
            labelTextStyle = typedArray.getInt(R.styleable.ReportDetailCheckBox_labelTextStyle,
                ContextCompat.getColor(context, R.color.report_label_text_style)
            )
            valueTextStyle = typedArray.getInt(R.styleable.ReportDetailCheckBox_valueTextStyle,
                ContextCompat.getColor(context, R.color.report_value_text_style)
            )
            // If no gravity is given, the label is centered vertically.
            labelTextGravity = typedArray.getInt(R.styleable.ReportDetailCheckBox_labelTextGravity,
                Gravity.CENTER_VERTICAL)
            valueTextColor = typedArray.getColor(
                R.styleable.ReportDetailCheckBox_valueTextColor,
                ContextCompat.getColor(context, R.color.report_value_text)
            )
            asteriskMark = typedArray.getBoolean(
                R.styleable.ReportDetailCheckBox_asteriskMark, false)
            readOnlyMode = typedArray.getBoolean(
                R.styleable.ReportDetailCheckBox_readOnlyMode, false)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * The position must be within 0 until the number of values. Otherwise getChildAt returns null
     * and the cast throws.
     */
    fun isCheckBoxChecked(position: Int): Boolean {
        return (checkBoxContainer.getChildAt(position) as ReportCheckBox).isChecked
    }

    /**
     * Returns the texts of the checked boxes in list order. For example, with values A, B and C
     * where B and C are checked, the result is [B, C]. Duplicate texts appear as duplicates.
     */
    fun getSelectedCheckBox(): ArrayList<String> {
        val list: ArrayList<String> = ArrayList()
        for (i in 0 until valueCheckBoxes.size) {
            val checkBox = checkBoxContainer.getChildAt(i) as ReportCheckBox
            if (checkBox.isChecked) {
                list.add(checkBox.text.toString())
            }
        }
        return list
    }

    /**
     * GONE keeps the child in the container, so indices stay stable. A hidden box keeps its
     * checked state and getSelectedCheckBox still counts it.
     */
    fun hideCheckBox(pos: Int) {
        (checkBoxContainer.getChildAt(pos) as ReportCheckBox).visibility = GONE
    }

    fun setCheckBoxChecked(position: Int, status: Boolean) {
        (checkBoxContainer.getChildAt(position) as ReportCheckBox).isChecked = status
    }

    fun showCheckBox(pos: Int) {
        (checkBoxContainer.getChildAt(pos) as ReportCheckBox).visibility = VISIBLE
    }

    private fun getDividerThickness(): Int {
        // toInt truncates, so 2.625px becomes 2.
        return resources.getDimension(R.dimen.report_divider_width).toInt()
    }

    /**
     * Only stores the text, which the label's click listener reads on the next click.
     */
    fun setLabelTooltipText(labelToolTipText: String) {
        this.labelToolTipText = labelToolTipText
    }

    fun setOnValueCheckChangeListener(onValueCheckChangeListener: CompoundButton.OnCheckedChangeListener) {
        this.onValueCheckChangeListener = onValueCheckChangeListener
    }

    /**
     * Updates the existing boxes in place without rebuilding them, so their checked states and
     * visibility are kept.
     */
    fun setReadOnlyMode(readOnlyMode: Boolean) {
        this.readOnlyMode = readOnlyMode
        for (i in 0 until valueCheckBoxes.size) {
            val checkBox = checkBoxContainer.getChildAt(i) as ReportCheckBox
            checkBox.setButtonDrawable((if (readOnlyMode) R.drawable.report_checkbox_read_only else R.drawable.report_checkbox))
            checkBox.setTextColor(if (readOnlyMode) ContextCompat.getColor(context, R.color.report_read_only_text) else valueTextColor)
            checkBox.isEnabled = !readOnlyMode
        }
    }

    /**
     * Rebuilding discards the checked states and hidden flags. The listener, label text, tooltip
     * and read-only mode carry over because they are kept in fields.
     */
    fun setValueCheckBoxes(valueCheckBoxes: ArrayList<String>) {
        this.valueCheckBoxes = valueCheckBoxes
        removeAllViews()
        initLayout(context)
        // With two or more values, the label wraps its content and gets start and top padding.
        // With zero or one value, the fixed height from initLabelView stays.
        if (valueCheckBoxes.size > 1) {
            val margin = resources.getDimension(R.dimen.report_checkbox_margin)
            val labelLayoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.7F)
            labelTextView.layoutParams = labelLayoutParams
            labelTextView.setPadding(margin.toInt(), margin.toInt(), 0, 0)
        }
    }
}
