/*
 * Screen for creating or editing one expense: the user picks company, branch and vehicle in
 * chained selection dialogs, then a category, expense type, dates, amounts, a job and an
 * attachment, and the entry is sent through ExpenseDetailViewModel. setupDialogs builds every
 * dialog and starts the first loads. After that, each LiveData observer fills its dialog and asks
 * for the next list: companies lead to branches, fuel sources and expense types, and branches lead
 * to vehicles. All choices collect in the shared saveItem, which validateExpenseInput completes
 * from the input fields before the save call. Deleting with delete rights first requests and
 * verifies an OTP through MainViewModel. The dataChanged flag decides whether back asks before
 * discarding edits.
 */
package welratec.trakzee.main.expense

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.widget.RadioGroup
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.URLUtil
import android.widget.DatePicker
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Calendar
import welratec.trakzee.R
import welratec.trakzee.base.BaseFilePickerActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityExpenseDetailBinding
import welratec.trakzee.extension.formatDateTime
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.expense.filter.dialog.SingleSelectionDialog
import welratec.trakzee.models.AddExpenseItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.ExpenseCategoryTypeItem
import welratec.trakzee.models.ExpenseOverViewItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.viewmodel.MainViewModel
import welratec.trakzee.widget.DateTimePickDialog
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

/**
 * The activity itself is the listener for the date-time dialog, for text changes in edit mode and
 * for both plain date pickers, so the callbacks below are shared by several views and must tell
 * their sources apart through fields such as selectingFromDate.
 */
class ExpenseDetailActivity :
    BaseFilePickerActivity<ActivityExpenseDetailBinding>(ActivityExpenseDetailBinding::inflate),
    DateTimePickDialog.DateTimePickerClickIntegration, TextWatcher, DatePickerDialog.OnDateSetListener {
    /**
     * Created in setupDialogs, so nothing may touch it before setupDialogs has run.
     */
    private lateinit var mExpenseDetailModel: ExpenseDetailViewModel
    /**
     * Passed unchanged to insertUpdateExpense on save: 0 for a new expense, set to 1 by
     * fillExpenseForEdit; submitExpense sends 2 on its own.
     */
    private var requestType: Int = 0
    /**
     * Only fillExpenseForEdit sets this; it unlocks the delete menu item and makes the observers
     * and setupFormFields keep stored selections instead of picking defaults.
     */
    private var editMode: Boolean = false
    /**
     * Both plain pickers report to this activity's onDateSet; selectingFromDate tells which one
     * was shown, and both are rebuilt in setupFormFields and onDateSet.
     */
    private lateinit var dateTimePickerDialog: DatePickerDialog
    private lateinit var toDateTimePickerDialog: DatePickerDialog
    private lateinit var companyDialog: SingleSelectionDialog
    private lateinit var branchDialog: SingleSelectionDialog
    private lateinit var objectDialog: SingleSelectionDialog
    private lateinit var expenseTypeDialog: SingleSelectionDialog
    private lateinit var fuelSourceDialog: SingleSelectionDialog
    private lateinit var fuelTypeDialog: SingleSelectionDialog
    private lateinit var expenseSubTypeDialog: SingleSelectionDialog
    private lateinit var expenseJobDialog: SingleSelectionDialog
    /**
     * Collects every selection and field value until save; the observers treat an id of "0" in
     * companyId, branchId or objectId as nothing chosen yet.
     */
    private lateinit var saveItem: AddExpenseItem
    /**
     * Date-and-time picker used instead of the plain date picker when the type is 4478, 4472 or
     * 9556; it works in single-date mode with its range pinned to fromCalendar.
     */
    private lateinit var mExpenseDateTimePicker: DateTimePickDialog
    /**
     * For the category on radio index 0 this is the single expense date; for the other category it
     * is the start of the from–to range.
     */
    private var fromCalendar = Calendar.getInstance()
    private var toCalendar = Calendar.getInstance()
    /**
     * Read from the intent; when true the company, branch and vehicle rows are hidden, the vehicle
     * id comes from the intent and validation skips the company and branch checks.
     */
    private var fromSingleVehicle = false
    /**
     * Set by selections, typing and date picks; onBackPressed reads it to decide whether to ask
     * before leaving.
     */
    private var dataChanged = false
    /**
     * Shared switch for onDateSet: true after the from-date row is tapped, false after the to-date
     * row is tapped.
     */
    private var selectingFromDate = false
    private var videoMenuItem: MenuItem? = null
    private var videoUrl = ""
    /**
     * Replaced whenever expense types load; each category holds its types in subType, and each
     * type may carry its own subType list.
     */
    private var categoryList = ArrayList<ExpenseCategoryTypeItem>()
    private var fromDateVisible = false
    /**
     * Base pattern for every shown date; edit mode may replace it from the intent, and
     * updateDateDisplay appends a time part for timed types.
     */
    private var dateFormat: String = "dd-MM-yyyy"
    /**
     * Preset index of the job date filter; it is sent to ReportDateDialogFilter and read back from
     * its result, defaulting to 1.
     */
    private var datePosition = 1
    private val mainViewModel: MainViewModel by viewModels()

    companion object {}

    override fun getDefaultActionItem() = UserActionItem("3022")

    /**
     * The order matters: saveItem must exist before the dialog listeners and observers read it,
     * and setupDialogs must run before fillExpenseForEdit because that method calls
     * updateDateDisplay, which needs mExpenseDateTimePicker.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableHomeButton()
        setupToolbar()
        setActionBarTitle(getString(R.string.add_expense))

        saveItem = AddExpenseItem()
        saveItem.userId = sessionHelper.userId

        setupDialogs()

        intent?.let { intent ->
            val expenseItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "dataItem",
                    ExpenseOverViewItem.Expense::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("dataItem") as? ExpenseOverViewItem.Expense
            }

            // An expense passed in switches the screen to edit mode and copies its values into
            // saveItem and the fields.
            expenseItem?.let {
                fillExpenseForEdit(it)
            }

            fromSingleVehicle = intent.getBooleanExtra("isFromSingleVehicle", false)
            if (fromSingleVehicle) {
                binding.textView1.visibility = View.GONE
                binding.textView2.visibility = View.GONE
                binding.textView3.visibility = View.GONE
                // With no vehicleId extra this becomes "0", which validateExpenseInput rejects as
                // no vehicle chosen.
                saveItem.objectId = intent.getIntExtra("vehicleId", 0).toString()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.menu_expense_detail, menu)

        menu?.findItem(R.id.action_extra_option)?.isVisible = false
        // Delete option is only available in edit mode
        menu?.findItem(R.id.action_delete)?.isVisible = editMode
        // Kept so that loadVideoUrl can show the help item once a non-empty URL arrives.
        videoMenuItem = menu?.findItem(R.id.action_help_video)

        if (sessionHelper.getAppRule().isHelpVideo) {
            loadVideoUrl()
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_save -> {
                // Validation both checks the input and copies the field values into saveItem, so
                // it must run before the save call; the progress shown here is cleared by the
                // saveStatusMessage observer.
                if (validateExpenseInput()) {
                    mExpenseDetailModel.insertUpdateExpense(this, requestType, saveItem)
                    showProgress(true)
                }
            }

            R.id.action_delete -> {
                showDeleteConfirm()
            }

            R.id.action_help_video -> {
                // Only http or https URLs are opened; while videoUrl is still empty or malformed
                // the user gets a toast.
                if (URLUtil.isHttpsUrl(videoUrl) || URLUtil.isHttpUrl(videoUrl)) {
                    openVideoUrl(videoUrl)
                } else {
                    showShortToast(getString(R.string.invalid_video_url))
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The company's expense types, which make the category radios; in edit mode the stored
     * category is checked among them.
     */
    private fun loadCompanyData(companyId: Int) {
        mExpenseDetailModel.getExpenseType(companyId)
        showProgressHud()
    }

    /**
     * Runs the help-video request on the io scheduler and handles the reply on the main thread;
     * without a network it opens the network settings instead.
     */
    private fun loadVideoUrl() {
        if (isNetworkAvailable()) {
            vtsService.getHelpVideo(
                sessionHelper.userId,
                Constants.appProjectId,
                "3023".toInt(),
                sessionHelper.getAppLanguage()
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun onSuccess(response: ApiResponse<JsonObject>) {
                        if (response.isSuccess()) {
                            response.data?.let { data ->
                                if (data.has("video_url")) {
                                    // Only a present "video_url" key replaces videoUrl, and only a
                                    // non-empty value shows the menu item.
                                    videoUrl = data["video_url"].asString
                                    if (videoUrl != "") {
                                        videoMenuItem?.isVisible = true
                                    }
                                }
                            }
                        }
                    }
                })
        } else openNetworkSettings()
    }

    /**
     * Puts the screen into edit mode: it sets request type 1, locks the company, branch, vehicle,
     * category, type, sub type, fuel source, allocation and job rows so the identity of the
     * expense cannot change, copies every stored value into saveItem and the fields, and attaches
     * text watchers.
     */
    private fun fillExpenseForEdit(expenseItem: ExpenseOverViewItem.Expense) {
        editMode = true
        setActionBarTitle(getString(R.string.edit_expense))
        requestType = 1

        // Get date format from intent
        intent.getStringExtra("dateFormat")?.let {
            dateFormat = it
        }

        // Set read-only mode for all fields during edit
        binding.textView1.applyReadOnlyMode(true)
        binding.textView2.applyReadOnlyMode(true)
        binding.textView3.applyReadOnlyMode(true)
        binding.radioButton1.setReadOnlyMode(true)
        binding.textView4.applyReadOnlyMode(true)
        binding.textView5.applyReadOnlyMode(true)
        binding.textView6.applyReadOnlyMode(true)
        binding.radioButton2.setReadOnlyMode(true)
        binding.textView7.applyReadOnlyMode(true)

        binding.checkBox.visibility = View.GONE

        // A stored job id of 0 means no job row is shown in edit mode.
        if (expenseItem.jobId == 0) binding.textView7.visibility = View.GONE


        saveItem.companyId = expenseItem.companyId
        saveItem.branchId = expenseItem.branchId
        saveItem.expenseId = expenseItem.expenseId
        saveItem.objectId = expenseItem.vehicleId.toString()
        saveItem.odometer = expenseItem.odometer
        saveItem.description = expenseItem.description
        saveItem.filledLiter = expenseItem.filledLiter
        saveItem.amount = expenseItem.amount
        saveItem.fromDate = expenseItem.expenseFrom
        saveItem.workHour = expenseItem.engineHour.toInt()
        saveItem.toDate = expenseItem.expenseTo
        saveItem.categoryId = expenseItem.categoryId
        saveItem.typeId = expenseItem.typeId
        saveItem.referenceNumber = expenseItem.referenceNumber
        saveItem.fuelSourceId = expenseItem.fuelSourceId
        saveItem.fuelSourceName = expenseItem.fuelSourceName
        saveItem.fuelTypeId = expenseItem.fuelTypeId
        saveItem.jobAllocation = expenseItem.jobAllocation
        saveItem.expenseJobId = expenseItem.jobId
        saveItem.jobName = expenseItem.jobName

        binding.editText1.setValueText(expenseItem.referenceNumber)
        binding.editText2.setValueText(expenseItem.amount.toString())
        binding.editText3.setValueText(expenseItem.description)
        binding.editText4.setValueText(expenseItem.odometer.toString())
        binding.editText5.setValueText(expenseItem.engineHour.toString())
        binding.editText6.setValueText(expenseItem.filledLiter.toString())
        // Only the part after the last '/' is shown, so an attachment path "docs/2/receipt.jpg"
        // shows "receipt.jpg"; a value with no '/' is shown whole.
        binding.textView8.setValueText(
            expenseItem.attachment.substringAfterLast('/')
        )
        binding.textView5.setValueText(expenseItem.expenseSubType)
        binding.textView6.setValueText(expenseItem.fuelSourceName)
        binding.textView7.setValueText(expenseItem.jobName)

        // Seeding the calendars from the stored millis makes the date display and the pickers open
        // on the stored dates.
        fromCalendar.timeInMillis = expenseItem.expenseFrom
        toCalendar.timeInMillis = expenseItem.expenseTo

        // Text watchers are added only here, so typing marks dataChanged only in edit mode.
        binding.editText4.getValueEditText()?.addTextChangedListener(this)
        binding.editText6.getValueEditText()?.addTextChangedListener(this)
        binding.editText2.getValueEditText()?.addTextChangedListener(this)
        binding.editText5.getValueEditText()?.addTextChangedListener(this)
        binding.editText3.getValueEditText()?.addTextChangedListener(this)
        binding.editText7.setValueText(expenseItem.location)

        updateDateDisplay()

    }

    private fun setupDialogs() {
        // Builds every selection dialog with its listener, then both pickers, then the click
        // listeners and observers; the observers start the first loads, so they come last.
        mExpenseDetailModel = ViewModelProvider(this).get(ExpenseDetailViewModel::class.java)
        companyDialog = SingleSelectionDialog(
            context = this,
            theme = R.style.SelectionDialogStyle
        ).apply {
            setDialogTitle(getString(R.string.company))
            setSelectionListener { id, name ->
                binding.textView1.setValueText(name)
                // The id is compared as text ignoring case; a different company clears branch,
                // vehicle, type, sub type and fuel source and reloads branches, fuel sources and
                // expense types for it, while picking the same company only relabels the row.
                if (!id.toString().equals(saveItem.companyId, true)) {
                    saveItem.branchId = "0"
                    saveItem.objectId = "0"
                    mExpenseDetailModel.getBranchData(id.toString())
                    showProgress(true)
                    saveItem.typeId = 0
                    saveItem.subTypeId = 0
                    saveItem.subTypeName = ""
                    saveItem.fuelSourceId = 0
                    saveItem.fuelSourceName = ""
                    mExpenseDetailModel.getFuelSource(id)
                    showProgressHud()
                    loadCompanyData(id)
                }
                saveItem.companyId = id.toString()
                dataChanged = true
            }
        }

        // For user level 4 the company row is read-only, so the company picked by the list
        // observer stays.
        if (sessionHelper.userLevel == 4) binding.textView1.applyReadOnlyMode(true)

        branchDialog = SingleSelectionDialog(
            context = this,
            theme = R.style.SelectionDialogStyle
        ).apply {
            setDialogTitle(getString(R.string.branch))
            setSelectionListener { id, name ->
                binding.textView2.setValueText(name)
                // A new branch clears the vehicle and reloads vehicles for the current company and
                // that branch.
                if (!id.toString().equals(saveItem.branchId, true)) {
                    saveItem.objectId = "0"
                    mExpenseDetailModel.getVehicleData(saveItem.companyId, id.toString())
                    showProgress(true)
                }
                saveItem.branchId = id.toString()
                dataChanged = true
            }
        }

        objectDialog = SingleSelectionDialog(
            context = this,
            theme = R.style.SelectionDialogStyle
        ).apply {
            setDialogTitle(getString(R.string.vehicle))
            setSelectionListener { id, name ->
                binding.textView3.setValueText(name)
                saveItem.objectId = id.toString()
                dataChanged = true
                // A new vehicle refetches the extra data for timed types, since odometer, work
                // hour and location depend on the vehicle.
                saveTimedExpense()
            }
        }

        expenseTypeDialog = SingleSelectionDialog(
            context = this,
            theme = R.style.SelectionDialogStyle
        ).apply {
            hideSearchView()
            setDialogTitle(getString(R.string.expense_type))
            setSelectionListener { id, name ->
                binding.editText6.setValueText("")
                binding.textView4.setValueText(name)
                updateFuelVisibility(id)
                saveItem.typeId = id
                dataChanged = true
                updateSubTypes(id)
                updateDateDisplay()
                saveTimedExpense()
            }
        }

        expenseSubTypeDialog = SingleSelectionDialog(
            context = this,
            theme = R.style.SelectionDialogStyle,
            showAddMenu = true,
            title = getString(R.string.expense_add_sub_type),
            hint = getString(R.string.expense_sub_type_name),
            messageValidation = getString(R.string.expense_enter_sub_type_name)
        ).apply {
            hideSearchView()
            setDialogTitle(getString(R.string.expense_sub_type))
            setSelectionListener { id, name ->
                binding.textView5.setValueText(name)
                // A negative id is stored as 0 while the name is kept, so the name alone carries
                // that entry.
                saveItem.subTypeId = if (id < 0) 0 else id
                saveItem.subTypeName = name
                dataChanged = true
            }
        }

        fuelSourceDialog = SingleSelectionDialog(
            context = this,
            theme = R.style.SelectionDialogStyle,
            showAddMenu = true,
            addNewItemId = -1,
            title = getString(R.string.fuel_source),
            hint = getString(R.string.fuel_source_name),
            messageValidation = getString(R.string.expense_fuel_source_name_label_value)
        ).apply {
            setDialogTitle(getString(R.string.fuel_source))
            setSelectionListener { id, name ->
                binding.textView6.setValueText(name)
                // The id is stored exactly as it arrives; unlike the sub-type listener, there is
                // no mapping of negative ids here.
                saveItem.fuelSourceId = id
                saveItem.fuelSourceName = name
            }
        }

        fuelTypeDialog = SingleSelectionDialog(
            context = this,
            theme = R.style.SelectionDialogStyle
        ).apply {
            setDialogTitle(getString(R.string.fuel_type))
            setSelectionListener { id, name ->
                binding.textView9.setValueText(name)
                saveItem.fuelTypeId = id
                saveItem.fuelTypeName = name
                dataChanged = true
            }
        }

        initFromDatePicker()

        mExpenseDateTimePicker = DateTimePickDialog(this).apply {
            setSingleDateMode(true)
            title(resources.getString(R.string.select_date_time))
            // Single-date mode with both ends set to fromCalendar; onDateRangeSelected reads only
            // the start.
            setDateRange(fromCalendar, fromCalendar)
            setClickIntegration(this@ExpenseDetailActivity, 31)
        }

        expenseJobDialog = SingleSelectionDialog(
            context = this,
            theme = R.style.SelectionDialogStyle
        ).apply {
            setDialogTitle(getString(R.string.job))
            setSelectionListener { id, name ->
                binding.textView7.setValueText(name)
                saveItem.expenseJobId = id
                saveItem.jobName = name
                dataChanged = true
            }
        }

        // Built after fromCalendar is set, with its minimum at fromCalendar so the to date cannot
        // come before the from date.
        initToDatePicker()

        updateDateDisplay()

        setupClickListeners()
        observeViewModelData()
        observeOtpResults()
    }

    /**
     * Requesting an OTP shows the OTP dialog only when one is not already showing; its second
     * callback calls deleteExpense, which requests a fresh OTP. A verified OTP dismisses the
     * dialog and submits with request type 2.
     */
    private fun observeOtpResults() {
        mainViewModel.requestOtpLiveData.observe(this) { result ->
            hideProgressHud()
            if (result is Result.Success) {
                if (!isOtpDialogShowing()) {
                    showOtpDialog({ sendOtp(it) }, { deleteExpense() })
                }
            } else if (result is Result.Error) {
                result.showResultError(this)
            }
        }
        mainViewModel.verifyOtpLiveData.observe(this) { result ->
            hideProgressHud()
            if (result is Result.Success) {
                otpDialog?.dismiss()
                submitExpense()
            } else if (result is Result.Error) {
                result.showResultError(this)
            }
        }
    }

    /**
     * The first loads start here and the observers are attached afterwards; LiveData keeps the
     * latest value, so results that arrive in between still reach the observers.
     */
    private fun observeViewModelData() {
        if (!fromSingleVehicle) {
            mExpenseDetailModel.getCompanyData()
            showProgress(true)
        }
        mExpenseDetailModel.getFuelTypes()

        mExpenseDetailModel.companyList.observe(this) { result ->
            showProgress(false)
            if (result is Result.Success) {
                // In add mode the first company is chosen automatically; otherwise the existing
                // id, such as "12" in edit mode, is marked selected and its name is taken from the
                // dialog.
                if (result.data.isNotEmpty() && saveItem.companyId == "0") {
                    binding.textView1.setValueText(result.data[0].name)
                    saveItem.companyId = result.data[0].id.toString()
                    // companyId must hold a number, since it is parsed with toInt here and below.
                    companyDialog.setItems(result.data, saveItem.companyId.toInt())
                } else {
                    companyDialog.setItems(result.data, saveItem.companyId.toInt())
                    binding.textView1.setValueText(companyDialog.getSelectedText())
                }
                // A non-empty list moves on to branches, fuel sources and expense types for the
                // chosen company; an empty list shows "no record" for company and branch and hides
                // the sub-type row.
                if (result.data.isNotEmpty()) {
                    mExpenseDetailModel.getBranchData(saveItem.companyId)
                    showProgress(true)
                    mExpenseDetailModel.getFuelSource(saveItem.companyId.toInt())
                    showProgressHud()
                    loadCompanyData(saveItem.companyId.toInt())
                } else {
                    binding.textView1.setValueText(getString(R.string.no_record_found))
                    binding.textView2.setValueText(getString(R.string.no_record_found))
                    binding.textView5.visibility = View.GONE
                }
            } else if (result is Result.Error) {
                binding.textView1.setValueText(getString(R.string.no_record_found))
                binding.textView2.setValueText(getString(R.string.no_record_found))
                binding.textView5.visibility = View.GONE
                result.showResultError(this)
            }
        }

        mExpenseDetailModel.branchList.observe(this) { result ->
            showProgress(false)
            if (result is Result.Success) {
                // Same rule as for companies: the first branch is chosen only when none is set
                // yet, and a successful non-empty list then loads the vehicles.
                if (result.data.isNotEmpty() && saveItem.branchId == "0") {
                    binding.textView2.setValueText(result.data[0].name)
                    saveItem.branchId = result.data[0].id.toString()
                    branchDialog.setItems(result.data, saveItem.branchId.toInt())
                } else {
                    branchDialog.setItems(result.data, saveItem.branchId.toInt())
                    binding.textView2.setValueText(branchDialog.getSelectedText())
                }
                if (result.data.isNotEmpty()) {
                    mExpenseDetailModel.getVehicleData(saveItem.companyId, saveItem.branchId)
                    showProgress(true)
                } else {
                    binding.textView2.setValueText(getString(R.string.no_record_found))
                    binding.textView3.setValueText(getString(R.string.no_record_found))
                }
            } else if (result is Result.Error) {
                binding.textView3.setValueText(getString(R.string.no_record_found))
                binding.textView2.setValueText(getString(R.string.no_record_found))
                result.showResultError(this)
            }
        }

        mExpenseDetailModel.vehicleList.observe(this) { result ->
            showProgress(false)
            if (result is Result.Success) {
                // Same pattern again; vehicles are the end of the chain, so no further load
                // follows.
                if (result.data.isNotEmpty() && saveItem.objectId == "0") {
                    binding.textView3.setValueText(result.data[0].name)
                    saveItem.objectId = result.data[0].id.toString()
                    objectDialog.setItems(result.data, saveItem.objectId.toInt())
                } else {
                    objectDialog.setItems(result.data, saveItem.objectId.toInt())
                    binding.textView3.setValueText(objectDialog.getSelectedText())
                }
                if (result.data.isEmpty()) {
                    binding.textView3.setValueText(getString(R.string.no_record_found))
                }
            } else if (result is Result.Error) {
                binding.textView3.setValueText(getString(R.string.no_record_found))
                result.showResultError(this)
            }
        }

        // Shared by save, delete and submit: success returns RESULT_OK to the caller and closes
        // the screen, an error shows the error and keeps the form.
        mExpenseDetailModel.saveStatusMessage.observe(this) { result ->
            showProgress(false)
            if (result is Result.Success) {
                setResult(RESULT_OK)
                finish()
            } else if (result is Result.Error) {
                result.showResultError(this)
            }
        }

        // Codes 0, 1 and 2 map to their toasts; any other value is ignored.
        mExpenseDetailModel.validationLiveData.observe(this) {
            when (it) {
                0 -> showShortToast(getString(R.string.expense_validation_first))
                1 -> showShortToast(getString(R.string.expense_validation_second))
                2 -> showShortToast(getString(R.string.expense_validation_third))
            }
        }

        // Builds one category radio per loaded entry in list order; in edit mode radio index 1 is
        // checked unless the stored category is 4470, which keeps index 0 tied to category 4470 as
        // setupFormFields assumes. setupFormFields then rebuilds the rest of the form.
        mExpenseDetailModel.expenseTypes.observe(this) { result ->
            hideProgressHud()
            if (result is Result.Success) {
                val categoryNames = ArrayList<String>()
                categoryList = result.data
                binding.textView5.visibility = View.VISIBLE
                if (categoryList.isNotEmpty()) {
                    for (item in result.data) {
                        categoryNames.add(item.name)
                    }
                    binding.radioButton1.setValueRadioButtons(categoryNames)
                    if (editMode) {
                        binding.radioButton1.setRadioButtonChecked(
                            if (saveItem.categoryId != 4470) 1 else 0,
                            true
                        )
                    }
                } else {
                    binding.textView5.setValueText(getString(R.string.select))
                }
                setupFormFields()
            } else if (result is Result.Error) {
                result.showResultError(this)
            }
        }

        mExpenseDetailModel.fuelSourceLiveData.observe(this) { result ->
            hideProgressHud()
            if (result is Result.Success) {
                // The stored fuelSourceId is marked selected in the dialog, which in add mode is
                // the value cleared by the company listener.
                fuelSourceDialog.setItems(result.data, saveItem.fuelSourceId)
                binding.textView6.setValueText(getString(R.string.default_label))
            } else if (result is Result.Error) {
                result.showResultError(this)
            }
        }

        mExpenseDetailModel.fuelTypeLiveData.observe(this) { result ->
            hideProgressHud()
            if (result is Result.Success) {
                fuelTypeDialog.setItems(result.data, saveItem.fuelTypeId)
                // The label is the name of the stored fuel type, an empty text when that id is not
                // in the list, or the "select" text when the id is 0.
                val name = if (saveItem.fuelTypeId != 0)
                    result.data.firstOrNull { it.id == saveItem.fuelTypeId }?.name ?: ""
                else
                    getString(R.string.select)
                binding.textView9.setValueText(name)
            } else if (result is Result.Error) {
                result.showResultError(this)
            }
        }

        // Fills odometer, work hour and location from the server for the chosen date, type and
        // vehicle, as requested by saveTimedExpense.
        mExpenseDetailModel.extraDataLiveData.observe(this) { result ->
            hideProgressHud()
            if (result is Result.Success) {
                val item = result.data
                binding.editText4.setValueText(item.odometer)
                binding.editText5.setValueText(item.workHour)
                binding.editText7.setValueText(item.locationAddress)
            } else if (result is Result.Error) {
                result.showResultError(this)
            }
        }

        // Same labelling rule as fuel types: the stored job name, empty if the id is missing, or
        // "select" for id 0.
        mExpenseDetailModel.expenseJobs.observe(this) { result ->
            hideProgressHud()
            if (result is Result.Success) {
                expenseJobDialog.setItems(result.data, saveItem.expenseJobId)
                val name = if (saveItem.expenseJobId != 0)
                    result.data.firstOrNull { it.id == saveItem.expenseJobId }?.name ?: ""
                else
                    getString(R.string.select)
                binding.textView7.setValueText(name)
            } else if (result is Result.Error) {
                result.showResultError(this)
            }
        }
    }

    /**
     * First hides the liter, work hour, odometer and location inputs, then shows them by type id:
     * types 4472 to 4476 show work hour and odometer, only 4472 adds liter plus the fuel source
     * and fuel type rows, and location shows for 4472, 4478 and 9556. For example, 4475 shows work
     * hour and odometer only.
     */
    private fun updateFuelVisibility(checkId: Int) {
        binding.editText6.visibility = View.GONE
        binding.editText5.visibility = View.GONE
        binding.editText4.visibility = View.GONE
        binding.editText7.visibility = View.GONE

        when (checkId) {
            4472, 4473, 4474, 4475, 4476 -> {
                binding.editText5.visibility = View.VISIBLE
                binding.editText4.visibility = View.VISIBLE
                binding.editText6.visibility = if (checkId == 4472) View.VISIBLE else View.GONE
            }
        }

        val isFuel = checkId == 4472
        binding.textView6.visibility = if (isFuel) View.VISIBLE else View.GONE
        binding.textView9.visibility = if (isFuel) View.VISIBLE else View.GONE
        binding.editText7.visibility =
            if (isFuel || checkId == 4478 || checkId == 9556) View.VISIBLE else View.GONE
    }

    /**
     * Looks up the current category and then the chosen type inside it; if showSubType is set the
     * row is shown and filled with that type's sub types with nothing preselected, otherwise the
     * row is hidden. If either lookup fails, nothing changes.
     */
    private fun updateSubTypes(selectedTypeId: Int) {
        val subTypes = ArrayList<DefaultItem>()

        categoryList.find { it.id == saveItem.categoryId }?.subType?.find { it.id == selectedTypeId }
            ?.let {
                if (it.showSubType) {
                    binding.textView5.visibility = View.VISIBLE
                    if (!it.subType.isNullOrEmpty()) {
                        subTypes.addAll(it.subType!!)
                        expenseSubTypeDialog.setItems(subTypes, 0)
                        binding.textView5.setValueText(getString(R.string.select))
                    }
                } else
                    binding.textView5.visibility = View.GONE

            }
    }

    /**
     * Timed types 4478, 4472 and 9556 add a time part, so "dd-MM-yyyy" becomes "dd-MM-yyyy HH:mm";
     * the picker range is then pinned again to the new from date.
     */
    private fun updateDateDisplay() {

        val dateFormat = if (saveItem.typeId == 4478 || saveItem.typeId == 4472 || saveItem.typeId == 9556)
            "$dateFormat HH:mm"
        else
            this.dateFormat
        binding.textView10.setValueText(DateUtility.formatDate(dateFormat, fromCalendar.time))
        mExpenseDateTimePicker.setDateRange(fromCalendar, fromCalendar)
    }

    /**
     * Runs after every category radio change and after expense types load. It resets the optional
     * rows, then sets up either the single-date layout for radio index 0 or the from–to layout for
     * the other category, fills the type dialog and shows the matching inputs and sub-type row.
     */
    private fun setupFormFields() {
        binding.checkBox.visibility = View.GONE
        binding.radioButton2.visibility = View.GONE
        if (!editMode) binding.textView7.visibility = View.GONE
        binding.textView11.visibility = View.GONE

        var expenseSubType = arrayListOf<DefaultItem>()
        if (binding.radioButton1.getRadioButton(0).isChecked) {
            binding.checkBox.setValueCheckBoxes(arrayListOf(getString(R.string.consider_job)))
            if (!editMode)
                // The job option shows only in add mode and only while the job module is enabled.
                binding.checkBox.visibility =
                    if (sessionHelper.isJobModuleDisabled()) View.GONE else View.VISIBLE
            binding.textView10.setLabelText(getString(R.string.expense_date))

            dateTimePickerDialog = DatePickerDialog(
                this,
                this,
                fromCalendar.get(Calendar.YEAR),
                fromCalendar.get(Calendar.MONTH),
                fromCalendar.get(Calendar.DAY_OF_MONTH)
            )
            // The single expense date cannot be later than the moment this dialog is built.
            dateTimePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis

            binding.textView12.visibility = View.GONE
            categoryList.forEach {
                if (it.id == 4470) {
                    expenseSubType = it.subType
                    // In add mode the first type of category 4470 becomes the current type, which
                    // needs that category to have at least one type; edit mode keeps the stored
                    // type.
                    saveItem.typeId = if (editMode) saveItem.typeId else expenseSubType[0].id
                    saveItem.categoryId = it.id
                }
            }
        } else {
            // Edit mode shows the stored to date; add mode leaves it empty, and validation then
            // requires a to date for category 4471.
            binding.textView12.setValueText(if (editMode) DateUtility.formatMillis(dateFormat, toCalendar.timeInMillis) else "")
            binding.textView10.setLabelText(getString(R.string.from_date))

            binding.textView12.visibility = View.VISIBLE

            dateTimePickerDialog = DatePickerDialog(
                this,
                this,
                fromCalendar.get(Calendar.YEAR),
                fromCalendar.get(Calendar.MONTH),
                fromCalendar.get(Calendar.DAY_OF_MONTH)
            )
            toDateTimePickerDialog = DatePickerDialog(
                this,
                this,
                toCalendar.get(Calendar.YEAR),
                toCalendar.get(Calendar.MONTH),
                toCalendar.get(Calendar.DAY_OF_MONTH)
            )
            categoryList.forEach {
                if (it.id == 4471) {
                    expenseSubType = it.subType
                    saveItem.typeId = if (editMode) saveItem.typeId else expenseSubType[0].id
                    saveItem.categoryId = it.id
                }
            }

        }
        fromDateVisible = binding.textView12.visibility == View.VISIBLE
        binding.editText6.visibility = View.GONE
        binding.editText4.visibility = View.GONE

        binding.editText5.visibility = View.GONE
        expenseTypeDialog.setItems(expenseSubType, saveItem.typeId)
        binding.textView4.setValueText(expenseTypeDialog.getSelectedText())
        // The dialog's selected value is the type id, so the inputs shown match the type just
        // selected in the dialog.
        updateFuelVisibility(expenseTypeDialog.getSelectedValue().toInt())
        val selectedCategory = categoryList.find { it.id == saveItem.categoryId }
        selectedCategory?.subType?.find { it.id == saveItem.typeId }?.let { subtype ->
            if (subtype.showSubType) {
                binding.textView5.visibility = View.VISIBLE

                if (!subtype.subType.isNullOrEmpty()) {
                    val subtypeList = ArrayList<DefaultItem>()
                    subtypeList.addAll(subtype.subType!!)
                    // Edit mode leaves the sub-type list and the name set by fillExpenseForEdit in
                    // place.
                    if (!editMode) {
                        expenseSubTypeDialog.setItems(subtypeList, 0)
                        binding.textView5.setValueText(getString(R.string.select))
                    }

                }

            } else {

                binding.textView5.visibility = View.GONE

            }
        }
    }

    /**
     * Only timed types 4478, 4472 and 9556 ask for extra data, using the from time and the
     * vehicle; objectId must be numeric, and is "0" when no vehicle is chosen.
     */
    private fun saveTimedExpense() {
        if (saveItem.typeId == 4478 || saveItem.typeId == 4472 || saveItem.typeId == 9556) {
            mExpenseDetailModel.getExtraDataOnFuelAndTollDateSelect(
                fromCalendar.timeInMillis.formatDateTime(),
                saveItem.typeId,
                saveItem.objectId.toInt()
            )
            showProgressHud()
        }
    }

    /**
     * Runs ordered checks where the first failure wins and shows its toast: company and branch
     * (unless single vehicle), vehicle, amount, liter for type 4472, a checked category, a job
     * when its row is visible, and a to date for category 4471. Values are copied into saveItem as
     * checks pass, so a failure can leave saveItem partly updated.
     */
    private fun validateExpenseInput(): Boolean {
        val amount = binding.editText2.getValueText()
        val liter = binding.editText6.getValueText()
        var errorResId: Int? = null

        when {
            !fromSingleVehicle && saveItem.companyId == "0" -> errorResId = R.string.please_select_company
            !fromSingleVehicle && saveItem.branchId == "0" -> errorResId = R.string.please_select_branch
            saveItem.objectId == "0" -> errorResId = R.string.please_select_vehicle
            // An amount must parse as a number of at least 1: "0.5" and "abc" fail, while "250"
            // passes and becomes 250.0.
            amount.isNullOrEmpty() || !utility.isNumeric(amount) || amount.toDouble() < 1 ->
                errorResId = R.string.please_enter_valid_amount
            else -> {
                saveItem.amount = amount?.toDouble() ?: 0.0

                if (saveItem.typeId == 4472 &&
                    (liter.isNullOrEmpty() || !utility.isNumeric(liter) || liter.toDouble() < 1)
                ) {
                    errorResId = R.string.please_enter_valid_liter
                } else {
                    if (saveItem.typeId == 4472)
                        saveItem.filledLiter = liter?.toDouble() ?: 0.0
                    when {
                        binding.radioButton1.getRadioButton(0).isChecked || binding.radioButton1.getRadioButton(
                            1
                        ).isChecked -> {
                            // A visible job row still showing the "select" text or nothing counts
                            // as no job chosen.
                            if (binding.textView7.visibility == View.VISIBLE) {
                                if (binding.textView7.getValueText() == getString(R.string.select))
                                    errorResId = R.string.please_select_job
                                else if (binding.textView7.getValueText().isNullOrEmpty())
                                    errorResId = R.string.please_select_job
                            }

                            if (errorResId == null) {
                                binding.editText3.getValueText()?.let { saveItem.description = it }
                                // The from date is always taken from fromCalendar, including any
                                // time set by the date-time picker.
                                saveItem.fromDate = fromCalendar.timeInMillis

                                if (saveItem.categoryId == 4471) {
                                    if (binding.textView12.getValueText().isNullOrEmpty())
                                        errorResId = R.string.please_select_to_date
                                    else
                                        saveItem.toDate = toCalendar.timeInMillis
                                }
                            }

                            if (errorResId == null) {
                                binding.editText4.getValueText()?.let { saveItem.odometer = it.toDouble() }
                                    ?: run { saveItem.odometer = 0.0 }
                                // Work hours are stored as whole numbers, so "12.7" becomes 12; a
                                // null reference number is stored as a single space.
                                binding.editText5.getValueText()?.let { saveItem.workHour = it.toDouble().toInt() }
                                    ?: run { saveItem.workHour = 0 }
                                binding.editText1.getValueText()?.let { saveItem.referenceNumber = it }
                                    ?: run { saveItem.referenceNumber = " " }
                                saveItem.locationAddress = binding.editText7.getValueText().toString()
                            }
                        }

                        else -> errorResId = R.string.please_select_category
                    }
                }
            }
        }

        errorResId?.let {
            showShortToast(getString(it))
            return false
        }

        return true
    }

    /**
     * Loads jobs for the current vehicle within the calendarFrom to calendarTo range chosen
     * through ReportDateDialogFilter.
     */
    private fun loadFuelTollData() {
        mExpenseDetailModel.getExpenseJob(saveItem.objectId.toInt(), calendarFrom, calendarTo)
        showProgressHud()
    }

    /**
     * Sends saveItem with request type 2; it is reached after OTP verification and from the delete
     * confirmation when delete rights are missing.
     */
    private fun submitExpense() {
        mExpenseDetailModel.insertUpdateExpense(this, 2, saveItem)
        showProgress(true)
    }

    /**
     * With delete rights for "3023" the OTP flow starts; without them the dialog submits with
     * request type 2 and closes.
     */
    private fun showDeleteConfirm() {
        CustomAlertDialogBuilder(this).apply {
            setTitle(getString(R.string.delete_expense))
            setMessage(getString(R.string.delete_expense_confirmation))
            setPositiveButton(getString(R.string.yes)) { dialog, _ ->
                if (getScreenActionRights("3023").isDelete)
                    deleteExpense()
                else {
                    submitExpense()
                    dialog.dismiss()
                }
            }
            setNegativeButton(getString(R.string.no)) { dialog, _ ->
                dialog.dismiss()
            }
        }.create().show()
    }

    /**
     * Yes closes this dialog and finishes the activity without saving; no only closes the dialog.
     */
    private fun showExitConfirm() {
        CustomAlertDialogBuilder(this).apply {
            setTitle(getString(R.string.discard_changes))
            setMessage(getString(R.string.discard_changes_confirmation))
            setPositiveButton(getString(R.string.yes)) { it, _ ->
                it.dismiss()
                finish()
            }
            setNegativeButton(getString(R.string.no)) { dialog, _ ->
                dialog.dismiss()
            }
        }.create().show()
    }

    /**
     * Only requests the OTP; the requestOtpLiveData observer then shows the dialog that leads to
     * verification.
     */
    fun deleteExpense() {

        if (isNetworkAvailable()) {
            mainViewModel.requestOtp("3023")
            showProgressHud()
        } else openNetworkSettings()

    }

    /**
     * The verifyOtpLiveData observer handles the answer and submits on success.
     */
    fun sendOtp(receiveOtp: String) {
        if (isNetworkAvailable()) {
            mainViewModel.verifyOtp(receiveOtp, "3023")
            showProgressHud()
        } else openNetworkSettings()
    }

    private fun openVideoUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Only calFrom is used, since the picker runs in single-date mode; its full time replaces
     * fromCalendar before the display, picker range and extra data are refreshed.
     */
    override fun onDateRangeSelected(calFrom: Calendar, calTo: Calendar) {
        fromCalendar.timeInMillis = calFrom.timeInMillis
        updateDateDisplay()
        mExpenseDateTimePicker.setDateRange(fromCalendar, fromCalendar)
        mExpenseDateTimePicker.close()
        saveTimedExpense()
    }

    override fun onPickerCancelled() {
    }
    override fun onDialogClosed() {
    }

    private fun initToDatePicker() {
        toDateTimePickerDialog = DatePickerDialog(
            this,
            this,
            toCalendar.get(Calendar.YEAR),
            toCalendar.get(Calendar.MONTH),
            toCalendar.get(Calendar.DAY_OF_MONTH)

        )
        toDateTimePickerDialog.datePicker.minDate = fromCalendar.timeInMillis
    }

    private fun initFromDatePicker() {
        dateTimePickerDialog = DatePickerDialog(
            this,
            this,
            fromCalendar.get(Calendar.YEAR),
            fromCalendar.get(Calendar.MONTH),
            fromCalendar.get(Calendar.DAY_OF_MONTH)

        )
    }

    /**
     * A from pick changes only the date fields of fromCalendar, keeping its time of day, rebuilds
     * the to picker starting at that date with it as minimum, and clears the to-date text so a new
     * to date must be picked. A to pick only updates toCalendar and its label.
     */
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        if(selectingFromDate) {
            fromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            fromCalendar.set(Calendar.MONTH, monthOfYear)
            fromCalendar.set(Calendar.YEAR, year)
            toDateTimePickerDialog = DatePickerDialog(this, this, year, monthOfYear, dayOfMonth)
            toDateTimePickerDialog.datePicker.minDate = fromCalendar.timeInMillis
            updateDateDisplay()
            binding.textView12.setValueText("")
        }
        else {
           toCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
           toCalendar.set(Calendar.MONTH, monthOfYear)
           toCalendar.set(Calendar.YEAR, year)
            binding.textView12.setValueText(DateUtility.formatDate(dateFormat, toCalendar.time))
       }
        dataChanged=true
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        dataChanged=true
    }

    override fun afterTextChanged(p0: Editable?) {
    }

    /**
     * Selection rows whose dialog has no items ignore taps, so an empty or still-loading list
     * opens nothing.
     */
    private fun setupClickListeners() {

        binding.textView1.onValueTextViewClick = {
            if (companyDialog.getAdapter().getItems().isNotEmpty())
                companyDialog.show()
        }

        
        binding.textView2.onValueTextViewClick = {
            if (branchDialog.getAdapter().getItems().isNotEmpty())
                branchDialog.show()
        }
        binding.textView3.onValueTextViewClick = {
            if (objectDialog.getAdapter().getItems().isNotEmpty())
                objectDialog.show()
        }

        binding.textView4.onValueTextViewClick = {
            expenseTypeDialog.show()
        }

        binding.textView5.onValueTextViewClick = {
            expenseSubTypeDialog.show()
        }

        // Timed types open the date-time picker and others the plain picker; both set
        // selectingFromDate so onDateSet treats the plain result as the from date.
        binding.textView10.onValueTextViewClick = {
            if (saveItem.typeId == 4478 || saveItem.typeId == 4472 || saveItem.typeId == 9556) {
                mExpenseDateTimePicker.display()
                selectingFromDate = true
            } else {
                dateTimePickerDialog.show()
                selectingFromDate = true
            }
        }

        binding.textView12.onValueTextViewClick = {
            selectingFromDate = false
            toDateTimePickerDialog.datePicker.minDate = fromCalendar.timeInMillis
            toDateTimePickerDialog.show()
        }

        binding.textView8.onValueTextViewClick = {
            showFileTypeDialog(Utility.createFileName("Expense"))
        }

        // Any category change rebuilds the form for the new category.
        binding.radioButton1.onValueCheckChangeListener = RadioGroup.OnCheckedChangeListener { _, _ ->
            setupFormFields()
        }

        binding.textView6.onValueTextViewClick = {
            if (fuelSourceDialog.getAdapter().getItems().isNotEmpty())
                fuelSourceDialog.show()
        }

        binding.textView9.onValueTextViewClick = {
            if (fuelTypeDialog.getAdapter().getItems().isNotEmpty())
                fuelTypeDialog.show()
        }

        // Each toggle rebuilds the allocation radios with option 0 checked, so the job and range
        // rows are hidden and allocation becomes 1 when checked; unchecking sets allocation to -1.
        binding.checkBox.setOnValueCheckChangeListener { _, isChecked ->
            run {
                val stringArray = resources.getStringArray(R.array.job_allocation_array)
                binding.radioButton2.setValueRadioButtons(
                    ArrayList(listOf(*stringArray))
                )
                binding.radioButton2.setRadioButtonChecked(0, true)

                binding.radioButton2.visibility = if (isChecked) View.VISIBLE else View.GONE
                binding.textView7.visibility =
                    if (binding.radioButton2.getRadioButton(0).isChecked) View.GONE else View.VISIBLE
                binding.textView11.visibility =
                    if (binding.radioButton2.getRadioButton(0).isChecked) View.GONE else View.VISIBLE
                if (isChecked) saveItem.jobAllocation =
                    if (binding.radioButton2.getRadioButton(0).isChecked) 1 else 2 else saveItem.jobAllocation = -1
            }
        }

        // Option 0 sets allocation 1 and hides the job and range rows; option 1 sets allocation 2,
        // shows them and loads jobs for the current range.
        binding.radioButton2.onValueCheckChangeListener = RadioGroup.OnCheckedChangeListener { _, _ ->
            run {
                binding.textView11.visibility =
                    if (binding.radioButton2.getRadioButton(0).isChecked) View.GONE else View.VISIBLE
                binding.textView7.visibility =
                    if (binding.radioButton2.getRadioButton(0).isChecked) View.GONE else View.VISIBLE
                saveItem.jobAllocation =
                    if (binding.radioButton2.getRadioButton(0).isChecked) 1 else 2
                if (binding.radioButton2.getRadioButton(1).isChecked)
                    loadFuelTollData()

            }
        }

        binding.textView11.onValueTextViewClick = {
            dateFilterLauncher.launch(
                Intent(this, ReportDateDialogFilter::class.java)
                    .putExtra("from", calendarFrom.time.time)
                    .putExtra("to", calendarTo.time.time)
                    .putExtra("isFromExpenseCompletedTill", true)
                    .putExtra("datePosition", datePosition)
            )


        }
        binding.textView7.onValueTextViewClick = {
            expenseJobDialog.show()
        }
        // Only a range row already visible at setup gets its label here; later labels come from
        // the filter result.
        if (binding.textView11.visibility == View.VISIBLE)
            binding.textView11.setValueText(
                Utility.getDateFilterLabel(this, datePosition, calendarFrom, calendarTo, false)
            )

    }

    override fun onPause() {
        super.onPause()
        Utility.hideKeyboard(this, binding.editText6)
    }

    /**
     * The extension keeps its dot, so "scan.pdf" gives ".pdf" and a name such as "expense_<vehicle
     * id>_fix_<type name>.pdf", where "variable" replaces "fix" when radio index 0 is checked.
     */
    override fun onFileReady(file: File, isDocument: Boolean) {
        saveItem.isImage = !isDocument
        saveItem.fileAbsolutePath = file.absolutePath
        binding.textView8.setValueText(file.name)
        val extension = file.name.substring(file.name.lastIndexOf("."))
        val expenseCategoryId = if (binding.radioButton1.getRadioButton(0).isChecked) "variable" else "fix"
        saveItem.fileName =
            "expense_${objectDialog.getSelectedValue()}_${expenseCategoryId}_${expenseTypeDialog.getSelectedText()}$extension"
    }
    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires. Missing extras fall back to the current time and position
     * 1, then the label is refreshed and jobs reload for the new range.
     */
    private val dateFilterLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    result.data?.let {
                        calendarFrom.timeInMillis = it.getLongExtra(
                            "from",
                            Calendar.getInstance().timeInMillis
                        )
                        calendarTo.timeInMillis = it.getLongExtra(
                            "to",
                            Calendar.getInstance().timeInMillis
                        )
                        datePosition = it.getIntExtra("datePosition", 1)
                        binding.textView11.setValueText(
                            Utility.getDateFilterLabel(this,
                                datePosition,
                                calendarFrom,
                                calendarTo,
                                false
                            )
                        )
                        loadFuelTollData()
                    }
                }
    }

    override fun onBackPressed() {
        // Confirmation appears only when an existing expense is being edited and something
        // changed; new expenses and untouched edits leave at once.
        if(saveItem.expenseId !=0 && dataChanged)
            showExitConfirm()
        else
            super.onBackPressed()
    }

}
