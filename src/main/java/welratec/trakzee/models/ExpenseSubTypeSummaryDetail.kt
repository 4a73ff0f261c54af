/*
 * Holds expense rows that Gson fills from JSON field names, and turns each row into table cells
 * for a report view built on ITableData. The columns and their order live in one companion list,
 * alTitleItem, which every item shares. getTitleItems or setAlTitleItem must fill that list before
 * getTableRowData is called, because each row emits only the cells whose key appears in it, in its
 * order. The date columns depend on Constants.selectedPosition, which is read again each time
 * titles or cells are built. It must hold the same value for both, or some titles get no matching
 * cell.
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
import welratec.trakzee.extra.Constants

class ExpenseSubTypeSummaryDetail {
    var info: String? = null

    class ExpenseSubtypeSummaryDetailItem : Serializable, ITableData {

        @Expose
        @SerializedName("vehicle_id")
        var vehicleId: Int = 0

        @Expose
        @SerializedName("expense_by")
        var expenseBy: String = ""

        @Expose
        @SerializedName("amount")
        var amount: String = ""

        @Expose
        @SerializedName("bill_attachement")
        var billAttachement: String = ""

        @Expose
        @SerializedName("expense_date")
        var expenseDate: String = ""

        @Expose
        @SerializedName("expense_from")
        var expenseFrom: String = ""

        @Expose
        @SerializedName("expense_to")
        var expenseTo: String = ""

        @Expose
        @SerializedName("reference_number")
        var referenceNumber: String = ""

        @Expose
        @SerializedName("vehicle")
        var vehicle: String = ""

        /**
         * Builds every possible cell for this item in a fixed order, each tagged with the same key
         * its title uses. When selectedPosition is 4471 it adds the from and to cells, when it is
         * 4470 it adds one date cell, and for any other value it adds neither.
         */
        private fun createTableRowData(): ArrayList<TableRowData> {
            val alTableRowData = ArrayList<TableRowData>()
            alTableRowData.add(TableRowData(vehicle, keyItem = VEHICLE))
            alTableRowData.add(TableRowData(expenseBy, keyItem = EXPENSE_BY))
            if(Constants.selectedPosition == 4471){
                alTableRowData.add(TableRowData(expenseFrom, keyItem = EXPENSE_FROM))
                alTableRowData.add(TableRowData(expenseTo, keyItem = EXPENSE_TO))

            }
            if(Constants.selectedPosition == 4470){
                alTableRowData.add(TableRowData(expenseDate, keyItem = EXPENSE_DATE))
            }
            alTableRowData.add(TableRowData(amount, keyItem = AMOUNT))
            alTableRowData.add(TableRowData(referenceNumber, keyItem = REFERENCE_NUMBER))
            alTableRowData.add(TableRowData(billAttachement, keyItem = BILL_ATTACHMENT))
            return alTableRowData
        }

        /**
         * Filters and reorders the cells to follow the shared title list. For example, titles
         * [vehicle, amount, expense_by] return the vehicle, amount and expenseBy cells in that
         * order. A title key with no matching cell is skipped, and an empty title list gives an
         * empty result.
         */
        override fun getTableRowData(): ArrayList<TableRowData> {
            val alVisibleTableRowData = ArrayList<TableRowData>()
            val alKeys = ArrayList<String>()
            alTitleItem.mapTo(alKeys) {
                it.keyItem
            }

            val alTableRowDataItem = createTableRowData()

            val alKeysTableRowItem = ArrayList<String>()
            alTableRowDataItem.mapTo(alKeysTableRowItem) {
                it.keyItem
            }

            // indexOf returns the first cell with the key, so a title key that appears twice
            // produces the same cell twice.
            for (value in alKeys) {
                if (alKeysTableRowItem.contains(value)) {
                    alVisibleTableRowData.add(alTableRowDataItem[alKeysTableRowItem.indexOf(value)])
                }
            }
            return alVisibleTableRowData
        }

        /**
         * These keys link each TitleItem to its TableRowData and are also compared with Header
         * names in getTitleItems, so a header is shown only when its name equals one of them
         * exactly.
         */
        companion object {
            const val VEHICLE = "vehicle"
            const val EXPENSE_FROM = "expense_from"
            const val EXPENSE_TO = "to_date"
            const val EXPENSE_BY = "expense_by"
            const val REFERENCE_NUMBER = "reference_number"
            const val EXPENSE_DATE = "expense_date"
            const val AMOUNT = "amount"
            const val BILL_ATTACHMENT = "bill_attachement"

            /**
             * All items share this list, and setAlTitleItem replaces it. getTitleItems clears and
             * refills this same list and returns it, so a reference taken earlier changes on the
             * next call.
             */
            private var alTitleItem = ArrayList<TitleItem>()

            fun getAlTitleItem(): ArrayList<TitleItem> {
                return alTitleItem
            }

            fun setAlTitleItem(alTitleItem: ArrayList<TitleItem>) {
                this.alTitleItem = alTitleItem
            }

            fun createTitleItem(context: Context): ArrayList<TitleItem> {
                val alTitleItem = ArrayList<TitleItem>()

                alTitleItem.add(TitleItem(context.getString(R.string.KQ), keyItem = VEHICLE))
                alTitleItem.add(TitleItem(context.getString(R.string.Rt), keyItem = EXPENSE_BY))
                if(Constants.selectedPosition == 4471){
                    alTitleItem.add(TitleItem(context.getString(R.string.Uk), keyItem = EXPENSE_FROM))
                    alTitleItem.add(TitleItem(context.getString(R.string.Zk), keyItem = EXPENSE_TO))

                }
                if(Constants.selectedPosition == 4470){
                    alTitleItem.add(TitleItem(context.getString(R.string.Qk), keyItem = EXPENSE_DATE))
                }
                alTitleItem.add(TitleItem(context.getString(R.string.q7), keyItem = AMOUNT))
                alTitleItem.add(TitleItem(context.getString(R.string.GF), keyItem = REFERENCE_NUMBER))
                alTitleItem.add(TitleItem(context.getString(R.string.jt), keyItem = BILL_ATTACHMENT))
                return alTitleItem
            }

            /**
             * Rebuilds the shared title list from the chosen headers. Vehicle always comes first,
             * labelled with R.string.fv, followed by each header name that matches a known key, in
             * header order. For example, headers [amount, vehicle, expense_by] with
             * selectedPosition 4470 give vehicle, amount, expense_by, and a header name with no
             * matching key is dropped.
             */
            fun getTitleItems(
                context: Context,
                alCustomizedReportItem: List<Header>
            ): ArrayList<TitleItem> {
                getAlTitleItem().clear()
                getAlTitleItem().add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE))
                val alKeys = ArrayList<String>()
                alCustomizedReportItem.mapTo(alKeys) { it.name }
                // remove takes out only the first "vehicle", so a second one in the headers would
                // add another vehicle column.
                alKeys.remove(VEHICLE)

                val alTitleItemItems = createTitleItem(context)
                val alKeysTitleItem = ArrayList<String>()
                alTitleItemItems.mapTo(alKeysTitleItem) {
                    it.keyItem
                }

                for (value in alKeys) {
                    if (alKeysTitleItem.contains(value)) {
                        getAlTitleItem().add(alTitleItemItems[alKeysTitleItem.indexOf(value)])
                    }
                }
                return getAlTitleItem()
            }
        }
    }
}
