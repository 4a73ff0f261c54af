/*
 * Builds the screen for creating, editing or deleting a holiday for one school and branch,
 * allocated either to trips or to classes and divisions. onCreate reads edit mode and the optional
 * JSON holiday, registers the LiveData observers, builds the selection dialogs and starts a load
 * chain: schools, then branches, then trips and school detail, which in turn fill the class and
 * division lists. Each selection is written both through the HolidayViewModel id setters and into
 * holidayViewModel.holidayItem, which is what saveHoliday sends. Save validates the form, copies
 * the text fields into that item, asks for confirmation and then saves. Delete asks for
 * confirmation and, depending on screen rights, goes through an OTP request and verification
 * first. A successful save or delete finishes with RESULT_OK.
 */
package welratec.trakzee.reports.holidayadd

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.viewModels
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityAddHolidayDetailBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.HolidayAddingOverviewItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.viewmodel.HolidayViewModel
import welratec.trakzee.viewmodel.MainViewModel
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.DateTimePickDialog
import welratec.trakzee.widget.MultiSelectionDialog
import welratec.trakzee.widget.SingleSelectionDialog

/**
 * Implements the DateTimePickDialog callbacks so the shared date picker reports the chosen day
 * back through onDateRangeSelected.
 */
class HolidayAddDetailActivity :
    BaseActivity<ActivityAddHolidayDetailBinding>(ActivityAddHolidayDetailBinding::inflate),
    DateTimePickDialog.DateTimePickerClickIntegration {

    /**
     * Set from the "isEditMode" intent extra in onCreate. It decides whether setupDialogs fills
     * the form from holidayItem, and which menu items are shown.
     */
    private var isEditMode: Boolean = false
    private var schoolDialog: SingleSelectionDialog? = null
    private var branchDialog: SingleSelectionDialog? = null
    private var tripsDialog: MultiSelectionDialog? = null
    private var classDialog: MultiSelectionDialog? = null
    private var divisionDialog: MultiSelectionDialog? = null
    /**
     * Selects which field the shared picker writes: 0 is the start date and 1 is the end date. The
     * start and end click listeners set it.
     */
    private var dateTarget = 0
    private var dateTimePickDialog: DateTimePickDialog? = null
    /**
     * validateInput resets this to true on each run and clears it at the first failed check.
     */
    private var isValid = false
    private val holidayViewModel by viewModels<HolidayViewModel>()
    /**
     * A value of 0 means the holiday is allocated to trips, and 1 means it is allocated to classes
     * and divisions. Starting at 1 makes a new holiday check the second radio button by default.
     */
    private var holidayAllocation = 1
    /**
     * Passed to saveHoliday. It is "update" in edit mode and "insert" otherwise, and it also
     * controls whether the delete menu item can appear.
     */
    private var action = "insert"
    /**
     * In edit mode onCreate replaces this with the item parsed from the intent, and
     * populateFromHoliday hands it to the view model.
     */
    private var holidayItem = HolidayAddingOverviewItem()
    private val calendarHolidayStart = Calendar.getInstance()
    private val calendarHolidayEnd = Calendar.getInstance()
    /**
     * Serves as the lower bound for both date pickers. Nothing moves it, so it holds the moment
     * the activity object was created and blocks earlier dates.
     */
    private val calendarMin = Calendar.getInstance()
    private val mainViewModel by viewModels<MainViewModel>()

    /**
     * Accepts two values on the same calendar day whatever their times. For example, a start at
     * 18:00 and an end at 09:00 on one day format the same and pass. Otherwise the start must be
     * strictly earlier in milliseconds.
     */
    private fun isDateRangeValid(calFrom: Calendar, calTo: Calendar): Boolean {
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

        val isSameDate = sdf.format(calFrom.time) == sdf.format(calTo.time)
        val isFromBeforeTo = calFrom.timeInMillis < calTo.timeInMillis

        return isSameDate || isFromBeforeTo
    }

    /**
     * Opens the picker in single-date mode with no hour or minute fields. The stored calendar is
     * used as both ends of the preset range, so the dialog opens on the current value.
     */
    private fun showDateTimePicker(cal: Calendar, minCal: Calendar?) {
        // A new dialog is created on every open. It is kept in the field so onDateRangeSelected
        // can close it.
        dateTimePickDialog = DateTimePickDialog(this).apply {
            setSingleDateMode(true)
            title(getString(R.string.select_date))
            displayHours(false)
            displayMinutes(false)
            setClickIntegration(this@HolidayAddDetailActivity, 31)
            // The bounds are cleared first so a limit from an earlier setup is not reused. The
            // minimum is then applied only when minCal is given.
            minDateRange(null)
            maxDateRange(null)
            minCal?.let { minDateRange(it.time) }
            setDateRange(cal, cal)
            display()
        }
    }

    /**
     * Wires the two-step OTP flow used before a delete. A successful OTP request opens the OTP
     * dialog, and a successful verification dismisses it and deletes the holiday. Both observers
     * hide the progress HUD whatever the result.
     */
    private fun observeOtpResults() {
        mainViewModel.getOtpForDelete().observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // The guard stops a second dialog from stacking when the user asks for a new
                    // code, because generateOtp calls sendOtpRequest again and the result arrives
                    // here a second time.
                    if (!isOtpDialogVisible())
                        showOtpDialog(
                            verifyOtp = { onOtpReceived(it) },
                            generateOtp = { sendOtpRequest() }
                        )
                }

                is Result.Error -> result.showResultError(
                    this
                )
                else -> {}
            }
        }

        mainViewModel.getOtpAuthentication().observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    otpDialog?.dismiss()
                    // The delete runs only after the OTP has been verified successfully.
                    deleteHoliday()
                }

                is Result.Error -> result.showResultError(this)
                else -> {}
            }
        }
    }

    /**
     * Fetches the company list as schools and maps each entry to a SpinnerItem. When no school is
     * chosen yet, it picks the first one, then chains into loadBranches with the current school
     * id. Without a network it opens the settings screen and loads nothing.
     */
    fun loadSchools() {
        if (!isNetworkAvailable()) {
            openNetworkSettings()
            return
        }

        showProgressHud()
        vtsService.getCompanyOpenDetail(
            sessionHelper.userId, "2027", "Open", "Detail",
            sessionHelper.selectedProjectId, 0
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<ApiResponse<ArrayList<CompanyDataItem>>>(this) {
                override fun onSuccess(response: ApiResponse<ArrayList<CompanyDataItem>>) {
                    try {
                        // A null data list ends the callback silently. An empty list also skips
                        // loadBranches, so the trips, class and division lists are never loaded.
                        val data = response.data ?: return
                        if (data.size > 0) {
                            // Destructuring takes component1 and component2 of each
                            // CompanyDataItem as the spinner id and text.
                            val items = data.map { (id, value) -> SpinnerItem(id, value) }
                                .toCollection(arrayListOf())
                            // Only a missing id or "0" is replaced by a default. An id already set
                            // by populateFromHoliday in edit mode is kept.
                            if ((holidayViewModel.getSchoolId() == null || holidayViewModel.getSchoolId()
                                    .equals("0", ignoreCase = true)) && items.isNotEmpty()
                            ) {
                                holidayViewModel.setSchoolId(items[0].spinnerId)
                                holidayViewModel.holidayItem.schoolId =
                                    items.first().spinnerId.toInt()
                                binding.tvType.setValueText(items.first().spinnerText)
                            }
                            // The non-null assertion holds because data is non-empty here, so a
                            // null id was just replaced by the first item.
                            schoolDialog?.setItems(items, holidayViewModel.getSchoolId()!!)
                            loadBranches(holidayViewModel.getSchoolId())

                        }
                    } catch (e: Exception) {
                        // Failures such as a non-numeric id in toInt are only printed, which
                        // leaves the form partly filled.
                        e.printStackTrace()
                    }
                }

                // The progress HUD shown above is hidden here. loadBranches shows no progress HUD
                // of its own.
                override fun onComplete() {
                    super.onComplete()
                    hideProgress()
                }
            })
    }

    /**
     * Sends the entered code for verification. The observer in observeOtpResults hides the
     * progress HUD and reacts to the outcome.
     */
    private fun onOtpReceived(receiveOtp: String) {
        if (isNetworkAvailable()) {
            // Uses the same screen code as requestOtp and getScreenActionRights in the delete
            // path.
            mainViewModel.verifyOtp(receiveOtp, "2028")
            showProgressHud()
        } else {
            openNetworkSettings()
        }
    }

    /**
     * Requests the delete. deleteHolidayResult in observeViewModel hides the progress HUD and
     * finishes the screen on success.
     */
    private fun deleteHoliday() {
        if (isNetworkAvailable()) {
            holidayViewModel.deleteHoliday("delete")
            showProgressHud()
        } else {
            openNetworkSettings()
        }
    }

    /**
     * Used both for the first OTP request and for the resend callback of the OTP dialog.
     */
    private fun sendOtpRequest() {
        if (isNetworkAvailable()) {
            mainViewModel.requestOtp("2028")
            showProgressHud()
        } else {
            openNetworkSettings()
        }
    }

    /**
     * Loads the branches of the given school, defaulting to the first branch when the branch id is
     * null or "0". The school dialog resets the branch id to "0" before calling this, so a new
     * school always gets its first branch. onComplete then starts the trips and school-detail
     * loads.
     */
    private fun loadBranches(mSchoolId: String?) {
        if (!isNetworkAvailable()) {
            openNetworkSettings()
            return
        }

        vtsService.getBranchData(sessionHelper.userId, mSchoolId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseObserver<ApiResponse<java.util.ArrayList<BranchItem>>>(this) {
                override fun onSuccess(response: ApiResponse<java.util.ArrayList<BranchItem>>) {
                    try {
                        // A null data list throws here and is caught below, which leaves the
                        // branch dialog unchanged.
                        val items = response.data!!.map { SpinnerItem(it.branchId, it.branchName) }
                            .toCollection(arrayListOf())
                        if ((holidayViewModel.getBranchId() == null || holidayViewModel.getBranchId()
                                .equals(
                                    "0",
                                    true
                                )) && items.isNotEmpty()
                        ) {
                            holidayViewModel.setBranchId(items[0].spinnerId)
                            holidayViewModel.holidayItem.branchId = items.first().spinnerId.toInt()
                            binding.tvDescription.setValueText(items.first().spinnerText)
                        }

                        // Gives the dialog its items with the current branch pre-selected, then
                        // marks the same id on the adapter.
                        branchDialog?.setItems(items, holidayViewModel.getBranchId()!!)
                        branchDialog?.adapter?.setSelectedId(holidayViewModel.getBranchId()!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // The trips and school-detail loads start here so they use the branch id settled
                // in onSuccess. Their results arrive through the observers in observeViewModel.
                override fun onComplete() {
                    super.onComplete()
                    holidayViewModel.loadHolidayTrips()
                    holidayViewModel.loadSchoolDetail(
                        holidayViewModel.getSchoolId().toString(),
                        holidayViewModel.getBranchId().toString()
                    )
                }
            }
            )
    }

    /**
     * Returns null for a null input, and SimpleDateFormat.parse throws ParseException for text
     * that does not match the pattern. Callers fall back to the calendar's current time on null.
     */
    private fun parseDate(dateFormat: String, time: String?): Date? {
        return time?.let { SimpleDateFormat(dateFormat, Locale.getDefault()).parse(it) }
    }

    /**
     * Registers the lifecycle-bound observers. onCreate calls this before setupDialogs, so results
     * from the loads started there are already being observed.
     */
    private fun observeViewModel() {
        holidayViewModel.holidayTrips.observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    // Trips are rebuilt from the data held in the view model, not from the result
                    // object.
                    loadTripsList()
                }

                is Result.Error -> result.showResultError(
                    this
                )
                else -> {}
            }
        }
        holidayViewModel.schoolDetail.observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    // School detail feeds both lists. Class is loaded before division, so the
                    // division defaults are computed after the class selection.
                    loadClassList()
                    loadDivisionList()
                }

                is Result.Error -> result.showResultError(
                    this
                )
                else -> {}
            }
        }
        holidayViewModel.deleteHolidayResult.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // RESULT_OK tells the calling screen that the holiday list changed.
                    setResult(RESULT_OK)
                    finish()
                }

                is Result.Error -> result.showResultError(this)
                else -> {}
            }
        }
        holidayViewModel.saveHolidayResult.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    showShortToast(getString(R.string.holiday_saved_successfully))
                    setResult(RESULT_OK)
                    finish()
                }

                is Result.Error -> result.showResultError(this)
                else -> {}
            }
        }
    }

    /**
     * Fills the allocation radio group from the holiday_allocation array. getAllocationType reads
     * positions 0 and 1 of that group. It then builds the five selection dialogs, starts
     * loadSchools, and either fills the form from the edited holiday or applies the default
     * allocation. Finally it registers the OTP observers.
     */
    private fun setupDialogs() {
        binding.tilOnly.setValueRadioButtons(
            resources.getStringArray(R.array.holiday_allocation).toList()
                .toCollection(arrayListOf())
        )

        schoolDialog = SingleSelectionDialog(this, R.style.DialogTheme).apply {
            integration = object : DialogSelectionIntegration {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.tvType.setValueText(checkName)
                    holidayViewModel.setSchoolId(checkId)
                    // Resetting the branch to "0" makes loadBranches choose the first branch of
                    // the new school.
                    holidayViewModel.setBranchId("0")
                    holidayViewModel.holidayItem.schoolId =
                        checkId.toInt()
                    loadBranches(holidayViewModel.getSchoolId())
                }
            }
        }.also { it.setDialogTitle(getString(R.string.school)) }

        branchDialog = SingleSelectionDialog(this, R.style.DialogTheme).apply {
            integration = object : DialogSelectionIntegration {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.tvDescription.setValueText(checkName)
                    holidayViewModel.setBranchId(checkId)
                    holidayViewModel.holidayItem.branchId =
                        checkId.toInt()
                    // Changing the branch reloads trips and school detail. The stored trip, class
                    // and division ids are not reset here, so the loaders keep them unless they
                    // are "0".
                    holidayViewModel.loadHolidayTrips()
                    holidayViewModel.loadSchoolDetail(
                        holidayViewModel.getSchoolId().toString(),
                        holidayViewModel.getBranchId().toString()
                    )
                }
            }
        }.also { it.setDialogTitle(getString(R.string.branch)) }

        tripsDialog = MultiSelectionDialog(this, R.style.DialogTheme).apply {
            setIntegration(object : DialogSelectionIntegration {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.tvViaPoi.setValueText(checkName)
                    holidayViewModel.setTripId(checkId)
                    // The id string is stored exactly as the multi-selection dialog delivers it.
                    // The later dialogs pass the same string back to setCheckedIdsAndAll.
                    holidayViewModel.holidayItem.tripsId =
                        checkId
                }
            })
        }.also { it.setDialogTitle(getString(R.string.temp_trips)) }

        classDialog = MultiSelectionDialog(this, R.style.DialogTheme).apply {
            this.setIntegration(object : DialogSelectionIntegration {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.tvFromDate.setValueText(checkName)
                    holidayViewModel.setSelectedClassId(checkId)
                    holidayViewModel.holidayItem.classId =
                        checkId
                    // Rebuilds the division items and text after the class selection changes.
                    loadDivisionList()
                }
            })
        }.also { it.setDialogTitle(getString(R.string.classs)) }

        divisionDialog = MultiSelectionDialog(this, R.style.DialogTheme).apply {
            this.setIntegration(object : DialogSelectionIntegration {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.tvReason.setValueText(checkName)
                    holidayViewModel.setDivisionId(checkId)
                    holidayViewModel.holidayItem.divisionId = checkId
                }
            })
        }.also { it.setDialogTitle(getString(R.string.division)) }

        // The network result is delivered on the main thread after this method returns. That means
        // populateFromHoliday below sets the stored ids before loadSchools checks them for
        // defaults.
        loadSchools()

        if (isEditMode) {
            populateFromHoliday()
        } else {
            updateAllocationRadio()
            updateAllocationVisibility()
        }

        observeOtpResults()
    }

    /**
     * Copies the edited holiday into the view model ids so the loaders keep those ids instead of
     * choosing defaults. It writes the names and texts straight into the fields and parses both
     * dates with the dd-MM-yyyy pattern.
     */
    private fun populateFromHoliday() {
        // The view model now holds the same object, so later edits through
        // holidayViewModel.holidayItem also change this field.
        holidayViewModel.holidayItem = holidayItem
        holidayViewModel.setSchoolId(holidayItem.schoolId.toString())
        holidayViewModel.setBranchId(holidayItem.branchId.toString())
        holidayViewModel.setTripId(holidayItem.tripsId)
        holidayViewModel.setSelectedClassId(holidayItem.classId)
        holidayViewModel.setDivisionId(holidayItem.divisionId)
        holidayAllocation = holidayItem.holidayAllocation
        binding.tvType.setValueText(holidayItem.schoolName)
        binding.tvDescription.setValueText(holidayItem.branchName)
        binding.tilName.setValueText(holidayItem.holidayName)
        binding.tilDate.setValueText(holidayItem.description)
        // When the stored start date is null, the calendar keeps its current time, and the field
        // then shows today's date.
        calendarHolidayStart.time =
            parseDate("dd-MM-yyyy", holidayItem.holidayStartFrom) ?: calendarHolidayStart.time
        binding.tvStartDate.setValueText(
            SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(calendarHolidayStart.time)
        )
        calendarHolidayEnd.time =
            parseDate("dd-MM-yyyy", holidayItem.holidayEndOn) ?: calendarHolidayEnd.time
        binding.tvEndDate.setValueText(
            SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(calendarHolidayEnd.time)
        )
        binding.tvViaPoi.setValueText(holidayItem.tripsName)
        binding.tvFromDate.setValueText(holidayItem.className)
        binding.tvReason.setValueText(holidayItem.divisionName)
        // The radio button is checked from the stored allocation first, because
        // updateAllocationVisibility reads the allocation back from the radio group.
        updateAllocationRadio()
        updateAllocationVisibility()
    }

    override fun onDialogClosed() {

    }

    override fun onPickerCancelled() {

    }

    /**
     * Only calFrom is used because the picker runs in single-date mode. Any dateTarget other than
     * 0 or 1 changes no field, but the dialog is still closed.
     */
    override fun onDateRangeSelected(calFrom: Calendar, calTo: Calendar) {
        when (dateTarget) {
            0 -> {
                calendarHolidayStart.time = calFrom.time
                binding.tvStartDate.setValueText(
                    DateUtility.formatDate(
                        "dd-MM-yyyy",
                        calendarHolidayStart.time
                    )
                )
            }

            1 -> {
                calendarHolidayEnd.time = calFrom.time
                binding.tvEndDate.setValueText(
                    DateUtility.formatDate(
                        "dd-MM-yyyy",
                        calendarHolidayEnd.time
                    )
                )
            }
        }
        dateTimePickDialog?.close()
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("")
    }

    /**
     * The order matters here. isEditMode and holidayItem must be set before setupDialogs, and the
     * observers must exist before the loads it starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        setActionBarTitle(getString(R.string.holidays))
        isEditMode = intent.getBooleanExtra("isEditMode", false)
        action = if (isEditMode) "update" else "insert"

        if (isEditMode) {
            val gson = Gson()
            // A missing extra becomes an empty string before it is handed to Gson.
            val holidayDataJson = intent?.getStringExtra("HOLIDAY_DATA") ?: ""
            holidayItem = gson.fromJson(holidayDataJson, HolidayAddingOverviewItem::class.java)
        }

        observeViewModel()
        setupDialogs()
        setupClickListeners()
    }

    /**
     * The edit item is always hidden. Save is shown for a new holiday, or in edit mode only when
     * the item is editable. Delete is shown only in update mode when the item is deletable.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_holiday_detail, menu)
        val item = menu.findItem(R.id.action_delete)
        menu.findItem(R.id.action_edit).isVisible = false
        menu.findItem(R.id.action_save)?.isVisible = if (isEditMode)holidayItem.isEditable else true
        item.isVisible = if (action.equals("update", ignoreCase = true))
            holidayItem.isDeletable
        else
            false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_delete -> showConfirmDialog(true, R.string.delete_holiday, R.string.confirm_delete_holiday)
            // For the unused allocation, the ids are zeroed to "0" before saving. For example,
            // with allocation 0 the trips id is kept and the class and division ids are sent as
            // "0". With allocation 1 the trips id becomes "0".
            R.id.action_save -> if (validateInput()) {
                if (!isNetworkAvailable()) {
                    openNetworkSettings()
                } else {
                    holidayViewModel.holidayItem.holidayName = binding.tilName.getValueText()?.toString() ?: ""
                    holidayViewModel.holidayItem.description = binding.tilDate.getValueText()?.toString() ?: ""
                    // The dates are taken from the displayed dd-MM-yyyy text, not from the
                    // calendars.
                    holidayViewModel.holidayItem.holidayStartFrom = binding.tvStartDate.getValueText().toString()
                    holidayViewModel.holidayItem.holidayEndOn = binding.tvEndDate.getValueText().toString()
                    holidayViewModel.holidayItem.tripsId = if (holidayAllocation == 0)
                        holidayViewModel.getTripId() else "0"
                    holidayViewModel.holidayItem.classId =
                        if (holidayAllocation == 1) holidayViewModel.getSelectedClassId() else "0"
                    holidayViewModel.holidayItem.divisionId =
                        if (holidayAllocation == 1) holidayViewModel.getDivisionId() else "0"
                    // The actual save happens only after the user confirms, through
                    // showConfirmDialog.
                    showConfirmDialog(false, R.string.save_holiday, R.string.confirm_save_holiday)
                }
            }

        }
        // super is called for every item, including the two handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * If the first radio button is checked the result is 0. In every other case, including when
     * nothing is checked, the result is 1, which is the class and division allocation.
     */
    private fun getAllocationType(): Int {
        return when {
            binding.tilOnly.getRadioButton(0).isChecked -> 0
            binding.tilOnly.getRadioButton(1).isChecked -> 1
            else -> 1
        }
    }

    /**
     * Each selection field opens its dialog only when the dialog has items. The multi-selection
     * dialogs are re-checked from the view model ids before showing, so they reflect the stored
     * selection.
     */
    private fun setupClickListeners() {
        binding.tvType.onValueTextViewClick = {
            val dialog = schoolDialog
            val items = dialog?.adapter?.getItems()
            if (items!!.size > 0) {
                dialog?.show()
            }
        }
        binding.tvDescription.onValueTextViewClick = {
            val dialog = branchDialog
            val items = dialog?.adapter?.getItems()
            if (items!!.size > 0) {
                dialog?.show()
            }
        }
        binding.tvViaPoi.onValueTextViewClick = {
            val dialog = tripsDialog
            val items = dialog?.getAdapter()?.getItems()
            if (items!!.size > 0) {
                dialog?.getAdapter()?.setCheckedIdsAndAll(holidayViewModel.getTripId())
                dialog?.show()
            }
        }
        binding.tvFromDate.onValueTextViewClick = {
            val dialog = classDialog
            val items = dialog?.getAdapter()?.getItems()
            if (items!!.size > 0) {
                dialog?.getAdapter()?.setCheckedIdsAndAll(holidayViewModel.getSelectedClassId())
                dialog?.show()
            }
        }
        binding.tvReason.onValueTextViewClick = {
            val dialog = divisionDialog
            val items = dialog?.getAdapter()?.getItems()
            if (items!!.size > 0) {
                dialog?.getAdapter()?.setCheckedIdsAndAll(holidayViewModel.getDivisionId())
                dialog?.show()
            }
        }
        // dateTarget can be set after showing the picker because the date callback arrives only
        // when the user later picks a day.
        binding.tvStartDate.onValueTextViewClick = {
            showDateTimePicker(calendarHolidayStart, calendarMin)
            dateTarget = 0
        }
        binding.tvEndDate.onValueTextViewClick = {
            showDateTimePicker(calendarHolidayEnd, calendarMin)
            dateTarget = 1
        }

        // The isPressed check ignores programmatic changes such as updateAllocationRadio and
        // reacts only to user taps. updateAllocationVisibility then recomputes holidayAllocation
        // from whichever radio button is checked.
        binding.tilOnly.onValueCheckChangeListener = RadioGroup.OnCheckedChangeListener { group, checkId ->
            if (group.findViewById<RadioButton>(checkId).isPressed) {
                holidayAllocation = 0
                updateAllocationVisibility()

            }
        }
    }

    /**
     * Syncs the field and the view model item from the radio state. An allocation of 0 shows the
     * trips field and hides the class and division group, and 1 does the reverse.
     */
    private fun updateAllocationVisibility() {
        holidayAllocation = getAllocationType()
        holidayViewModel.holidayItem.holidayAllocation = holidayAllocation

        if (holidayAllocation == 0) {
            binding.tvViaPoi.visibility = View.VISIBLE
            binding.groupLogParameter.visibility = View.GONE

        } else if (holidayAllocation == 1) {
            binding.tvViaPoi.visibility = View.GONE
            binding.groupLogParameter.visibility = View.VISIBLE

        }
    }

    /**
     * Works in the opposite direction to updateAllocationVisibility, checking a radio button from
     * the stored field. Any value other than 0 checks the second button.
     */
    private fun updateAllocationRadio() {
        (if (holidayAllocation == 0) {
            binding.tilOnly.getRadioButton(0)
        } else {
            binding.tilOnly.getRadioButton(1)
        }).isChecked = true
    }

    /**
     * Builds the trip items from the view model, and picks the first trip when the stored id is
     * "0". After handing the items to the dialog, the displayed text is rebuilt from the checked
     * items.
     */
    private fun loadTripsList() {
        val items = holidayViewModel.getHolidayTripItems(this)

        if (holidayViewModel.getTripId().equals("0", ignoreCase = true)) {
            if (items.isNotEmpty()) {
                val defId = items[0].spinnerId
                holidayViewModel.setTripId(defId)
                holidayViewModel.holidayItem.tripsId = defId
                binding.tvViaPoi.setValueText(items[0].spinnerText)
            }
        }

        tripsDialog?.setItems(items, holidayViewModel.getTripId())
        refreshTripsText()
    }

    /**
     * Shows every checked trip name as one string, so the field can list several trips, not only
     * the default one written by loadTripsList.
     */
    private fun refreshTripsText() {
        tripsDialog?.getAdapter()?.setCheckedIdsAndAll(holidayViewModel.getTripId())
        val selectedName = tripsDialog?.getAdapter()?.getCheckedTextsString()
        binding.tvViaPoi.setValueText(selectedName.toString())
    }

    /**
     * Follows the same pattern as loadTripsList for classes, defaulting to the first class when
     * the stored id is "0".
     */
    private fun loadClassList() {
        val items = holidayViewModel.getClassSpinnerItems(this)

        if (holidayViewModel.getSelectedClassId().equals("0", ignoreCase = true)) {
            if (items.isNotEmpty()) {
                val defId = items[0].spinnerId
                holidayViewModel.setSelectedClassId(defId)
                holidayViewModel.holidayItem.classId = defId
                binding.tvFromDate.setValueText(items[0].spinnerText)
            }
        }

        classDialog?.setItems(items, holidayViewModel.getSelectedClassId())
        refreshClassText()
    }

    /**
     * Rebuilds the class field text from all checked class names.
     */
    private fun refreshClassText() {
        classDialog?.getAdapter()?.setCheckedIdsAndAll(holidayViewModel.getSelectedClassId())
        val selectedName = classDialog?.getAdapter()?.getCheckedTextsString()
        binding.tvFromDate.setValueText(selectedName.toString())
    }

    /**
     * Follows the same pattern for divisions. It runs after school detail loads and again after
     * each class selection.
     */
    private fun loadDivisionList() {
        val items = holidayViewModel.getDivisionSpinnerItems(this)

        if (holidayViewModel.getDivisionId().equals("0", ignoreCase = true)) {
            if (items.isNotEmpty()) {
                val defId = items[0].spinnerId
                holidayViewModel.setDivisionId(defId)
                holidayViewModel.holidayItem.divisionId = defId
                binding.tvReason.setValueText(items[0].spinnerText)
            }
        }

        divisionDialog?.setItems(items, holidayViewModel.getDivisionId())
        refreshDivisionText()
    }

    /**
     * Rebuilds the division field text from all checked division names.
     */
    private fun refreshDivisionText() {
        divisionDialog?.getAdapter()?.setCheckedIdsAndAll(holidayViewModel.getDivisionId())
        val selectedName = divisionDialog?.getAdapter()?.getCheckedTextsString()
        binding.tvReason.setValueText(selectedName.toString())
    }

    /**
     * Runs the checks in a fixed order, and the first failure shows its toast and returns false.
     * For example, with a school chosen but a branch id of 0, only the branch message appears and
     * the later fields are not checked. Allocation 0 checks only trips, while allocation 1 checks
     * class and division.
     */
    private fun validateInput(): Boolean {
        // Each block picks a message resource or -1. takeIf discards -1, the let block shows the
        // toast and yields false, and the outer let returns it.
        isValid = true
        (if (holidayViewModel.holidayItem.schoolId == 0
                && isValid
        ) R.string.please_select_school else -1).takeIf { it != -1 }?.let {
            isValid = false
            showShortToast(
                getString(
                    it
                )
            ); false
        }?.let { return it }
        (if (holidayViewModel.holidayItem.branchId == 0
                && isValid
        ) R.string.please_select_branch else -1).takeIf { it != -1 }?.let {
            isValid = false
            showShortToast(
                getString(
                    it
                )
            ); false
        }?.let { return it }
        (if (holidayAllocation == 0 && holidayViewModel.holidayItem.tripsId.isEmpty() && isValid
        ) R.string.please_select_trips else -1).takeIf { it != -1 }?.let {
            isValid = false
            showShortToast(
                getString(
                    it
                )
            ); false
        }?.let { return it }
        (if (holidayAllocation == 1 && holidayViewModel.holidayItem.classId.isEmpty() && isValid
        ) R.string.please_select_class else -1).takeIf { it != -1 }?.let {
            isValid = false
            showShortToast(
                getString(
                    it
                )
            ); false
        }?.let { return it }
        (if (holidayAllocation == 1 && holidayViewModel.holidayItem.divisionId.isEmpty() && isValid
        ) R.string.please_select_division else -1).takeIf { it != -1 }?.let {
            isValid = false
            showShortToast(
                getString(
                    it
                )
            ); false
        }?.let { return it }
        (if (binding.tilName.getValueText().isNullOrEmpty() && isValid
        ) R.string.please_enter_holiday_name else -1).takeIf { it != -1 }?.let {
            isValid = false
            showShortToast(
                getString(
                    it
                )
            ); false
        }?.let { return it }
        (if (binding.tvStartDate.getValueText().isNullOrEmpty() && isValid
        ) R.string.please_select_start_date else -1).takeIf { it != -1 }?.let {
            isValid = false
            showShortToast(
                getString(
                    it
                )
            ); false
        }?.let { return it }
        (if (binding.tvEndDate.getValueText().isNullOrEmpty() && isValid
        ) R.string.please_select_end_date else -1).takeIf { it != -1 }?.let {
            isValid = false
            showShortToast(
                getString(
                    it
                )
            ); false
        }?.let { return it }
        (if (!isDateRangeValid(
                calendarHolidayStart,
                calendarHolidayEnd
            ) && isValid
        ) R.string.end_date_before_start_date else -1).takeIf { it != -1 }?.let {
            isValid = false
            showShortToast(
                getString(
                    it
                )
            ); false
        }?.let { return it }
        // This point is reached only when every check has passed, so isValid is true here.
        return isValid
    }

    /**
     * Shows a yes/no alert that cannot be dismissed by tapping outside. On yes with a network, a
     * delete goes through the OTP flow when the screen rights report isDelete, and otherwise
     * deletes directly. A save calls saveHoliday with the current action.
     */
    private fun showConfirmDialog(isDelete: Boolean, dialogTitle: Int, dialogSubTitle: Int) {
        try {
            val message = getString(dialogSubTitle)
            DialogUtil.showCancelableAlert(
                this,
                getString(dialogTitle),
                message,
                getString(R.string.yes),
                getString(R.string.no),
                false,
                object : DialogUtil.AlertButtonsDialogInterface {
                    override fun onPositiveClick() {
                        if (isNetworkAvailable()) {
                            if (isDelete) {
                                // Reads the screen rights for the same code used in the OTP calls.
                                val er = getScreenActionRights("2028")
                                if (er.isDelete) {
                                    sendOtpRequest()
                                } else {
                                    deleteHoliday()
                                }
                            } else {
                                holidayViewModel.saveHoliday(action)
                                showProgressHud()
                            }
                        } else {
                            openNetworkSettings()
                        }
                    }

                    override fun onNegativeClick() {
                    }
                })
        } catch (e: Exception) {
            // Errors while building the alert are only printed, and in that case no dialog is
            // shown.
            e.printStackTrace()
        }
    }

    companion object
}
