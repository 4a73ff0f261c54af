/*
 * A table adapter for e-lock status rows that sets an icon in the lock_status column, chosen from
 * each row's lockStatus value.
 */
package welratec.trakzee.adapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.ElockStatusItem

class ELockStatusAdapter(
    tableLayout: FixTableLayout,
    mTitle: ArrayList<TitleItem>,
    alBottomText: ArrayList<String>,
    cornerText: String
) : BaseTableAdapter<ElockStatusItem>(tableLayout, mTitle, alBottomText, cornerText) {

    init {
        // The column is found by its title key. If no title has lock_status, the index stays 0 and
        // the first column is used. If several titles match, the last one wins.
        var statusIndex = 0
        mTitle.forEachIndexed { index, itemString ->
            if (itemString.keyItem == "lock_status") {
                statusIndex = index
            }
        }
        // lockStatus values 0 and 1 each map to an icon. Any other value returns before
        // setSortIcon is called, so that cell is left as it is.
        setRowBindListener { position, items, imageView ->

            setSortIcon(
                when ((getItem(position) as ElockStatusItem).lockStatus) {
                    0 -> R.drawable.i2
                    1 -> R.drawable.Q8
                    else -> return@setRowBindListener
                },
                imageView[statusIndex],
                items[statusIndex]
            )
        }
    }
}
