/*
 * Builds and submits a smart-bus announcement form. Receivers are picked through linked selection
 * dialogs, and the schedule through type, day and date pickers. Each selection handler writes the
 * picked ids into activity fields and starts view-model loads; the LiveData observers then refill
 * the dependent dialogs, so a school leads to branches and attendants, a branch to class data and
 * trips, and a class or division to students. The save menu item first runs validateInputs, which
 * also collects the delivery channels. It then either saves directly or goes through an OTP bottom
 * sheet and saves once the code is accepted. In edit mode receiver loading is skipped and only the
 * schedule can change.
 */
package welratec.trakzee.reports.addannouncement

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welratec.report.detail.componentes.ReportDetailTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Calendar
import welratec.trakzee.R
import welratec.trakzee.base.BaseFilePickerActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityAddAnnouncementSmartBusBinding
import welratec.trakzee.databinding.BottomSheetAnnouncementOtpBinding
import welratec.trakzee.extension.createCountDownTimer
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.AddAnnouncementItemNew
import welratec.trakzee.models.AnnouncementOverViewSmartBusItem
import welratec.trakzee.models.AnnouncementReceiver
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.SaveAnnouncementItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.TripJobData
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.viewmodel.AnnouncementViewModel
import welratec.trakzee.widget.DateTimePickDialog
import welratec.trakzee.widget.MultiSelectionDialog
import welratec.trakzee.widget.SingleSelectionDialog

/**
 * Passed to Utility.createFileName each time the attachment row is tapped, to name the captured
 * image file.
 */
private const val SMART_BUS_IMAGE_TAG = "Announcement"

// The rows of the smart-bus form; the binding reads label N from the layout's row N.
private val ActivityAddAnnouncementSmartBusBinding.rdTvAttachment get() = detailLabel4
private val ActivityAddAnnouncementSmartBusBinding.rdTvAttendant get() = detailLabel5
private val ActivityAddAnnouncementSmartBusBinding.rdTvBranch get() = detailLabel6
private val ActivityAddAnnouncementSmartBusBinding.rdTvClass get() = detailLabel7
private val ActivityAddAnnouncementSmartBusBinding.rdTvSchool get() = detailLabel8
private val ActivityAddAnnouncementSmartBusBinding.rdTvDivision get() = detailLabel10
private val ActivityAddAnnouncementSmartBusBinding.rdTvEndDate get() = detailLabel12
private val ActivityAddAnnouncementSmartBusBinding.rdTvSchedule get() = detailLabel15
private val ActivityAddAnnouncementSmartBusBinding.rdTvSelectDays get() = detailLabel16
private val ActivityAddAnnouncementSmartBusBinding.rdTvStartDate get() = detailLabel17
private val ActivityAddAnnouncementSmartBusBinding.rdTvStudent get() = detailLabel18
private val ActivityAddAnnouncementSmartBusBinding.rdTvTrip get() = detailLabel20

/**
 * Screen for composing a smart-bus announcement, the school variant of AddAnnouncementActivity.
 * Receivers are the students (picked down school, branch, class and division), the attendants and
 * the trips of a school; the message goes out with a priority, a schedule and an optional image
 * through AnnouncementViewModel.saveAnnouncement, behind the announcement OTP when the session
 * asks for it.
 *
 * Opened from AnnouncementOverViewSmartBusFragment to add one, and from the edit icon of
 * AnnouncementOverViewSmartBusAdapter with "isEditMode" and "announcementData" to reschedule one:
 * then only the schedule shows.
 */
class AddAnnouncementSmartBusActivity :
    BaseFilePickerActivity<ActivityAddAnnouncementSmartBusBinding>(AddAnnouncementSmartBusActivityInflater),
    DateTimePickDialog.DateTimePickerClickIntegration {

    /**
     * Assigned in initViews before any observer or dialog handler can use it.
     */
    private lateinit var mAnnouncementViewModel: AnnouncementViewModel
    /**
     * The single request object for the whole screen. Ids, dates and the file path are written
     * into it as the user picks them, and the text fields, priority and receivers are copied in
     * just before sending.
     */
    private val saveItems = SaveAnnouncementItem()
    private var isEditMode = false
    /**
     * Set by sendOtp before the request goes out, so the otpData observer can tell a resend from a
     * first send.
     */
    private var isResendingOtp = false
    /**
     * Both date pickers report through the one onDateRangeSelected callback, and this flag tells
     * that callback which row and calendar to update.
     */
    private var isStartPicker = false
    /**
     * Holds the last completed OTP entry. The verify button reads it, so it must be filled before
     * authenticateOtp is called.
     */
    private var otpText = ""

    // "-1" means nothing is picked.
    private var schoolId = "-1"
    /**
     * Becomes "0" when the "All" branch entry is picked. The trip filter treats "0" as every
     * branch of the school.
     */
    private var branchId = "-1"
    /**
     * These three are the only receiver state. saveAnnouncement adds a receiver entry for each one
     * that is not "-1", and validateInputs needs at least one of them set.
     */
    private var studentIds = "-1"
    private var attendantIds = "-1"
    private var tripIds = "-1"

    /** "0" now, "1" a fixed date, "2" daily, "3" weekly, "4" monthly. */
    private var scheduleType = "0"
    /**
     * For weekly and monthly schedules this holds the id from the day dialog. It goes back to "1"
     * whenever the schedule type changes.
     */
    private var days = "1"
    /**
     * Both calendars start at the start of today. They are kept in step with the pickers so that
     * the end picker can use the start date as its lower bound.
     */
    private val startCalendar: Calendar = DateUtility.startOfToday()
    private val endCalendar: Calendar = DateUtility.startOfToday()
    /**
     * Filled only by validateInputs from the checkboxes and read by saveAnnouncement, so
     * validation must run before a new save.
     */
    private val alAnnouncementVia = ArrayList<String>()
    /**
     * All trips from loadJobs. The branch handler filters this list locally instead of asking the
     * server again.
     */
    private val alTrip = ArrayList<TripJobData>()

    private lateinit var schoolDialog: SingleSelectionDialog
    private lateinit var branchDialog: SingleSelectionDialog
    private lateinit var classDialog: MultiSelectionDialog
    private lateinit var divisionDialog: MultiSelectionDialog
    private lateinit var studentDialog: MultiSelectionDialog
    private lateinit var attendantDialog: MultiSelectionDialog
    private lateinit var tripDialog: MultiSelectionDialog
    private lateinit var scheduleDialog: SingleSelectionDialog
    private lateinit var weekDaysDialog: MultiSelectionDialog
    private lateinit var monthDialog: SingleSelectionDialog
    private lateinit var startDatePicker: DateTimePickDialog
    private lateinit var endDatePicker: DateTimePickDialog
    /**
     * Rebuilt each time an OTP is first sent. It stays nullable so the authentication result and
     * the close icon can dismiss whichever sheet is current.
     */
    private var otpSheet: BottomSheetDialog? = null
    /**
     * At most one timer drives the resend label. startResendTimer cancels the old one before
     * starting a new one, and onDestroy cancels the last one.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Everything else is set up in initViews, and it runs after super.onCreate so that the
        // binding and the base helpers are ready.
        initViews()
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("2907")
    }

    private fun initViews() {
        // The order below matters. Dialogs and observers are created before edit data is bound or
        // loads are started, because bindAnnouncementItem uses scheduleDialog and the load results
        // arrive through the observers.
        setupToolbar()
        setToolbarTitle(getString(R.string.announcement_detail))
        // Scoped to this activity, so all the LiveData observed below belongs to one view model
        // instance.
        mAnnouncementViewModel = ViewModelProvider(this)[AnnouncementViewModel::class.java]
        saveItems.userId = sessionHelper.userId
        saveItems.projectId = sessionHelper.selectedProjectId
        // Rows of the plain form's admin, reseller and company levels have no part here.
        listOf(
            binding.detailLabel1, binding.detailLabel2, binding.detailLabel3, binding.detailLabel9,
            binding.detailLabel11, binding.detailLabel13, binding.detailLabel14, binding.detailLabel19
        ).forEach { it.visibility = View.GONE }
        // The date rows stay hidden until showScheduleRows shows them for a schedule type other
        // than "now".
        listOf(binding.rdTvSelectDays, binding.rdTvStartDate, binding.rdTvEndDate).forEach { it.visibility = View.GONE }
        setRow(binding.rdTvSchool, R.string.school)
        setRow(binding.rdTvBranch, R.string.branch)
        setRow(binding.rdTvClass, R.string.classs)
        setRow(binding.rdTvDivision, R.string.division)
        setRow(binding.rdTvStudent, R.string.students)
        setRow(binding.rdTvAttendant, R.string.attendant)
        setRow(binding.rdTvTrip, R.string.trips)
        setRow(binding.rdTvSchedule, R.string.schedule)
        setRow(binding.rdTvAttachment, R.string.attachment)
        binding.rdTvStartDate.setLabelText(getString(R.string.start_date))
        binding.rdTvEndDate.setLabelText(getString(R.string.end_date))

        // Priority labels come from the resource array. saveAnnouncement maps radio index 0 to
        // "high", 1 to "medium" and any other to "low".
        binding.radioButton.setValueRadioButtons(ArrayList(listOf(*resources.getStringArray(R.array.priority))))
        // Index 2 is preselected, which saveAnnouncement sends as "low" unless the user changes
        // it.
        binding.radioButton.setRadioButtonChecked(2, true)
        // The checkbox positions 0, 1 and 2 are read in validateInputs as sms, email and
        // notification. The order of this array has to match that.
        binding.checkBox.setValueCheckBoxes(ArrayList(listOf(*resources.getStringArray(R.array.announcement_via_other_level))))

        initReceiverDialogs()
        initSchedule()
        binding.rdTvAttachment.onValueTextViewClick = {
            showCaptureSourceDialog(Utility.createFileName(SMART_BUS_IMAGE_TAG))
        }
        observeViewModel()

        // Read only after every dialog exists, since bindAnnouncementItem sets items on
        // scheduleDialog.
        isEditMode = intent.getBooleanExtra("isEditMode", false)
        if (isEditMode) {
            // From API 33 the typed getSerializableExtra is used; older versions fall back to the
            // untyped call with a safe cast. If the extra is missing or of another type, the form
            // stays blank and still in edit mode.
            val announcement = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("announcementData", AnnouncementOverViewSmartBusItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("announcementData") as? AnnouncementOverViewSmartBusItem
            }
            // A null item leaves isEditMode true, so validation still skips the text and receiver
            // checks.
            announcement?.let { bindAnnouncementItem(it) }
        } else if (isInternetAvailable()) {
            showLoading()
            // Both loads only start a request; the dropDownData and jobsData observers handle the
            // results. The observer on dropDownData hides the loading indicator shown here.
            mAnnouncementViewModel.loadDropDownData()
            mAnnouncementViewModel.loadJobs()
        } else {
            // With no connection nothing is loaded, and the school dialog stays without items.
            showNoInternetDialog()
        }
    }

    private fun setRow(row: ReportDetailTextView, label: Int) {
        // Gives each selection row its label and the "select" hint. markMissing later puts the
        // same hint back in the error colour.
        row.setLabelText(getString(label))
        row.valueTextView?.hint = getString(R.string.select)
    }

    /**
     * Shared builder for the multi-select rows. Tapping the row opens the dialog; a pick writes
     * the dialog's summary into the row and passes the picked ids on. An empty id string, for
     * example after every item is unticked, is turned into "-1" so that it counts as nothing
     * picked.
     */
    private fun multiDialog(title: Int, row: ReportDetailTextView, onPicked: (String) -> Unit): MultiSelectionDialog {
        val dialog = MultiSelectionDialog(this, R.style.DialogTheme)
        dialog.setDialogTitle(getString(title))
        dialog.setIntegration(object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                row.setValueText(dialog.getSelectedSummary())
                onPicked(checkId.ifEmpty { "-1" })
            }
        })
        row.onValueTextViewClick = { dialog.show() }
        return dialog
    }

    private fun resetRow(row: ReportDetailTextView, dialog: MultiSelectionDialog, items: ArrayList<SpinnerItem>) {
        // Passing "-1" as the selected id gives the new list with no pick carried over from the
        // previous list.
        dialog.setItems(items, "-1")
        // An empty list shows "no data available" in the row; otherwise the row is cleared so the
        // hint shows again.
        row.setValueText(if (items.isEmpty()) getString(R.string.no_data_available) else "")
    }

    /**
     * School, then branch, then class and division narrow the students offered. The branch also
     * decides the trips, and the school the attendants.
     */
    private fun initReceiverDialogs() {
        // The school dialog is single choice, and a new school clears everything below it.
        schoolDialog = SingleSelectionDialog(this, R.style.DialogTheme)
        schoolDialog.setDialogTitle(getString(R.string.school))
        schoolDialog.integration = object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                // schoolId is set before loadBranches because that call sends it to the branch
                // request.
                schoolId = checkId
                binding.rdTvSchool.setValueText(schoolDialog.getSelectedText())
                // The branch, student and trip picks belong to the old school, so they are reset
                // here. Class and division are reset later by the schoolDetailData observer, once
                // a branch is picked.
                branchId = "-1"
                binding.rdTvBranch.setValueText("")
                studentIds = "-1"
                tripIds = "-1"
                resetRow(binding.rdTvStudent, studentDialog, arrayListOf())
                resetRow(binding.rdTvTrip, tripDialog, arrayListOf())
                loadBranches()
                // The selected school id is also stored on the view model before the attendant
                // load starts.
                mAnnouncementViewModel.selectedSchoolId = checkId
                // Its result reaches the attendantData observer, which resets attendantIds and
                // refills the attendant row.
                mAnnouncementViewModel.loadAttendants(checkId)
            }
        }
        binding.rdTvSchool.onValueTextViewClick = { schoolDialog.show() }

        branchDialog = SingleSelectionDialog(this, R.style.DialogTheme)
        branchDialog.setDialogTitle(getString(R.string.branch))
        branchDialog.integration = object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                // branchId is set before loadSchoolDetail because the request takes both ids.
                branchId = checkId
                binding.rdTvBranch.setValueText(branchDialog.getSelectedText())
                showLoading()
                // Its result reaches the schoolDetailData observer, which clears class, division
                // and students and refills the class list.
                mAnnouncementViewModel.loadSchoolDetail(schoolId, branchId)
                tripIds = "-1"
                // Trips are narrowed from alTrip by company and branch. For example, with schoolId
                // "12", branchId "0" keeps every trip whose companyId is 12, while branchId "5"
                // also requires branchId 5. If loadJobs has not returned yet, the list is empty.
                val trips = alTrip.filter {
                    it.companyId.toString() == schoolId && (branchId == "0" || it.branchId.toString() == branchId)
                }.map { SpinnerItem(it.id, it.name) }
                resetRow(binding.rdTvTrip, tripDialog, ArrayList(trips))
            }
        }
        binding.rdTvBranch.onValueTextViewClick = { branchDialog.show() }

        // A new class set clears the division pick and refills divisions and students from the
        // view model's loaded school detail.
        classDialog = multiDialog(R.string.classs, binding.rdTvClass) {
            mAnnouncementViewModel.selectedClassId = it
            resetRow(binding.rdTvDivision, divisionDialog, mAnnouncementViewModel.getDivisionSpinnerItems(this))
            // This reset comes after getDivisionSpinnerItems and before getStudentSpinnerItems, so
            // the student list is built with no division filter.
            mAnnouncementViewModel.selectedDivisionId = "-1"
            studentIds = "-1"
            resetRow(binding.rdTvStudent, studentDialog, mAnnouncementViewModel.getStudentSpinnerItems(this))
        }
        divisionDialog = multiDialog(R.string.division, binding.rdTvDivision) {
            // Picking a division only rebuilds the student list; it does not touch classes.
            mAnnouncementViewModel.selectedDivisionId = it
            studentIds = "-1"
            resetRow(binding.rdTvStudent, studentDialog, mAnnouncementViewModel.getStudentSpinnerItems(this))
        }
        studentDialog = multiDialog(R.string.students, binding.rdTvStudent) { studentIds = it }
        attendantDialog = multiDialog(R.string.attendant, binding.rdTvAttendant) { attendantIds = it }
        tripDialog = multiDialog(R.string.trips, binding.rdTvTrip) { tripIds = it }
    }

    private fun loadBranches() {
        // Without a connection the branch dialog keeps its previous items.
        if (!isInternetAvailable()) {
            showNoInternetDialog()
            return
        }
        showLoading()
        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // the dialog can be updated in onSuccess.
        vtsService.getBranchData(sessionHelper.userId, schoolId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<BranchItem>>>(this) {
                override fun onSuccess(response: ApiResponse<ArrayList<BranchItem>>) {
                    // "All" with id "0" comes first, as in the other announcement branch lists.
                    val items = arrayListOf(SpinnerItem("0", getString(R.string.all)))
                    // A null data field leaves only the "All" entry.
                    response.data?.forEach { items.add(SpinnerItem(it.branchId, it.branchName)) }
                    // branchId was reset to "-1" by the school handler just before this request.
                    branchDialog.setItems(items, branchId)
                }

                override fun onComplete() {
                    super.onComplete()
                    // hideLoading sits in onComplete after super.onComplete, so the indicator
                    // shown in loadBranches is cleared after a successful response.
                    hideLoading()
                }
            })
    }

    private fun observeViewModel() {
        // The result is a list of admin entries that each hold resellers, which hold companies.
        // All companies are flattened into a single school list.
        mAnnouncementViewModel.dropDownData.observe(this, AddAnnouncementSmartBusActivityObserver { result ->
            hideLoading()
            // The schools are the companies of the user's admin and reseller hierarchy.
            if (result is Result.Success<*>) {
                // One company can appear under more than one reseller or admin. The none check
                // keeps the first one, so an id such as "12" is offered once however many times it
                // occurs.
                val schools = ArrayList<SpinnerItem>()
                (result.data as ArrayList<*>).forEach { admin ->
                    (admin as AddAnnouncementItemNew).reseller.forEach { reseller ->
                        reseller.company.forEach { company ->
                            if (schools.none { it.spinnerId == company.id.toString() }) {
                                schools.add(SpinnerItem(company.id.toString(), company.name))
                            }
                        }
                    }
                }
                // Before any school is picked, schoolId is "-1" here.
                schoolDialog.setItems(schools, schoolId)
            } else if (result is Result.Error) {
                result.showResultError(this)
            }
        })
        // Only a success replaces alTrip. An error keeps the previous list and shows no message.
        mAnnouncementViewModel.jobsData.observe(this, AddAnnouncementSmartBusActivityObserver { result ->
            if (result is Result.Success<*>) {
                alTrip.clear()
                (result.data as ArrayList<*>).forEach { alTrip.add(it as TripJobData) }
            }
        })
        // Runs for every result, success or error, so class, division and student picks are
        // cleared whenever a branch is picked.
        mAnnouncementViewModel.schoolDetailData.observe(this, AddAnnouncementSmartBusActivityObserver { result ->
            hideLoading()
            if (result is Result.Error) result.showResultError(this)
            mAnnouncementViewModel.selectedClassId = "-1"
            mAnnouncementViewModel.selectedDivisionId = "-1"
            studentIds = "-1"
            // getClassSpinnerItems builds its list from the view model's school detail. After an
            // error that list can be empty, and the row then shows "no data available".
            resetRow(binding.rdTvClass, classDialog, mAnnouncementViewModel.getClassSpinnerItems(this))
            resetRow(binding.rdTvDivision, divisionDialog, arrayListOf())
            resetRow(binding.rdTvStudent, studentDialog, arrayListOf())
        })
        // Every result clears attendantIds. An error gives an empty list, so the row shows "no
        // data available".
        mAnnouncementViewModel.attendantData.observe(this, AddAnnouncementSmartBusActivityObserver { result ->
            attendantIds = "-1"
            val items = ArrayList<SpinnerItem>()
            if (result is Result.Success<*>) {
                (result.data as ArrayList<*>).forEach {
                    val attendant = it as DefaultItem
                    items.add(SpinnerItem(attendant.id.toString(), attendant.name))
                }
            }
            resetRow(binding.rdTvAttendant, attendantDialog, items)
        })
        mAnnouncementViewModel.otpData.observe(this, AddAnnouncementSmartBusActivityObserver { result ->
            hideLoading()
            when (result) {
                is Result.Error -> result.showResultError(this)
                // A resent OTP goes to the sheet already on screen.
                is Result.Success<*> -> if (!isResendingOtp) showAuthDialog()
                else -> {}
            }
        })
        mAnnouncementViewModel.authenticateOtpData.observe(this, AddAnnouncementSmartBusActivityObserver { result ->
            hideLoading()
            when (result) {
                is Result.Error -> result.showResultError(this)
                is Result.Success<*> -> {
                    // The sheet is closed before saveAnnouncement, whose saveResult observer ends
                    // the activity on success.
                    otpSheet?.dismiss()
                    saveAnnouncement()
                }
                else -> {}
            }
        })
        // A successful save returns RESULT_OK to the caller and closes this screen; an error keeps
        // the form open so the user can try again.
        mAnnouncementViewModel.saveResult.observe(this, AddAnnouncementSmartBusActivityObserver { result ->
            hideLoading()
            when (result) {
                is Result.Success<*> -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is Result.Error -> result.showResultError(this)
                else -> {}
            }
        })
    }

    private fun initSchedule() {
        // The weekly dialog allows several week days; the monthly dialog below allows one day.
        weekDaysDialog = MultiSelectionDialog(this, R.style.DialogTheme)
        weekDaysDialog.setDialogTitle(getString(R.string.days))
        weekDaysDialog.setIntegration(object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvSelectDays.setValueText(weekDaysDialog.getSelectedSummary())
                // days holds whatever id the dialog reports, and saveAnnouncement sends it
                // unchanged.
                days = checkId
            }
        })
        monthDialog = SingleSelectionDialog(this, R.style.DialogTheme)
        monthDialog.setDialogTitle(getString(R.string.days))
        monthDialog.integration = object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvSelectDays.setValueText(monthDialog.getSelectedText())
                days = checkId
            }
        }
        // Only weekly ("3") and monthly ("4") show this row, so any type other than weekly opens
        // the month dialog.
        binding.rdTvSelectDays.onValueTextViewClick = {
            if (scheduleType == "3") weekDaysDialog.show() else monthDialog.show()
        }

        scheduleDialog = SingleSelectionDialog(this, R.style.DialogTheme)
        scheduleDialog.setDialogTitle(getString(R.string.schedule))
        scheduleDialog.integration = object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvSchedule.setValueText(scheduleDialog.getSelectedText())
                // Changing the type resets days, so a pick made for one type (for example a
                // week-day pick made under weekly) is not sent as a day of the month after
                // switching to monthly.
                if (checkId != scheduleType) days = "1"
                // A fixed date starts and ends on the same day.
                if (checkId == "1") saveItems.endDate = saveItems.startDate
                // scheduleType is updated before showScheduleRows, which reads it to decide which
                // rows to show.
                scheduleType = checkId
                showScheduleRows()
            }
        }
        // The list opens on the default "0", so a new announcement is sent immediately unless the
        // user picks a schedule.
        scheduleDialog.setItems(getScheduleTypes(), scheduleType)
        binding.rdTvSchedule.setValueText(scheduleDialog.getSelectedText())
        binding.rdTvSchedule.onValueTextViewClick = { scheduleDialog.show() }

        startDatePicker = createDatePicker(R.string.start_date)
        endDatePicker = createDatePicker(R.string.end_date)
        binding.rdTvStartDate.onValueTextViewClick = {
            isStartPicker = true
            startDatePicker.setDateRange(startCalendar, startCalendar)
            startDatePicker.display()
        }
        binding.rdTvEndDate.onValueTextViewClick = {
            isStartPicker = false
            endDatePicker.minDateRange(startCalendar.time)
            endDatePicker.setDateRange(endCalendar, endCalendar)
            endDatePicker.display()
        }
    }

    private fun createDatePicker(title: Int): DateTimePickDialog {
        // Each picker is a date-only, single-date dialog that starts at today, so past dates
        // cannot be picked.
        val picker = DateTimePickDialog(this, false, false)
        picker.setSingleDateMode(true)
        picker.displayHours(false)
        picker.displayMinutes(false)
        picker.title(getString(title))
        picker.minDateRange(DateUtility.startOfToday().time)
        // Both pickers report to this activity through the DateTimePickerClickIntegration
        // callbacks.
        picker.setClickIntegration(this, 31)
        return picker
    }

    /** Which date rows each schedule type asks for (see scheduleType). */
    private fun showScheduleRows() {
        // Rows by type: "0" shows no dates; "1" shows one date, labelled "date"; "2" shows start
        // and end; "3" and "4" also show the day row.
        binding.rdTvSelectDays.visibility = if (scheduleType == "3" || scheduleType == "4") View.VISIBLE else View.GONE
        binding.rdTvStartDate.visibility = if (scheduleType != "0") View.VISIBLE else View.GONE
        binding.rdTvEndDate.visibility = if (scheduleType != "0" && scheduleType != "1") View.VISIBLE else View.GONE
        binding.rdTvStartDate.setLabelText(getString(if (scheduleType == "1") R.string.date else R.string.start_date))
        when (scheduleType) {
            "3" -> {
                // The day dialogs get their items only here, so the row always shows the current
                // days value under the label for this type.
                weekDaysDialog.setItems(getWeekDays(), days)
                binding.rdTvSelectDays.setLabelText(getString(R.string.day_of_week))
                binding.rdTvSelectDays.setValueText(weekDaysDialog.getSelectedSummary())
            }
            "4" -> {
                monthDialog.setItems(getDaysOfMonth(), days)
                binding.rdTvSelectDays.setLabelText(getString(R.string.day_of_month))
                binding.rdTvSelectDays.setValueText(monthDialog.getSelectedText())
            }
        }
    }

    /**
     * The ids match the scheduleType codes, and saveAnnouncement sends them as an Int.
     */
    private fun getScheduleTypes() = arrayListOf(
        SpinnerItem("0", getString(R.string.now)),
        SpinnerItem("1", getString(R.string.fixed_date)),
        SpinnerItem("2", getString(R.string.daily)),
        SpinnerItem("3", getString(R.string.weekly)),
        SpinnerItem("4", getString(R.string.monthly))
    )

    /**
     * Ids 1 to 7 start on Sunday, the same numbering as java.util.Calendar's day-of-week
     * constants.
     */
    private fun getWeekDays() = arrayListOf(
        SpinnerItem("1", getString(R.string.su)), SpinnerItem("2", getString(R.string.mo)),
        SpinnerItem("3", getString(R.string.tu)), SpinnerItem("4", getString(R.string.we)),
        SpinnerItem("5", getString(R.string.th)), SpinnerItem("6", getString(R.string.fr)),
        SpinnerItem("7", getString(R.string.sa))
    )

    private fun getDaysOfMonth(): ArrayList<SpinnerItem> {
        val list = ArrayList<SpinnerItem>()
        // getMaximum gives the largest value over all months (31 for the Gregorian calendar), not
        // the length of the current month, so days 1 to 31 are always offered.
        for (day in 1..Calendar.getInstance().getMaximum(Calendar.DAY_OF_MONTH)) {
            list.add(SpinnerItem(day.toString(), day.toString()))
        }
        return list
    }

    /**
     * Edit mode reschedules a saved announcement: its content and receivers stay as they are.
     */
    private fun bindAnnouncementItem(item: AnnouncementOverViewSmartBusItem) {
        // Only the schedule rows stay visible. Text, priority, channels, receivers and attachment
        // are hidden, and validateInputs skips their checks in edit mode.
        listOf(
            binding.firstText, binding.secondText, binding.thirdText, binding.radioButton, binding.checkBox,
            binding.rdTvSchool, binding.rdTvBranch, binding.rdTvClass, binding.rdTvDivision, binding.rdTvStudent,
            binding.rdTvAttendant, binding.rdTvTrip, binding.rdTvAttachment
        ).forEach { it.visibility = View.GONE }
        // mode 1 together with announcementId is what saveAnnouncement sends for a reschedule.
        saveItems.mode = 1
        saveItems.announcementId = item.announcementId
        saveItems.startDate = item.startDate
        saveItems.endDate = item.endDate
        scheduleType = item.scheduleType.toString()
        days = item.days
        // The calendars are synced with the saved dates so the pickers open on them and the end
        // picker's lower bound is the saved start.
        startCalendar.timeInMillis = item.startDate
        endCalendar.timeInMillis = item.endDate
        // scheduleType is set from the item first, so the dialog preselects the saved type.
        scheduleDialog.setItems(getScheduleTypes(), scheduleType)
        binding.rdTvSchedule.setValueText(scheduleDialog.getSelectedText())
        // Must run after days is set, so the weekly or monthly dialog opens with the saved day
        // picks.
        showScheduleRows()
        // Filling both date rows lets the start and end checks in validateInputs pass without
        // picking the dates again.
        binding.rdTvStartDate.setValueText(DateUtility.formatDate(sessionHelper.getUserDateFormat(), startCalendar.time))
        binding.rdTvEndDate.setValueText(DateUtility.formatDate(sessionHelper.getUserDateFormat(), endCalendar.time))
    }

    override fun onDateRangeSelected(calFrom: Calendar, calTo: Calendar) {
        // Only calFrom is used, because the pickers are in single-date mode.
        val calendar = if (isStartPicker) startCalendar else endCalendar
        calendar.time = calFrom.time
        val text = DateUtility.formatDate(sessionHelper.getUserDateFormat(), calendar.time)
        if (isStartPicker) {
            binding.rdTvStartDate.setValueText(text)
            saveItems.startDate = calendar.timeInMillis
            // A fixed date starts and ends on the same day.
            if (scheduleType == "1") saveItems.endDate = calendar.timeInMillis
            // If the new start is after the current end, the end calendar moves up to the start
            // and the end row is cleared. For the types that show an end row, validateInputs then
            // asks for an end date again.
            if (endCalendar.before(calendar)) {
                endCalendar.time = calendar.time
                binding.rdTvEndDate.setValueText("")
            }
        } else {
            binding.rdTvEndDate.setValueText(text)
            saveItems.endDate = calendar.timeInMillis
        }
    }

    /**
     * These two callbacks need no action here.
     */
    override fun onDialogClosed() {}

    override fun onPickerCancelled() {}

    override fun onFileReady(file: File, isDocument: Boolean) {
        // Only images are kept. A document result leaves the attachment and its path unchanged.
        if (!isDocument) {
            saveItems.fileAbsolutePath = file.path
            binding.rdTvAttachment.setValueText(file.name)
        }
    }

    private fun markMissing(row: ReportDetailTextView) {
        row.valueTextView?.hint = getString(R.string.select)
        // Marks the row by colouring its hint; the matching message is shown separately by the
        // caller.
        row.valueTextView?.setHintTextColor(Color.parseColor("#b3922523"))
    }

    /**
     * Every failed check is marked and told; the schedule checks apply in edit mode too.
     */
    private fun validateInputs(): Boolean {
        // Every check runs even after one fails, so all the problems are marked and announced in a
        // single pass.
        var isValid = true
        if (!isEditMode) {
            listOf(
                binding.firstText to R.string.please_enter_first_text,
                binding.secondText to R.string.please_enter_second_text,
                binding.thirdText to R.string.please_enter_third_text
            ).forEach { (text, message) ->
                if (text.getValueText().isNullOrEmpty()) {
                    isValid = false
                    text.getValueEditText()?.hint = getString(message)
                    text.getValueEditText()?.setHintTextColor(Color.parseColor("#b3922523"))
                    showErrorMessage(getString(message))
                }
            }
            // One receiver group is enough. The missing mark goes on the student row even when
            // attendants or trips were the intended receivers.
            if (studentIds == "-1" && attendantIds == "-1" && tripIds == "-1") {
                isValid = false
                markMissing(binding.rdTvStudent)
                showErrorMessage(getString(R.string.please_select_students))
            }
            // Rebuilt on every validation, so unticked channels from an earlier attempt are
            // dropped. In edit mode it is never filled and stays empty.
            alAnnouncementVia.clear()
            listOf("sms", "email", "notification").forEachIndexed { position, via ->
                if (binding.checkBox.isCheckBoxChecked(position)) alAnnouncementVia.add(via)
            }
            if (alAnnouncementVia.isEmpty()) {
                isValid = false
                showErrorMessage(getString(R.string.please_select_announcement_via))
            }
        }
        // The dates are checked through the row text, which both the pickers and
        // bindAnnouncementItem fill.
        if (scheduleType != "0" && binding.rdTvStartDate.getValueText().isNullOrEmpty()) {
            isValid = false
            showErrorMessage(getString(R.string.please_select_schedule_start))
        }
        // Only daily, weekly and monthly need an end date; a fixed date uses its start as the end.
        if (scheduleType != "0" && scheduleType != "1" && binding.rdTvEndDate.getValueText().isNullOrEmpty()) {
            isValid = false
            showErrorMessage(getString(R.string.please_select_schedule_end))
        }
        return isValid
    }

    private fun saveAnnouncement() {
        // Without a connection nothing is sent and saveItems keeps its previous contents.
        if (!isInternetAvailable()) {
            showNoInternetDialog()
            return
        }
        // Validation only checks the form; the text fields, priority and channels are copied into
        // saveItems here.
        saveItems.userLevelId = sessionHelper.userLevel
        saveItems.priority = when {
            binding.radioButton.isRadioButtonChecked(0) -> "high"
            binding.radioButton.isRadioButtonChecked(1) -> "medium"
            else -> "low"
        }
        // The channels are joined with commas; for example sms and notification ticked gives
        // "sms,notification".
        saveItems.announcementVia = TextUtils.join(",", alAnnouncementVia)
        saveItems.subject = binding.secondText.getValueText().toString()
        saveItems.summary = binding.thirdText.getValueText().toString()
        saveItems.message = binding.firstText.getValueText().toString()
        saveItems.schedule = scheduleType.toInt()
        saveItems.days = days
        // Cleared first, so a retry after a failed save does not add the same receivers twice.
        saveItems.receiverData.clear()
        // Each group that was picked adds one entry. For example, students picked and attendants
        // and trips left at "-1" gives a single Student entry with the student ids.
        if (studentIds != "-1") saveItems.receiverData.add(AnnouncementReceiver("Student", studentIds))
        if (attendantIds != "-1") saveItems.receiverData.add(AnnouncementReceiver("Attendant", attendantIds))
        if (tripIds != "-1") saveItems.receiverData.add(AnnouncementReceiver("Trip", tripIds))
        showLoading()
        // The result arrives through the saveResult observer, which hides the loading shown here.
        mAnnouncementViewModel.saveAnnouncement(this, saveItems)
    }

    private fun sendOtp(isResend: Boolean) {
        if (isInternetAvailable()) {
            // The flag is set before the request because the otpData observer reads it when the
            // result comes back.
            isResendingOtp = isResend
            showLoading()
            mAnnouncementViewModel.generateOtpForAnnouncement()
        } else {
            showNoInternetDialog()
        }
    }

    private fun showAuthDialog() {
        // A new sheet is built for each first send and assigned to otpSheet, replacing any earlier
        // reference.
        val sheet = BottomSheetAnnouncementOtpBinding.inflate(layoutInflater)
        otpSheet = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        otpSheet?.setContentView(sheet.root)
        // Dragging is turned off, so the sheet closes only through the close icon or a successful
        // verification.
        otpSheet?.behavior?.isDraggable = false
        startResendTimer(sheet)
        // The verify button stays disabled until the OTP view reports a complete code.
        sheet.secondButton.isEnabled = false
        sheet.secondButton.setTextColor(ContextCompat.getColor(this, R.color.button_disabled))
        sheet.otpView.setOtpCompletionListener { otp ->
            otpText = otp ?: ""
            sheet.secondButton.isEnabled = true
            sheet.secondButton.setTextColor(ContextCompat.getColor(this, R.color.button_enabled))
        }
        sheet.otpView.addTextChangedListener(AddAnnouncementSmartBusActivityAuthWatcher(sheet, this))
        sheet.secondButton.setOnClickListener {
            if (otpText.trim().isEmpty()) {
                showMessage(getString(R.string.enter_otp))
            } else if (isInternetAvailable()) {
                showLoading()
                // Its result reaches the authenticateOtpData observer, which closes the sheet and
                // saves on success.
                mAnnouncementViewModel.authenticateOtp(otpText)
            } else {
                showNoInternetDialog()
            }
        }
        sheet.imageView.setOnClickListener {
            // The timer is cancelled along with the close, so it stops updating the labels of the
            // closed sheet.
            countDownTimer?.cancel()
            otpSheet?.dismiss()
        }
        sheet.firstLabel.setOnClickListener {
            // The old entry is cleared, a resend is requested with the flag set so no second sheet
            // opens, and the countdown starts again.
            sheet.otpView.text?.clear()
            sendOtp(true)
            startResendTimer(sheet)
        }
        otpSheet?.show()
    }

    /** The resend label counts 30 s down as mm:ss, then offers the resend again. */
    private fun startResendTimer(sheet: BottomSheetAnnouncementOtpBinding) {
        // Cancelling first stops an earlier timer from also writing to the resend label.
        countDownTimer?.cancel()
        countDownTimer = 30000.createCountDownTimer(AddAnnouncementSmartBusActivityTimerLambda(sheet)) {
            // When the countdown ends, the label gets its resend text back and is enabled again.
            sheet.firstLabel.text = getString(R.string.resend_otp)
            sheet.firstLabel.isEnabled = true
        }.start()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The save only starts when validation passes; a failed validation leaves the form open
        // with the errors marked.
        if (item.itemId == R.id.action_save && validateInputs()) {
            // When the session requires OTP verification, saving waits for the sheet; otherwise
            // the announcement is sent right away.
            if (mAnnouncementViewModel.sessionHelper.isVerifyAnnouncementOtp()) {
                sendOtp(false)
            } else {
                saveAnnouncement()
            }
        }
        // super's result is returned in every case, including after a save has started.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy, so a running countdown cannot update sheet views after
        // the activity is gone.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
