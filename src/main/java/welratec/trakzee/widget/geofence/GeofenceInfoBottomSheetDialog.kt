package welratec.trakzee.widget.geofence

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

import welratec.trakzee.R
import welratec.trakzee.databinding.LayGeofenceDetailBottomSheetBinding
import welratec.trakzee.models.GeofenceDataBean

/**
 * The dialog binds the item's fields and shows itself on construction, so callers must not call
 * show() again.
 */
class GeofenceInfoBottomSheetDialog(mContext: Context, item: GeofenceDataBean) :
    BottomSheetDialog(mContext, R.style.i) {

    init {
        val binding = LayGeofenceDetailBottomSheetBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)
        binding.d.setOnClickListener(::onCloseClick)
        binding.o.text = item.geoname
        binding.i.text = item.geofenceCategoryName
        binding.k.text = item.contactNo
        binding.p.text = item.geofenceTypeName
        // The region is followed by a space and a string resource.
        binding.g.text = item.region + " " + context.getString(R.string.bx)
        binding.e.text = item.address
        binding.m.text = item.description
        show()
    }

    private fun onCloseClick(view: View) {
        hide()
    }
}
