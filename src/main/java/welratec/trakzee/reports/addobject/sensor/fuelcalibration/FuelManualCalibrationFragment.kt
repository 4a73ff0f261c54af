/*
 * Lets the user edit a list of fuel calibration points, each a liter amount paired with a voltage,
 * on a private copy of the calibration held in the shared AddObjectViewModel. onViewReady wires up
 * the list adapter and the add button, then copies the view model's calibration into the
 * calibration field. The add button and row clicks open an input dialog that checks voltage order
 * and upserts the point, and the adapter's edit callback opens a delete confirmation that records
 * stored ids. Every change ends in refreshList, and only the save menu item writes the copy back
 * to the view model.
 */
package welratec.trakzee.reports.addobject.sensor.fuelcalibration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import welratec.trakzee.R
import welratec.trakzee.adapter.FuelManualCalibrationListAdapter
import welratec.trakzee.databinding.FragmentFuelManualCalibrationBinding
import welratec.trakzee.databinding.LayFuelManualCalibrationDataDialogBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.FuelCalibration
import welratec.trakzee.models.FuelManualCalibrationItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.AddObjectViewModel
import welratec.trakzee.widget.BaseFragment

class FuelManualCalibrationFragment :
    BaseFragment<FragmentFuelManualCalibrationBinding>(FragmentFuelManualCalibrationBinding::inflate) {

    /**
     * Assigned in setupRecyclerView, which must run before loadCalibration because refreshList
     * uses this adapter.
     */
    private lateinit var adapter: FuelManualCalibrationListAdapter
    /**
     * Working copy changed by every dialog; it stays empty when the view model has no calibration.
     */
    private var calibration = FuelCalibration()
    private val viewModel: AddObjectViewModel by activityViewModels()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // After navigating, this falls through to return false, so the home press is still
            // reported as unhandled.
            android.R.id.home -> findNavController().navigateUp()
            R.id.menu_save -> {
                saveCalibration()
                return true
            }
        }
        return false
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.menu_option_first)?.isVisible = false
        menu.findItem(R.id.menu_option_second)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun getUserActionItem(): UserActionItem {
        return UserActionItem(
            "Fuel Manual Calibration Screen"
        )
    }

    override fun getReportTag(): String = "object_sensor"

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
        loadCalibration()
        // Back navigates up without calling saveCalibration, so edits to the local copy are
        // dropped and the view model keeps its previous value.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        })
    }

    private fun setupRecyclerView() {
            adapter = FuelManualCalibrationListAdapter(requireActivity()).apply {
                binding.recyclerView.adapter = this
            }
        binding.button.setOnClickListener { showEditDialog(FuelManualCalibrationItem()) }
        adapter.setOnRowClick { item -> showEditDialog(item) }
        adapter.setOnEditClick { item, position -> showDeleteDialog(item, position) }
    }

    private fun loadCalibration() {
        viewModel.fuelCalibration?.let {
            // Serializing to JSON and parsing back builds a separate object graph, so edits here
            // leave the view model's instance untouched until saveCalibration assigns it.
            calibration = Gson().fromJson<FuelCalibration>(
                Gson().toJson(it),
                FuelCalibration::class.java
            )
            refreshList()
        }
    }

    private fun showEditDialog(item: FuelManualCalibrationItem) {
        val dialog = AppCompatDialog(requireActivity(), R.style.CustomDialogTheme)
        val binding = LayFuelManualCalibrationDataDialogBinding.inflate(LayoutInflater.from(context))
        binding.firstInput.setText(item.fuelLiter.toString())
        binding.secondInput.setText(item.voltage.toString())
        dialog.setContentView(binding.root)

        binding.confirmButton.setOnClickListener { dialog.dismiss() }

        binding.cancelButton.setOnClickListener {
            // Empty or unparseable input becomes 0.0 instead of stopping the save.
            val fuelLiter = try { binding.firstInput.text.toString().toDouble() } catch (e: Exception) { 0.0 }
            val fuelVoltage = try { binding.secondInput.text.toString().toDouble() } catch (e: Exception) { 0.0 }
            Utility.hideKeyboard(requireActivity(), binding.root)
            // New voltage must continue the existing ascending or descending order
            if (calibration.fuelManualCalibrationData.size > 1) {
                var ascending = true
                var descending = true
                // The list counts as ascending only if every neighbouring pair is non-decreasing,
                // and as descending only if every pair is non-increasing; equal voltages keep both
                // flags true.
                for (i in 1 until calibration.fuelManualCalibrationData.size) {
                    ascending = ascending && calibration.fuelManualCalibrationData[i].voltage >= calibration.fuelManualCalibrationData[i - 1].voltage
                    descending = descending && calibration.fuelManualCalibrationData[i].voltage <= calibration.fuelManualCalibrationData[i - 1].voltage
                }
                val index = calibration.fuelManualCalibrationData.indexOf(item)
                // An existing item is checked against its neighbours, while a new item (index -1)
                // only has to follow the last voltage. Example: with voltages 1, 2, 3 the list is
                // ascending, so a new 4 passes and a new 2 is rejected; editing the middle point
                // accepts any value from 1 to 3.
                val prevVoltage = if (index >= 0) calibration.fuelManualCalibrationData.getOrNull(index - 1)?.voltage else calibration.fuelManualCalibrationData.last().voltage
                val nextVoltage = if (index >= 0) calibration.fuelManualCalibrationData.getOrNull(index + 1)?.voltage else null
                if (!(ascending && (prevVoltage == null || fuelVoltage >= prevVoltage) && (nextVoltage == null || fuelVoltage <= nextVoltage) ||
                            descending && (prevVoltage == null || fuelVoltage <= prevVoltage) && (nextVoltage == null || fuelVoltage >= nextVoltage))) {
                    showToast(getString(R.string.fuel_voltage_value_validation))
                    return@setOnClickListener
                }
            }
            // The item is mutated in place, so for an existing row the list entry already holds
            // the new values before upsertItem runs.
            item.fuelLiter = fuelLiter
            item.voltage = fuelVoltage
            upsertItem(item)
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showDeleteDialog(item: FuelManualCalibrationItem, adapterPosition: Int) {
        val builder = CustomAlertDialogBuilder(requireActivity()).apply {
            setTitle(getString(R.string.delete_dialog_title))
            setMessage(getString(R.string.delete_dialog_message))
            setPositiveButton(getString(R.string.confirm)) { _, _ ->
                if (item.fuelManualCalibrationIframeId != 0) {
                    // Non-zero ids are appended with a trailing comma, so deleting ids 5 then 7
                    // gives "5,7,"; saveCalibration trims the final comma.
                    calibration.fuelManualCalibrationDeletedIds += "${item.fuelManualCalibrationIframeId},"
                }
                // Removes by adapter position and relies on that position matching the index in
                // fuelManualCalibrationData, the list that refreshList hands to the adapter.
                calibration.fuelManualCalibrationData.removeAt(adapterPosition)
                refreshList()
            }
            setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
        }
        builder.create().show()
    }

    private fun upsertItem(item: FuelManualCalibrationItem) {
        // A found item is replaced at its first matching index; any other item is appended at the
        // end, which is where the order check assumed a new point goes.
        if (calibration.fuelManualCalibrationData.contains(item)) {
            calibration.fuelManualCalibrationData[calibration.fuelManualCalibrationData.indexOf(
                item
            )] = item
        } else {
            calibration.fuelManualCalibrationData.add(item)
        }
        refreshList()
    }

    private fun refreshList() {
        // Shows the empty placeholder when no points remain.
        binding.noData.root.isVisible = calibration.fuelManualCalibrationData.isEmpty()
        adapter.setItems(calibration.fuelManualCalibrationData)
    }

    private fun saveCalibration() {
        // Drops the single trailing comma left by showDeleteDialog, so "5,7," is stored as "5,7";
        // an empty string is left as it is.
        if (calibration.fuelManualCalibrationDeletedIds.isNotEmpty() && calibration.fuelManualCalibrationDeletedIds.last()
                .toString() == ","
        ) {
            calibration.fuelManualCalibrationDeletedIds = calibration.fuelManualCalibrationDeletedIds.substring(0,
                calibration.fuelManualCalibrationDeletedIds.length-1
            )
        }
            // Only here does the local copy replace the view model's calibration before the screen
            // is left.
            viewModel.fuelCalibration = calibration
            findNavController().navigateUp()

    }
}
