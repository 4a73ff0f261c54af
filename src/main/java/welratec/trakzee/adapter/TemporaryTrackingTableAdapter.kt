/*
 * Table adapter for TemporaryTrackingItem rows that colours the validity columns. init finds those
 * columns by scanning the titles' keyItem values. The row-bind listener then paints both cells
 * valid_text or invalid_text, depending on item.isValid.
 */
package welratec.trakzee.adapter

import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.TemporaryTrackingItem

class TemporaryTrackingTableAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String
) : BaseTableAdapter<TemporaryTrackingItem>(
    fixTableLayout,
    titles,
    bottomText,
    cornerText
) {

    init {
        val context = fixTableLayout.context
        // If no title has the key, the index stays 0, so the first column gets coloured. When keys
        // repeat, the last match wins.
        var indexValidFrom = 0
        var indexValidTo = 0

        // For example, keys [vehicle, valid_from, valid_to] give indexValidFrom 1 and indexValidTo
        // 2.
        titles.forEachIndexed { index, item ->
            when(item.keyItem) {
                "valid_from" -> indexValidFrom = index
                "valid_to" -> indexValidTo = index
            }
        }

        this.setRowBindListener { position, textViews, _ ->
            val item = getItem(position) as TemporaryTrackingItem
            val tvValidFrom = textViews[indexValidFrom]
            val tvValidTo = textViews[indexValidTo]
            // The two colours come from different R classes: valid_text from the safelib library
            // and invalid_text from the app.
            val color = ContextCompat.getColor(
                context,
                if (item.isValid) com.depl.safelib.R.color.valid_text else welratec.trakzee.R.color.invalid_text
            )
            tvValidFrom.setTextColor(color)
            tvValidTo.setTextColor(color)
        }
    }
}
