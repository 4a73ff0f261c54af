/*
 * Holds one branch's maintenance summary, read from JSON by Gson through the SerializedName keys,
 * and exposes it as a table row for the report overview library. The companion builds the ordered
 * column list. getTitleItems always puts the company column first. It then keeps each requested
 * header name that matches a known column key, in the order the headers list gives. The result is
 * stored in the shared alTitleItem, and getTableRowData on each instance reads it to pick and
 * order its cells. So getTitleItems must run before rows are built, and every row then follows the
 * same column set.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

/**
 * Implements ITableData so the report table can ask each item for its cells through
 * getTableRowData.
 */
class MaintenanceHistoryItem : Serializable, ITableData{

    @SerializedName("branch_id")
    var branchId : String = ""

    @SerializedName("company")
    var companyName : String = ""

    @SerializedName("branch")
    var branchName : String = ""

    @SerializedName("objects_in_accident")
    var accidentCount : Int = 0

    @SerializedName("objects_in_breakdown")
    var breakdownCount : Int = 0

    @SerializedName("objects_in_repair")
    var repairCount : Int = 0

    @SerializedName("objects_late_recovered")
    var lateRecoveredCount : Int = 0

    @SerializedName("objects_in_occupied")
    var occupiedCount : Int = 0

    @SerializedName("accident_expense")
    var accidentExpense : Double = 0.0

    @SerializedName("breakdown_expense")
    var breakdownExpense : Double = 0.0

    @SerializedName("repair_expense")
    var repairExpense : Double = 0.0

    @SerializedName("total_expense")
    var totalExpense : Double = 0.0

    /**
     * Defaults to "INR" when the JSON leaves it out; no table cell is built from this field.
     */
    @SerializedName("currency_unit")
    var currencyUnit : String = "INR"

    companion object{

        // Column keys
        const val COMPANY = "company"
        /**
         * These keys tie each TitleItem to its TableRowData, and getTitleItems matches them
         * against header names by exact string equality.
         */
        const val BRANCH = "branch"
        const val OBJECTS_IN_ACCIDENT = "objects_in_accident"
        const val OBJECTS_IN_BREAKDOWN = "objects_in_breakdown"
        const val OBJECTS_IN_REPAIR = "objects_in_repair"
        const val OBJECTS_LATE_RECOVERED = "objects_late_recovered"
        const val OBJECTS_IN_OCCUPIED= "objects_in_occupied"
        const val ACCIDENT_EXPENSE = "accident_expense"
        const val BREAKDOWN_EXPENSE = "breakdown_expense"
        const val REPAIR_EXPENSE = "repair_expense"
        const val TOTAL_EXPENSE = "total_expense"

        // Region Title Item
        var alTitleItem: ArrayList<TitleItem> = ArrayList()
        /**
         * Builds the full catalogue of eleven known columns with localized titles; getTitleItems
         * picks from it by key, so a column missing here can never appear in the table even if it
         * is requested.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTemp = mutableListOf<TitleItem>()
            alTemp.add(
                TitleItem(
                    name = context.getString(R.string.cb),
                    keyItem = COMPANY
                )
            )
            alTemp.add(
                TitleItem(
                    name = context.getString(R.string.x9),
                    keyItem = BRANCH
                )
            )
            // Count columns are marked FieldDataType.INT, while company and branch keep the
            // TitleItem default type.
            alTemp.add(
                TitleItem(
                    name = context.getString(R.string.ty),
                    keyItem = OBJECTS_IN_ACCIDENT,
                    fieldDataType = FieldDataType.INT
                )
            )
            alTemp.add(
                TitleItem(
                    name = context.getString(R.string.vy),
                    keyItem = OBJECTS_IN_BREAKDOWN,
                    fieldDataType = FieldDataType.INT
                )
            )
            alTemp.add(
                TitleItem(
                    name = context.getString(R.string.gz),
                    keyItem = OBJECTS_IN_REPAIR,
                    fieldDataType = FieldDataType.INT
                )
            )
            alTemp.add(
                TitleItem(
                    name = context.getString(R.string.Dy),
                    keyItem = OBJECTS_LATE_RECOVERED,
                    fieldDataType = FieldDataType.INT
                )
            )
            alTemp.add(
                TitleItem(
                    name = context.getString(R.string.Lk),
                    keyItem = ACCIDENT_EXPENSE,
                    fieldDataType = FieldDataType.INT
                )
            )
            alTemp.add(
                TitleItem(
                    name = context.getString(R.string.Pk),
                    keyItem = BREAKDOWN_EXPENSE,
                    fieldDataType = FieldDataType.INT
                )
            )
            alTemp.add(
                TitleItem(
                    name = context.getString(R.string.Wk),
                    keyItem = REPAIR_EXPENSE,
                    fieldDataType = FieldDataType.INT
                )
            )
            alTemp.add(
                TitleItem(
                    name = context.getString(R.string.lO),
                    keyItem = TOTAL_EXPENSE,
                    fieldDataType = FieldDataType.INT
                )
            )
            alTemp.add(
                TitleItem(
                    name = context.getString(R.string.Ey),
                    keyItem = OBJECTS_IN_OCCUPIED,
                    fieldDataType = FieldDataType.INT
                )
            )
            // mutableListOf yields an ArrayList on the JVM, which is what lets this cast succeed.
            return alTemp as ArrayList<TitleItem>
        }

        /**
         * For example, headers [branch, company, total_expense, foo] give titles company, branch,
         * total_expense: company moves to the front, and foo is dropped because no column has that
         * key.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // The list is shared across calls and instances, so clearing it first keeps a repeated
            // call from appending the same columns again.
            alTitleItem.clear()
            alTitleItem.add(TitleItem(name = context.getString(R.string.cb), keyItem = COMPANY))
            val titleKeys = alCustomizedReportItem.map { it.name } as ArrayList<String>
            // Company was already added first, so its header entry is removed here to keep it from
            // appearing twice; remove drops only the first occurrence.
            titleKeys.remove(COMPANY)
            val alTitle = createTitleItem(context)
            val itemKeys = alTitle.map { it.keyItem }
            // The loop follows header order, so a key that is repeated in the headers is added
            // once per occurrence.
            titleKeys.forEach {key ->
                if (itemKeys.contains(key))
                    alTitleItem.add(alTitle[itemKeys.indexOf(key)])
            }
            return alTitleItem
        }

        // End region Title Item
    }

    // Region Row Data
    private fun createTableRowData(): ArrayList<TableRowData> {
        // Produces a cell for every catalogue column as a plain string, whatever columns are
        // selected; getTableRowData then filters and reorders them.
        val alTemp = arrayListOf<TableRowData>()
        alTemp.add(
            TableRowData(
                companyName,
                keyItem = COMPANY
            )
        )
        alTemp.add(
            TableRowData(
                branchName.toString(),
                keyItem = BRANCH
            )
        )
        alTemp.add(
            TableRowData(
                accidentCount.toString(),
                keyItem = OBJECTS_IN_ACCIDENT
            )
        )
        alTemp.add(
            TableRowData(
                breakdownCount.toString(),
                keyItem = OBJECTS_IN_BREAKDOWN
            )
        )
        alTemp.add(
            TableRowData(
                repairCount.toString(),
                keyItem = OBJECTS_IN_REPAIR
            )
        )
        alTemp.add(
            TableRowData(
                lateRecoveredCount.toString(),
                keyItem = OBJECTS_LATE_RECOVERED
            )
        )
        // Double.toString renders 1500 as "1500.0", and values from 1e7 upward in exponent form,
        // such as "1.0E7".
        alTemp.add(
            TableRowData(
                accidentExpense.toString(),
                keyItem = ACCIDENT_EXPENSE
            )
        )
        alTemp.add(
            TableRowData(
                breakdownExpense.toString(),
                keyItem = BREAKDOWN_EXPENSE
            )
        )
        alTemp.add(
            TableRowData(
                repairExpense.toString(),
                keyItem = REPAIR_EXPENSE
            )
        )
        alTemp.add(
            TableRowData(
                totalExpense.toString(),
                keyItem = TOTAL_EXPENSE
            )
        )
        alTemp.add(
            TableRowData(
                occupiedCount.toString(),
                keyItem = OBJECTS_IN_OCCUPIED
            )
        )
        return alTemp
    }

    /**
     * Walks alTitleItem so cells come out in exactly the column order of the last getTitleItems
     * call; if that list is empty, the row is empty.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val rowData = arrayListOf<TableRowData>()
        val titleKeys = alTitleItem.map { it.keyItem }
        val availableData = createTableRowData()
        val rowDataKeys = availableData.map { it.keyItem }
        // A title key with no matching cell is skipped, so the row would then be shorter than the
        // title list.
        titleKeys.forEach { key ->
            if (rowDataKeys.contains(key)) {
                rowData.add(availableData[rowDataKeys.indexOf(key)])
            }
        }
        return rowData
    }
}
