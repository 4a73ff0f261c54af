/*
 * Lets the user edit a fuel sensor's brand, model, type, serial number, PIN and installation date
 * on a working copy, and writes it back to the activity-scoped view model only on save.
 * onViewReady creates the dialogs, then fills the form from the view model's calibration, which is
 * copied through a Gson round trip so edits stay off the shared object until save. One
 * single-choice dialog serves all three pickers: pickerTarget records which field opened it, and
 * the shared selection callback uses it to route the choice. The date picker reports back through
 * the DateTimePickDialog integration callbacks, and saving stores the copy and navigates up.
 */
package welratec.trakzee.reports.addobject.sensor.fuelcalibration

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.databinding.FragmentFuelSensorDetailBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.FuelCalibration
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.AddObjectViewModel
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.DateTimePickDialog
import welratec.trakzee.widget.SingleSelectionDialog

class FuelSensorDetailFragment : BaseFragment<FragmentFuelSensorDetailBinding>(FragmentFuelSensorDetailBinding::inflate), DateTimePickDialog.DateTimePickerClickIntegration {

    override fun getReportTag(): String = "object_sensor"

    override fun getUserActionItem(): UserActionItem = UserActionItem("Fuel Sensor Detail")

    private lateinit var dateTimePickDialog: DateTimePickDialog
    /**
     * Which field opened the shared selection dialog: 0 brand, 1 model, 2 type; it is set just
     * before the dialog is shown and read in onItemSelected.
     */
    private var pickerTarget = 0
    private lateinit var singleChoiceDialog: SingleSelectionDialog
    /**
     * Starts at the current time in initDialogs, is replaced by the stored date in populateForm,
     * and is replaced again by each date the user picks.
     */
    private lateinit var installationDate: Calendar
    private val viewModel: AddObjectViewModel by activityViewModels()
    /**
     * Working copy of the form; it stays a default instance when the view model holds no
     * calibration, and saving then stores that default with the entered fields.
     */
    private var calibration: FuelCalibration = FuelCalibration()

    /**
     * Returns the current time when the string is empty or fails to parse, because cal starts at
     * now and is only overwritten after a successful parse.
     */
    private fun parseCalendar(date: String): Calendar {
        val dateFormat = SimpleDateFormat(sessionHelper.getUserDateFormat(), Locale.getDefault())
        val cal = Calendar.getInstance()
        try {
            if (date.isNotEmpty()) {
                cal.time = dateFormat.parse(date)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cal
    }

    private fun initDialogs() {
        singleChoiceDialog = SingleSelectionDialog(requireActivity(), R.style.SelectionDialogTheme)
        // Set here so populateForm has a calendar to pass to the date picker even when the view
        // model has no calibration.
        installationDate = Calendar.getInstance()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // These lambdas run only at click time, so the date click can use dateTimePickDialog even
        // though it is created later, in populateForm.
        binding.textViewSecond.onValueTextViewClick = {
            pickerTarget = 0
            showSelectionDialog(
                viewModel.getSensorBrandList(),
                calibration.sensorBrandId.toString(),
                getString(R.string.sensor_brand)
            )
        }
        binding.textViewThird.onValueTextViewClick = {
            pickerTarget = 1
            showSelectionDialog(
                viewModel.getSensorModelList(calibration.sensorBrandId),
                calibration.sensorModelId.toString(),
                getString(R.string.sensor_model)
            )
        }
        binding.textViewFourth.onValueTextViewClick = {
            pickerTarget = 2
            showSelectionDialog(
                viewModel.getSensorTypeList(),
                calibration.sensorTypeId.toString(),
                getString(R.string.sensor_type)
            )
        }
        binding.textViewFirst.onValueTextViewClick = {
            if (!dateTimePickDialog.isPickerOpen()) {
                dateTimePickDialog.display()
            }
        }

        singleChoiceDialog.integration = (object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                when (pickerTarget) {
                    0 -> applySensorBrand(checkId, checkName)
                    1 -> applySensorModel(checkId, checkName)
                    2 -> applySensorType(checkId, checkName)
                }
            }
        })
    }

    private fun showSelectionDialog(list: ArrayList<SpinnerItem>, defaultCheckId: String?, title: String) {
        singleChoiceDialog.setDialogTitle(title)
        // Ids arrive as Int.toString(), so this is never null here; the title is set either way.
        defaultCheckId?.let {
            singleChoiceDialog.setItems(list, it)
            singleChoiceDialog.show()
        }
    }

    private fun populateForm() {
        viewModel.fuelCalibration?.let {
            // The JSON round trip yields a separate object, so changes made on this screen do not
            // reach viewModel.fuelCalibration until saveCalibration.
            calibration = Gson().fromJson(
                Gson().toJson(it),
                FuelCalibration::class.java
            )
            installationDate = parseCalendar(calibration.sensorDateOfInstallation)
            // An id of -1 marks an unset field, which shows the "select" text instead of a name.
            binding.textViewSecond.setValueText(
                if (calibration.sensorBrandId == -1) getString(R.string.select) else calibration.sensorBrandName
            )
            binding.textViewThird.setValueText(
                if (calibration.sensorModelId == -1) getString(R.string.select) else calibration.sensorModelName
            )
            binding.textViewFourth.setValueText(
                if (calibration.sensorTypeId == -1) getString(R.string.select) else calibration.sensorTypeName
            )
            binding.editTextFirst.setValueText(calibration.sensorSerialNumber)
            binding.editTextSecond.setValueText(calibration.sensorPin)
            binding.textViewFirst.setValueText(
                calibration.sensorDateOfInstallation.ifEmpty { getString(R.string.select_date) }
            )
        }
        dateTimePickDialog = DateTimePickDialog(requireActivity()).apply {
            setSingleDateMode(true)
            // Both bounds are the same installation calendar.
            setDateRange(installationDate, installationDate)
            title(resources.getString(R.string.installation_date))
            displayDays(true)
            displayHours(false)
            displayMinutes(false)
            setClickIntegration(this@FuelSensorDetailFragment, 31)
        }
    }

    /**
     * Choosing a brand also picks the first model of that brand, so the model never belongs to a
     * different brand. If that brand has no models, the previous model stays.
     */
    private fun applySensorBrand(checkId: String, checkName: String) {
        // toInt throws NumberFormatException if a dialog id is not numeric.
        calibration.sensorBrandId = checkId.toInt()
        calibration.sensorBrandName = checkName
        val list = viewModel.getSensorModelList(checkId.toInt())
        if (list.size > 0) {
            applySensorModel(
                list[0].spinnerId, list[0].spinnerText
            )
        }
        binding.textViewSecond.setValueText(checkName)
    }

    private fun applySensorModel(checkId: String, checkName: String) {
        calibration.sensorModelId = checkId.toInt()
        calibration.sensorModelName = checkName
        binding.textViewThird.setValueText(checkName)
    }

    private fun applySensorType(checkId: String, checkName: String) {
        calibration.sensorTypeId = checkId.toInt()
        calibration.sensorTypeName = checkName
        binding.textViewFourth.setValueText(checkName)
    }

    /**
     * Only the two text fields are read here; the pickers and the date were already written into
     * calibration when they were chosen.
     */
    private fun saveCalibration() {
        calibration.sensorSerialNumber = binding.editTextFirst.getValueText().toString()
        calibration.sensorPin = binding.editTextSecond.getValueText().toString()
        // Stores the working copy itself, not a copy; the fragment leaves right after, so it makes
        // no further changes to it.
        viewModel.fuelCalibration = calibration
        findNavController().navigateUp()
    }

    override fun onDateRangeSelected(calFrom: Calendar, calTo: Calendar) {
        // Only calFrom is used, since the picker runs in single-date mode.
        installationDate = calFrom
        // Uses the same user date format that parseCalendar parses with, so the stored text can be
        // read back when the screen opens again.
        val text = DateUtility.formatMillis(
            dateFormat = sessionHelper.getUserDateFormat(),
            millis = installationDate.timeInMillis
        )
        calibration.sensorDateOfInstallation = text
        binding.textViewFirst.setValueText(text)
        dateTimePickDialog.close()
    }

    override fun onDialogClosed() {
        dateTimePickDialog.close()
    }

    override fun onPickerCancelled() {
        // no-op
    }

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        initDialogs()
        populateForm()
        // Back navigates up without saving, which discards the working copy. The callback is bound
        // to this fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home leaves without saving and falls through to return false; only the save item is
        // reported as handled.
        if (item.itemId == android.R.id.home) {
            findNavController().navigateUp()
        } else if (item.itemId == R.id.action_save) {
            saveCalibration()
            return true
        }
        return false
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hides the add and filter actions on this screen; the safe call covers menus that lack
        // those items.
        menu.findItem(R.id.action_add)?.isVisible = false
        menu.findItem(R.id.action_filter)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    companion object {}
}
