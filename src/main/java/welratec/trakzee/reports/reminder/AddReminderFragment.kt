/*
 * Drives the add and edit form for a reminder. It loads admin, reseller, company and reminder-type
 * choices as a cascade through ReminderViewModel live data, shows the numeric and list fields that
 * fit the chosen type, schedule and based-on ids, and saves or deletes the reminder through the
 * same view model. Each selection goes to applySelectionResult, which records it on
 * reminderOverviewItem and requests the next level; that level's observer picks a default and
 * calls applySelectionResult again. Recipients, switches, schedule and format are parked in the
 * activity-scoped view model so they come back after visiting the vehicle or driver list. Back
 * presses compare the form with a baseline taken from the first loaded reminder.
 */
package welratec.trakzee.reports.reminder

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.RadioGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welratec.report.detail.componentes.ReportDetailRadioButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.BottomSheetAnnouncementOtpBinding
import welratec.trakzee.databinding.FragmentAddReminderBinding
import welratec.trakzee.extension.countDownTimer
import welratec.trakzee.extension.handleApiError
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.DialogAddDataIntegration
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.main.expense.filter.dialog.SingleSelectionDialog
import welratec.trakzee.main.expense.filter.dialog.SingleSelectionHeaderDialog
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.DriverItem
import welratec.trakzee.models.VehicleData
import welratec.trakzee.models.ReminderOverviewItem
import welratec.trakzee.models.ScreenActionRights
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.UserBean
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.viewmodel.MainViewModel
import welratec.trakzee.viewmodel.ReminderViewModel
import welratec.trakzee.widget.AddDataDialog
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.MultiSelectionDialog

/**
 * Form fragment working on reminderOverviewItem, the reminder shown by reminderLiveData; the
 * null-safe calls on it have no effect until the first value of that live data has arrived, and
 * every save reads its values from it.
 */
@Suppress("DEPRECATION")
class AddReminderFragment :
    BaseFragment<FragmentAddReminderBinding>(FragmentAddReminderBinding::inflate) {

    /** Drop-down dialogs */
    private lateinit var mDropDownDialog: SingleSelectionDialog
    /**
     * Single-choice dialog for reminder types; its listener acts only when currentDialogType is 3.
     */
    private lateinit var mDropDownHeaderDialog: SingleSelectionHeaderDialog
    /**
     * Multi-choice dialog for based-on ids; its result reaches setBasedOnData as a comma-separated
     * id string plus display text.
     */
    private lateinit var mDropDownMultiSelectionDialog: MultiSelectionDialog

    /** Data dialogs */
    private var emailDialog: AddDataDialog? = null
    /**
     * SMS recipients; the adapter items are copied into the view model before navigating away and
     * seeded back in onViewReady.
     */
    private var smsDialog: AddDataDialog? = null
    /**
     * Multi-choice user dialog for push notifications; its selection string ends up in strUserId.
     */
    private var userDialog: MultiSelectionDialog? = null

    /** Timer and OTP */
    private var otpTimer: CountDownTimer? = null
    /**
     * Set by showAuthenticationDialog and dropped on cancel; getOtpDialog hands it to the verify
     * observer so it can be dismissed.
     */
    private var otpDialog: BottomSheetDialog? = null
    /**
     * While true, a successful generate result opens no new sheet. Resend sets it; cancelling or
     * the countdown finishing clears it.
     */
    private var isOtpVerified: Boolean = false
    /**
     * Guards otpObserver, whose observers use the fragment itself as owner, so a rebuilt view does
     * not add a second pair.
     */
    private var isOtpObserverAdded: Boolean = false

    /** Initial overview and draft state */
    private var reminderOverviewItem: ReminderOverviewItem? = null
    /**
     * Set by the SMS, email and user dialogs and by the comparison on back; reset when an
     * edit-mode reminder first loads.
     */
    private var hasUnsavedChanges: Boolean = false
    /**
     * Which level the shared single-choice dialogs are open for: 0 admin, 1 reseller, 2 company, 3
     * reminder type, the same numbering as applySelectionResult.
     */
    private var currentDialogType: Int = 0
    /**
     * Baseline for the unsaved-change check, filled from the first reminderLiveData value and from
     * the defaults the hierarchy observers choose when the reminder had no id at that level.
     */
    private var pendingReminderData: ReminderOverviewItem = ReminderOverviewItem()

    /** Lists / selections */
    private var alAdmin: ArrayList<DefaultItem> = ArrayList()
    private var alReseller: ArrayList<DefaultItem> = ArrayList()
    private var alCompany: ArrayList<DefaultItem> = ArrayList()
    /**
     * Reminder types with a category id and name from getReminderCategory, sorted by category when
     * loaded; the current reminder's category is looked up here by reminderTypeId.
     */
    private var alReminderType: ArrayList<DefaultItem> = ArrayList()
    /**
     * Replaced as a whole by considerationTypeLiveData, and only when that result has at least one
     * item.
     */
    private var alBasedOn: ArrayList<SpinnerItem> = ArrayList()
    /**
     * Email recipients that save joins into reminderOverviewItem.email; replaced by the email
     * dialog's result list and, after data has loaded, by the view model's list object.
     */
    private var alEmail: ArrayList<String> = ArrayList()
    private var alSms: ArrayList<String> = ArrayList()
    /**
     * Comma-joined SMS numbers, rebuilt from alSms on save or blanked when SMS is off.
     */
    private var strSmsNumber: String = ""
    private var strEmailAddress: String = ""
    /**
     * Selected user ids as one comma-separated string; "0" means all users, while null or an empty
     * string fails the push check on save.
     */
    private var strUserId: String? = "0"

    /**
     * Activity-scoped, so the same instance with its lists and flags is seen again when this
     * fragment's view is rebuilt after navigation.
     */
    private val mReminderViewModel: ReminderViewModel by activityViewModels()

    /** OTP input */
    private var receivedOtp: String = ""

    /** View model */
    private val viewModelMain: MainViewModel by activityViewModels()

    /**
     * Sends the typed OTP with the same screen id used for generating it and for the rights
     * lookup; the answer arrives in verifyOtpResult, observed in otpObserver.
     */
    fun verifyOtp(receiveOtp: String) {
        if (isNetworkAvailable()) {
            viewModelMain.verifyOtp(receiveOtp, "3021")
            setProgressVisible(true)
        } else {
            requestNetworkEnable()
        }
    }

    /**
     * Distance step of the save chain: repeat and notify distances must both be non-zero, then the
     * hour pair is checked if its field is shown, otherwise the category checks run.
     */
    private fun validateDistanceFields() {
        if (reminderOverviewItem?.repeatEveryDistance == 0) {
            showToast(requireActivity().getString(R.string.enter_repeat_every_distance))
        } else if (reminderOverviewItem?.notifyBeforeDistance == 0) {
            showToast(requireActivity().getString(R.string.enter_notify_before_distance))
        } else {
            if (binding.editText5.visibility == View.VISIBLE) {
                validateHourFields()
            } else {
                validateAndSaveCategory()
            }
        }
    }

    /**
     * Last numeric step: repeat and notify engine hours must both be non-zero before
     * validateAndSaveCategory runs.
     */
    private fun validateHourFields() {
        if (reminderOverviewItem?.repeatEveryHour == 0) {
            showToast(requireActivity().getString(R.string.enter_repeat_every_hour))
        } else if (reminderOverviewItem?.notifyBeforeEngineHour == 0) {
            showToast(requireActivity().getString(R.string.enter_notify_before_engine_hour))
        } else {
            validateAndSaveCategory()
        }
    }

    /**
     * Entry of the numeric chain when the month field is shown. Checks run top-down and stop at
     * the first failure: month count, its upper limit, notify days, then the distance or hour
     * step. The !! below throws if no reminder has loaded.
     */
    private fun validateGoLastDayOfMonth() {
        when {
            (reminderOverviewItem?.repeatEveryMonth == 0) -> {
                showToast(requireActivity().getString(R.string.enter_repeat_every_month))
            }

            (reminderOverviewItem?.repeatEveryMonth!! > 60) -> {
                // Reached for any month count above 60, e.g. 61; exactly 60 passes.
                showToast(requireActivity().getString(R.string.repeat_every_month_limit))
            }

            binding.editText1.visibility == View.VISIBLE && reminderOverviewItem?.notifyBeforeDays == 0 -> {
                showToast(requireActivity().getString(R.string.enter_notify_before_days))
            }

            // The next step is chosen by visibility, so when month, distance and hour pairs are
            // all shown, all three chains run in turn before the save.
            binding.editText4.visibility == View.VISIBLE -> {
                validateDistanceFields()
            }

            binding.editText5.visibility == View.VISIBLE -> {
                validateHourFields()
            }

            else -> validateAndSaveCategory()
        }
    }

    /**
     * Final checks and save: vehicles are required when their field is shown, notify days when
     * that field is shown, and drivers for driver reminders. It then copies the notification
     * choices into reminderOverviewItem and calls addMiniReminder; the outcome comes back through
     * miniReminderLiveData.
     */
    private fun validateAndSaveCategory() {
        if (binding.textView9.visibility == View.VISIBLE && reminderOverviewItem?.totalVehicle == 0) {
            showToast(requireActivity().getString(R.string.select_vehicle))
        } else if (binding.editText1.visibility == View.VISIBLE && reminderOverviewItem?.notifyBeforeDays == 0) {
            showToast(requireActivity().getString(R.string.enter_notify_before_days))
        } else if (binding.textView8.visibility == View.VISIBLE && reminderOverviewItem?.totalDriver == 0) {
            showToast(requireActivity().getString(R.string.select_driver))
        } else {
            // Checkbox indexes 0, 1 and 2 are SMS, email and push, as the flags below show. A
            // switched-off channel is saved with an empty string, e.g. alEmail holding two
            // addresses with email off saves "".
            if (binding.checkBox.isCheckBoxChecked(1)) {
                strEmailAddress = TextUtils.join(",", alEmail)
            } else {
                strEmailAddress = ""
            }
            if (binding.checkBox.isCheckBoxChecked(0)) {
                strSmsNumber = TextUtils.join(",", alSms)
            } else {
                strSmsNumber = ""
            }
            // With push off the user ids are blanked; with push on strUserId is sent as it is, "0"
            // included.
            if (!binding.checkBox.isCheckBoxChecked(2)) {
                strUserId = ""
            }
            alEmail.size

            reminderOverviewItem?.isSmsNotification = binding.checkBox.isCheckBoxChecked(0)
            reminderOverviewItem?.isEmailNotification = binding.checkBox.isCheckBoxChecked(1)
            reminderOverviewItem?.isPushNotification = binding.checkBox.isCheckBoxChecked(2)
            reminderOverviewItem?.userId = strUserId.toString()
            reminderOverviewItem?.mobileNo = strSmsNumber
            reminderOverviewItem?.email = strEmailAddress
            // Both ids come from the radio groups at save time and are 0 when neither button is
            // checked.
            reminderOverviewItem?.scheduleTypeId = getScheduleTypeId(binding.radioButton2)
            reminderOverviewItem?.formatTypeId = getFormatTypeId(
                binding.radioButton1
            )
            // The mode goes to the view model as 1 for edit and 0 for add; the progress bar stays
            // until miniReminderLiveData reports.
            val isEdit = if (mReminderViewModel.isEditMode) 1 else 0
            reminderOverviewItem?.let {
                mReminderViewModel.addMiniReminder(it, isEdit)
                setProgressVisible(true)
            }
        }
    }

    /**
     * Puts one company's allocated drivers into selectedDriverList. The old list is cleared in
     * place first; when no driver matches, no new value is set and selectedDriverList keeps its
     * cleared list.
     */
    private fun filterDriverListByCompanyId(companyId: Int) {
        val driverList = mReminderViewModel.allocatedDriverList.filter { it.companyId == companyId }
        mReminderViewModel.selectedDriverList.value?.clear()
        if (driverList.isNotEmpty()) {
            mReminderViewModel.selectedDriverList.setValue(driverList.toMutableList() as ArrayList<DriverItem.Driver>)
        }
    }

    /**
     * Switches between the driver, renewal and general layouts. The parameter picks the driver
     * branch, but the renewal test looks up the category of reminderOverviewItem's current type,
     * so callers set reminderTypeId before calling.
     */
    private fun updateDriverAndVehicleField(categoryId: Int) {
        val typeId = alReminderType.firstOrNull { it.id == reminderOverviewItem?.reminderTypeId }?.typeId
        // Driver reminders (category 4 from getReminderCategory) use drivers and notify days only,
        // and the schedule is forced to the second option and locked.
        if (categoryId == 4) {
            /*If driver type, only show driver list.*/
            binding.textView4.visibility = View.GONE
            binding.textView8.visibility = View.VISIBLE
            binding.textView9.visibility = View.GONE
            binding.editText1.visibility = View.VISIBLE
            binding.radioButton2.setRadioButtonChecked(1, true)
            binding.radioButton2.getRadioButton(0).isEnabled = false
            binding.radioButton2.getRadioButton(1).isEnabled = false
            binding.radioButton2.valueTextColor = (
                ContextCompat.getColor(requireContext(), R.color.disabled_text_color)
            )
        } else {
            // Renewal (category 2) on the second schedule option, i.e. typeId 2 with scheduleType
            // 1, hides based-on and asks for notify days instead.
            if (typeId == 2 && mReminderViewModel.scheduleType == 1) {
                /*Renewal type with schedule type 1: hide based on, show vehicle list and notify before days.*/
                binding.textView4.visibility = View.GONE
                binding.textView8.visibility = View.GONE
                binding.textView9.visibility = View.VISIBLE
                binding.editText1.visibility = View.VISIBLE
            } else {
                /*Show based on and vehicle list.*/
                binding.textView4.visibility = View.VISIBLE
                binding.textView8.visibility = View.GONE
                binding.textView9.visibility = View.VISIBLE
                binding.editText1.visibility = View.GONE
            }
            // In edit mode the schedule radios stay locked as onViewReady set them; only add mode
            // unlocks them when leaving the driver layout.
            if (mReminderViewModel.isEditMode) {
                return
            }
            binding.radioButton2.getRadioButton(0).isEnabled = true
            binding.radioButton2.getRadioButton(1).isEnabled = true
            binding.radioButton2.valueTextColor = (
                ContextCompat.getColor(requireContext(), R.color.default_text_color)
            )
        }
    }

    /**
     * Used when the admin list comes back empty: the no-record text is shown with id 0, which
     * stops save at the admin check, and the chosen vehicles and drivers are cleared too.
     */
    private fun clearAdminData() {
        alAdmin.clear()
        reminderOverviewItem?.adminId = 0
        reminderOverviewItem?.adminName = getString(R.string.no_record_found)
        binding.textView1.setValueText(getString(R.string.no_record_found))
        clearVehicleData()
        clearDriverData()
    }

    /**
     * Clears selectedVehicleList in place, then sets a new list holding the vehicles of every
     * filterVehicleList group whose companyId matches; with no match an empty list is set.
     */
    private fun filterAllVehicleListByCompanyID(companyId: Int) {
        mReminderViewModel.selectedVehicleList.value?.clear()
        val vehicleList: ArrayList<VehicleData> = ArrayList()
        val filterItems = mReminderViewModel.filterVehicleList.filter { it.companyId == companyId }
        filterItems.listIterator().forEach { itemData ->
            vehicleList.addAll(itemData.vehicleData)
        }
        mReminderViewModel.selectedVehicleList.setValue(vehicleList)
    }

    /**
     * Empties both the view model's driver selection and the reminder's own driver list, then
     * shows the count 0.
     */
    private fun clearDriverData() {
        mReminderViewModel.selectedDriverList.value?.clear()
        reminderOverviewItem?.allocatedDriver?.clear()
        reminderOverviewItem?.totalDriver = 0
        reminderOverviewItem?.let {
            binding.textView8.setValueText(it.totalDriver.toString())
        }
    }

    /**
     * Vehicle counterpart of clearDriverData; totalVehicle 0 is what validateAndSaveCategory
     * rejects while the vehicle field is shown.
     */
    private fun clearVehicleData() {
        mReminderViewModel.selectedVehicleList.value?.clear()
        reminderOverviewItem?.allocatedVehicles?.clear()
        reminderOverviewItem?.totalVehicle = 0
        reminderOverviewItem?.let {
            binding.textView9.setValueText(it.totalVehicle.toString())
        }
    }

    /**
     * Empty-company case: id 0 stops save at the company check, and vehicles and drivers are
     * cleared.
     */
    private fun clearCompanyData() {
        alCompany.clear()
        reminderOverviewItem?.companyId = 0
        reminderOverviewItem?.companyName = getString(R.string.no_record_found)
        binding.textView2.setValueText(getString(R.string.no_record_found))
        clearVehicleData()
        clearDriverData()
    }

    /**
     * Registers an observer instead of clearing once. LiveData hands over the current value at
     * once when one is set, and every later value while the view lives also gets its vehicles
     * cleared; each call adds another such observer.
     */
    private fun clearCurrentlyAddedVehicle() {
        mReminderViewModel.reminderLiveData.observe(viewLifecycleOwner) { item ->
            item.allocatedVehicles.clear()
            item.totalVehicle = 0
            binding.textView9.setValueText(item.totalVehicle.toString())
        }
    }

    /**
     * Reminder-type id 0 stops save at the reminder-type check.
     */
    private fun clearReminderTypeData() {
        alReminderType.clear()
        reminderOverviewItem?.reminderTypeId = 0
        reminderOverviewItem?.reminderType = getString(R.string.no_record_found)
        binding.textView5.setValueText(getString(R.string.no_record_found))
    }

    /**
     * Empty-reseller case, with the same steps as clearAdminData applied to the reseller fields.
     */
    private fun clearResellerData() {
        alReseller.clear()
        reminderOverviewItem?.resellerId = 0
        reminderOverviewItem?.resellerName = getString(R.string.no_record_found)
        binding.textView6.setValueText(getString(R.string.no_record_found))
        clearVehicleData()
        clearDriverData()
    }

    // Delete Reminder on Server.
    fun deleteReminderOnServer() {
        // Needs a loaded reminder; the result arrives in deleteLiveData, which shows the server
        // message and closes the activity.
        reminderOverviewItem?.let {
            mReminderViewModel.deleteReminder(it.reminderId)
            setProgressVisible(true)
        }
    }

    // Show Delete Reminder Alert.
    private fun showDeleteReminderDialog() {
        // Confirmation before deleting. When the screen rights report isDelete, deletion goes
        // through the OTP flow in deleteReminderWithAuth; otherwise the delete request is sent at
        // once. Exceptions thrown while building the dialog are only printed.
        try {
            DialogUtil.showCancelableAlert(
                requireActivity(),
                getString(R.string.delete_reminder),
                getString(R.string.delete_reminder_label),
                getString(R.string.ok),
                getString(R.string.cancel),
                false,
                object : DialogUtil.AlertButtonsDialogInterface {
                    override fun onNegativeClick() {
                    }

                    override fun onPositiveClick() {
                        if (isNetworkAvailable()) {
                            // getScreenActionRights falls back to a default ScreenActionRights
                            // when the screen id has no entry.
                            if (getScreenActionRights("3021").isDelete) {
                                deleteReminderWithAuth()
                            } else {
                                deleteReminderOnServer()
                            }
                        } else {
                            requestNetworkEnable()
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Show Discard Changes Alert.
    private fun showDiscardChangesDialog() {
        // Shown only when handleBackPressedWithChanges finds differences; Yes finishes the whole
        // activity without saving, No keeps the form open.
        try {
            DialogUtil.showCancelableAlert(
                requireActivity(),
                getString(R.string.discard_changes),
                getString(R.string.add_object_discard_changes_label),
                getString(R.string.yes),
                getString(R.string.no),
                false,
                object : DialogUtil.AlertButtonsDialogInterface {
                    override fun onNegativeClick() {
                    }

                    override fun onPositiveClick() {
                        requireActivity().finish()
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Delete Reminder with Authorization.
    private fun deleteReminderWithAuth() {
        // First OTP step, also passed to showAuthenticationDialog as the resend action;
        // generateOtpResult handles the answer.
        if (isNetworkAvailable()) {
            viewModelMain.generateOtp("3021")
            setProgressVisible(true)
        } else {
            requestNetworkEnable()
        }
    }

    /**
     * Maps the format radios to 0 or 1, giving 0 when neither is checked; setFormatRadio performs
     * the reverse mapping.
     */
    private fun getFormatTypeId(radioGroup: ReportDetailRadioButton): Int {
        return if (radioGroup.getRadioButton(0).isChecked) 0
        else if (radioGroup.getRadioButton(1).isChecked) 1
        else 0
    }

    /**
     * Turns the server's type text into a category, ignoring case: "service" gives (1, Service),
     * "DRIVER" gives (4, Driver), and any other text such as "Tax" gives (3, Others). The id
     * drives sorting and updateDriverAndVehicleField.
     */
    private fun getReminderCategory(reminderCategory: String): Pair<Int, String> {
        return when {
            reminderCategory.equals("Service", true) -> Pair(1, "Service")
            reminderCategory.equals("Renewal", true) -> Pair(2, "Renewal")
            reminderCategory.equals("Driver", true) -> Pair(4, "Driver")
            else -> Pair(3, "Others")
        }
    }

    /**
     * Same mapping as getFormatTypeId, applied to the schedule radios.
     */
    private fun getScheduleTypeId(radioGroup: ReportDetailRadioButton): Int {
        return if (radioGroup.getRadioButton(0).isChecked) 0
        else if (radioGroup.getRadioButton(1).isChecked) 1
        else 0
    }

    // Show Multiple Selection Dialog Box.
    private fun showMultiSelectionDialog(
        alData: ArrayList<SpinnerItem>, defaultCheckId: String?, title: String
    ) {
        // Items and the preselection are set only when a based-on string exists; with null the
        // dialog opens without a new setItems call.
        mDropDownMultiSelectionDialog.setDialogTitle(title)
        if (defaultCheckId != null) {
            mDropDownMultiSelectionDialog.setItems(alData, defaultCheckId)
            mDropDownMultiSelectionDialog.setSelection(defaultCheckId)
        }
        mDropDownMultiSelectionDialog.show()
    }

    // Show Single Selection Dialog Box.
    private fun showSingleSelectionDialog(
        alData: ArrayList<DefaultItem>, defaultCheckId: Int?,
        title: String
    ) {
        // setItems is skipped on a null id, e.g. before any reminder has loaded.
        mDropDownDialog.setDialogTitle(title)
        defaultCheckId?.let {
            mDropDownDialog.setItems(alData, it)
        }
        mDropDownDialog.show()
    }

    private fun showHeaderSelectionDialog(
        alData: ArrayList<DefaultItem>, defaultCheckId: Int?,
        title: String
    ) {
        // Header variant, used only for reminder types; a null id skips setItems here as well.
        mDropDownHeaderDialog.setDialogTitle(title)
        defaultCheckId?.let {
            mDropDownHeaderDialog.setItems(alData, it)
        }
        mDropDownHeaderDialog.show()
    }

    /**
     * Registers the OTP observers with the fragment as owner, once per fragment through
     * isOtpObserverAdded. A generate success opens the bottom sheet unless a resend has set
     * isOtpVerified; a verify success dismisses the sheet, stops the countdown and sends the
     * delete.
     */
    private fun otpObserver() {
        viewModelMain.generateOtpResult.observe(this) { result ->
            hideProgress()
            if (result is Result.Success) {
                if (!checkOtpVerified()) {
                    showAuthenticationDialog(::verifyOtp, ::deleteReminderWithAuth)
                }
            } else if (result is Result.Error) {
                result.handleApiError(requireActivity())
            }
        }

        viewModelMain.verifyOtpResult.observe(this) { result ->
            hideProgress()
            if (result is Result.Success) {
                /*OTP verified, delete the reminder.*/
                getOtpDialog()?.dismiss()
                otpTimer?.cancel()
                otpTimer = null
                deleteReminderOnServer()
            } else if (result is Result.Error) {
                result.handleApiError(requireActivity())
            }
        }
    }

    // Handle Back OnClick with Changes.
    private fun handleBackPressedWithChanges() {
        // Decides whether back leaves at once or asks first; the keyboard is hidden before the
        // check.
        Utility.hideKeyboard(requireActivity(), binding.textView9)
        reminderOverviewItem?.let { currReminderBean ->
            fun parseValue(editText: AppCompatEditText?): Int {
                // A null edit text or empty text gives 0, and text that cannot be read as an Int,
                // such as "12a", gives 0 through the catch.
                val text = editText?.text ?: return 0
                return try {
                    if (text.isNotEmpty()) text.toString().toInt() else 0
                } catch (e: Exception) {
                    e.printStackTrace()
                    0
                }
            }

            // Example: baseline repeatEveryMonth 6 with "6" typed counts as unchanged, while "12"
            // flags a change.
            val gLastDayNum = parseValue(binding.editText6.valueEditText)
            val gDayBeforeNum = parseValue(binding.editText1.valueEditText)
            val gLastDistanceNum = parseValue(binding.editText4.valueEditText)
            val gDistanceBeforeNum = parseValue(binding.editText2.valueEditText)
            val gLastEngineHourNum = parseValue(binding.editText5.valueEditText)
            val gEngineHourBeforeNum = parseValue(binding.editText3.valueEditText)

            // Numeric fields are read straight from the edit texts, because typed values reach
            // reminderOverviewItem only through saveValueOnFocusOff. Any difference from the
            // baseline counts as unsaved. Recipients, users and switches are not part of the
            // comparison, but a change already flagged by their dialogs is kept. If the reminder
            // has not loaded yet, the flag keeps its earlier value.
            hasUnsavedChanges = hasUnsavedChanges ||
                !(pendingReminderData.let { currOverview ->
                    (currOverview.adminId == currReminderBean.adminId) &&
                            (currOverview.resellerId == currReminderBean.resellerId) &&
                            (currOverview.companyId == currReminderBean.companyId) &&
                            (currOverview.reminderTypeId == currReminderBean.reminderTypeId) &&
                            (currOverview.basedOn == currReminderBean.basedOn) &&
                            (currOverview.repeatEveryMonth == gLastDayNum) &&
                            (currOverview.notifyBeforeDays == gDayBeforeNum) &&
                            (currOverview.repeatEveryDistance == gLastDistanceNum) &&
                            (currOverview.notifyBeforeDistance == gDistanceBeforeNum) &&
                            (currOverview.repeatEveryHour == gLastEngineHourNum) &&
                            (currOverview.notifyBeforeEngineHour == gEngineHourBeforeNum) &&
                            (currOverview.totalVehicle == currReminderBean.totalVehicle)
                })
        }

        // A change flagged once stays flagged, so cancelling the discard dialog and pressing back
        // again asks again.
        if (hasUnsavedChanges) {
            showDiscardChangesDialog()
        } else {
            requireActivity().finish()
        }
    }

    // Copies the entered numbers into the reminder.
    private fun saveValueOnFocusOff() {
        // Called before save and in onPause. All six fields follow the same steps: empty or
        // unparsable text stores 0, e.g. "99999999999" overflows Int and stores 0, and a field
        // with null text leaves its value alone. Hidden fields are read too, so a number typed
        // before its based-on id was removed is still stored.
        binding.editText6.valueEditText?.text?.let {
            try {
                if (it.isNotEmpty()) {
                    reminderOverviewItem?.repeatEveryMonth = it.toString().toInt()
                } else {
                    reminderOverviewItem?.repeatEveryMonth = 0
                }
            } catch (e: Exception) {
                reminderOverviewItem?.repeatEveryMonth = 0
                e.printStackTrace()
            }
        }
        binding.editText1.valueEditText?.text?.let {
            try {
                if (it.isNotEmpty()) {
                    reminderOverviewItem?.notifyBeforeDays = it.toString().toInt()
                } else {
                    reminderOverviewItem?.notifyBeforeDays = 0
                }
            } catch (e: Exception) {
                reminderOverviewItem?.notifyBeforeDays = 0
                e.printStackTrace()
            }
        }
        binding.editText4.valueEditText?.text?.let {
            try {
                if (it.isNotEmpty()) {
                    reminderOverviewItem?.repeatEveryDistance = it.toString().toInt()
                } else {
                    reminderOverviewItem?.repeatEveryDistance = 0
                }
            } catch (e: Exception) {
                reminderOverviewItem?.repeatEveryDistance = 0
                e.printStackTrace()
            }
        }
        binding.editText2.valueEditText?.text?.let {
            try {
                if (it.isNotEmpty()) {
                    reminderOverviewItem?.notifyBeforeDistance = it.toString().toInt()
                } else {
                    reminderOverviewItem?.notifyBeforeDistance = 0
                }
            } catch (e: Exception) {
                reminderOverviewItem?.notifyBeforeDistance = 0
                e.printStackTrace()
            }
        }
        binding.editText5.valueEditText?.text?.let {
            try {
                if (it.isNotEmpty()) {
                    reminderOverviewItem?.repeatEveryHour = it.toString().toInt()
                } else {
                    reminderOverviewItem?.repeatEveryHour = 0
                }
            } catch (e: Exception) {
                reminderOverviewItem?.repeatEveryHour = 0
                e.printStackTrace()
            }
        }
        binding.editText3.valueEditText?.text?.let {
            try {
                if (it.isNotEmpty()) {
                    reminderOverviewItem?.notifyBeforeEngineHour = it.toString().toInt()
                } else {
                    reminderOverviewItem?.notifyBeforeEngineHour = 0
                }
            } catch (e: Exception) {
                reminderOverviewItem?.notifyBeforeEngineHour = 0
                e.printStackTrace()
            }
        }
    }

    /**
     * Records one hierarchy choice and starts loading the next level: admin loads resellers,
     * reseller loads companies, company loads users and reminder types, and a reminder type
     * switches the layout. Each level's observer in onViewReady picks a default and calls back
     * here, so one admin choice can walk the whole chain.
     */
    private fun applySelectionResult(checkId: Int, checkName: String, singleChoiceSelection: Int) {
        when (singleChoiceSelection) {
            0 /*Admin*/ -> {
                reminderOverviewItem?.adminId = checkId
                reminderOverviewItem?.adminName = checkName
                binding.textView1.setValueText(checkName)
                mReminderViewModel.getResellerData(checkId)
                setProgressVisible(true)
                // In add mode the child id is reset so the reseller observer takes the first
                // entry; edit mode keeps it so the saved reseller is found and shown.
                if (!mReminderViewModel.isEditMode) reminderOverviewItem?.resellerId = 0
            }

            1 /*Reseller*/ -> {
                reminderOverviewItem?.resellerId = checkId
                reminderOverviewItem?.resellerName = checkName
                binding.textView6.setValueText(checkName)
                mReminderViewModel.getCompanyData(checkId)
                setProgressVisible(true)
                // Same reset one level down, so the company observer picks its first entry in add
                // mode.
                if (!mReminderViewModel.isEditMode) reminderOverviewItem?.companyId = 0
            }

            2 /*Company*/ -> {
                reminderOverviewItem?.companyId = checkId
                reminderOverviewItem?.companyName = checkName
                binding.textView2.setValueText(checkName)
                // In add mode, choosing a company resets the user selection to "0" (all users)
                // before its user list is fetched. fetchUserList then checks every user.
                if (!mReminderViewModel.isEditMode) strUserId = "0"
                fetchUserList(reminderOverviewItem?.companyId)
                mReminderViewModel.getReminderType(checkId)
                setProgressVisible(true)
                // Same reset for the reminder type, which reminderTypeLiveData then fills with the
                // first type after sorting.
                if (!mReminderViewModel.isEditMode) reminderOverviewItem?.reminderTypeId = 0
            }

            3 /*Reminder Type*/ -> {
                reminderOverviewItem?.reminderTypeId = checkId
                reminderOverviewItem?.reminderType = checkName
                binding.textView5.setValueText(checkName)
                val item = alReminderType.firstOrNull { it.id == checkId }
                item?.let {
                    val typeId = it.typeId
                    // In add mode a new type drops the based-on choice, hides all number fields
                    // and clears chosen vehicles before the layout switches.
                    if (!mReminderViewModel.isEditMode) {
                        setBasedOnData("", "")
                        clearCurrentlyAddedVehicle()
                    }
                    updateDriverAndVehicleField(typeId)
                }
            }
        }
    }

    /**
     * Checks at most one button: 0 checks the first, 1 the second, and any other value leaves both
     * unchecked.
     */
    private fun setFormatRadio(value: Int, rb1: AppCompatRadioButton, rb2: AppCompatRadioButton) {
        rb1.isChecked = value == 0
        rb2.isChecked = value == 1
    }

    /**
     * Stores the based-on id string and rebuilds which number fields show. Each comma-separated id
     * opens its pair, e.g. "4559,4561" shows editText6 with editText1 and editText5 with
     * editText3. Ids not listed below open nothing; a blank string shows the select prompt.
     */
    private fun setBasedOnData(strId: String, strValue: String) {
        reminderOverviewItem?.basedOn = strId
        binding.textView4.setValueText(strValue)
        if (strId.isEmpty()) {
            binding.textView4.setValueText(requireActivity().getString(R.string.select))
        }

        // All six start hidden so that ids dropped from the choice lose their fields; hiding
        // leaves the typed text in place.
        binding.editText6.visibility = View.GONE
        binding.editText1.visibility = View.GONE
        binding.editText4.visibility = View.GONE
        binding.editText2.visibility = View.GONE
        binding.editText5.visibility = View.GONE
        binding.editText3.visibility = View.GONE

        if (strId.isNotEmpty()) {
            strId.split(",").forEach { value ->
                // Based-on ids: month, distance and engine hour
                when (value.toInt()) {
                    4559 -> {
                        binding.editText6.visibility = View.VISIBLE
                        binding.editText1.visibility = View.VISIBLE
                    }

                    4560 -> {
                        binding.editText4.visibility = View.VISIBLE
                        binding.editText2.visibility = View.VISIBLE
                    }

                    4561 -> {
                        binding.editText5.visibility = View.VISIBLE
                        binding.editText3.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Same mapping as setFormatRadio, applied to the schedule radios.
     */
    private fun setScheduleRadio(value: Int, rb1: AppCompatRadioButton, rb2: AppCompatRadioButton) {
        rb1.isChecked = value == 0
        rb2.isChecked = value == 1
    }

    // Show OTP Dialog Box.
    private fun showAuthenticationDialog(
        verifyOtp: (otpText: String) -> Unit,
        generateOtp: () -> Unit
    ) {
        // Builds a fresh bottom sheet on each call and keeps it in otpDialog so the verify
        // observer can dismiss it.
        val rootView = BottomSheetAnnouncementOtpBinding.inflate(layoutInflater)
        otpDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogStyle)
        otpDialog?.setContentView(rootView.root)

        val behavior = otpDialog?.behavior
        // Dragging is off, so the sheet cannot be swiped away.
        behavior?.isDraggable = false

        // Starts the countdown that keeps resend disabled.
        startTimerCount(rootView)

        /*onClickListeners for all OTP Views, including Ok button, Cancel button.*/
        rootView.otpView.setOnClickListener { rootView.otpView.requestFocus() }

        // OK stays disabled until the OTP view reports a complete entry.
        rootView.firstButton.isEnabled = false
        rootView.firstButton.setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.otp_disabled_color)
        )
        rootView.otpView.setOtpCompletionListener { otp ->
            receivedOtp = otp ?: ""
            rootView.firstButton.isEnabled = true
            rootView.firstButton.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.otp_enabled_color
                )
            )
            // This listener is set each time an OTP completes, replacing the earlier one; a blank
            // OTP still shows the enter-OTP toast.
            rootView.firstButton.setOnClickListener {
                if (receivedOtp.trim().equals("", true)) {
                    showToast(getString(R.string.enter_otp))
                } else {
                    verifyOtp(receivedOtp)
                }
            }
        }
        // Cancelling clears the verified flag, stops the timer and drops both references.
        rootView.firstLabel.setOnClickListener {
            isOtpVerified = false
            otpTimer?.cancel()
            otpTimer = null
            otpDialog?.dismiss()
            otpDialog = null
        }
        // Disable the OK button once the OTP is cleared.
        rootView.otpView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (editable.isNullOrEmpty()) {
                    rootView.firstButton.isEnabled = false
                    rootView.firstButton.setTextColor(
                        ContextCompat.getColor(requireActivity(), R.color.otp_disabled_color)
                    )
                }
            }
        })

        /*Click listener for resend OTP button.*/
        rootView.secondLabel.setOnClickListener {
            // Resend sets isOtpVerified so the new generate result opens no second sheet, disables
            // OK, clears the typed OTP and restarts the countdown.
            isOtpVerified = true
            rootView.firstButton.isEnabled = false
            rootView.firstButton.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.otp_disabled_color
                )
            )

            generateOtp()

            rootView.otpView.text?.clear()

            startTimerCount(rootView)
        }
        otpDialog?.show()
    }

    /**
     * Counts down from 30000 ms and shows whole seconds left on the resend label, e.g. 29400 ms
     * shows "29". When it finishes, resend is enabled again, isOtpVerified is cleared and otpTimer
     * is dropped.
     */
    private fun startTimerCount(rootView: BottomSheetAnnouncementOtpBinding) {
        otpTimer = countDownTimer(30000L, { millisUntilFinished ->
            rootView.secondLabel.isEnabled = false
            rootView.secondLabel.text = (millisUntilFinished / 1000).toString()
        }, {
            setOtpVerified(false)
            rootView.secondLabel.text = getString(R.string.resend_otp)
            rootView.secondLabel.isEnabled = true
            otpTimer = null
        }).start()
    }

    override fun getUserActionItem() = UserActionItem("Add Reminder Fragment")

    fun getOtpDialog(): BottomSheetDialog? {
        return otpDialog
    }

    /**
     * Finds rights by numeric screen id among the session's app rules; a missing screen gives a
     * default ScreenActionRights, and a non-numeric id makes toInt throw.
     */
    fun getScreenActionRights(screenId: String): ScreenActionRights {
        return sessionHelper.getAppRule().screenActionRights.firstOrNull {
            it.screenId == screenId.toInt()
        } ?: ScreenActionRights()
    }

    /**
     * Loads the company's users off the main thread and rebuilds the user dialog. strUserId
     * decides the checks: "0" checks All and every user, null or empty also checks everything, and
     * "12,15" checks only users 12 and 15. Without a network it only asks for one.
     */
    fun fetchUserList(companyId: Int?) {
        if (isNetworkAvailable()) {
            setProgressVisible(true)
            remoteService.getUserList(
                sessionHelper.userId,
                companyId.toString(),
                "0",
                "0"
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<UserBean>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<UserBean>>) {
                        // The label stays All only for "0"; any other strUserId shows the dialog's
                        // summary of the checked users.
                        var userText = "All"
                        try {
                            val userList = response.data
                            if (userList != null && userList.size > 0) {
                                var alInternalSelected: List<String> = ArrayList()
                                // Splitting drops trailing empty pieces, e.g. "12,15," gives 12
                                // and 15.
                                strUserId?.let { userId ->
                                    alInternalSelected = listOf(
                                        *userId.split(",".toRegex()).dropLastWhile {
                                            it.isEmpty()
                                        }.toTypedArray()
                                    )
                                }
                                val allItem = SpinnerItem("0", "All")
                                if (strUserId == null || !strUserId.equals("0", true)) {
                                    if (strUserId.isNullOrEmpty()) {
                                        allItem.isChecked = true
                                    }
                                } else {
                                    allItem.isChecked = true
                                }
                                val mList = ArrayList<SpinnerItem>()
                                mList.add(allItem)

                                for (bean in userList) {
                                    val item = SpinnerItem(bean.userid, bean.username)
                                    if (strUserId == null || !strUserId.equals("0", true)) {
                                        if (!strUserId.isNullOrEmpty()) {
                                            item.isChecked = alInternalSelected.contains(bean.userid)
                                        } else {
                                            item.isChecked = true
                                        }
                                    } else {
                                        item.isChecked = true
                                    }
                                    mList.add(item)
                                }

                                userDialog?.setItems(mList, strUserId ?: "")
                                // The dialog's adapter items become mUserList, which textView10's
                                // click needs to be non-empty. An empty or null user list changes
                                // nothing, not even the label.
                                mReminderViewModel.mUserList.clear()
                                userDialog?.getAdapter()?.getItems()?.let {
                                    mReminderViewModel.mUserList.addAll(it)
                                }
                                if (!strUserId.equals("0", true)) {
                                    userText = userDialog?.getSelectedSummary().toString()
                                }
                                binding.textView10.setValueText(userText)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            requestNetworkEnable()
        }
    }

    fun checkOtpVerified(): Boolean {
        return isOtpVerified
    }

    /**
     * Wires the whole form. The dialogs are created first because the recipient seeding and later
     * listeners use them; saved state is then copied back from the view model; observers for the
     * hierarchy, based-on, save, delete and reminder data follow, then click and dialog listeners,
     * and the OTP observers last.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        mDropDownDialog = SingleSelectionDialog(requireActivity(), R.style.DialogStyle)
        mDropDownHeaderDialog = SingleSelectionHeaderDialog(requireActivity(), R.style.DialogStyle)
        mDropDownMultiSelectionDialog = MultiSelectionDialog(requireActivity(), R.style.DialogStyle)
        emailDialog = AddDataDialog(requireContext(), R.style.DialogStyle)
        smsDialog = AddDataDialog(requireContext(), R.style.DialogStyle)
        userDialog = MultiSelectionDialog(requireContext(), R.style.DialogStyle)

        // Notification switch
        binding.checkBox.setValueCheckBoxes(
            ArrayList(listOf(*resources.getStringArray(R.array.reminder_action_array)))
        )
        // Switches, radios and recipients come from the view model, so returning from the vehicle
        // or driver list restores them.
        binding.checkBox.setCheckBoxChecked(0, mReminderViewModel.isSmsNotification)
        binding.checkBox.setCheckBoxChecked(1, mReminderViewModel.isEmailNotification)
        binding.checkBox.setCheckBoxChecked(2, mReminderViewModel.isPushNotification)

        // Schedule type radios
        binding.radioButton2.setValueRadioButtons(
            ArrayList(listOf(*resources.getStringArray(R.array.reminder_schedule_type_array)))
        )
        setScheduleRadio(
            mReminderViewModel.scheduleType,
            binding.radioButton2.getRadioButton(0),
            binding.radioButton2.getRadioButton(1)
        )

        // Format radio
        binding.radioButton1.setValueRadioButtons(
            ArrayList(listOf(*resources.getStringArray(R.array.reminder_format_type_array)))
        )
        setFormatRadio(
            mReminderViewModel.formatType,
            binding.radioButton1.getRadioButton(0),
            binding.radioButton1.getRadioButton(1)
        )

        // Seed recipients from VM
        strSmsNumber = TextUtils.join(",", mReminderViewModel.mSmsList)
        // Recipient labels are rebuilt from the view model lists, e.g. numbers a and b show "a,b".
        strEmailAddress = TextUtils.join(",", mReminderViewModel.mEmailList)

        // Adapters are refilled from the stored lists and every stored entry is marked checked.
        smsDialog?.adapter?.replaceItemsWithCopy(mReminderViewModel.mSmsList)
        emailDialog?.adapter?.replaceItemsWithCopy(mReminderViewModel.mEmailList)
        userDialog?.getAdapter()?.setItems(mReminderViewModel.mUserList)
        smsDialog?.checkedItems?.addAll(mReminderViewModel.mSmsList)
        emailDialog?.checkedItems?.addAll(mReminderViewModel.mEmailList)
        // The user selection parked before navigating comes back here; "0" shows All, anything
        // else the dialog's summary.
        strUserId = mReminderViewModel.selectedId

        binding.textView7.setValueText(strSmsNumber)
        binding.textView3.setValueText(strEmailAddress)
        binding.textView10.setValueText(
            if (strUserId.equals("0", true)) "All"
            else userDialog?.getSelectedSummary().toString()
        )

        // Once data has loaded, alSms and alEmail become the view model's list objects themselves,
        // so later changes to them also change mSmsList and mEmailList.
        if (mReminderViewModel.isDataLoaded) {
            alSms = mReminderViewModel.mSmsList
            alEmail = mReminderViewModel.mEmailList
        }

        // Init visibility based on flags
        if (mReminderViewModel.isSmsNotification) {
            // Each enabled channel shows its field and scrolls the form after layout.
            binding.textView7.visibility = View.VISIBLE
            binding.scrollView.post { binding.scrollView.fullScroll(130) }
        }
        if (mReminderViewModel.isEmailNotification) {
            binding.textView3.visibility = View.VISIBLE
            binding.radioButton1.visibility = View.VISIBLE
            binding.scrollView.post { binding.scrollView.fullScroll(130) }
        }
        if (mReminderViewModel.isPushNotification) {
            binding.textView10.visibility = View.VISIBLE
            binding.scrollView.post { binding.scrollView.fullScroll(130) }
        }

        // Session user levels hide selectors: 2 hides admin, 3 and 5 hide admin and reseller, 4
        // hides admin, reseller and company; other levels show all three.
        when (sessionHelper.userLevel) {
            2 -> binding.textView1.visibility = View.GONE
            3 -> {
                binding.textView1.visibility = View.GONE
                binding.textView6.visibility = View.GONE
            }

            4 -> {
                binding.textView1.visibility = View.GONE
                binding.textView6.visibility = View.GONE
                binding.textView2.visibility = View.GONE
            }

            5 -> {
                binding.textView1.visibility = View.GONE
                binding.textView6.visibility = View.GONE
            }
        }

        // Edit mode makes the four hierarchy selectors read-only and locks the schedule radios;
        // updateDriverAndVehicleField keeps them locked in this mode.
        val title = if (mReminderViewModel.isEditMode) {
            val isEdit = mReminderViewModel.isEditMode
            binding.textView1.applyReadOnlyMode(isEdit, isEdit)
            binding.textView6.applyReadOnlyMode(isEdit, isEdit)
            binding.textView2.applyReadOnlyMode(isEdit, isEdit)
            binding.textView5.applyReadOnlyMode(isEdit, isEdit)

            binding.radioButton2.getRadioButton(0).isEnabled = false
            binding.radioButton2.getRadioButton(1).isEnabled = false
            binding.radioButton2.valueTextColor = (
                ContextCompat.getColor(requireContext(), R.color.disabled_text_color)
            )
            requireActivity().getString(R.string.edit_reminder)
        } else {
            requireActivity().getString(R.string.add_reminder)
        }
        setToolbarTitle(title)

        // Company already chosen: hide hierarchy fields and load its data
        if (mReminderViewModel.isRepeat) {
            // With isRepeat the company comes from the reminder already in the view model; its
            // reminder types and vehicles load at once, using company 0 when no reminder is
            // present.
            binding.textView1.visibility = View.GONE
            binding.textView6.visibility = View.GONE
            binding.textView2.visibility = View.GONE
            mReminderViewModel.getReminderType(mReminderViewModel.reminderLiveData.value?.companyId ?: 0)
            setProgressVisible(true)
            if (!mReminderViewModel.isEditMode) reminderOverviewItem?.reminderTypeId = 0
            filterAllVehicleListByCompanyID(mReminderViewModel.reminderLiveData.value?.companyId ?: 0)
        }

        // Admin list arrives: alAdmin is rebuilt, the reminder's admin is kept if it has one,
        // otherwise the first entry is taken and written to the baseline so the automatic pick
        // does not count as a change. An empty list clears every level below. A stored admin
        // missing from the list makes first throw, and the catch only prints it.
        mReminderViewModel.adminLiveData.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                hideProgress()
                if (result is Result.Success) {
                    try {
                        alAdmin.clear()
                        if (result.data.size > 0) {
                            for (item in result.data) {
                                alAdmin.add(DefaultItem(item.adminId.toInt(), item.adminName))
                            }
                            var id = alAdmin[0].id
                            var name = alAdmin[0].name
                            if (reminderOverviewItem?.adminId != 0) {
                                val selected = alAdmin.first { it.id == reminderOverviewItem?.adminId }
                                id = selected.id
                                name = selected.name
                            } else {
                                pendingReminderData.adminId = id
                            }
                            applySelectionResult(id, name, 0)
                        } else {
                            clearAdminData()
                            clearResellerData()
                            clearCompanyData()
                            clearReminderTypeData()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (result is Result.Error) {
                    result.handleApiError(requireActivity())
                }
            }
        }

        // Reseller level, following the admin observer's steps; an empty list clears reseller,
        // company and reminder type.
        mReminderViewModel.resellerLiveData.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                hideProgress()
                if (result is Result.Success) {
                    try {
                        alReseller.clear()
                        if (result.data.size > 0) {
                            for (item in result.data) {
                                alReseller.add(DefaultItem(item.resellerId.toInt(), item.resellerName))
                            }
                            var id = alReseller[0].id
                            var name = alReseller[0].name
                            if (reminderOverviewItem?.resellerId != 0) {
                                val selected = alReseller.first { it.id == reminderOverviewItem?.resellerId }
                                id = selected.id
                                name = selected.name
                            } else {
                                pendingReminderData.resellerId = id
                            }
                            applySelectionResult(id, name, 1)
                        } else {
                            clearResellerData()
                            clearCompanyData()
                            clearReminderTypeData()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (result is Result.Error) {
                    result.handleApiError(requireActivity())
                }
            }
        }

        // Company level: after the default pick, applySelectionResult starts the user and type
        // loads, then the vehicle and driver selections are filtered to that company.
        mReminderViewModel.companyLiveData.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                hideProgress()
                if (result is Result.Success) {
                    try {
                        alCompany.clear()
                        if (result.data.size > 0) {
                            for (item in result.data) {
                                alCompany.add(DefaultItem(item.companyId.toInt(), item.companyName))
                            }
                            var id = alCompany[0].id
                            var name = alCompany[0].name
                            if (reminderOverviewItem?.companyId != 0) {
                                val selected = alCompany.first { it.id == reminderOverviewItem?.companyId }
                                id = selected.id
                                name = selected.name
                            } else {
                                pendingReminderData.companyId = id
                            }
                            applySelectionResult(id, name, 2)
                            filterAllVehicleListByCompanyID(id)
                            filterDriverListByCompanyId(id)
                        } else {
                            clearCompanyData()
                            clearReminderTypeData()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (result is Result.Error) {
                    result.handleApiError(requireActivity())
                }
            }
        }

        // Builds alReminderType with categories and sorts by category, so the default is the
        // lowest category, e.g. types Tax (3) and Oil (1) become Oil, Tax and Oil is picked. A
        // stored type missing from the list returns without selecting anything.
        mReminderViewModel.reminderTypeLiveData.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                hideProgress()
                if (result is Result.Success) {
                    alReminderType.clear()
                    if (result.data.size > 0) {
                        for (item in result.data) {
                            val defaultItem = DefaultItem(item.id, item.name)
                            val pair = getReminderCategory(item.type)
                            defaultItem.typeId = pair.first
                            defaultItem.typeName = pair.second
                            alReminderType.add(defaultItem)
                        }
                        alReminderType.sortBy { it.typeId }
                        var id = alReminderType[0].id
                        var name = alReminderType[0].name
                        if (reminderOverviewItem?.reminderTypeId != 0) {
                            val selected =
                                alReminderType.firstOrNull { it.id == reminderOverviewItem?.reminderTypeId }
                                    ?: return@observe
                            id = selected.id
                            name = selected.name
                        } else {
                            pendingReminderData.reminderTypeId = id
                        }
                        applySelectionResult(id, name, 3)
                    } else {
                        clearReminderTypeData()
                    }
                } else if (result is Result.Error) {
                    result.handleApiError(requireActivity())
                }
            }
        }

        // Maps the stored based-on ids to label text. Each matching id adds its text: two matches
        // with texts A and B show "A,B". With three or more matches the label is the text of
        // alBasedOn's first entry plus the remaining count, e.g. three matches give that text + "
        // +2".
        mReminderViewModel.considerationTypeLiveData.observe(viewLifecycleOwner) { result ->
            hideProgress()
            if (result is Result.Success) {
                if (result.data.size > 0) {
                    alBasedOn = result.data
                    reminderOverviewItem?.basedOn?.let { basedOn ->
                        if (basedOn.isEmpty()) {
                            setBasedOnData("", "")
                        } else {
                            val reminderBasedOnBuilder = StringBuilder()
                            var count = 0
                            for (basedOnId in basedOn.split(",")) {
                                for (spinnerItem in alBasedOn) {
                                    if (basedOnId == spinnerItem.spinnerId) {
                                        reminderBasedOnBuilder.append(spinnerItem.spinnerText)
                                        reminderBasedOnBuilder.append(",")
                                        count++
                                    }
                                }
                            }
                            val text = if (count > 2) {
                                alBasedOn[0].spinnerText + " +" + (count - 1)
                            } else {
                                val builderText = reminderBasedOnBuilder.toString()
                                builderText.substring(0, builderText.length - 1)
                            }
                            setBasedOnData(basedOn, text)
                        }
                    }
                } else {
                    // No based-on choices at all shows the no-record text on the based-on field.
                    binding.textView4.setValueText(getString(R.string.no_record_found))
                }
            } else if (result is Result.Error) {
                result.handleApiError(requireActivity())
            }
        }

        // Save result: hideProgress runs for every value; success shows the server message, sets
        // the activity result and closes the activity.
        mReminderViewModel.miniReminderLiveData.observe(viewLifecycleOwner) { result ->
            hideProgress()
            if (result != null) {
                if (result is Result.Success) {
                    (requireActivity() as BaseActivity<*>).showToast(result.data.message)
                    requireActivity().setResult(-1)
                    requireActivity().finish()
                } else if (result is Result.Error) {
                    result.handleApiError(requireActivity())
                }
            }
        }

        mReminderViewModel.deleteLiveData.observe(viewLifecycleOwner) { result ->
            hideProgress()
            if (result != null) {
                if (result is Result.Success) {
                    (requireActivity() as BaseActivity<*>).showToast(result.data.message)
                    requireActivity().finish()
                } else if (result is Result.Error) {
                    result.handleApiError(requireActivity())
                }
            }
        }

        // Every value replaces reminderOverviewItem and refreshes the labels; the baseline is
        // copied only while reminderOverviewItem is still null, i.e. from the first value. Zero
        // numbers skip their edit texts, so an empty field stays empty.
        mReminderViewModel.reminderLiveData.observe(viewLifecycleOwner) { item ->
            // Keep the first loaded values to detect unsaved changes
            if (reminderOverviewItem == null) {
                pendingReminderData.adminId = item.adminId
                pendingReminderData.resellerId = item.resellerId
                pendingReminderData.companyId = item.companyId
                pendingReminderData.reminderTypeId = item.reminderTypeId
                pendingReminderData.basedOn = item.basedOn
                pendingReminderData.repeatEveryMonth = item.repeatEveryMonth
                pendingReminderData.notifyBeforeDays = item.notifyBeforeDays
                pendingReminderData.repeatEveryDistance = item.repeatEveryDistance
                pendingReminderData.notifyBeforeDistance = item.notifyBeforeDistance
                pendingReminderData.repeatEveryHour = item.repeatEveryHour
                pendingReminderData.notifyBeforeEngineHour = item.notifyBeforeEngineHour
                pendingReminderData.totalVehicle = item.totalVehicle
            }
            reminderOverviewItem = item
            reminderOverviewItem?.let { overview ->
                binding.textView1.setValueText(overview.adminName)
                binding.textView6.setValueText(overview.resellerName)
                binding.textView2.setValueText(overview.companyName)
                binding.textView5.setValueText(overview.reminderType)
                // The layout switches only once reminder types are known; before that the lookup
                // finds nothing.
                alReminderType.firstOrNull { it.id == overview.reminderTypeId }?.let {
                    updateDriverAndVehicleField(it.typeId)
                }
                if (item.repeatEveryMonth != 0) {
                    binding.editText6.setValueText(overview.repeatEveryMonth.toString())
                }
                if (item.notifyBeforeDays != 0) {
                    binding.editText1.setValueText(overview.notifyBeforeDays.toString())
                }
                if (item.repeatEveryDistance != 0) {
                    binding.editText4.setValueText(overview.repeatEveryDistance.toString())
                }
                if (item.notifyBeforeDistance != 0) {
                    binding.editText2.setValueText(overview.notifyBeforeDistance.toString())
                }
                if (item.repeatEveryHour != 0) {
                    binding.editText5.setValueText(overview.repeatEveryHour.toString())
                }
                if (item.notifyBeforeEngineHour != 0) {
                    binding.editText3.setValueText(overview.notifyBeforeEngineHour.toString())
                }
                binding.textView9.setValueText(overview.totalVehicle.toString())
                binding.textView8.setValueText(overview.totalDriver.toString())
                // First edit-mode load only: fills switches, recipients, user ids and radios from
                // the reminder, resets the unsaved flag and sets isDataLoaded so later values or
                // rebuilt views do not add them again.
                if (mReminderViewModel.isEditMode && !mReminderViewModel.isDataLoaded) {
                    hasUnsavedChanges = false
                    mReminderViewModel.isDataLoaded = true
                    binding.checkBox.setCheckBoxChecked(0, overview.isSmsNotification)
                    if (binding.checkBox.isCheckBoxChecked(0)) {
                        // Numbers are split on commas, trailing blanks dropped; each new,
                        // non-blank one goes to the dialog, alSms and the checked items, so
                        // "111,222,111" adds two numbers.
                        val mobileNumbers = overview.mobileNo.split(",".toRegex())
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                        for (mobileNo in mobileNumbers) {
                            val isAdded = smsDialog?.adapter?.getItems()?.contains(mobileNo)
                            if (!isAdded!! && !mobileNo.equals("", true)) {
                                smsDialog?.adapter?.addItem(mobileNo)
                                alSms.add(mobileNo)
                                smsDialog?.checkedItems?.add(mobileNo)
                            }
                        }
                    }
                    binding.textView7.setValueText(smsDialog?.formatCheckedItems(alSms).toString())
                    binding.checkBox.setCheckBoxChecked(1, overview.isEmailNotification)
                    if (binding.checkBox.isCheckBoxChecked(1)) {
                        val emails = overview.email.split(",".toRegex())
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                        for (email in emails) {
                            val isAdded = emailDialog?.adapter?.getItems()?.contains(email)
                            if (!isAdded!! && !email.equals("", true)) {
                                emailDialog?.adapter?.addItem(email)
                                alEmail.add(email)
                                emailDialog?.checkedItems?.add(email)
                            }
                        }
                    }
                    binding.textView3.setValueText(emailDialog?.formatCheckedItems(alEmail).toString())
                    binding.checkBox.setCheckBoxChecked(2, overview.isPushNotification)
                    // User ids are taken only when push was on; otherwise strUserId keeps its
                    // seeded value.
                    if (binding.checkBox.isCheckBoxChecked(2)) {
                        strUserId = overview.userId
                    }
                    setScheduleRadio(
                        overview.scheduleTypeId,
                        binding.radioButton2.getRadioButton(0),
                        binding.radioButton2.getRadioButton(1)
                    )
                    setFormatRadio(
                        overview.formatTypeId,
                        binding.radioButton1.getRadioButton(0),
                        binding.radioButton1.getRadioButton(1)
                    )
                }
            }
        }

        // Clicks
        binding.textView1.onValueTextViewClick = {
            currentDialogType = 0
            showSingleSelectionDialog(
                alAdmin,
                reminderOverviewItem?.adminId,
                getString(R.string.admin)
            )
        }

        // Admin, reseller and company open the shared single-choice dialog with currentDialogType
        // 0, 1 and 2 so its listener knows the level.
        binding.textView6.onValueTextViewClick = {
            currentDialogType = 1
            showSingleSelectionDialog(
                alReseller,
                reminderOverviewItem?.resellerId,
                getString(R.string.reseller)
            )
        }

        binding.textView2.onValueTextViewClick = {
            currentDialogType = 2
            showSingleSelectionDialog(
                alCompany,
                reminderOverviewItem?.companyId,
                getString(R.string.company)
            )
        }

        // Reminder types use the header dialog, whose listener reacts only to type 3.
        binding.textView5.onValueTextViewClick = {
            currentDialogType = 3
            showHeaderSelectionDialog(
                alReminderType,
                reminderOverviewItem?.reminderTypeId,
                getString(R.string.reminder_type)
            )
        }

        // In add mode opening the based-on dialog drops the current choice and hides the number
        // fields before anything is picked. A renewal reminder on the first schedule option is
        // offered only the "4559" choice.
        binding.textView4.onValueTextViewClick = {
            val typeId =
                alReminderType.firstOrNull { it.id == reminderOverviewItem?.reminderTypeId }?.typeId
            if (!mReminderViewModel.isEditMode) {
                setBasedOnData("", "")
            }
            val list = if (typeId == 2 && mReminderViewModel.scheduleType == 0) {
                ArrayList(alBasedOn.filter { it.spinnerId == "4559" })
            } else {
                alBasedOn
            }
            showMultiSelectionDialog(
                list,
                reminderOverviewItem?.basedOn,
                getString(R.string.based_on)
            )
        }

        // Before going to the vehicle list the user ids and both recipient lists are parked in the
        // view model, which onViewReady reads back when this view is rebuilt. The reminder
        // category and schedule go along as navigation arguments.
        binding.textView9.onValueTextViewClick = {
            mReminderViewModel.selectedId = strUserId
            mReminderViewModel.mSmsList = smsDialog?.adapter?.getItems()!!
            mReminderViewModel.mEmailList = emailDialog?.adapter?.getItems()!!
            val typeId =
                alReminderType.firstOrNull { it.id == reminderOverviewItem?.reminderTypeId }?.typeId
            Utility.hideKeyboard(requireActivity(), binding.textView9)
            val directions =
                AddReminderFragmentDirections.actionToReminderVehicleList()
            directions.setReminderType(typeId.toString())
            directions.setScheduleType(mReminderViewModel.scheduleType.toString())
            NavHostFragment.findNavController(this).navigate(directions)
        }

        // Driver list: state is parked the same way, without arguments.
        binding.textView8.onValueTextViewClick = {
            mReminderViewModel.selectedId = strUserId
            mReminderViewModel.mSmsList = smsDialog?.adapter?.getItems()!!
            mReminderViewModel.mEmailList = emailDialog?.adapter?.getItems()!!
            Utility.hideKeyboard(requireActivity(), binding.textView8)
            val directions =
                AddReminderFragmentDirections.actionAddReminderFragmentToReminderDriverListFragment()
            NavHostFragment.findNavController(this).navigate(directions)
        }

        binding.textView7.onValueTextViewClick = {
            smsDialog?.setSMS(true)
            smsDialog?.show()
        }

        binding.textView3.onValueTextViewClick = {
            emailDialog?.setSMS(false)
            emailDialog?.show()
        }

        // Opens only once fetchUserList has filled mUserList; the checks are reset to strUserId on
        // every open.
        binding.textView10.onValueTextViewClick = {
            if (mReminderViewModel.mUserList.size > 0) {
                userDialog?.getAdapter()?.setCheckedIds(strUserId)
                userDialog?.show()
            }
        }

        // Dialog callbacks
        mDropDownDialog.setSelectionListener { checkId, checkName ->
            when (currentDialogType) {
                // Picking the current item again does nothing; a different one drops vehicles and
                // drivers before the chain restarts.
                0 -> {
                    if (reminderOverviewItem?.adminId != checkId) {
                        clearVehicleData()
                        clearDriverData()
                        applySelectionResult(checkId, checkName, 0)
                    }
                }

                1 -> {
                    if (reminderOverviewItem?.resellerId != checkId) {
                        clearVehicleData()
                        clearDriverData()
                        applySelectionResult(checkId, checkName, 1)
                    }
                }

                2 -> {
                    if (reminderOverviewItem?.companyId != checkId) {
                        clearVehicleData()
                        clearDriverData()
                        // Vehicles and drivers are filtered to the new company at once, before its
                        // users and types load.
                        filterAllVehicleListByCompanyID(checkId)
                        filterDriverListByCompanyId(checkId)
                        applySelectionResult(checkId, checkName, 2)
                    }
                }
            }
        }

        mDropDownHeaderDialog.setSelectionListener { checkId, checkName ->
            if (currentDialogType == 3) {
                applySelectionResult(checkId, checkName, 3)
            }
        }

        // A based-on choice goes straight to setBasedOnData; the back check compares basedOn
        // itself, so no flag is set here.
        mDropDownMultiSelectionDialog.setIntegration(object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                setBasedOnData(checkId, checkName)
            }
        })

        binding.checkBox.setOnValueCheckChangeListener { button, isChecked ->
            when (button.tag) {
                // Tags follow the checkbox index. Unchecking SMS or email empties the dialog, the
                // local list and the label, so checking again starts empty; each state is mirrored
                // into the view model for restoring.
                0 -> {
                    if (isChecked) {
                        binding.textView7.visibility = View.VISIBLE
                        binding.scrollView.post {
                            binding.scrollView.fullScroll(130)
                        }
                    } else {
                        smsDialog?.adapter?.clearAll()
                        alSms.clear()
                        binding.textView7.setValueText("")
                        binding.textView7.visibility = View.GONE
                    }
                    mReminderViewModel.isSmsNotification = isChecked
                }

                1 -> {
                    if (isChecked) {
                        binding.textView3.visibility = View.VISIBLE
                        binding.scrollView.post {
                            binding.scrollView.fullScroll(130)
                        }
                        binding.radioButton1.visibility = View.VISIBLE
                    } else {
                        emailDialog?.adapter?.clearAll()
                        alEmail.clear()
                        binding.textView3.setValueText("")
                        binding.textView3.visibility = View.GONE
                        binding.radioButton1.visibility = View.GONE
                    }
                    mReminderViewModel.isEmailNotification = isChecked
                }

                2 -> {
                    if (isChecked) {
                        binding.textView10.visibility = View.VISIBLE
                        binding.scrollView.post {
                            binding.scrollView.fullScroll(130)
                        }
                    } else {
                        // Unchecking push only hides the user field; strUserId is kept and blanked
                        // at save time.
                        binding.textView10.visibility = View.GONE
                    }
                    mReminderViewModel.isPushNotification = isChecked
                }
            }
        }

        // A user choice updates the label and strUserId and marks unsaved changes, since the back
        // comparison does not include users.
        userDialog?.setIntegration(object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.textView10.setValueText(checkName)
                strUserId = checkId
                hasUnsavedChanges = true
            }
        })
        userDialog?.setDialogTitle(getString(R.string.user))

        smsDialog?.setIntegration(object : DialogAddDataIntegration {
            override fun onDataAdded(list: ArrayList<*>, checkName: String) {
                binding.textView7.setValueText(checkName)
                // The SMS dialog hands back its whole list, which replaces alSms and is what save
                // joins.
                alSms = list as ArrayList<String>
                hasUnsavedChanges = true
            }
        })
        smsDialog?.setDialogTitle(getString(R.string.sms))

        emailDialog?.setIntegration(object : DialogAddDataIntegration {
            override fun onDataAdded(list: ArrayList<*>, checkName: String) {
                binding.textView3.setValueText(checkName)
                alEmail = list as ArrayList<String>
                hasUnsavedChanges = true
            }
        })
        emailDialog?.setDialogTitle(getString(R.string.email))

        // Back runs the same unsaved-change check as the toolbar home button for as long as this
        // fragment's lifecycle lasts.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPressedWithChanges()
                }
            })

        // Schedule change: stores the new type, hides based-on for renewal on the second option,
        // in add mode clears based-on and vehicles, then reapplies the layout. An unknown type
        // passes 0, which takes the general layout.
        binding.radioButton2.onValueCheckChangeListener = RadioGroup.OnCheckedChangeListener { _, _ ->
            mReminderViewModel.scheduleType = getScheduleTypeId(binding.radioButton2)
            val typeId =
                alReminderType.firstOrNull { it.id == reminderOverviewItem?.reminderTypeId }?.typeId

            binding.textView4.visibility =
                if (typeId == 2 && mReminderViewModel.scheduleType == 1) View.GONE else View.VISIBLE

            if (!mReminderViewModel.isEditMode) {
                setBasedOnData("", "")
                clearCurrentlyAddedVehicle()
            }
            updateDriverAndVehicleField(typeId ?: 0)
        }

        // Only the view model is updated; the format is read again from the radios at save time.
        binding.radioButton1.onValueCheckChangeListener = RadioGroup.OnCheckedChangeListener { _, _ ->
            mReminderViewModel.formatType = getFormatTypeId(binding.radioButton1)
        }

        // The flag lives on the fragment and the observers use the fragment lifecycle, so they
        // outlast view rebuilds and are added only once.
        if (!isOtpObserverAdded) {
            isOtpObserverAdded = true
            otpObserver()
        }
    }

    fun setOtpVerified(isVerified: Boolean) {
        isOtpVerified = isVerified
    }

    override fun getReportTag(): String {
        return "add_reminder"
    }

    /**
     * Edit is always hidden; delete shows only in edit mode, and only when the third value of the
     * screen rights is true.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_add_reminder, menu)
        menu.findItem(R.id.action_edit).isVisible = false
        val itemDelete = menu.findItem(R.id.action_delete)
        itemDelete.isVisible = if (mReminderViewModel.isEditMode) {
            (requireActivity() as BaseActivity<*>).getScreenRights("3021").third
        } else {
            false
        }
    }

    // Handle Toolbar Menu Options Click Listeners.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item, known or not, is reported as handled by returning true.
        when (item.itemId) {
            android.R.id.home -> {
                handleBackPressedWithChanges()
            }

            // Delete Reminder Icon.
            R.id.action_delete -> {
                showDeleteReminderDialog()
            }

            // Save Reminder Icon.
            R.id.action_save -> {
                // Typed numbers are copied into the reminder first, since validation reads
                // reminderOverviewItem. Checks stop at the first failure: hierarchy ids, based-on,
                // then the first visible number pair hands over to its chain; the recipient checks
                // below are reached only when no number pair is shown.
                saveValueOnFocusOff()
                when {
                    (reminderOverviewItem?.adminId == 0) ->
                        showToast(requireActivity().getString(R.string.select_admin))

                    (reminderOverviewItem?.resellerId == 0) ->
                        showToast(requireActivity().getString(R.string.select_reseller))

                    (reminderOverviewItem?.companyId == 0) ->
                        showToast(requireActivity().getString(R.string.select_company))

                    (reminderOverviewItem?.reminderTypeId == 0) ->
                        showToast(requireActivity().getString(R.string.select_reminder_type))

                    (binding.textView4.visibility == View.VISIBLE &&
                            reminderOverviewItem?.basedOn.isNullOrEmpty()) ->
                        showToast(requireActivity().getString(R.string.select_based_on))

                    (binding.editText6.visibility == View.VISIBLE) -> validateGoLastDayOfMonth()
                    (binding.editText4.visibility == View.VISIBLE) -> validateDistanceFields()
                    (binding.editText5.visibility == View.VISIBLE) -> validateHourFields()
                    // Missing recipients show a toast and, after layout, scroll to 50 px below the
                    // field's bottom.
                    binding.checkBox.isCheckBoxChecked(0) && smsDialog?.adapter?.itemCount == 0 -> {
                        showToast(getString(R.string.enter_mobile_number))
                        binding.textView7.post {
                            binding.scrollView.scrollTo(0, binding.textView7.bottom + 50)
                        }
                    }

                    binding.checkBox.isCheckBoxChecked(1) && emailDialog?.adapter?.itemCount == 0 -> {
                        showToast(getString(R.string.enter_email_address))
                        binding.textView3.post {
                            binding.scrollView.scrollTo(0, binding.textView3.bottom + 50)
                        }
                    }

                    // Push needs a user selection: null and an empty string both fail, "0" passes.
                    binding.checkBox.isCheckBoxChecked(2) && (strUserId == null || strUserId.equals("", true)) -> {
                        showToast(getString(R.string.select_user_for_push))
                        binding.textView10.post {
                            binding.scrollView.scrollTo(0, binding.textView10.bottom + 50)
                        }
                    }

                    else -> {
                        validateAndSaveCategory()
                    }
                }
            }
        }
        return true
    }

    /**
     * Leaving the screen stores typed numbers and makes the six fields unfocusable; onResume makes
     * them focusable again.
     */
    override fun onPause() {
        super.onPause()
        saveValueOnFocusOff()
        binding.editText6.valueEditText?.isFocusable = false
        binding.editText1.valueEditText?.isFocusable = false
        binding.editText4.valueEditText?.isFocusable = false
        binding.editText2.valueEditText?.isFocusable = false
        binding.editText5.valueEditText?.isFocusable = false
        binding.editText3.valueEditText?.isFocusable = false
    }

    /**
     * Setting focusable in touch mode to true also makes a view focusable again, undoing onPause.
     */
    override fun onResume() {
        super.onResume()
        binding.editText6.valueEditText?.isFocusableInTouchMode = true
        binding.editText1.valueEditText?.isFocusableInTouchMode = true
        binding.editText4.valueEditText?.isFocusableInTouchMode = true
        binding.editText2.valueEditText?.isFocusableInTouchMode = true
        binding.editText5.valueEditText?.isFocusableInTouchMode = true
        binding.editText3.valueEditText?.isFocusableInTouchMode = true
    }

    companion object
}
