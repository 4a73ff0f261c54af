/*
 * Edits a driver's extra details (date of birth, whether a license is held, license number,
 * license-to-drive choice, and license issue and expiry dates) on a screen that shares
 * AddDriverViewModel with its host activity. onViewReady copies the view model's driver item into
 * a local working copy, builds the license radio group and selection dialog, fills the fields,
 * then wires clicks and the license list observer. The dialog must exist before uiClickListener
 * assigns its integration. onPause copies the form into the working copy, and the save menu item
 * checks the dates, blanks license fields when no license is held and writes the copy to the view
 * model before navigating up.
 */
package welratec.trakzee.reports.adddriver

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.welratec.report.detail.componentes.ReportDetailRadioButton
import java.util.Calendar
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.FragmentDriverAdditionalInfoBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.AddEditDriverItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.AddDriverViewModel
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.SingleSelectionDialog

class DriverAdditionalInfoFragment :
    BaseFragment<FragmentDriverAdditionalInfoBinding>(FragmentDriverAdditionalInfoBinding::inflate) {

    /**
     * Scoped to the activity, so the same instance is shared with every fragment of that activity
     * that asks for it.
     */
    private val viewModel: AddDriverViewModel by activityViewModels()

    // Working copy of the view model's driver item, written back when the user confirms
    private var driverItem: AddEditDriverItem = AddEditDriverItem()
    /**
     * Holds the last date picker built; each date field's click replaces it with a new dialog.
     */
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * Each calendar starts at the current time and changes only when its picker confirms a date,
     * so a picker opens on today until a date is chosen, whatever text the field was filled with.
     */
    private val dateOfBirthCalendar = Calendar.getInstance()
    private val issueDateCalendar = Calendar.getInstance()
    private val expiryDateCalendar = Calendar.getInstance()
    /**
     * Records which field opened the single-selection dialog; only 2, the license-to-drive field,
     * is ever set or handled.
     */
    private var selectionTarget: Int = 0
    /**
     * Id of the license picked in the dialog; starts empty, is set only by a dialog pick, and is
     * passed as the dialog's checked id.
     */
    private var selectedLicenseId: String = ""
    private lateinit var mSingleChoiceDialog: SingleSelectionDialog

    companion object {}

    override fun getUserActionItem(): UserActionItem {
        return UserActionItem("")
    }

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        // Round-tripping through JSON builds a separate object, so edits to driverItem leave
        // viewModel.driverItem alone until save assigns the copy back.
        driverItem = Gson().fromJson(Gson().toJson(viewModel.driverItem), AddEditDriverItem::class.java)

        // setupLicenseSection must run before uiClickListener, which sets the integration on the
        // lateinit dialog created here.
        setupLicenseSection()
        initCalendar()
        populateFields()
        uiClickListener()
        setApiObserver()
        // Back presses go through navigateUp, the same path the home button and save take.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }
        )
    }

    override fun getReportTag(): String {
        return "add_driver_overview"
    }

    private fun setupLicenseSection() {
        mSingleChoiceDialog =
            SingleSelectionDialog(requireActivity(), R.style.SingleSelectionDialogStyle)
        binding.rdRbLicenseAvailable.setValueRadioButtons(
            ArrayList(
                resources.getStringArray(R.array.driver_additional_info).asList()
            )
        )
        // Checks yes or no from the view model's flag; populateFields later overwrites that flag
        // from the driver item and checks again.
        setYesNoChecked(
            viewModel.isFirstLoad,
            binding.rdRbLicenseAvailable.getRadioButton(0),
            binding.rdRbLicenseAvailable.getRadioButton(1)
        )

        // Keeps isFirstLoad in step with the radios and hides the license fields group whenever
        // the answer is not yes.
        binding.rdRbLicenseAvailable.onValueCheckChangeListener = android.widget.RadioGroup.OnCheckedChangeListener { _, _ ->
            viewModel.isFirstLoad = isLicenseAvailable(binding.rdRbLicenseAvailable)
            binding.groupLicenseAvailable.visibility =
                if (viewModel.isFirstLoad) View.VISIBLE else View.GONE
        }

        // The result arrives through licenseToDriveList, observed in setApiObserver.
        viewModel.loadLicenseToDriveList()
        clearNavigation()

        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }
        )
    }

    private fun initCalendar() {
        // Each date field opens a picker seeded from its own calendar; on confirm the calendar is
        // set and the field shows the date in the user's session format. Only this birth date
        // picker caps its maximum at the current moment, so a future birth date cannot be picked.
        binding.rdDateOfBirth.onValueTextViewClick = {
            Utility.hideKeyboard(requireActivity(), binding.rdDateOfBirth)
            val year = dateOfBirthCalendar.get(Calendar.YEAR)
            val month = dateOfBirthCalendar.get(Calendar.MONTH)
            val day = dateOfBirthCalendar.get(Calendar.DAY_OF_MONTH)
            datePickerDialog = DatePickerDialog(
                requireActivity(),
                { _, selectedYear, selectedMonth, selectedDay ->
                    dateOfBirthCalendar.set(selectedYear, selectedMonth, selectedDay)
                    binding.rdDateOfBirth.setValueText(
                        DateUtility.formatMillis(
                            sessionHelper.getUserDateFormat(),
                            dateOfBirthCalendar.timeInMillis
                        )
                    )
                },
                year,
                month,
                day
            )

            datePickerDialog?.datePicker?.maxDate = Calendar.getInstance().timeInMillis

            datePickerDialog?.show()
        }

        // Issue and expiry pickers have no range limit; their calendars are what the save check
        // compares.
        binding.rdLicenseIssueDate.onValueTextViewClick = {
            Utility.hideKeyboard(requireActivity(), binding.rdLicenseIssueDate)
            val year = issueDateCalendar.get(Calendar.YEAR)
            val month = issueDateCalendar.get(Calendar.MONTH)
            val day = issueDateCalendar.get(Calendar.DAY_OF_MONTH)
            datePickerDialog = DatePickerDialog(
                requireActivity(),
                { _, selectedYear, selectedMonth, selectedDay ->
                    issueDateCalendar.set(selectedYear, selectedMonth, selectedDay)
                    binding.rdLicenseIssueDate.setValueText(
                        DateUtility.formatMillis(
                            sessionHelper.getUserDateFormat(),
                            issueDateCalendar.timeInMillis
                        )
                    )
                },
                year,
                month,
                day
            )
            datePickerDialog?.show()
        }

        binding.rdLicenseExpiryDate.onValueTextViewClick = {
            Utility.hideKeyboard(requireActivity(), binding.rdLicenseExpiryDate)
            val year = expiryDateCalendar.get(Calendar.YEAR)
            val month = expiryDateCalendar.get(Calendar.MONTH)
            val day = expiryDateCalendar.get(Calendar.DAY_OF_MONTH)
            datePickerDialog = DatePickerDialog(
                requireActivity(),
                { _, selectedYear, selectedMonth, selectedDay ->
                    expiryDateCalendar.set(selectedYear, selectedMonth, selectedDay)
                    binding.rdLicenseExpiryDate.setValueText(
                        DateUtility.formatMillis(
                            sessionHelper.getUserDateFormat(),
                            expiryDateCalendar.timeInMillis
                        )
                    )
                },
                year,
                month,
                day
            )
            datePickerDialog?.show()
        }
    }

    /**
     * True when the first radio is checked or the second is not, so with neither checked the
     * answer counts as yes: false || !false gives true.
     */
    private fun isLicenseAvailable(radioButton: ReportDetailRadioButton) =
        radioButton.getRadioButton(0).isChecked || !radioButton.getRadioButton(1).isChecked


    private fun showSelectionDialog(
        list: ArrayList<SpinnerItem>,
        defaultCheckId: String?,
        title: String
    ) {
        mSingleChoiceDialog.setDialogTitle(title)
        // The title is always set, but items are loaded and the dialog shown only for a non-null
        // checked id; the license field passes a non-null String, so its dialog always shows.
        if (null != defaultCheckId) {
            mSingleChoiceDialog.setItems(list, defaultCheckId)
            mSingleChoiceDialog.show()
        }
    }

    private fun uiClickListener() {
        binding.rdLicenseToDrive.onValueTextViewClick = {
            selectionTarget = 2
            showSelectionDialog(
                viewModel.getLicenseToDriveSpinnerItems(),
                selectedLicenseId,
                getString(R.string.`object`)
            )
        }

        // Picks are routed by selectionTarget; the chosen id is kept for onPause while the name
        // and id go straight to the view model's item.
        mSingleChoiceDialog.integration = (object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                when (selectionTarget) {
                    2 -> {
                        selectedLicenseId = checkId
                        applyLicenseToDrive(checkId, checkName)
                    }
                }
            }
        })
    }

    private fun populateFields() {
        binding.rdDateOfBirth.setValueText(driverItem.dateOfBirth)
        // Takes the flag from the saved item, overriding the value setupLicenseSection used, then
        // rechecks the radios to match.
        if (driverItem.licenseAvailable)
            viewModel.isFirstLoad = true
        else
            viewModel.isFirstLoad = false
        setYesNoChecked(
            viewModel.isFirstLoad,
            binding.rdRbLicenseAvailable.getRadioButton(0),
            binding.rdRbLicenseAvailable.getRadioButton(1)
        )
        binding.rdLicenseNumber.setValueText(driverItem.licenseNumber)
        binding.rdLicenseToDrive.setValueText(driverItem.licenseToDriveName)
        binding.rdLicenseIssueDate.setValueText(driverItem.licenseIssueDate)
        binding.rdLicenseExpiryDate.setValueText(driverItem.licenseExpiryDate)
    }


    private fun setYesNoChecked(
        value: Boolean,
        rb1: AppCompatRadioButton,
        rb2: AppCompatRadioButton
    ) {
        rb1.isChecked = value
        rb2.isChecked = !value
    }

    private fun setApiObserver() {
        viewModel.licenseToDriveList.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // When the list loads and the view model's item has no license chosen, the
                    // first entry becomes the default; an empty id with list [A, B] selects A,
                    // while a saved id leaves the populated name in place.
                    if (result.data.isNotEmpty() && viewModel.driverItem.licenseToDriveId == "") {
                        applyLicenseToDrive(result.data[0].spinnerId, result.data[0].spinnerText)
                    }
                }

                is Result.Error -> result.showResultError(requireActivity())
                is Result.Progress -> {}
            }
        }
    }

    /**
     * Writes to viewModel.driverItem directly, not to the working copy, and shows the name in the
     * field.
     */
    private fun applyLicenseToDrive(checkId: String, checkName: String) {
        viewModel.driverItem.licenseToDriveId = checkId
        viewModel.driverItem.licenseToDriveName = checkName
        binding.rdLicenseToDrive.setValueText(checkName)
    }

    override fun onPause() {
        // Copies the current form into the working copy; a null field text becomes an empty
        // string.
        driverItem.dateOfBirth = binding.rdDateOfBirth.getValueText() ?: ""
        driverItem.licenseAvailable = isLicenseAvailable(binding.rdRbLicenseAvailable)
        driverItem.licenseNumber = binding.rdLicenseNumber.getValueText() ?: ""
        driverItem.licenseToDriveName = binding.rdLicenseToDrive.getValueText() ?: ""
        // The id comes from the last dialog pick, not from the view model's item.
        driverItem.licenseToDriveId = selectedLicenseId
        driverItem.licenseIssueDate = binding.rdLicenseIssueDate.getValueText() ?: ""
        driverItem.licenseExpiryDate = binding.rdLicenseExpiryDate.getValueText() ?: ""
        super.onPause()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            navigateBack()
        } else if (item.itemId == R.id.action_save) {
            // The order check runs only when an issue date is shown and compares the two
            // calendars, which still hold the current time for any picker not yet used.
            if (binding.rdLicenseIssueDate.getValueText() != "" && issueDateCalendar.after(expiryDateCalendar)) {
                showMessage(getString(R.string.issue_date_after_expiry_date))
            } else {
                // With no license held, every license field is blanked before the copy replaces
                // the view model's item.
                if (!isLicenseAvailable(binding.rdRbLicenseAvailable)) {
                    driverItem.licenseNumber = ""
                    driverItem.licenseToDriveName = ""
                    driverItem.licenseToDriveId = ""
                    driverItem.licenseIssueDate = ""
                    driverItem.licenseExpiryDate = ""
                }
                viewModel.driverItem = driverItem
                navigateBack()
            }
            // Save consumes the event; the home branch navigates up but still falls through to
            // return false.
            return true
        }
        return false
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }
}

// The binding names the form's views by type and order (date of birth, license to drive, issue and
// expiry date); these are the names the page reads them by.
private val FragmentDriverAdditionalInfoBinding.rdRbLicenseAvailable get() = radioButton
/**
 * The license-only fields, shown or hidden by the radio group's listener.
 */
private val FragmentDriverAdditionalInfoBinding.groupLicenseAvailable get() = group
private val FragmentDriverAdditionalInfoBinding.rdLicenseNumber get() = editText
private val FragmentDriverAdditionalInfoBinding.rdDateOfBirth get() = firstTextView
private val FragmentDriverAdditionalInfoBinding.rdLicenseToDrive get() = secondTextView
private val FragmentDriverAdditionalInfoBinding.rdLicenseIssueDate get() = thirdTextView
private val FragmentDriverAdditionalInfoBinding.rdLicenseExpiryDate get() = fourthTextView
