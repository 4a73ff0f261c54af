/*
 * Describes one e-lock request parsed from JSON and turns it into a report table row.
 * getTitleItems must run first: it rebuilds the shared alTitleItem column list from the customized
 * headers, always with the vehicle column first. getTableRowData then reads that shared list and
 * returns this item's cells in the same column order, leaving out columns it has no cell for.
 * Because alTitleItem lives in the companion object, every item's row follows whichever header set
 * was loaded last.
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

class ElockRequestItem : Serializable, ITableData {
    @SerializedName("elock_request_id")
    var elockRequestId = 0

    @SerializedName("latitude")
    var latitude = 0.0

    @SerializedName("longitude")
    var longitude = 0.0

    @SerializedName("vehicle_id")
    var vehicleId = 0

    @SerializedName("object")
    var vehicle: String = ""

    @SerializedName("request_date_time")
    var requestDateTime: String = ""

    @SerializedName("address")
    var address: String = ""

    @SerializedName("requested_by")
    var requestedBy: String = ""

    @SerializedName("action")
    var action: String = ""

    /**
     * Builds one cell per field, each tagged with the same key as its column, so cells can be
     * matched to columns by key; latitude and longitude become text through toString.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(vehicle, keyItem = VEHICLE),
            TableRowData(requestDateTime, keyItem = REQUEST_DATE_TIME),
            TableRowData(address, keyItem = ADDRESS),
            TableRowData(latitude.toString(), keyItem = LATITUDE),
            TableRowData(longitude.toString(), keyItem = LONGITUDE),
            TableRowData(requestedBy, keyItem = REQUESTED_BY),
            TableRowData(action, keyItem = ACTION)
        )
    }

    override fun getTableRowData(): ArrayList<TableRowData> {
        val alTableRowData = ArrayList<TableRowData>()

        val alHeaderKey = ArrayList<String>()
        alTitleItem.forEach { alHeaderKey.add(it.keyItem) }

        val tTableRowDataRow = createTableRowData()
        val alMainKey = ArrayList<String>()
        tTableRowDataRow.forEach { alMainKey.add(it.keyItem) }

        // Walks the header keys rather than the cells, so output order follows the columns; e.g.
        // headers [object, address] give the vehicle cell then the address cell, and a header key
        // with no matching cell is skipped.
        alHeaderKey.forEach { iHeaderKey ->
            if (alMainKey.contains(iHeaderKey)) {
                alTableRowData.add(tTableRowDataRow[alMainKey.indexOf(iHeaderKey)])
            }
        }

        return alTableRowData
    }

    companion object {
        const val VEHICLE_ID = "vehicle_id"
        const val VEHICLE = "object"
        const val REQUEST_DATE_TIME = "request_date_time"
        const val ADDRESS = "address"
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        const val REQUESTED_BY = "requested_by"
        const val ACTION = "action"

        /**
         * Shared column list, filled by getTitleItems and read by every item's getTableRowData;
         * while it is empty, rows come out empty.
         */
        var alTitleItem = ArrayList<TitleItem>()

        /**
         * Master list of every supported column, labelled from string resources, with latitude and
         * longitude marked as DOUBLE fields.
         */
        private fun createTitleItem(context: Context): java.util.ArrayList<TitleItem> {
            val alTitleItem = ArrayList<TitleItem>()
            alTitleItem.add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE))
            alTitleItem.add(TitleItem(context.getString(R.string.jG), 160, keyItem = REQUEST_DATE_TIME))
            alTitleItem.add(TitleItem(context.getString(R.string.r6), 160, keyItem = ADDRESS))
            alTitleItem.add(TitleItem(context.getString(R.string.jr), 160, keyItem = LATITUDE, fieldDataType = FieldDataType.DOUBLE))
            alTitleItem.add(TitleItem(context.getString(R.string.os), 160, keyItem = LONGITUDE, fieldDataType = FieldDataType.DOUBLE))
            alTitleItem.add(TitleItem(context.getString(R.string.kG), 160, keyItem = REQUESTED_BY))
            alTitleItem.add(TitleItem(context.getString(R.string.v0), 160, keyItem = ACTION))
            return alTitleItem
        }

        fun getTitleItems(
            context: Context, alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Clears and refills the shared list in place, so anyone holding the earlier reference
            // sees the new columns; vehicle is always added first.
            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE))

            val alCustomizedKey = ArrayList<String>()
            alCustomizedReportItem.forEach {
                alCustomizedKey.add(it.name)
            }
            // Drops the first object key from the customized names so the vehicle column is not
            // added a second time after the fixed one.
            alCustomizedKey.remove(VEHICLE)

            val alMasterList = createTitleItem(context)
            val alMasterKey = ArrayList<String>()
            alMasterList.forEach {
                alMasterKey.add(it.keyItem)
            }

            // The customized order decides the column order, and names with no master entry are
            // dropped; e.g. names [action, object, address] give vehicle, action, address.
            alCustomizedKey.forEach {
                if (alMasterKey.contains(it)) {
                    alTitleItem.add(alMasterList[alMasterKey.indexOf(it)])
                }
            }
            return alTitleItem
        }
    }
}
