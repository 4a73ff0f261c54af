/*
 * Binds LoadingUnloadingSummaryItem rows into a FixTableLayout by passing the column titles,
 * bottom text and corner text straight to BaseTableAdapter, with no binding of its own.
 */
package welratec.trakzee.adapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.LoadingUnloadingSummaryItem

class LoadingUnLoadingSummaryAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String
) :
    BaseTableAdapter<LoadingUnloadingSummaryItem>(fixTableLayout, titles, bottomText, cornerText)
