/*
 * Holds one per-vehicle expense summary record whose fields Gson fills from the JSON keys named in
 * the annotations, and turns it into a row for a report table. getTableRowData gives five cells
 * and getTitleItems gives five headers, and both use the same order so each header sits above its
 * cell. The vehicleId field is parsed but not shown in the row.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import java.util.ArrayList
import welratec.trakzee.R

class SubTypeSummaryItem : Serializable, ITableData {

    @SerializedName("vehicle_id")
    @Expose
    var vehicleId: Int = 0

    @SerializedName("vehicle")
    @Expose
    var vehicle: String = ""

    @SerializedName("expense_category")
    @Expose
    var expenseCategory: String = ""

    @SerializedName("expense_type")
    @Expose
    var expenseType: String = ""

    @SerializedName("subtype")
    @Expose
    var subType: String = ""

    @SerializedName("total_expense")
    @Expose
    var totalExpense: Int = 0

    /**
     * Cells come out as vehicle, category, type, subtype and total, and a new list is built on
     * each call. A key missing from the JSON keeps its empty-string default, which gives an empty
     * cell.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val list = arrayListOf<TableRowData>()
        list.add(TableRowData(vehicle))
        list.add(TableRowData(expenseCategory))
        list.add(TableRowData(expenseType))
        list.add(TableRowData(subType))
        // The total is shown as plain decimal text with no grouping or currency, so 1500 becomes
        // "1500".
        list.add(TableRowData(totalExpense.toString()))
        return list
    }

    companion object {
        /**
         * Reads the headers from string resources through the given Context, so they follow its
         * locale. Reordering these lines without also reordering getTableRowData would put headers
         * over the wrong columns.
         */
        fun getTitleItems(context: Context): ArrayList<TitleItem> {
            val list = arrayListOf<TitleItem>()
            list.add(TitleItem(context.getString(R.string.fv)))
            val expense_category = context.getString(R.string.St)
            list.add(TitleItem(expense_category))
            val expense_type = context.getString(R.string.Xt)
            list.add(TitleItem(expense_type))
            val subtype = context.getString(R.string.oL)
            list.add(TitleItem(subtype))
            val total_expense = context.getString(R.string.lO)
            list.add(TitleItem(total_expense))
            return list
        }
    }
}
