/*
 * Supplies a table adapter for MasterTemperatureDetailSummaryItem rows that replaces the icons of
 * two fixed columns with status drawables. The row-bind listener receives a position and that
 * row's text and image views, then sets the AC and ignition status icons from ImageHelper.
 */
package welratec.trakzee.adapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.MasterTemperatureDetailSummaryItem

class TemperatureDetailSummaryAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String
) : BaseTableAdapter<MasterTemperatureDetailSummaryItem>(
    fixTableLayout,
    titles,
    bottomText,
    cornerText
) {

    /**
     * Built once from the table layout's context and shared by every row bind.
     */
    private val imageHelper = ImageHelper(fixTableLayout.context)

    init {
        this.setRowBindListener { position, textViews, imageViews ->
            val item = getItem(position) as MasterTemperatureDetailSummaryItem
            // The fixed indices 2 and 3 tie this code to column order: the AC and ignition cells
            // must be the third and fourth views.
            val tvAcStatus = textViews[2]
            val tvIgStatus = textViews[3]
            val ivAcStatus = imageViews[2]
            val ivIgStatus = imageViews[3]
            // If getStatusDrawable returns null, the !! throws NullPointerException during
            // binding.
            setSortIconDrawable(
                imageHelper.getStatusDrawable("ac", item.acStatus)!!,
                ivAcStatus,
                tvAcStatus
            )
            setSortIconDrawable(
                imageHelper.getStatusDrawable("ignition", item.ignitionStatus)!!,
                ivIgStatus,
                tvIgStatus
            )
        }
    }
}
