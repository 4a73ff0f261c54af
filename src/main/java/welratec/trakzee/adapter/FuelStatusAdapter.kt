/*
 * Binds fuel status rows into a fixed-header table built by BaseTableAdapter. The init block
 * registers a left-column binder that recolors the text, and a row binder that writes the last
 * data time into column 6 and puts a 20 dp vehicle icon into column 1.
 */
package welratec.trakzee.adapter

import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.FuelStatusItem

class FuelStatusAdapter(
    fixTableLayout: FixTableLayout, titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>, cornerText: String,
    ) : BaseTableAdapter<FuelStatusItem>(fixTableLayout, titles, bottomText, cornerText) {

    private val context = fixTableLayout.context
    private val imageHelper = ImageHelper.getInstance(context)
    private val sessionHelper = SessionHelper.getInstance(fixTableLayout.context)

    init {
        setLeftItemBinder{ _, textView, _, _ ->
            textView.setTextColor(ContextCompat.getColor(context, R.color.F3))
        }
        setRowBindListener { rowPosition, contentTextViews, iconImage->
            val item = getItem(rowPosition) as FuelStatusItem
            val icon = iconImage[1]
            val tvText = contentTextViews[1]

            // A zero millisecond value is treated as missing, so the raw lastDataTime string is
            // shown instead. Otherwise the pattern is the user date format plus a time pattern,
            // which is 24-hour only when serverTimeFormat equals "24 hour".
            contentTextViews[6].text = if (item.lastDataTimeMilli != 0L) {
                DateUtility.formatMillis(
                    "${sessionHelper.getUserDateFormat()} ${Utility.getTimePattern(sessionHelper.serverTimeFormat == "24 hour")}",
                    item.lastDataTimeMilli
                )
            } else {
                item.lastDataTime
            }

            setSortIcon(imageHelper.getVehicleIconResId(item.vehicleType, item.status), icon,tvText)

            // 20 dp becomes pixels for the screen density, for example 40 px at density 2.0.
            icon.layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics).toInt()
            icon.layoutParams.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics).toInt()

            // Editing layoutParams in place needs a layout request before it takes effect.
            icon.requestLayout()
        }
    }

}
