/*
 * Sets the SMS and email icons of one alert row, working as a three-argument function of row
 * index, text views and icon views. Both lists are read at the same two column indexes, each icon
 * is made 14 dp wide, and each channel gets drawable x0 when its flag is true and A0 otherwise,
 * which is handed to adapter.setSortIcon with that column's icon and text view.
 */
package welratec.trakzee.adapter

import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import welratec.trakzee.R
import welratec.trakzee.models.DriverAlertDetailModel

internal class DriverAlertSmsEmailIconBinder(
    private val adapter: DriverAlertDetailAdapter,
    private val indexSMS: Int,
    private val indexEmail: Int,
) : Function3<Int, List<TextView>, List<ImageView>, Unit> {
    /**
     * Both indexes are fixed when the adapter is created; an index outside either list throws.
     */
    override fun invoke(
        i: Int,
        dataList: List<TextView>,
        iconList: List<ImageView>,
    ) {
        // Throws ClassCastException when the item at i is of another type.
        val item = adapter.getItem(i) as DriverAlertDetailModel
        val tSMS = dataList.get(indexSMS)
        val tEmail = dataList.get(indexEmail)

        val iSMS = iconList.get(indexSMS)
        val iEmail = iconList.get(indexEmail)

        // One params object, taken from the SMS icon, is set on both icons, so the two views share
        // it and a later change to it affects both.
        val layoutParams = iSMS.layoutParams
        layoutParams.width = adapter.context.resources.let {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 14f, it.displayMetrics
            ).toInt()
        }
        iSMS.layoutParams = layoutParams
        iEmail.layoutParams = layoutParams

        val resID_SMS =
            if (item.sms) R.drawable.x0 else R.drawable.A0
        adapter.setSortIcon(resID_SMS, iSMS, tSMS)

        val resID_Email =
            if (item.email) R.drawable.x0 else R.drawable.A0
        adapter.setSortIcon(resID_Email, iEmail, tEmail)
    }
}
