/*
 * Shows a bottom sheet with one geofence's name, category, contact number, type, radius, address
 * and description. Everything happens in init: the binding is inflated, the fields are filled from
 * the item and the sheet is shown, so building the dialog is enough to display it.
 */
package welratec.trakzee.widget.geofence

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

import welratec.trakzee.R
import welratec.trakzee.databinding.LayGeofenceDetailBottomSheetBinding
import welratec.trakzee.models.GeofenceDataBean

class GeofenceInfoBottomSheetDialog(mContext: Context, item: GeofenceDataBean) :
    BottomSheetDialog(mContext, R.style.i) {

    init {
        val binding = LayGeofenceDetailBottomSheetBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)
        binding.ivClose.setOnClickListener(::onCloseClick)
        binding.tvGeofenceName.text = item.geoname
        binding.tvCategory.text = item.geofenceCategoryName
        binding.tvContactNo.text = item.contactNo
        binding.tvGeofenceType.text = item.geofenceTypeName
        // The region value is followed by a space and a unit text taken from the string resources.
        binding.tvRadius.text = item.region.toString() + " " + context.getString(R.string.bx)
        binding.tvAddress.text = item.address
        binding.tvDescription.text = item.description
        show()
    }

    private fun onCloseClick(view: View) {
        // The close icon hides the sheet rather than dismissing it.
        hide()
    }
}
