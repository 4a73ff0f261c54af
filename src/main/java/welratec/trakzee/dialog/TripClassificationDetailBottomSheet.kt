/*
 * Bottom sheet that shows the details of one classified trip. The caller passes a
 * TripClasiificationDetailItem through newInstance, and onCreate reads it back from the "dataItem"
 * argument. onViewCreated copies the trip's name, distance, start and end times, start and end
 * locations and status into text views. The sheet stays cancelable, and a close icon also
 * dismisses it.
 */
package welratec.trakzee.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import welratec.trakzee.R
import welratec.trakzee.databinding.LayTripClassificationDetailV2Binding
import welratec.trakzee.models.TripClasiificationDetailItem
import welratec.trakzee.widget.BaseBottomSheetFragment

class TripClassificationDetailBottomSheet : BaseBottomSheetFragment<LayTripClassificationDetailV2Binding>(LayTripClassificationDetailV2Binding::inflate) {

    private var tripDetail: TripClasiificationDetailItem? = null

    /**
     * Called on an instance, this returns a new sheet that carries the item as a serialized
     * fragment argument, so it is kept when the fragment is recreated.
     */
    fun newInstance(tooltipBean: TripClasiificationDetailItem): TripClassificationDetailBottomSheet {
        val fragment = TripClassificationDetailBottomSheet()
        val args = Bundle()
        args.putSerializable("dataItem", tooltipBean)
        fragment.arguments = args
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        val args = arguments
        // Falls back to an empty item when no usable argument was passed
        tripDetail = (if (args != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                // API 33 and later use the typed getSerializable; earlier versions cast the
                // untyped result, so a missing or mismatched value falls back to an empty item.
                args.getSerializable("dataItem", TripClasiificationDetailItem::class.java)
            else
                args.getSerializable("dataItem") as? TripClasiificationDetailItem
        } else {
            null
        }) ?: TripClasiificationDetailItem()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        textView6.text = tripDetail?.tripName
        // The distance is followed by a space and the distance_unit string; a distance of 12.5
        // shows as "12.5 " plus the unit, and a null distance shows the text null.
        textView1.text = "${tripDetail?.distance} ${getString(R.string.distance_unit)}"
        textView5.text = tripDetail?.tripStartTime
        textView3.text = tripDetail?.tripEndTime
        textView7.text  = tripDetail?.tripStatus
        textView4.text  = tripDetail?.tripStartLocation
        textView2.text  = tripDetail?.tripEndLocation
        imageView1.setOnClickListener { onCloseClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

}
