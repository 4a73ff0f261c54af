/*
 * A text-area form element built on a ReportEditText and its label. setFormData loads the hint,
 * default value and input filters from the TableFormItem, then calls setValidation, which turns
 * validation codes into flags. isValid checks those flags for required text, min/max length and
 * email format. getValueText returns the trimmed text with single quotes turned into spaces.
 */
package welratec.trakzee.widget.dashboard.tableform

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.welratec.report.detail.core.ReportEditText
import com.welratec.report.detail.core.ReportTextView
import welratec.trakzee.R
import welratec.trakzee.databinding.LayElementTextareaBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TableFormItem

class ElementTextArea(context: Context) : ElementCommonProperty(context) {

    private var labelTextView: ReportTextView? = null

    private var valueEditText: ReportEditText? = null

    private var formItem: TableFormItem? = null

    private var required = false

    private var checkLength = false

    private var checkEmail = false

    private var readOnly = false

    private var mContext = context

    init {
        inflateLayout(context)
    }


    /**
     * Every enabled check runs even after an earlier one fails, and each failure shows its own
     * toast. Because showToast replaces the previous toast, the last failing check's message is
     * the one shown. Checks use the trimmed text, so "  ab " counts as 2 characters.
     */
    override fun isValid(): Boolean {
        var isValid = true
        val text = valueEditText?.text ?: return true
        val textValue = text.trim()
        if (required) {
            if (textValue.isBlank()) {
                isValid = false
                showToast(
                    mContext,
                    formItem?.label.toString() + " " + mContext.getString(R.string.is_required)
                )
            }
        }
        if (checkLength) {
            // A min or max of 0 turns off that bound. For example, with min 3 and max 0, "ab"
            // fails and "abcdef" passes.
            formItem?.let { taskFormCard ->
                if (taskFormCard.min != 0L) {
                    if (textValue.length < taskFormCard.min) {
                        isValid = false
                        showToast(
                            mContext,
                            String.format(
                                mContext.getString(R.string.table_form_min_character_validation),
                                taskFormCard.min,
                                taskFormCard.label
                            )
                        )
                    }
                }
                if (taskFormCard.max != 0L) {
                    if (textValue.length > taskFormCard.max) {
                        isValid = false
                        showToast(
                            mContext,
                            String.format(
                                mContext.getString(R.string.table_form_max_character_validation),
                                taskFormCard.max,
                                taskFormCard.label
                            )
                        )
                    }
                }
            }
        }
        // The email check does not depend on required, so an empty field fails whenever code 4 is
        // set.
        if (checkEmail) {
            if (TextUtils.isEmpty(textValue) || !Patterns.EMAIL_ADDRESS.matcher(textValue)
                    .matches()
            ) {
                isValid = false
                showToast(
                    mContext,
                    String.format(
                        mContext.getString(R.string.table_form_email_validation),
                        formItem?.label
                    )
                )
            }
        }
        return isValid
    }

    fun inflateLayout(context: Context) {
        val binding = LayElementTextareaBinding.inflate(LayoutInflater.from(context), this, true)
        labelTextView = binding.etTextArea.getLabelTextView()
        valueEditText = binding.etTextArea.getValueEditText()
    }

    override fun getTaskFormItem(): TableFormItem? {
        return formItem
    }

    override fun getValueText(): String {
        // For example, " it's " becomes "it s". The default value is set before the filters are
        // installed, so it can still hold quotes.
        return valueEditText?.text.toString().trim().replace("'", " ")
    }

    override fun setFormData(tableFormItem: TableFormItem) {
        formItem = tableFormItem
        valueEditText?.hint = tableFormItem.hint
        valueEditText?.setText(tableFormItem.defaultValue)
        // The special-character filter always applies. A LengthFilter is added after it only when
        // maxLength is positive.
        if (tableFormItem.maxLength > 0) {
            valueEditText?.filters =
                arrayOf(editTextInputFilter, InputFilter.LengthFilter(tableFormItem.maxLength))
        } else {
            valueEditText?.filters = arrayOf(editTextInputFilter)
        }
        setValidation(tableFormItem.validation)
        labelTextView?.text = Utility.translateLabel("3015", tableFormItem.label)
        // In read-only mode the field is grayed out and disabled, and the default value is written
        // again. Otherwise it uses the primary text color and stays editable.
        if (readOnly) {
            valueEditText?.setTextColor(ContextCompat.getColor(context, R.color.disabled_text))
            valueEditText?.isEnabled = false
            valueEditText?.setText(tableFormItem.defaultValue)
        } else {
            valueEditText?.setTextColor(ContextCompat.getColor(context, R.color.primary_text))
            valueEditText?.isEnabled = true
        }
    }


    /**
     * Codes: 0 required, 1 and 3 plain text keyboard, 2 length check with a decimal number
     * keyboard, 4 email check. Unknown codes are ignored. Later codes in the list can override the
     * inputType set by earlier ones.
     */
    override fun setValidation(validations: List<Int>) {
        for (validation in validations) {
            when (validation) {
                // required
                0 -> {
                    required = true
                    labelTextView?.asteriskMark = true
                }
                1 -> {
                    valueEditText?.inputType = InputType.TYPE_CLASS_TEXT
                }
                // character length
                2 -> {
                    checkLength = true
                    // The keyboard becomes numeric with decimals, but isValid checks the character
                    // count, not a numeric value.
                    valueEditText?.inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                }
                // email
                4 -> {
                    checkEmail = true
                }
                3 -> {
                    valueEditText?.inputType = InputType.TYPE_CLASS_TEXT
                }
            }
        }
    }
}
