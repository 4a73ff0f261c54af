/*
 * Edits the RPM calibration of a sensor port. When the view is ready, it copies the calibration
 * held by the activity-scoped view model into the form fields. On the save menu action it reads
 * the fields back and checks them in a fixed order. Only when every check passes does it write the
 * values into its working copy and assign that copy back to the view model, then navigate up. Back
 * and home navigate up without writing anything, so unsaved field edits are dropped.
 */
package welratec.trakzee.reports.addobject.sensor

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import welratec.trakzee.R
import welratec.trakzee.databinding.FragmentRpmSensorBinding
import welratec.trakzee.models.RPMCalibration
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.AddObjectViewModel
import welratec.trakzee.widget.BaseFragment

class RPMSensorFragment : BaseFragment<FragmentRpmSensorBinding>(FragmentRpmSensorBinding::inflate) {

    /**
     * Shared across the activity, so the calibration reaches other screens of the flow only
     * through the assignment at the end of saveCalibration.
     */
    private val addObjectViewModel: AddObjectViewModel by activityViewModels()
    override fun getUserActionItem(): UserActionItem {
        return UserActionItem("RPM Sensor Fragment")
    }

    override fun getReportTag(): String {
        return "object_sensor"
    }

    /**
     * Stays a default instance unless populateRpmFields finds a stored calibration, so a save with
     * nothing stored fills a new object.
     */
    private var rpmCalibration = RPMCalibration()

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        populateRpmFields()
        // Registered with this fragment as lifecycle owner, so the callback is removed with the
        // fragment.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            })
    }

    private fun populateRpmFields() {
        // If analogCalibrationData or its rpmCalibration is null, the fields keep their layout
        // defaults.
        addObjectViewModel.portSpecification.analogCalibrationData?.let {
            // rpm
            it.rpmCalibration?.let {
                // work on a copy so edits are only applied on save
                rpmCalibration = Gson().fromJson(Gson().toJson(it), RPMCalibration::class.java)
                binding.editText11.setValueText("${rpmCalibration.rpmFactor}")
                binding.editText12.setValueText("${rpmCalibration.rpmFrom}")
                binding.editText13.setValueText("${rpmCalibration.rpmTo}")
                binding.editText5.setValueText("${rpmCalibration.highRpm}")
                binding.editText8.setValueText("${rpmCalibration.lowRpm}")
                binding.editText6.setValueText("${rpmCalibration.idlingRpmFrom}")
                binding.editText7.setValueText("${rpmCalibration.idlingRpmTo}")

                binding.editText3.setValueText("${rpmCalibration.goodSafeFrom}")
                binding.editText4.setValueText("${rpmCalibration.goodSafeTo}")
                binding.editText9.setValueText("${rpmCalibration.operationalFrom}")
                binding.editText10.setValueText("${rpmCalibration.operationalTo}")
                binding.editText1.setValueText("${rpmCalibration.criticalFrom}")
                binding.editText2.setValueText("${rpmCalibration.criticalTo}")
            }
        }
    }

    /**
     * Returns true if the two ranges [s1,e1] and [s2,e2] overlap.
     * Adjacent ranges (e1 == s2) do NOT count as overlapping.
     */
    private fun rangesOverlap(s1: Double, e1: Double, s2: Double, e2: Double): Boolean {
        return s1 < e2 && s2 < e1
    }

    private fun saveCalibration() {
        //Validation
        val rpmFactor = binding.editText11.getValueText()
        val rpmFrom = binding.editText12.getValueText()
        val rpmTo = binding.editText13.getValueText()
        val highRpm = binding.editText5.getValueText()
        val lowRpm = binding.editText8.getValueText()
        val idlingRpmFrom = binding.editText6.getValueText()
        val idlingRpmTo = binding.editText7.getValueText()

        val goodSafeFrom = binding.editText3.getValueText()
        val goodSafeTo = binding.editText4.getValueText()
        val operationalFrom = binding.editText9.getValueText()
        val operationalTo = binding.editText10.getValueText()
        val criticalFrom = binding.editText1.getValueText()
        val criticalTo = binding.editText2.getValueText()

        // parse safely
        val idleF = idlingRpmFrom?.toDoubleOrNull() ?: 0.0
        val idleT = idlingRpmTo?.toDoubleOrNull() ?: 0.0
        val idleFrom: Double = idleF
        val idleTo: Double = idleT

        val gFrom: Double = goodSafeFrom?.toDoubleOrNull() ?: 0.0
        val gTo: Double = goodSafeTo?.toDoubleOrNull() ?: 0.0

        val oFrom: Double = operationalFrom?.toDoubleOrNull() ?: 0.0
        val oTo: Double = operationalTo?.toDoubleOrNull() ?: 0.0

        val cFrom: Double = criticalFrom?.toDoubleOrNull() ?: 0.0
        val cTo: Double = criticalTo?.toDoubleOrNull() ?: 0.0

        val rFrom: Double = rpmFrom?.toDoubleOrNull() ?: 0.0
        val rTo: Double = rpmTo?.toDoubleOrNull() ?: 0.0

        // The first matching branch wins, so one message is shown per save; emptiness is checked
        // before any parsed values are compared.
        when {
            rpmFactor.isNullOrEmpty() -> {
                showMessage(getString(R.string.GG))
            }

            rpmFrom.isNullOrEmpty() -> {
                showMessage(getString(R.string.DG))
            }

            rpmTo.isNullOrEmpty() -> {
                showMessage(getString(R.string.FG))
            }

            (rpmFactor.toDoubleOrNull() ?: 0.0) == 0.0 -> {
                showMessage(getString(R.string.EG))
            }

            // To RPM must be greater than From RPM
            rTo <= rFrom -> {
                showMessage(getString(R.string.HG))
            }

            //If High RPM No Input Given
            highRpm.isNullOrEmpty() || (highRpm.toDoubleOrNull() ?: 0.0) == 0.0 -> {
                showMessage(getString(R.string.Bo))
            }

            lowRpm.isNullOrEmpty() || (lowRpm.toDoubleOrNull() ?: 0.0) == 0.0 -> {
                showMessage(getString(R.string.ws))
            }

            // cross-check highRpm/lowRpm
            highRpm.toDoubleOrNull() != null &&
                    lowRpm.toDoubleOrNull() != null &&
                    (highRpm.toDouble() < rFrom || highRpm.toDouble() > rTo ||
                            lowRpm.toDouble() < rFrom || lowRpm.toDouble() > rTo) -> {
                showMessage(getString(R.string.Co))
            }

            // Idle: zero means not set. A set start needs an end after it, both inside the RPM range.
            idleFrom != 0.0 && idleTo == 0.0 -> showMessage(getString(R.string.jp))
            // A zero end was caught just above, so this catches an end at or below the start, such
            // as 1200 to 1000.
            idleFrom != 0.0 && idleTo <= idleFrom -> showMessage(getString(R.string.ip))
            idleFrom != 0.0 && idleTo != 0.0 && (idleFrom < rFrom || idleTo > rTo) ->
                showMessage(getString(R.string.hp))

            // Good/Safe: same pattern
            gFrom != 0.0 && gTo == 0.0 -> showMessage(getString(R.string.Nn))
            gFrom != 0.0 && gTo <= gFrom -> showMessage(getString(R.string.Mn))
            gFrom != 0.0 && gTo != 0.0 && (gFrom < rFrom || gTo > rTo) ->
                showMessage(getString(R.string.Jn))

            // Operational: same pattern
            oFrom != 0.0 && oTo == 0.0 -> showMessage(getString(R.string.HA))
            oFrom != 0.0 && oTo <= oFrom -> showMessage(getString(R.string.GA))
            oFrom != 0.0 && oTo != 0.0 && (oFrom < rFrom || oTo > rTo) ->
                showMessage(getString(R.string.DA))

            // Critical: same pattern
            cFrom != 0.0 && cTo == 0.0 -> showMessage(getString(R.string.ic))
            cFrom != 0.0 && cTo <= cFrom -> showMessage(getString(R.string.hc))
            cFrom != 0.0 && (cFrom < rFrom || cTo > rTo) -> showMessage(getString(R.string.ec))

            // ranges must not overlap (adjacent allowed)
            (rangesOverlap(gFrom, gTo, oFrom, oTo) ||
                    rangesOverlap(gFrom, gTo, cFrom, cTo) ||
                    rangesOverlap(oFrom, oTo, cFrom, cTo)) -> {
                showMessage(getString(R.string.lF))
            }

            else -> {
                //In case No Validation Fail So Pass Input Data
                rpmCalibration.rpmFactor = rpmFactor.toDouble()
                // The RPM bounds are stored as whole numbers, and toInt truncates, so 1500.9 is
                // stored as 1500.
                rpmCalibration.rpmFrom = rFrom.toInt()
                rpmCalibration.rpmTo = rTo.toInt()
                rpmCalibration.highRpm = highRpm.toDouble()
                rpmCalibration.lowRpm = lowRpm.toDouble()
                rpmCalibration.idlingRpmFrom = idleFrom
                rpmCalibration.idlingRpmTo = idleTo
                rpmCalibration.goodSafeFrom = gFrom
                rpmCalibration.goodSafeTo = gTo
                rpmCalibration.operationalFrom = oFrom
                rpmCalibration.operationalTo = oTo
                rpmCalibration.criticalFrom = cFrom
                rpmCalibration.criticalTo = cTo
                // Marks the calibration as having passed these checks.
                rpmCalibration.isProperCalibrate = true

                // If analogCalibrationData is null nothing is stored, but navigation still
                // happens.
                addObjectViewModel.portSpecification.analogCalibrationData?.let {
                    it.rpmCalibration = rpmCalibration
                }

                findNavController().navigateUp()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                findNavController().navigateUp()
                return false
            }

            // Returns true whether or not validation passes; on failure the user stays on this
            // screen with the message shown.
            R.id.action_save -> {
                saveCalibration()
                return true
            }

            else -> {
                return false
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hides two items for this screen; the ?. calls do nothing if the menu lacks them.
        menu.findItem(R.id.cr)?.setVisible(false)
        menu.findItem(R.id.br)?.setVisible(false)
        super.onPrepareOptionsMenu(menu)
    }

}
