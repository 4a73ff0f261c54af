/*
 * Holds a list of expenses that Gson fills from JSON keys named in @SerializedName, plus a date
 * format string, and turns each expense into cells for a report table. Column choice runs through
 * one shared companion list. getTitleItems rebuilds alTitleItem from the chosen header names, and
 * each Expense's getTableRowData reads that same list to pick and order its cells. getTitleItems
 * must therefore run before any rows are built, and calling it again changes the rows built
 * afterwards. Titles and cells are paired only by the key constants, never by position.
 */
package welratec.trakzee.models

import android.view.Gravity
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.extra.VTSApplication

/**
 * Implements Serializable so the whole result, with its nested Expense list, can be passed as one
 * object.
 */
class ExpenseOverViewItem : Serializable {
    @SerializedName("expense")
    var expense: ArrayList<Expense> = ArrayList()

    @SerializedName("date_format")
    var dateFormat: String = ""

    /**
     * One expense row; the ITableData side exposes it to the report table as cells ordered like
     * the current titles.
     */
    class Expense : ITableData, Serializable {
        @SerializedName("expense_id")
        val expenseId: Int = 0

        @SerializedName("company_id")
        val companyId: String = ""

        @SerializedName("branch_id")
        val branchId: String = ""

        @SerializedName("vehicle_id")
        val vehicleId: Int = 0

        @SerializedName("type_id")
        val typeId: Int = 0

        @SerializedName("type")
        val type: String = ""

        @SerializedName("expense_to")
        val expenseTo: Long = 0

        @SerializedName("description")
        val description: String = ""

        @SerializedName("amount")
        val amount: Double = 0.0

        @SerializedName("category_id")
        val categoryId: Int = 0

        @SerializedName("fuel_type_id")
        val fuelTypeId: Int = 0

        @SerializedName("vehicle_name")
        val vehicleName: String = ""

        @SerializedName("category")
        val category: String = ""

        /**
         * This "--" default, like the other field initialisers, is kept when the key is missing
         * from the JSON.
         */
        @SerializedName("expense_added_by")
        val expenseAddedBy: String = "--"

        @SerializedName("attachment")
        val attachment: String = "--"

        @SerializedName("reference_no")
        val referenceNumber: String = ""

        @SerializedName("expense_from")
        val expenseFrom: Long = 0

        @SerializedName("expense_sub_type")
        val expenseSubType: String = "--"

        @SerializedName("fuel_source_id")
        val fuelSourceId: Int = 0

        @SerializedName("fuel_source_name")
        var fuelSourceName: String = ""

        @SerializedName("filled_liter")
        val filledLiter: Double = 0.0

        @SerializedName("odometer")
        val odometer: Double = 0.0

        @SerializedName("engine_hour")
        val engineHour: Long = 0

        @SerializedName("location")
        val location: String = ""

        @SerializedName("job_allocation")
        var jobAllocation: Int = -1

        @SerializedName("job_id")
        var jobId: Int = 0

        @SerializedName("job_name")
        var jobName: String = ""

        companion object {
            /**
             * These keys are not the JSON field names; for example, AMOUNT is "total_amount" while
             * the field is "amount". They must equal the Header names given to getTitleItems, and
             * each must appear in both createTitleItem and createTableRowData, or that column
             * never shows.
             */
            const val VEHICLE_NAME: String = "vehicle_id"
            const val CATEGORY: String = "expense_category"
            const val TYPE: String = "expense_type"
            const val SUB_TYPE: String = "expense_sub_type"
            const val EXPENSE_FROM: String = "expense_from"
            const val EXPENSE_TO: String = "expense_to"
            const val EXPENSE_ADDED_BY: String = "expanse_added_by"
            const val BILL_ATTACHED: String = "bill_attached"
            const val REFERENCE_NUMBER: String = "reference_no"
            const val AMOUNT: String = "total_amount"
            const val DESCRIPTION: String = "description1"
            /**
             * Shared by every Expense instance; getTitleItems clears and refills it, and
             * getTableRowData only reads it.
             */
            var alTitleItem: ArrayList<TitleItem> = ArrayList()

            /**
             * Builds a fresh list with localised labels on each call; its order is only a lookup
             * table, because the header order decides the final column order.
             */
            private fun createTitleItem(): ArrayList<TitleItem> {
                val context = VTSApplication.getInstance()
                return ArrayList<TitleItem>().apply {
                    add(TitleItem(context.getString(R.string.object_name), keyItem = VEHICLE_NAME, isSearchable = true)) //Vehicle_Name
                    add(TitleItem(context.getString(R.string.category), keyItem = CATEGORY)) //Category
                    add(TitleItem(context.getString(R.string.type), keyItem = TYPE))
                    add(TitleItem(context.getString(R.string.subtype), keyItem = SUB_TYPE))
                    add(TitleItem(context.getString(R.string.expense_from), keyItem = EXPENSE_FROM, fieldDataType = FieldDataType.DOUBLE))
                    add(TitleItem(context.getString(R.string.expense_to), keyItem = EXPENSE_TO, fieldDataType = FieldDataType.DOUBLE))
                    add(TitleItem(context.getString(R.string.expense_added_by), width = 160, keyItem = EXPENSE_ADDED_BY)) //Expense_Added_By
                    add(TitleItem(context.getString(R.string.amount), valueGravity = Gravity.END, keyItem = AMOUNT, fieldDataType = FieldDataType.DOUBLE)) //Amount
                    add(TitleItem(context.getString(R.string.reference_number), valueGravity = Gravity.CENTER, keyItem = REFERENCE_NUMBER))
                    add(TitleItem(context.getString(R.string.description), valueGravity = Gravity.START, keyItem = DESCRIPTION)) //Description
                    add(TitleItem(context.getString(R.string.bill_attached), keyItem = BILL_ATTACHED)) //Bill_Attached
                }
            }

            /**
             * Builds the column list. The vehicle column always comes first, then the titles whose
             * keys match the header names, in header order. Unknown names are dropped. Example:
             * headers ["total_amount", "vehicle_id", "foo", "description1"] leave ["total_amount",
             * "foo", "description1"] after the remove, giving master vehicle, amount and
             * description.
             */
            fun getTitleItems(alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
                alTitleItem.clear()
                // The forced first column uses the master_object label, not the object_name label
                // from createTitleItem.
                alTitleItem.add(TitleItem(VTSApplication.getInstance().getString(R.string.master_object), keyItem = VEHICLE_NAME, isSearchable = true)) //Vehicle_Name
                // Copied into an ArrayList so the vehicle key can be removed; the caller's list is
                // left unchanged.
                val alReportItem = ArrayList(alCustomizedReportItem.map {
                    it.name
                })
                // Removes only the first occurrence, so a second "vehicle_id" header would add
                // another vehicle column with the object_name label.
                alReportItem.remove(VEHICLE_NAME)

                val alList = createTitleItem()
                val alTitle = alList.map {
                    it.keyItem
                }
                // A header name that appears twice adds the same TitleItem instance twice.
                alReportItem.forEach {
                    if (alTitle.contains(it)) {
                        val index = alTitle.indexOf(it)
                        alTitleItem.add(alList[index])
                    }
                }

                // Returns the shared list itself, not a copy, so a change made by the caller also
                // changes later rows.
                return alTitleItem
            }
        }

        /**
         * Walks the current titles in order and takes the cell with the same key. Cells whose key
         * has no title are skipped, so the row lines up with the title list as long as every title
         * key exists below.
         */
        override fun getTableRowData(): ArrayList<TableRowData> {
            val alTableRowData = ArrayList<TableRowData>()
            val alTitles = alTitleItem.map { it.keyItem }
            val alCreateTableRowData = createTableRowData()
            val alKeyItem = alCreateTableRowData.map { keyItem -> keyItem.keyItem }

            alTitles.forEach { keyItem ->
                if (alKeyItem.contains(keyItem)) {
                    val index = alKeyItem.indexOf(keyItem)
                    alTableRowData.add(alCreateTableRowData[index])
                }
            }

            return alTableRowData
        }

        /**
         * Numbers use Kotlin toString without formatting, so an amount of 100.0 shows as "100.0"
         * and expense_from shows its raw Long value.
         */
        private fun createTableRowData(): ArrayList<TableRowData> {
            return arrayListOf(
                TableRowData(vehicleName, keyItem = VEHICLE_NAME),
                TableRowData(category, keyItem = CATEGORY),
                TableRowData(type, keyItem = TYPE),
                TableRowData(expenseSubType, keyItem = SUB_TYPE),
                TableRowData(expenseFrom.toString(), keyItem = EXPENSE_FROM),
                TableRowData(expenseTo.toString(), keyItem = EXPENSE_TO),
                TableRowData(expenseAddedBy, keyItem = EXPENSE_ADDED_BY),
                TableRowData(amount.toString(), keyItem = AMOUNT),
                TableRowData(referenceNumber, keyItem = REFERENCE_NUMBER),
                TableRowData(description, keyItem = DESCRIPTION),
                TableRowData(attachment, keyItem = BILL_ATTACHED),
            )
        }
    }
}
