/*
 * Shows a titled bottom sheet that lists vehicle info items. Construction inflates the layout,
 * sets the title, fills the list through VehicleInfoReportAdapter and displays the sheet at once,
 * so creating an instance is enough to show it.
 */
package welratec.trakzee.extra

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import welratec.trakzee.R
import welratec.trakzee.adapter.VehicleInfoReportAdapter
import welratec.trakzee.databinding.BottomSheetVehicleInfoBinding
import welratec.trakzee.models.VehicleInfoItem

class ReportBottomSheetDialog(
    mContext: Context,
    title: String,
    alData: ArrayList<VehicleInfoItem>
) :
    BottomSheetDialog(mContext, R.style.BottomSheetDialogTheme) {
    init {
        val binding = BottomSheetVehicleInfoBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)

        binding.titleText.text = title

        binding.closeIcon.setOnClickListener {
            // hide() keeps the dialog instance alive instead of dismissing it.
            hide()
        }

        val adapter = VehicleInfoReportAdapter()
        binding.vehicleList.adapter = adapter
        adapter.setItems(alData)
        show()
    }
}
