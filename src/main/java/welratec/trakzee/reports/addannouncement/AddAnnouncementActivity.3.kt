package welratec.trakzee.reports.addannouncement

import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welratec.report.detail.componentes.ReportDetailTextView
import com.welratec.report.detail.core.ReportRadioButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import welratec.trakzee.R
import welratec.trakzee.base.BaseFilePickerActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityAddAnnouncementBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.AddAnnouncementItem
import welratec.trakzee.models.AnnouncementForItem
import welratec.trakzee.models.SaveAnnouncementItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.viewmodel.AnnouncementViewModel
import welratec.trakzee.widget.DateTimePickDialog
import welratec.trakzee.widget.MultiSelectionDialog
import welratec.trakzee.widget.SingleSelectionDialog

class AddAnnouncementActivity :
    BaseFilePickerActivity<ActivityAddAnnouncementBinding>(),
    DateTimePickDialog.DateTimePickerClickIntegration {
    private lateinit var addUserDataDialog: MultiSelectionDialog
    private lateinit var mAnnouncementViewModel: AnnouncementViewModel

    private var monthDialog: SingleSelectionDialog? = null
    private var contactSelectionDialog: MultiSelectionDialog? = null
    private var bottomSheetDialog2: BottomSheetDialog? = null
    private var scheduleDialog: SingleSelectionDialog? = null
    private var announcementForDialog: SingleSelectionDialog? = null
    private var saveItems: SaveAnnouncementItem? = null
    private var priority: String? = null
    private var branchId: String = ""
    private var days: String = "1"
    private var companyId: String = "-1"
    private var announcementFor: String = "-1"
    private var resellerId: String = "-1"
    private var driverId: String = "-1"
    private var dayId: String = "-1"
    private var adminSubId: String = "-1"
    private var adminId: String = "-1"
    private var selectedUserId: String = "-1"
    private var endDatePicker: DateTimePickDialog? = null
    private var isEditMode2 = false
    private var selectedUserIds: String = ""
    private var announcementForItems2: ArrayList<SpinnerItem> = arrayListOf()
    private var announcementForItems: ArrayList<SpinnerItem> = arrayListOf()
    private var companyList:ArrayList<SpinnerItem> = arrayListOf()
    private var emailContactList:ArrayList<SpinnerItem> = arrayListOf()
    private var announcementForSelection:ArrayList<SpinnerItem> = arrayListOf()
    private var startCalendar: Calendar = Calendar.getInstance()
    private var endCalendar: Calendar = Calendar.getInstance()

    private fun authenticateOtp(receiveOtp: String) {
        if (isInternetAvailable()) {
            mAnnouncementViewModel.authenticateOtp(receiveOtp)
            // The loading indicator is hidden by the authenticateOtpData observer, whatever the
            // outcome.
            showLoading()
        } else {
            showNoInternetDialog()
        }
    }

    /**
     * Both bounds are inclusive, compared in epoch milliseconds.
     */
    private fun isDayInRange(selectDay: Long): Boolean {
        return selectDay <= endCalendar.time.time && selectDay >= startCalendar.time.time
    }

    // Checks that every selected week day occurs between the start and end date.
    private fun areSelectedDaysInRange(): Boolean {
        // Work on copies so that walking forward day by day never moves the stored start and end
        // dates.
        val startCal = Calendar.getInstance().apply { timeInMillis = startCalendar.timeInMillis }
        val endCal = Calendar.getInstance().apply { timeInMillis = endCalendar.timeInMillis }

        val daysInRange = HashSet<Int>()

        // before() is strict, so the end day is left out of the loop and added once afterwards. A
        // span of seven or more days yields all seven week days.
        while (startCal.before(endCal)) {
            daysInRange.add(startCal.get(Calendar.DAY_OF_WEEK))
            startCal.add(Calendar.DAY_OF_MONTH, 1)
        }
        daysInRange.add(endCal.get(Calendar.DAY_OF_WEEK))

        // Values are Calendar.DAY_OF_WEEK numbers (1 = Sunday … 7 = Saturday), the same ids
        // getWeekDays offers. An empty or non-numeric entry makes toInt throw
        // NumberFormatException.
        val selectedDays = days.split(",").map { it.toInt() }.toHashSet()

        // Example: Monday to Wednesday gives {2, 3, 4}, so "2,4" passes and "1,2" fails.
        return selectedDays.all { it in daysInRange }
    }

    private fun sendOtp() {
        if (isInternetAvailable()) {
            mAnnouncementViewModel.sendOtp()
            showLoading()
        } else {
            showNoInternetDialog()
        }
    }

    private fun reloadDropdownData() {
        if (isInternetAvailable()) {
            showLoading()
            mAnnouncementViewModel.loadDropDownData()
        } else
            showNoInternetDialog()

    }

    private fun fetchAnnouncementFor() {
        if (isInternetAvailable()) {
            showLoading()
            mAnnouncementViewModel.fetchAnnouncementFor()
        } else {
            showNoInternetDialog()
        }
    }

    // Millis of the selected day of month within this date's month and year.
    private fun Date.toSelectedDayMillis(): Long {
        // Builds "<days>-MM-yyyy". For example, days "15" with a date in month 03 gives "15-03-"
        // followed by that date's year.
        return DateUtility.parseToMillis(days + "-" + DateUtility.formatMillis("MM-yyyy", time))
    }

    private fun getDaysOfMonth(): ArrayList<SpinnerItem> {
        val list = ArrayList<SpinnerItem>()
        // The length comes from the current month, so the list has 28 to 31 entries. Day 31 is not
        // offered while the current month has 30 days.
        val actualMaximum = getCurrentCalendar().getActualMaximum(Calendar.DAY_OF_MONTH)
        for (day in 1..actualMaximum) {
            list.add(SpinnerItem(day.toString(), day.toString()))
        }
        return list
    }

    private fun getScheduleTypes(): ArrayList<SpinnerItem> {
        val list = ArrayList<SpinnerItem>()
        // Schedule ids run from "0" to "4" in this order.
        list.add(SpinnerItem("0", getString(R.string.now)))
        list.add(SpinnerItem("1", getString(R.string.fixed_date)))
        list.add(SpinnerItem("2", getString(R.string.daily)))
        list.add(SpinnerItem("3", getString(R.string.weekly)))
        list.add(SpinnerItem("4", getString(R.string.monthly)))
        return list
    }

    private fun loadAnnouncementUsers(announcementFor: String) {
        if (isInternetAvailable()) {
            // Old users are cleared before the request, so a slow or failed call does not leave
            // the previous list on show.
            contactSelectionDialog?.getAdapter()?.clearItems()
            showLoading()
            getApiService().getAnnouncementUsers(
                BaseParameter.createParams(
                    "announcement_for" to announcementFor,
                    "user_id" to getHelper().getUserId(),
                    "user_structure_level" to getHelper().getUserStructureLevel(),
                    "project_id" to getHelper().getProjectId(),
                    "branch_id" to branchId
                )
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<AddAnnouncementItem>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<AddAnnouncementItem>>) {
                        alContact.clear()
                        val dialogItems = ArrayList<SpinnerItem>()
                        // "All" with id "0" always comes first, ahead of the server entries.
                        val allItem = SpinnerItem()
                        allItem.spinnerId = "0"
                        allItem.spinnerText = "All"
                        dialogItems.add(allItem)
                        response.data?.forEach { announcementItem ->
                            val spinnerItem = SpinnerItem()
                            spinnerItem.spinnerId = announcementItem.id
                            spinnerItem.spinnerText = announcementItem.name
                            // Users without a contact or without an email go into alContact.
                            if (!announcementItem.isContact || !announcementItem.isEmail) {
                                alContact.add(SpinnerItem(announcementItem.id, announcementItem.name))
                            }
                            dialogItems.add(spinnerItem)
                        }
                        // Earlier selections are applied to the new items, then read back. Ids
                        // that no longer exist drop out of selectedUserIds.
                        contactSelectionDialog?.setItems(dialogItems, selectedUserIds)
                        selectedUserIds = contactSelectionDialog?.getSelectedIds().toString()
                        contactSelectionDialog?.getSelectedText()?.let {
                            getBinding().detailContact.setValueText(it)
                        }
                    }
                })
        } else {
            showNoInternetDialog()
        }
    }

    private fun getWeekDays(): ArrayList<SpinnerItem> {
        val list = ArrayList<SpinnerItem>()
        list.add(SpinnerItem("1", getString(R.string.su)))
        list.add(SpinnerItem("2", getString(R.string.mo)))
        list.add(SpinnerItem("3", getString(R.string.tu)))
        list.add(SpinnerItem("4", getString(R.string.we)))
        list.add(SpinnerItem("5", getString(R.string.th)))
        list.add(SpinnerItem("6", getString(R.string.fr)))
        list.add(SpinnerItem("7", getString(R.string.sa)))
        return list
    }

    private fun handleObserverForOTP() {
        mAnnouncementViewModel.otpData.observe(this) { result ->
            hideLoading()
            when (result) {
                is Result.Error -> showResultError(result, this)
                is Result.Success -> {
                    // A successful resend only refreshes the OTP state. Data is reloaded only on
                    // the first send.
                    if (!isOtpResendingState()) {
                        reloadData()
                    }
                }
            }
        }

        mAnnouncementViewModel.authenticateOtpData.observe(this) { result ->
            hideLoading()
            when (result) {
                is Result.Error -> {
                    showResultError(result, this)
                }

                is Result.Success -> {
                    // The OTP sheet is dismissed before onConfirmed runs.
                    bottomSheetDialog2?.dismiss()
                    onConfirmed()
                }
            }
        }
    }

    private fun View.hide() {
        visibility = View.GONE
    }

    private fun resetDetailView(view: ReportDetailTextView) {
        // Clearing the value brings back the "select value" hint the next time the view is shown.
        view.visibility = View.GONE
        view.setValueText("")
        view.valueTextView?.hint = getString(R.string.select_value)
    }

    // The radio button tag holds the priority index.
    private fun onPriorityChecked(group: RadioGroup, checkedId: Int) {
        // An unknown tag returns early and leaves the previous priority in place.
        priority = when (group.findViewById<ReportRadioButton>(checkedId).tag) {
            0 -> "high"
            1 -> "medium"
            2 -> "low"
            else -> return
        }
    }

    private fun handleAnnouncementTypeResult(data: Result<ArrayList<SpinnerItem>>) {
        hideLoading()
        // The list is cleared before both outcomes, so an error leaves it empty.
        announcementForItems2.clear()
        when (data) {
            is Result.Success -> announcementForItems2.addAll(data.data)
            is Result.Error -> Toast.makeText(this, "" + data.data, Toast.LENGTH_LONG).show()
        }
    }

    private fun handleAnnouncementForResult(data: Result<ArrayList<AnnouncementForItem>>) {
        hideLoading()
        announcementForItems.clear()
        if (data is Result.Success) {
            for (item in data.data) {
                // A null name throws NullPointerException and stops filling the list partway.
                announcementForItems.add(SpinnerItem(item.id.toString(), item.name!!))
            }
        } else if (data is Result.Error) {
            Toast.makeText(this, "" + data.data, Toast.LENGTH_LONG).show()
        }
    }

    private fun showAddUserDataDialog(title: String, list: ArrayList<SpinnerItem>, id: String) {
        // addUserDataDialog is lateinit. Calling this before it is assigned throws
        // UninitializedPropertyAccessException.
        addUserDataDialog.setDialogTitle(title)
        addUserDataDialog.setItems(list, id)
        addUserDataDialog.show()
    }
}
