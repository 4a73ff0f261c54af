/*
 * Holds one row of a debit breakdown, as Gson reads it from snake_case JSON keys, and turns it
 * into report table cells. getTitleItems builds seven column headings from string resources and
 * getTableRowData builds seven cells, and the table pairs each heading with a cell only by its
 * position in the list. Any reorder, addition or removal of a column must therefore be made in
 * both lists together.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class DebitDetailItem : Serializable, ITableData {
    @Expose
    @SerializedName("application_name")
    var applicationName: String = ""

    @Expose
    @SerializedName("entity_type")
    var entityType: String = ""

    @Expose
    @SerializedName("active_entity_count")
    var activeEntityCount: Int = 0

    @Expose
    @SerializedName("cost")
    var cost: Double = 0.0

    @Expose
    @SerializedName("opening_balance")
    var openingBalance: Double = 0.0

    @Expose
    @SerializedName("debit_amount")
    var debitAmount: Double = 0.0

    @Expose
    @SerializedName("closing_balance")
    var closingBalance: Double = 0.0

    companion object {
        /**
         * Builds a new list on each call, so a caller may change it freely; the Context is used
         * only to resolve the localized heading strings.
         */
        fun getTitleItems(context: Context): ArrayList<TitleItem> {
            val list = ArrayList<TitleItem>()
            list.add(TitleItem(context.getString(R.string.bt)))
            list.add(TitleItem(context.getString(R.string.Lt)))
            list.add(TitleItem(context.getString(R.string.Ss)))
            list.add(TitleItem(context.getString(R.string.lt)))
            list.add(TitleItem(context.getString(R.string.zv)))
            list.add(TitleItem(context.getString(R.string.tt)))
            list.add(TitleItem(context.getString(R.string.kt)))
            return list
        }
    }

    override fun getTableRowData(): ArrayList<TableRowData> {
        // Numbers are turned into text with plain toString and no formatting: 12.5 gives "12.5",
        // 100.0 gives "100.0" and a count of 3 gives "3".
        return arrayListOf(
            TableRowData(applicationName),
            TableRowData(entityType),
            TableRowData(activeEntityCount.toString()),
            TableRowData(cost.toString()),
            TableRowData(openingBalance.toString()),
            TableRowData(debitAmount.toString()),
            TableRowData(closingBalance.toString())
        )
    }
}
