/*
 * Turns one scheduled-command record from JSON into a row of a report table. getTitleItems builds
 * the shared column list alTitleItem from the server's headers, and getTableRowData then reads
 * that list to choose and order this item's cells. So getTitleItems must run before rows are
 * built, or alTitleItem is empty and every row comes back empty. alTitleItem lives in the
 * companion, so all instances share it, each getTitleItems call replaces its contents, and it is
 * not written when an item is serialized.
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

class ScheduleCommandItem : Serializable, ITableData {

    /**
     * The private setter keeps callers from changing the id, while Gson still fills it from
     * schedule_command_id by reflection.
     */
    @SerializedName("schedule_command_id")
    var scheduleId: Int = 0
        private set

    @SerializedName("company")
    val company: String = ""

    @SerializedName("device")
    val deviceType: String = ""

    @SerializedName("schedule_for")
    val scheduleFor: String = ""

    @SerializedName("type")
    val type: String = ""

    @SerializedName("command")
    val command: String = ""

    @SerializedName("creation_date")
    var creationDate: String = ""

    @SerializedName("last_execution_date")
    var lastExecutionDate: String = ""

    @SerializedName("created_by")
    var createdBy: String = ""

    @SerializedName("validity_from")
    var validityFrom: String = ""

    @SerializedName("validity_to")
    var validityTo: String = ""

    /**
     * Builds one cell per known key, and the order here does not matter because getTableRowData
     * reorders the cells by title; scheduleId becomes the text of the HISTORY cell, for example 42
     * gives "42".
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(company, keyItem = COMPANY),
            TableRowData(type, keyItem = TYPE),
            TableRowData(deviceType, keyItem = DEVICE_TYPE),
            TableRowData(command, keyItem = COMMAND),
            TableRowData(scheduleFor, keyItem = SCHEDULE_FOR),
            TableRowData(scheduleId.toString(), keyItem = HISTORY),
            TableRowData(creationDate, keyItem = CREATION_DATE),
            TableRowData(createdBy, keyItem = CREATED_BY),
            TableRowData(lastExecutionDate, keyItem = LAST_EXECUTION_DATE),
            TableRowData(validityFrom, keyItem = VALIDITY_FROM),
            TableRowData(validityTo, keyItem = VALIDITY_TO)
        )
    }

    // Keeps only the rows whose key matches a current title column, in title order
    override fun getTableRowData(): ArrayList<TableRowData> {
        val filterRowList = arrayListOf<TableRowData>()
        // For titles [company_id, valid_to, created_by], the result holds the cells for company,
        // validityTo and createdBy in that order. A title key with no cell is skipped, and indexOf
        // takes the first cell whose key matches.
        val titleList = alTitleItem.map { it.keyItem }
        val tableList = createTableRowData()
        val tableRowList = tableList.map { it.keyItem }
        titleList.forEach {
            if (tableRowList.contains(it)) {
                filterRowList.add(tableList[tableRowList.indexOf(it)])
            }
        }
        return filterRowList
    }

    companion object {

        /**
         * Headers and cells are matched on these key strings, not on the JSON names, so COMPANY is
         * "company_id" even though its field comes from "company".
         */
        const val COMPANY = "company_id"
        const val DEVICE_TYPE = "gps_device_model_id"
        const val COMMAND = "gps_device_command_iframe_id"
        const val SCHEDULE_FOR = "schedule_for"
        const val HISTORY = "history"
        const val CREATION_DATE = "creation_date"
        const val CREATED_BY = "created_by"
        const val LAST_EXECUTION_DATE = "last_execution_date"
        const val VALIDITY_FROM = "valid_from"
        const val VALIDITY_TO = "valid_to"
        const val TYPE = "type"

        /**
         * getTitleItems writes this list and getTableRowData of every instance reads it, so
         * changing it changes the columns of all rows.
         */
        var alTitleItem = arrayListOf<TitleItem>()


        fun getTitleItems(alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {

            // Clearing first stops repeated calls from adding the same columns again.
            alTitleItem.clear()

            // The company column always comes first and is labelled with R.string.fv, whatever
            // position the headers give it.
            alTitleItem.add(
                TitleItem(
                    VTSApplication.getInstance().getString(R.string.fv),
                    keyItem = COMPANY
                )
            )

            val headerNameList = arrayListOf<String>()
            alCustomizedReportItem.forEach {
                headerNameList.add(it.name)
            }
            // Drops the company name so the column added above is not added twice; remove takes
            // out only the first "company_id".
            headerNameList.remove(COMPANY)
            val titleList = createTitleItem()
            val titleKeyList = titleList.map { it.keyItem }
            // The server's header order sets the column order, and header names that are not keys
            // in createTitleItem are dropped. For example, [valid_to, foo, type] gives the columns
            // company, valid_to, type.
            headerNameList.forEach {
                if (titleKeyList.contains(it)) {
                    alTitleItem.add(titleList[titleKeyList.indexOf(it)])
                }
            }
            // Returns the shared list itself, so later calls change a list the caller may still
            // hold.
            return alTitleItem
        }


        /**
         * Lists every column the table can show, with labels taken from app resources. The text
         * columns are start-aligned, the device column is 160 wide, and the creation and validity
         * columns are typed DATE_TIME.
         */
        private fun createTitleItem(): ArrayList<TitleItem> {
            val context = VTSApplication.getInstance()
            return arrayListOf(
                TitleItem(
                    context.getString(R.string.cb),
                    keyItem = COMPANY
                ),
                TitleItem(
                    context.getString(R.string.LP),
                    valueGravity = Gravity.START,
                    keyItem = TYPE
                ),
                TitleItem(
                    context.getString(R.string.Md),
                    width = 160,
                    valueGravity = Gravity.START,
                    keyItem = DEVICE_TYPE
                ),
                TitleItem(
                    context.getString(R.string.Xa),
                    keyItem = COMMAND,
                    valueGravity = Gravity.START),
                TitleItem(
                    context.getString(R.string.WG),
                    valueGravity = Gravity.START,
                    keyItem = SCHEDULE_FOR
                ),
                TitleItem(
                    context.getString(R.string.Fo),
                    keyItem = HISTORY
                ),
                TitleItem(
                    context.getString(R.string.cc),
                    fieldDataType = FieldDataType.DATE_TIME,
                    keyItem = CREATION_DATE
                ),
                TitleItem(
                    context.getString(R.string.bc),
                    keyItem = CREATED_BY
                ),
                TitleItem(
                    context.getString(R.string.Rq),
                    keyItem = LAST_EXECUTION_DATE
                ),
                TitleItem(
                    context.getString(R.string.CQ),
                    fieldDataType = FieldDataType.DATE_TIME,
                    keyItem = VALIDITY_FROM
                ),
                TitleItem(
                    context.getString(R.string.DQ),
                    fieldDataType = FieldDataType.DATE_TIME,
                    keyItem = VALIDITY_TO
                )
            )
        }
    }
}
