/*
 * Runs a form that creates or edits a temporary tracking entry through TemporaryTrackingViewModel.
 * The user picks a school, a branch, vehicles, and either trips or classes, divisions and
 * students. The form also takes a date range for validity, valid week days, an optional daily time
 * window and an optional announcement. Choices cascade: picking a school reloads branches, and
 * once a branch is settled the vehicle list, the trips request and the school detail request run,
 * whose results fill classes, divisions and students in turn. Each chosen id is kept both through
 * the view model's setters and in its shared TemporaryTrackingItem, and "0" means nothing is
 * chosen yet, so each loader can default to its first entry. Delete may need an OTP exchange
 * through MainViewModel first, and a successful save or delete ends the screen with RESULT_OK.
 */
package welratec.trakzee.reports.temporarytracking

import android.app.Activity
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.viewModels
import androidx.annotation.StringRes
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityAddTemporaryTrackingDetailBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.TemporaryTrackingItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VehicleItems
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.viewmodel.MainViewModel
import welratec.trakzee.viewmodel.TemporaryTrackingViewModel
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.DateTimePickDialog
import welratec.trakzee.widget.MultiSelectionDialog
import welratec.trakzee.widget.SingleSelectionDialog

/**
 * Hosts the whole form and answers the date picker's callbacks itself. It also implements the QR
 * scan listener of SingleSelectionDialog with an empty body.
 */
class TemporaryTrackingDetailActivity : BaseActivity<ActivityAddTemporaryTrackingDetailBinding>(
    ActivityAddTemporaryTrackingDetailBinding::inflate
), SingleSelectionDialog.QrCodeScanButtonClickListener,
    DateTimePickDialog.DateTimePickerClickIntegration {

    // Dialog helpers
    private var schoolDialog: SingleSelectionDialog? = null
    /**
     * Single-choice branch dialog. Its click handler opens it only after setItems has given it at
     * least one entry.
     */
    private var branchDialog: SingleSelectionDialog? = null
    /**
     * Vehicle dialog. Unlike the other multi-choice dialogs, it is not re-checked from the view
     * model when opened, so updateVehicleValue keeps its checks current instead.
     */
    private var vehicleDialog: MultiSelectionDialog? = null
    private var validDaysDialog: MultiSelectionDialog? = null
    private var tripsDialog: MultiSelectionDialog? = null
    private var classDialog: MultiSelectionDialog? = null
    private var divisionDialog: MultiSelectionDialog? = null
    private var studentsDialog: MultiSelectionDialog? = null

    // Datetime picker state
    private var dateTimePicker: DateTimePickDialog? = null
    /**
     * Holds the chosen valid-from day. It starts at the current moment, is overwritten by the
     * picker or by bindTrackingData, and isValidDateRange compares it with calendarValidTo.
     */
    private val calendarValidFrom: Calendar = Calendar.getInstance()
    private val calendarValidTo: Calendar = Calendar.getInstance()
    /**
     * Taken once when the activity is created and passed as the minimum date to both date pickers.
     */
    private val minDateCalendar: Calendar = Calendar.getInstance()
    /**
     * Set just after the picker is opened. The picker answers later through onDateRangeSelected,
     * which reads this value to decide which field receives the date.
     */
    private var pickerTarget = 0 // 0 = from, 1 = to
    /**
     * Supplies OTP generation and OTP checking for deletes that need them.
     */
    private val mainViewModel: MainViewModel by viewModels()

    // ViewModels
    private val temporaryTrackingViewModel: TemporaryTrackingViewModel by viewModels()

    // Mode/state
    private var isEditMode = false
    /**
     * Defaults to 1, so a new entry starts with the class, division and students fields shown. In
     * edit mode onCreate replaces it with the saved value.
     */
    private var tripAllocation = 1 // 0 = trips, 1 = class/division/students
    /**
     * 0 hides the daily time window. 1 shows it and makes start and end times required in
     * validationErrorRes.
     */
    private var trackingDurationType = 0
    /**
     * Passed unchanged to saveTemporaryTrip. It also decides whether the delete menu item may
     * appear.
     */
    private var saveAction = InsertAction
    /**
     * Filled from the intent only in edit mode. Afterwards it is read for menu visibility,
     * bindTrackingData and the vehicle default in loadVehicles, while edits go to the view model's
     * own item.
     */
    private var trackingItem = TemporaryTrackingItem()

    // Data holders
    private var vehicleItems = ArrayList<VehicleItems>()
    /**
     * Replaced by buildWeekDays each time that method runs.
     */
    private var weekDays = ArrayList<SpinnerItem>()

    // Announcement toggles
    private var announcementEnabled = false

    // Time calendars and listeners for duration pickers
    private lateinit var startCalendar: Calendar
    /**
     * All four lateinit fields are assigned in initViews before the time click handlers that read
     * them are installed. Reading any of them before initViews runs would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var endCalendar: Calendar
    private lateinit var validStartTimeListener: TimePickerDialog.OnTimeSetListener
    private lateinit var validEndTimeListener: TimePickerDialog.OnTimeSetListener

    // Form state
    private var formValid = false

    /**
     * Holds the action strings sent to the view model and the screen ids sent to the backend.
     */
    companion object {
        private const val InsertAction = "insert"
        private const val UpdateAction = "update"
        /**
         * Screen id used for the delete-rights lookup and for both OTP calls.
         */
        private const val ScreenIdMain = "3828"
        /**
         * Screen id sent only with the school list request in loadSchools.
         */
        private const val ScreenIdSchool = "3829"
    }

    /**
     * Edit mode must be read, and the view model seeded, before observeViewModel and initViews
     * run. initViews pre-checks the valid days dialog from getValidDays, restores the radios from
     * tripAllocation and trackingDurationType, and calls bindTrackingData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setActionBarTitle(getString(R.string.temporary_tracking))
        
        isEditMode = intent.getBooleanExtra("isEditMode", false)
        saveAction = if (isEditMode) UpdateAction else InsertAction
        
        if (isEditMode) {
            // The whole entry arrives as a JSON string extra and is decoded with Gson. Its ids are
            // then copied into the view model, so the loaders treat them as already chosen instead
            // of defaulting to the first item.
            val gson = Gson()
            val trackingJson = intent?.getStringExtra("TEMP_TRACKING_DATA") ?: ""
            trackingItem = gson.fromJson(trackingJson, TemporaryTrackingItem::class.java)

            val vm = temporaryTrackingViewModel
            vm.setTemporaryTrackingItem(trackingItem)
            vm.setSchoolId(trackingItem.schoolId.toString())
            vm.setBranchId(trackingItem.branchId.toString())
            vm.setTripId(trackingItem.tripsId)
            vm.setClassId(trackingItem.classId)
            vm.setDivisionId(trackingItem.divisionId)
            vm.setStudentId(trackingItem.studentsId)
            vm.setVehicleIds(trackingItem.vehicleId)
            vm.setValidDays(trackingItem.validDays)
            // The modes come from the saved entry, so setTripAllocationRadio and
            // setTrackingDurationRadio in initViews check the matching buttons.
            tripAllocation = trackingItem.temporaryTripAllocation
            trackingDurationType = trackingItem.trackingDuration
        }
        
        // Observers are registered before initViews starts the school request, so the LiveData
        // results produced later by the cascade reach them.
        observeViewModel()
        initViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_detail, menu)
        
        // Toggle menu item visibility
        val deleteItem = menu.findItem(R.id.action_delete)
        menu.findItem(R.id.action_hidden).isVisible = false
        menu.findItem(R.id.action_save)?.apply {
            // A new entry can always be saved. An existing one can be saved only when its
            // isEditable flag is set.
            isVisible = if (isEditMode) trackingItem.isEditable else true
        }
        // Delete appears only in update mode, and only for an entry marked deletable.
        deleteItem.isVisible =
            saveAction.equals(UpdateAction, ignoreCase = true) && trackingItem.isDeletable
        
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Save copies the name, both dates and the announcement from the views into the view model's
     * item just before sending. These fields are not written to the item while the user edits
     * them. The server's answer arrives later in the getSaveTripLiveData observer.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_delete -> showDeleteConfirmation()
            R.id.action_save -> {
                // validateForm shows a toast naming the first problem and stops the save.
                if (validateForm()) {
                    if (isNetworkAvailable()) {
                        val vm = temporaryTrackingViewModel
                        val trackingData = vm.getTemporaryTrackingItem()
                        trackingData.name = binding.rppcTextViewDevice.getValueText().toString()
                        trackingData.validFrom = binding.rppcTextViewLogId.getValueText().toString()
                        trackingData.validTo = binding.viewReportDetailTextView.getValueText().toString()
                        trackingData.validDays = vm.getValidDays()
                        // Ids for the allocation mode not in use are sent as "0". The other mode's
                        // selections therefore stay in the view model but are dropped from the
                        // saved entry.
                        trackingData.tripsId = if (tripAllocation == 0) vm.getTripId() else "0"
                        trackingData.classId = if (tripAllocation == 1) vm.getClassId() else "0"
                        trackingData.divisionId = if (tripAllocation == 1) vm.getDivisionId() else "0"
                        trackingData.studentsId = if (tripAllocation == 1) vm.getStudentId() else "0"
                        // Reads checkbox index 0, the only checkbox added in initViews.
                        trackingData.isTempTrackingAnnouncement = binding.rppcTextViewCommand.isCheckBoxChecked(0)
                        trackingData.announcementMessage =
                            binding.rppcTextViewAccountId.getValueText().toString()
                        temporaryTrackingViewModel.saveTemporaryTrip(saveAction)
                        hideProgressHud()
                    } else {
                        openNetworkSettings()
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Asks for confirmation, then either deletes at once or, when the screen's action rights have
     * isDelete set, first calls requestOtp. The OTP path continues in observeOtp, which calls
     * deleteTemporaryTracking once the code is accepted.
     */
    fun showDeleteConfirmation() {
        try {
            DialogUtil.showCancelableAlert(
                this,
                getString(R.string.delete),
                getString(R.string.are_you_sure_want_to_log_out),
                getString(R.string.yes),
                getString(R.string.no),
                false,
                object : DialogUtil.AlertButtonsDialogInterface {
                    override fun onPositiveClick() {
                        if (isNetworkAvailable()) {
                            if (getScreenActionRights(ScreenIdMain).isDelete) {
                                requestOtp()
                            } else {
                                deleteTemporaryTracking()
                            }
                        } else {
                            openNetworkSettings()
                        }
                    }

                    override fun onNegativeClick() {
                        // Do nothing
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wires every field: selector clicks, dialog callbacks, time pickers, radios and the
     * announcement checkbox. It then applies edit data and the initial visibilities. The closing
     * order matters, because the radios must be checked before updateTripAllocation and
     * updateTrackingDuration read them back.
     */
    private fun initViews() {
        binding.apply {
            // Setup dialogs
            rppcTextViewUdp.onValueTextViewClick = {
                if (schoolDialog?.adapter?.getItems()?.size!! > 0) schoolDialog?.show()
            }

            // Each selector opens its dialog only when the dialog already holds items, so taps
            // made before the matching load returns do nothing.
            rppcTextViewLogName.onValueTextViewClick = {
                if (branchDialog?.adapter?.getItems()?.size!! > 0) branchDialog?.show()
            }

            rppcTextViewTemporaryToDateTimeTo.onValueTextViewClick = {
                if (vehicleDialog?.getAdapter()?.getItems()?.size!! > 0) vehicleDialog?.show()
            }

            // The multi-choice dialogs from here on are re-checked from the view model's ids on
            // every open. Each one therefore shows the stored selection even after a later load
            // changed those ids.
            rppcTextViewProtocol.onValueTextViewClick = {
                if (validDaysDialog?.getAdapter()?.getItems()?.size!! > 0) {
                    validDaysDialog?.let {
                        it.getAdapter()?.setCheckedIdsAndAll(temporaryTrackingViewModel.getValidDays())
                        it.show()
                    }
                }
            }

            rppcTextViewProtocolText.onValueTextViewClick = {
                if (tripsDialog?.getAdapter()?.getItems()?.size!! > 0) {
                    tripsDialog?.let {
                        it.getAdapter()?.setCheckedIdsAndAll(temporaryTrackingViewModel.getTripId())
                        it.show()
                    }
                }
            }

            rppcTextViewTcp.onValueTextViewClick = {
                if (classDialog?.getAdapter()?.getItems()?.size!! > 0) {
                    classDialog?.let {
                        it.getAdapter()?.setCheckedIdsAndAll(temporaryTrackingViewModel.getClassId())
                        it.show()
                    }
                }
            }

            rppcTextViewLogNameText.onValueTextViewClick = {
                if (divisionDialog?.getAdapter()?.getItems()?.size!! > 0) {
                    divisionDialog?.let {
                        it.getAdapter()?.setCheckedIdsAndAll(temporaryTrackingViewModel.getDivisionId())
                        it.show()
                    }
                }
            }

            rppcTextViewTemporaryToDate.onValueTextViewClick = {
                if (studentsDialog?.getAdapter()?.getItems()?.size!! > 0) {
                    studentsDialog?.let {
                        it.getAdapter()?.setCheckedIdsAndAll(temporaryTrackingViewModel.getStudentId())
                        it.show()
                    }
                }
            }

            // pickerTarget can be set after the picker opens, because the chosen date only comes
            // back later through onDateRangeSelected.
            rppcTextViewLogId.onValueTextViewClick = {
                showDateTimePicker(calendarValidFrom, minDateCalendar)
                pickerTarget = 0
            }

            viewReportDetailTextView.onValueTextViewClick = {
                showDateTimePicker(calendarValidTo, minDateCalendar)
                pickerTarget = 1
            }

            // Starts the school request while the dialogs below are still null. The response is
            // delivered on the main thread, so it cannot be handled before this method and
            // onCreate return, and by then schoolDialog and the rest exist.
            loadSchools()

            // Setup radio buttons
            rppcTextViewFMB.setValueRadioButtons(
                ArrayList(resources.getStringArray(R.array.temporary_trip_allocation_array).asList())
            )
            // Button index 0 and 1 of each radio group correspond to the values 0 and 1 used by
            // tripAllocation and trackingDurationType.
            rppcTextViewJT808.setValueRadioButtons(
                ArrayList(resources.getStringArray(R.array.tracking_duration_array).asList())
            )

            // Initialize school dialog
            schoolDialog = SingleSelectionDialog(this@TemporaryTrackingDetailActivity, R.style.SelectionDialogStyle)
            // Picking a school stores its id and resets the branch to "0", so loadBranches
            // defaults to the new school's first branch; it then reloads branches. checkId goes
            // through toInt, so school ids must be numeric.
            schoolDialog?.integration = object : DialogSelectionIntegration {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.rppcTextViewUdp.setValueText(checkName)
                    with(temporaryTrackingViewModel) {
                        setSchoolId(checkId)
                        setBranchId("0")
                        getTemporaryTrackingItem().schoolId = checkId.toInt()
                        loadBranches(getSchoolId())
                    }
                }
            }
            schoolDialog?.setDialogTitle(getString(R.string.school))

            // Initialize branch dialog
            branchDialog = SingleSelectionDialog(this@TemporaryTrackingDetailActivity, R.style.SelectionDialogStyle)
            // A branch choice directly starts vehicles, trips and school detail, the same three
            // loads that loadBranches starts when its own request completes.
            branchDialog?.integration = object : DialogSelectionIntegration {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.rppcTextViewLogName.setValueText(checkName)
                    with(temporaryTrackingViewModel) {
                        setBranchId(checkId)
                        getTemporaryTrackingItem().branchId = checkId.toInt()
                        loadVehicles()
                        fetchTempTrips()
                        fetchSchoolDetail()
                    }
                }
            }
            branchDialog?.setDialogTitle(getString(R.string.branch))

            // Initialize vehicle dialog
            vehicleDialog = MultiSelectionDialog(this@TemporaryTrackingDetailActivity, R.style.SelectionDialogStyle)
            // Vehicle choices arrive as one id string, which is stored. updateVehicleValue then
            // redisplays the field from the adapter's checked names rather than from checkName.
            vehicleDialog?.apply {
                setIntegration(object : DialogSelectionIntegration {
                    override fun onItemSelected(checkId: String, checkName: String) {
                        with(temporaryTrackingViewModel) {
                            setVehicleIds(checkId)
                            getTemporaryTrackingItem().vehicleId = checkId
                            updateVehicleValue()
                        }
                    }
                })
                setDialogTitle(getString(R.string.vehicle))
            }

            // Initialize trips dialog
            tripsDialog = MultiSelectionDialog(this@TemporaryTrackingDetailActivity, R.style.SelectionDialogStyle)
            // Choosing trips also replaces the vehicle ids with those the view model derives
            // through updateVehicleIds, then refreshes the vehicle field.
            tripsDialog?.apply {
                setIntegration(object : DialogSelectionIntegration {
                    override fun onItemSelected(checkId: String, checkName: String) {
                        binding.rppcTextViewProtocolText.setValueText(checkName)
                        with(temporaryTrackingViewModel) {
                            setTripId(checkId)
                            getTemporaryTrackingItem().tripsId = checkId
                            setVehicleIds(updateVehicleIds())
                            updateVehicleValue()
                        }
                    }
                })
                setDialogTitle(getString(R.string.temp_trips))
            }

            // Initialize class dialog
            classDialog = MultiSelectionDialog(this@TemporaryTrackingDetailActivity, R.style.SelectionDialogStyle)
            // A class change rebuilds divisions, and loadDivisions in turn rebuilds students.
            classDialog?.apply {
                setIntegration(object : DialogSelectionIntegration {
                    override fun onItemSelected(checkId: String, checkName: String) {
                        binding.rppcTextViewTcp.setValueText(checkName)
                        with(temporaryTrackingViewModel) {
                            setClassId(checkId)
                            getTemporaryTrackingItem().classId = checkId
                            loadDivisions()
                        }
                    }
                })
                setDialogTitle(getString(R.string.classs))
            }

            // Initialize division dialog
            divisionDialog = MultiSelectionDialog(this@TemporaryTrackingDetailActivity, R.style.SelectionDialogStyle)
            // A division change rebuilds only the student list.
            divisionDialog?.apply {
                setIntegration(object : DialogSelectionIntegration {
                    override fun onItemSelected(checkId: String, checkName: String) {
                        binding.rppcTextViewLogNameText.setValueText(checkName)
                        with(temporaryTrackingViewModel) {
                            setDivisionId(checkId)
                            getTemporaryTrackingItem().divisionId = checkId
                            loadStudents()
                        }
                    }
                })
                setDialogTitle(getString(R.string.temp_div))
            }

            // Initialize students dialog
            studentsDialog = MultiSelectionDialog(this@TemporaryTrackingDetailActivity, R.style.SelectionDialogStyle)
            studentsDialog?.apply {
                setIntegration(object : DialogSelectionIntegration {
                    override fun onItemSelected(checkId: String, checkName: String) {
                        binding.rppcTextViewTemporaryToDate.setValueText(checkName)
                        with(temporaryTrackingViewModel) {
                            setStudentId(checkId)
                            getTemporaryTrackingItem().studentsId = checkId
                        }
                    }
                })
                setDialogTitle(getString(R.string.students))
            }

            // Initialize valid days dialog
            validDaysDialog = MultiSelectionDialog(this@TemporaryTrackingDetailActivity, R.style.SelectionDialogStyle)
            // An empty day selection is still stored, only with a toast; validationErrorRes later
            // checks the field text. Any change to days, dates or times sets announcementEnabled,
            // so the message is regenerated even in edit mode.
            validDaysDialog?.apply {
                setIntegration(object : DialogSelectionIntegration {
                    override fun onItemSelected(checkId: String, checkName: String) {
                        with(temporaryTrackingViewModel) {
                            setValidDays(checkId)
                            if (checkId.isEmpty()) showShortToast(getString(R.string.select_at_least_one_day))
                            getTemporaryTrackingItem().validDays = checkId
                        }
                        binding.rppcTextViewProtocol.setValueText(checkName)
                        announcementEnabled = true
                        updateAnnouncementMessage()
                    }
                })
                setDialogTitle(getString(R.string.temp_valid_days))
                // Week days are fixed local items, so this dialog is filled at once. It is
                // pre-checked with the view model's days, which onCreate has seeded in edit mode.
                setItems(buildWeekDays(), temporaryTrackingViewModel.getValidDays())
                getAdapter()?.setCheckedIdsAndAll(temporaryTrackingViewModel.getValidDays())
                binding.rppcTextViewProtocol.setValueText(getAdapter()?.getCheckedTextsString().toString())
            }

            // Initialize time calendars - start at midnight (00:00)
            startCalendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
            }
            // Only hour and minute change. The same HH:mm text shown in the field is written to
            // startDuration. Until a time is picked, startDuration keeps whatever the item held,
            // even though the field already shows 00:00.
            validStartTimeListener =
                TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                    startCalendar.apply {
                        set(Calendar.HOUR_OF_DAY, hourOfDay)
                        set(Calendar.MINUTE, minute)
                    }
                    binding.rppcTextViewTemporaryToDateTimeFrom.setValueText(
                        SimpleDateFormat(
                            "HH:mm",
                            Locale.getDefault()
                        ).format(startCalendar.time)
                    )
                    temporaryTrackingViewModel.getTemporaryTrackingItem().startDuration =
                        binding.rppcTextViewTemporaryToDateTimeFrom.getValueText().toString()
                    announcementEnabled = true
                    updateAnnouncementMessage()
                }
            // Shows the midnight default before the user picks anything.
            binding.rppcTextViewTemporaryToDateTimeFrom.setValueText(
                SimpleDateFormat(
                    "HH:mm",
                    Locale.getDefault()
                ).format(startCalendar.time)
            )

            // Initialize end calendar - end at 23:59 (11:59 PM)
            endCalendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
            }
            // Seconds stay at 59 from the initial value but are dropped by the HH:mm format. The
            // shown text is what endDuration receives.
            validEndTimeListener =
                TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                    endCalendar.apply {
                        set(Calendar.HOUR_OF_DAY, hourOfDay)
                        set(Calendar.MINUTE, minute)
                    }
                    binding.rppcTextViewLogIdText.setValueText(
                        SimpleDateFormat(
                            "HH:mm",
                            Locale.getDefault()
                        ).format(endCalendar.time)
                    )
                    temporaryTrackingViewModel.getTemporaryTrackingItem().endDuration =
                        binding.rppcTextViewLogIdText.getValueText().toString()
                    announcementEnabled = true
                    updateAnnouncementMessage()
                }
            binding.rppcTextViewLogIdText.setValueText(
                SimpleDateFormat(
                    "HH:mm",
                    Locale.getDefault()
                ).format(endCalendar.time)
            )

            // Setup radio listeners
            binding.rppcTextViewFMB.onValueCheckChangeListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
                if (group.findViewById<RadioButton>(checkedId).isPressed) {
                    // updateTripAllocation re-derives the mode from whichever button is checked,
                    // so the value assigned here is replaced. The isPressed test limits the
                    // reaction to user taps, so checks made in code, as in setTripAllocationRadio,
                    // do nothing here.
                    tripAllocation = 0
                    updateTripAllocation()
                }
            }

            // Also regenerates the announcement, because the message template depends on whether
            // the time window is used.
            binding.rppcTextViewJT808.onValueCheckChangeListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
                if (group.findViewById<RadioButton>(checkedId).isPressed) {
                    trackingDurationType = 0
                    updateTrackingDuration()
                    updateAnnouncementMessage()
                }
            }

            // Setup time picker click listeners after listeners are initialized
            binding.rppcTextViewTemporaryToDateTimeFrom.onValueTextViewClick = {
                val hour = startCalendar.get(Calendar.HOUR_OF_DAY)
                val minute = startCalendar.get(Calendar.MINUTE)
                TimePickerDialog(
                    this@TemporaryTrackingDetailActivity,
                    validStartTimeListener,
                    hour,
                    minute,
                    true
                ).show()
            }

            // Opens a 24-hour time picker preset to the current end time.
            binding.rppcTextViewLogIdText.onValueTextViewClick = {
                val hour = endCalendar.get(Calendar.HOUR_OF_DAY)
                val minute = endCalendar.get(Calendar.MINUTE)
                TimePickerDialog(
                    this@TemporaryTrackingDetailActivity,
                    validEndTimeListener,
                    hour,
                    minute,
                    true
                ).show()
            }

            // Setup announcement checkbox
            announcementEnabled = !isEditMode
            // One unlabeled checkbox at index 0 switches the announcement. Its listener shows or
            // hides the message field and refreshes the text.
            binding.rppcTextViewCommand.setValueCheckBoxes(arrayListOf(""))
            binding.rppcTextViewCommand.setOnValueCheckChangeListener { _, isChecked ->
                binding.rppcTextViewAccountId.visibility = if (isChecked) View.VISIBLE else View.GONE
                updateAnnouncementMessage()
            }
            // New entries start with the announcement on. In edit mode, bindTrackingData later
            // overrides this with the saved flag.
            binding.rppcTextViewCommand.setCheckBoxChecked(0, true)

            // Setup announcement view
            binding.divider.visibility = if (!isEditMode) View.GONE else View.VISIBLE

            // Must run after the dialogs exist, because bindTrackingData reads the valid days
            // dialog's adapter.
            if (isEditMode) {
                bindTrackingData(trackingItem)
            }

            // Radios are checked first. The update calls then read them back, store the modes in
            // the item and set the matching visibilities.
            setTripAllocationRadio()
            setTrackingDurationRadio()
            updateTripAllocation()
            updateTrackingDuration()

            // Registers the two OTP observers used by the delete flow.
            observeOtp()
        }
    }

    /**
     * Returns true only when validationErrorRes finds nothing. formValid keeps the result of the
     * last check.
     */
    private fun validateForm(): Boolean {
        formValid = true
        val errorRes = validationErrorRes()
        if (errorRes != null) {
            formValid = false
            showShortToast(getString(errorRes))
        }
        return formValid
    }

    /**
     * Runs the checks in a fixed order and returns the message of the first one that fails, so
     * each save attempt reports one problem. Mode-specific rules apply only for the current
     * tripAllocation and trackingDurationType, so an empty hidden field does not block saving.
     */
    @StringRes
    private fun validationErrorRes(): Int? = with(temporaryTrackingViewModel) {
        val item = getTemporaryTrackingItem()

        when {
            item.schoolId.toString().isEmpty() -> R.string.please_select_school
            item.branchId.toString().isEmpty() -> R.string.please_select_branch
            tripAllocation == 0 && item.tripsId.isEmpty() -> R.string.please_select_trips
            tripAllocation == 1 && item.classId.isEmpty() -> R.string.please_select_class
            tripAllocation == 1 && item.divisionId.isEmpty() -> R.string.please_select_division
            tripAllocation == 1 && item.studentsId.isEmpty() -> R.string.please_select_students
            item.vehicleId.isEmpty() -> R.string.please_select_vehicle
            binding.rppcTextViewDevice.getValueText().isNullOrEmpty() -> R.string.please_enter_name
            binding.rppcTextViewLogId.getValueText().isNullOrEmpty() -> R.string.please_select_valid_from
            binding.viewReportDetailTextView.getValueText().isNullOrEmpty() -> R.string.please_select_valid_to
            !isValidDateRange(calendarValidFrom, calendarValidTo) -> R.string.invalid_date_range
            binding.rppcTextViewProtocol.getValueText().isNullOrEmpty() -> R.string.please_select_valid_days
            trackingDurationType == 1 && item.startDuration.isEmpty() -> R.string.please_select_start_time
            trackingDurationType == 1 && item.endDuration.isEmpty() -> R.string.please_select_end_time
            // The message is required only while the announcement box is checked.
            binding.rppcTextViewCommand.isCheckBoxChecked(0) && binding.rppcTextViewAccountId.getValueText()
                .toString().isEmpty() -> R.string.please_enter_announcement_message
            else -> null
        }
    }

    /**
     * Accepts the range when both dates fall on the same calendar day, whatever their times, or
     * when from is strictly earlier. For example, from at 10:00 and to at 09:00 on the same day
     * passes the first test, while a to date one day before from fails both.
     */
    private fun isValidDateRange(calFrom: Calendar, calTo: Calendar): Boolean {
        val format = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        return format.format(calFrom.time) == format.format(calTo.time) ||
                calFrom.timeInMillis < calTo.timeInMillis
    }

    /**
     * Returns null only for null input. SimpleDateFormat.parse throws ParseException for text it
     * cannot read, and bindTrackingData does not catch that.
     */
    private fun parseDate(format: String, time: String?): Date? =
        time?.let { SimpleDateFormat(format, Locale.getDefault()).parse(it) }

    /**
     * Opens a single-date picker without hour or minute columns, with the given calendar
     * preselected as both ends of the range. Both limits are cleared first, then only a minimum is
     * set from minCal, so no maximum applies.
     */
    private fun showDateTimePicker(cal: Calendar, minCal: java.util.Calendar?) {
        dateTimePicker = DateTimePickDialog(this, restrictMaxDateRange = false).apply {
            setSingleDateMode(true)
            title(getString(R.string.select_date))
            displayHours(false)
            displayMinutes(false)

            setClickIntegration(this@TemporaryTrackingDetailActivity, 31)

            minDateRange(null)
            maxDateRange(null)

            minCal?.let { minDateRange(it.time) }
            setDateRange(cal, cal)
            display()
        }

    }

    /**
     * In single-date mode only calFrom is used. pickerTarget 0 routes it to valid-from and 1 to
     * valid-to; any other value changes neither but still closes the picker. Each branch enables
     * and refreshes the announcement, since its message quotes both dates.
     */
    override fun onDateRangeSelected(calFrom: Calendar, calTo: Calendar) {
        when (pickerTarget) {
            0 -> {
                calendarValidFrom.time = calFrom.time
                binding.rppcTextViewLogId.setValueText(
                    DateUtility.formatDate(
                        "dd-MM-yyyy",
                        calendarValidFrom.time
                    )
                )
                announcementEnabled = true
                updateAnnouncementMessage()
            }
            1 -> {
                calendarValidTo.time = calFrom.time
                binding.viewReportDetailTextView.setValueText(
                    DateUtility.formatDate(
                        "dd-MM-yyyy",
                        calendarValidTo.time
                    )
                )
                announcementEnabled = true
                updateAnnouncementMessage()
            }
        }
        dateTimePicker?.close()
    }

    override fun onDialogClosed() {
        // Dialog closed, do nothing
    }

    /**
     * Four observers are set here. Trips and school detail fill the cascading selectors. Delete
     * and save close the screen on success and show the error otherwise.
     */
    private fun observeViewModel() {
        // Temporary trips
        temporaryTrackingViewModel.getTempTripsLiveData().observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    // When no trip is chosen ("0"), the first trip becomes the default. The field
                    // text is then set again from the dialog's checked items, so a multi-selection
                    // shows every name.
                    val vm = temporaryTrackingViewModel
                    val list = vm.getTripSpinnerItems(this)
                    if (vm.getTripId().equals("0", ignoreCase = true) && list.size > 0) {
                        vm.setTripId(list[0].spinnerId)
                        vm.getTemporaryTrackingItem().tripsId = list[0].spinnerId
                        binding.rppcTextViewProtocolText.setValueText(list[0].spinnerText)
                    }
                    tripsDialog?.setItems(list, vm.getTripId())
                    tripsDialog?.getAdapter()?.setCheckedIdsAndAll(vm.getTripId())
                    binding.rppcTextViewProtocolText.setValueText(tripsDialog?.getAdapter()?.getCheckedTextsString().toString())
                    // In insert mode the loaded trips also decide the vehicles. In edit mode the
                    // saved vehicle ids are kept.
                    if (!isEditMode) {
                        vm.setVehicleIds(vm.updateVehicleIds())
                        updateVehicleValue()
                    }
                }
                is Result.Error -> result.showResultError(this)
                else -> {}
            }
        }

        // Classes list
        temporaryTrackingViewModel.getSchoolDetailLiveData().observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    // The school detail result supplies the classes. After defaulting the class,
                    // loadDivisions rebuilds divisions and then students from the view model.
                    val vm = temporaryTrackingViewModel
                    val list = vm.getClassSpinnerItems(this)
                    if (vm.getClassId().equals("0", ignoreCase = true) && list.size > 0) {
                        vm.setClassId(list[0].spinnerId)
                        vm.getTemporaryTrackingItem().classId = list[0].spinnerId
                        binding.rppcTextViewTcp.setValueText(list[0].spinnerText)
                    }
                    classDialog?.setItems(list, vm.getClassId())
                    classDialog?.getAdapter()?.setCheckedIdsAndAll(vm.getClassId())
                    binding.rppcTextViewTcp.setValueText(classDialog?.getAdapter()?.getCheckedTextsString() ?: "")
                    loadDivisions()
                }
                is Result.Error -> result.showResultError(this)
                else -> {}
            }
        }

        // Delete result
        temporaryTrackingViewModel.getDeleteLiveData().observe(this) { result ->
            hideProgress()
            // Success returns RESULT_OK and finishes, so the caller can refresh. An error keeps
            // the screen open.
            when (result) {
                is Result.Success -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is Result.Error -> result.showResultError(this)
                else -> {}
            }
        }

        // Save result
        temporaryTrackingViewModel.getSaveTripLiveData().observe(this) { result ->
            hideProgress()
            // Same flow as delete, with a confirmation toast before finishing.
            when (result) {
                is Result.Success -> {
                    showShortToast(getString(R.string.saved_successfully))
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is Result.Error -> result.showResultError(this)
                else -> {}
            }
        }
    }


    /**
     * Each day uses its localized name as both id and text, so the valid days stored in the view
     * model are those names. It also keeps the list in weekDays.
     */
    private fun buildWeekDays(): ArrayList<SpinnerItem> {
        weekDays = ArrayList<SpinnerItem>().apply {
            add(SpinnerItem(getString(R.string.sun), getString(R.string.sun)))
            add(SpinnerItem(getString(R.string.mon), getString(R.string.mon)))
            add(SpinnerItem(getString(R.string.tue), getString(R.string.tue)))
            add(SpinnerItem(getString(R.string.wed), getString(R.string.wed)))
            add(SpinnerItem(getString(R.string.thu), getString(R.string.thu)))
            add(SpinnerItem(getString(R.string.fri), getString(R.string.fri)))
            add(SpinnerItem(getString(R.string.sat), getString(R.string.sat)))
        }
        return weekDays
    }

    /**
     * Maps tripAllocation to a button index: 0 checks button 0, and any other value checks button
     * 1.
     */
    private fun setTripAllocationRadio() {
        val rb =
            if (tripAllocation != 0) binding.rppcTextViewFMB.getRadioButton(1) else binding.rppcTextViewFMB.getRadioButton(
                0
            )
        rb.isChecked = true
    }

    /**
     * Same mapping for trackingDurationType: 0 checks button 0, and any other value checks button
     * 1.
     */
    private fun setTrackingDurationRadio() {
        val rb =
            if (trackingDurationType != 0) binding.rppcTextViewJT808.getRadioButton(1) else binding.rppcTextViewJT808.getRadioButton(
                0
            )
        rb.isChecked = true
    }

    /**
     * Fills the form from a saved entry. Times are restored only when the duration type is 1. When
     * the saved text is null, dates and times fall back to the calendars' current values. The
     * announcement text is shown but its edit box is disabled until a date, day or time change
     * sets announcementEnabled.
     */
    private fun bindTrackingData(data: TemporaryTrackingItem) {
        binding.rppcTextViewUdp.setValueText(data.schoolName)
        binding.rppcTextViewLogName.setValueText(data.branchName)
        binding.rppcTextViewDevice.setValueText(data.tempTrackingName)
        if (trackingDurationType == 1) {
            val startTime = parseDate("HH:mm", data.startDuration) ?: startCalendar.time
            startCalendar.time = startTime
            binding.rppcTextViewTemporaryToDateTimeFrom.setValueText(
                SimpleDateFormat(
                    "HH:mm",
                    Locale.getDefault()
                ).format(startCalendar.time)
            )

            val endTime = parseDate("HH:mm", data.endDuration) ?: endCalendar.time
            endCalendar.time = endTime
            binding.rppcTextViewLogIdText.setValueText(
                SimpleDateFormat(
                    "HH:mm",
                    Locale.getDefault()
                ).format(endCalendar.time)
            )
        }
        val fromDate = parseDate("dd-MM-yyyy", data.validFrom) ?: calendarValidFrom.time
        calendarValidFrom.time = fromDate
        binding.rppcTextViewLogId.setValueText(
            SimpleDateFormat(
                "dd-MM-yyyy",
                Locale.getDefault()
            ).format(calendarValidFrom.time)
        )
        val toDate = parseDate("dd-MM-yyyy", data.validTo) ?: calendarValidTo.time
        calendarValidTo.time = toDate
        binding.viewReportDetailTextView.setValueText(
            SimpleDateFormat(
                "dd-MM-yyyy",
                Locale.getDefault()
            ).format(calendarValidTo.time)
        )
        // Valid days come from the view model, seeded in onCreate, not from data.
        validDaysDialog?.getAdapter()?.setCheckedIdsAndAll(temporaryTrackingViewModel.getValidDays())
        binding.rppcTextViewProtocol.setValueText(validDaysDialog?.getAdapter()?.getCheckedTextsString().toString())
        binding.rppcTextViewCommand.setCheckBoxChecked(0, data.isTempTrackingAnnouncement)
        binding.rppcTextViewAccountId.setValueText(data.announcementMessage)
        binding.rppcTextViewAccountId.visibility =
            if (data.isTempTrackingAnnouncement) View.VISIBLE else View.GONE
        binding.rppcTextViewAccountId.getValueEditText()?.isEnabled = false
        // Setting a click listener makes the divider clickable, so taps on it are consumed with no
        // effect.
        binding.divider.setOnClickListener { }
    }

    /**
     * Requests the school list and turns each CompanyDataItem's first two components into an id
     * and name. When no school is chosen, the first becomes the default; then that school's
     * branches are loaded. A null or empty list changes nothing, and branches are not loaded.
     */
    fun loadSchools() {
        if (isNetworkAvailable()) {
            hideProgressHud()
            vtsService.getCompanyOpenDetail(
                sessionHelper.userId,
                ScreenIdSchool,
                "Open",
                "Detail",
                sessionHelper.selectedProjectId,
                0
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<CompanyDataItem>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<CompanyDataItem>>) {
                        try {
                            val data = response.data
                            if (data != null && data.size > 0) {
                                val values = ArrayList<SpinnerItem>()
                                for ((id, name) in data) {
                                    values.add(SpinnerItem(id, name))
                                }
                                // Select the first school when none is selected
                                val vm = temporaryTrackingViewModel
                                // The first school's id goes through toInt below, so a non-numeric
                                // id throws inside the try and is only printed.
                                if (vm.getSchoolId() == null || vm.getSchoolId().equals(
                                        "0",
                                        ignoreCase = true
                                    )
                                ) {
                                    if (values.size > 0) {
                                        vm.setSchoolId(values[0].spinnerId)
                                        vm.getTemporaryTrackingItem().schoolId =
                                            values[0].spinnerId.toInt()
                                        binding.rppcTextViewUdp.setValueText(values[0].spinnerText)
                                    }
                                }
                                // Update dialog list with preselected
                                schoolDialog?.setItems(values, vm.getSchoolId()!!)
                                loadBranches(vm.getSchoolId())
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Runs hideProgress once the request completes.
                    override fun onComplete() {
                        super.onComplete()
                        hideProgress()
                    }
                })
        } else {
            openNetworkSettings()
        }
    }


    /**
     * Loads the branches of the given school and defaults to the first when none is chosen. A null
     * data list throws on the !! inside the try, and the error is only printed.
     */
    private fun loadBranches(mSchoolId: String?) {
        if (isNetworkAvailable()) {
            vtsService.getBranchData(sessionHelper.userId, mSchoolId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<BranchItem>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<BranchItem>>) {
                        try {
                            val values = ArrayList<SpinnerItem>()
                            for (item in response.data!!) values.add(
                                SpinnerItem(item.branchId, item.branchName)
                            )

                            val vm = temporaryTrackingViewModel
                            // Select the first branch when none is selected
                            if ((vm.getBranchId() == null || vm.getBranchId().equals("0", true)) && values.size > 0) {
                                vm.setBranchId(values[0].spinnerId)
                                vm.getTemporaryTrackingItem().branchId = values[0].spinnerId.toInt()
                                binding.rppcTextViewLogName.setValueText(values[0].spinnerText)
                            }
                            branchDialog?.setItems(values, vm.getBranchId()!!)
                            // Sets the item list and also marks the chosen branch as selected in
                            // the adapter.
                            branchDialog?.adapter?.setSelectedId(vm.getBranchId()!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // The three follow-up loads run here so that they use the branch settled in
                    // onSuccess.
                    override fun onComplete() {
                        super.onComplete()
                        loadVehicles()
                        val vm = temporaryTrackingViewModel
                        vm.fetchTempTrips()
                        vm.fetchSchoolDetail()
                    }
                })
        } else {
            openNetworkSettings()
        }
    }


    /**
     * Fetches vehicles for the current school and branch ids. It keeps the raw list in
     * vehicleItems and fills the vehicle dialog through setVehicleOptions.
     */
    fun loadVehicles() {
        if (isNetworkAvailable()) {
            hideProgressHud()
            vtsService.fetchVehicleData(
                sessionHelper.userId,
                temporaryTrackingViewModel.getSchoolId(),
                temporaryTrackingViewModel.getBranchId()
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<VehicleItems>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<VehicleItems>>) {
                        try {
                            val vehicles = response.data
                            if (vehicles != null) {
                                vehicleItems = vehicles
                                val spinnerItems = ArrayList<SpinnerItem>()
                                for (item in vehicleItems) spinnerItems.add(
                                    SpinnerItem(item.vehicleId, item.vehicleNo)
                                )

                                // Default to the first loaded vehicle when none is selected
                                if (temporaryTrackingViewModel.getVehicleIds().equals("0", ignoreCase = true) &&
                                    trackingItem.vehicleId.equals("0", ignoreCase = true)
                                ) {
                                    // The first vehicle becomes the default only when both the
                                    // view model's ids and the intent entry's vehicleId equal "0".
                                    // The "All" entry has not been added yet at this point, so the
                                    // default is an actual vehicle from the response.
                                    if (spinnerItems.size > 0) {
                                        temporaryTrackingViewModel.setVehicleIds(spinnerItems[0].spinnerId)
                                        temporaryTrackingViewModel.getTemporaryTrackingItem().vehicleId = spinnerItems[0].spinnerId
                                    }
                                }

                                setVehicleOptions(spinnerItems)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        hideProgress()
                    }
                })
        } else {
            openNetworkSettings()
        }
    }

    /**
     * Inserts an "All" entry with id "0" at the head of the list passed in, changing that list. It
     * then fills the dialog pre-checked with the view model's ids and redisplays the field.
     */
    private fun setVehicleOptions(spinnerItems: ArrayList<SpinnerItem>) {
        // Always include "All" option
        spinnerItems.add(0, SpinnerItem("0", getString(R.string.all)))
        vehicleDialog?.setItems(spinnerItems, temporaryTrackingViewModel.getVehicleIds())
        updateVehicleValue()
    }

    /**
     * Checks the stored ids in the adapter and shows the names it reports as checked. The vehicle
     * field text therefore always comes from the dialog, never from a callback's checkName.
     */
    private fun updateVehicleValue() {
        vehicleDialog?.getAdapter()?.setCheckedIdsAndAll(temporaryTrackingViewModel.getVehicleIds())
        binding.rppcTextViewTemporaryToDateTimeTo.setValueText(vehicleDialog?.getAdapter()?.getCheckedTextsString().toString())
    }

    /**
     * Returns 0 when button 0 is checked and 1 in every other case, including when neither button
     * is checked.
     */
    private fun getSelectedTripAllocation(): Int {
        return if (binding.rppcTextViewFMB.getRadioButton(0).isChecked) 0 else if (binding.rppcTextViewFMB.getRadioButton(
                1
            ).isChecked
        ) 1 else 1
    }

    /**
     * Stores the mode in the item and switches the visible fields. Mode 0 shows the trips field
     * and hides the class, division and students group; mode 1 does the reverse.
     */
    private fun updateTripAllocation() {
        tripAllocation = getSelectedTripAllocation()
        temporaryTrackingViewModel.getTemporaryTrackingItem().temporaryTripAllocation = tripAllocation
        when (tripAllocation) {
            0 -> {
                binding.rppcTextViewProtocolText.visibility = View.VISIBLE
                binding.groupTemporaryVehicleTracking.visibility = View.GONE
            }
            1 -> {
                binding.rppcTextViewProtocolText.visibility = View.GONE
                binding.groupTemporaryVehicleTracking.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Same rule as getSelectedTripAllocation: 0 only when button 0 is checked, otherwise 1.
     */
    private fun getSelectedTrackingDuration(): Int {
        return if (binding.rppcTextViewJT808.getRadioButton(0).isChecked) 0 else if (binding.rppcTextViewJT808.getRadioButton(
                1
            ).isChecked
        ) 1 else 1
    }

    /**
     * Stores the type in the item. The time window group is shown for 1 and hidden for 0.
     */
    private fun updateTrackingDuration() {
        trackingDurationType = getSelectedTrackingDuration()
        temporaryTrackingViewModel.getTemporaryTrackingItem().trackingDuration = trackingDurationType
        when (trackingDurationType) {
            0 -> binding.groupTemporaryDateTime.visibility = View.GONE
            1 -> binding.groupTemporaryDateTime.visibility = View.VISIBLE
        }
    }

    /**
     * Enables the message box according to announcementEnabled. The message is overwritten only
     * when that flag is on and the box is checked. Duration type 1 uses the template with five
     * values, in the order from, to, start, end, days; otherwise only the days are filled in.
     */
    private fun updateAnnouncementMessage() {
        binding.rppcTextViewAccountId.getValueEditText()?.isEnabled = announcementEnabled
        if (announcementEnabled && binding.rppcTextViewCommand.isCheckBoxChecked(0)) {
            val from = binding.rppcTextViewLogId.getValueText().toString()
            val to = binding.viewReportDetailTextView.getValueText().toString()
            val startTime = binding.rppcTextViewTemporaryToDateTimeFrom.getValueText().toString()
            val endTime = binding.rppcTextViewLogIdText.getValueText().toString()
            val days = temporaryTrackingViewModel.getValidDays()
            
            binding.rppcTextViewAccountId.setValueText(
                if (1 == trackingDurationType) {
                    String.format(
                        getString(R.string.temporary_tracking_announcement_message_with_date),
                        from, to, startTime, endTime, days
                    )
                } else {
                    String.format(getString(R.string.temporary_tracking_announcement_message), days)
                }
            )
        }
    }

    /**
     * Builds divisions from data already in the view model, with no request, and defaults to the
     * first when the id is "0". It refreshes the dialog and field, then rebuilds students, which
     * are the next level of the cascade.
     */
    private fun loadDivisions() {
        val vm = temporaryTrackingViewModel
        val divisions = vm.getDivisionSpinnerItems(this)
        if (vm.getDivisionId().equals("0", ignoreCase = true) && divisions.size > 0) {
            vm.setDivisionId(divisions[0].spinnerId)
            vm.getTemporaryTrackingItem().divisionId = divisions[0].spinnerId
            binding.rppcTextViewLogNameText.setValueText(divisions[0].spinnerText)
        }
        divisionDialog?.setItems(divisions, vm.getDivisionId())
        divisionDialog?.getAdapter()?.setCheckedIdsAndAll(vm.getDivisionId())
        binding.rppcTextViewLogNameText.setValueText(divisionDialog?.getAdapter()?.getCheckedTextsString() ?: "")
        loadStudents()
    }

    /**
     * The last step of the cascade: builds students from the view model, defaults to the first
     * when the id is "0", and refreshes the dialog and the field text.
     */
    private fun loadStudents() {
        val vm = temporaryTrackingViewModel
        val students = vm.getStudentSpinnerItems(this)
        if (vm.getStudentId().equals("0", ignoreCase = true) && students.size > 0) {
            vm.setStudentId(students[0].spinnerId)
            vm.getTemporaryTrackingItem().studentsId = students[0].spinnerId
            binding.rppcTextViewTemporaryToDate.setValueText(students[0].spinnerText)
        }
        studentsDialog?.setItems(students, vm.getStudentId())
        studentsDialog?.getAdapter()?.setCheckedIdsAndAll(vm.getStudentId())
        binding.rppcTextViewTemporaryToDate.setValueText(studentsDialog?.getAdapter()?.getCheckedTextsString() ?: "")
    }

    /**
     * Asks for an OTP for this screen. The answer arrives in the getOtpForDelete observer set up
     * in observeOtp.
     */
    internal fun requestOtp() {
        if (isNetworkAvailable()) {
            mainViewModel.generateOtpForDelete(ScreenIdMain)
            hideProgressHud()
        } else {
            openNetworkSettings()
        }
    }

    /**
     * Sends the entered code. A successful check, seen by the getOtpAuthentication observer, runs
     * the delete.
     */
    internal fun submitOtp(receiveOtp: String) {
        if (isNetworkAvailable()) {
            mainViewModel.authenticateOtp(receiveOtp, ScreenIdMain)
            hideProgressHud()
        } else {
            openNetworkSettings()
        }
    }

    /**
     * Sends the "delete" action. The outcome is handled by the getDeleteLiveData observer.
     */
    private fun deleteTemporaryTracking() {
        if (isNetworkAvailable()) {
            temporaryTrackingViewModel.deleteTemporaryTrip("delete")
            hideProgressHud()
        } else {
            openNetworkSettings()
        }
    }

    /**
     * The first observer opens the OTP dialog on success, but only if one is not already visible.
     * The second dismisses the dialog and performs the delete once the code is accepted.
     */
    private fun observeOtp() {
        mainViewModel.getOtpForDelete().observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> if (!isOtpDialogVisible()) {
                    showOtpDialog(
                        OtpSubmitCallback(this),
                        OtpRequestCallback(this)
                    )
                }
                is Result.Error -> result.showResultError(this)
                else -> {}
            }
        }
        
        mainViewModel.getOtpAuthentication().observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    otpDialog?.dismiss()
                    deleteTemporaryTracking()
                }
                is Result.Error -> result.showResultError(this)
                else -> {}
            }
        }
    }

    override fun onPickerCancelled() {
        // Dialog cancelled, do nothing
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("")
    }

    override fun onScanRequested() {
    }
}
