/*
 * Implements the three-argument row bind callback as a class. It draws the current ignition status
 * icon into the status column of each bound row, using the adapter's helpers reached through
 * with(adapter).
 */
package welratec.trakzee.masteradapter

import android.widget.ImageView
import android.widget.TextView
import welratec.trakzee.models.IgnitionSummaryItem

internal class IgnitionSummaryRowBinder(private val adapter: IgnitionSummaryAdapter, private val indexIgn:Int) : Function3<Int, List<TextView>, List<ImageView>, Unit> {

    override fun invoke(row: Int, textViews: List<TextView>, imageViews: List<ImageView>) =
        with(adapter) {
            val item = getItem(row) as IgnitionSummaryItem
            val tv = textViews[indexIgn]
            val img = imageViews[indexIgn]
             getItem(row).tableRowData
            // The !! throws when no icon matches currentStatus.
            setSortIconDrawable(
                adapter.imageHelper.getStatusIcon("ignition", item.currentStatus)!!,
                img,
                tv
            )
        }
}
