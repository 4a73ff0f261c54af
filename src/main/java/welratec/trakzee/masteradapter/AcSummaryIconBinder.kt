/*
 * Row bind callback that puts a status drawable for the row's current AC status into a cell.
 */
package welratec.trakzee.masteradapter

import android.widget.ImageView
import android.widget.TextView
import welratec.trakzee.models.AcSummaryItem

internal class AcSummaryIconBinder(
    private val adapter: AcSummaryAdapter,
) : (Int, List<TextView>, List<ImageView>) -> Unit {
    override fun invoke(
        row: Int,
        textViews: List<TextView>,
        imageViews: List<ImageView>,
    ) {
        val item = adapter.getItem(row) as AcSummaryItem
        // Always column 11, whatever the titles say.
        val tv = textViews[11]
        val iv = imageViews[11]
        val drawable = adapter.imageHelper.getStatusDrawable("ac", item.currentStatus)
        // A null drawable throws here.
        adapter.setSortIconDrawable(drawable!!, iv, tv)
    }
}
