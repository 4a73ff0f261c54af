/*
 * Lets the user edit a list of eye beacon entries and keeps them in a working copy of the
 * calibration held by an activity-scoped view model. When the view is ready, the stored
 * calibration is copied, and the list and its empty-state text are drawn from that copy. The add
 * button and a selected row open a dialog whose inputs are checked for emptiness and then for
 * clashes with other entries. A delete confirmation removes a row and records its nonzero frame
 * id. Save needs at least one entry, then writes the copy back to the view model and navigates up.
 */
package welratec.trakzee.reports.addobject.sensor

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
import welratec.trakzee.adapter.EyeBeaconSensorListAdapter
import welratec.trakzee.databinding.FragmentEyeBeaconCalibrationBinding
import welratec.trakzee.databinding.LayEyeBeaconSensorDialogBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.EYEBeaconCalibrationItem
import welratec.trakzee.models.EYEBeaconItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.AddObjectViewModel
import welratec.trakzee.widget.BaseFragment

class EyeBeaconSensorFragment :
    BaseFragment<FragmentEyeBeaconCalibrationBinding>(FragmentEyeBeaconCalibrationBinding::inflate) {

    /**
     * Scoped to the activity, so this fragment reads and writes the same port specification as
     * other fragments of that activity.
     */
    private val viewModel: AddObjectViewModel by activityViewModels()
    private lateinit var adapter: EyeBeaconSensorListAdapter
    /**
     * Working copy that is edited until save; it stays a fresh default if no stored calibration
     * exists.
     */
    private var calibration: EYEBeaconCalibrationItem = EYEBeaconCalibrationItem()
    /**
     * Entry whose dialog was last confirmed; validateUnique skips it by reference so an edited
     * entry never clashes with itself.
     */
    private var editingBeaconItem: EYEBeaconItem? = null

    override fun getUserActionItem() = UserActionItem("Eye Beacon Sensor")
    override fun getReportTag(): String = "eye_beacon_sensor"

    /**
     * The adapter must exist before loadCalibration runs, because that method calls setItems on
     * the lateinit adapter.
     */
    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        setUpAdapter()
        loadCalibration()

        // Back navigates up without calling saveCalibration, so unsaved edits to the working copy
        // are dropped.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            })
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.cr)?.isVisible = false
        menu.findItem(R.id.br)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }
    /**
     * The home item navigates up but still falls through to return false; only save reports the
     * event as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> findNavController().navigateUp()
            R.id.action_save -> {
                saveCalibration()
                return true
            }
        }
        return false
    }

    private fun setUpAdapter() {
        adapter = EyeBeaconSensorListAdapter(requireActivity())
        binding.recyclerView.adapter = adapter

        observeOnClickEvents()
    }

    private fun observeOnClickEvents() {
        // A new blank entry is not in the list until saveBeaconItem adds it.
        binding.button.setOnClickListener { showBeaconDialog(EYEBeaconItem()) }

        adapter.itemSelectListener = { itemClicked ->
            showBeaconDialog(itemClicked)
        }

        // The row position passed here is the one that the delete dialog removes.
        adapter.itemClickListener = { item, position ->
            showDeleteConfirmDialog(item, position)
        }
    }

    private fun loadCalibration() {
        viewModel.portSpecification.analogCalibrationData?.let { item ->
            item.eyeBeaconSensorCalibration?.let {
                // A Gson round trip builds a separate object, so edits never reach the stored
                // calibration until saveCalibration assigns it back.
                calibration = Gson().fromJson(Gson().toJson(it), EYEBeaconCalibrationItem::class.java)

                adapter.setItems(calibration.listBeaconItems)
                binding.firstTextView.visibility =
                    if (calibration.listBeaconItems.size == 0) View.VISIBLE else View.GONE
            }
        }
    }

    private fun showDeleteConfirmDialog(item: EYEBeaconItem, adapterPosition: Int) {
        val view = CustomAlertDialogBuilder(requireActivity())
        with(view) {
            setTitle(getString(R.string.Xc))
            setMessage(getString(R.string.T7))
            setPositiveButton(getString(R.string.WS)) { _, _ ->
                if (item.eyeBeaconIFrameId != 0) {
                    calibration.eyeBeaconIframeDeletedIds += "${item.eyeBeaconIFrameId},"
                }
                // Removes by the position captured when the row was clicked, not by searching for
                // the item.
                calibration.listBeaconItems.removeAt(adapterPosition)
                adapter.setItems(calibration.listBeaconItems)
                binding.firstTextView.visibility =
                    if (calibration.listBeaconItems.size == 0) View.VISIBLE else View.GONE
            }
            setNegativeButton(getString(R.string.sy)) { dialog, _ ->
                dialog.dismiss()
            }
            create().show()
        }
    }

    private fun showBeaconDialog(eyeBeaconItem: EYEBeaconItem) {
        val dialog = AppCompatDialog(requireActivity(), R.style.f)
        // This local binding belongs to the dialog and shadows the fragment's binding inside this
        // method.
        val binding = LayEyeBeaconSensorDialogBinding.inflate(LayoutInflater.from(context))
        // Assign values
        binding.passwordInput.setText(eyeBeaconItem.beaconName)
        binding.confirmPasswordInput.setText(eyeBeaconItem.nameSpaceId)

        dialog.setContentView(binding.root)
        binding.primaryButton.setOnClickListener { dialog.dismiss() }
        binding.secondaryButton.setOnClickListener {
            if (validateInputs(binding)) {
                Utility.hideKeyboard(requireActivity(), binding.root)

                val eyeBeaconName: String = binding.passwordInput.text.toString()
                val eyeBeaconNameSpaceId: String = binding.confirmPasswordInput.text.toString()

                // Set before validateUnique so that the entry being edited is skipped; a new entry
                // is not in the list, so nothing is skipped.
                editingBeaconItem = eyeBeaconItem
                if (validateUnique(eyeBeaconName, eyeBeaconNameSpaceId)) {
                    // Fields change only after both checks pass. An existing entry is the same
                    // reference held in the list, so the list sees the change at once.
                    eyeBeaconItem.beaconName = eyeBeaconName
                    eyeBeaconItem.nameSpaceId = eyeBeaconNameSpaceId
                    saveBeaconItem(eyeBeaconItem)

                    dialog.dismiss()
                }
            }
        }

        dialog.show()
    }

    private fun validateInputs(binding: LayEyeBeaconSensorDialogBinding): Boolean {
        if (binding.passwordInput.text.isNullOrEmpty()) {
            showMessage(getString(R.string.i9))
            return false
        }
        if (binding.confirmPasswordInput.text.isNullOrEmpty()) {
            showMessage(getString(R.string.h9))
            return false
        }
        return true
    }

    private fun validateUnique(eyeBeaconName: String, eyeBeaconNameSpaceId: String): Boolean {
        // Checked against the current size before any add, so once the list holds more than 100
        // entries every confirm is refused, edits included.
        if (calibration.listBeaconItems.size > 100) {
            showMessage(getString(R.string.e9))
            return false
        }
        // The name and the namespace id must each differ from those of every other item already in
        // the list.
        calibration.listBeaconItems.forEach { item: EYEBeaconItem ->
            if (item === editingBeaconItem) return@forEach
            // Comparisons are exact and case-sensitive, and the name is tested before the
            // namespace id, so the first clashing entry decides the message.
            if (item.beaconName == eyeBeaconName) {
                showMessage(getString(R.string.f9))
                return false
            }
            if (item.nameSpaceId == eyeBeaconNameSpaceId) {
                showMessage(getString(R.string.g9))
                return false
            }
        }

        return true
    }

    private fun saveBeaconItem(eyeBeaconItem: EYEBeaconItem) {
        // contains and indexOf use the entry's equality; a matching entry is written back at its
        // own index, otherwise the entry is appended.
        if (calibration.listBeaconItems.contains(eyeBeaconItem)) {
            calibration.listBeaconItems[calibration.listBeaconItems.indexOf(eyeBeaconItem)] = eyeBeaconItem
        } else {
            calibration.listBeaconItems.add(eyeBeaconItem)
        }
        adapter.setItems(calibration.listBeaconItems)
        binding.firstTextView.visibility =
            if (calibration.listBeaconItems.size == 0) View.VISIBLE else View.GONE
    }

    private fun saveCalibration() {
        if (calibration.listBeaconItems.size == 0) {
            showMessage(getString(R.string.d9))
            return
        } else if (calibration.eyeBeaconIframeDeletedIds.isNotEmpty() && calibration.eyeBeaconIframeDeletedIds.endsWith(",")) {
            calibration.eyeBeaconIframeDeletedIds = calibration.eyeBeaconIframeDeletedIds.substring(0, calibration.eyeBeaconIframeDeletedIds.length - 1)
        }

        // If analogCalibrationData is null, the assignment below is skipped but navigation still
        // happens.
        calibration.isProperCalibrate = true
        viewModel.portSpecification.analogCalibrationData?.eyeBeaconSensorCalibration = calibration
        findNavController().navigateUp()
    }
}
