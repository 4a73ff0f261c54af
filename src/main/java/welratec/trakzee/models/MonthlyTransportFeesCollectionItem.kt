/*
 * Turns one monthly transport fee record, whose fields Gson fills from JSON keys, into table cells
 * for the report overview library. The companion's getTitleItems fills the shared alTitleItem from
 * the chosen headers, always with the school column first. getTableRowData on each item then
 * follows that list's keys to choose and order its cells. As a result, getTitleItems must be
 * called before any row is built, or rows come back empty.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

class MonthlyTransportFeesCollectionItem : java.io.Serializable,
    ITableData {

    @SerializedName("transport_fees_id")
    var transportFeesId: Int = 0

    @SerializedName("school")
    var schoolName: String = ""

    @SerializedName("branch")
    var branchName: String = ""

    @SerializedName("total_fees")
    var totalFees: String = ""

    @SerializedName("due_fees")
    var dueFees: String = ""

    @SerializedName("collected_fees")
    var collectedFees: String  = ""

    @SerializedName("currency_code")
    var currencyCode: String = ""

    @SerializedName("percentage_collection")
    var percentageCollection: String  = ""

    companion object {

        const val SCHOOL_NAME = "school"
        const val COLLECTED_FEES = "collected_fees"
        const val TRANSPORT_FEES_ID = "transport_fees_id"
        const val BRANCH_NAME = "branch"
        const val TOTAL_FEES = "total_fees"
        const val DUE_FEES = "due_fees"
        const val CURRENCY_CODE = "currency_code"
        const val PERCENTAGE_COLLECTION = "percentage_collection"

        /**
         * One list for the whole class, rebuilt by each getTitleItems call and read by every
         * instance's getTableRowData.
         */
        var alTitleItem = arrayListOf<TitleItem>()

        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<welratec.trakzee.models.Header>
        ): ArrayList<TitleItem> {
            // Clearing first stops columns from a previous selection from staying. The returned
            // list is this same shared object.
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.bH),
                    0, false, 0, SCHOOL_NAME, FieldDataType.STRING, true
                )
            )
            val arSelected = ArrayList(alCustomizedReportItem.map { it.name })
            // Removes only the first school entry, because the school column was already added
            // above. A header name that is not a key in createTitleItem, such as transport_fees_id
            // or currency_code, is skipped in the loop below.
            arSelected.remove(SCHOOL_NAME)
            val arTitle = createTitleItem(context)
            val arAll = ArrayList(arTitle.map { it.keyItem })
            for(item in arSelected){
                if(arAll.contains(item)){
                    alTitleItem.add(arTitle[arAll.indexOf(item)])
                }
            }
            return alTitleItem
        }

        /**
         * Has no title for TRANSPORT_FEES_ID or CURRENCY_CODE, so those fields never become
         * columns even if selected.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val item = arrayListOf<TitleItem>()

            item.add(
                TitleItem(
                    context.getString(R.string.bH),
                    0, false, 0, SCHOOL_NAME
                )
            )
            item.add(
                TitleItem(
                    context.getString(R.string.x9),
                    0, false, 0, BRANCH_NAME
                )
            )
            item.add(
                TitleItem(
                    context.getString(R.string.mO),
                    0, false, 0, TOTAL_FEES
                )
            )
            item.add(
                TitleItem(
                    context.getString(R.string.yf),
                    0, false, 0, DUE_FEES
                )
            )
            item.add(
                TitleItem(
                    context.getString(R.string.Pa),
                    0, false, 0, COLLECTED_FEES
                )
            )
            item.add(
                TitleItem(
                    context.getString(R.string.RB),
                    0, false, 0, PERCENTAGE_COLLECTION
                )
            )
            return item
        }

    }

    /**
     * Picks this item's cells in the order of the shared title keys. For example, titles [school,
     * due_fees, percentage_collection] yield schoolName, dueFees and the percentage text.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val arData = arrayListOf<TableRowData>()
        val arTitle = ArrayList(alTitleItem.map { it.keyItem })
        val arActual = createTableRowData()
        val arC = ArrayList(arActual.map { it.keyItem })
        for(item in arTitle){
            if(arC.contains(item)){
                arData.add(arActual[arC.indexOf(item)])
            }
        }
        return arData
    }

    private fun createTableRowData():ArrayList<TableRowData>{
        val item = arrayListOf<TableRowData>()
        item.add(TableRowData(schoolName, null, SCHOOL_NAME))
        item.add(TableRowData(branchName, null, BRANCH_NAME))
        // Fee amounts are strings and are shown exactly as received, with no currency code added.
        item.add(TableRowData(totalFees, null, TOTAL_FEES))
        item.add(TableRowData(dueFees, null, DUE_FEES))
        item.add(TableRowData(collectedFees, null, COLLECTED_FEES))
        // Adds a space and a percent sign, so "85.5" becomes "85.5 %". An empty value still shows
        // " %".
        item.add(TableRowData(percentageCollection + " %", null, PERCENTAGE_COLLECTION))

        return item
    }

}
