/*
 * Describes one device row of an interval report, read from JSON by Gson, and lays its values out
 * as table cells for the report overview. getTitleItems fills the shared alTitleItem list with the
 * columns to show, and getTableRowData then picks each item's cells in that same order. The titles
 * must therefore be built first: while the title list is empty, every row comes back empty. The
 * list is static, so each call changes the columns for every instance.
 */
package welratec.trakzee.models

import android.content.Context

import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

import java.io.Serializable

import welratec.trakzee.R

class DeviceDataIntervalItem : Serializable, ITableData {

    @SerializedName("pid")
    var pid: String = ""

    @SerializedName("company")
    var company: String = ""

    @SerializedName("branch")
    var branch: String = ""

    @SerializedName("object_brand")
    var objectBrand: String = ""

    @SerializedName("object_model")
    var objectModel: String = ""

    @SerializedName("imei_number")
    var imeiNumber: String = ""

    @SerializedName("problematic_duration")
    var problematicDuration: String = ""

    companion object {
        const val COMPANY_LABEL = "company_label"
        const val PID = "pid"
        const val COMPANY = "company"
        const val BRANCH = "branch"
        const val OBJECT_BRAND = "object_brand"
        const val OBJECT_MODEL = "object_model"
        const val IMEI_NUMBER = "imei_number"
        const val PROBLEMATIC_DURATION = "problematic_duration"
        const val CHART = "chart_duration"

        /**
         * Column titles currently in use; each getTitleItems call clears and refills it, and
         * getTableRowData reads it.
         */
        var alTitleItem: ArrayList<TitleItem> = ArrayList()

        /**
         * Builds the full set of optional columns, one per key, and getTitleItems looks columns up
         * in it by key.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val tempAlTitleItem = ArrayList<TitleItem>()
            val companyTitle = getCompanyTitleLabel(context)
            tempAlTitleItem.add(TitleItem(companyTitle, keyItem = COMPANY))
            tempAlTitleItem.add(TitleItem(context.getString(R.string.x9), keyItem = BRANCH))
            tempAlTitleItem.add(TitleItem(context.getString(R.string.Ed), keyItem = OBJECT_BRAND))
            tempAlTitleItem.add(TitleItem(context.getString(R.string.Id), keyItem = OBJECT_MODEL))
            tempAlTitleItem.add(TitleItem(context.getString(R.string.xp), keyItem = IMEI_NUMBER))
            tempAlTitleItem.add(TitleItem(context.getString(R.string.bF), keyItem = PROBLEMATIC_DURATION))
            tempAlTitleItem.add(TitleItem(context.getString(R.string.ta), keyItem = CHART))
            return tempAlTitleItem
        }

        /**
         * Both sides of the comparison are fixed strings, so the build settles the label choice;
         * with the values shown it returns R.string.cb.
         */
        fun getCompanyTitleLabel(context: Context): String {
            // School builds label the company column as school
            val companyTitle = if ("trakzee".equals("school", true))
                context.getString(R.string.bH)
            else context.getString(R.string.cb)
            return companyTitle
        }

        /**
         * Company is always the first, searchable column, and the other columns follow in the
         * order of the caller's header names. Example: the names imei_number, company, branch,
         * speed give company, IMEI, branch, because company is not repeated and speed has no
         * matching key.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header> = ArrayList()): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    getCompanyTitleLabel(context),
                    keyItem = COMPANY,
                    isSearchable = true
                )
            )
            val tempAlCustomizedReportItem = ArrayList(alCustomizedReportItem.map { it.name })
            // Removes only the first company entry so that company is not added twice; a second
            // copy in the input, like any repeated name, still adds a duplicate column.
            tempAlCustomizedReportItem.remove(COMPANY)

            val createAlTitleItems = createTitleItem(context)
            val alHeaderKey = createAlTitleItems.map { it.keyItem }
            tempAlCustomizedReportItem.forEach {
                if (alHeaderKey.contains(it)) {
                    alTitleItem.add(createAlTitleItems[alHeaderKey.indexOf(it)])
                }
            }
            return alTitleItem
        }
    }

    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(company, keyItem = COMPANY),
            TableRowData(branch, keyItem = BRANCH),
            TableRowData(objectBrand, keyItem = OBJECT_BRAND),
            TableRowData(objectModel, keyItem = OBJECT_MODEL),
            TableRowData(imeiNumber, keyItem = IMEI_NUMBER),
            TableRowData(problematicDuration, keyItem = PROBLEMATIC_DURATION),
            TableRowData("", keyItem = CHART)
        )
    }

    /**
     * Splits only when a comma is present: "5,10" gives [5, 10], but a single value such as "5" or
     * an empty string gives an empty list.
     */
    fun getProblematicDurationList(): ArrayList<String> {
        return if (problematicDuration.contains(",")) {
            ArrayList(problematicDuration.split(","))
        } else {
            arrayListOf()
        }
    }

    /**
     * Walks the current column keys and takes the matching cell for each, so the cells line up
     * with the titles; the chart column gets an empty text cell, and a key with no cell is
     * skipped.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val filteredItem = arrayListOf<TableRowData>()
        val alHeaderKey = alTitleItem.map { it.keyItem }
        val alDataKey = createTableRowData().map { it.keyItem }
        alHeaderKey.forEach {
            if (alDataKey.contains(it)) {
                filteredItem.add(createTableRowData()[alDataKey.indexOf(it)])
            }
        }
        return filteredItem
    }
}
