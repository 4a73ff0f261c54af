/*
 * Models one rental row of a vehicle utilization report, filled from JSON through the Gson field
 * names, and turns it into cells for a report table. getTableRowData gives eight cells.
 * buildTitleItems gives the eight matching column headers in the same order, so the two lists must
 * stay aligned. Adding, removing or reordering a column means changing both together, or values
 * will sit under the wrong header.
 */
package welratec.trakzee.vor.model

import android.content.Context
import android.view.Gravity

import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

import welratec.trakzee.R

class VehicleUtilizationDetailItem : ITableData {

    /**
     * Setters are private, so outside code only reads these values. Gson fills the fields
     * directly, and a key missing from the JSON leaves the initializer's default.
     */
    @SerializedName("vehicle_id")
    var vehicleId: Int = 0
        private set

    @SerializedName("vehicle")
    var vehicle: String = ""
        private set

    @SerializedName("invoice_no")
    var invoiceNo: Int = 0
        private set

    @SerializedName("rent_date_time")
    var rentDateTime: String = ""
        private set

    @SerializedName("return_time")
    var returnTime: String = ""
        private set

    @SerializedName("rent_duration")
    var rentDuration: String = ""
        private set

    @SerializedName("distance")
    var distance: Double = 0.0
        private set

    @SerializedName("speed_unit")
    var speedUnit: String = ""
        private set

    @SerializedName("duration_type")
    var durationType: String = ""
        private set

    @SerializedName("vehicle_type")
    var vehicleType: String = ""
        private set

    /**
     * Not exposed; read only when the playback cell is built.
     */
    @SerializedName("play_back_start_date_time")
    private var playBackStartDateTime: String = ""

    @SerializedName("play_back_end_date_time")
    private var playBackEndDateTime: String = ""

    @SerializedName("playback_start_millis")
    var playbackStartMillis: Long = 0
        private set

    @SerializedName("playback_end_millis")
    var playbackEndMillis: Long = 0
        private set

    @SerializedName("imei_no")
    private var imeiNo: Long = 0

    /**
     * Holds nested rows of this same type, so one JSON object can carry a list of detail rows
     * beneath it.
     */
    @SerializedName("vehicle_utilization_detail")
    var vehicleUtilizationDetail: ArrayList<VehicleUtilizationDetailItem> = arrayListOf()
        private set

    override fun getTableRowData(): ArrayList<TableRowData> {

        // Cells follow the header order of buildTitleItems. Numbers use Kotlin toString, so a
        // distance of 12.5 becomes "12.5" and 12345678.0 becomes "1.2345678E7". The last cell
        // joins start and end with a comma, for example "A,B".
        val list = arrayListOf(
            TableRowData(vehicle),
            TableRowData(invoiceNo.toString()),
            TableRowData(rentDateTime),
            TableRowData(returnTime),
            TableRowData(durationType),
            TableRowData(rentDuration),
            TableRowData(distance.toString()),
            TableRowData("$playBackStartDateTime,$playBackEndDateTime")
        )
        return list
    }

    companion object {
        /**
         * Needs a Context only to resolve the string resources for header text.
         */
        fun buildTitleItems(context: Context): ArrayList<TitleItem> {

            val list = arrayListOf<TitleItem>().apply {
                add(TitleItem(context.getString(R.string.vehicle)))
                add(TitleItem(context.getString(R.string.invoice_no), valueGravity = Gravity.START))
                // The two date-time columns get width 160, and invoice values align to the start.
                add(TitleItem(context.getString(R.string.rent_date_time), width = 160))
                add(TitleItem(context.getString(R.string.return_time), width = 160))
                add(TitleItem(context.getString(R.string.duration_type)))
                add(TitleItem(context.getString(R.string.rent_duration)))
                add(TitleItem(context.getString(R.string.distance)))
                add(TitleItem(context.getString(R.string.playback)))
            }

            return list
        }
    }
}
