/*
 * Builds a bottom-sheet from/to date-time picker and checks the chosen range before reporting it.
 * The constructor runs initDialog, which registers this object as its own listener. Callers then
 * call setClickIntegration to supply the callback and the day limit, and call display() to show
 * the picker. pickerOpen follows display, a reported selection, cancel and close, so isPickerOpen
 * can be queried. A selection goes through validateDateRange unless isRangeValidationSkipped()
 * returns true. If setClickIntegration was never called, every callback is silently skipped.
 */
package welratec.trakzee.widget

import android.content.Context
import com.welratec.datetimepicker.dialog.DoubleDateAndTimePickerDialog
import java.util.Calendar
import java.util.Date
import welratec.trakzee.R
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.Utility

class DateTimePickDialog(
    private val context: Context,
    private val fromSingleVehicle: Boolean = false,
    private val restrictMaxDateRange: Boolean = true,
    private val hasOnlyTimePicker: Boolean = false
) : DoubleDateAndTimePickerDialog.Builder(context), DoubleDateAndTimePickerDialog.Listener {
    private lateinit var clickIntegration: DateTimePickerClickIntegration
    private var pickerOpen = false
    /**
     * Exclusive upper bound on the span in whole days; setClickIntegration replaces it.
     */
    private var maxDayRange = 7

    init {
        initDialog()
    }

    private fun initDialog() {
        //Set Default 00:00 start time
        val calendar = Calendar.getInstance()
        // The default start is today at 00:00:00 local time.
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0

        if (restrictMaxDateRange) {
            maxDateRange(Calendar.getInstance().time)
        }

        title(context.getString(R.string.date_picker_title))
        fromTabText(context.getString(R.string.date_picker_from))
        bottomSheet()
        toTabText(context.getString(R.string.date_picker_to))
        secondDateAfterFirst(true)
        daysStep(1)
        // Uses the 12-hour display when the session's server time format contains "12", ignoring
        // case.
        twelveHourFormat(
            SessionHelper.getInstance(context).serverTimeFormat.contains("12", true)
        )
        if (hasOnlyTimePicker) displayDays(false)
        startDate(Date(calendar.timeInMillis))  // set initial selection
        // The default end is the current moment.
        endDate(Date(Calendar.getInstance().timeInMillis))
        listener(this) // set callback listener
    }

    private fun validateDateRange(fromDate: Calendar, toDate: Calendar): Boolean {

        val fromTimeInMillis = fromDate.timeInMillis
        val difference = (toDate.timeInMillis - fromTimeInMillis)
        // Integer division truncates toward zero, so a span of 36 hours gives 36 hours and 1 day.
        val differenceInHours = difference / (1000 * 60 * 60)
        val differenceInMinute = difference / (1000 * 60)
        val differenceInDays = difference / (1000 * 60 * 60 * 24)

        // A span of under one hour, or a negative one, skips the day check. For example, from
        // 10:00 to 09:30 gives 0 hours and -30 minutes, so a toast appears and false is returned.
        // From 10:00 to 10:45 gives 0 hours and 45 minutes, which passes.
        val isDateRangeValid: Boolean = if (differenceInHours <= 0) {
            if (differenceInMinute < 0) {
                Utility.showShortToast(
                    context,
                    context.getString(R.string.to_date_must_be_grater_then_from_date)
                )
                false
            } else true;
        } else if (differenceInDays < maxDayRange) {
            true
        } else {
            // The toast text is the prefix, the limit and the suffix, joined by tabs.
            Utility.showShortToast(
                context,
                context.resources.getString(R.string.max_day_range_prefix) + "\t" + "$maxDayRange" + "\t" + context.resources.getString(
                    R.string.max_day_range_suffix
                )
            )

            false
        }

        return isDateRangeValid
    }

    fun isPickerOpen(): Boolean {
        return pickerOpen
    }

    fun setClickIntegration(
        clickIntegration: DateTimePickerClickIntegration,
        iMaxDayValidation: Int
    ) {
        // The fromSingleVehicle flag overrides iMaxDayValidation, whatever value the caller
        // passes.
        maxDayRange = if (fromSingleVehicle) {
            7 //Set always 7 day range for single vehicle
        } else {
            iMaxDayValidation
        }
        this.clickIntegration = clickIntegration
    }

    fun setDateRange(fromDate: Calendar?, toDate: Calendar?) {
        // Both dates must be non-null; otherwise the current start and end are kept.
        if (fromDate != null && toDate != null) {
            startDate(fromDate.time)
            endDate(toDate.time)
        }
    }

    override fun onDateSelected(dates: MutableList<Any?>) {
        // The list is read as the from date at index 0 and the to date at index 1.
        if (isRangeValidationSkipped()) {
            if (::clickIntegration.isInitialized) {
                pickerOpen = false
                clickIntegration.onDateRangeSelected(
                    fromDate = Utility.toCalendar(dates[0] as Date),
                    toDate = Utility.toCalendar(dates[1] as Date)
                )
            }
        } else {
            val isDateRangeValid =
                validateDateRange(
                    fromDate = Utility.toCalendar(dates[0] as Date),
                    toDate = Utility.toCalendar(dates[1] as Date)
                )

            // When the range is invalid, only the toast appears: pickerOpen stays true and no
            // callback fires.
            if (isDateRangeValid) {
                if (::clickIntegration.isInitialized) {
                    pickerOpen = false
                    clickIntegration.onDateRangeSelected(
                        fromDate = Utility.toCalendar(dates[0] as Date),
                        toDate = Utility.toCalendar(dates[1] as Date)
                    )
                }
            }
        }
    }

    override fun cancel() {
        super.cancel()
        pickerOpen = false
        if (::clickIntegration.isInitialized) {
            clickIntegration.onPickerCancelled()
        }
    }

    override fun display() {
        super.display()
        pickerOpen = true
    }

    /**
     * Called on close, separately from cancel. It reports onDialogClosed rather than
     * onPickerCancelled.
     */
    override fun onClose() {
        pickerOpen = false
        if (::clickIntegration.isInitialized) {
            clickIntegration.onDialogClosed()
        }
    }

    /**
     * Callbacks for the picker's three outcomes: a reported range, a close and a cancel.
     */
    interface DateTimePickerClickIntegration {
        fun onDateRangeSelected(fromDate: Calendar, toDate: Calendar)

        fun onDialogClosed()

        fun onPickerCancelled()
    }

}
