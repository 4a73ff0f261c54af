/*
 * Writes the DTC count of the adapter's item at row i, which must be a DtcData, as text into the
 * row's second text view.
 */
package welratec.trakzee.adapter

import android.widget.ImageView
import android.widget.TextView
import welratec.trakzee.models.DtcVehicleItem

internal class DtcVehicleRowBinder(
    private val adapter: DtcVehicleListAdapter,

    ) : Function3<Int, List<TextView>, List<ImageView>, Unit> {
    override fun invoke(
        i: Int,
        dataList: List<TextView>,
        iconList: List<ImageView>,
    ) {
        val data = adapter.getItem(i) as DtcVehicleItem.DtcData
        val view = dataList[1]
        // An Int count such as 3 becomes "3", with no further formatting.
        view.text = data.dtcCount.toString()
    }
}
