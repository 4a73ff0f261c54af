/*
 * Edits one harsh-driving calibration in the activity-scoped AddObjectViewModel: acceleration,
 * braking or cornering, chosen by navigation arguments. On view creation the chosen calibration is
 * copied into `calibration` and its rows are shown in HarshListAdapter. Add, edit and delete act
 * only on that copy through dialogs. The companion handlers are called with the fragment and run
 * inside `with(f)`. Only the save menu action writes the copy and its multiplication factor back
 * to the view model, then leaves the screen.
 */
package welratec.trakzee.reports.addobject.sensor

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import welratec.trakzee.R
import welratec.trakzee.adapter.HarshListAdapter
import welratec.trakzee.databinding.FragmentHarshSensorBinding
import welratec.trakzee.databinding.LayHarshSensorDialogBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.HarshItem
import welratec.trakzee.models.HarshItemCalibration
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.AddObjectViewModel
import welratec.trakzee.widget.BaseFragment

class HarshSensorFragment :
    BaseFragment<FragmentHarshSensorBinding>(FragmentHarshSensorBinding::inflate) {
    private lateinit var adapter: HarshListAdapter
    private val viewModel: AddObjectViewModel by activityViewModels<AddObjectViewModel>()
    /**
     * Working copy that all dialogs edit; it stays a default instance when the view model holds no
     * calibration for this screen.
     */
    private var calibration = HarshItemCalibration()
    private val navArgs by navArgs<HarshSensorFragmentArgs>()
    /**
     * Each flag is read from the arguments on first use; acceleration is tested before braking,
     * and views and loading fall to cornering when both are false.
     */
    private val isFromHarshAcceleration: Boolean by lazy {
        getArgsOf(this@HarshSensorFragment).isFromHarshAcceleration
    }
    private val isFromHarshBraking: Boolean by lazy {
        getArgsOf(this@HarshSensorFragment).isFromHarshBraking
    }
    private val isFromHarshCornering: Boolean by lazy {
        getArgsOf(this@HarshSensorFragment).isFromHarshCornering
    }

    /**
     * These handlers take the fragment explicitly and use `with(f)`, so they reach its private
     * state such as `calibration` and `adapter`.
     */
    companion object {
        private fun getArgsOf(fragmentView: HarshSensorFragment) = fragmentView.navArgs

        private fun openEditDialog(f: HarshSensorFragment, analog: HarshItem) =
            with(f) { showEditDialog(analog) }

        private fun openDeleteDialog(f: HarshSensorFragment, analog: HarshItem, position: Int) =
            with(f) { showDeleteConfirmation(analog, position) }

        private fun onAddClicked(f: HarshSensorFragment, view: View) =
            with(f) { showEditDialog(HarshItem()) }

        private fun onCancelClicked(dialog: AppCompatDialog, view: View) {
            dialog.dismiss()
        }

        private fun onSaveClicked(
            f: HarshSensorFragment,
            dialogBinding: LayHarshSensorDialogBinding,
            dialog: AppCompatDialog,
            analog: HarshItem,
            view: View
        ) = with(f) {
            // When validation fails the dialog stays open and nothing is changed.
            if (validateInput(dialogBinding)) {
                Utility.hideKeyboard(requireActivity(), dialogBinding.root)
                dialog.dismiss()
                // Y maps to valueFrom, Z to valueTo and X to event; text that fails to parse
                // becomes 0.
                analog.valueFrom = try {
                    dialogBinding.edtYSensor.text.toString().toInt()
                } catch (e: Exception) {
                    0
                }
                analog.valueTo = try {
                    dialogBinding.edtZSensor.text.toString().toInt()
                } catch (e: Exception) {
                    0
                }
                analog.event = try {
                    dialogBinding.edtXSensor.text.toString().toInt()
                } catch (e: Exception) {
                    0
                }
                val harshEvent = calibration.harshEvent
                // Matching goes by HarshItem equality; a matching row is overwritten at its index,
                // otherwise the item is appended, so a new HarshItem from the add button is added.
                if (harshEvent.contains(analog)) {
                    harshEvent[harshEvent.indexOf(analog)] = analog
                } else {
                    harshEvent.add(analog)
                }
                // The adapter always receives the whole list again, not a single changed row.
                adapter.setItems(calibration.harshEvent)
            }
        }

        private fun deleteItem(
            analog: HarshItem,
            f: HarshSensorFragment,
            position: Int,
            dialog: DialogInterface,
            which: Int
        ) = with(f) {
            // Only a nonzero harshItemIframeId is recorded; ids pile up comma-terminated, so "5,"
            // with id 12 becomes "5,12,".
            if (analog.harshItemIframeId != 0) {
                calibration.harshEventIframeDeletedIds =
                    calibration.harshEventIframeDeletedIds + analog.harshItemIframeId + ","
            }
            // The row is removed by the adapter position captured when the dialog opened, not by
            // searching for `analog`.
            calibration.harshEvent.removeAt(position)
            adapter.setItems(calibration.harshEvent)
        }

        private fun onDeleteCancelled(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    override fun getUserActionItem(): UserActionItem {
        return UserActionItem("Harsh Sensor")
    }


    private fun setupViews() {
        adapter = HarshListAdapter(requireActivity())
        binding.recyclerView.adapter = adapter
        binding.button.text = getString(
            if (isFromHarshAcceleration) R.string.c5 else if (isFromHarshBraking) R.string.d5 else R.string.e5
        )
        binding.textView.text = getString(
            if (isFromHarshAcceleration) R.string.mo else if (isFromHarshBraking) R.string.oo else R.string.ro
        )

        setupListeners()
    }

    /**
     * Checks run in order and the first failure shows its message: Y empty, Y zero, Z empty, Z
     * zero, X empty, then Y above Z.
     */
    private fun validateInput(binding: LayHarshSensorDialogBinding): Boolean {

        when {
            binding.edtYSensor.text.isNullOrEmpty() -> {
                showMessage(getString(R.string.FQ))
                return false
            }

            binding.edtYSensor.text.toString().toInt() == 0 -> {
                showMessage(getString(R.string.GQ))
                return false
            }

            binding.edtZSensor.text.isNullOrEmpty() -> {
                showMessage(getString(R.string.IQ))
                return false
            }

            binding.edtZSensor.text.toString().toInt() == 0 -> {
                showMessage(getString(R.string.HQ))
                return false
            }

            binding.edtXSensor.text.isNullOrEmpty() -> {
                showMessage(getString(R.string.yk))
                return false
            }

            (binding.edtYSensor.text.toString().toIntOrNull() ?: 0) > (binding.edtZSensor.text.toString()
                .toIntOrNull() ?: 0) -> {
                // From 8 and to 5 fail here; equal values such as 5 and 5 pass, because only a
                // strictly greater start is rejected.
                showMessage(getString(R.string.wm))
                return false
            }

            else -> return true
        }
    }

    private fun setupListeners() {
        binding.button.setOnClickListener { onAddClicked(this@HarshSensorFragment, it) }
        adapter.onItemAction = { analog -> openEditDialog(this, analog) }
        adapter.onItemClick = { analog, position -> openDeleteDialog(this, analog, position) }
    }

    private fun loadCalibration() {
        // When analogCalibrationData or the chosen calibration is null, the default `calibration`
        // and an empty list stay in place.
        viewModel.portSpecification.analogCalibrationData?.let {
            val calibrationItem =
                if (isFromHarshAcceleration) it.harshAccelerationCalibration else if (isFromHarshBraking) it.harshBrakingCalibration else it.harshCorneringCalibration
             calibrationItem?.let {
                 // A Gson round trip builds a separate HarshItemCalibration, so dialog edits don't
                 // reach the view model until saveCalibration assigns it back.
                 calibration = Gson().fromJson(
                    Gson().toJson(it),
                    HarshItemCalibration::class.java
                )
                binding.editText.setValueText(calibration.multiplicationFactor.toString())
                adapter.setItems(calibration.harshEvent)
            }
        }
    }

    /**
     * The same HarshItem is mutated on save, so editing an existing row changes that object in
     * place before it is matched in the list.
     */
    private fun showEditDialog(harshAcceleration: HarshItem) {
        val dialog = AppCompatDialog(requireActivity(), R.style.f)
        val dialogBinding = LayHarshSensorDialogBinding.inflate(LayoutInflater.from(context))

        dialogBinding.apply {
            edtYSensor.setText(harshAcceleration.valueFrom.toString())
            edtZSensor.setText(harshAcceleration.valueTo.toString())
            edtXSensor.setText(harshAcceleration.event.toString())

            // The first assignment replaces any filters on the field; the next line appends a
            // one-character length limit, so both apply.
            edtXSensor.filters = arrayOf(Utility(requireActivity()).createBinaryFilter())

            edtXSensor.filters = edtXSensor.filters + InputFilter.LengthFilter(1)
        }

        dialog.setContentView(dialogBinding.root)
        // Cancel only dismisses, leaving the item unchanged.
        dialogBinding.btnCancel.setOnClickListener { onCancelClicked(dialog, it) }
        dialogBinding.btnDone.setOnClickListener {
            onSaveClicked(
                this@HarshSensorFragment, dialogBinding, dialog, harshAcceleration, it
            )
        }
        dialog.show()
    }

    private fun showDeleteConfirmation(analog: HarshItem, adapterPosition: Int) {
        val alertDialog = CustomAlertDialogBuilder(requireActivity())
        alertDialog.setTitle(getString(R.string.Xc))
        alertDialog.setMessage(getString(R.string.T7))
        // Only the positive button removes the row; the negative button dismisses.
        alertDialog.setPositiveButton(getString(R.string.WS)) { dialog, which ->
            deleteItem(
                analog, this@HarshSensorFragment, adapterPosition, dialog, which
            )
        }
        alertDialog.setNegativeButton(getString(R.string.sy))
        { dialog, which -> onDeleteCancelled(dialog, which) }
        alertDialog.create().show()
    }

    /**
     * Saving needs a nonempty factor that parses to a nonzero number; for example "0.0" and "abc"
     * are both refused.
     */
    private fun saveCalibration() {
        if (binding.editText.getValueText().isNullOrEmpty()) {
            showMessage(getString(R.string.tM))
            return
        }
        // A zero multiplication factor, or one that is no number, is rejected before anything is
        // stored.
        if ((binding.editText.getValueText().toString().toDoubleOrNull() ?: 0.0) == 0.toDouble()) {
            showMessage(getString(R.string.sM))
            return
        }

        calibration.multiplicationFactor =
            binding.editText.getValueText().toString().toDouble()

       // The working copy is stored on the flag that is true and marked properly calibrated for
       // that kind; when analogCalibrationData is null nothing is written, yet the screen still
       // closes.
       viewModel.portSpecification.analogCalibrationData?.let {
            if (isFromHarshAcceleration) {
                calibration.isProperCalibrateHarshAcceleration = true
                it.harshAccelerationCalibration = calibration
            } else if (isFromHarshBraking) {
                calibration.isProperCalibrateHarshBraking = true
                it.harshBrakingCalibration = calibration
            } else if (isFromHarshCornering) {
                calibration.isProperCalibrateHarshCornering = true
                it.harshCorneringCalibration = calibration
            }
        }
        findNavController().navigateUp()
    }


    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        setToolbarTitle(getString(if (isFromHarshAcceleration) R.string.mo else if (isFromHarshBraking) R.string.oo else R.string.ro))
        setupViews()
        loadCalibration()
        // The callback is bound to this fragment's lifecycle, so back navigates up only while the
        // fragment is active and discards unsaved edits.
        requireActivity().onBackPressedDispatcher.addCallback(
            this@HarshSensorFragment,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            }
        )
    }

    override fun getReportTag(): String {
        return "object_sensor"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home navigates up without saving and then falls through to return false.
            android.R.id.home -> findNavController().navigateUp()
            R.id.action_save -> {
                saveCalibration()
                return true
            }
        }
        return false
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Both items are hidden on every menu preparation before the base class runs.
        menu.findItem(R.id.cr)?.isVisible = false
        menu.findItem(R.id.br)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }
}
