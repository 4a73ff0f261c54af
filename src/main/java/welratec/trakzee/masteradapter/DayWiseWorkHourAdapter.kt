package welratec.trakzee.masteradapter

import android.content.Context
import java.util.ArrayList
import java.util.Calendar
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.DayWiseWorkHourItem

class DayWiseWorkHourAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
) : BaseTableAdapter<DayWiseWorkHourItem>(fixTableLayout, titles, bottomText, cornerText) {
    private val context: Context = fixTableLayout.context
    private val sessionHelper = SessionHelper.getInstance(context)

    init {
        // Read once, from the current month when the adapter is built; each bind also covers
        // every value of the item, so longer months still reach their last "day_N" column.
        val currentMaxDays = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)

        setRowBindListener { position, rowLayout, columnLayout ->
            val item = getItem(position) as DayWiseWorkHourItem

            // Each "day_N" column shows the N-th work hour value of the item
            for (j in 1..maxOf(currentMaxDays, item.dayWiseWorkHour.size)) {
                titles.forEachIndexed { index, titleItem ->
                    if (titleItem.keyItem == "day_$j") {
                        val textView = rowLayout[index]
                        // Value index k belongs to day k + 1, so index 0 fills "day_1".
                        item.dayWiseWorkHour.forEachIndexed { k, value ->
                            if (j == (k + 1)) {
                                // Only "--" or any value containing "inactive" (any case) is
                                // replaced with the hy string. Other values leave the cell text
                                // untouched here.
                                if (value == "--" || value.contains(
                                        "inactive",
                                        true
                                    )
                                ) textView.text = context.getString(R.string.hy)
                            }
                        }
                    }
                }
            }
        }
    }
}
