package welratec.trakzee.adapter

import android.widget.ImageView
import android.widget.TextView

internal class DtcVehicleListAdapter1(
    private val adapter: DtcVehicleListAdapter,

    ) : Function3<Int, ArrayList<TextView>, ArrayList<ImageView>, Unit> {
    override fun invoke(
        i: Int,
        dataList: ArrayList<TextView>,
        iconList: ArrayList<ImageView>,
    ) {
        val data = adapter.getItem(i)
        // Column 1 gets the count as plain text, so 3 shows "3"; fewer than two cells throws.
        val view = dataList[1]
        view.text = data.dtcCount.toString()
    }
}
