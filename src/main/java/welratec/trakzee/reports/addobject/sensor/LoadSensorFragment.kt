/*
 * Lets the user pick a load sensor unit and, for unit id 9059, edit a list of voltage-to-load
 * calibration points, then writes the result back to the activity-scoped AddObjectViewModel.
 * onViewReady builds the views and listeners first, then loadCalibration copies the stored
 * calibration into the calibration field, which every dialog then edits in place. The unit choice
 * goes through a shared SingleSelectionDialog. Points are added or edited in an input dialog that
 * enforces unique values and a consistent rising or falling order, and deletions go through a
 * confirmation dialog that records stored ids. Nothing reaches the view model until
 * saveCalibration runs from the save menu action, so leaving by back or up discards the working
 * copy.
 */
package welratec.trakzee.reports.addobject.sensor

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import welratec.trakzee.R
import welratec.trakzee.adapter.LoadSensorListAdapter
import welratec.trakzee.databinding.FragmentLoadSensorBinding
import welratec.trakzee.databinding.LayLoadSensorDialogBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.LoadSensorCalibrationItem
import welratec.trakzee.models.LoadSensorVoltageItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.AddObjectViewModel
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.SingleSelectionDialog
import kotlin.math.max
import kotlin.math.min

class LoadSensorFragment :
    BaseFragment<FragmentLoadSensorBinding>(FragmentLoadSensorBinding::inflate) {
    /**
     * Created in setupViews, which must run before setupListeners assigns its integration
     * callback.
     */
    private lateinit var mSingleChoiceDialog: SingleSelectionDialog
    /**
     * Tells the shared selection callback which field a pick belongs to; only 0, the load unit, is
     * ever set and handled.
     */
    private var selectionTarget = 0
    private lateinit var adapter: LoadSensorListAdapter
    private val mAddObjectViewModel: AddObjectViewModel by activityViewModels()
    /**
     * Working copy that every dialog mutates. It stays a fresh default item when the view model
     * holds no load sensor calibration, and in that case loadCalibration leaves the views
     * untouched.
     */
    private var calibration = LoadSensorCalibrationItem()

    override fun getUserActionItem(): UserActionItem {
        return UserActionItem("Load Sensor")
    }

    override fun getReportTag(): String {
        return "object_sensor"
    }

    /**
     * setupViews must come first because loadCalibration writes to the adapter and the binding
     * that it prepares.
     */
    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        setupViews()
        loadCalibration()

        // Registered with the fragment as lifecycle owner, so it only intercepts back while the
        // fragment is started; it pops the screen without saving.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        })
    }

    /**
     * Up navigates back without saving but still returns false; only the save action consumes the
     * event and commits the working copy.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            findNavController().navigateUp()
        } else if (item.itemId == R.id.action_save) {
            saveCalibration()
            return true
        }
        return false
    }

    /**
     * Only the save action is left visible, so saveCalibration is the sole path that commits
     * changes.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_secondary)?.isVisible = false
        menu.findItem(R.id.action_tertiary)?.isVisible = false

        super.onPrepareOptionsMenu(menu)
    }

    private fun setupViews() {
        mSingleChoiceDialog = SingleSelectionDialog(requireActivity(), R.style.SelectionDialogTheme)
        adapter = LoadSensorListAdapter(requireActivity())
        binding.recyclerView.adapter = adapter
        setupListeners()
    }

    private fun setupListeners() {
        // The current unit id is passed as the preselected id; as the string form of an Int it is
        // never null, so the dialog always opens.
        binding.detailText.onValueTextViewClick = {
            selectionTarget = 0
            showUnitDialog(
                mAddObjectViewModel.getLoadSensorUnitList(),
                "${calibration.loadSensorUnitId}",
                getString(R.string.load_unit_label)
            )
        }

        mSingleChoiceDialog.integration = (object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                when (selectionTarget) {
                    0 -> {
                        // checkId comes from the unit list's spinner ids; toInt throws on any text
                        // that is not an integer.
                        calibration.loadSensorUnitId = checkId.toInt()
                        calibration.loadSensorUnit = checkName
                        binding.detailText.setValueText(checkName)

                        // The calibration point list is only used for unit 9059
                        binding.group.visibility =
                            if (calibration.loadSensorUnitId == 9059) View.VISIBLE else View.GONE
                        // The empty-list hint shows only when the point list is visible and holds
                        // no points.
                        binding.textOne.visibility =
                            if (binding.group.visibility == View.VISIBLE && calibration.loadSensorVoltage.size == 0) View.VISIBLE else View.GONE
                    }
                }
            }
        })

        // A fresh item is not in the list, so the dialog treats the save as an add with edit index
        // -1.
        binding.button.setOnClickListener {
            showVoltageDialog(LoadSensorVoltageItem())
        }

        // The clicked item arrives as the receiver; when the list contains it, the dialog treats
        // the save as an edit at that item's index.
        adapter.setItemClickListener {
            showVoltageDialog(this as LoadSensorVoltageItem)
        }

        // position is the adapter position, and it is used directly as the list index on delete.
        adapter.setPositionClickListener { position ->
            showDeleteDialog(this as LoadSensorVoltageItem, position)
        }

    }

    private fun showUnitDialog(
        arrayList: ArrayList<SpinnerItem>,
        defaultCheckId: String?,
        title: String
    ) {
        mSingleChoiceDialog.setDialogTitle(title)
        defaultCheckId?.let {
            mSingleChoiceDialog.setItems(arrayList, defaultCheckId)
            mSingleChoiceDialog.show()
        }
    }

    private fun loadCalibration() {
        mAddObjectViewModel.portSpecification.analogCalibrationData?.loadSensorCalibration?.let {
            // Work on a deep copy so changes are only applied on save
            calibration = Gson().fromJson(
                Gson().toJson(it), LoadSensorCalibrationItem::class.java
            )
            // A stored unit id of 0 means no unit was chosen, so the first entry of the unit list
            // becomes the default; for example, a list starting with spinner id "12" sets
            // loadSensorUnitId to 12.
            if (calibration.loadSensorUnitId == 0 && mAddObjectViewModel.getLoadSensorUnitList().size > 0) {
                mAddObjectViewModel.getLoadSensorUnitList()[0].apply {
                    calibration.loadSensorUnitId = spinnerId.toInt()
                    calibration.loadSensorUnit = spinnerText
                    binding.detailText.setValueText(spinnerText)
                }
            }

            // Runs after the defaulting step, so it shows either the stored unit name or the
            // default that was just assigned.
            binding.detailText.setValueText(calibration.loadSensorUnit)

            adapter.setVoltageItems(calibration.loadSensorVoltage as ArrayList<Any>)

            binding.group.visibility =
                if (calibration.loadSensorUnitId == 9059) View.VISIBLE else View.GONE
            binding.textOne.visibility =
                if (binding.group.visibility == View.VISIBLE && calibration.loadSensorVoltage.size == 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Serves both adding and editing: item is either a fresh LoadSensorVoltageItem or an element
     * of the point list. Its fields are only changed after every check passes, so a rejected edit
     * leaves the list unchanged.
     */
    private fun showVoltageDialog(item: LoadSensorVoltageItem) {
        val dialog = AppCompatDialog(requireActivity(), R.style.InputDialogTheme)
        val dialogBinding = LayLoadSensorDialogBinding.inflate(LayoutInflater.from(context))
        // sensorValueInput holds the voltage and sensorNameInput holds the load; a fresh item
        // shows its default values.
        dialogBinding.sensorValueInput.setText(item.voltage.toString())
        dialogBinding.sensorNameInput.setText(item.load.toString())

        dialog.setContentView(dialogBinding.root)

        // The button bound as confirmButton closes the dialog without storing anything; the
        // storing logic sits on cancelButton below.
        dialogBinding.confirmButton.setOnClickListener {
            dialog.dismiss()
        }

        dialogBinding.cancelButton.setOnClickListener {
            // validateInputs shows its own message and returns false on empty, non-numeric or zero
            // input, and the dialog stays open.
            if (validateInputs(dialogBinding)) {
                Utility.hideKeyboard(requireActivity(), dialogBinding.root)

                // Text that reaches this point has already parsed in validateInputs, so the 0.0
                // fallback is not reached.
                val voltage = try {
                    dialogBinding.sensorValueInput.text.toString().toDouble()
                } catch (e: Exception) {
                    0.0
                }
                val load = try {
                    dialogBinding.sensorNameInput.text.toString().toDouble()
                } catch (e: Exception) {
                    0.0
                }

                // Index of the item in the point list, or -1 when it is a new point.
                val edit =
                    if (calibration.loadSensorVoltage.contains(item)) calibration.loadSensorVoltage.indexOf(
                        item
                    ) else -1
                if (edit == -1) {
                    // For a new point, a voltage or a load equal to that of any existing point is
                    // rejected, so every point is unique on both axes.
                    if (calibration.loadSensorVoltage.map { it.voltage }.contains(voltage)) {
                        showMessage("${getString(R.string.voltage_already_exists)} $voltage")
                        return@setOnClickListener
                    }
                    if (calibration.loadSensorVoltage.map { it.load }.contains(load)) {
                        showMessage("${getString(R.string.load_already_exists)} $load")
                        return@setOnClickListener
                    }
                }

                // Points must keep the order given by the first two entries
                if (calibration.loadSensorVoltage.size > 1) {
                    // With zero or one point this block is skipped and no ordering check runs, so
                    // the second point added sets each axis direction.
                    val isASCVoltage =
                        calibration.loadSensorVoltage.first().voltage < calibration.loadSensorVoltage[1].voltage
                    val isASCLoad =
                        calibration.loadSensorVoltage.first().load < calibration.loadSensorVoltage[1].load

                    // upsertVoltageItem appends new points at the end, so a new point only has to
                    // continue the trend past the last point. Example: voltages 1.0 then 2.0 are
                    // ascending; adding 1.5 fails because 1.5 < 2.0, while adding 2.5 passes.
                    if (edit == -1) {
                        val isValidVoltage =
                            isOrderValid(isASCVoltage, voltage, calibration.loadSensorVoltage.last().voltage)
                        val isValidLoad =
                            isOrderValid(isASCLoad, load, calibration.loadSensorVoltage.last().load)

                        if (isValidVoltage.not()) {
                            showToast("${getString(if (isASCVoltage) R.string.voltage_must_be_greater_than else R.string.voltage_must_be_less_than)} ${calibration.loadSensorVoltage.last().voltage}")
                            return@setOnClickListener
                        }
                        if (isValidLoad.not()) {
                            showToast("${getString(if (isASCLoad) R.string.load_must_be_greater_than else R.string.load_must_be_less_than)} ${calibration.loadSensorVoltage.last().load}")
                            return@setOnClickListener
                        }
                    } else {
                        // Duplicates are checked against all points except the one being edited
                        if (calibration.loadSensorVoltage.filter { it.voltage != item.voltage && it.load != item.load }
                                .map { it.voltage }.contains(voltage)) {
                            showMessage("${getString(R.string.voltage_already_exists)} $voltage")
                            return@setOnClickListener
                        }
                        if (calibration.loadSensorVoltage.filter { it.voltage != item.voltage && it.load != item.load }
                                .map { it.load }.contains(load)) {
                            showMessage("${getString(R.string.load_already_exists)} $load")
                            return@setOnClickListener
                        }

                        // An edited point must stay between its neighbours: the first point is
                        // checked against the second, the last against the one before it, and any
                        // other point against both.
                        when (edit) {
                            0 -> {
                                if (calibration.loadSensorVoltage.size > 1) {
                                    // With ascending voltages 1.0, 2.0 and 3.0, editing index 0 to
                                    // 2.5 is rejected because 2.5 > 2.0, while 0.5 passes.
                                    val validVoltage =
                                        if (isASCVoltage) voltage <= calibration.loadSensorVoltage[1].voltage else voltage >= calibration.loadSensorVoltage[1].voltage
                                    if (validVoltage.not()) {
                                        showToast("${getString(if (isASCVoltage) R.string.voltage_must_be_less_than else R.string.voltage_must_be_greater_than)} ${calibration.loadSensorVoltage[1].voltage}")
                                        return@setOnClickListener
                                    }
                                    val validLoad =
                                        if (isASCLoad) load <= calibration.loadSensorVoltage[1].load else load >= calibration.loadSensorVoltage[1].load
                                    if (validLoad.not()) {
                                        showToast("${getString(if (isASCLoad) R.string.load_must_be_less_than else R.string.load_must_be_greater_than)} ${calibration.loadSensorVoltage[1].load}")
                                        return@setOnClickListener
                                    }
                                }
                            }

                            // This branch is tested after 0, so with exactly two points index 1
                            // takes it and is compared with index 0 only.
                            calibration.loadSensorVoltage.size - 1 -> {
                                val validVoltage = if (isASCVoltage) {
                                    voltage >= calibration.loadSensorVoltage[edit - 1].voltage
                                } else {
                                    voltage <= calibration.loadSensorVoltage[edit - 1].voltage
                                }
                                if (validVoltage.not()) {
                                    showMessage("Voltage must be ${if (isASCVoltage) "grater" else "less"} then ${calibration.loadSensorVoltage[edit - 1].voltage}")
                                    return@setOnClickListener
                                }
                                val validLoad = if (isASCLoad) {
                                    load >= calibration.loadSensorVoltage[edit - 1].load
                                } else {
                                    load <= calibration.loadSensorVoltage[edit - 1].load
                                }
                                if (validLoad.not()) {
                                    showMessage("Load must be ${if (isASCLoad) "grater" else "less"} then ${calibration.loadSensorVoltage[edit - 1].load}")
                                    return@setOnClickListener
                                }
                            }

                            else -> {
                                // A middle point may lie anywhere between its neighbours, bounds
                                // included. min and max make the range work for falling sequences
                                // as well; for example, neighbours 3.0 and 1.0 give the range
                                // 1.0..3.0.
                                val previousVoltage = calibration.loadSensorVoltage[edit - 1].voltage
                                val nextVoltage = calibration.loadSensorVoltage[edit + 1].voltage

                                val minVoltage = min(previousVoltage, nextVoltage)
                                val maxVoltage = max(previousVoltage, nextVoltage)

                                if (voltage !in minVoltage..maxVoltage) {
                                    showMessage("Voltage must be between $minVoltage and $maxVoltage")
                                    return@setOnClickListener
                                }

                                val previousLoad = calibration.loadSensorVoltage[edit - 1].load
                                val nextLoad = calibration.loadSensorVoltage[edit + 1].load

                                val minLoad = min(previousLoad, nextLoad)
                                val maxLoad = max(previousLoad, nextLoad)

                                if (load !in minLoad..maxLoad) {
                                    showMessage("Load must be between $minLoad and $maxLoad")
                                    return@setOnClickListener
                                }
                            }
                        }
                    }
                }

                // The item is changed in place, so for an edit the list element already holds the
                // new values before upsertVoltageItem runs.
                item.load = load
                item.voltage = voltage
                upsertVoltageItem(item)
                dialog.dismiss()
            }
        }

        dialog.show()
    }

    /**
     * Compares a new value with the last point: ascending needs currentVal >= compareVal and
     * descending needs currentVal <= compareVal. Equal values pass here and are left to the
     * duplicate checks. Example: isASC true with 2.5 against 2.0 gives true.
     */
    private fun isOrderValid(isASC: Boolean, currentVal: Double, compareVal: Double): Boolean {
        if (isASC) {
            if (currentVal < compareVal) {
                return false
            }
        } else {
            if (currentVal > compareVal) {
                return false
            }
        }
        return true
    }

    /**
     * Empty fields, text that is no number (such as only "." or "-") and values that parse to
     * exactly 0.0 are rejected, so no calibration point can have zero voltage or zero load.
     */
    private fun validateInputs(
        binding: LayLoadSensorDialogBinding
    ): Boolean {
        // Voltage is checked before load, and the first failing rule shows its message, so only
        // one error appears per tap.
        return when {
            binding.sensorValueInput.text.isNullOrEmpty() -> {
                showMessage(getString(R.string.enter_voltage))
                false
            }

            (binding.sensorValueInput.text.toString()
                .toDoubleOrNull() ?: 0.0) == 0.0 -> {
                showMessage(getString(R.string.invalid_voltage))
                false
            }

            binding.sensorNameInput.text.isNullOrEmpty() -> {
                showMessage(getString(R.string.enter_load))
                false
            }

            (binding.sensorNameInput.text.toString()
                .toDoubleOrNull() ?: 0.0) == 0.0 -> {
                showMessage(getString(R.string.invalid_load))
                false
            }

            else -> {
                true
            }
        }
    }

    /**
     * An existing item is written back at its own index, and a new one is appended at the end,
     * which is why the add path checks order only against the last point.
     */
    private fun upsertVoltageItem(item: LoadSensorVoltageItem) {
        if (calibration.loadSensorVoltage.contains(item)) {
            calibration.loadSensorVoltage[calibration.loadSensorVoltage.indexOf(item)] = item
        } else {
            calibration.loadSensorVoltage.add(item)
        }
        adapter.setVoltageItems(calibration.loadSensorVoltage as ArrayList<Any>)
        // After an upsert the list holds at least one point, so this hides the empty hint.
        binding.textOne.visibility =
            if (calibration.loadSensorVoltage.size == 0) View.VISIBLE else View.GONE
    }

    /**
     * Only removes the point from the working copy; the stored calibration changes only when
     * saveCalibration runs.
     */
    private fun showDeleteDialog(item: LoadSensorVoltageItem, adapterPosition: Int) {
        val builder = CustomAlertDialogBuilder(requireActivity())
        builder.setTitle(getString(R.string.delete_title))
        builder.setMessage(getString(R.string.delete_confirmation_message))
        builder.setPositiveButton(
            getString(R.string.yes)
        ) { _, _ ->
            if (item.loadSensorIFrameId != 0) {
                // A point with a nonzero loadSensorIFrameId was stored before, so its id is
                // appended to a comma-terminated list that is sent on save; deleting ids 12 then
                // 15 yields "12,15,".
                calibration.loadSensorIframeDeletedIds += "${item.loadSensorIFrameId},"
            }
            // Removes by adapter position rather than by item, so the position must match the
            // item's index in calibration.loadSensorVoltage.
            calibration.loadSensorVoltage.removeAt(adapterPosition)
            adapter.setVoltageItems(calibration.loadSensorVoltage as ArrayList<Any>)
            binding.textOne.visibility =
                if (calibration.loadSensorVoltage.size == 0) View.VISIBLE else View.GONE
        }
        builder.setNegativeButton(getString(R.string.no)) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
        builder.create().show()
    }

    /**
     * A unit id of 0 blocks the save. Unit 9059 needs at least two calibration points, and any
     * other unit is saved with no points.
     */
    private fun saveCalibration() {
        if (calibration.loadSensorUnitId == 0) {
            showMessage(getString(R.string.select_load_unit))
        } else if (calibration.loadSensorUnitId != 9059 || calibration.loadSensorVoltage.size >= 2) {
            if (calibration.loadSensorUnitId != 9059) {
                // Other units keep no calibration points, so mark stored ones as deleted
                calibration.loadSensorVoltage.forEach { item ->
                    if (item.loadSensorIFrameId != 0) {
                        calibration.loadSensorIframeDeletedIds += "${item.loadSensorIFrameId},"
                    }
                }
                calibration.loadSensorVoltage.clear()
            }

            // Strips the single trailing comma left by the append steps, so "12,15," becomes
            // "12,15".
            if (calibration.loadSensorIframeDeletedIds.isNotEmpty() && calibration.loadSensorIframeDeletedIds[calibration.loadSensorIframeDeletedIds.length - 1] == ',') {
                calibration.loadSensorIframeDeletedIds =
                    calibration.loadSensorIframeDeletedIds.substring(
                        0,
                        calibration.loadSensorIframeDeletedIds.length - 1
                    )
            }
            // Set on every successful save, including units that keep no points.
            calibration.isProperCalibrate = true
            // The working copy replaces the view model's calibration only when
            // analogCalibrationData is non-null, because the safe call skips the assignment
            // otherwise; navigation happens in both cases.
            mAddObjectViewModel.portSpecification.analogCalibrationData?.loadSensorCalibration =
                calibration
            findNavController().navigateUp()
        } else showMessage(getString(R.string.add_minimum_calibration_points))
    }

    companion object {
    }
}
