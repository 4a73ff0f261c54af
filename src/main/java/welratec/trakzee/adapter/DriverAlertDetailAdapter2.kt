package welratec.trakzee.adapter

import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import kotlin.jvm.internal.Ref
import welratec.trakzee.R
import welratec.trakzee.models.DriverAlertDetailModel

internal class DriverAlertDetailAdapter2(
    private val adapter: DriverAlertDetailAdapter,
    private val indexSMS: Ref.IntRef,
    private val indexEmail: Ref.IntRef,
) : Function3<Int, List<TextView>, List<ImageView>, Unit> {
    /**
     * Both indexes are read when each row binds, so later changes to them apply; an index outside
     * either list throws.
     */
    override fun invoke(
        i: Int,
        dataList: List<TextView>,
        iconList: List<ImageView>,
    ) {
        val item = adapter.getItem(i) as DriverAlertDetailModel
        val tSMS = dataList.get(indexSMS.element)
        val tEmail = dataList.get(indexEmail.element)

        val iSMS = iconList.get(indexSMS.element)
        val iEmail = iconList.get(indexEmail.element)

        // One params object is shared by both icons, so both get the same 14dp width.
        val layoutParams = iSMS.layoutParams
        layoutParams.width = adapter.context.resources.let {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 14f, it.displayMetrics
            ).toInt()
        }
        iSMS.layoutParams = layoutParams
        iEmail.layoutParams = layoutParams

        // Each flag picks x0 when true and A0 when false.
        val resID_SMS =
            if (item.sms) R.drawable.x0 else R.drawable.A0
        adapter.setSortIcon(resID_SMS, iSMS, tSMS)

        val resID_Email =
            if (item.email) R.drawable.x0 else R.drawable.A0
        adapter.setSortIcon(resID_Email, iEmail, tEmail)
    }
}
