/*
 * Row bind callback that shows an ignition status drawable for the row's ign value in the column
 * given at construction.
 */
package welratec.trakzee.masteradapter

import android.widget.ImageView
import android.widget.TextView
import welratec.trakzee.models.AnalogDataDetailItem

internal class AnalogDataIgnitionBinder(
    private val adapter: AnalogDataDetailAdapter,
    private val indexIGN: Int
) : (Int, List<TextView>, List<ImageView>) -> Unit {
    override fun invoke(
        row: Int,
        textViews: List<TextView>,
        imageViews: List<ImageView>,
    ) {
        val item = adapter.getItem(row) as AnalogDataDetailItem
        // indexIGN is used as given, so a negative or too large index throws here.
        val tv = textViews[indexIGN]
        val iv = imageViews[indexIGN]
        val drawable = adapter.imageHelper.getStatusDrawable("ignition", item.ign)
        // Throws if ImageHelper returns no drawable for this value.
        adapter.setSortIconDrawable(drawable!!, iv, tv)
    }
}
