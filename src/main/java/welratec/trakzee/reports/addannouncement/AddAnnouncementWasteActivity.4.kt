package welratec.trakzee.reports.addannouncement

import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import com.welratec.report.detail.componentes.ReportDetailTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import welratec.trakzee.R
import welratec.trakzee.base.BaseFilePickerActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityAddAnnouncementWasteBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.AddAnnouncementItem
import welratec.trakzee.models.AddAnnouncementItemNew
import welratec.trakzee.models.AnnouncementForItem
import welratec.trakzee.models.CitizenAnnouncementItemNew
import welratec.trakzee.models.SaveAnnouncementItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.viewmodel.AnnouncementViewModel
import welratec.trakzee.widget.DateTimePickDialog
import welratec.trakzee.widget.MultiSelectionDialog
import welratec.trakzee.widget.SingleSelectionDialog

class AddAnnouncementWasteActivity : BaseFilePickerActivity<ActivityAddAnnouncementWasteBinding>(),
    DateTimePickDialog.DateTimePickerClickIntegration {

    private var monthDialog: SingleSelectionDialog? = null
    private var startDateDialog: DateTimePickDialog? = null
    private var endDateDialog: DateTimePickDialog? = null
    private lateinit var mAnnouncementViewModel: AnnouncementViewModel
    private var saveItem: SaveAnnouncementItem? = null
    private var announcementDialog: MultiSelectionDialog? = null
    private var priority: String? = null
    private var isValid: Boolean = false
    private var scheduleDialog: SingleSelectionDialog? = null
    private var announcementForDialog: SingleSelectionDialog? = null
    /**
     * Holds a comma-separated weekday list for weekly schedules and a single day of month for
     * getDateKey.
     */
    private var days: String = "1"
    private var scheduleType: String = "0"
    private var searchText: String = ""
    private var filterText: String = ""
    private var announcementForList: ArrayList<SpinnerItem> = arrayListOf()
    private var adminList: ArrayList<AddAnnouncementItemNew> = arrayListOf()
    private var adminItems: ArrayList<SpinnerItem> = arrayListOf()
    private var adminIds: ArrayList<SpinnerItem> = arrayListOf()
    private var contactList: ArrayList<SpinnerItem> = arrayListOf()
    private var companySubaccountItems: ArrayList<SpinnerItem> = arrayListOf()
    private var companyFilter: String = ""
    private var endTime: String = ""
    private var filterKeyword: String = ""
    private var adminId: String = ""
    private var jobFilter: String = ""
    private var description: String = ""
    private var fixedDate: String = ""
    private var announcementVia: String = "8"
    private var adminId2: String = "-1"
    private var resellerId: String = "-1"
    private var companySelectedIds: String = "-1"
    private var adminSubSelectedIds: String = "-1"
    private var driverId: String = "-1"
    private var companySubSelectedIds: String = "-1"
    private var driverSelectedIds: String = "-1"
    private var selectedCategoryId: String = "-1"
    private var jobId: String = "-1"
    private var selectedAudioId: String = "-1"
    private var jobSelectedIds: String = "-1"
    private var startCalendar: Calendar = Calendar.getInstance()
    private var endCalendar: Calendar = Calendar.getInstance()

    private fun isDateInRange(selectDay: Long): Boolean {
        // Both bounds are inclusive and compared in epoch millis, so the time of day counts, not
        // only the date.
        return selectDay <= endCalendar.time.time && selectDay >= startCalendar.time.time
    }

    // Checks that every selected day of week occurs between the start and end dates
    private fun areSelectedDaysInRange(): Boolean {
        val set = HashSet<Int>()
        val tempCal = Calendar.getInstance()
        tempCal.timeInMillis = startCalendar.timeInMillis
        val end = Calendar.getInstance()
        end.timeInMillis = endCalendar.timeInMillis
        while (tempCal.before(end)) {
            // Index 7 is Calendar.DAY_OF_WEEK, so the set collects weekday numbers from 1 (Sunday)
            // to 7 (Saturday), matching the ids in buildWeekdayItems.
            set.add(tempCal[7])
            // Field 5 is Calendar.DATE, so this steps one day. The loop stops once tempCal is no
            // longer before end, which is why end's weekday is added separately below.
            tempCal.add(5, 1)
        }
        set.add(end[7])
        var allInRange = true
        val split = days.split(",")
        if (split.isNotEmpty()) {
            for (s in split) {
                // Each comma-separated entry must be an integer string, or parseInt throws
                // NumberFormatException. For example, Monday to Wednesday gives {2, 3, 4}, so
                // "2,4" passes and "1,2" fails. Any range of seven or more days holds all weekdays
                // and always passes.
                if (!set.contains(Integer.parseInt(s))) {
                    allInRange = false
                }
            }
        }
        return allInRange
    }

    private fun requestAnnouncements() {
        if (isInternetAvailable()) {
            // The loading indicator is shown only when a request is actually sent. The result
            // handlers hide it.
            showLoading()
            mAnnouncementViewModel.loadDropDownData()
        } else {
            showNoInternet()
        }
    }

    private fun requestAnnouncementCount() {
        if (isInternetAvailable()) {
            showLoading()
            mAnnouncementViewModel.loadAnnouncementFor()
        } else {
            showNoInternet()
        }
    }

    private fun requestRecipientList() {
        if (!isInternetAvailable()) {
            showNoInternet()
            return
        } else {
            showLoading()
            mAnnouncementViewModel.loadCitizenAnnouncements()
        }
    }

    // Selected day of month in the month and year of this date, as millis
    private fun Date.getDateKey(): Long {
        // Builds "day-MM-yyyy" from days and this date's month and year. With days "15" and a date
        // in March, the text is "15-03-" plus the year.
        return DateUtility.parseDate(days + "-" + DateUtility.formatMillis(
            "MM-yyyy",
            time
        )
        )
    }

    private fun buildDayOfMonthItems(): ArrayList<SpinnerItem> {
        val items = ArrayList<SpinnerItem>()
        // Field 5 is Calendar.DATE, so this lists 1 up to the last day of getCalendar()'s current
        // month, from 28 to 31.
        for (day in 1..getCalendar().getActualMaximum(5)) {
            items.add(SpinnerItem(day.toString(), day.toString()))
        }
        return items
    }

    /**
     * Ids 0 to 4 are the frequency codes, and scheduleType's default "0" selects "Now".
     */
    private fun buildFrequencyItems(): ArrayList<SpinnerItem> {
        val text = getString(R.string.now)
        return arrayListOf(
            SpinnerItem("0", text),
            SpinnerItem("1", getString(R.string.fixed_date)),
            SpinnerItem("2", getString(R.string.daily)),
            SpinnerItem("3", getString(R.string.weekly)),
            SpinnerItem("4", getString(R.string.monthly))
        )
    }

    private fun loadAnnouncementRecipients(announcementFor: String) {
        if (isInternetAvailable()) {
            // Old recipients are cleared before the request, so a failed call leaves the dialog
            // empty.
            announcementDialog?.getAdapter()?.clearItems()
            showLoading()
            val params = BaseParameter.getParameters(
                Pair("announcement_for", announcementFor),
                Pair("user_id", getSessionHelper().getUserId()),
                Pair("user_structure_level", getSessionHelper().getUserStructureLevel()),
                Pair("project_id", getSessionHelper().getProjectId()),
                Pair("branch_id", filterText)
            )
            getApiService().getAnnouncementRecipients(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<AddAnnouncementItem>>>(this) {
                    override fun onSuccess(r: ApiResponse<ArrayList<AddAnnouncementItem>>) {
                        alContact.clear()
                        val items = ArrayList<welratec.trakzee.models.SpinnerItem>()
                        val spinnerItem = welratec.trakzee.models.SpinnerItem()
                        // A synthetic "All" entry with id "0" is always placed first, ahead of the
                        // server items.
                        spinnerItem.spinnerId = "0"
                        spinnerItem.spinnerText = "All"
                        items.add(spinnerItem)
                        r.data?.forEach {
                            val spinnerItem = SpinnerItem()
                            spinnerItem.spinnerId = it.id
                            spinnerItem.spinnerText = it.name
                            // alContact keeps every recipient that lacks either the contact flag
                            // or the email flag.
                            if (!it.isContact || !it.isEmail) {
                                alContact.add(welratec.trakzee.models.SpinnerItem(it.id, it.name))
                            }
                            items.add(spinnerItem)
                        }
                        // searchText is applied as the preselection, then replaced with the
                        // dialog's current selected ids.
                        announcementDialog?.setItems(items, searchText)
                        searchText = announcementDialog?.getSelectedIds().toString()
                        announcementDialog?.let { dialog ->
                            dialog.getSelectedNames()?.let {
                                this@AddAnnouncementWasteActivity.getBinding().tvRecipients.setValueText(it)
                            }
                        }
                    }
                })
            return
        } else {
            showNoInternet()
            return
        }
    }

    private fun buildWeekdayItems(): ArrayList<SpinnerItem> {
        val items = ArrayList<SpinnerItem>()
        // Ids follow Calendar.DAY_OF_WEEK numbering with Sunday as 1, which areSelectedDaysInRange
        // relies on.
        items.add(SpinnerItem("1", getString(R.string.su)))
        items.add(SpinnerItem("2", getString(R.string.mo)))
        items.add(SpinnerItem("3", getString(R.string.tu)))
        items.add(SpinnerItem("4", getString(R.string.we)))
        items.add(SpinnerItem("5", getString(R.string.th)))
        items.add(SpinnerItem("6", getString(R.string.fr)))
        items.add(SpinnerItem("7", getString(R.string.sa)))
        return items
    }

    private fun resetDetailView(view: ReportDetailTextView) {
        view.visibility = View.GONE
        view.setValueText("")
        view.getValueTextView()?.hint = this.getString(R.string.select)
    }

    private fun onPriorityChanged(activity: AddAnnouncementWasteActivity, group: RadioGroup, checkedId: Int) {
        // Any other checked id returns before assignment, so the previous priority is kept.
        val newPriority: String = when (checkedId) {
            0 -> "high"
            1 -> "medium"
            2 -> "low"
            else -> return
        }
        activity.priority = newPriority
    }

    private fun handleAdminResult(data: Result<*>) {
        hideLoading()
        // Both lists are cleared before the result is inspected, so an error leaves them empty
        // rather than stale.
        adminList.clear()
        adminIds.clear()
        if (data is Result.Success<*>) {
            adminList.addAll(data.data as ArrayList<AddAnnouncementItemNew>)
            // "All" with id "0" is inserted at index 0 ahead of the admins.
            adminIds.add(0, SpinnerItem("0", "All"))
            for (aain in adminList) {
                adminIds.add(SpinnerItem(aain.adminId.toString(), aain.adminName))
                // Every loaded admin id is appended to the selection, so all admins start out
                // selected.
                appendSelectedId(aain.adminId.toString())
            }
        } else if (data is Result.Error) {
            Toast.makeText(this, "" + data.exception, Toast.LENGTH_LONG).show()
        }
    }

    private fun handleAnnouncementForResult(data: Result<*>) {
        hideLoading()
        announcementForList.clear()
        if (data is Result.Success<*>) {
            for (item in data.data as ArrayList<AnnouncementForItem>) {
                val id = item.id.toString()
                val name = item.name
                announcementForList.add(
                    SpinnerItem(
                        id,
                        name!!
                    )
                )
            }
        } else if (data is Result.Error) {
            Toast.makeText(this, "" + data.exception, Toast.LENGTH_LONG).show()
        }
    }

    private fun observeCitizenAnnouncements() {
        mAnnouncementViewModel.getCitizenAnnouncementData()
            .observe(this, Observer { result ->
                hideLoading()
                // The list is cleared even on error, so stale citizen announcements are never
                // kept.
                citizenAnnouncementList.clear()
                if (result is Result.Success<*>) {
                    citizenAnnouncementList.addAll(result.data as ArrayList<CitizenAnnouncementItemNew>)
                } else if (result is Result.Error) {
                    showMessage(result.exception.message)
                }
            })
    }
}
