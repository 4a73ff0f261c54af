package welratec.trakzee.adapter

import android.widget.ImageView
import android.widget.TextView

internal class DtcErrorListAdapter1(
    private val adapter: DtcErrorListAdapter,

    ) : Function3<Int, ArrayList<TextView>, ArrayList<ImageView>, Unit> {
    override fun invoke(
        i: Int,
        dataList: ArrayList<TextView>,
        iconList: ArrayList<ImageView>,
    ) {
        val data = adapter.getItem(i)
        // Only column 1 is written, so dataList must have at least two cells or this throws.
        val view = dataList[1]
        view.text = data.description
    }
}
