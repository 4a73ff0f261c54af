/*
 * Holds one expense summary row filled by Gson from JSON field names, and exposes it as table
 * cells for an ITableData report. A companion list, alTitleItem, shared by every instance, decides
 * which columns show and in what order. getTitleItems or setAlTitleItem must fill that list before
 * getTableRowData is called, or no cells are returned. Company is always the first column, and the
 * other columns follow the order of the chosen headers.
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

class ExpenseSubtypeSummaryItem : Serializable, ITableData {

    @Expose
    @SerializedName("company_id")
    var companyId: Int = 0

    @Expose
    @SerializedName("expense_category_id")
    var expenseCategoryId: Int = 0

    @Expose
    @SerializedName("expense_type_id")
    var expenseTypeId: Int = 0

    @Expose
    @SerializedName("location_id")
    var locationId: Int = 0

    @Expose
    @SerializedName("sub_type_id")
    var subTypeId: Int = 0

    @Expose
    @SerializedName("total_expense")
    var totalExpense: String = ""

    @Expose
    @SerializedName("expense_type")
    var expenseType: String = ""

    @Expose
    @SerializedName("sub_type")
    var subType: String = ""

    @Expose
    @SerializedName("expense_category")
    var expenseCategory: String = ""

    @Expose
    @SerializedName("company")
    var company: String = ""

    @Expose
    @SerializedName("branch")
    var branch: String = ""

    /**
     * Lists every cell of this row in a fixed order, each tagged with the key its title carries,
     * so getTableRowData can find the cell by key. The numeric id fields get no cell, so they
     * never appear in the table.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val alTableRowData = ArrayList<TableRowData>()
        alTableRowData.add(TableRowData(company, keyItem = COMPANY))
        alTableRowData.add(TableRowData(branch, keyItem = BRANCH))
        alTableRowData.add(TableRowData(expenseCategory, keyItem = EXPENSE_CATEGORY))
        alTableRowData.add(TableRowData(expenseType, keyItem = EXPENSE_TYPE))
        alTableRowData.add(TableRowData(subType, keyItem = SUBTYPE))
        alTableRowData.add(TableRowData(totalExpense, keyItem = TOTAL_EXPENSE))
        return alTableRowData
    }

    /**
     * Returns cells in the shared title order and skips any title key that has no cell. For
     * example, titles [company, sub_type, total_expense] return the company, subType and
     * totalExpense cells. An empty title list gives an empty result, and a key repeated in the
     * titles repeats its cell, since indexOf finds the first match.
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

        for (value in alKeys) {
            if (alKeysTableRowItem.contains(value)) {
                alVisibleTableRowData.add(alTableRowDataItem[alKeysTableRowItem.indexOf(value)])
            }
        }
        return alVisibleTableRowData
    }

    companion object {
        const val COMPANY = "company"
        const val BRANCH = "branch"
        const val EXPENSE_TYPE = "expense_type"
        const val EXPENSE_CATEGORY = "expense_category"
        const val SUBTYPE = "sub_type"
        const val TOTAL_EXPENSE = "total_expense"

        /**
         * One list for every instance, replaced by setAlTitleItem and cleared and refilled in
         * place by getTitleItems. Any list handed out earlier therefore changes when titles are
         * rebuilt.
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

            alTitleItem.add(TitleItem(context.getString(R.string.cb), keyItem = COMPANY))
            alTitleItem.add(TitleItem(context.getString(R.string.x9), keyItem = BRANCH))
            alTitleItem.add(TitleItem(context.getString(R.string.St), keyItem = EXPENSE_CATEGORY))
            alTitleItem.add(TitleItem(context.getString(R.string.Xt), keyItem = EXPENSE_TYPE))
            alTitleItem.add(TitleItem(context.getString(R.string.oL), keyItem = SUBTYPE))
            alTitleItem.add(TitleItem(context.getString(R.string.lO), keyItem = TOTAL_EXPENSE))
            return alTitleItem
        }

        /**
         * Clears and refills the shared title list with company first, then each header name that
         * matches a title key, in header order, and returns that shared list itself. For example,
         * headers [total_expense, company, branch, x] give company, total_expense, branch, and the
         * unknown "x" is dropped.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            getAlTitleItem().clear()
            getAlTitleItem().add(TitleItem(context.getString(R.string.cb), keyItem = COMPANY))
            val alKeys = ArrayList<String>()
            alCustomizedReportItem.mapTo(alKeys) { it.name }
            // Only the first "company" is removed, so a repeated one in the headers adds a second
            // company column.
            alKeys.remove(COMPANY)

            val alTitleItemItems = createTitleItem(context)
            val alKeysTitleItem = ArrayList<String>()
            alTitleItemItems.mapTo(alKeysTitleItem) {
                it.keyItem
            }

            for (value in alKeys) {
                // Each title added here is a new object from this call's createTitleItem, labelled
                // with the current context's strings.
                if (alKeysTitleItem.contains(value)) {
                    getAlTitleItem().add(alTitleItemItems[alKeysTitleItem.indexOf(value)])
                }
            }
            return getAlTitleItem()
        }
    }

}
