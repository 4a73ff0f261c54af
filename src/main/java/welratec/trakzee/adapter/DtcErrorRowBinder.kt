/*
 * Writes the description of the adapter's item at row i, which must be a DtcSecondLevel, into the
 * row's second text view; icons are left untouched.
 */
package welratec.trakzee.adapter

import android.widget.ImageView
import android.widget.TextView
import welratec.trakzee.models.DtcVehicleItem

internal class DtcErrorRowBinder(
    private val adapter: DtcErrorListAdapter,

    ) : Function3<Int, List<TextView>, List<ImageView>, Unit> {
    override fun invoke(
        i: Int,
        dataList: List<TextView>,
        iconList: List<ImageView>,
    ) {
        val data = adapter.getItem(i) as DtcVehicleItem.DtcData.DtcSecondLevel
        // dataList needs at least two views, or this throws.
        val view = dataList[1]
        view.text = data.description
    }
}
