/*
 * Adapts a report table of per-day distance rows and, for each bound row, replaces the text of any
 * day column whose value is "-1" with a not-available string; other cells are left untouched here.
 */
package welratec.trakzee.masteradapter

import android.content.Context
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.DayWiseDistanceItem

class DayWiseDistanceAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String
) : BaseTableAdapter<DayWiseDistanceItem>(fixTableLayout, titles, bottomText, cornerText) {

    private val sessionHelper = SessionHelper.getInstance(fixTableLayout.context)
    private val context: Context = fixTableLayout.context

    init {
        setRowBindListener { row, textViews, _ ->
            val item = getItem(row) as DayWiseDistanceItem
            // Day d maps to the title keyed day_d and to dayWiseDistance[d - 1], so a "-1" at
            // index 2 marks the day_3 column; days without a title or beyond the list's size are
            // skipped.
            for (day in 1..31) {

                titles.forEachIndexed { index, titleItem ->
                    if (titleItem.keyItem == "day_$day") {
                        val textView = textViews[index]
                        // A day's value of "-1" is shown as the resource text instead
                        item.dayWiseDistance.forEachIndexed { index1, data ->
                            if (day == index1 + 1) {
                                if (data == "-1") {
                                    textView.text = context.getString(R.string.not_available)
                                }
                            }
                        }
                    }

                }
            }
        }
    }
}
