/*
 * A form element whose tappable value field opens a bottom-sheet date/time picker, shaped by
 * pickerType (5 date only, 6 time only, 7 date and time). setFormData stores the TableFormItem and
 * applies hint, label and validation. onClick then uses the item's min and max as date limits and
 * opens the dialog. The chosen date is kept in calendar and shown in the user's date format.
 * getValueText formats the same calendar with a fixed yyyy-MM-dd date pattern, so the shown and
 * returned strings can differ. isValid checks only the required flag against the displayed text.
 */
package welratec.trakzee.widget.dashboard.tableform

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.welratec.datetimepicker.dialog.DoubleDateAndTimePickerDialog
import com.welratec.report.detail.core.ReportTextView
import welratec.trakzee.R
import welratec.trakzee.databinding.LayElementDateTimePickerBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TableFormItem
import java.util.Calendar
import java.util.Date

class ElementDateAndTimePicker(context: Context) : ElementCommonProperty(context),
    View.OnClickListener {
    private var labelTextView: ReportTextView? = null
    private var valueTextView: AppCompatTextView? = null

    private var formItem: TableFormItem? = null

    private var required = false

    private var mContext = context
    /**
     * Holds the selected moment. Before any pick it is the creation time, so getValueText returns
     * that time.
     */
    private var calendar = Calendar.getInstance()
    /**
     * One builder is reused for every click, so a min or max range set on an earlier open stays on
     * it.
     */
    private var dialogBuilder = DoubleDateAndTimePickerDialog.Builder(context)
    private var sessionHelper: SessionHelper = SessionHelper(context)

    // 5: date only, 6: time only, 7: date and time
    private var pickerType = 7
    /**
     * Display format: for 7 (or any other value) it joins the user's date format, a space and the
     * full time format.
     */
    private fun formatCalendar(calendar: Calendar): String {
        return when (pickerType) {
            5 -> DateUtility.formatMillis(sessionHelper.getUserDateFormat(), calendar.timeInMillis)
            6 -> DateUtility.formatMillis(Utility.getTimeFormatFull(), calendar.timeInMillis)
            else -> DateUtility.formatMillis(
                sessionHelper.getUserDateFormat() + " " + Utility.getTimeFormatFull(),
                calendar.timeInMillis
            )
        }
    }
    /**
     * The primary constructor and init run first, inflating the layout. pickerType is only read
     * later, when formatting or on click, so setting it afterwards still takes effect.
     */
    constructor(context: Context, pickerType: Int) : this(context) {
        this.pickerType = pickerType
    }

    override fun isValid(): Boolean {
        var isValid = true
        // If the value view is absent, the element counts as valid.
        val textValue = valueTextView?.text ?: return true
        if (required) {
            if (textValue.isBlank()) {
                isValid = false
                showToast(
                    mContext,
                    String.format(mContext.getString(R.string.table_form_date_time_validation), formItem?.label)
                )
            }
        }
        return isValid
    }

    init {
        initView(context)
    }

    fun initView(context: Context) {
        val binding = LayElementDateTimePickerBinding.inflate(LayoutInflater.from(context), this, true)
        labelTextView = binding.DateTimePicker.labelTextView
        valueTextView = binding.DateTimePicker.valueTextView
        valueTextView?.setOnClickListener(this)
    }

    /**
     * Server format: the date part is always yyyy-MM-dd whatever the user's preference, while the
     * time part still comes from Utility.getTimeFormatFull.
     */
    private fun getUserDateAndTimeForServer(): String {
        return when (pickerType) {
            5 -> DateUtility.formatMillis(
                "yyyy-MM-dd",
                calendar.timeInMillis
            )
            6 -> DateUtility.formatMillis(
                Utility.getTimeFormatFull(),
                calendar.timeInMillis
            )
            else -> DateUtility.formatMillis(
                "yyyy-MM-dd " + Utility.getTimeFormatFull(),
                calendar.timeInMillis
            )
        }
    }

    override fun getTaskFormItem(): TableFormItem? {
        return formItem
    }

    override fun getValueText(): String {
        return getUserDateAndTimeForServer()
    }

    override fun onClick(v: View) {
        Utility.hideKeyboard(mContext, labelTextView)
        // A min or max of 0 means no limit; other values are taken as epoch milliseconds. Both are
        // read from formItem, so setFormData must run before the field is clicked.
        val noMinLimit = formItem?.min == 0L
        if (!noMinLimit) {
            val cPre = Calendar.getInstance()
            cPre.timeInMillis = formItem?.min!!
            dialogBuilder.minDateRange(cPre.time)
        }
        val noMaxLimit = formItem?.max == 0L
        if (!noMaxLimit) {
            val cPost = Calendar.getInstance()
            cPost.timeInMillis = formItem?.max!!
            dialogBuilder.maxDateRange(cPost.time)
        }
        // Types 5 and 7 both use the select-date title; only 6 uses select-time.
        val title = when (pickerType) {
            5 -> {
                mContext.getString(R.string.select_date)
            }
            6 -> {
                mContext.getString(R.string.select_time)
            }
            else -> {
                mContext.getString(R.string.select_date)
            }
        }
        // 5 shows days only, 6 shows hours and minutes only, 7 shows both.
        val showDate = pickerType == 7 || pickerType == 5
        val showTime = pickerType == 7 || pickerType == 6
        // startDate comes from calendar, so reopening the dialog starts at the last selection. The
        // twelve-hour flag is the inverse of the device's 24-hour setting.
        dialogBuilder.title(title)
            .startDate(calendar.time)
            .daysStep(1)
            .secondDateAfterFirst(true)
            .displayDays(showDate)
            .displayHours(showTime)
            .displayMinutes(showTime)
            .twelveHourFormat(!Utility.is24HourFormat())
            .buttonOkText(context.getString(R.string.ok))
            .bottomSheet()
            .listener(object : DoubleDateAndTimePickerDialog.Listener {
                override fun onDateSelected(dates: List<*>) {
                    if (dates.isNotEmpty()) {
                        // Only the first date is used. The dialog closes only when at least one
                        // date arrives.
                        calendar.time = (dates[0] as Date)
                        valueTextView?.text = formatCalendar(calendar)
                        dialogBuilder.close()
                    }
                }

                override fun onClose() {
                }
            }).build().display()
    }

    override fun setFormData(tableFormItem: TableFormItem) {
        formItem = tableFormItem
        valueTextView?.hint = tableFormItem.hint
        setValidation(tableFormItem.validation)
        // The label is passed through Utility.translateLabel before display.
        labelTextView?.text = Utility.translateLabel("3015", tableFormItem.label)
    }

    /**
     * Only code 0 (required) is handled here; any other code is ignored. It sets the required flag
     * and the label's asteriskMark flag.
     */
    override fun setValidation(validations: List<Int>) {
        for (validation in validations) {
            when (validation) {
                // required
                0 -> {
                    required = true
                    labelTextView?.asteriskMark = true
                }
            }
        }
    }
}
