/*
 * Runs the map settings dialog for live tracking, with switches for clustering and today's path, a
 * radio group for map type and an optional geofence picker. Each change is saved in SessionHelper
 * and reported through the ClickIntegration set by the caller. Geofence choices go through a
 * MultiSelectionDialog whose callback forwards only the selected id string. restoreRadioSelection
 * and applySelectedItems let the caller push stored state back into the controls.
 */
package welratec.trakzee.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatDialog
import com.kaopiz.kprogresshud.KProgressHUD
import welratec.trakzee.R
import welratec.trakzee.databinding.LayMoreLivetrackingBinding
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.SpinnerItem

class MapSettingsDialog(mContext: Context, theme: Int, showGeofence: Boolean) :
    AppCompatDialog(mContext, theme), RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {
    private val sessionHelper = SessionHelper(mContext)
    /**
     * Nullable and read at each event, so the dialog works before setClickIntegration is called,
     * and callbacks simply go nowhere until then.
     */
    private var clickIntegration: ClickIntegration? = null
    private val binding: LayMoreLivetrackingBinding = LayMoreLivetrackingBinding.inflate(LayoutInflater.from(context))
    private val multiSelectionDialog: MultiSelectionDialog
    private val progressHud: KProgressHUD

    private fun dismissDialog() {
        dismiss()
    }

    /**
     * Builds a comma-separated list of checked ids: ids "5" and "7" checked give "5,7". An id "0"
     * is never added unless it is checked, and a checked "0" ends the loop, so if it comes first
     * the result is just "0".
     */
    fun applySelectedItems(alSpinner: ArrayList<SpinnerItem>) {
        val sb = StringBuilder()
        for (i in alSpinner.indices) {
            val item = alSpinner[i]
            if (item.spinnerId.equals("0", ignoreCase = true)) {
                if (item.isChecked) {
                    sb.append(item.spinnerId)
                    break
                }
                continue
            }
            if (item.isChecked) {
                sb.append(if (sb.isNotEmpty()) "," else "").append(item.spinnerId)
            }
        }
        // Passes the whole list and the built id string to setItems.
        multiSelectionDialog.setItems(alSpinner, sb.toString())
    }

    fun restoreRadioSelection() {
        try {
            // Maps the stored position to a button: 1 to radioButton2, 2 to radioButton3, 3 to
            // radioButton4, 4 to radioButton1; any other value returns and leaves the group
            // unchanged.
            val radioButton: CompoundButton = when (sessionHelper.getMapTypePosition()) {
                1 -> binding.radioButton2
                2 -> binding.radioButton3
                3 -> binding.radioButton4
                4 -> binding.radioButton1
                else -> return
            }
            radioButton.isChecked = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setClickIntegration(clickIntegrations: ClickIntegration) {
        clickIntegration = clickIntegrations
    }

    /**
     * Callbacks for the host: the two switch toggles, the geofence id string, and a map type
     * change whose new value is already saved.
     */
    interface ClickIntegration {
        fun onOptionToggled(isChecked: Boolean)
        fun onGeofenceToggled(isChecked: Boolean)
        fun onItemSelected(checkId: String?)
        fun onRadioChanged()
    }

    init {
        setContentView(binding.getRoot())
        binding.group.visibility = if (showGeofence) View.VISIBLE else View.GONE
        binding.radioGroup.setOnCheckedChangeListener(this)
        binding.toolbar.toolbar.setTitle(mContext.getString(R.string.map_settings))
        binding.toolbar.toolbar.setNavigationOnClickListener { dismissDialog() }
        // The switches get their stored values before their listeners are attached, so restoring
        // them neither writes back to the session nor calls the host.
        binding.switch1.isChecked = sessionHelper.isCluster()
        binding.switch2.isChecked = sessionHelper.isShowTodayPath()
        binding.switch1.setOnCheckedChangeListener(this)
        binding.switch2.setOnCheckedChangeListener(this)
        multiSelectionDialog = MultiSelectionDialog(mContext, R.style.MultiSelectionDialogTheme)
        multiSelectionDialog.setDialogTitle(mContext.getString(R.string.GEOFENCE_REPORT))
        // Only checkId is forwarded, and checkName is dropped.
        multiSelectionDialog.setIntegration(object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                clickIntegration?.onItemSelected(checkId)
            }
        })
        binding.view1.setOnClickListener { multiSelectionDialog.show() }
        progressHud = KProgressHUD.create(mContext)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false)
            .setAnimationSpeed(2)
            .setDimAmount(0f)
    }

    /**
     * Handles both switches: the today-path switch saves and reports through onGeofenceToggled.
     * Any other button is treated as the cluster switch.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        try {
            if (compoundButton.id == R.id.switchShowTodayPath) {
                sessionHelper.setShowTodayPath(isChecked)
                clickIntegration?.onGeofenceToggled(isChecked)
            } else if (clickIntegration != null) {
                sessionHelper.setCluster(isChecked)
                clickIntegration?.onOptionToggled(isChecked)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (group.id == R.id.rgMapType) {
            // Reads checkedRadioButtonId from the group and not the checkedId argument, and saves
            // positions 1 to 4 for normal, satellite, terrain and hybrid.
            when (group.checkedRadioButtonId) {
                R.id.rbMapNormal -> sessionHelper.setMapTypePosition(1)
                R.id.rbMapSatellite -> sessionHelper.setMapTypePosition(2)
                R.id.rbMapTerrain -> sessionHelper.setMapTypePosition(3)
                R.id.rbMapHybrid -> sessionHelper.setMapTypePosition(4)
            }
            // Called for every change in this group, even when the checked id matches none of the
            // four buttons and nothing was saved.
            clickIntegration?.onRadioChanged()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        dismissDialog()
    }
}
