/*
 * Builds the date ranges and date strings used by the report and dashboard date filters. The
 * filter builders return ordered lists of a localized label plus a tag. The rangeFor… methods turn
 * a tag or a numeric position into a two-element list of [start, end] Calendars, built from the
 * private day, week and month helpers. Week ranges depend on the start day stored in the session
 * and on how the default Calendar counts weeks. The formatting and parsing helpers wrap
 * SimpleDateFormat with fixed or session-chosen patterns, and on failure return 0, -1, an empty
 * string or the input. Nearly every call builds new Calendars from the clock, so no range is
 * cached between calls.
 */
package welratec.trakzee.extra

import android.annotation.SuppressLint
import android.content.Context
import welratec.trakzee.R
import welratec.trakzee.reports.getSessionHelper
import welratec.trakzee.widget.filter.datefilter.ReportDateFilterModel
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The only member kept on the object is the maxCalendar getter, and it builds a new Calendar on
 * each read. Every method creates its own Calendar and SimpleDateFormat instances, so no formatter
 * is shared between calls.
 */
object DateUtility {

    // ---------------- Custom Date Range ----------------
    fun formatRange(fromDate: Calendar, toDate: Calendar): ArrayList<String> {
        // Returns exactly two strings, start then end, in a fixed English "dd-MM-yyyy HH:mm:ss"
        // form. The formatter uses the default time zone. Milliseconds are dropped by the pattern.
        val arr: ArrayList<String> = ArrayList()
        val pattern = "dd-MM-yyyy HH:mm:ss"
        val format: DateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
        arr.add(format.format(fromDate.getTime()))
        arr.add(format.format(toDate.getTime()))
        return arr
    }

    /**
     * The result is always the two strings from formatRange. When status is true, the calendar
     * argument is ignored and the range runs from the first of the current month at 00:00:00 to
     * now. When status is false, it covers the whole month that contains calendar.
     */
    fun dateRangeFor(calendar: Calendar, status: Boolean): ArrayList<String> {
        // Both ends start from the current clock. The false branch then overwrites them with the
        // caller's moment, so only the month of the argument matters.
        val calFrom = Calendar.getInstance(Locale.getDefault())
        val calTo = Calendar.getInstance(Locale.getDefault())
        val startRangeCalendar: ArrayList<Calendar> = ArrayList<Calendar>()
        // In this branch calTo stays at the current moment. Only its seconds are cleared later, at
        // the shared step below.
        if (status) {
            calFrom[Calendar.DAY_OF_MONTH] = calFrom.getActualMinimum(Calendar.DAY_OF_MONTH)
            calFrom[Calendar.HOUR_OF_DAY] = 0
            calFrom[Calendar.MINUTE] = 0
            calFrom[Calendar.SECOND] = 0
        } else {
            calFrom.setTimeInMillis(calendar.timeInMillis)
            calTo.setTimeInMillis(calendar.timeInMillis)

            calFrom[Calendar.DAY_OF_MONTH] = calFrom.getActualMinimum(Calendar.DAY_OF_MONTH)
            // getActualMaximum gives the real length of that month. For example, February of a
            // leap year yields 29 and April yields 30.
            calTo[Calendar.DAY_OF_MONTH] = calTo.getActualMaximum(Calendar.DAY_OF_MONTH)

            calFrom[Calendar.HOUR_OF_DAY] = 0
            calFrom[Calendar.MINUTE] = 0
            calFrom[Calendar.SECOND] = 0

            calTo[Calendar.HOUR_OF_DAY] = 23
            calTo[Calendar.MINUTE] = 59
        }

        // This runs after both branches. The end therefore always carries zero seconds: 23:59:00
        // for a whole month, or the current hour and minute when status is true.
        calTo[Calendar.SECOND] = 0

        return formatRange(calFrom, calTo)
    }

    // ---------------- Today / Now ----------------
    private fun currentCalendar(): Calendar {
        // Each call returns a fresh "now". Range ends built from it can be a few milliseconds
        // apart from the start Calendar built just before.
        return Calendar.getInstance()
    }

    /**
     * Gives midnight of today, or of yesterday when isYesterday is true. Milliseconds are left as
     * read from the clock. Only clearTime zeroes them.
     */
    private fun startOfDay(isYesterday: Boolean): Calendar {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        // Calendar.add rolls across month and year boundaries. On the first of a month this lands
        // on the last day of the previous month, still at 00:00:00.
        if (isYesterday) {
            calendar.add(Calendar.DATE, -1)
        }
        return calendar
    }

    /**
     * With isYesterday false, nothing is changed and the current moment is returned. With true, it
     * returns 23:59:59 of the previous day. Paired with startOfDay, "today" therefore runs from
     * midnight to now.
     */
    private fun endOfDay(isYesterday: Boolean): Calendar {
        val calendar = Calendar.getInstance()
        if (isYesterday) {
            calendar.add(Calendar.DATE, -1)
            calendar[Calendar.HOUR_OF_DAY] = 23
            calendar[Calendar.MINUTE] = 59
            calendar[Calendar.SECOND] = 59
        }
        return calendar
    }

    /**
     * Same as startOfDay(false), but public. Milliseconds keep the clock's value.
     */
    fun startOfToday(): Calendar {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        return calendar
    }

    /**
     * Sets 23:59:59 of the current day. Milliseconds are not cleared, so the end can fall anywhere
     * within that last second.
     */
    fun endOfToday(): Calendar {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        return calendar
    }

    /**
     * Mutates and returns the same instance it was given. Callers that still need the original
     * time must pass a copy.
     */
    fun clearTime(calendar: Calendar): Calendar {
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar
    }

    /** The latest moment a range picker for the future offers: one year from now. */
    val maxCalendar: Calendar
        get() = Calendar.getInstance().apply { add(Calendar.YEAR, 1) }

    // End of day when the day differs from today, otherwise the current time
    fun todayEndOrNow(): Calendar {
        // The two "now" readings are taken moments apart, so their dd-MM-yyyy dates match unless
        // midnight falls between them. Only in that case is cal moved to 23:59:59 of its own day.
        // Otherwise a fresh current Calendar is returned.
        var cal = Calendar.getInstance()
        if (!formatDate("dd-MM-yyyy", Calendar.getInstance().time)
                .equals(formatDate("dd-MM-yyyy", cal.time), ignoreCase = true)
        ) {
            cal[Calendar.HOUR_OF_DAY] = 23
            cal[Calendar.MINUTE] = 59
            cal[Calendar.SECOND] = 59
        } else {
            cal = Calendar.getInstance()
        }
        return cal
    }

    // ---------------- This Month / Last Month ----------------
    private fun thisMonthRange(): ArrayList<Calendar> {
        // Start of this month: day 1 at 00:00:00, with the clock's milliseconds. The end below is
        // the current moment, not the month's last day.
        val calStart = Calendar.getInstance()
        calStart[Calendar.DAY_OF_MONTH] = calStart.getActualMinimum(Calendar.DAY_OF_MONTH)
        calStart[Calendar.HOUR_OF_DAY] = 0
        calStart[Calendar.MINUTE] = 0
        calStart[Calendar.SECOND] = 0

        val calEnd = Calendar.getInstance()

        val arr: ArrayList<Calendar> = ArrayList<Calendar>()
        arr.add(calStart)
        arr.add(calEnd)
        return arr
    }

    private fun lastMonthRange(): ArrayList<Calendar> {
        // Covers the whole previous month, from its first day at 00:00:00 to its last day at
        // 23:59:59.
        val calStart = Calendar.getInstance()
        // Calendar.add clamps the day of month. Going back from the 31st into a 30-day month gives
        // the 30th, and the day is overwritten next anyway.
        calStart.add(Calendar.MONTH, -1)

        calStart[Calendar.DAY_OF_MONTH] = calStart.getActualMinimum(Calendar.DAY_OF_MONTH)
        calStart[Calendar.HOUR_OF_DAY] = 0
        calStart[Calendar.MINUTE] = 0
        calStart[Calendar.SECOND] = 0

        val calEnd = Calendar.getInstance()
        calEnd.add(Calendar.MONTH, -1)

        // The time is set before the day. Setting DAY_OF_MONTH to getActualMaximum after the month
        // shift makes the end the last day of that earlier month, e.g. day 28 or 29 for February.
        calEnd[Calendar.HOUR_OF_DAY] = 23
        calEnd[Calendar.MINUTE] = 59
        calEnd[Calendar.SECOND] = 59

        calEnd[Calendar.DAY_OF_MONTH] = calEnd.getActualMaximum(Calendar.DAY_OF_MONTH)
        val arr: ArrayList<Calendar> = ArrayList<Calendar>()
        arr.add(calStart)
        arr.add(calEnd)
        return arr
    }

    // ---------------- This / Last Week ----------------
    private fun thisWeekSunRange(): ArrayList<Calendar> {
        // Start is the Sunday of the current Calendar week at 00:00:00. Which Sunday that is
        // follows the default Calendar's first day of week, which depends on the locale. The end
        // is a second "now".
        val calendarFrom = Calendar.getInstance()
        calendarFrom.set(Calendar.HOUR_OF_DAY, 0)
        calendarFrom.set(Calendar.MINUTE, 0)
        calendarFrom.set(Calendar.SECOND, 0)
        // The end is the current moment.
        calendarFrom.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        val calTo = Calendar.getInstance()   //end Date
        val arr: ArrayList<Calendar> = ArrayList<Calendar>()
        arr.add(calendarFrom)
        arr.add(calTo)
        return arr
    }

    private fun thisWeekMonRange(): ArrayList<Calendar> {
        // Same as thisWeekSunRange but anchored on Monday. With a Sunday-first Calendar week,
        // running this on a Sunday resolves Monday to the following day.
        val calendarFrom = Calendar.getInstance()
        calendarFrom.set(Calendar.HOUR_OF_DAY, 0)
        calendarFrom.set(Calendar.MINUTE, 0)
        calendarFrom.set(Calendar.SECOND, 0)
        // The time fields are cleared first, and the end is the current moment.
        calendarFrom.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        val calendarTo = Calendar.getInstance() //end date
        val arr: ArrayList<Calendar> = ArrayList<Calendar>()
        arr.add(calendarFrom)
        arr.add(calendarTo)
        return arr
    }

    private fun lastWeekSunSatRange(): ArrayList<Calendar> {
        // Both ends are first moved back one week. The start is that week's Sunday at 00:00:00.
        // The end is that same week's Saturday at 23:59:59. With a Sunday-first week, this is the
        // full previous Sunday-to-Saturday week.
        val calendarFrom = Calendar.getInstance()
        calendarFrom.add(Calendar.WEEK_OF_YEAR, -1)
        calendarFrom.set(Calendar.HOUR_OF_DAY, 0)
        calendarFrom.set(Calendar.MINUTE, 0)
        calendarFrom.set(Calendar.SECOND, 0)
        /** Start with Sunday */
        calendarFrom.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        // The end is moved back one week independently of the start. Both fields resolve within
        // the same previous Calendar week.
        val calendarTo = Calendar.getInstance()
        calendarTo.add(Calendar.WEEK_OF_YEAR, -1)
        calendarTo.set(Calendar.HOUR_OF_DAY, 23)
        calendarTo.set(Calendar.MINUTE, 59)
        calendarTo.set(Calendar.SECOND, 59)
        /** Last Saturday */
        calendarTo.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
        val arr: ArrayList<Calendar> = ArrayList<Calendar>()
        arr.add(calendarFrom)
        arr.add(calendarTo)
        return arr
    }

    private fun lastWeekMonSunRange(): ArrayList<Calendar> {
        // The start is the Monday of the previous Calendar week at 00:00:00.
        val calendarFrom = Calendar.getInstance()
        calendarFrom.add(Calendar.WEEK_OF_YEAR, -1)
        calendarFrom.set(Calendar.HOUR_OF_DAY, 0)
        calendarFrom.set(Calendar.MINUTE, 0)
        calendarFrom.set(Calendar.SECOND, 0)
        /** Start with Monday */
        calendarFrom.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)

        // Unlike the start, the end is not shifted back a week. It is the Sunday of the current
        // Calendar week at 23:59:59. With a Sunday-first week, that Sunday is six days after the
        // start Monday.
        val calendarTo = Calendar.getInstance()
        calendarTo.set(Calendar.HOUR_OF_DAY, 23)
        calendarTo.set(Calendar.MINUTE, 59)
        calendarTo.set(Calendar.SECOND, 59)
        /** Last Sunday */
        calendarTo.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)

        val arr: ArrayList<Calendar> = ArrayList<Calendar>()
        arr.add(calendarFrom)
        arr.add(calendarTo)
        return arr
    }

    // ---------------- Last N Days ----------------
    fun addDays(amount: Int): Calendar {
        // Shifts today by amount days and sets that day to 00:00:00. A negative amount goes back
        // in time. For example, addDays(-6) gives midnight six days ago, so a range ending now
        // spans seven calendar days including today.
        val calendarFrom = Calendar.getInstance()
        calendarFrom.add(Calendar.DATE, amount)
        calendarFrom[Calendar.HOUR_OF_DAY] = 0
        calendarFrom[Calendar.MINUTE] = 0
        calendarFrom[Calendar.SECOND] = 0
        return calendarFrom
    }


    fun nextSevenDays(): Calendar {
        // Returns midnight seven days ahead, equivalent to addDays(7).
        val calendarFrom = Calendar.getInstance()
        calendarFrom.add(Calendar.DATE, 7)
        calendarFrom[Calendar.HOUR_OF_DAY] = 0
        calendarFrom[Calendar.MINUTE] = 0
        calendarFrom[Calendar.SECOND] = 0
        return calendarFrom
    }

    /**
     * Same thresholds and wording as timeAgo, prefixed with "Last activity". A timestamp in the
     * future gives a negative difference and so prints "just now".
     */
    @SuppressLint("DefaultLocale")
    fun lastActivityAgo(timestamp: Long): String {
        val currentTime = System.currentTimeMillis()
        val difference = currentTime - timestamp
        Calendar.getInstance().timeInMillis = timestamp

        val timeAgo = when {
            // All divisions are whole-number Long divisions that truncate. For example, 90 minutes
            // (5,400,000 ms) prints "1 hours ago", and 59 seconds prints "just now".
            difference < 60 * 1000 -> "just now" // Less than a minute
            difference < 60 * 60 * 1000 -> {
                val minutes = difference / (60 * 1000)
                "$minutes minutes ago"
            }

            difference < 24 * 60 * 60 * 1000 -> {
                val hours = difference / (60 * 60 * 1000)
                "$hours hours ago"
            }

            // 30 days in milliseconds is 2,592,000,000, which exceeds Int's 2,147,483,647. The L
            // suffix keeps this product in Long arithmetic. The one-day product of 86,400,000 fits
            // in Int.
            difference < 30 * 24 * 60 * 60 * 1000L -> {
                val days = difference / (24 * 60 * 60 * 1000)
                "$days days ago"
            }

            difference < 365 * 24 * 60 * 60 * 1000L -> {
                // Months are counted as 30-day blocks. For example, 45 days gives 1 and prints "a
                // month ago", and 200 days gives 6.
                val months = difference / (24 * 60 * 60 * 1000) / 30
                if (months == 1L) "a month ago" else "$months months ago"
            }

            else -> {
                // Years are counted as 365-day blocks. 730 days gives 2 and prints "2 years ago".
                val years = difference / (24 * 60 * 60 * 1000) / 365
                if (years == 1L) "a year ago" else "$years years ago"
            }
        }

        return "Last activity $timeAgo"
    }

    /**
     * The month name follows the default locale, e.g. a full month name followed by a four-digit
     * year.
     */
    fun formatMonthYear(calender: Calendar): String {
        val dateFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        return dateFormat.format(calender.time)
    }

    /**
     * Returns a relative phrase without any prefix. The steps are under a minute, minutes, hours,
     * days below 30, 30-day months below 365 days, then 365-day years.
     */
    fun timeAgo(timestamp: Long): String {
        val currentTime = System.currentTimeMillis()
        val difference = currentTime - timestamp
        Calendar.getInstance().timeInMillis = timestamp

        return when {
            difference < 60 * 1000 -> "just now" // Less than a minute
            difference < 60 * 60 * 1000 -> {
                val minutes = difference / (60 * 1000)
                "$minutes minutes ago"
            }

            difference < 24 * 60 * 60 * 1000 -> {
                val hours = difference / (60 * 60 * 1000)
                "$hours hours ago"
            }

            difference < 30 * 24 * 60 * 60 * 1000L -> {
                val days = difference / (24 * 60 * 60 * 1000)
                "$days days ago"
            }

            difference < 365 * 24 * 60 * 60 * 1000L -> {
                val months = difference / (24 * 60 * 60 * 1000) / 30
                if (months == 1L) "a month ago" else "$months months ago"
            }

            else -> {
                val years = difference / (24 * 60 * 60 * 1000) / 365
                if (years == 1L) "a year ago" else "$years years ago"
            }
        }
    }

    /**
     * Mutates the passed calendar. On today's date it copies the current hour, minute and second,
     * so the range never ends in the future. On any other date it sets 23:59:59. Milliseconds are
     * always zeroed.
     */
    fun setEndOfDay(calendar: Calendar): Calendar {
        val current = Calendar.getInstance()
        // Matching year and day of year identifies the same calendar day in the default time zone,
        // so different months or years cannot collide.
        val isToday = current[Calendar.YEAR] == calendar[Calendar.YEAR] &&
            current[Calendar.DAY_OF_YEAR] == calendar[Calendar.DAY_OF_YEAR]

        if (isToday) {
            calendar[Calendar.HOUR_OF_DAY] = current[Calendar.HOUR_OF_DAY]
            calendar[Calendar.MINUTE] = current[Calendar.MINUTE]
            calendar[Calendar.SECOND] = current[Calendar.SECOND]
        } else {
            calendar[Calendar.HOUR_OF_DAY] = 23
            calendar[Calendar.MINUTE] = 59
            calendar[Calendar.SECOND] = 59
        }

        calendar[Calendar.MILLISECOND] = 0
        return calendar
    }

    /**
     * A server time format starting with "12" selects the 12-hour pattern with the am/pm marker.
     * Any other value selects 24-hour "HH:mm".
     */
    fun timeFormatPattern(helper: SessionHelper): String {
        return if (helper.serverTimeFormat.startsWith("12", ignoreCase = true)) "hh:mm:a" else "HH:mm"
    }

    /**
     * Formats the millis with the user's date pattern from the session. DateFormat.format accepts
     * the Long as a Number of epoch milliseconds.
     */
    fun formatDateForSession(context: Context, timeMillis: Long): String {
        val helperDateFormat = SessionHelper.getInstance(context).getUserDateFormat()

        // An invalid user pattern makes the SimpleDateFormat constructor throw. The catch then
        // falls back to "dd-MM-yyyy".
        return try {
            SimpleDateFormat(helperDateFormat, Locale.getDefault()).format(timeMillis)
        } catch (e: Exception) {
            SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(timeMillis)
        }
    }

    /**
     * Joins the session date pattern and the 12h or 24h time pattern with a space. For example,
     * "dd-MM-yyyy" with a 12-hour setting gives "dd-MM-yyyy hh:mm:a".
     */
    fun formatDateTimeForSession(context: Context, timeMillis: Long): String {
        val sessionHelper = SessionHelper.getInstance(context)
        val helperDateFormat = sessionHelper.getUserDateFormat()
        val helperTimeFormat = timeFormatPattern(sessionHelper)

        return try {
            val pattern = "$helperDateFormat $helperTimeFormat"
            SimpleDateFormat(pattern, Locale.getDefault()).format(timeMillis)
        } catch (e: Exception) {
            SimpleDateFormat("dd-MM-yyyy hh:mm", Locale.getDefault()).format(timeMillis)
        }
    }

    /**
     * Same pattern as formatDateTimeForSession, but the millis are shown as UTC wall time rather
     * than device-local time. The fallback pattern is also rendered in UTC.
     */
    @SuppressLint("SimpleDateFormat")
    fun formatUtcDateTimeForSession(context: Context, timeMillis: Long): String {
        val sessionHelper = SessionHelper.getInstance(context)
        val helperDateFormat = sessionHelper.getUserDateFormat()
        val helperTimeFormat = timeFormatPattern(sessionHelper)
        val pattern = "$helperDateFormat $helperTimeFormat"

        return try {
            val sdf = SimpleDateFormat(pattern, Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            sdf.format(timeMillis)
        } catch (e: Exception) {
            SimpleDateFormat("dd-MM-yyyy hh:mm", Locale.getDefault())
                .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(timeMillis)
        }
    }

    /**
     * No try/catch here, so an invalid pattern throws to the caller.
     */
    fun formatTime(timeFormat: String, timeMillis: Long): String {
        return SimpleDateFormat(timeFormat, Locale.getDefault()).format(timeMillis)
    }

    /**
     * Parses with the caller's pattern in the default time zone. A parse failure returns 0. A null
     * result falls back to the current time.
     */
    fun parseDateMillis(inputDateFormat: String, dateTime: String): Long {
        val inputFormat = SimpleDateFormat(inputDateFormat, Locale.getDefault())
        return try {
            (inputFormat.parse(dateTime) ?: Date()).time
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Same as parseDateMillis with a fixed "dd-MM-yyyy" pattern. The result is local midnight of
     * that day.
     */
    fun parseDateOnlyMillis(dateTime: String): Long {
        val inputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        return try {
            (inputFormat.parse(dateTime) ?: Date()).time
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Uses the same English pattern as formatRange, so strings from both can be compared or parsed
     * with one format.
     */
    fun formatDateTime(calendar: Calendar): String {
        val format: DateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH)
        return format.format(calendar.getTime())
    }

    /**
     * Expects "yyyy-MM-dd HH:mm:ss" in the default time zone. Unparsable input returns 0.
     */
    fun parseDateTimeMillis(dateTime: String): Long {
        val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return try {
            val parsed: Date = formatter.parse(dateTime) ?: Date()
            parsed.getTime()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    // Strict parse in UTC; returns -1 when the input can't be parsed
    @SuppressLint("SimpleDateFormat")
    fun parseUtcMillis(inputDate: String, dateFormat: String = "yyyy-MM-dd HH:mm:ss"): Long {
        // SimpleDateFormat(String) takes the default locale. The UTC zone means the result does
        // not depend on the device's time zone.
        val formatter: DateFormat = SimpleDateFormat(dateFormat)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        // With leniency off, out-of-range fields such as a 13th month or a day past the month's
        // end raise ParseException. The method then keeps millis at -1 instead of rolling the
        // value over.
        formatter.isLenient = false
        var millis = -1L
        try {
            val parsed: Date? = formatter.parse(inputDate)
            if (parsed != null) {
                millis = parsed.time
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return millis
    }

    /**
     * Both strings are parsed with the same time-only pattern, so both fall on the same base date
     * and only clock time is compared.
     */
    fun isTimeBefore(startTime: String, endTime: String, timeFormat: String = "HH:mm:ss"): Boolean {
        try {
            val timeFormatter = SimpleDateFormat(timeFormat, Locale.getDefault())
            val start: Date? = timeFormatter.parse(startTime)
            val end: Date? = timeFormatter.parse(endTime)

            // before is strict, so equal times give false. A null start also gives false.
            return start?.before(end) ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            return false // Return false if parsing fails
        }
    }

    /**
     * Parses with oldFormat and re-renders with newFormat, both in the default locale.
     */
    fun convertDateFormat(dateStr: String, oldFormat: String, newFormat: String): String {
        val oldDateFormat = SimpleDateFormat(oldFormat, Locale.getDefault())
        val newDateFormat = SimpleDateFormat(newFormat, Locale.getDefault())

        val date = try {
            oldDateFormat.parse(dateStr)
        } catch (e: ParseException) {
            null
        }
        // If parsing failed, the original string is returned unchanged. Callers therefore cannot
        // tell conversion from failure by the result alone.
        return date?.let { newDateFormat.format(it) } ?: dateStr
    }

    /**
     * Goes through formatMillis, so formatting is in English. Its error path returns an empty
     * string.
     */
    fun formatIsoDateTime(calendar: Calendar): String {
        return formatMillis("yyyy-MM-dd HH:mm:ss", calendar.timeInMillis)
    }

    /**
     * Maps each input code in order to a filter model. Codes outside 0 to 7 are skipped, and
     * duplicate codes produce duplicate entries.
     */
    fun getDashboardDateFilters(context: Context, dashboardDateRange: ArrayList<Int>): ArrayList<ReportDateFilterModel> {
        val dateFilterList = ArrayList<ReportDateFilterModel>()

        dashboardDateRange.forEach {
            when (it) {
                0 -> {
                    val customDate = context.getString(R.string.custom)
                    dateFilterList.add(ReportDateFilterModel(customDate, "custom", 0))
                }

                1 -> {
                    val todayDate = context.getString(R.string.today)
                    dateFilterList.add(ReportDateFilterModel(todayDate, "today", 1))
                }

                2 -> {
                    val yesterdayDate = context.getString(R.string.yestrd)
                    dateFilterList.add(ReportDateFilterModel(yesterdayDate, "yesterday", 2))
                }
                // The third model argument is not always the input code. Code 3 maps to 8 and code
                // 4 maps to 9, while the others keep their own number.
                3 -> {
                    val thisWeek = context.getString(R.string.this_week)
                    dateFilterList.add(ReportDateFilterModel(thisWeek, "thisWeek", 8))
                }

                4 -> {
                    val lastWeek = context.getString(R.string.last_week)
                    dateFilterList.add(ReportDateFilterModel(lastWeek, "lastWeek", 9))
                }

                5 -> {
                    val thisMonth = context.getString(R.string.this_month)
                    dateFilterList.add(ReportDateFilterModel(thisMonth, "thisMonth", 5))
                }

                6 -> {
                    val lastMonthDate = context.getString(R.string.last_month)
                    dateFilterList.add(ReportDateFilterModel(lastMonthDate, "lastMonth", 6))
                }

                7 -> {
                    val lastSevenDate = context.getString(R.string.last_7_days)
                    dateFilterList.add(ReportDateFilterModel(lastSevenDate, "lastSevenDays", 7))
                }
            }
        }
        return dateFilterList
    }
    /**
     * Builds the range-filter list from how many days of data the session allows. "custom" always
     * comes first. The tag strings match the keys the rangeFor…Tag methods switch on.
     */
    fun getRangeDateFilters(context: Context): ArrayList<ReportDateFilterModel> {
        val sessionHelper = SessionHelper.getInstance(context)
        val dataStorageDays = sessionHelper.getDataStorageDays()
        val userId = sessionHelper.userId
        // For user id 1, the stored day count is replaced by 100. That lands outside 5..61, so
        // this user always gets the full list from the else branch.
        val dataStorageDaysValue = if (userId == 1) {
            100
        } else {
            dataStorageDays
        }
        val dateFilterList = ArrayList<ReportDateFilterModel>()
        // Add Custom first
        val customDate = context.getString(R.string.custom)
        dateFilterList.add(ReportDateFilterModel(customDate, "custom"))
        // Today
        if (dataStorageDaysValue in 5..61) {  // Condition: 5 to 61 days
            val todayDate = context.getString(R.string.today)
            dateFilterList.add(ReportDateFilterModel(todayDate, "today"))
            // Yesterday
            val yesterdayDate = context.getString(R.string.yestrd)
            dateFilterList.add(ReportDateFilterModel(yesterdayDate, "yesterday"))
            // Condition: 8 to 61 days
            if (dataStorageDaysValue in 8..61) {
                // Last Seven Days
                val lastSevenDate = context.getString(R.string.last_7_days)
                dateFilterList.add(ReportDateFilterModel(lastSevenDate, "lastSevenDays"))

                // Weeks
                if (sessionHelper.getStartDayOfWeek() <= 0) {
                    val thisWeekMonToday = context.getString(R.string.this_week_mon_today)
                    dateFilterList.add(ReportDateFilterModel(thisWeekMonToday, "thisWeekMonToday"))
                } else {
                    val thisWeek = context.getString(R.string.this_week)
                    dateFilterList.add(ReportDateFilterModel(thisWeek, "thisWeek"))
                }
                // Condition: 14 to 61 days
                if (dataStorageDaysValue in 14..61) {
                    val lastWeekMonSun = context.getString(R.string.last_week_mon_sunday)
                    dateFilterList.add(ReportDateFilterModel(lastWeekMonSun, "lastWeekMonSun"))
                }
                // Condition: 31 to 61 days
                if (dataStorageDaysValue in 31..61) {
                    val thisMonth = context.getString(R.string.this_month)
                    dateFilterList.add(ReportDateFilterModel(thisMonth, "thisMonth"))
                }
            }

        } else {
            // Any day count outside 5..61, whether below 5 or above 61, takes this branch. It
            // offers every fixed range, including 14 and 30 days and both months.
            val todayDate = context.getString(R.string.today)
            dateFilterList.add(ReportDateFilterModel(todayDate, "today"))

            val yesterdayDate = context.getString(R.string.yestrd)
            dateFilterList.add(ReportDateFilterModel(yesterdayDate, "yesterday"))

            val lastSevenDate = context.getString(R.string.last_7_days)
            dateFilterList.add(ReportDateFilterModel(lastSevenDate, "lastSevenDays"))

            val lastFourteenDate = context.getString(R.string.last_14_days)
            dateFilterList.add(ReportDateFilterModel(lastFourteenDate, "lastFourteenDays"))

            val thirtyDaysStr = context.getString(R.string.last_30_days)
            dateFilterList.add(ReportDateFilterModel(thirtyDaysStr, "lastThirtyDays"))

            // Weeks
            if (sessionHelper.getStartDayOfWeek() <= 0) {
                val thisWeekSunToday = context.getString(R.string.this_week_sun_today)
                dateFilterList.add(ReportDateFilterModel(thisWeekSunToday, "thisWeekSunToday"))

                val thisWeekMonToday = context.getString(R.string.this_week_mon_today)
                dateFilterList.add(ReportDateFilterModel(thisWeekMonToday, "thisWeekMonToday"))

                val lastWeekMonSun = context.getString(R.string.last_week_mon_sunday)
                dateFilterList.add(ReportDateFilterModel(lastWeekMonSun, "lastWeekMonSun"))

                val lastWeekSunSat = context.getString(R.string.last_week_sun_sat)
                dateFilterList.add(ReportDateFilterModel(lastWeekSunSat, "lastWeekSunSat"))
            } else {
                val thisWeek = context.getString(R.string.this_week)
                dateFilterList.add(ReportDateFilterModel(thisWeek, "thisWeek"))

                val lastWeekStr = context.getString(R.string.last_week)
                dateFilterList.add(ReportDateFilterModel(lastWeekStr, "lastWeek"))
            }

            val thisMonth = context.getString(R.string.this_month)
            dateFilterList.add(ReportDateFilterModel(thisMonth, "thisMonth"))

            val lastMonthStr = context.getString(R.string.last_month)
            dateFilterList.add(ReportDateFilterModel(lastMonthStr, "lastMonth"))
        }


        return dateFilterList
    }

    /**
     * Has no "custom" entry. The order is today, yesterday, two week entries, lastSevenDays, then
     * this and last month.
     */
    @SuppressLint("NewApi")
    fun getStandardDateFilters(context: Context): ArrayList<ReportDateFilterModel> {
        val dateFilterList = ArrayList<ReportDateFilterModel>()

        // Today
        val todayDate = context.getString(R.string.today)
        dateFilterList.add(ReportDateFilterModel(todayDate, "today"))

        // Yesterday
        val yesterdayDate = context.getString(R.string.yestrd)
        dateFilterList.add(ReportDateFilterModel(yesterdayDate, "yesterday"))

        // Weeks
        if (SessionHelper.getInstance(context).getStartDayOfWeek() <= 0) {
            val thisWeekMonToday = context.getString(R.string.this_week_mon_today)
            dateFilterList.add(ReportDateFilterModel(thisWeekMonToday, "thisWeekMonToday"))

            val lastWeekMonSun = context.getString(R.string.last_week_mon_sunday)
            dateFilterList.add(ReportDateFilterModel(lastWeekMonSun, "lastWeekMonSun"))
        } else {
            val thisWeek = context.getString(R.string.this_week)
            dateFilterList.add(ReportDateFilterModel(thisWeek, "thisWeek"))

            val lastWeekStr = context.getString(R.string.last_week)
            dateFilterList.add(ReportDateFilterModel(lastWeekStr, "lastWeek"))
        }

        val lastSevenDate = context.getString(R.string.last_7_days)
        dateFilterList.add(ReportDateFilterModel(lastSevenDate, "lastSevenDays"))

        val thisMonth = context.getString(R.string.this_month)
        dateFilterList.add(ReportDateFilterModel(thisMonth, "thisMonth"))

        val lastMonthStr = context.getString(R.string.last_month)
        dateFilterList.add(ReportDateFilterModel(lastMonthStr, "lastMonth"))

        return dateFilterList
    }

    /**
     * Custom, today, yesterday and last 7 days, then four explicit week tags or two generic ones,
     * chosen by the stored start day. No month entries are included.
     */
    @SuppressLint("NewApi")
    fun getExtendedDateFilter(context: Context): ArrayList<ReportDateFilterModel> {
        val dateFilterList = ArrayList<ReportDateFilterModel>()

        // Custom first
        val customDate = context.getString(R.string.custom)
        dateFilterList.add(ReportDateFilterModel(customDate, "custom"))

        // Today
        val todayDate = context.getString(R.string.today)
        dateFilterList.add(ReportDateFilterModel(todayDate, "today"))

        // Yesterday
        val yesterdayDate = context.getString(R.string.yestrd)
        dateFilterList.add(ReportDateFilterModel(yesterdayDate, "yesterday"))

        val lastSevenDate = context.getString(R.string.last_7_days)
        dateFilterList.add(ReportDateFilterModel(lastSevenDate, "lastSevenDays"))

        // Weeks
        if (SessionHelper.getInstance(context).getStartDayOfWeek() <= 0) {
            val thisWeekSunToday = context.getString(R.string.this_week_sun_today)
            dateFilterList.add(ReportDateFilterModel(thisWeekSunToday, "thisWeekSunToday"))

            val thisWeekMonToday = context.getString(R.string.this_week_mon_today)
            dateFilterList.add(ReportDateFilterModel(thisWeekMonToday, "thisWeekMonToday"))

            val lastWeekMonSun = context.getString(R.string.last_week_mon_sunday)
            dateFilterList.add(ReportDateFilterModel(lastWeekMonSun, "lastWeekMonSun"))

            val lastWeekSunSat = context.getString(R.string.last_week_sun_sat)
            dateFilterList.add(ReportDateFilterModel(lastWeekSunSat, "lastWeekSunSat"))
        } else {
            val thisWeek = context.getString(R.string.this_week)
            dateFilterList.add(ReportDateFilterModel(thisWeek, "thisWeek"))

            val lastWeekStr = context.getString(R.string.last_week)
            dateFilterList.add(ReportDateFilterModel(lastWeekStr, "lastWeek"))
        }

        return dateFilterList
    }

    /**
     * A fixed four-entry list that does not depend on the session.
     */
    @SuppressLint("NewApi")
    fun getShortDateFilters(context: Context): ArrayList<ReportDateFilterModel> {
        val dateFilterList = ArrayList<ReportDateFilterModel>()

        // Custom first
        val customDate = context.getString(R.string.custom)
        dateFilterList.add(ReportDateFilterModel(customDate, "custom"))

        // Today
        val todayDate = context.getString(R.string.today)
        dateFilterList.add(ReportDateFilterModel(todayDate, "today"))

        // Yesterday
        val yesterdayDate = context.getString(R.string.yestrd)
        dateFilterList.add(ReportDateFilterModel(yesterdayDate, "yesterday"))

        val lastSevenDate = context.getString(R.string.last_7_days)
        dateFilterList.add(ReportDateFilterModel(lastSevenDate, "lastSevenDays"))

        return dateFilterList
    }

    /**
     * Formats in English and in the default time zone.
     */
    fun formatMillis(dateFormat: String, millis: Long?): String {
        val format = SimpleDateFormat(dateFormat, Locale.ENGLISH)
        return try {
            // A null millis makes !! throw inside the try. That exception, like a bad pattern, is
            // caught and returns an empty string.
            format.format(Date(millis!!))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * A null date formats the current time. An invalid pattern returns an empty string.
     */
    fun formatDate(dateType: String, date: Date?): String {
        val format: DateFormat = SimpleDateFormat(dateType, Locale.ENGLISH)
        return try {
            format.format(date ?: Date())
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Expects the input as "dd-MM-yyyy" and re-renders it with dateType. If parsing returns null,
     * the Calendar from Utility is formatted unchanged. A parse exception returns an empty string.
     */
    fun reformatDate(dateType: String, date: String): String {
        val myCalendar: Calendar = Utility.getCalendarInstance()

        val format: DateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        return try {
            val parsed: Date? = format.parse(date)
            if (parsed != null) {
                myCalendar.setTime(parsed)
            }
            val sdf = SimpleDateFormat(dateType, Locale.ENGLISH)
            sdf.format(myCalendar.getTime())
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Joins the user's date pattern and Utility's time format with one space. It formats through
     * formatDate, so an invalid combined pattern returns an empty string.
     */
    fun formatCalendarWithSession(calendar: Calendar): String =
            formatDate(getSessionHelper().getUserDateFormat() + ' ' + Utility.getTimeFormat(), calendar.getTime())


    /**
     * Thresholds differ from timeAgo: days run only to one week, and months to 364 days. Past
     * that, whole 365-day years are printed.
     */
    @SuppressLint("SimpleDateFormat")
    fun createdAgo(time: Long): String {
        // A future time gives a negative msTime and so reads "Created on just now".
        val now = System.currentTimeMillis()
        val msTime = now - time

        val cal = Calendar.getInstance()
        cal.setTimeInMillis(time)

        if (msTime < 60 * 1000) { // Less than 1 minute
            return "Created on just now"
        } else if (msTime < 60 * 60 * 1000) { // Less than 1 hour
            val minutes = msTime / (60 * 1000)

            return "Created on $minutes minutes ago"
        } else if (msTime < 24 * 60 * 60 * 1000) { // Less than 1 day
            val hours = msTime / (60 * 60 * 1000)

            return "Created on $hours hours ago"
        } else if (msTime < 7 * 24 * 60 * 60 * 1000L) { // Less than 1 week
            val days = msTime / (24 * 60 * 60 * 1000)

            return "Created on $days days ago"
        } else if (msTime < 364 * 24 * 60 * 60 * 1000L) { // Less than 52 weeks
            // From 7 up to 364 days, only exactly one 30-day block (30 to 59 days) prints "a month
            // ago". Anything else prints the creation month's name without a year, including 7 to
            // 29 days, where months is 0.
            val months = msTime / (24 * 60 * 60 * 1000) / 30
            if (months == 1L) {
                return "Created on a month ago"
            }
            val sdf = SimpleDateFormat("MMMM", Locale.getDefault()) // Get full month name
            val monthYear = sdf.format(cal.time)

            return "Created on $monthYear"
        } else {
            // Whole 365-day years
            val years = msTime / (24 * 60 * 60 * 1000) / 365
            // From 364 days, 364 / 365 truncates to 0. Anything under 730 days therefore prints "a
            // year ago".
            return if (years <= 1L) "Created on a year ago" else "Created on $years years ago"
        }
    }

    /**
     * Today, yesterday, two week tags chosen by the stored start day, then last 7 days. There is
     * no custom or month entry.
     */
    fun buildDateFilters(context: Context): ArrayList<ReportDateFilterModel> {
        val dateFilterList = ArrayList<ReportDateFilterModel>()

        dateFilterList.add(ReportDateFilterModel(context.getString(R.string.today), "today"))
        dateFilterList.add(ReportDateFilterModel(context.getString(R.string.yestrd), "yesterday"))

        if (SessionHelper.getInstance(context).getStartDayOfWeek() <= 0) {
            dateFilterList.add(ReportDateFilterModel(context.getString(R.string.this_week_mon_today), "thisWeekMonToday"))
            dateFilterList.add(ReportDateFilterModel(context.getString(R.string.last_week_mon_sunday), "lastWeekMonSun"))
        } else {
            dateFilterList.add(ReportDateFilterModel(context.getString(R.string.this_week), "thisWeek"))
            dateFilterList.add(ReportDateFilterModel(context.getString(R.string.last_week), "lastWeek"))
        }
        dateFilterList.add(ReportDateFilterModel(context.getString(R.string.last_7_days), "lastSevenDays"))
        return dateFilterList
    }

    /**
     * Handles only three tags. Any other tag returns an empty list, so callers must check the size
     * before indexing.
     */
    fun rangeForTagSimple(dateTag: String): ArrayList<Calendar> {
        val arr = ArrayList<Calendar>()
        when (dateTag) {
            "lastSevenDays" -> {
                arr.add(addDays(-6))// Minus 6 because +1 today date total 7 days
                arr.add(currentCalendar())
            }

            "today" -> {
                arr.add(startOfDay(false))
                arr.add(endOfDay(false))
            }

            "yesterday" -> {
                arr.add(startOfDay(true))
                arr.add(endOfDay(true))
            }
        }
        return arr
    }

    /**
     * Positions 1 to 11 cover day, rolling-day, week and month ranges. Any other position returns
     * an empty list. For example, 4 gives midnight 13 days ago to now, which is 14 calendar days.
     */
    fun rangeForPosition(position: Int): ArrayList<Calendar> {
        val arr = ArrayList<Calendar>()
        when (position) {
            1 -> {
                arr.add(startOfDay(false))
                arr.add(endOfDay(false))
            }
            2 -> {
                arr.add(startOfDay(true))
                arr.add(endOfDay(true))
            }
            3 -> {
                arr.add(addDays(-6))
                arr.add(currentCalendar())
            }
            4 -> {
                arr.add(addDays(-13))
                arr.add(currentCalendar())
            }
            5 -> {
                arr.add(addDays(-29))
                arr.add(currentCalendar())
            }
            6 -> {
                // Each index calls the builder again, so the start and end come from two separate
                // clock readings, each built from scratch.
                arr.add(thisWeekSunRange()[0])
                arr.add(thisWeekSunRange()[1])
            }
            7 -> {
                arr.add(thisWeekMonRange()[0])
                arr.add(thisWeekMonRange()[1])
            }
            8 -> {
                arr.add(lastWeekMonSunRange()[0])
                arr.add(lastWeekMonSunRange()[1])
            }
            9 -> {
                arr.add(lastWeekSunSatRange()[0])
                arr.add(lastWeekSunSatRange()[1])
            }
            10 -> {
                arr.add(thisMonthRange()[0])
                arr.add(thisMonthRange()[1])
            }
            11 -> {
                arr.add(lastMonthRange()[0])
                arr.add(lastMonthRange()[1])
            }
        }
        return arr
    }

    // Returns the pair (first day of week, last day of week) as Calendar day values
    private fun weekStartPair(startDayOfWeek: Int): Pair<Int, Int> {
        // Maps the stored start day (1 for Monday through 7 for Sunday) onto Calendar constants,
        // where SUNDAY is 1 and MONDAY is 2. Any other value, including 0, becomes Monday. For
        // example, 3 gives 4, which is Calendar.WEDNESDAY.
        val calStartOfWeek = when (startDayOfWeek) {
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            6 -> 7
            7 -> 1
            else -> 2
        }
        // The end day is always the day before the start. For example, a Wednesday start (4) gives
        // a Tuesday end (3).
        val calEndDayOfWeek = when (calStartOfWeek) {
            2 -> 1   // Mon → Sun
            3 -> 2   // Tue → Mon
            4 -> 3   // Wed → Tue
            5 -> 4   // Thu → Wed
            6 -> 5   // Fri → Thu
            7 -> 6   // Sat → Fri
            1 -> 7   // Sun → Sat
            else -> 1
        }
        return calStartOfWeek to calEndDayOfWeek
    }

    /**
     * Runs from the most recent configured week-start day at 00:00:00 to now. A stored 0 or
     * unmapped value is treated as Monday through weekStartPair.
     */
    private fun thisWeekRange(context: Context): ArrayList<Calendar> {
        val calendar = Calendar.getInstance()
        val currentDate = Calendar.getInstance()
        val calendarTo = Calendar.getInstance()

        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)

        val sessionHelper = SessionHelper.getInstance(context)
        val storedStartDay = sessionHelper.getStartDayOfWeek()

        calendar.set(
            Calendar.DAY_OF_WEEK,
            weekStartPair(storedStartDay).first
        )

        // Setting DAY_OF_WEEK can land after today within the Calendar's week. For example, with a
        // Monday start and a Sunday-first week, running on a Sunday first resolves to tomorrow,
        // and this step moves it back to the Monday six days ago.
        if (currentDate.timeInMillis < calendar.timeInMillis) {
            calendar.add(Calendar.WEEK_OF_YEAR, -1)
        }

        return arrayListOf(calendar, calendarTo)
    }

    /**
     * Returns the last complete seven-day week before the current one, using the stored start day.
     * Here a stored 0 means Sunday, unlike in thisWeekRange.
     */
    private fun lastWeekRange(context: Context): ArrayList<Calendar> {
        // Step 1: Setting and Definitions
        val sessionHelper = SessionHelper.getInstance(context)
        val startOfWeek = sessionHelper.getStartDayOfWeek()
        // calStartOfWeek is a Calendar day constant from 1 (Sunday) to 7 (Saturday).
        val calStartOfWeek = if (startOfWeek == 0) 1 else weekStartPair(sessionHelper.getStartDayOfWeek()).first

        val currentDate = Calendar.getInstance()
        val calendarFrom = Calendar.getInstance()

        // Step 2: Go to last week
        calendarFrom.time = currentDate.time
        calendarFrom.add(Calendar.WEEK_OF_YEAR, -1)

        // Step 3: Step back one more week if the start day is still ahead
        if (calStartOfWeek > calendarFrom[Calendar.DAY_OF_WEEK]) {
            // With a Sunday-first week, a Saturday start (7) run on a Wednesday moves back two
            // weeks. Setting Saturday then gives the Saturday 11 days ago, and the end becomes the
            // Friday 5 days ago, just before this week's Saturday.
            calendarFrom.add(Calendar.WEEK_OF_YEAR, -1)
        }

        // Step 4: Set calendarFrom to standard day-of-week
        calendarFrom.set(Calendar.DAY_OF_WEEK, calStartOfWeek)

        // Step 5: Don't start after today
        if (calendarFrom.after(currentDate)) {
            // If the resolved start is still after now, it is re-resolved within the current
            // Calendar week instead.
            calendarFrom.time = currentDate.time
            calendarFrom.set(Calendar.DAY_OF_WEEK, calStartOfWeek)
        }

        // Step 6: calendarTo (calFrom + 6 days)
        val calendarTo = Calendar.getInstance()
        calendarTo.time = calendarFrom.time
        // The end is exactly six days after the start. For example, a Monday start 9 days ago ends
        // on the Sunday 3 days ago.
        calendarTo.add(Calendar.DAY_OF_YEAR, 6)

        // Step 7: Clamp calendarTo to today
        if (calendarTo.after(currentDate)) {
            // Clamps the end to today. The time fields are then overwritten below, so a clamped
            // end becomes 23:59:59.999 today.
            calendarTo.time = currentDate.time
        }

        // Step 8: Time set
        calendarFrom.set(Calendar.HOUR_OF_DAY, 0)
        calendarFrom.set(Calendar.MINUTE, 0)
        calendarFrom.set(Calendar.SECOND, 0)
        calendarFrom.set(Calendar.MILLISECOND, 0)

        calendarTo.set(Calendar.HOUR_OF_DAY, 23)
        calendarTo.set(Calendar.MINUTE, 59)
        calendarTo.set(Calendar.SECOND, 59)
        // Unlike the other helpers, both ends here also set milliseconds, to 0 for the start and
        // 999 for the end.
        calendarTo.set(Calendar.MILLISECOND, 999)

        return arrayListOf(calendarFrom, calendarTo)
    }

    /**
     * Resolves dashboard tags, including the generic week tags that depend on the stored start
     * day. An unknown tag returns an empty list.
     */
    fun rangeForDashboardTag(dateTag: String, mContext: Context): ArrayList<Calendar> {
        val arr = ArrayList<Calendar>()
        when (dateTag) {
            "yesterday" -> {
                arr.add(startOfDay(true))
                arr.add(endOfDay(true))
            }
            "lastWeek" -> {
                arr.add(lastWeekRange(mContext)[0])
                arr.add(lastWeekRange(mContext)[1])
            }
            "lastFourteenDays" -> {
                arr.add(addDays(-13))
                arr.add(currentCalendar())
            }
            "thisMonth" -> {
                arr.add(thisMonthRange()[0])
                arr.add(thisMonthRange()[1])
            }
            "lastThirtyDays" -> {
                arr.add(addDays(-29))
                arr.add(currentCalendar())
            }
            "today" -> {
                arr.add(startOfDay(false))
                arr.add(endOfDay(false))
            }
            "lastSevenDays" -> {
                arr.add(addDays(-6))// Minus 6 because +1 today date total 7 days
                arr.add(currentCalendar())
            }
            "thisWeek" -> {
                arr.add(thisWeekRange(mContext)[0])
                arr.add(thisWeekRange(mContext)[1])
            }
            "lastMonth" -> {
                arr.add(lastMonthRange()[0])
                arr.add(lastMonthRange()[1])
            }
        }
        return arr
    }

    /**
     * Resolves week-view tags. Month tags are not handled here, so they return an empty list.
     */
    fun rangeForWeekTag(dateTag: String, mContext: Context): ArrayList<Calendar> {
        val arr = ArrayList<Calendar>()
        when (dateTag) {
            "lastWeek" -> {
                arr.add(lastWeekRange(mContext)[0])
                arr.add(lastWeekRange(mContext)[1])
            }
            "lastWeekMonSun" -> {
                arr.add(lastWeekMonSunRange()[0])
                arr.add(lastWeekMonSunRange()[1])
            }
            "thisWeek" -> {
                arr.add(thisWeekRange(mContext)[0])
                arr.add(thisWeekRange(mContext)[1])
            }
            "thisWeekMonToday" -> {
                arr.add(thisWeekMonRange()[0])
                arr.add(thisWeekMonRange()[1])
            }
            "today" -> {
                arr.add(startOfDay(false))
                arr.add(endOfDay(false))
            }
            "yesterday" ->{
                arr.add(startOfDay(true))
                arr.add(endOfDay(true))
            }
            "lastSevenDays" -> {
                arr.add(addDays(-6))// Minus 6 because +1 today date total 7 days
                arr.add(currentCalendar())
            }
        }
        return arr
    }

    /**
     * Like rangeForWeekTag, but it also accepts the Sunday-based tags "lastWeekSunSat" and
     * "thisWeekSunToday".
     */
    fun rangeForMonWeekTag(dateTag: String, mContext: Context): ArrayList<Calendar> {
        val arr = ArrayList<Calendar>()
        when (dateTag) {
            "lastWeek" -> {
                arr.add(lastWeekRange(mContext)[0])
                arr.add(lastWeekRange(mContext)[1])
            }
            "lastWeekMonSun" -> {
                arr.add(lastWeekMonSunRange()[0])
                arr.add(lastWeekMonSunRange()[1])
            }
            "thisWeek" -> {
                arr.add(thisWeekRange(mContext)[0])
                arr.add(thisWeekRange(mContext)[1])
            }
            "lastWeekSunSat" -> {
                arr.add(lastWeekSunSatRange()[0])
                arr.add(lastWeekSunSatRange()[1])
            }
            "thisWeekSunToday" -> {
                arr.add(thisWeekSunRange()[0])
                arr.add(thisWeekSunRange()[1])
            }
            "thisWeekMonToday" -> {
                arr.add(thisWeekMonRange()[0])
                arr.add(thisWeekMonRange()[1])
            }
            "today" -> {
                arr.add(startOfDay(false))
                arr.add(endOfDay(false))
            }
            "yesterday" ->{
                arr.add(startOfDay(true))
                arr.add(endOfDay(true))
            }
            "lastSevenDays" -> {
                arr.add(addDays(-6))// Minus 6 because +1 today date total 7 days
                arr.add(currentCalendar())
            }
        }
        return arr
    }

    /**
     * Accepts both week families and the month tags. Here "lastSevenDays" uses lastSevenDaysRange
     * rather than addDays(-6).
     */
    fun rangeForSunWeekTag(dateTag: String, mContext: Context): ArrayList<Calendar> {
        val arr = ArrayList<Calendar>()
        when (dateTag) {
            "lastWeek" -> {
                arr.add(lastWeekRange(mContext)[0])
                arr.add(lastWeekRange(mContext)[1])
            }
            "lastWeekMonSun" -> {
                arr.add(lastWeekMonSunRange()[0])
                arr.add(lastWeekMonSunRange()[1])
            }
            "lastWeekSunSat" -> {
                arr.add(lastWeekSunSatRange()[0])
                arr.add(lastWeekSunSatRange()[1])
            }
            "thisWeek" -> {
                arr.add(thisWeekRange(mContext)[0])
                arr.add(thisWeekRange(mContext)[1])
            }
            "thisWeekSunToday" -> {
                arr.add(thisWeekSunRange()[0])
                arr.add(thisWeekSunRange()[1])
            }
            "thisMonth" -> {
                arr.add(thisMonthRange()[0])
                arr.add(thisMonthRange()[1])
            }
            "lastMonth" -> {
                arr.add(lastMonthRange()[0])
                arr.add(lastMonthRange()[1])
            }
            "today" -> {
                arr.add(startOfDay(false))
                arr.add(endOfDay(false))
            }
            "yesterday" ->{
                arr.add(startOfDay(true))
                arr.add(endOfDay(true))
            }
            "lastSevenDays" -> {
                // This range runs from midnight seven days ago to 23:59:59 today, which is eight
                // calendar days. The other tag methods give seven days ending now.
                arr.add(lastSevenDaysRange()[0])
                arr.add(lastSevenDaysRange()[1])
            }
        }
        return arr
    }

    // month helpers
    fun rangeForMonthTag(dateTag: String, mContext: Context): ArrayList<Calendar> {
        // Covers week, month and day tags. "lastWeekSunSat" and "thisWeekSunToday" are not handled
        // and return an empty list.
        val arr = ArrayList<Calendar>()
        when (dateTag) {
            "lastWeek" -> {
                arr.add(lastWeekRange(mContext)[0])
                arr.add(lastWeekRange(mContext)[1])
            }
            "lastWeekMonSun" -> {
                arr.add(lastWeekMonSunRange()[0])
                arr.add(lastWeekMonSunRange()[1])
            }
            "thisWeek" -> {
                arr.add(thisWeekRange(mContext)[0])
                arr.add(thisWeekRange(mContext)[1])
            }
            "thisWeekMonToday" -> {
                arr.add(thisWeekMonRange()[0])
                arr.add(thisWeekMonRange()[1])
            }
            "thisMonth" -> {
                arr.add(thisMonthRange()[0])
                arr.add(thisMonthRange()[1])
            }
            "lastMonth" -> {
                arr.add(lastMonthRange()[0])
                arr.add(lastMonthRange()[1])
            }
            "today" -> {
                arr.add(startOfDay(false))
                arr.add(endOfDay(false))
            }
            "yesterday" ->{
                arr.add(startOfDay(true))
                arr.add(endOfDay(true))
            }
            "lastSevenDays" -> {
                // Total 7 days
                arr.add(addDays(-6))// Minus 6 because +1 today date
                arr.add(currentCalendar())
            }
        }
        return arr
    }

    /**
     * The start is midnight seven days back. The end is today at 23:59:59, so the range can extend
     * past the current moment.
     */
    private fun lastSevenDaysRange(): ArrayList<Calendar> {
        val calFrom = Calendar.getInstance().apply {
            add(Calendar.DATE, -7)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        val calTo = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }
        return arrayListOf(calFrom, calTo)
    }
}
