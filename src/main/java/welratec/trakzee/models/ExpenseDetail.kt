/*
 * An expense record, filled by Gson from JSON, that also supplies cells for a report table through
 * ITableData. getTitleItems builds the table's columns into the shared companion list alTitleItem:
 * expense category first, then the columns that createTitleItem offers for
 * Constants.selectedCategory, in the order of the caller's headers. getTableRowData reads that
 * same list to pick and order one record's cells, so getTitleItems must run first, and again
 * whenever the category or headers change, or rows will not match the columns. Columns and cells
 * are matched only through the key constants, not through the JSON names.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.extra.Constants

class ExpenseDetail : Serializable,ITableData {

    @SerializedName("current_odometer")
    var odometer = 0.0

    @SerializedName("expense_category")
    var expenseCategory: String = ""

    @SerializedName("expense_date")
    var expenseDate: String = ""

    @SerializedName("expense_type")
    var expenseType: String = ""

    @SerializedName("expense_sub_type")
    var expenseSubType: String = ""

    @SerializedName("expense_by")
    var expenseBy: String = ""

    @SerializedName("current_work_hour")
    var workHour: String = ""

    @SerializedName("expense_from")
    var expenseFrom: String = ""

    @SerializedName("expense_to")
    var expenseTo: String = ""

    @SerializedName("filled_litres")
    var filledQuantity: String = ""

    @SerializedName("per_ltr_cost")
    var perLiterCost: String = ""

    /**
     * referenceNo and currencyUnit have no key constant and no cell in createTableRowData, so they
     * never reach the report table.
     */
    @SerializedName("reference_no")
    var referenceNo: String = ""

    /**
     * Gson runs this class's no-arg constructor, so this default stays when the JSON lacks the
     * key.
     */
    @SerializedName("currency_unit")
    var currencyUnit: String = "INR"

    @SerializedName("total_amount")
    var amount: Double = 0.0

    @SerializedName("expense_bill")
    var billAttachment: String = ""

    @SerializedName("description")
    var description: String = ""

    @SerializedName("location")
    var location: String = ""


    companion object {

        /**
         * Shared by every ExpenseDetail: getTitleItems rewrites it, and every instance's
         * getTableRowData reads it. Callers get this same object back, so a later call changes the
         * list they hold.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Clearing first keeps repeated calls from piling up columns.
            alTitleItem.clear()
            // The category column is added before any header and is the only searchable one.
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_expense_category),
                    keyItem = EXPENSE_CATEGORY,
                    isSearchable = true
                )
            )

            // Keys keep the headers' order. remove drops only the first category key; that column
            // is already added above, and createTitleItem offers none to match.
            val listKeys: List<String?> = ArrayList<String?>().apply {
                for (item in alCustomizedReportItem) {
                    add(item.name)
                }
                remove(EXPENSE_CATEGORY)
            }
            val listHeaders = createTitleItem(context)
            val listHeadersKeys: List<String> = listHeaders.map { it.keyItem }
            // Header keys that createTitleItem did not offer are skipped. For example, headers
            // [expense_by, location_address, expense_date] with category 4481 give category, then
            // expense_by only, because 4481 gets neither location nor date. A repeated header key
            // adds the same TitleItem twice.
            for (keyItem in listKeys) {
                if (listHeadersKeys.contains(keyItem)) {
                    alTitleItem.add(listHeaders[listHeadersKeys.indexOf(keyItem)])
                }
            }

            return alTitleItem
        }

        // Columns depend on the selected category id
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val list = ArrayList<TitleItem>().apply {
                // Only categories 4472 and 4478 get a location column.
                if (Constants.selectedCategory == 4472 || Constants.selectedCategory == 4478) {
                    add(TitleItem(context.getString(R.string.location), width = 200, keyItem = LOCATION))
                }
                // Categories 4481 to 4485 lose the date column and get from/to columns below
                // instead, so date and from/to never appear together.
                if (!(Constants.selectedCategory == 4481 || Constants.selectedCategory == 4482 || Constants.selectedCategory == 4483 || Constants.selectedCategory == 4484 || Constants.selectedCategory == 4485))
                    add(
                        TitleItem(
                            context.getString(R.string.master_expense_date),
                            width = 200,
                            keyItem = EXPENSE_DATE
                        )
                    )
                add(TitleItem(context.getString(R.string.master_expense_type), width = 160, keyItem = EXPENSE_TYPE))
                add(
                    TitleItem(
                        context.getString(R.string.master_expense_sub_type),
                        width = 160,
                        keyItem = EXPENSE_SUB_TYPE
                    )
                )
                if (Constants.selectedCategory == 4481 || Constants.selectedCategory == 4482 || Constants.selectedCategory == 4483 || Constants.selectedCategory == 4484 || Constants.selectedCategory == 4485) {
                    add(
                        TitleItem(
                            context.getString(R.string.master_expense_from),
                            width = 200,
                            keyItem = EXPENSE_FROM
                        )
                    )
                    add(TitleItem(context.getString(R.string.master_expense_to), width = 200, keyItem = EXPENSE_TO))
                }
                add(TitleItem(context.getString(R.string.master_expense_by), keyItem = EXPENSE_BY))
                // Amount is right-aligned and marked as DOUBLE, like the odometer column.
                add(
                    TitleItem(
                        context.getString(R.string.master_amount),
                        valueGravity = Gravity.END,
                        keyItem = TOTAL_AMOUNT,
                        fieldDataType = FieldDataType.DOUBLE
                    )
                )
                add(TitleItem(context.getString(R.string.description), keyItem = DESCRIPTION))
                // Odometer and work hour are offered only for 4472 to 4476.
                if (Constants.selectedCategory == 4472 || Constants.selectedCategory == 4473 || Constants.selectedCategory == 4474 || Constants.selectedCategory == 4475 || Constants.selectedCategory == 4476) {
                    add(
                        TitleItem(
                            context.getString(R.string.master_odometer),
                            valueGravity = Gravity.END,
                            keyItem = CURRENT_ODOMETER,
                            fieldDataType = FieldDataType.DOUBLE
                        )
                    )
                    add(TitleItem(context.getString(R.string.master_work_hour), keyItem = CURRENT_WORK_HOUR))
                }
                // 4472 also gets quantity and per-liter cost, making it the widest set: location,
                // date, type, sub type, by, amount, description, odometer, work hour, quantity,
                // per-liter cost and bill, 12 columns.
                if (Constants.selectedCategory == 4472) {
                    add(TitleItem(context.getString(R.string.master_filled_quantity), keyItem = FILLED_LITRES))
                    add(TitleItem(context.getString(R.string.master_per_liter_cost), keyItem = PER_LTR_COST))
                }

                add(TitleItem(context.getString(R.string.master_bill_attachment), keyItem = EXPENSE_BILL))
            }
            return list
        }

        /**
         * These keys join columns, cells and the caller's Header names. Several differ from the
         * JSON names (sub type, description, location), so a serialized name cannot stand in for a
         * key.
         */
        const val EXPENSE_CATEGORY = "expense_category"
        const val EXPENSE_DATE = "expense_date"
        const val EXPENSE_TYPE = "expense_type"
        const val EXPENSE_SUB_TYPE = "expense_sub_type_name"
        const val EXPENSE_BY = "expense_by"
        const val DESCRIPTION = "desc_detail"
        const val CURRENT_ODOMETER = "current_odometer"
        const val EXPENSE_FROM = "expense_from"
        const val EXPENSE_TO = "expense_to"
        const val CURRENT_WORK_HOUR = "current_work_hour"
        const val FILLED_LITRES = "filled_litres"
        const val PER_LTR_COST = "per_ltr_cost"
        const val TOTAL_AMOUNT = "total_amount"
        const val LOCATION = "location_address"
        const val EXPENSE_BILL = "expense_bill"
    }

    /**
     * Gives one cell per shown field. Order here does not matter because getTableRowData reorders
     * the cells by key. Doubles become text through toString, so an amount of 1500 shows as
     * "1500.0".
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val list = arrayListOf<TableRowData>()
        list.add(TableRowData(expenseCategory, keyItem = EXPENSE_CATEGORY))
        list.add(TableRowData(expenseDate, keyItem = EXPENSE_DATE))
        list.add(TableRowData(expenseType, keyItem = EXPENSE_TYPE))
        list.add(TableRowData(expenseSubType, keyItem = EXPENSE_SUB_TYPE))
        list.add(TableRowData(expenseFrom, keyItem = EXPENSE_FROM))
        list.add(TableRowData(expenseTo, keyItem = EXPENSE_TO))
        list.add(TableRowData(expenseBy, keyItem = EXPENSE_BY))
        list.add(TableRowData(amount.toString(), keyItem = TOTAL_AMOUNT))
        list.add(TableRowData(description, keyItem = DESCRIPTION))
        list.add(TableRowData(odometer.toString(), keyItem = CURRENT_ODOMETER))
        list.add(TableRowData(workHour, keyItem = CURRENT_WORK_HOUR))
        list.add(TableRowData(filledQuantity, keyItem = FILLED_LITRES))
        list.add(TableRowData(perLiterCost, keyItem = PER_LTR_COST))
        list.add(TableRowData(location, keyItem = LOCATION))
        list.add(TableRowData(billAttachment, keyItem = EXPENSE_BILL))
        return list
    }

    /**
     * Walks the current columns and takes, for each, the first cell with the same key. Cells
     * without a column are dropped, and if getTitleItems has not run, alTitleItem is empty and so
     * is the row.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val list = arrayListOf<TableRowData>()
        val listKeyItems = alTitleItem.map { it.keyItem }
        val listHeader = createTableRowData()
        val listHeaderItems = listHeader.map { it.keyItem }
        for (key in listKeyItems) {
            if (listHeaderItems.contains(key)) {
                list.add(listHeader[listHeaderItems.indexOf(key)])
            }
        }
        return list
    }

}
