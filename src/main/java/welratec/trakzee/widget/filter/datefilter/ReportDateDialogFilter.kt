/*
 * Shows a list of preset report date ranges alongside a custom-range picker, and returns the
 * chosen range to the caller as an activity result. onCreate sets up the toolbar and then calls
 * readIntentExtras. That method builds the adapter from the intent flags, restores a custom range
 * when datePosition is 0, and wires a DateTimePickDialog back to this activity. A preset tap ends
 * in onPresetRangeSelected, while onSelectionCleared configures and opens the picker, whose
 * confirmed range arrives in onDateRangeSelected. Both result paths put "from" and "to" in
 * milliseconds plus "datePosition" into the result Intent and then finish.
 */
package welratec.trakzee.widget.filter.datefilter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.ArrayList
import java.util.Calendar
import welratec.trakzee.R
import welratec.trakzee.adapter.ReportDateFilterAdapter
import welratec.trakzee.databinding.LayReportDateFilterBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.DateTimePickDialog

class ReportDateDialogFilter : BaseActivity<LayReportDateFilterBinding>(LayReportDateFilterBinding::inflate),
    ReportDateFilterAdapter.OnDateRangeSelectedListener,
    DateTimePickDialog.DateTimePickerClickIntegration {

  /**
   * Both calendars start at the current moment; readIntentExtras moves calFrom to the start of
   * today unless a custom range is restored from the intent.
   */
  private var calFrom: Calendar = Calendar.getInstance()
  private var calTo: Calendar = Calendar.getInstance()

  /**
   * Index of the selected preset; 0 means a custom range carried in the "from" and "to" extras.
   */
  private var datePosition: Int = 1
  private var showTime: Boolean = true
  private var showInterval: Boolean = true
  /**
   * Passed to the picker through setClickIntegration; defaults to 31 when the extra is absent.
   */
  private var maxDays: Int = 31
  private var playbackDateRange: Boolean = false
  private var tireChartDateRange: Boolean = false
  private var fromExpenseCompletedTill: Boolean = false
  /**
   * Stays null unless the extra is present; hasDashboardDateRange becomes true only for a
   * non-empty list.
   */
  private var dashboardDateRange: ArrayList<Int>? = null
  private var hasDashboardDateRange: Boolean = false
  private var filterAdapter: ReportDateFilterAdapter? = null
  private var dateTimePickDialog: DateTimePickDialog? = null

  override fun getDefaultActionItem() = UserActionItem("Report Date Filter", "Filter")

  private fun readIntentExtras() {
    datePosition = intent.getIntExtra("datePosition", 1)
    showTime = intent.getBooleanExtra("showTime", true)
    playbackDateRange = intent.getBooleanExtra("playbackDateRange", false)
    tireChartDateRange = intent.getBooleanExtra("tireChartDateRange", false)
    if (intent.getSerializableExtra("dashboardDateRange") != null) {
      dashboardDateRange =
        intent.getSerializableExtra("dashboardDateRange") as ArrayList<Int>
      hasDashboardDateRange = !dashboardDateRange.isNullOrEmpty()
    }
    val isFromSingleVehicle = intent.getBooleanExtra("isFromSingleVehicle", false)
    val isScheduleReport = intent.getBooleanExtra("isScheduleReport", false)
    fromExpenseCompletedTill =
      intent.getBooleanExtra("isFromExpenseCompletedTill", false)
    maxDays = intent.getIntExtra("maxDays", 31)
    showInterval = intent.getBooleanExtra("showInterval", true)
    // Zeroes hours, minutes and seconds but leaves milliseconds as they were.
    calFrom[Calendar.HOUR_OF_DAY] = 0
    calFrom[Calendar.MINUTE] = 0
    calFrom[Calendar.SECOND] = 0
    // The preset list and its flags depend on the screen that opened this filter
    filterAdapter = ReportDateFilterAdapter(this).apply {
      // Checks run in a fixed order: tire chart, playback, schedule report, dashboard, expense,
      // then the general range list; for example, with both tireChartDateRange and
      // playbackDateRange true, buildDateFilters is used.
      if (tireChartDateRange) {
        setDateRange(DateUtility.buildDateFilters(this@ReportDateDialogFilter),
          datePosition,
          isTireChartDateRange = tireChartDateRange
        )
      } else if (playbackDateRange) {
        setDateRange(DateUtility.getExtendedDateFilter(this@ReportDateDialogFilter),
          datePosition,
          playbackDateRange
        )
      }else {
        if (isScheduleReport) {
          setDateRange(DateUtility.getStandardDateFilters(this@ReportDateDialogFilter),
            datePosition,
            playbackDateRange,
            isScheduleReport
          )
        } else if (hasDashboardDateRange) {
          setDateRange(DateUtility.getDashboardDateFilters(this@ReportDateDialogFilter,
            dashboardDateRange!!),
            datePosition,
            playbackDateRange,
            isScheduleDateRange = isScheduleReport,
            isDashboardDateRange = hasDashboardDateRange
          )
        } else if (fromExpenseCompletedTill) {
          setDateRange(DateUtility.getShortDateFilters(this@ReportDateDialogFilter),
            datePosition,
            isExpenseCompletedTillDateRange = fromExpenseCompletedTill
          )
        } else {
          setDateRange(DateUtility.getRangeDateFilters(this@ReportDateDialogFilter),
            datePosition,
            playbackDateRange
          )
        }
      }
    }
    binding.recyclerView.layoutManager = LinearLayoutManager(this)
    // A missing "from" or "to" extra gives time 0 for that calendar; the adapter is marked at
    // position 0 before it is attached.
    if (datePosition == 0) {
      calFrom.timeInMillis = intent.getLongExtra("from", 0L)
      calTo.timeInMillis = intent.getLongExtra("to", 0L)
      filterAdapter?.selectionPosition = datePosition
    }
    binding.recyclerView.adapter = filterAdapter
    dateTimePickDialog = DateTimePickDialog(this, isFromSingleVehicle)
    dateTimePickDialog?.setClickIntegration(this, maxDays)
  }

  /**
   * Applies showTime to the hour and minute fields, limits the earliest selectable date only when
   * showInterval is true, then seeds the picker with the current calFrom and calTo before showing
   * it.
   */
  override fun onSelectionCleared() {
    dateTimePickDialog?.displayHours(showTime)
    dateTimePickDialog?.displayMinutes(showTime)
    dateTimePickDialog?.displayHours(showTime)
    dateTimePickDialog?.displayMinutes(showTime)
    if (showInterval) {
      val calendar = Calendar.getInstance()
      // With a positive data-storage setting the earliest date is (daysBack - 1) days before today,
      // because postfix plus binds before unary minus; for example, 7 gives 6 days back. Otherwise
      // it is three months back.
      if (sessionHelper.getDataStorageDays() > 0) {
        calendar.add(
          Calendar.DAY_OF_MONTH,
          -sessionHelper.getDataStorageDays().plus(-1)
        )
      } else {
        calendar.add(Calendar.MONTH, -3)
      }
      // Only hour and minute are reset, so the earliest date keeps the current seconds.
      calendar[Calendar.HOUR_OF_DAY] = 0
      calendar[Calendar.MINUTE] = 0
      dateTimePickDialog?.minDateRange(calendar.time)
      dateTimePickDialog?.daysStep(1)
    }
    dateTimePickDialog?.setDateRange(calFrom, calTo)
    dateTimePickDialog?.display()
  }

  /**
   * Does nothing unless the picker exists; otherwise it keeps the picked range, closes the picker
   * and forces datePosition to 0 so the caller treats the result as custom.
   */
  override fun onDateRangeSelected(calFrom: Calendar, calTo: Calendar) {
    dateTimePickDialog?.let {
      this@ReportDateDialogFilter.calFrom = calFrom
      this@ReportDateDialogFilter.calTo = calTo
      it.close()
      datePosition = 0
      Intent().apply {
        putExtra("from", calFrom.timeInMillis)
        putExtra("to", calTo.timeInMillis)
        putExtra("datePosition", datePosition)
        setResult(Activity.RESULT_OK, this)
        finish()
      }
    }
  }

  override fun onDialogClosed() {
    dateTimePickDialog?.close()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setupToolbar()
    setHomeAsUpIndicator(R.drawable.ic_back_cross)
    // The activity registers itself with the application before the extras are read.
    VTSApplication.getInstance().addActivity(this)
    readIntentExtras()
  }

  override fun onPresetRangeSelected(fromCalendar: Calendar, toCalendar: Calendar) {
    calFrom = fromCalendar
    calTo = toCalendar
    Intent().apply {
      putExtra("from", calFrom.timeInMillis)
      putExtra("to", calTo.timeInMillis)
      // Returns the adapter's current position rather than the field, so the caller learns which
      // preset was tapped.
      putExtra("datePosition", filterAdapter?.selectionPosition)
      setResult(Activity.RESULT_OK, this)
      finish()
    }
  }

  /**
   * Cancelling the picker leaves this activity open and sets no result.
   */
  override fun onPickerCancelled() {
  }
}
