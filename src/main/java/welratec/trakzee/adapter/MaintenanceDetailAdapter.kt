/*
 * Fills a maintenance detail table. The left column gets a fixed text colour, and one column of
 * each row is rewritten with a readable maintenance state. Both are registered as callbacks on
 * BaseTableAdapter in init, so they apply to each row the table binds.
 */
package welratec.trakzee.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.MaintenanceDetailItem

class MaintenanceDetailAdapter(
    tableLayout: FixTableLayout,
    mTitle: ArrayList<TitleItem>,
    alBottomText: ArrayList<String>,
    cornerText: String
) : BaseTableAdapter<MaintenanceDetailItem>(tableLayout, mTitle, alBottomText, cornerText) {

    private val context: Context = tableLayout.context

    init {
        setLeftItemBinder { pos, view, leftImage, item ->
            view.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.table_left_text
                )
            )
        }

        setRowBindListener { pos, ll, rightTextTextViews ->
            val item = getItem(pos) as MaintenanceDetailItem
            // The fourth text view (index 3) shows the in-maintenance or not-in-maintenance
            // string, chosen by the item's isVehicleInMaintenance flag.
            ll[3].text =
                if (item.isVehicleInMaintenance) context.getString(R.string.in_maintenance) else
                    context.getString(R.string.not_in_maintenance)
        }
    }
}
