/*
 * Shows a bottom sheet with the vehicle, object, type and description fields of one
 * MaintenanceHistoryDetailItem, opened as soon as it is constructed.
 */
package welratec.trakzee.reports.maintenancehistory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import welratec.trakzee.R
import welratec.trakzee.databinding.LayMaintenanceHistoryDetailBottomSheetBinding
import welratec.trakzee.models.MaintenanceHistoryDetailItem

class MaintenanceDetailInfoBottomSheetDialog(
    mContext: Context,
    item: MaintenanceHistoryDetailItem
) : BottomSheetDialog(mContext, R.style.BottomSheetDialogTheme) {
    init {
        val binding =
            LayMaintenanceHistoryDetailBottomSheetBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)

        binding.imageView.setOnClickListener { v: View -> onCloseClicked(v) }

        // Each item field goes straight into a fixed TextView of the layout, with no formatting or
        // null fallback applied here.
        binding.textView9.text = item.vehicleNo
        binding.textView10.text = item.objectType
        binding.textView6.text = item.type
        binding.textView1.text = item.descriptionOfInjuries
        binding.textView7.text = item.descriptionOfVehicleDamage
        binding.textView4.text = item.oppositeVehicleDetail
        // Showing from init means that creating the dialog is enough to display it.
        show()
    }

    /**
     * hide() leaves the dialog instance alive rather than dismissing it.
     */
    private fun onCloseClicked(view: View) {
        hide()
    }
}
