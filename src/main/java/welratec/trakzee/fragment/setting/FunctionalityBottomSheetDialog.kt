/*
 * Shows a bottom sheet of map options. Three switches store the today-path, marker-label and
 * clustering preferences in sessionHelper and then run the matching constructor callback. One row
 * clears the shared playback points and opens area measurement. Another row, inside a group shown
 * only when showGeofence is true, opens a multi-selection dialog; its picks go to the
 * ClickIntegration set through setClickIntegration. updateSelection fills that dialog and has an
 * effect only after onViewCreated has created it.
 */
package welratec.trakzee.fragment.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import welratec.trakzee.R
import welratec.trakzee.databinding.BottomSheetDialogMapFunctionalityBinding
import welratec.trakzee.extra.Constants
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.main.AreaMeasurementActivity
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.BaseBottomSheetFragment
import welratec.trakzee.widget.MultiSelectionDialog

class FunctionalityBottomSheetDialog(
    private var onShowLabelClick: (() -> Unit)?,
    private var onShowClusterClick: (() -> Unit)?,
    private var onShowTodayPathClick: (() -> Unit)?,
    private val showGeofence: Boolean
) :
    BaseBottomSheetFragment<BottomSheetDialogMapFunctionalityBinding>(BottomSheetDialogMapFunctionalityBinding::inflate),
    CompoundButton.OnCheckedChangeListener {

    /**
     * Null until onViewCreated creates it, so show and setItems do nothing before then.
     */
    private var selectionDialog: MultiSelectionDialog? = null

    interface ClickIntegration {
        fun onItemSelected(checkId: String)
    }

    private var clickIntegration: ClickIntegration? = null

    fun setClickIntegration(clickIntegrations: ClickIntegration) {
        clickIntegration = clickIntegrations
    }

    private fun onAreaMeasurementClick(it: View) {
        Constants.playbackPathPoints.clear()
        mBaseContext.logEvent("live_tracking", "live_tracking_area_measurement")
        requireActivity().startActivity(Intent(requireContext(), AreaMeasurementActivity::class.java))
    }

    private fun onSelectionClick(it: View) {
        selectionDialog?.show()
    }

    private fun onCloseClick(it: View) {
        dismiss()
    }

    fun updateSelection(alSpinner: ArrayList<SpinnerItem>){
        // Checked ids are joined with commas. For example, unchecked 0 with checked 2 and 5 gives
        // "2,5", while a checked 0 placed first gives just "0".
        val sb = StringBuilder()
        for (item in alSpinner) {
            // A checked "0" entry ends the collection of selected ids
            if (item.spinnerId.equals("0", ignoreCase = true) && item.isChecked) {
                sb.append(item.spinnerId)
                break
            }
            if (item.isChecked) {
                sb.append(if (sb.isNotEmpty()) ",${item.spinnerId}" else item.spinnerId)
            }
        }
        // The joined string is passed along with the list, presumably to mark the current
        // selection.
        selectionDialog?.setItems(alSpinner, sb.toString())
    }

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        try {
            // Only the three switches register this listener, so the else branch handles
            // switchTwo, the clustering switch.
            when (compoundButton.id) {
                R.id.switch_one -> {
                    sessionHelper.setShowTodayPath(isChecked)
                    onShowTodayPathClick?.invoke()
                }
                R.id.switch_three -> {
                    sessionHelper.setShowMarkerLabel(isChecked)
                    onShowLabelClick?.invoke()
                }
                else -> {
                    sessionHelper.setCluster(isChecked)
                    onShowClusterClick?.invoke()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        // The sheet cannot be dismissed by back or an outside tap; the close icon calls dismiss.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the geofence selection group when showGeofence is false.
        binding.groupTwo.visibility = if(showGeofence) View.VISIBLE else View.GONE
        binding.layoutThree.setOnClickListener(this::onAreaMeasurementClick)
        // States are restored before the listeners are attached, so restoring them neither writes
        // back to sessionHelper nor runs the callbacks.
        binding.switchOne.isChecked = sessionHelper.isShowTodayPath()
        binding.switchThree.isChecked = sessionHelper.isShowMarkerLabel()
        binding.switchTwo.isChecked = sessionHelper.isCluster()
        binding.switchOne.setOnCheckedChangeListener(this)
        binding.switchThree.setOnCheckedChangeListener(this)
        binding.switchTwo.setOnCheckedChangeListener(this)

        selectionDialog = MultiSelectionDialog(requireContext(), R.style.MultiSelectionDialogTheme).apply {
            setDialogTitle(requireContext().getString(R.string.GEOFENCE_REPORT))
            setIntegration(object : DialogSelectionIntegration {
                override fun onItemSelected(checkId: String, checkName: String) {
                    // Only the id is forwarded; checkName is dropped.
                    clickIntegration?.onItemSelected(checkId)
                }
            })
        }

        binding.layoutTwo.setOnClickListener(this::onSelectionClick)
        binding.imageViewOne.setOnClickListener(this::onCloseClick)
    }
}
