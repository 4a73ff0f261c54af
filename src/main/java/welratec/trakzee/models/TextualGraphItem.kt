/*
 * Holds one row of a three-column text table of graph values and builds the matching column
 * titles. getTableRowData returns the index, vehicle name and value cells in the same order as the
 * three titles. The first title's label comes from resources, and the other two labels are
 * supplied by the caller.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class TextualGraphItem : ITableData, Serializable {

    var index: String = ""
    var vehicleName: String = ""
    var value: String = ""

    /**
     * getTableRowData() - Creating arrayList of Cell
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(TableRowData(index), TableRowData(vehicleName), TableRowData(value))
    }

    companion object {
        fun getTitleItems(
            context: Context,
            secondIndexString: String,
            lastIndexString: String,
            position: Int
        ): ArrayList<TitleItem> {
            val titleItems = arrayListOf<TitleItem>()
            titleItems.add(TitleItem(context.getString(R.string.master_index)))
            // The position selects the layout: at 6 or 7 the second column is 160 wide and
            // end-aligned, otherwise it is 200 wide and start-aligned.
            titleItems.add(
                TitleItem(
                    secondIndexString, width = if (position == 6 || position == 7) 160 else 200,
                    valueGravity = if (position == 6 || position == 7) Gravity.END else Gravity.START
                )
            )
            // The third column is end-aligned for positions 4 through 7 and start-aligned
            // otherwise. For example, position 5 gives a 200-wide start-aligned second column and
            // an end-aligned third column.
            titleItems.add(
                TitleItem(
                    lastIndexString,
                    valueGravity = if (position == 4 || position == 5 || position == 6 || position == 7) Gravity.END else Gravity.START
                )
            )

            return titleItems
        }
    }
}
