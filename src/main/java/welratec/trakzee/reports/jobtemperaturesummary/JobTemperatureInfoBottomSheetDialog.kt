/*
 * Bottom sheet showing one job's planned and actual times, their differences, vehicle, object
 * type, driver, alert count and job number. Everything is bound and shown from init, so
 * constructing it is enough to open it. The close icon only hides the sheet.
 */
package welratec.trakzee.reports.jobtemperaturesummary

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import welratec.trakzee.R
import welratec.trakzee.databinding.LayJobTemperatureInfoBottomSheetBinding
import welratec.trakzee.models.JobTemperatureSummaryItem

class JobTemperatureInfoBottomSheetDialog(
    mContext: Context,
    item: JobTemperatureSummaryItem
) : BottomSheetDialog(mContext, R.style.BottomSheetDialogTheme) {

    private fun hideDialog(view: View) {
        this.hide()
    }

    init {
        val binding = LayJobTemperatureInfoBottomSheetBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)

        binding.imageView1.setOnClickListener { view: View -> this.hideDialog(view) }

        binding.textView1.text = item.jobName
        binding.textView2.text = item.plannedStartTime
        binding.textView3.text = item.plannedEndTime
        binding.textView4.text = item.difference
        binding.textView5.text = item.differenceEndTime
        binding.textView6.text = item.actualStartTime
        binding.textView7.text = item.actualStartTime
        binding.textView8.text = item.workEndTime
        binding.textView9.text = item.vehicle
        binding.textView10.text = item.objectType
        binding.textView11.text = item.driver
        // The count is followed by a space and the localized alerts label, so 3 alerts shows as
        // "3", a space, then the label.
        binding.textView12.text = item.alerts.toString() + " " + mContext.getString(R.string.alerts)
        binding.textView13.text = item.jobNo

        this.show()
    }

}
