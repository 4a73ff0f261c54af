/*
 * Binds nearby-vehicle results into list rows. Each row shows a marker bitmap chosen by vehicle
 * type and status, the vehicle number, and a line that joins the R.string.G6 text with the target
 * distance in bold and in the R.color.l6 color. Each row also has a divider, which is hidden for
 * the last entry in the adapter's items.
 */
package welratec.trakzee.adapter.card

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.LayNearByVehicleListItemBinding
import welratec.trakzee.extension.loadMarkerBitmap
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.FindNearByVehicle
import welratec.trakzee.widget.BaseRecyclerAdapter

class FindNearByVehicleAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<FindNearByVehicle, LayNearByVehicleListItemBinding>(LayNearByVehicleListItemBinding::inflate) {
    /**
     * Built once from the constructor context and reused for every row to map type and status to
     * an icon resource.
     */
    private val imageHelper: ImageHelper = ImageHelper(mContext)
    override fun bindItem(
        binding: LayNearByVehicleListItemBinding,
        item: FindNearByVehicle,
        position: Int,
    ) {
        // The bitmap is nullable, and passing null to setImageBitmap leaves the row without an
        // icon image.
        val vehicleBitmap: Bitmap? = mContext.loadMarkerBitmap(
            imageHelper.getVehicleIconResId(
                item.vehicleType,
                item.vehicleStatus
            )
        )
        binding.imageView.setImageBitmap(vehicleBitmap)
        binding.textView2.text = item.vehicleNumber
        val spanBuilder = SpannableStringBuilder().apply {
            append(mContext.getString(R.string.G6))
            append(" ")
            // Distance shown bold and colored
            val boldSpan = StyleSpan(Typeface.BOLD)
            // Both starts are taken before the distance is appended, so the color and bold spans
            // cover exactly item.distanceTarget. For example, if the R.string.G6 text is 8
            // characters long, both spans start at 9.
            val boldStart = length
            val colorSpan = ForegroundColorSpan(
                ContextCompat.getColor(
                    mContext,
                    R.color.l6
                )
            )
            val colorStart = length
            append(item.distanceTarget)
            setSpan(
                colorSpan,
                colorStart,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                boldSpan,
                boldStart,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.textView1.text = spanBuilder

        // Hide the divider below the last item
        binding.view.visibility = if (position == items.size - 1) View.GONE else View.VISIBLE


    }



}
