package welratec.trakzee.adapter

import android.content.Context
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import kotlin.jvm.internal.Ref
import welratec.trakzee.models.DriverAlertDetailModel

class DriverAlertDetailAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String
) : BaseTableAdapter<DriverAlertDetailModel>(fixTableLayout, titles, bottomText, cornerText) {
    // Used to convert icon sizes from dp when binding rows
    internal val context: Context = fixTableLayout.context

    init {
        val indexSMS = Ref.IntRef().apply { element = indexOfTitle(DriverAlertDetailModel.SMS) }
        val indexEmail = Ref.IntRef().apply { element = indexOfTitle(DriverAlertDetailModel.EMAIL) }
        setRowBindListener(DriverAlertDetailAdapter2(this, indexSMS, indexEmail))
    }
}
