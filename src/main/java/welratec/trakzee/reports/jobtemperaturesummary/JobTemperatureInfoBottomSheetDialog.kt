package welratec.trakzee.reports.jobtemperaturesummary

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import welratec.trakzee.R
import welratec.trakzee.databinding.LayJobTemperatureInfoBottomSheetBinding
import welratec.trakzee.models.JobTemperatureSummaryItem

/**
 * Constructing this dialog fills it and shows it, because init ends with show().
 */
class JobTemperatureInfoBottomSheetDialog(
    mContext: Context,
    item: JobTemperatureSummaryItem
) : BottomSheetDialog(mContext, R.style.BottomSheetDialogTheme) {

    /**
     * This hides the dialog rather than dismissing it. The view parameter is not used.
     */
    private fun hideDialog(view: View) {
        this.hide()
    }

    init {
        val binding = LayJobTemperatureInfoBottomSheetBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)

        binding.ivClose.setOnClickListener { view: View -> this.hideDialog(view) }

        binding.tvJobName.text = item.jobName
        binding.tvPlannedStartTime.text = item.plannedStartTime
        binding.tvPlannedEndTime.text = item.plannedEndTime
        binding.tvDifference.text = item.difference
        binding.tvDifferenceEndTime.text = item.differenceEndTime
        binding.tvActualStartTime.text = item.actualStartTime
        binding.tvWorkStartTime.text = item.actualStartTime
        binding.tvWorkEndTime.text = item.workEndTime
        binding.tvVehicle.text = item.vehicle
        binding.tvObjectType.text = item.objectType
        binding.tvDriver.text = item.driver
        // The raw alert value is followed by the localized label, for example "3" becomes "3
        // Alerts".
        binding.tvAlerts.text = item.alerts + " " + mContext.getString(R.string.alerts)
        binding.tvJobNo.text = item.jobNo

        this.show()
    }

}
