/*
 * Builds a form row as a vertical LinearLayout: a horizontal line holding a label, a thin vertical
 * divider and a value field, with a full-width divider underneath. Styled attributes are read into
 * fields first, and the child views are then built from those fields. Each edit in the field
 * passes through one internal TextWatcher, which forwards the event to an optional external
 * watcher and then stores the trimmed text in valueText. The public setters update both the stored
 * field and the live child view, so values set after construction take effect at once.
 */
package com.welratec.report.detail.componentes

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.welratec.report.R
import com.welratec.report.detail.core.ReportEditText
import com.welratec.report.detail.core.ReportTextView
import com.welratec.report.detail.widget.TooltipBottomSheetDialog
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

class ReportDetailEditText(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var labelText: String? = null
    private var labelToolTipText: String? = null
    private var labelBackgroundColor: Int = 0
    private var valueBackgroundColor: Int = 0
    private var labelTextColor: Int = 0
    private var valueTextColor: Int = 0
    private var labelTextView: ReportTextView? = null
    var valueEditText: ReportEditText? = null
    private var length: Int = 0
    private var labelTextGravity: Int = 0
    private var inputType: Int = 0
    private var isEditable: Boolean = true
    private var decimalSeparator: String? = null
    private var isDecimal: Boolean = false
    private var asteriskMark: Boolean = false
    private var hint: String? = null
    /**
     * Selects the layout. A value of 1 gives a fixed-height single-line field. Any other value
     * gives a wrapping multi-line field.
     */
    private var layoutMode: Int = 1
    var valueText: String? = null
        set(value) {
            field = value
            // The internal watcher stores the trimmed text here; only a different value is shown.
            if (valueEditText?.text?.toString()?.trim() != value) valueEditText?.setText(value)
        }
    /**
     * Holds a single optional external watcher. setTextWatcher replaces any earlier one, and the
     * internal watcher passes each event on to it.
     */
    private var valueTextWatcher: TextWatcher? = null
    /**
     * These characters are copied to the ReportEditText when it is created and again by
     * setRestrictedCharacters. The array is empty when the attribute is absent.
     */
    private var restrictedCharacters: CharArray = charArrayOf()

    /**
     * The order matters. readAttributes must fill the fields before setupLayout reads them to
     * configure the child views.
     */
    init {
        readAttributes(attrs)
        setupLayout(context)
    }

    private fun setupLayout(context: Context) {
        setOrientation(VERTICAL)
        // The input row is added before the horizontal divider, so the divider sits below it.
        addView(createInputRow(context))
        val view = View(context).apply {
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            // The height is overridden with the divider thickness resource, which turns the view
            // into a full-width line that many pixels tall.
            params.height = getDividerThickness()
            setBackgroundColor(ContextCompat.getColor(context, R.color.m))
            setLayoutParams(params)
        }
        addView(view)
    }

    private fun createInputRow(context: Context): LinearLayout {
        return LinearLayout(context).apply {
            setOrientation(LinearLayout.HORIZONTAL)
            // With weightSum 1, the label's 0.7 weight and the field's 0.3 weight share the row.
            // The divider between them keeps its fixed pixel width.
            weightSum = 1f
            // Both setup calls must run before the addView calls below, because they create
            // labelTextView and valueEditText.
            setupLabelView(context)
            setupValueView(context)
            addView(labelTextView)
            addView(createDivider(context))
            addView(valueEditText)
        }
    }

    private fun setupLabelView(context: Context) {
        val height = getDimensionPixelSize(R.dimen.a)
        labelTextView = ReportTextView(context, null).apply {
            // In mode 1 the label gets the same fixed height as the value field and is centred. In
            // other modes it wraps its text and gets a top margin.
            if (layoutMode == 1) {
                val params =
                    LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        height,
                        LABEL_TEXT_VIEW_WEIGHT
                    )
                params.gravity = Gravity.CENTER_VERTICAL
                setLayoutParams(params)
            } else {
                val params =
                    LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT,
                        LABEL_TEXT_VIEW_WEIGHT
                    )
                params.setMargins(0, getDimensionPixelSize(R.dimen.d), 0, 0)
                setLayoutParams(params)
            }
            setTextColor(labelTextColor)
            // Copies the row's flag onto the ReportTextView's own asteriskMark property.
            asteriskMark = this@ReportDetailEditText.asteriskMark
            setText(labelText)
            setGravity(labelTextGravity)
            applyStyle()
            setOnClickListener { showTooltip(this@ReportDetailEditText, context) }
        }
    }

    private fun setupValueView(context: Context) {
        val height = getDimensionPixelSize(R.dimen.a)
        valueEditText = ReportEditText(context, null).apply {
            restrictedCharacters = this@ReportDetailEditText.restrictedCharacters
        }
        valueEditText?.apply {
            if (layoutMode == 1) {
                val params =
                    LayoutParams(LayoutParams.MATCH_PARENT, height, VALUE_EDITTEXT_WEIGHT)
                setLayoutParams(params)
                setSingleLine(true)
                setInputType(mapInputType(this@ReportDetailEditText.inputType))
                setGravity(Gravity.CENTER_VERTICAL)
            } else {
                setSingleLine(false)
                val params =
                    LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT,
                        VALUE_EDITTEXT_WEIGHT
                    )
                val margin = getDimensionPixelSize(R.dimen.d)
                params.setMargins(0, margin, 0, margin)
                setLayoutParams(params)
                // Two lines below, this mapped type is replaced by a multi-line text type. In this
                // branch the custom code therefore only matters for the minimum-height check.
                setInputType(mapInputType(this@ReportDetailEditText.inputType))
                setGravity(Gravity.NO_GRAVITY)
                setMinLines(1)
                setHorizontallyScrolling(false)
                setRawInputType(InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE)
                setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                // The outer branch already excludes mode 1. The minimum height is doubled only for
                // mode 0 with input code 20001.
                if (layoutMode == 0 && this@ReportDetailEditText.inputType == 20001) {
                    setMinHeight(height * 2)
                }
            }
            // A nonzero mode also serves as the maximum line count, so mode 3 allows up to three
            // lines. Mode 0 leaves the multi-line field uncapped.
            if (layoutMode != 0) {
                setMaxLines(layoutMode)
            }
            textAlignment = TEXT_ALIGNMENT_VIEW_START
            // Passes the character limit, which defaults to 100, to the ReportEditText's own
            // length property.
            length = this@ReportDetailEditText.length
            setHint(this@ReportDetailEditText.hint)
            setEnabled(this@ReportDetailEditText.isEditable)
            setTextColor(valueTextColor)
            if (layoutMode != 0) {
                setEditTextLines(layoutMode)
            }
            // This runs after the branches above, so the decimal type overrides whatever input
            // type they set. The separator comes from the device's default locale.
            if (isDecimal) {
                setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                val symbols: DecimalFormatSymbols =
                    (NumberFormat.getInstance(Locale.getDefault()) as DecimalFormat).decimalFormatSymbols
                decimalSeparator = symbols.decimalSeparator.toString()
            }
            applyStyle()
            // The external watcher sees every event before valueText is updated. During its
            // afterTextChanged, valueText still holds the previous trimmed text.
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    valueTextWatcher?.beforeTextChanged(charSequence, start, count, after)
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    valueTextWatcher?.onTextChanged(charSequence, start, before, count)
                }

                override fun afterTextChanged(string: Editable) {
                    // Allows at most one typed separator. While the text has none, digits and the
                    // separator are accepted; once one is present, only digits are. With '.' as
                    // the separator, '3' still accepts '.', but '3.5' does not.
                    if (isDecimal) {
                        if (string.toString()
                                .contains(decimalSeparator.toString())
                        )
                            valueEditText?.setKeyListener(DigitsKeyListener.getInstance(DIGITS))
                        else
                            valueEditText?.setKeyListener(DigitsKeyListener.getInstance("$DIGITS$decimalSeparator"))
                    }
                    valueTextWatcher?.afterTextChanged(string)
                    // Trims characters up to and including space from both ends, so typing ' ab '
                    // stores 'ab'. The setter then compares the trimmed field text with 'ab',
                    // finds them equal and skips setText, so the watcher does not fire again.
                    setValueTextTrimmed(string.toString().trim { it <= ' ' })
                }
            })
            // Shows any value read from the attributes. Because the watcher is already attached,
            // the value is also stored trimmed.
            this@ReportDetailEditText.valueText?.let { setText(it) }
        }
    }

    /**
     * Maps the custom input type codes to Android input type flags.
     */
    private fun mapInputType(textInputType: Int): Int {
        // Only three codes are translated. Any other value, including the default 1, reaches the
        // field unchanged.
        return when (textInputType) {
            12 -> 18
            81 -> 129
            91 -> 145
            else -> textInputType
        }
    }

    /**
     * Truncates the dimension to whole pixels instead of rounding it.
     */
    private fun getDimensionPixelSize(dimenResourceId: Int) =
        resources.getDimension(dimenResourceId).toInt()

    private fun createDivider(context: Context): View {
        return View(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
            ).apply {
                // The divider has a fixed width equal to the divider thickness and stretches to
                // the row's height.
                width = getDividerThickness()
            }
            setBackgroundColor(ContextCompat.getColor(context, R.color.m))
        }
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // Each value falls back to its default when the attribute is missing. On an exception, the
        // fields not yet read keep their initial values, and the typed array is recycled in every
        // case.
        getContext().obtainStyledAttributes(attrs, R.styleable.L1).apply {
            try {
                labelText = getString(R.styleable.L1_R1)
                labelToolTipText = getString(R.styleable.L1_V1)
                labelBackgroundColor = getInt(
                    R.styleable.L1_W1,
                    ContextCompat.getColor(context, R.color.p)
                )
                valueBackgroundColor = getInt(
                    R.styleable.L1_U1,
                    ContextCompat.getColor(context, R.color.o)
                )
                // Goes through the valueText setter. valueEditText is still null here, so only the
                // field is stored, and setupValueView shows it later.
                valueText = getString(R.styleable.L1_a2)
                labelTextColor = getColor(
                    R.styleable.L1_S1,
                    ContextCompat.getColor(context, R.color.n)
                )
                labelTextGravity = getInt(R.styleable.L1_T1, Gravity.CENTER_VERTICAL)
                valueTextColor = getColor(
                    R.styleable.L1_b2,
                    ContextCompat.getColor(context, R.color.r)
                )
                length = getInt(R.styleable.L1_X1, LENGTH_MAX)
                hint = getString(R.styleable.L1_M1)
                inputType = getInt(R.styleable.L1_N1, 1)
                isEditable = getBoolean(R.styleable.L1_P1, true)
                asteriskMark = getBoolean(R.styleable.L1_Q1, false)
                layoutMode =
                    getInt(R.styleable.L1_Y1, 1)
                isDecimal = getBoolean(R.styleable.L1_O1, false)
                // Each character of the attribute string becomes one restricted character.
                restrictedCharacters = getString(R.styleable.L1_Z1)?.toCharArray()
                    ?: charArrayOf()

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
        return resources.getDimension(R.dimen.g).toInt()
    }

    private fun showTooltip(row: ReportDetailEditText, context: Context) {
        // run reads labelText and labelToolTipText from the given row, and the dialog opens only
        // when the tooltip text is non-empty.
        row.run {
            if (!labelToolTipText.isNullOrEmpty()) {
                TooltipBottomSheetDialog(context, labelText!!, labelToolTipText!!).show()
            }
        }
    }

    fun getHint(): String? {
        return hint
    }

    fun getInputType(): Int {
        return inputType
    }

    /**
     * Reports the flag as 1 or 0 rather than as a Boolean.
     */
    fun getIsEditable(): Int {
        return if (isEditable) 1 else 0
    }

    fun getLabelText(): String? {
        return labelText
    }

    fun getLabelTextColor(): Int {
        return labelTextColor
    }

    fun getLabelTextGravity(): Int {
        return labelTextGravity
    }

    fun getLabelTextView(): ReportTextView? {
        return labelTextView
    }

    fun getLength(): Int {
        return length
    }

    /**
     * Renamed on the JVM because the public property valueEditText already generates a getter with
     * this signature.
     */
    @JvmName("readValueEditText")
    fun getValueEditText(): ReportEditText? {
        return valueEditText
    }

    /**
     * Renamed on the JVM because the public property valueText already generates a getter with
     * this signature.
     */
    @JvmName("readValueText")
    fun getValueText(): String? {
        return valueText
    }

    fun getValueTextColor(): Int {
        return valueTextColor
    }

    fun setAsteriskMark(asteriskMark: Boolean) {
        this.asteriskMark = asteriskMark
        labelTextView?.asteriskMark = asteriskMark
    }

    fun setHint(hint: String) {
        this.hint = hint
        valueEditText?.setHint(hint)
    }

    /**
     * Stores the custom code and applies its mapped value. Unlike during construction, neither the
     * multi-line nor the decimal override is reapplied afterwards.
     */
    fun setInputType(inputType: Int) {
        this.inputType = inputType
        valueEditText?.setInputType(mapInputType(inputType))
    }

    /**
     * To handle editable and non-editable state
     */
    fun setIsEditable(isEditable: Boolean) {
        this.isEditable = isEditable
        valueEditText?.setEnabled(isEditable)
        // Enabling clears the field, and through the internal watcher this also sets valueText to
        // an empty string. Disabling keeps the text but draws it in the q colour resource, while
        // enabled fields use black.
        if (isEditable)
            valueEditText?.setText("")

        valueEditText?.setTextColor(
            ContextCompat.getColor(
                context,
                if (isEditable) android.R.color.black else R.color.q
            )
        )
    }

    fun setLabelText(labelText: String) {
        this.labelText = labelText
        labelTextView?.setText(labelText)
    }

    fun setLabelTextColor(labelTextColor: Int) {
        this.labelTextColor = labelTextColor
        labelTextView?.setTextColor(labelTextColor)
    }

    fun setLabelTextGravity(labelTextGravity: Int) {
        this.labelTextGravity = labelTextGravity
        labelTextView?.setGravity(labelTextGravity)
    }

    /**
     * Only swaps the reference. The view already in the layout is not replaced, and later label
     * setters act on the new object.
     */
    fun setLabelTextView(labelTextView: ReportTextView?) {
        this.labelTextView = labelTextView
    }

    fun setLabelTooltipText(labelToolTipText: String) {
        this.labelToolTipText = labelToolTipText
    }

    fun setLength(length: Int) {
        this.length = length
        valueEditText?.length = length
    }

    fun setRestrictedCharacters(restrictedCharacters: CharArray) {
        this.restrictedCharacters = restrictedCharacters
        valueEditText?.restrictedCharacters = restrictedCharacters
    }

    fun setTextWatcher(valueTextWatcher: TextWatcher) {
        this.valueTextWatcher = valueTextWatcher
    }

    /**
     * Renamed on the JVM to avoid clashing with the property setter. It only swaps the reference
     * and leaves the laid-out field in place.
     */
    @JvmName("updateValueEditText")
    fun setValueEditText(valueEditText: ReportEditText?) {
        this.valueEditText = valueEditText
    }

    private fun setValueTextTrimmed(value: String) {
        this.valueText = value
    }

    /**
     * Renamed on the JVM to avoid clashing with the property setter. It always rewrites the field,
     * which reruns the internal watcher and stores the trimmed text.
     */
    @JvmName("updateValueText")
    fun setValueText(valueText: String) {
        this.valueText = valueText
        valueEditText?.setText(valueText)
    }

    fun setValueTextColor(valueTextColor: Int) {
        this.valueTextColor = valueTextColor
        valueEditText?.setTextColor(valueTextColor)
    }

    companion object {
        private const val LENGTH_MAX = 100
        private const val DIGITS = "0123456789"
        private const val LABEL_TEXT_VIEW_WEIGHT = 0.7f
        private const val VALUE_EDITTEXT_WEIGHT = 0.3f
    }

    class DecimalDigitsInputFilter : InputFilter {
        private var pattern: Pattern? = null

        /**
         * Checks the text as it was before the edit, not the result. An empty string drops the
         * inserted text only when a pattern is set and fails to match; null keeps the input as
         * typed.
         */
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            return if (pattern?.matcher(dest)?.matches() == false)
                ""
            else null
        }
    }

}
