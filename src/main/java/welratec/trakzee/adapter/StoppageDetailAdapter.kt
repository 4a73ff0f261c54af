/*
 * Feeds stoppage detail rows into a fixed table layout. It takes its context from that layout for
 * colours and icon lookups, and hands left-column rendering to StoppageDetailBinder.
 */
package welratec.trakzee.adapter

import android.content.Context
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.StoppageDetailItem

class StoppageDetailAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String
) : BaseTableAdapter<StoppageDetailItem>(fixTableLayout, titles, bottomText, cornerText) {
    internal val context: Context = fixTableLayout.context
    internal val imageHelper = ImageHelper(context)

    init {
        // The binder reads context and imageHelper back from this adapter, and both are
        // initialised above, before this registration runs.
        setLeftItemBinder(StoppageDetailBinder(this))
    }
}
