/*
 * The form's state lives in fields and in the labelled views. alertTypeId comes from the type
 * dialog; companyId, branchId and vehicleIds come from FilterDialog through onFilterApplied; the
 * rest comes from the text fields. onCreate wires the dialogs, observes the OTP LiveData, and
 * starts loading the type list and, in edit mode, the saved rule. Both answers call
 * showSelectedType, so the type label is filled by whichever arrives last. Saving runs validate,
 * then either saveAlert directly or the OTP round trip: reloadData, otpForDelete, applyOtp,
 * otpAuthentication, then saveAlert.
 */
package welratec.trakzee.reports.addalert

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityAddAlertBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.AddAlertSaveBean
import welratec.trakzee.models.AlertTypeBean
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.MainViewModel
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.SingleSelectionDialog
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

/**
 * Adds an alert rule, or edits the one whose "alertId" extra it is given with "isEditMode".
 * The rule is an alert type, a name, the vehicles it watches (picked in the report filter), the
 * mobile number and e-mail to tell, and a limit. A saved rule finishes with RESULT_OK, which
 * makes the overview reload. When the user's action rights ask for an OTP on add or edit, the
 * save waits for it (applyOtp; reloadData asks for a new one).
 */
class AddAlertActivity : BaseActivity<ActivityAddAlertBinding>(ActivityAddAlertBindingInflater),
    FilterDialog.FilterClickIntegration {

    private val mainViewModel by viewModels<MainViewModel>()
    /**
     * The id of the rule being edited, sent back as alertId on update.
     */
    private var alertId: String? = null
    /**
     * True only when "isEditMode" is set and alertId is non-empty, so a missing id opens the add
     * form.
     */
    private var isEditMode = false
    /**
     * Filled by loadAlertTypes and replaced on each answer. Used for the type dialog items and the
     * label lookup.
     */
    private val alertTypes = ArrayList<AlertTypeBean>()
    /**
     * The chosen type's id as a string. Empty means none was chosen, which validate rejects.
     */
    private var alertTypeId = ""
    /**
     * "0" stands for no company or branch, both in the filter answer and in an edited rule without
     * one.
     */
    private var companyId = "0"
    private var branchId = "0"
    /**
     * Comma-separated vehicle ids from the filter, or the rule's vehicleId when editing; sent as
     * they are.
     */
    private var vehicleIds = ""
    private var vehicleDialog: FilterDialog? = null
    private lateinit var typeDialog: SingleSelectionDialog

    override fun getDefaultActionItem() = UserActionItem(SCREEN_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        alertId = intent.getStringExtra("alertId")
        isEditMode = intent.getBooleanExtra("isEditMode", false) && !alertId.isNullOrEmpty()
        setActionBarTitle(getString(if (isEditMode) R.string.master_alert_information else R.string.master_alert))
        setupForm()
        observeOtp()
        loadAlertTypes()
        if (isEditMode) loadAlert()
    }

    private fun setupForm() {
        binding.textViewPrimary.setLabelText(getString(R.string.alert_type))
        binding.editTextPrimary.setLabelText(getString(R.string.master_name))
        binding.textViewSecondary.setLabelText(getString(R.string.vehicle))
        binding.editTextSecondary.setLabelText(getString(R.string.mobile_number))
        binding.editTextTertiary.setLabelText(getString(R.string.email))
        binding.editTextQuaternary.setLabelText(getString(R.string.misuse_limit))
        typeDialog = SingleSelectionDialog(this, R.style.SelectionDialogTheme)
        typeDialog.setDialogTitle(getString(R.string.alert_type))
        typeDialog.integration = object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                alertTypeId = checkId
                binding.textViewPrimary.setValueText(checkName)
            }
        }
        // Items are rebuilt on each click from the current alertTypes, with alertTypeId passed as
        // the preselected id.
        binding.textViewPrimary.onValueTextViewClick = {
            typeDialog.setItems(
                alertTypes.mapTo(ArrayList()) { SpinnerItem(it.alertId.toString(), it.typeName ?: "") },
                alertTypeId
            )
            typeDialog.show()
        }
        vehicleDialog = FilterDialog(this, this)
        binding.textViewSecondary.onValueTextViewClick = { vehicleDialog?.show() }
    }

    override fun onFilterApplied(companyIds: String?, branchIds: String?, vehicleIds: String?) {
        // An empty or null id list becomes "0".
        companyId = companyIds?.ifEmpty { "0" } ?: "0"
        branchId = branchIds?.ifEmpty { "0" } ?: "0"
        this.vehicleIds = vehicleIds.orEmpty()
        // Blank parts are not counted, so "12,34," counts 2 and shows "2". A single vehicle shows
        // its own id, so "12" shows "12".
        val count = this.vehicleIds.split(",").count { it.isNotBlank() }
        binding.textViewSecondary.setValueText(if (count == 1) this.vehicleIds else "$count")
    }

    /** The alert types offered are those the user's alert history knows. */
    private fun loadAlertTypes() {
        // Offline, the list stays empty and the user is not told, so the type dialog opens with no
        // items.
        if (!isNetworkAvailable()) return
        addDisposable(
            vtsService.getAlertTypes(sessionHelper.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    alertTypes.clear()
                    // A null data keeps the list empty but still runs showSelectedType, which then
                    // finds nothing.
                    response.data?.let { alertTypes.addAll(it) }
                    showSelectedType()
                }, {
                    it.printStackTrace()
                    showErrorToast()
                })
        )
    }

    private fun loadAlert() {
        if (!isNetworkAvailable()) {
            openNetworkSettings()
            return
        }
        showProgressHud()
        addDisposable(
            vtsService.getEditAlertData(sessionHelper.userId, alertId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    hideProgressHud()
                    val bean = response.data
                    // A failed status or missing data shows the server message and leaves the form
                    // blank.
                    if (response.isSuccess && bean != null) showAlert(bean) else showShortToast(response.message)
                }, {
                    hideProgressHud()
                    showErrorToast()
                })
        )
    }

    private fun showAlert(bean: AddAlertSaveBean) {
        // Missing ids fall back to "" and "0", the same values a new rule starts with.
        alertTypeId = bean.alarmCategoryId ?: ""
        companyId = bean.companyId ?: "0"
        branchId = bean.branchId ?: "0"
        vehicleIds = bean.vehicleId ?: ""
        binding.editTextPrimary.setValueText(bean.alertName ?: "")
        // The vehicle numbers are shown when the server sends them; otherwise the raw id list is
        // shown.
        binding.textViewSecondary.setValueText(bean.vehicleNo ?: vehicleIds)
        binding.editTextSecondary.setValueText(bean.mobileNo ?: "")
        binding.editTextTertiary.setValueText(bean.email ?: "")
        binding.editTextQuaternary.setValueText(bean.limitValue ?: "")
        showSelectedType()
    }

    private fun showSelectedType() {
        // Nothing changes until both the types and the id are present; the label keeps whatever it
        // showed.
        alertTypes.firstOrNull { it.alertId.toString() == alertTypeId }?.let {
            binding.textViewPrimary.setValueText(it.typeName ?: "")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Three menu ids are all treated as save.
        if (item.itemId == R.id.action_save || item.itemId == R.id.save || item.itemId == R.id.menu_save) {
            Utility.hideKeyboard(this, binding.root)
            if (validate()) {
                val rights = getScreenActionRights(SCREEN_ID)
                // When the rights flag for the current mode is set, the save is held for the OTP
                // round trip; otherwise it goes straight to saveAlert.
                if ((isEditMode && rights.isEdit) || (!isEditMode && rights.isAdd)) reloadData() else saveAlert()
            }
            // The item is consumed here even when validate fails.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun validate(): Boolean {
        // Checks run in this order and only the first failure is shown. A blank name shows the
        // field's label as its message. Mobile number, e-mail and limit are not checked.
        val message = when {
            alertTypeId.isEmpty() -> getString(R.string.please_select_alert_type)
            binding.editTextPrimary.getValueText().isNullOrBlank() -> getString(R.string.master_name)
            vehicleIds.isEmpty() -> getString(R.string.please_select_vehicle)
            else -> return true
        }
        showShortToast(message)
        return false
    }

    /** Asks the server for an OTP for this screen; the dialog opens when it has been sent. */
    fun reloadData() {
        if (isNetworkAvailable()) {
            showLoading()
            // The OTP is requested under SCREEN_ID, the same id the rights come from.
            mainViewModel.generateOtpForDelete(SCREEN_ID)
        } else {
            showNoInternetDialog()
        }
    }

    /** Checks the OTP entered; a valid one saves the alert. */
    fun applyOtp(authOTP: String) {
        if (isNetworkAvailable()) {
            showLoading()
            mainViewModel.authenticateOtp(authOTP, SCREEN_ID)
        } else {
            showNoInternetDialog()
        }
    }

    private fun observeOtp() {
        mainViewModel.otpForDelete.observe(this) {
            hideLoading()
            when (it) {
                is Result.Success -> if (!isOtpDialogVisible()) {
                    showOtpDialog(ApplyOtpCallback(this), ReloadDataCallback(this))
                }
                is Result.Error -> showShortToast(it.exception.message)
                else -> {}
            }
        }
        mainViewModel.otpAuthentication.observe(this) {
            hideLoading()
            when (it) {
                is Result.Success -> {
                    // The dialog is dismissed and dropped before saving, so a later save starts
                    // with no dialog.
                    otpDialog?.dismiss()
                    otpDialog = null
                    saveAlert()
                }
                is Result.Error -> showShortToast(it.exception.message)
                else -> {}
            }
        }
    }

    private fun saveAlert() {
        if (!isNetworkAvailable()) {
            showNoInternetDialog()
            return
        }
        showProgressHud()
        // Mode "1" inserts with alertId "0", and mode "2" updates the edited id. Every option this
        // form does not offer is sent as a fixed "0", blank or null. The name is trimmed; the
        // other fields go as typed, blank when empty.
        addDisposable(
            vtsService.getAddAlertData(
                mode = if (isEditMode) "2" else "1",
                alertId = if (isEditMode) alertId else "0",
                userId = sessionHelper.userId,
                companyId = companyId,
                branchId = branchId,
                vehicleId = vehicleIds,
                alertTypeId = alertTypeId,
                geofenceId = "0",
                poiId = "0",
                digitalType = "",
                limitType = "",
                minLimit = "",
                limitType2 = "",
                minLimit2 = "",
                considerBreak = "0",
                deviationBasedOn = "",
                maxLimit = "",
                action = "",
                mobileNo = binding.editTextSecondary.getValueText().orEmpty(),
                email = binding.editTextTertiary.getValueText().orEmpty(),
                alertPerTrip = "0",
                limitValue = binding.editTextQuaternary.getValueText().orEmpty(),
                alertName = binding.editTextPrimary.getValueText().orEmpty().trim(),
                selectedUserId = sessionHelper.userId.toString(),
                alarmContent = "",
                subCategoryId = "0",
                validDay = "",
                validStartTime = "",
                validEndTime = "",
                alertGenerationOn = "",
                actionName = if (isEditMode) "Update" else "Insert",
                entityId = "0",
                screenId = SCREEN_ID,
                screenType = "Detail",
                subAction = sessionHelper.getSubAction(),
                soundId = null,
                basedOn = "",
                vehicleGroupIds = "",
                vehicleTypeIds = "",
                queueDuration = 0,
                eyeSensorsIds = "",
                digitalType2 = "",
                digitalType3 = "",
                gSensor = "",
                durationValue = "",
                geofenceDataBaseOn = "",
                areaType = "",
                nightDrivingSpeed = "",
                severityTypeId = "",
                overSpeedFromApi = "0",
                sendCommandType = 0,
                sendCommandMessage = "",
                immobilizeCommand = "",
                buzzerCommand = "",
                ivrProviderId = "",
                ivrMobileNo = "",
                checkPointValue = "",
                alertMode = "",
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    hideProgressHud()
                    // The server message shows either way. Only a success sets RESULT_OK and
                    // closes the screen; a failure leaves the form open for another try.
                    showShortToast(response.message)
                    if (response.isSuccess) {
                        setResult(RESULT_OK)
                        finish()
                    }
                }, {
                    // A transport error keeps the form open and shows the generic error toast.
                    hideProgressHud()
                    showErrorToast()
                })
        )
    }

    companion object {
        /** The add-alert overview's screen id, whose rights and OTP this form goes by. */
        const val SCREEN_ID = "2258"
    }
}
