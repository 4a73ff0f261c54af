/*
 * Holds one dated debit summary row, parsed by Gson from snake_case keys, and renders it as report
 * table cells. getTitleItems returns five headings and getTableRowData returns five cells, and the
 * two are matched only by position.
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

class DebitSummaryItem : Serializable, ITableData {
    @Expose
    @SerializedName("opening_balance")
    var openingBalance: Double = 0.0

    @Expose
    @SerializedName("applications_name")
    var applicationsName: String = ""

    @Expose
    @SerializedName("debit_amount")
    var debitAmount: Double = 0.0

    @Expose
    @SerializedName("closing_balance")
    var closingBalance: Double = 0.0

    @Expose
    @SerializedName("debit_millis")
    var debitMillis: String = ""

    @Expose
    @SerializedName("debit_date")
    var debitDate: String = ""

    @Expose
    @SerializedName("application_id")
    var applicationId: String = ""

    companion object {
        /**
         * Uses the same zv, tt, kt and bt headings as DebitDetailItem, and places them over the
         * same fields: opening balance, debit amount, closing balance and application name.
         */
        fun getTitleItems(context: Context): ArrayList<TitleItem> {
            val list = ArrayList<TitleItem>()
            list.add(TitleItem(context.getString(R.string.rt)))
            list.add(TitleItem(context.getString(R.string.zv)))
            list.add(TitleItem(context.getString(R.string.tt)))
            list.add(TitleItem(context.getString(R.string.kt)))
            list.add(TitleItem(context.getString(R.string.bt)))
            return list
        }
    }

    /**
     * Only five of the seven fields appear in the table, because debitMillis and applicationId are
     * never shown. Doubles print unformatted, so 250.0 shows as "250.0".
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(debitDate),
            TableRowData(openingBalance.toString()),
            TableRowData(debitAmount.toString()),
            TableRowData(closingBalance.toString()),
            TableRowData(applicationsName)
        )
    }
}
