/*
 * Builds a labelled form text field from a TableFormItem and checks its input before the form is
 * read. setFormData stores the item and fills in the hint, default text and input filters. It then
 * passes the item's validation codes to setValidation, which sets the required, length and e-mail
 * flags that isValid reads later. setDisable must be called before setFormData, because the
 * disabled flag is only read there. getValueText returns the trimmed text with each apostrophe
 * turned into a space.
 */
package welratec.trakzee.widget.dashboard.tableform

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.welratec.report.detail.core.ReportTextView
import welratec.trakzee.R
import welratec.trakzee.databinding.LayElementTextfieldBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TableFormItem

class ElementTextField(context: Context) : ElementCommonProperty(context) {

    private val mContext: Context = context
    private var formItem: TableFormItem? = null
    private var required: Boolean = false
    private var checkLength: Boolean = false
    private var checkEmail: Boolean = false
    private var disabled: Boolean = false
    private var labelView: ReportTextView? = null
    private var valueEdit: AppCompatEditText? = null


    /**
     * Inflation runs at construction, so labelView and valueEdit exist before setFormData or
     * setValidation reach them.
     */
    init {
        inflateLayout(context)
    }

    //This function is used to validation
    override fun isValid(): Boolean {
        // Every check runs even after one fails, so one call can show several toasts. If the edit
        // text is null, the result stays true.
        var isValid = true
        valueEdit?.text?.let { text ->
            val value = text.trim()
            if (required && value.isBlank()) {
                showToast(mContext, "${formItem?.label} " + mContext.getString(R.string.FL))
                isValid = false
            }
            if (checkLength) {
                formItem?.let {
                    // A bound of 0 means no bound. For example, with min 3 and trimmed value "ab",
                    // length 2 is less than 3, so a toast is shown and the result is false.
                    if (it.min != 0L && value.length < it.min) {
                        showToast(mContext, String.format(mContext.getString(R.string.IL), it.min, it.label))
                        isValid = false
                    }
                    if (it.max != 0L && value.length > it.max) {
                        showToast(mContext, String.format(mContext.getString(R.string.IL), it.max, it.label))
                        isValid = false
                    }
                }
            }
            // This runs whether or not the field is required, so with code 4 an empty field always
            // fails.
            if (checkEmail && (TextUtils.isEmpty(value) || !Patterns.EMAIL_ADDRESS.matcher(value).matches())) {
                showToast(mContext, String.format(mContext.getString(R.string.HL), formItem?.label))
                isValid = false
            }
        }
        return isValid
    }

    //This function is used to inflate layout
    fun inflateLayout(context: Context) {
        val binding = LayElementTextfieldBinding.inflate(LayoutInflater.from(context), this, true)
        labelView = binding.Textfield.getLabelTextView()
        valueEdit = binding.Textfield.getValueEditText()
    }

    //This function is used to get task form item
    override fun getTaskFormItem(): TableFormItem? {
        return formItem
    }

    //This function is used to get value text
    override fun getValueText(): String {
        return valueEdit?.text.toString().trim().replace("'", " ")
    }

    //This function is used to set disable
    fun setDisable(disable: Boolean) {
        this.disabled = disable
    }

    //This function is used to set form data
    override fun setFormData(tableFormItem: TableFormItem) {
        this.formItem = tableFormItem
        tableFormItem.let {
            valueEdit?.hint = it.hint
            valueEdit?.setText(it.defaultValue)
            // The inherited editTextInputFilter is always kept, and a LengthFilter is added only
            // when maxLength is positive.
            if (it.maxLength > 0) {
                valueEdit?.filters = arrayOf(editTextInputFilter, InputFilter.LengthFilter(it.maxLength))
            } else {
                valueEdit?.filters = arrayOf(editTextInputFilter)
            }
            // Flags set here are never reset to false, so a second setFormData with fewer
            // validation codes keeps the earlier checks.
            setValidation(it.validation)
            labelView?.text = Utility.getTranslation("3015", it.label)
            if (disabled) {
                valueEdit?.setTextColor(ContextCompat.getColor(context, R.color.u0))
                valueEdit?.isEnabled = false
                valueEdit?.setText(it.defaultValue)
            } else {
                valueEdit?.setTextColor(ContextCompat.getColor(context, R.color.u0))
                valueEdit?.isEnabled = true
            }
        }
    }


    //This function is used to set validations
    override fun setValidation(validations: List<Int>) {
        // Codes are applied in list order, so the last one that sets inputType wins: [2, 1] leaves
        // plain text input while checkLength stays true. Unknown codes are ignored.
        for (validation in validations) {
            when (validation) {
                // required field
                0 -> {
                    required = true
                    labelView?.asteriskMark = true
                }
                // text input
                1 -> {
                    valueEdit?.inputType = InputType.TYPE_CLASS_TEXT
                }
                // min/max length check with decimal number input
                2 -> {
                    checkLength = true
                    valueEdit?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

                }
                // text input
                3 -> {
                    valueEdit?.inputType = InputType.TYPE_CLASS_TEXT
                }
                // e-mail check
                4 -> {
                    checkEmail = true
                }
            }
        }
    }

}
