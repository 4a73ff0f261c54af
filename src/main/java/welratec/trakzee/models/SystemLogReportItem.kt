/*
 * Turns one Gson-parsed vehicle log record into a report table row and supplies that table's
 * column titles. getTitleItems rebuilds a title list in the companion from the chosen headers,
 * always putting the object column first. getTableRowData reads that same shared list to pick and
 * order this record's cells. So getTitleItems must run before rows are built, and all instances
 * share one column layout, matched through the string keys below.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity

import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

import java.io.Serializable

import welratec.trakzee.R

class SystemLogReportItem : Serializable, ITableData {

    companion object {

        /**
         * Keys shared by titles and cells; getTitleItems compares them with Header names, so they
         * must equal the names the headers use.
         */
        const val OBJECT = "vehicle_no"
        const val STATUS = "error_id"
        const val DATA_ACTUAL_TIME = "data_actual_time"
        const val DATA_RECEIVED_TIME = "last_updated_time"

        /**
         * Shared by every instance: getTitleItems fills it and getTableRowData reads it, so it
         * stays empty until titles are requested.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem = arrayListOf<TitleItem>()
            alTitleItem.add(TitleItem(context.getString(R.string.master_object), keyItem = OBJECT))
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_status),
                    80,
                    valueGravity = Gravity.END,
                    keyItem = STATUS
                )
            )
            alTitleItem.add(TitleItem(context.getString(R.string.master_data_actual_time), 200, keyItem = DATA_ACTUAL_TIME))
            alTitleItem.add(TitleItem(context.getString(R.string.master_data_received_time), 200, keyItem = DATA_RECEIVED_TIME))
            return alTitleItem
        }

        /**
         * Example: headers error_id, vehicle_no, foo, last_updated_time give columns object,
         * status, received time; unknown names are skipped and a repeated name adds its column
         * twice.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_object),
                    keyItem = OBJECT
                )
            )
            val nNameList = alCustomizedReportItem.map { it.name }.toMutableList()
            // Removes only the first vehicle_no, because object is already added first; a second
            // vehicle_no would repeat that column.
            nNameList.remove(OBJECT)
            val alTitleItems = createTitleItem(context)
            val mKeyItems = alTitleItems.map { it.keyItem }
            nNameList.forEach {
                if (mKeyItems.contains(it)) {
                    alTitleItem.add(alTitleItems[mKeyItems.indexOf(it)])
                }
            }
            return alTitleItem
        }
    }

    @SerializedName("VEHICLE_ID")
    var vehicleId: String = ""

    @SerializedName("VEHICLE_NO")
    lateinit var vehicleNo: String

    @SerializedName("VEHICLE_TYPE")
    lateinit var vehicleType: String

    @SerializedName("DATA_RECEIVED_DATE")
    lateinit var dataReceivedDate: String

    @SerializedName("DATA_RECEIVED_TIME")
    lateinit var dataReceivedTime: String

    @SerializedName("DATA_ACTUAL_DATE")
    lateinit var dataActualDate: String

    @SerializedName("DATA_ACTUAL_TIME")
    lateinit var dataActualTime: String

    @SerializedName("DATA_STRING")
    lateinit var dataString: String

    @SerializedName("ERROR_STATUS")
    var errorStatuses: ArrayList<ErrorStatus> = arrayListOf()

    /**
     * Each entry pairs an error id with its message; only the id reaches the table.
     */
    class ErrorStatus {
        @SerializedName("ERROR_ID")
        lateinit var errorId: String

        @SerializedName("ERROR_MSG")
        lateinit var errorMsg: String
    }

    /**
     * The status cell shows "n" when more than one error is listed, otherwise the first error's
     * id; dates and times are joined by a space.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(vehicleNo, keyItem = OBJECT),
            TableRowData(
                if (errorStatuses.size > 1) "n" else errorStatuses[0].errorId,
                keyItem = STATUS
            ),
            TableRowData("$dataActualDate $dataActualTime", keyItem = DATA_ACTUAL_TIME),
            TableRowData("$dataReceivedDate $dataReceivedTime", keyItem = DATA_RECEIVED_TIME)
        )
    }

    // Row cells are ordered to follow the currently selected title columns
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alTableRowData: ArrayList<TableRowData> = arrayListOf()
        val mKeyTitle = alTitleItem.map { it.keyItem }
        val alRowData = createTableRowData()
        val mKeyData = alRowData.map { it.keyItem }
        // A title key with no matching cell adds nothing, so before any titles are fetched the row
        // is empty; titles object, status give cells vehicleNo, status.
        mKeyTitle.forEach {
            if (mKeyData.contains(it)) {
                alTableRowData.add(alRowData[mKeyData.indexOf(it)])
            }
        }
        return alTableRowData
    }
}
