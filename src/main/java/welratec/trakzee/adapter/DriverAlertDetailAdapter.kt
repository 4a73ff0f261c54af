/*
 * Sets up a report table of DriverAlertDetailModel rows whose SMS and email columns are bound by
 * DriverAlertSmsEmailIconBinder.
 */
package welratec.trakzee.adapter

import android.content.Context
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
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
        // Both column indexes are looked up once, at construction, and handed to the binder
        // together with this adapter instead of being resolved on each row bind.
        val indexSMS = indexOfTitle(DriverAlertDetailModel.SMS)
        val indexEmail = indexOfTitle(DriverAlertDetailModel.EMAIL)
        setRowBindListener(DriverAlertSmsEmailIconBinder(this, indexSMS, indexEmail))
    }
}
