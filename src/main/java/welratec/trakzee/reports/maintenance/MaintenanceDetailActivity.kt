/*
 * Runs one screen that records a vehicle going into maintenance, records its recovery, shows an
 * existing record or deletes it. onCreate picks the setup from the intent. A MaintenanceDetailItem
 * opens the detail view. A vehicleId with vehicleNumber asks the server whether that vehicle is
 * already in maintenance. Anything else starts a company, then branch, then vehicle selection
 * chain. Mode, the selected ids, eventType and four Calendar fields are shared by the date picker
 * callback, the loaders, validateForm and saveMaintenanceDetail. A save runs validateForm, then
 * saveMaintenanceDetail, which posts the fields with an action taken from mode. For accident or
 * breakdown records it also queues the picked images in Room and starts a sync service.
 */
package welratec.trakzee.reports.maintenance

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import welratec.trakzee.R
import welratec.trakzee.adapter.AttachmentAdapter
import welratec.trakzee.base.BaseFilePickerActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.LayMaintenanceDetailBinding
import welratec.trakzee.extension.formatDateTime
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extension.appendRedAsterisk
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.main.expense.ExpenseDetailActivity
import welratec.trakzee.main.expense.ExpenseDetailViewModel
import welratec.trakzee.main.expense.filter.dialog.SingleSelectionDialog as FilterSingleSelectionDialog
import welratec.trakzee.models.AccidentTypeItem
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.FuelAndTollExtraItem
import welratec.trakzee.models.MaintenanceDetailItem
import welratec.trakzee.models.MaintenanceModeItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VehicleItems
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.roomdatabase.AppDatabase
import welratec.trakzee.roomdatabase.breakdownattachment.BreakDownAttachmentItem
import welratec.trakzee.searchlocation.SearchLocationActivity
import welratec.trakzee.service.SyncBreakDownAttachmentService
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.widget.DateTimePickDialog
import welratec.trakzee.widget.MultiSelectionDialog
import welratec.trakzee.widget.SingleSelectionDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Builds its layout through LayMaintenanceDetailBinding and gets image files through the base file
 * picker. It receives date picks as the DateTimePickDialog click integration, and
 * onDateRangeSelected routes each pick by pickerTarget.
 */
class MaintenanceDetailActivity :
    BaseFilePickerActivity<LayMaintenanceDetailBinding>(LayMaintenanceDetailBinding::inflate), DateTimePickDialog.DateTimePickerClickIntegration {
    override fun getDefaultActionItem(): UserActionItem = UserActionItem("Add Maintenance Detail")
    /**
     * Zero means no company is selected, and validateForm rejects 0 while the company field is
     * visible; branchId follows the same rule.
     */
    private var companyId = 0
    private var branchId = 0
    /**
     * Holds a mode id from getMaintenanceModes, and applyTypeVisibility compares it against the
     * type constants in the companion object.
     */
    private var maintenanceTypeId = 0
    private var maintenanceId = 0
    /**
     * These lists are created in onCreate before any loader runs, because loadCompanies clears
     * companyList before it even checks the network.
     */
    private lateinit var companyList: ArrayList<SpinnerItem>
    private lateinit var branchList: ArrayList<SpinnerItem>
    private lateinit var maintenanceModeList: ArrayList<SpinnerItem>
    /**
     * These dialogs are created in initDialogs, after the loaders start. Responses come back
     * through observeOn(AndroidSchedulers.mainThread()), which posts them to run after onCreate
     * returns, so the setItems calls find the dialogs already built.
     */
    private var companyDialog: SingleSelectionDialog? = null
    private var branchDialog: SingleSelectionDialog? = null
    private var maintenanceTypeDialog: SingleSelectionDialog? = null
    /**
     * "0" stands for no vehicle or All. After a pick in the multi-selection dialog it can hold the
     * dialog's saved ids, which fetchVehicles builds as a comma-joined list.
     */
    private var vehicleId: String = "0"
    private var maintenanceDetailItem: MaintenanceDetailItem? = null
    /**
     * Holds one of the MODE_ constants. saveMaintenanceDetail maps it to the action string and
     * zeroes dates by it, and onCreateOptionsMenu shows Delete only for MODE_DETAIL.
     */
    private var mode = 0

    /**
     * The maintenance start time. The estimated recovery and recovery calendars are kept at or
     * after it by onDateRangeSelected.
     */
    private val maintenanceCalendar = Calendar.getInstance()
    private val estimatedRecoveryCalendar = Calendar.getInstance()
    private val recoveryCalendar = Calendar.getInstance()
    /**
     * Lower bound for the recovery picker and for the recovery check in validateForm. It is taken
     * from the maintenance date or from the server's maintenance_date_millis.
     */
    private val minRecoveryCalendar = Calendar.getInstance()
    /**
     * Captured once when the activity is built and never refreshed here. It is the upper bound for
     * the maintenance and recovery pickers and checks.
     */
    private val todayCalendar = Calendar.getInstance()
    private var deleteMenuItem: MenuItem? = null
    /**
     * Set true only by onSaveClick and never cleared here, so only a save that follows a press of
     * the submit button opens the expense screen.
     */
    private var expenseDetailPending = false
    private val accidentTypeList = ArrayList<DefaultItem>()
    /**
     * Filled either by SearchLocationActivity or by the expense lookup in observeOtpResults. When
     * null, the request sends 0.0 coordinates and an empty address.
     */
    private var location: LatLng? = null
    private var locationAddress: String? = null
    /**
     * The launcher is registered in a field initializer because registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    private val locationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onLocationResult(result)
    }
    /**
     * Rebuilt by applyTypeVisibility for each accident or breakdown selection, so its listener
     * always writes typeId for the current type.
     */
    private var typeSelectionDialog: FilterSingleSelectionDialog? = null
    /**
     * An empty string means no accident or breakdown type is picked, and the request then sends
     * type_id 0.
     */
    private var typeId: String = ""
    /**
     * Absolute paths of captured images, in capture order. validateForm requires between 1 and 5
     * of them while the attachment row is visible.
     */
    private val attachmentPaths = ArrayList<String>()
    private var selectedFile: File? = null
    private lateinit var attachmentAdapter: AttachmentAdapter
    private var eventType = 0 // selected maintenance type, e.g. accident or breakdown
    private lateinit var action: String
    private lateinit var viewModel: ExpenseDetailViewModel
    /**
     * Created in initDialogs; fetchVehicles and the vehicle field click both use it, so they must
     * not run before it exists.
     */
    private lateinit var vehicleDialog: MultiSelectionDialog
    /**
     * True means the vehicle is already in maintenance and the form records its recovery
     * (MODE_UPDATE). It starts from the "addMaintenance" extra and can be overwritten by
     * loadMaintenanceStatus.
     */
    private var isAddMode = false
    private var isValid = false
    private var isFromVehicle = false
    /**
     * Set by each date field's click handler right after it opens the picker. The pick arrives
     * later through onDateRangeSelected, which reads this value to choose the calendar to write.
     */
    private var pickerTarget = PICKER_TARGET_MAINTENANCE_DATE

    private var dateTimePickDialog: DateTimePickDialog? = null

    override fun onDialogClosed() {

    }

    /**
     * Only calFrom is used, because showDateTimePicker passes the same calendar as both ends of
     * the range. A new maintenance date pushes the later dates forward. For example, moving
     * maintenance to 10 March while the estimated recovery is 5 March sets the estimated recovery
     * to 10 March.
     */
    override fun onDateRangeSelected(calFrom: Calendar, calTo: Calendar) {
        when (pickerTarget) {
            PICKER_TARGET_MAINTENANCE_DATE -> {
                maintenanceCalendar.time = calFrom.time
                binding.rdtvMileageOld.setValueText(
                    DateUtility.formatDate(
                        sessionHelper.getUserDateFormat() + " " + Utility.getTimePattern(Utility.is24HourFormat()),
                        maintenanceCalendar.time
                    )
                )
                // Moves the recovery lower bound along with the maintenance date, so neither the
                // recovery picker nor validateForm can accept an earlier recovery.
                minRecoveryCalendar.time = maintenanceCalendar.time
                if (estimatedRecoveryCalendar.timeInMillis < maintenanceCalendar.timeInMillis) {
                    estimatedRecoveryCalendar.time = maintenanceCalendar.time
                    binding.rdtvFleetHours.setValueText(
                        DateUtility.formatDate(
                            sessionHelper.getUserDateFormat(), maintenanceCalendar.time
                        )
                    )
                }
                // Compares recovery with the estimated recovery, which may have just moved. When
                // recovery is earlier, it is set to the maintenance time.
                if (recoveryCalendar.timeInMillis < estimatedRecoveryCalendar.timeInMillis) {
                    recoveryCalendar.time = maintenanceCalendar.time
                    binding.rdtvRegularDate.setValueText(
                        DateUtility.formatDate(
                            sessionHelper.getUserDateFormat(), maintenanceCalendar.time
                        )
                    )
                }
                // The location field is visible only for accident and breakdown types. Only then
                // is the expense lookup repeated for the new time, since it may refill the
                // location.
                if (binding.rdtvMileage.visibility == View.VISIBLE)
                    loadExpenseDetail()
            }

            // The estimated recovery is only bounded below by the maintenance date, through the
            // picker's minimum. A later value pulls the recovery date up to it.
            PICKER_TARGET_ESTIMATED_RECOVERY -> {
                estimatedRecoveryCalendar.time = calFrom.time
                binding.rdtvFleetHours.setValueText(
                    DateUtility.formatDate(
                        sessionHelper.getUserDateFormat(), estimatedRecoveryCalendar.time
                    )
                )
                if (recoveryCalendar.timeInMillis < estimatedRecoveryCalendar.timeInMillis) {
                    recoveryCalendar.time = estimatedRecoveryCalendar.time
                    binding.rdtvRegularDate.setValueText(
                        DateUtility.formatDate(
                            sessionHelper.getUserDateFormat(), estimatedRecoveryCalendar.time
                        )
                    )
                }
            }

            // No cascade is needed here; the picker already limits this value to between
            // minRecoveryCalendar and todayCalendar.
            PICKER_TARGET_RECOVERY_DATE -> {
                recoveryCalendar.time = calFrom.time
                binding.rdtvRegularDate.setValueText(
                    DateUtility.formatDate(
                        sessionHelper.getUserDateFormat(), recoveryCalendar.time
                    )
                )
            }
        }
        // Every target closes the picker after storing its value.
        dateTimePickDialog?.close()
    }

    override fun onPickerCancelled() {
    }

    /**
     * Builds a new picker on each call and replaces the reference that onBackPressed checks. When
     * displayHourMinute is false, hours and minutes are hidden. Otherwise the 12-hour display
     * follows Utility.is24HourFormat. Both bounds are reset to null before the given ones are
     * applied, so limits from an earlier call never carry over.
     */
    private fun showDateTimePicker(
        cal: Calendar,
        minCal: Calendar?,
        maxCal: Calendar?,
        displayHourMinute: Boolean
    ) {
        dateTimePickDialog = DateTimePickDialog(this)
        dateTimePickDialog?.bottomSheet()
        dateTimePickDialog?.title(getString(R.string.select_date))

        if (displayHourMinute) {
            dateTimePickDialog?.twelveHourFormat(!Utility.is24HourFormat())
        } else {
            dateTimePickDialog?.displayHours(false)
            dateTimePickDialog?.displayMinutes(false)
        }

        dateTimePickDialog?.setClickIntegration(this, 31)
        dateTimePickDialog?.minDateRange(null)
        dateTimePickDialog?.maxDateRange(null)

        minCal?.let {
            dateTimePickDialog?.minDateRange(it.time)
        }
        maxCal?.let {
            dateTimePickDialog?.maxDateRange(it.time)
        }
        dateTimePickDialog?.setDateRange(cal, cal)

        dateTimePickDialog?.display()
    }

    /**
     * Used only for the generic entry path. Add mode shows the recovery-only layout with
     * MODE_UPDATE; otherwise the maintenance layout is shown with MODE_INSERT. The calendar this
     * layout does not edit is set to 0 millis, the same value saveMaintenanceDetail sends for it.
     */
    private fun configureModeViews() {
        val calendar: Calendar
        if (isAddMode) {
            binding.cltVehicleMaintenanceDetail.visibility = View.GONE
            binding.llAddDetail.visibility = View.GONE
            binding.rdteKMeter.visibility = View.GONE
            binding.rdtvRegularDate.visibility = View.VISIBLE
            setActionBarTitle(resources.getString(R.string.recovery))
            mode = MODE_UPDATE
            maintenanceCalendar.setTimeInMillis(0L)
            calendar = estimatedRecoveryCalendar
        } else {
            binding.cltVehicleMaintenanceDetail.visibility = View.VISIBLE
            binding.llAddDetail.visibility = View.VISIBLE
            binding.rdteKMeter.visibility = View.VISIBLE
            binding.rdtvRegularDate.visibility = View.GONE
            setActionBarTitle(resources.getString(R.string.maintenance))
            mode = MODE_INSERT
            calendar = recoveryCalendar
        }
        calendar.setTimeInMillis(0L)
    }

    /**
     * Switches to MODE_DETAIL and copies the record's ids, names and times into the shared fields.
     * The company, branch and vehicle fields become read-only, while the type field stays
     * clickable. The recovery bound starts at the stored maintenance date.
     */
    private fun populateFields(maintenanceDetailItem: MaintenanceDetailItem) {
        setActionBarTitle(resources.getString(R.string.maintenance_detail))
        mode = MODE_DETAIL
        companyId = maintenanceDetailItem.companyId;
        branchId = maintenanceDetailItem.branchId;
        vehicleId = maintenanceDetailItem.vehicleId.toString();
        maintenanceId = maintenanceDetailItem.maintenanceId;
        maintenanceTypeId = maintenanceDetailItem.maintenanceTypeId;
        binding.rdtvEngineHours.setValueText(maintenanceDetailItem.company);
        binding.rdtvDate.setValueText(maintenanceDetailItem.branch);
        binding.rdtvVendor.setValueText(maintenanceDetailItem.vehicle);
        binding.rdtvRegular.setValueText(maintenanceDetailItem.maintenanceType);

        maintenanceCalendar.setTimeInMillis(maintenanceDetailItem.maintenanceDateMillies);
        minRecoveryCalendar.setTimeInMillis(maintenanceDetailItem.maintenanceDateMillies);
        recoveryCalendar.setTimeInMillis(maintenanceDetailItem.recoveryDateMillies);
        estimatedRecoveryCalendar.setTimeInMillis(maintenanceDetailItem.estimateRecoveryMillies);

        binding.rdteKMeter.setValueText(maintenanceDetailItem.remark)

        binding.rdtvEngineHours.applyReadOnlyMode(
            true,
            true
        )
        binding.rdtvDate.applyReadOnlyMode(
            true,
            true
        )
        binding.rdtvVendor.applyReadOnlyMode(
            true,
            true
        )

        // Vehicle still in maintenance: show the maintenance fields and hide the recovery date
        if (maintenanceDetailItem.isVehicleInMaintenance) {
            binding.cltVehicleMaintenanceDetail.visibility = View.VISIBLE
            binding.llAddDetail.visibility = View.VISIBLE
            binding.rdteKMeter.visibility = View.VISIBLE
            binding.rdtvRegularDate.visibility = View.GONE
            recoveryCalendar.setTimeInMillis(0L);
        } else {
            // When vehicle is not in maintenance, show the recovery date
            if (!maintenanceDetailItem.isVehicleInMaintenance && maintenanceDetailItem.recoveryDateMillies > 0) {
                binding.cltVehicleMaintenanceDetail.visibility = View.VISIBLE
                binding.llAddDetail.visibility = View.VISIBLE
                binding.rdteKMeter.visibility = View.VISIBLE
                binding.rdtvRegularDate.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Builds a SpinnerItem per mode. With no type chosen yet, every item is marked checked;
     * otherwise only the item whose modeId equals maintenanceTypeId is. For example, modes 5 and 7
     * with maintenanceTypeId 7 check only 7, and its name is shown. A non-zero id with no match
     * leaves the label unchanged. Non-success replies are ignored, and parse errors are caught and
     * printed.
     */
    private fun loadMaintenanceModes() {
        if (isNetworkAvailable()) {
            hideProgressHud()
            maintenanceModeList.clear()
            vtsService.getMaintenanceModes(
                BaseParameter.toJsonObject(
                    "user_id" to sessionHelper.userId,
                    "language_code" to sessionHelper.getAppLanguage()
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<MaintenanceModeItem>>>(this) {
                    override fun onSuccess(t: ApiResponse<ArrayList<MaintenanceModeItem>>) {
                        try {
                            if (t.isSuccess()) {
                                val modeItemList = t.data
                                if (modeItemList != null) {
                                    val spinnerItemArrayList = ArrayList<SpinnerItem>()
                                    for (item in modeItemList) {
                                        val spinnerItem = SpinnerItem(
                                            item.modeId.toString(), item.modeName
                                        )
                                        if (maintenanceTypeId == 0) {
                                            spinnerItem.isChecked = true
                                        } else {
                                            spinnerItem.isChecked = item.modeId == maintenanceTypeId
                                        }
                                        spinnerItemArrayList.add(spinnerItem)
                                    }
                                    if (spinnerItemArrayList.size > 0 && maintenanceTypeId != 0) {
                                        for (item in spinnerItemArrayList) {
                                            if (item.isChecked) {
                                                binding.rdtvRegular.setValueText(item.spinnerText)
                                            }
                                        }
                                        maintenanceTypeDialog?.setItems(
                                            spinnerItemArrayList,
                                            maintenanceTypeId.toString()
                                        )
                                    } else if (spinnerItemArrayList.size > 0 && maintenanceTypeId == 0) {
                                        // Default to the first mode
                                        maintenanceTypeId = spinnerItemArrayList[0].spinnerId.toInt()
                                        // In add mode the type-specific accident or breakdown
                                        // fields are not switched on, so the recovery-only layout
                                        // stays as it is.
                                        if (!isAddMode) {
                                            applyTypeVisibility(maintenanceTypeId)
                                        }
                                        binding.rdtvRegular.setValueText(spinnerItemArrayList[0].spinnerText)
                                        maintenanceTypeDialog?.setItems(
                                            spinnerItemArrayList,
                                            maintenanceTypeId.toString()
                                        )
                                    } else {
                                        maintenanceModeList.clear()
                                        binding.rdtvRegular.setValueText(getString(R.string.no_record_found))
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            openNetworkSettings()
        }
    }

    /**
     * The maintenance date is shown with the user's date format plus a time pattern; the two
     * recovery fields show the date only. Each click opens the picker with bounds that keep the
     * dates in order: maintenance up to today, estimated recovery from the maintenance date,
     * recovery between minRecoveryCalendar and today.
     */
    private fun initDateFields() {
        binding.rdtvMileageOld.setValueText(
            DateUtility.formatDate(
                sessionHelper.getUserDateFormat() + " " + Utility.getTimePattern(Utility.is24HourFormat()),
                maintenanceCalendar.time
            )
        )
        binding.rdtvMileageOld.onValueTextViewClick = {
            showDateTimePicker(maintenanceCalendar, null, todayCalendar, true)
            pickerTarget = PICKER_TARGET_MAINTENANCE_DATE
        }

        binding.rdtvFleetHours.setValueText(
            DateUtility.formatDate(
                sessionHelper.getUserDateFormat(), estimatedRecoveryCalendar.time
            )
        )
        binding.rdtvFleetHours.onValueTextViewClick = {
            showDateTimePicker(estimatedRecoveryCalendar, maintenanceCalendar, null, false)
            pickerTarget = PICKER_TARGET_ESTIMATED_RECOVERY
        }

        binding.rdtvRegularDate.setValueText(
            DateUtility.formatDate(
                sessionHelper.getUserDateFormat(), recoveryCalendar.time
            )
        )
        binding.rdtvRegularDate.onValueTextViewClick = {
            showDateTimePicker(recoveryCalendar, minRecoveryCalendar, todayCalendar, true)
            pickerTarget = PICKER_TARGET_RECOVERY_DATE
        }
    }

    /**
     * Each selection field opens its dialog only when that dialog's adapter already holds items.
     * Picking a company triggers fetchBranches, which on success triggers fetchVehicles. So each
     * higher choice resets the ones below it to their first entry.
     */
    private fun initDialogs() {
        binding.rdtvEngineHours.onValueTextViewClick = {
            if (companyDialog?.adapter?.getItems()?.size!! > 0) {
                companyDialog?.show()
            }
        }
        companyDialog = SingleSelectionDialog(this, R.style.DialogStyle).apply {
            integration = object : DialogSelectionIntegration {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.rdtvEngineHours.setValueText(checkName)
                    companyId = checkId.toInt()
                    fetchBranches()
                }
            }
            setDialogTitle(getString(R.string.company))
        }

        binding.rdtvDate.onValueTextViewClick = {
            if (branchDialog?.adapter?.getItems()?.size!! > 0) {
                branchDialog?.show()
            }
        }
        branchDialog = SingleSelectionDialog(this, R.style.DialogStyle).apply {
            integration = object : DialogSelectionIntegration {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.rdtvDate.setValueText(checkName)
                    branchId = checkId.toInt()
                    fetchVehicles()
                }
            }
            setDialogTitle(getString(R.string.branch))
        }

        maintenanceTypeDialog = SingleSelectionDialog(this, R.style.DialogStyle).apply {
            integration = object : DialogSelectionIntegration {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.rdtvRegular.setValueText(checkName)
                    maintenanceTypeId = checkId.toInt()
                    // Changing the type rebuilds the type-specific fields and, for accident or
                    // breakdown, reloads the type list.
                    applyTypeVisibility(checkId.toInt())
                }
            }
            setDialogTitle(getString(R.string.maintanance_type))
        }

        binding.rdtvRegular.onValueTextViewClick = {
            if (maintenanceTypeDialog?.adapter?.getItems()?.size!! > 0) {
                maintenanceTypeDialog?.show()
            }
        }

        vehicleDialog = MultiSelectionDialog(this, R.style.DialogStyle, true)

        vehicleDialog.setIntegration(object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdtvVendor.setValueText(checkName)
                // An empty saved selection becomes "0". Only a concrete selection asks the server
                // for the vehicle's maintenance date.
                vehicleId = if (vehicleDialog.getSavedItems() == "") "0" else vehicleDialog.getSavedItems()
                if (!vehicleId.equals("0", true)) {
                    fetchMaintenanceDates()
                }
            }
        })
        vehicleDialog.setDialogTitle(getString(R.string.`object`))

        binding.rdtvVendor.onValueTextViewClick = {
            if (vehicleDialog.getAdapter()?.getItems()?.size!! > 0) {
                vehicleDialog.show()
            }
        }

        // The current location is passed along, so the search screen can start from it. The result
        // comes back through locationLauncher to onLocationResult.
        binding.rdtvMileage.onValueTextViewClick = {
            val intent = Intent(this, SearchLocationActivity::class.java)
            location?.let {
                intent.putExtra("latitude", it.latitude)
                intent.putExtra("longitude", it.longitude)
                intent.putExtra("locationAddress", locationAddress)
            }
            locationLauncher.launch(intent)
        }

        // typeSelectionDialog exists only after an accident or breakdown type has been applied;
        // its items come from loadAccidentTypes.
        binding.rdtvRemarks.onValueTextViewClick = {
            if (typeSelectionDialog?.getAdapter()?.getItems()?.size!! > 0) {
                typeSelectionDialog?.show()
            }
        }
    }

    /**
     * Opens the expense screen for the same vehicle after a save, but only when the save began
     * from the submit button.
     */
    private fun openExpenseDetail() {
        if (expenseDetailPending) {
            val intent = Intent(this, ExpenseDetailActivity::class.java).apply {
                putExtra("isFromSingleVehicle", true)
                putExtra("vehicleId", vehicleId.toInt())
            }
            startActivity(intent)
        }
    }

    /**
     * Maps mode to the action: insert zeroes the recovery time, update zeroes the maintenance and
     * estimated recovery times, detail sends all three unchanged, and delete sends them as they
     * are. The zeroing changes the shared calendars, so they stay at 0 after the request whatever
     * its outcome.
     */
    private fun saveMaintenanceDetail() {
        if (isNetworkAvailable()) {
            hideProgressHud()
            when (mode) {
                MODE_INSERT -> {
                    recoveryCalendar.setTimeInMillis(0L)
                    action = "Insert"
                }

                MODE_UPDATE -> {
                    maintenanceCalendar.setTimeInMillis(0L)
                    estimatedRecoveryCalendar.setTimeInMillis(0L)
                    action = "Update"
                }

                MODE_DETAIL -> action = "Update"
                MODE_DELETE -> action = "Delete"
            }

            vtsService.addEditMaintenanceDetail(
                BaseParameter.toJsonObject(
                    "user_id" to sessionHelper.userId,
                    "project_id" to Constants.getProjectId(),
                    "language_code" to sessionHelper.getAppLanguage(),
                    "action" to action,
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId,
                    "maintenance_for" to maintenanceTypeId,
                    "maintenance_date" to maintenanceCalendar.timeInMillis,
                    "latitude" to (location?.latitude ?: 0.0),
                    "longitude" to (location?.longitude ?: 0.0),
                    "address" to (locationAddress ?: ""),
                    "type_id" to if (typeId != "") typeId.toInt() else 0,
                    "type_name" to binding.rdtvRemarks.getValueText()?.trim().orEmpty(),
                    "injury_description" to binding.rdteEngineHours.getValueText()?.trim().orEmpty(),
                    "description" to binding.rdteKMeterOld.getValueText()?.trim().orEmpty(),
                    "opposite_vehicle_description" to binding.rdteFleetHours.getValueText()?.trim()
                        .orEmpty(),
                    "estimated_recovery_date" to estimatedRecoveryCalendar.timeInMillis,
                    "recovery_date" to recoveryCalendar.timeInMillis,
                    "remark" to binding.rdteKMeter.getValueText().toString(),
                    "maintenance_id" to maintenanceId,
                    "mode" to mode
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun onSuccess(response: ApiResponse<JsonObject>) {
                        if (response.isSuccess()) {
                            val data = response.data
                            if (data != null) {
                                val attachments = ArrayList<BreakDownAttachmentItem>()
                                // Attachments are queued only for accident or breakdown records
                                // with at least one image. Each path becomes one row keyed by the
                                // maintenance_id in the response and tagged with eventType and
                                // typeId.
                                if ((eventType == typeAccidentId || eventType == typeBreakdownId) && attachmentPaths.size > 0) {
                                    // Insert all attachments into Room DB and start sync service
                                    attachmentPaths.forEach {
                                        attachments.add(
                                            BreakDownAttachmentItem(
                                                breakDownId = data.get("maintenance_id").asInt,
                                                categoryId = eventType,
                                                componentId = if (typeId != "") typeId.toInt() else 0,
                                                attachmentPath = it
                                            )
                                        )
                                    }

                                    // The Room insert runs on a background coroutine. The also
                                    // block runs as soon as launch returns, so the service is
                                    // started without waiting for the insert to finish.
                                    CoroutineScope(Dispatchers.IO).launch {
                                        insertBreakDownAttachments(attachments)
                                    }.also {
                                        val intent = Intent(
                                            applicationContext,
                                            SyncBreakDownAttachmentService::class.java
                                        ).putExtra("isBreakdownAttachment", true)

                                        // From Android O onward a service started while the app
                                        // may be leaving the foreground must be started as a
                                        // foreground service.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            startForegroundService(intent)
                                        } else {
                                            startService(intent)
                                        }
                                        showShortToast(getString(R.string.attachments_uploading))
                                        setResult(RESULT_OK)
                                        finish()
                                    }
                                }
                            }
                            // Runs on every successful reply, including after the attachment
                            // branch above: it shows the server message, returns RESULT_OK, closes
                            // the screen and then opens the expense detail if pending.
                            showShortToast(response.messageOrEmpty)
                            setResult(RESULT_OK)
                            finish()
                            openExpenseDetail()
                        } else {
                            showShortToast(response.messageOrEmpty)
                        }
                    }
                })
        } else {
            openNetworkSettings()
        }
    }

    /**
     * Confirming skips validateForm and sends the current ids with action Delete. Cancelling does
     * nothing.
     */
    private fun confirmDelete() {
        try {
            DialogUtil.showCancelableAlert(
                this,
                getString(R.string.delete_maintenance),
                getString(R.string.are_you_sure_want_to_log_out),
                getString(R.string.yes),
                getString(R.string.no),
                false,
                object : DialogUtil.AlertButtonsDialogInterface {
                    override fun onNegativeClick() {}
                    override fun onPositiveClick() {
                        if (isNetworkAvailable()) {
                            mode = MODE_DELETE
                            saveMaintenanceDetail() // Handle deletion
                        } else {
                            openNetworkSettings()
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets both the recovery lower bound and the recovery time to the vehicle's
     * maintenance_date_millis. onComplete then refreshes the recovery label whether the reply
     * succeeded or not. Without a network this does nothing at all.
     */
    private fun fetchMaintenanceDates() {
        if (isNetworkAvailable()) {
            vtsService.getVehicleMaintenanceDate(
                BaseParameter.toJsonObject(
                    "user_id" to sessionHelper.userId,
                    "language_code" to sessionHelper.getAppLanguage(),
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "vehicle_id" to vehicleId
                )
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(object :
                    BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun onSuccess(t: ApiResponse<JsonObject>) {
                        try {
                            if (t.isSuccess()) {
                                val responseObject = t.data
                                if (responseObject != null) {
                                    minRecoveryCalendar.setTimeInMillis(
                                        responseObject.get("maintenance_date_millis").asLong
                                    )
                                    recoveryCalendar.setTimeInMillis(
                                        responseObject.get("maintenance_date_millis").asLong
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        binding.rdtvRegularDate.setValueText(
                            DateUtility.formatDate(
                                sessionHelper.getUserDateFormat(), recoveryCalendar.time
                            )
                        )
                    }
                })
        }
    }

    /**
     * Sends isAddMode as is_vehicle_in_maintenance, so the list matches the form being filled in.
     * The selection is always reset to All, so every vehicle starts checked.
     */
    private fun fetchVehicles() {
        if (isNetworkAvailable()) {
            hideProgressHud()
            vtsService.getMaintenanceVehicles(
                BaseParameter.toJsonObject(
                    "user_id" to sessionHelper.userId,
                    "language_code" to sessionHelper.getAppLanguage(),
                    "project_id" to Constants.getProjectId(),
                    "company_id" to companyId,
                    "branch_id" to branchId,
                    "is_vehicle_in_maintenance" to isAddMode
                )
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<VehicleItems>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<VehicleItems>>) {
                        try {
                            // 0 = All
                            vehicleId = "0"
                            val isAllSelected = vehicleId.equals("0", true)

                            // Prepare vehicle list
                            val vehicleList = ArrayList<SpinnerItem>()
                            val allOption = SpinnerItem("0", "All").apply {
                                isChecked = isAllSelected;
                            }
                            vehicleList.add(allOption)

                            // With vehicleId just reset to "0", this array holds only "0"; the
                            // check below goes through isAllSelected instead.
                            val vehicleIdArray =
                                vehicleId.split(",".toRegex())
                                    .dropLastWhile {
                                        it.isEmpty()
                                    }

                            response.data?.forEach { item ->
                                val spinnerItem =
                                    SpinnerItem(item.vehicleId, item.vehicleNo)
                                    spinnerItem.isChecked = if (isAllSelected) {
                                    true
                                } else {
                                    vehicleIdArray.contains(spinnerItem.spinnerId)
                                }
                                vehicleList.add(spinnerItem)
                                // Appends each id to the selection string. For example, vehicles
                                // 12 and 15 yield "0,12,15", which is handed to the dialog as the
                                // checked set.
                                vehicleId += ",${item.vehicleId}"
                            }
                            vehicleDialog.setItems(vehicleList, vehicleId)
                            // Reads back what the dialog stored as selected, so vehicleId becomes
                            // the dialog's representation rather than the string built above.
                            vehicleId = if (vehicleDialog.getSavedItems() == "") "0" else vehicleDialog.getSavedItems()
                            if (!vehicleId.equals("0")) {
                                fetchMaintenanceDates()
                            }
                            // A size above 1 means at least one vehicle besides the All entry. The
                            // label then shows "All" and the field becomes editable; otherwise it
                            // shows no record and is locked.
                            if (vehicleList.size > 1) {
                                binding.rdtvVendor.setValueText(vehicleList[0].spinnerText)
                                binding.rdtvVendor.applyReadOnlyMode(
                                    false,
                                    false
                                )
                            } else {
                                binding.rdtvVendor.setValueText(getString(R.string.no_record_found))
                                binding.rdtvVendor.applyReadOnlyMode(
                                    true,
                                    true
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            openNetworkSettings()
        }
    }

    /**
     * The first company is preselected and its branches are fetched straight away. An empty result
     * clears the branch list and marks both labels as having no record. Non-success replies change
     * nothing past the cleared list.
     */
    private fun loadCompanies() {
        companyList.clear()
        if (isNetworkAvailable()) {
            hideProgressHud()
            vtsService.getCompanyDataByUserId(sessionHelper.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<CompanyDataItem>>>(this) {
                    override fun onSuccess(t: ApiResponse<ArrayList<CompanyDataItem>>) {
                        if (t.isSuccess()) {
                            val responseObject = t.data
                            if (responseObject != null) {
                                for (i in responseObject.indices) {
                                    var item = SpinnerItem(
                                        responseObject[i].companyId, responseObject[i].companyName
                                    )
                                    companyList.add(item)
                                }
                                if (companyList.size > 0) {
                                    companyId = companyList[0].spinnerId.toInt()
                                    binding.rdtvEngineHours.setValueText(companyList[0].spinnerText)
                                    fetchBranches()
                                    companyDialog?.setItems(companyList, companyId.toString())
                                } else {
                                    branchList.clear()
                                    binding.rdtvEngineHours.setValueText(getString(R.string.no_record_found))
                                    binding.rdtvDate.setValueText(getString(R.string.no_record_found))
                                }
                            }
                        }
                    }
                })
        } else {
            openNetworkSettings()
        }
    }

    /**
     * The list is cleared before the request, so a failed reply leaves it empty. On success the
     * first branch is preselected and fetchVehicles continues the chain.
     */
    private fun fetchBranches() {
        if (isNetworkAvailable()) {
            branchList.clear()
            hideProgressHud()
            vtsService.getBranchData(sessionHelper.userId, companyId.toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<BranchItem>>>(this) {
                    override fun onSuccess(t: ApiResponse<ArrayList<BranchItem>>) {
                        if (t.isSuccess()) {
                            val branchItemList = t.data
                            if (branchItemList != null) {
                                for (i in branchItemList.indices) {
                                    var item = SpinnerItem(
                                        branchItemList[i].branchId, branchItemList[i].branchName
                                    )
                                    branchList.add(item)
                                }
                                if (branchList.size > 0) {
                                    branchId = branchList[0].spinnerId.toInt()
                                    binding.rdtvDate.setValueText(branchList[0].spinnerText)
                                    branchDialog?.setItems(
                                        branchList,
                                        branchId.toString()
                                    )
                                    fetchVehicles()
                                } else {
                                    binding.rdtvDate.setValueText(getString(R.string.no_record_found))
                                    binding.rdtvVendor.setValueText(getString(R.string.no_record_found))
                                }
                            }
                        }
                    }
                })
        } else {
            openNetworkSettings()
        }
    }

    /**
     * typeId is cleared before the request, so when the list arrives the first accident or
     * breakdown type becomes the selection and its name is shown. A list that arrives after
     * another type was chosen is dropped.
     */
    private fun loadAccidentTypes(accidentType: Int) {
        if (isNetworkAvailable()) {
            typeId = ""
            accidentTypeList.clear()
            hideProgressHud()
            vtsService.getAccidentTypes(
                BaseParameter.toJsonObject(
                    "user_id" to sessionHelper.userId, "event_type" to accidentType,
                    "language_code" to sessionHelper.getAppLanguage()
                )
            )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<AccidentTypeItem>>>(this) {
                    override fun onSuccess(t: ApiResponse<ArrayList<AccidentTypeItem>>) {
                        // The eventType check drops a reply for a type that is no longer selected,
                        // as when the user switches between accident and breakdown mid-request.
                        if (t.isSuccess() && accidentType == eventType) {
                            val list = t.data
                            if (list != null) {
                                for (i in 0 until list.size) {
                                    accidentTypeList.add(
                                        DefaultItem(
                                            list[i].id,
                                            list[i].name
                                        )
                                    )
                                }

                                if (accidentTypeList.size > 0) {
                                    var displayName = ""
                                    // Looks up the name of a typeId that is already set; when none
                                    // matches, displayName stays empty until the fallback below
                                    // fills it.
                                    accidentTypeList.forEach {
                                        if (typeId == it.id.toString()) {
                                            displayName = it.name
                                        }
                                    }
                                    if (typeId.equals("", true)) {
                                        typeId = accidentTypeList[0].id.toString()
                                        displayName = accidentTypeList[0].name
                                    }
                                    binding.rdtvRemarks.setValueText(displayName)
                                    typeSelectionDialog?.setItems(
                                        accidentTypeList,
                                        typeId.toIntOrNull() ?: 0
                                    )
                                } else {
                                    binding.rdtvRemarks.setValueText(getString(R.string.no_record_found))
                                }
                            }
                        }
                    }
                })
        } else {
            openNetworkSettings()
        }
    }

    /**
     * Clears the three free-text fields on every type change, because saveMaintenanceDetail sends
     * them even while they are hidden.
     */
    private fun clearTypeFields() {
        binding.rdteEngineHours.setValueText("")
        binding.rdteKMeterOld.setValueText("")
        binding.rdteFleetHours.setValueText("")
    }

    /**
     * Accident shows location, type, injury, damage and opposite-vehicle fields plus attachments.
     * Breakdown drops injury and opposite-vehicle fields. The without-accident type shows only the
     * remark. Any other id sets eventType to typeOtherId and shows the remark only in add mode.
     * eventType decides whether attachments are queued on save and whether a type-list reply is
     * applied.
     */
    private fun applyTypeVisibility(eventTypeId: Int) {
        when (eventTypeId) {
            typeAccidentId -> {
                eventType = typeAccidentId
                loadAccidentTypes(typeAccidentId)
                binding.rdtvMileage.visibility = View.VISIBLE
                binding.rdtvRemarks.visibility = View.VISIBLE
                binding.rdteEngineHours.visibility = View.VISIBLE
                binding.rdteKMeterOld.visibility = View.VISIBLE
                binding.rdteFleetHours.visibility = View.VISIBLE
                binding.llAddDetail.visibility = View.VISIBLE
                binding.rdteKMeter.visibility = View.GONE
                clearTypeFields()
                binding.rdtvRemarks.setLabelText(getString(R.string.accident_type))
                binding.rdtvRemarks.setLabelTooltipText(getString(R.string.accident_type_label_value))
                binding.rdteKMeterOld.setLabelText(getString(R.string.desc_of_vehicle_damage))
                binding.rdteKMeterOld.setLabelTooltipText(getString(R.string.description_of_vehicle_damage_label_value))
                // A new dialog is made for each type so its labels and selection listener fit that
                // type; the previous one is discarded.
                typeSelectionDialog = FilterSingleSelectionDialog(
                    this,
                    R.style.DialogStyle,
                    true,
                    -1,
                    getString(R.string.accident_type),
                    getString(R.string.accident_type_name),
                    getString(R.string.enter_accident_type_name)
                )
                typeSelectionDialog?.setDialogTitle(getString(R.string.accident_type))
                typeSelectionDialog?.setSelectionListener { id, name ->
                    binding.rdtvRemarks.setValueText(name)
                    typeId = id.toString()
                }
            }
            typeBreakdownId -> {
                eventType = typeBreakdownId
                loadAccidentTypes(typeBreakdownId)
                binding.rdtvMileage.visibility = View.VISIBLE
                binding.rdtvRemarks.visibility = View.VISIBLE
                binding.rdteEngineHours.visibility = View.GONE
                binding.rdteKMeterOld.visibility = View.VISIBLE
                binding.rdteFleetHours.visibility = View.GONE
                binding.llAddDetail.visibility = View.VISIBLE
                binding.rdteKMeter.visibility = View.GONE
                clearTypeFields()
                binding.rdtvRemarks.setLabelText(getString(R.string.breakdown_type))
                binding.rdtvRemarks.setLabelTooltipText(getString(R.string.breakdown_type_label_value))
                binding.rdteKMeterOld.setLabelText(getString(R.string.description))
                binding.rdteKMeterOld.setLabelTooltipText(getString(R.string.description_label_value))
                typeSelectionDialog = FilterSingleSelectionDialog(
                    this,
                    R.style.DialogStyle,
                    true,
                    -1,
                    getString(R.string.breakdown_type),
                    getString(R.string.breakdown_type_name),
                    getString(R.string.enter_breakdown_type_name)
                )
                typeSelectionDialog?.setDialogTitle(getString(R.string.breakdown_type))
                typeSelectionDialog?.setSelectionListener { id, name ->
                    binding.rdtvRemarks.setValueText(name)
                    typeId = id.toString()
                }
            }
            typeWithoutAccidentId -> {
                eventType = typeWithoutAccidentId
                clearTypeFields()
                binding.rdtvMileage.visibility = View.GONE
                binding.rdtvRemarks.visibility = View.GONE
                binding.rdteEngineHours.visibility = View.GONE
                binding.rdteKMeterOld.visibility = View.GONE
                binding.rdteFleetHours.visibility = View.GONE
                binding.llAddDetail.visibility = View.GONE
                binding.rdteKMeter.visibility = View.VISIBLE
            }
            else -> {
                eventType = typeOtherId
                clearTypeFields()
                binding.rdtvMileage.visibility = View.GONE
                binding.rdtvRemarks.visibility = View.GONE
                binding.rdteEngineHours.visibility = View.GONE
                binding.rdteKMeterOld.visibility = View.GONE
                binding.rdteFleetHours.visibility = View.GONE
                binding.llAddDetail.visibility = View.GONE
                binding.rdteKMeter.visibility = if (isAddMode) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Sets isAddMode from the server's in_maintenance, keeping the intent value when the key is
     * missing. A true value gives the recovery form with MODE_UPDATE, and false gives the
     * maintenance form with MODE_INSERT. A maintenance_date_millis above 0 becomes both the
     * recovery lower bound and the recovery time. onComplete refreshes the recovery label either
     * way.
     */
    private fun loadMaintenanceStatus() {
        if (isNetworkAvailable()) {
            hideProgressHud()
            vtsService.isVehicleInMaintenance(
                BaseParameter.toJsonObject(
                    "user_id" to sessionHelper.userId,
                    "language_code" to sessionHelper.getAppLanguage(),
                    "project_id" to Constants.getProjectId(),
                    "vehicle_id" to vehicleId
                )
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                    BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun onSuccess(response: ApiResponse<JsonObject>) {
                        try {
                            if (response.isSuccess()) {
                                val data = response.data
                                if (data != null) {
                                    if (data.has("in_maintenance")) {
                                        isAddMode = data.get("in_maintenance").asBoolean
                                    }
                                    if (data.has("maintenance_date_millis") && data.get(
                                            "maintenance_date_millis"
                                        ).asLong > 0
                                    ) {
                                        minRecoveryCalendar.setTimeInMillis(
                                            data.get(
                                                "maintenance_date_millis"
                                            ).asLong
                                        )
                                        recoveryCalendar.setTimeInMillis(
                                            data.get(
                                                "maintenance_date_millis"
                                            ).asLong
                                        )
                                    }
                                    if (isAddMode) {
                                        binding.cltVehicleMaintenanceDetail.visibility = View.GONE
                                        binding.llAddDetail.visibility = View.GONE
                                        binding.rdtvRegularDate.visibility = View.VISIBLE
                                        binding.btnSubmit.visibility = View.VISIBLE
                                        binding.rdteKMeter.visibility = View.GONE
                                        mode = MODE_UPDATE
                                    } else {
                                        binding.cltVehicleMaintenanceDetail.visibility = View.VISIBLE
                                        binding.llAddDetail.visibility = View.VISIBLE
                                        binding.rdtvRegularDate.visibility = View.GONE
                                        binding.rdteKMeter.visibility = View.VISIBLE
                                        mode = MODE_INSERT
                                    }
                                }
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        binding.rdtvRegularDate.setValueText(
                            DateUtility.formatDate(
                                sessionHelper.getUserDateFormat(), recoveryCalendar.time
                            )
                        )
                    }
                })
        } else {
            openNetworkSettings()
        }
    }

    /**
     * A cancelled search, or one with no data, leaves the current location unchanged. Missing
     * extras default to 0.0 coordinates and an empty address.
     */
    private fun onLocationResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            result.data?.let { data ->
                val latitude = data.getDoubleExtra("latitude", 0.0)
                val longitude = data.getDoubleExtra("longitude", 0.0)
                val address = data.getStringExtra("locationAddress") ?: ""
                location = LatLng(latitude, longitude)
                locationAddress = address
                binding.rdtvMileage.setValueText(address)
            }
        }
    }

    /**
     * The flag is set before validation, so it stays true even when validation fails.
     */
    private fun onSaveClick(view: View?) {
        expenseDetailPending = true
        if (validateForm()) {
            saveMaintenanceDetail()
        }
    }

    /**
     * The current time in millis makes each capture's base name different from the last.
     */
    private fun onAttachClick(view: View?) {
        showCaptureSourceDialog("maintenance_${System.currentTimeMillis()}")
    }

    /**
     * Only images are kept; documents are ignored. The whole path list is handed to the adapter
     * after each add.
     */
    override fun onFileReady(file: File, isDocument: Boolean) {
        if (!isDocument) {
            selectedFile = file
            attachmentPaths.add(file.absolutePath)
            attachmentAdapter.setImages(attachmentPaths)
        }
    }

    /**
     * Checks run in order and the first failure shows its one toast. Company, branch and vehicle
     * are required only while their fields are visible. In the single-vehicle path those fields
     * are hidden, so a "0" vehicle is reported as invalid instead of unselected.
     */
    private fun validateForm(): Boolean {
        isValid = true
        if (companyId == 0 && binding.rdtvEngineHours.getVisibility() == View.VISIBLE) {
            showShortToast(getString(R.string.please_select_company))
            isValid = false
        } else if (branchId == 0 && binding.rdtvDate.getVisibility() == View.VISIBLE) {
            showShortToast(getString(R.string.please_select_branch))
            isValid = false
        } else if ((vehicleId.isEmpty() || vehicleId == "0") && binding.rdtvVendor.getVisibility() == View.VISIBLE) {
            showShortToast(getString(R.string.please_select_vehicle))
            isValid = false
        } else if (vehicleId == "0" && binding.rdtvVendor.getVisibility() != View.VISIBLE) {
            showShortToast(getString(R.string.invalid_vehicle))
            isValid = false
        } else if (binding.cltVehicleMaintenanceDetail.visibility == View.VISIBLE) {
            // The maintenance layout clears the recovery label first, since recovery is not part
            // of this form.
            binding.rdtvRegularDate.setValueText("")
            if (binding.rdtvMileageOld.getValueText().isNullOrEmpty()) {
                showShortToast(getString(R.string.please_select_maintenance_date))
                isValid = false
            } else if (binding.rdtvFleetHours.getValueText().isNullOrEmpty()) {
                showShortToast(getString(R.string.please_select_estimated_recovery_date))
                isValid = false
            }
            else if (maintenanceCalendar.timeInMillis > todayCalendar.timeInMillis) {
                showShortToast(getString(R.string.maintenance_date_after_current_date))
                isValid = false
            }
            else if (maintenanceCalendar.timeInMillis > estimatedRecoveryCalendar.timeInMillis) {
                showShortToast(getString(R.string.maintenance_date_after_estimated_recovery_date))
                isValid = false
            } else if(binding.rdtvMileage.getVisibility() == View.VISIBLE && locationAddress.isNullOrEmpty()) {
                showShortToast(getString(R.string.please_select_location))
                isValid = false
            } else if(binding.llAddDetail.getVisibility() == View.VISIBLE){
                if(attachmentPaths.size <=0) {
                    isValid = false
                    showShortToast(getString(R.string.attachment_required))
                } else if(attachmentPaths.size > 5){
                    isValid = false
                    showShortToast(getString(R.string.max_attachment_limit))
                }
            }
        } else if (binding.cltVehicleMaintenanceDetail.visibility == View.GONE) {
            if (binding.rdtvRegularDate.getValueText().isNullOrEmpty()) {
                showShortToast(getString(R.string.please_select_recovery_date))
                isValid = false
            } else if (recoveryCalendar.timeInMillis < minRecoveryCalendar.timeInMillis) {
                showShortToast(getString(R.string.recovery_date_before_maintenance_date))
                isValid = false
            } else if (recoveryCalendar.timeInMillis > todayCalendar.timeInMillis) {
                showShortToast(getString(R.string.recovery_date_after_current_date))
                isValid = false
            }
            // These labels are cleared whether or not the recovery checks passed.
            binding.rdtvMileageOld.setValueText("")
            binding.rdtvFleetHours.setValueText("")
        }
        return isValid
    }

    /**
     * Lists and the view model must exist before any loader runs. Each of the three intent paths
     * then sets mode and visibility. The mode list, date fields, expense lookup, dialogs and
     * observer are set up for all three paths. The attachment adapter is created last, so
     * onFileReady must not run before onCreate ends.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()

        viewModel = ViewModelProvider(this).get(ExpenseDetailViewModel::class.java)
        companyList = ArrayList()
        branchList = ArrayList()
        maintenanceModeList = ArrayList()

        binding.txvTotalInvoice.appendRedAsterisk()

        val intent: Intent? = getIntent()
        if (intent != null) {
            isAddMode = intent.getBooleanExtra("addMaintenance", false)
            // From Android 13 (TIRAMISU) the typed getSerializableExtra is used; older releases
            // use the untyped call with a safe cast.
            val maintenanceDetail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("maintenanceDetail", MaintenanceDetailItem::class.java)
            } else {
                intent.getSerializableExtra("maintenanceDetail") as? MaintenanceDetailItem
            }

            if (maintenanceDetail != null) {
                maintenanceDetailItem = maintenanceDetail
                title = maintenanceDetailItem!!.vehicle
                populateFields(maintenanceDetailItem!!)
            } else if (getIntent().getStringExtra("vehicleId") != null && getIntent().getStringExtra("vehicleNumber") != null) {
                binding.rdtvEngineHours.visibility = View.GONE
                binding.rdtvDate.visibility = View.GONE
                binding.rdtvVendor.visibility = View.GONE
                vehicleId = getIntent().getStringExtra("vehicleId") ?:""
                isFromVehicle = true
                loadMaintenanceStatus()
                setToolbarTitle(getIntent().getStringExtra("vehicleNumber")?:"")
            } else {
                configureModeViews()
                binding.rdtvEngineHours.visibility = View.VISIBLE
                binding.rdtvDate.visibility = View.VISIBLE
                binding.rdtvVendor.visibility = View.VISIBLE
                binding.rdtvEngineHours.applyReadOnlyMode(
                    false,
                    false
                )
                binding.rdtvDate.applyReadOnlyMode(
                    false,
                    false
                )
                binding.rdtvVendor.applyReadOnlyMode(
                    false,
                    false
                )
                loadCompanies()
            }
            loadMaintenanceModes() // Load maintenance modes
            initDateFields()
            // The observer is attached after this request. LiveData still hands an already-set
            // value to an observer once the activity is active.
            loadExpenseDetail()
            initDialogs()
            observeOtpResults()

        }

        binding.btnSubmit.setOnClickListener { v: View? -> onSaveClick(v) }

        attachmentAdapter = AttachmentAdapter(this)
        // Attachments are laid out as a horizontal strip.
        binding.rvDetail.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        binding.rvDetail.setAdapter(attachmentAdapter)
        binding.imvUpdate.setOnClickListener { v: View? -> onAttachClick(v) }
    }

    /**
     * This requests the expense record for the maintenance time and vehicle. A vehicleId that does
     * not parse as an Int, such as a comma-joined list, is sent as 0.
     */
    private fun loadExpenseDetail() {
        viewModel.getExtraDataOnFuelAndTollDateSelect(
            maintenanceCalendar.timeInMillis.formatDateTime(), 0, vehicleId.toIntOrNull() ?: 0
        )
        hideProgressHud()
    }

    /**
     * On success the expense record's coordinates and address replace any location chosen earlier.
     * On error the result's own error display is used, and other results are ignored.
     */
    private fun observeOtpResults() {
        viewModel.extraDataLiveData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success<*> -> {
                    val expenseDetailItem = result.data as FuelAndTollExtraItem
                    location = LatLng(expenseDetailItem.latitude, expenseDetailItem.longitude)
                    locationAddress = expenseDetailItem.locationAddress
                    binding.rdtvMileage.setValueText(expenseDetailItem.locationAddress)

                }

                is Result.Error -> {
                    result.showResultError(this@MaintenanceDetailActivity)
                }

                else -> {}
            }
        }
    }

    /**
     * mode is read when the menu is built, so Delete appears only for a record opened in detail
     * mode.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_maintenance_detail, menu)
        deleteMenuItem = menu?.findItem(R.id.action_delete)
        deleteMenuItem?.isVisible = mode == MODE_DETAIL
        return true
    }

    /**
     * Unlike the submit button, this save path does not set expenseDetailPending. Delete always
     * asks for confirmation first.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {
            if (validateForm()) saveMaintenanceDetail()
        } else if (item.itemId == R.id.action_delete) {
            confirmDelete()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * While the date picker is open, Back only closes it; otherwise the normal back handling runs.
     */
    override fun onBackPressed() {
        dateTimePickDialog ?.let {
            if (it.isPickerOpen()) {
                it.close()
                return
            } else {
                super.onBackPressed()
                return
            }
        }
        super.onBackPressed()
    }

    /**
     * The PICKER_TARGET values choose the calendar that onDateRangeSelected writes. The MODE
     * values are sent as "mode" and decide the action string. The type ids are compared with the
     * mode ids returned by getMaintenanceModes.
     */
    companion object {
        private const val PICKER_TARGET_MAINTENANCE_DATE = 0
        private const val PICKER_TARGET_ESTIMATED_RECOVERY = 1
        private const val PICKER_TARGET_RECOVERY_DATE = 2

        private const val MODE_INSERT = 0
        private const val MODE_UPDATE = 1
        private const val MODE_DETAIL = 2
        private const val MODE_DELETE = 3

        private const val typeAccidentId = 4373
        private const val typeBreakdownId = 4374
        private const val typeOtherId = 4375
        private const val typeWithoutAccidentId = 4378
    }
}
