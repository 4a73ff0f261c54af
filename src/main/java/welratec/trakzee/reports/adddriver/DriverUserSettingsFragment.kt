/*
 * Lets a user edit a driver's login settings (user name, authentication mode, password, vehicle
 * object, time zone, language, mobile notification and OTP number) on a working copy of the driver
 * held by the activity-scoped AddDriverViewModel. onViewReady copies the item, fills the views
 * from it, wires the pickers and starts three list loads whose observers fill the pickers and pick
 * first-entry defaults. The pickers write their choices straight into the view model's item. The
 * save menu action validates the form, gathers every field into the copy and writes it back.
 * updatePasswordSection is re-run after each change of mode or password state to recompute what is
 * visible.
 */
package welratec.trakzee.reports.adddriver

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.welratec.report.detail.componentes.ReportDetailRadioButton
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.FragmentDriverUserSettingsBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.AddEditDriverItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.AddDriverViewModel
import welratec.trakzee.viewmodel.SettingViewModel
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.MultiSelectionDialog
import welratec.trakzee.widget.SingleSelectionDialog

class DriverUserSettingsFragment :
    BaseFragment<FragmentDriverUserSettingsBinding>(FragmentDriverUserSettingsBinding::inflate) {

    /**
     * Selects which field the shared single-choice dialog's callback updates. The initial 0
     * matches no branch there, so a selection made before either picker was opened changes
     * nothing.
     */
    private var pickerType = 0 // 1: timezone, 2: language
    private lateinit var singleChoiceDialog: SingleSelectionDialog
    private lateinit var objectDialog: MultiSelectionDialog
    /**
     * True while the change-password fields are opened in edit mode. updatePasswordSection uses it
     * to decide whether the fields, the Save/Discard buttons and the old-password box show.
     */
    private var isPasswordSectionExpanded = false
    /**
     * Set while a password change is open and unsaved. The save menu refuses to finish while this
     * is true in edit mode, and the section's own Save or Discard clears it.
     */
    private var isPasswordChangeClicked = false //edit mode
    private val addDriverViewModel: AddDriverViewModel by activityViewModels()
    private val settingViewModel: SettingViewModel by activityViewModels()
    private var timeZoneItems = arrayListOf<SpinnerItem>()
    private var languageItems = arrayListOf<SpinnerItem>()
    private var timeZoneId: String = ""
    private var languageId: String = ""
    private var objectId: String = ""
    /**
     * Working copy edited by this screen. It replaces the view model's item only when the save
     * menu action passes validation.
     */
    private var driverItem = AddEditDriverItem()
    /**
     * Mirrors the radio group as "1" (without password) or "2" (password). It is refreshed only
     * inside updatePasswordSection, so the save checks see the value from the last refresh.
     */
    private var authenticationType: String = "1"

    companion object {}

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        // A Gson serialize-then-parse round trip builds a separate AddEditDriverItem, so edits to
        // the copy do not reach the view model's item until save. This must run before
        // populateFields, which reads the copy.
        driverItem = Gson().fromJson(Gson().toJson(addDriverViewModel.driverItem), AddEditDriverItem::class.java)
        setupViews()
        populateFields()
        setupClickListeners()
        observeViewModels()

        // Registered with the fragment as lifecycle owner. Back only navigates up and never calls
        // collectFormData, so the copy's edits are dropped. Picker choices already written into
        // the view model's item remain.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }
        )
    }

    /**
     * Checks run in order, and the first failing one shows its message. Empty user name, then an
     * unsaved password change in edit mode (which returns false instead of true), then an empty
     * OTP number while that field is visible, then password validation. Only when all pass is the
     * form collected, stored in the view model and the page closed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            navigateBack()
        } else if (item.itemId == R.id.action_save) {
            if (binding.rdEtUserName.valueText.toString().isEmpty()) {
                showMessage(getString(R.string.please_enter_user_name))
                return true
            } else if (addDriverViewModel.isEditMode && isPasswordChangeClicked) {
                showMessage(getString(R.string.please_save_password_changes))
                return false
            } else if (binding.rdEtMobileOtp.visibility == View.VISIBLE && binding.rdEtMobileOtp.valueText.toString().isEmpty()) {
                showMessage(getString(R.string.please_enter_mobile_number))
                return true
            } else if (authenticationType == "2" && driverItem.verificationPassword == "" && !validatePassword()) {
                return true
            } else {
                collectFormData()
                addDriverViewModel.driverItem = driverItem
                navigateBack()
                return true
            }
        }
        return false
    }

    override fun getReportTag(): String {
        return "add_driver_overview"
    }

    override fun getUserActionItem(): UserActionItem {
        return UserActionItem("")
    }

    /**
     * Reads the four password boxes with null treated as empty. The old-password checks apply only
     * when that box is visible, which updatePasswordSection limits to an opened change in edit
     * mode. On success the new password is stored in the copy, which is what lets the save menu
     * skip revalidation.
     */
    private fun validatePassword(): Boolean {
        val oldPassword = binding.rdEtOldPassword.valueText ?: ""
        val password = binding.rdEtPassword.valueText ?: ""
        val confirmPassword = binding.rdEtConfirmPassword.valueText ?: ""
        if (oldPassword.isEmpty() && binding.rdEtOldPassword.visibility == View.VISIBLE) {
            showMessage(getString(R.string.please_enter_old_password))
            return false
        } else if (addDriverViewModel.driverItem.verificationPassword != oldPassword && binding.rdEtOldPassword.visibility == View.VISIBLE) {
            showMessage(getString(R.string.old_password_not_match))
            return false
        } else if (password.isEmpty()) {
            showMessage(getString(R.string.please_enter_password))
            return false
        } else if (confirmPassword.isEmpty()) {
            showMessage(getString(R.string.please_enter_confirm_password))
            return false
        } else if (password != confirmPassword) {
            showMessage(getString(R.string.password_confirm_password_not_match))
            return false
        } else {
            // Passed
            driverItem.verificationPassword = password
            return true
        }
    }

    private fun setupViews() {
        singleChoiceDialog = SingleSelectionDialog(requireActivity(), R.style.SelectionDialogStyle)
        objectDialog = MultiSelectionDialog(requireActivity(), R.style.SelectionDialogStyle)

        with(binding) {
            rdRbAuthenticationVia.setValueRadioButtons(
                ArrayList(resources.getStringArray(R.array.authentication_via_array).toList()),
                true
            )
            // Index 0 (without password) is the default. populateFields, which runs right after,
            // re-checks the buttons from the item's typeId when it is not empty.
            rdRbAuthenticationVia.setRadioButtonChecked(0, true)
            // Switching mode updates the copy's typeId at once, so updatePasswordSection's label
            // check sees the new mode.
            rdRbAuthenticationVia.onValueCheckChangeListener = android.widget.RadioGroup.OnCheckedChangeListener { radioGroup, i ->
                driverItem.typeId = getAuthenticationType(rdRbAuthenticationVia)
                updatePasswordSection()
            }

            rdCbMobileNotification.setValueCheckBoxes(arrayListOf(getString(R.string.mobile_app_notification)))
            // Keeps the copy's flag in step with the box. collectFormData also reads the box again
            // on save.
            rdCbMobileNotification.setOnValueCheckChangeListener { ch, b ->
                driverItem.isMobileNotification = b
            }
        }

        // These are set again in populateFields. They must hold the item's ids before the list
        // observers fire, because an empty id makes an observer choose the first entry as the
        // default.
        timeZoneId = driverItem.timeZoneId
        languageId = driverItem.languageId
        addDriverViewModel.loadTimeZones()
        clearNavigation()
        settingViewModel.getLanguageList()
        clearNavigation()
        // Vehicle loading takes the company and branch ids from the view model's item, turned into
        // strings.
        addDriverViewModel.loadVehicles(addDriverViewModel.driverItem.companyId.toString(), addDriverViewModel.driverItem.branchId.toString())
        clearNavigation()

        // Event listeners
        binding.rdTvChangePassword.onValueTextViewClick = {
            isPasswordSectionExpanded = true
            isPasswordChangeClicked = true
            driverItem.verificationPassword = ""
            updatePasswordSection()
        }

        // The unsaved-change flag is cleared before validation, so a failed check leaves the
        // section open but no longer blocks the save menu.
        binding.btnSave.setOnClickListener {
            isPasswordChangeClicked = false
            if (validatePassword()) {
                isPasswordSectionExpanded = false
                updatePasswordSection()
            }
        }

        // Discard empties all three boxes and restores the copy's password from the view model's
        // item. This undoes the blanking done by the Change Password click.
        binding.btnDiscard.setOnClickListener {
            isPasswordChangeClicked = false
            isPasswordSectionExpanded = false
            binding.rdEtOldPassword.valueText = "" //old password
            binding.rdEtPassword.valueText = "" //new password
            binding.rdEtConfirmPassword.valueText = "" //confirm password
            // When discard - Set old password
            driverItem.verificationPassword = addDriverViewModel.driverItem.verificationPassword
            updatePasswordSection()
        }

        // Runs once with the default radio state. populateFields runs it again when the item
        // carries a typeId.
        updatePasswordSection()
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * Copies every field into driverItem. Object, time zone and language ids come from the
     * fragment's fields, because the pickers write the chosen ids there and into the view model's
     * item, not into the copy.
     */
    private fun collectFormData() {
        driverItem.userName = binding.rdEtUserName.valueText ?: ""
        driverItem.typeId = getAuthenticationType(binding.rdRbAuthenticationVia)
        driverItem.objectName = binding.rdTvObject.valueText ?: ""
        driverItem.objectId = objectId
        driverItem.timeZone = binding.rdTvTimeZone.valueText ?: ""
        driverItem.timeZoneId = timeZoneId
        driverItem.language = binding.rdTvLanguage.valueText ?: ""
        driverItem.languageId = languageId
        driverItem.isMobileNotification = binding.rdCbMobileNotification.isCheckBoxChecked(0)
        driverItem.mobileNoForOtp = binding.rdEtMobileOtp.valueText.toString()
    }

    private fun observeViewModels() {
        // Observed with the fragment, not viewLifecycleOwner, as lifecycle owner. Each result
        // calls hideProgress first, and Progress results are otherwise ignored.
        addDriverViewModel.timeZones.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // A non-empty list replaces the picker items and, if no time zone is set,
                    // takes the first entry as the default. An empty list leaves the old items and
                    // shows a no-record text in the field.
                    if (result.data.size > 0) {
                        timeZoneItems.clear()
                        timeZoneItems.addAll(result.data)
                        if (timeZoneId == "") {
                            updateTimeZone(result.data[0].spinnerId, result.data[0].spinnerText)
                        }
                    } else {
                        binding.rdTvTimeZone.valueText = getString(R.string.no_record_found)
                    }
                }

                is Result.Error -> {
                    result.showResultError(requireActivity())
                }
                is Result.Progress -> {}
            }
        }

        settingViewModel.languageListResult.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                hideProgress()
                when (result) {
                    is Result.Success -> {
                        if (result.data.size > 0) {
                            languageItems.clear()
                            // Language ids are converted to strings to build SpinnerItems, so they
                            // can be compared with languageId.
                            for (item in result.data) {
                                languageItems.add(
                                    SpinnerItem(
                                        item.id.toString(), item.name
                                    )
                                )
                            }
                            if (languageId == "") {
                                updateLanguage(languageItems[0].spinnerId, languageItems[0].spinnerText)
                            }
                        } else {
                            binding.rdTvLanguage.valueText = getString(R.string.no_record_found)
                        }
                    }

                    is Result.Error -> {
                        result.showResultError(requireActivity())
                    }
                    is Result.Progress -> {}
                }
            }
        }

        addDriverViewModel.vehicles.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // A default vehicle is chosen only when adding a driver whose view-model item
                    // has no object yet. In edit mode the stored object is kept.
                    if (result.data.size > 0 && !addDriverViewModel.isEditMode && addDriverViewModel.driverItem.objectId == "") {
                        updateObject(result.data.get(0).vehicleId, result.data.get(0).vehicleNo)
                    }
                }

                is Result.Error -> {
                    result.showResultError(requireActivity())
                }
                is Result.Progress -> {}
            }
        }
    }

    /**
     * Returns "2" only when button 0 is unchecked and button 1 is checked. Any other state,
     * including both unchecked, counts as "1".
     */
    private fun getAuthenticationType(radioButton1: ReportDetailRadioButton): String {
        return if (!radioButton1.getRadioButton(0).isChecked && radioButton1.getRadioButton(1).isChecked) {
            "2" // 2: password
        } else {
            "1" // 1: without password
        }
    }

    /**
     * A typeId other than "1" or "2" unchecks both buttons, and getAuthenticationType then reads
     * that state as "1".
     */
    private fun setAuthenticationRadio(which: String, radioButton1: AppCompatRadioButton, radioButton2: AppCompatRadioButton) {
        radioButton1.isChecked = which == "1" // 1: without password
        radioButton2.isChecked = which == "2" // 2: password
    }
    /**
     * Passwords are pre-filled only when adding. In edit mode the boxes start empty and are filled
     * only through the change-password flow. An empty typeId keeps the default radio choice.
     */
    private fun populateFields() {
        with(binding) {
            rdEtUserName.valueText = driverItem.userName
            if (!addDriverViewModel.isEditMode) {
                rdEtPassword.valueText = driverItem.verificationPassword
                rdEtConfirmPassword.valueText = driverItem.verificationPassword
            }
            if (driverItem.typeId != "") {
                setAuthenticationRadio(driverItem.typeId,  rdRbAuthenticationVia.getRadioButton(0), rdRbAuthenticationVia.getRadioButton(1))
                updatePasswordSection()
            }
            objectId = driverItem.objectId
            rdTvObject.valueText = driverItem.objectName
            timeZoneId = driverItem.timeZoneId
            rdTvTimeZone.valueText = driverItem.timeZone
            languageId = driverItem.languageId
            rdTvLanguage.valueText = driverItem.language
            rdEtMobileOtp.valueText = driverItem.mobileNoForOtp
            rdCbMobileNotification.setCheckBoxChecked(0, driverItem.isMobileNotification)
        }
    }

    // Update spinner text and store values in model - select object
    private fun updateObject(checkId: String, checkName: String) {
        objectId = checkId
        addDriverViewModel.driverItem.objectId = checkId
        addDriverViewModel.driverItem.objectName = checkName
        binding.rdTvObject.valueText = checkName
    }

    // Update spinner text and store values in model - select language
    private fun updateLanguage(checkId: String, checkName: String) {
        languageId = checkId
        addDriverViewModel.driverItem.languageId = checkId
        addDriverViewModel.driverItem.language = checkName
        binding.rdTvLanguage.valueText = checkName
    }

    // Update spinner text and store values in model - select timezone
    private fun updateTimeZone(checkId: String, checkName: String) {
        timeZoneId = checkId
        addDriverViewModel.driverItem.timeZoneId = checkId
        addDriverViewModel.driverItem.timeZone = checkName
        binding.rdTvTimeZone.valueText = checkName
    }

    private fun setupClickListeners() {
        with(binding) {
            rdTvTimeZone.onValueTextViewClick = {
                pickerType = 1 // timezone
                showSingleChoiceDialog(
                    timeZoneItems,
                    timeZoneId,
                    getString(R.string.time_zone)
                )
            }

            rdTvLanguage.onValueTextViewClick = {
                pickerType = 2 // language
                showSingleChoiceDialog(
                    languageItems,
                    languageId,
                    getString(R.string.language)
                )
            }

            // The dialog is rebuilt from the view model's current vehicle list on each open, with
            // the current objectId preselected.
            rdTvObject.onValueTextViewClick = {
                objectDialog.setDialogTitle(getString(R.string.`object`))
                objectDialog.setItems(addDriverViewModel.getVehicleSpinnerItems(), objectId)
                objectDialog.setSelection(objectId)
                objectDialog.show()
            }

            // select object
            objectDialog.setIntegration(object : DialogSelectionIntegration {
                override fun onItemSelected(checkId: String, checkName: String) {
                    objectId = checkId
                    updateObject(checkId, checkName)
                }
            })

            // select timezone or language, depending on pickerType
            singleChoiceDialog.integration = (object : DialogSelectionIntegration {
                override fun onItemSelected(checkId: String, checkName: String) {
                    // The callback is shared by both pickers. pickerType is set just before each
                    // dialog opens, which routes the choice to the right field.
                    when (pickerType) {
                        1 -> { // timezone
                            timeZoneId = checkId
                            updateTimeZone(checkId, checkName)
                        }

                        2 -> { // language
                            languageId = checkId
                            updateLanguage(checkId, checkName)
                        }
                    }
                }
            })

        }
    }

    /**
     * The title is always set, but a null defaultCheckId skips setting items and showing the
     * dialog. Callers here pass non-null ids, including empty ones.
     */
    private fun showSingleChoiceDialog(
        timeZones: ArrayList<SpinnerItem>,
        defaultCheckId: String?,
        title: String
    ) {
        singleChoiceDialog.setDialogTitle(title)
        defaultCheckId?.let {
            singleChoiceDialog.setItems(timeZones, it)
            singleChoiceDialog.show()
        }
    }

    // region Password
    //update the password section
    private fun updatePasswordSection() {
        // Without password, both password flags are reset and only the OTP number is shown. With
        // password, visibility depends on edit mode, the view model's stored typeId and
        // isPasswordSectionExpanded.
        authenticationType = getAuthenticationType(binding.rdRbAuthenticationVia)
        if (authenticationType == "1") { // 1: without password
            isPasswordSectionExpanded = false
            isPasswordChangeClicked = false
            binding.rdEtMobileOtp.visibility = View.VISIBLE
            binding.groupPasswordSection.visibility = View.GONE
            binding.groupEdtPasswordFields.visibility = View.GONE
            binding.groupSaveDiscardButton.visibility = View.GONE
        } else if (authenticationType == "2") { // 2: password
            binding.rdEtMobileOtp.visibility = View.GONE
            binding.groupPasswordSection.visibility = View.VISIBLE
            // edit mode - Not Open password section - Btn Visibility
            binding.rdTvChangePassword.visibility =
                if (addDriverViewModel.driverItem.typeId == "2" && addDriverViewModel.isEditMode && !isPasswordSectionExpanded) View.VISIBLE else View.GONE
            // edit mode - open password section - update password fields visibility
            binding.groupEdtPasswordFields.visibility = if (addDriverViewModel.isEditMode && addDriverViewModel.driverItem.typeId == "2") if(isPasswordSectionExpanded) View.VISIBLE else View.GONE else View.VISIBLE
            binding.groupSaveDiscardButton.visibility = if (isPasswordSectionExpanded) View.VISIBLE else View.GONE

            // Old Password Field - only while changing the password in edit mode
            binding.rdEtOldPassword.visibility =
                if (!(addDriverViewModel.driverItem.typeId == "2" && addDriverViewModel.isEditMode && isPasswordSectionExpanded)) View.GONE else View.VISIBLE

            // password label differs between edit mode and add mode
            binding.rdEtPassword.setLabelText(
                if (addDriverViewModel.isEditMode && driverItem.typeId == "2") getString(
                    R.string.new_password
                ) else getString(R.string.password))
        }
    }
    // endregion
}

// The binding names the page's views by type and order; these are the names the page reads them by.
private val FragmentDriverUserSettingsBinding.rdEtUserName get() = firstEditText
private val FragmentDriverUserSettingsBinding.rdEtOldPassword get() = secondEditText
private val FragmentDriverUserSettingsBinding.rdEtPassword get() = thirdEditText
private val FragmentDriverUserSettingsBinding.rdEtConfirmPassword get() = fourthEditText
private val FragmentDriverUserSettingsBinding.rdEtMobileOtp get() = fifthEditText
private val FragmentDriverUserSettingsBinding.rdCbMobileNotification get() = checkBox
private val FragmentDriverUserSettingsBinding.rdRbAuthenticationVia get() = radioButton
private val FragmentDriverUserSettingsBinding.rdTvObject get() = firstTextView
private val FragmentDriverUserSettingsBinding.rdTvTimeZone get() = secondTextView
private val FragmentDriverUserSettingsBinding.rdTvLanguage get() = thirdTextView
private val FragmentDriverUserSettingsBinding.rdTvChangePassword get() = fourthTextView
/**
 * Save and Discard are labels with click listeners set in setupViews.
 */
private val FragmentDriverUserSettingsBinding.btnSave get() = firstLabel
private val FragmentDriverUserSettingsBinding.btnDiscard get() = secondLabel
/**
 * These three groups are shown and hidden only by updatePasswordSection.
 */
private val FragmentDriverUserSettingsBinding.groupPasswordSection get() = firstGroup
private val FragmentDriverUserSettingsBinding.groupEdtPasswordFields get() = secondGroup
private val FragmentDriverUserSettingsBinding.groupSaveDiscardButton get() = thirdGroup
