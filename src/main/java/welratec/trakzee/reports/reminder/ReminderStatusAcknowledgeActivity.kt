/*
 * Lets the user acknowledge one reminder status record for a chosen date. The record arrives in
 * the "reminderData" serializable extra. On create, and after each accepted date pick, the
 * activity asks ReminderViewModel for reminder data at the selected moment, then shows odometer,
 * engine hours and days, with only the rows the reminder tracks visible. The shared calendar holds
 * that moment and feeds both the data request and the submit through setAcknowledgeReminder. Each
 * request shows a progress HUD, which the observers hide on every emission. A successful
 * acknowledgement returns RESULT_OK and closes the screen.
 */
package welratec.trakzee.reports.reminder

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import androidx.lifecycle.ViewModelProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityReminderStatusAcknowledgeBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.ReminderStatusReportItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.ReminderViewModel
import welratec.trakzee.widget.BaseActivity

class ReminderStatusAcknowledgeActivity :
    BaseActivity<ActivityReminderStatusAcknowledgeBinding>(ActivityReminderStatusAcknowledgeBinding::inflate),
    DatePickerDialog.OnDateSetListener {

    private var reportItem: ReminderStatusReportItem? = null
    private lateinit var mReminderViewModel: ReminderViewModel
    private lateinit var mDatePickerDialog: DatePickerDialog
    /**
     * Starts at the current time. Picking a date changes only the day, month and year, so the time
     * of day at opening is kept.
     */
    private val calendar: Calendar = Calendar.getInstance()
    private fun initDatePicker() {
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val month = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)
        mDatePickerDialog = DatePickerDialog(this, this, year, month, day)
        // The maximum date is the current moment, so future dates cannot be picked.
        mDatePickerDialog.datePicker.maxDate = Date().time
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Reminder Status Acknowledgement")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        mReminderViewModel = ViewModelProvider(this)[ReminderViewModel::class.java]
        // Android 13 and later use the type-safe overload, while older versions use the untyped
        // call with a safe cast. Either way, the final non-null cast throws if the extra is
        // missing or of another type.
        reportItem = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "reminderData",
                ReminderStatusReportItem::class.java
            )
        } else {
            intent.getSerializableExtra("reminderData") as? ReminderStatusReportItem
        }) as ReminderStatusReportItem
        reportItem?.let { setActionBarTitle(it.objectName) }

        initDatePicker()

        // Progress is hidden on every emission, including Progress itself.
        mReminderViewModel.reminderDataLiveData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Error -> {
                    result.showResultError(this)
                }

                is Result.Progress -> {}
                is Result.Success -> {
                    // All three optional rows are hidden first, then only the flagged ones are
                    // shown again. For example, if isDistance is true and the other two flags are
                    // false, only fourthTextView (odometer) stays visible.
                    if (reportItem != null) {
                        binding.fourthTextView.visibility = View.GONE
                        binding.secondTextView.visibility = View.GONE
                        binding.thirdTextView.visibility = View.GONE

                        if (reportItem!!.isDistance) {
                            binding.fourthTextView.visibility = View.VISIBLE
                        }

                        if (reportItem!!.isHour) {
                            binding.secondTextView.visibility = View.VISIBLE
                        }

                        if (reportItem!!.isDate) {
                            binding.thirdTextView.visibility = View.VISIBLE
                        }

                        // The fetched odometer and engine hour are written into the item, so the
                        // later submit passes these values for the selected date.
                        reportItem!!.distance = result.data.odometer
                        reportItem!!.hour = result.data.engineHour
                    }

                    // The first row shows the calendar's moment in the session's date-time-seconds
                    // format, not a value taken from the result.
                    binding.firstTextView.setValueText(
                        DateUtility.formatMillis(
                            sessionHelper.getDateTimeSecondFormat(),
                            calendar.timeInMillis
                        )
                    )
                    binding.fourthTextView.setValueText(result.data.odometer.toString())
                    binding.secondTextView.setValueText(result.data.engineHour.toString())
                    binding.thirdTextView.setValueText(result.data.days.toString())
                }
            }
        }
        mReminderViewModel.acknowledgeLiveData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Error -> {
                    result.showResultError(this)
                }

                is Result.Progress -> {}
                is Result.Success -> {
                    showShortToast(getString(R.string.acknowledged_successfully))
                    // RESULT_OK tells the launching screen that the acknowledgement succeeded
                    // before this activity finishes.
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
        binding.firstTextView.onValueTextViewClick = {
            mDatePickerDialog.show()
        }
        // The initial fetch uses the calendar as created, which is the current time.
        if (reportItem != null) {
            mReminderViewModel.getReminderData(
                reportItem!!, DateUtility.formatMillis(
                    sessionHelper.getDateTimeSecondFormat(), calendar.timeInMillis
                )
            )
            showProgressHud()

        }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_acknowledge, menu)
        return super.onCreateOptionsMenu(menu)
    }

    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_submit -> {
                if (reportItem != null) {
                    // The submit sends the item, including the odometer and hour stored by the
                    // last fetch, together with the selected calendar moment.
                    mReminderViewModel.setAcknowledgeReminder(reportItem!!, calendar)
                    showProgressHud()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Saved so the pick can be rolled back if it is not after the last acknowledgement.
        val previousMillis = calendar.timeInMillis
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.YEAR, year)
        if (reportItem != null) {
            try {
                val simpleDateFormat =
                    SimpleDateFormat(sessionHelper.getDateTimeSecondFormat(), Locale.ENGLISH)
                // The last acknowledgement is parsed with the same session format and an English
                // locale. The picked moment must be strictly after it. For example, if the last
                // acknowledgement was at 14:00 on some day and the calendar keeps a 09:00 time,
                // picking that same day is rejected and the earlier moment is restored.
                simpleDateFormat.parse(reportItem!!.lastAcknowledgeDate)?.let {
                    if (it.before(calendar.time)) {
                        mReminderViewModel.getReminderData(
                            reportItem!!, DateUtility.formatMillis(
                                sessionHelper.getDateTimeSecondFormat(), calendar.timeInMillis
                            )
                        )
                        showProgressHud()
                    } else {
                        calendar.timeInMillis = previousMillis
                        showShortToast(getString(R.string.select_date_after) + " " + reportItem!!.lastAcknowledgeDate)
                    }

                }
            } catch (e: Exception) {
                // A parse failure is only logged. The calendar keeps the newly picked date, but no
                // fetch is made and the shown values are not refreshed.
                e.printStackTrace()
            }
        }
    }

}
