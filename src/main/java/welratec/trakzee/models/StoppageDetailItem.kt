/*
 * Holds one stop of a stoppage report, filled by Gson from upper-case JSON keys, and turns it into
 * title columns and row cells for the report library's ITableData table. The companion builds
 * every known title column keyed by the string constants. getTitleItems then keeps the columns
 * named by a header list, with the stop number always first, and stores them in the shared
 * alTitleItem list. getTableRowData builds one cell per key from the fields and keeps only the
 * cells whose keys are in that shared list, in its order, so getTitleItems must run before rows
 * are read.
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
import welratec.trakzee.extra.Utility

class StoppageDetailItem : Serializable, ITableData {
    @SerializedName("DISTANCE")
    var distance = 0.0

    @SerializedName("LAT")
    var lat = 0.0

    @SerializedName("LON")
    var lon = 0.0

    @SerializedName("MILLISECOND")
    var millisecond: Long = 0

    /**
     * Has no annotation, so Gson maps it by its field name; this value, not stopNo, fills the
     * row's stop-number cell.
     */
    var stopNoTemp = 0

    @SerializedName("LOCATION")
    var location = ""

    @SerializedName("DURATION")
    var duration = ""

    @SerializedName("PARKING")
    var parking = ""

    @SerializedName("MAXSPEED")
    var maxspeed = ""

    @SerializedName("DEPARTURE")
    var departure = ""

    @SerializedName("ARRIVAL")
    var arrival = ""

    @SerializedName("DEPARTUREDATE")
    var departureDate = ""

    @SerializedName("DEPARTURETIME")
    var departureTime = ""

    @SerializedName("ARRIVALDATE")
    var arrivalDate = ""

    @SerializedName("ARRIVALTIME")
    var arrivalTime = ""

    @SerializedName("NOOFALERT")
    var noOfAlert = ""

    @SerializedName("STOPNO")
    var stopNo = ""

    @SerializedName("duration_unit")
    var durationUnit = ""

    var isExpand = false

    companion object {
        /**
         * Each key joins a title column to the row cell with the same keyItem, so one constant
         * governs both sides.
         */
        const val STOPNO = "stop_no"
        const val PARKING = "park_time"
        const val ARRIVAL = "arrival_time"
        const val DEPARTURE = "started_at2"
        const val LOCATION = "location"

        /**
         * Shared by all instances: getTitleItems clears and refills it, and getTableRowData reads
         * it, so while it is empty every row has no cells.
         */
        var alTitleItem = ArrayList<TitleItem>()


        fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem = ArrayList<TitleItem>()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_stop_no), 120,
                    keyItem = STOPNO,
                    fieldDataType = FieldDataType.INT
                )
            )

            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.last_stop),
                    keyItem = PARKING)
            )

            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_arrival), 200,
                    valueGravity = Gravity.END,
                    keyItem = ARRIVAL)
            )


            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_departure), 200,
                    keyItem = DEPARTURE)
            )

            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_location), 200,
                    keyItem = LOCATION)
            )


            return alTitleItem
        }

        /**
         * Names with no matching key are skipped, and a name listed twice is added twice.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_stop_no),
                    keyItem = STOPNO,
                    fieldDataType = FieldDataType.INT
                )
            )
            val alTitle = arrayListOf<String>()
            alCustomizedReportItem.forEach {
                alTitle.add(it.name)
            }
            // Removes only the first stop_no header, so the column added above is not added again.
            alTitle.remove(STOPNO)

            val createTitleItem = createTitleItem(context)
            val alTitleKey = arrayListOf<String>()
            createTitleItem.forEach {
                alTitleKey.add(it.keyItem)
            }

            // Example: headers location, stop_no, arrival_time, foo give stop number, location and
            // arrival; foo matches no key and is left out.
            alTitle.forEach {
                if (alTitleKey.contains(it)) {
                    alTitleItem.add(createTitleItem[alTitleKey.indexOf(it)])
                }
            }
            return alTitleItem
        }
    }

    private fun createTableRowData(): ArrayList<TableRowData> {
        val alRowData = arrayListOf<TableRowData>()
        alRowData.add(TableRowData("$stopNoTemp", keyItem = STOPNO))
        alRowData.add(TableRowData(parking, keyItem = PARKING))
        // Arrival and departure cells each join a date and a time with one space.
        alRowData.add(TableRowData("$arrivalDate $arrivalTime", keyItem = ARRIVAL))
        alRowData.add(TableRowData("$departureDate $departureTime", keyItem = DEPARTURE))
        alRowData.add(
            TableRowData(
                (location), keyItem = LOCATION,
                hyperlink = Utility.getLatLong(location, lat, lon)
            )
        )

        return alRowData
    }

    // Row cells ordered like the currently selected title columns
    override fun getTableRowData(): ArrayList<TableRowData> {
            val finalData = ArrayList<TableRowData>()
            val alTitle = alTitleItem.map { it.keyItem }
            val createTableRowData = createTableRowData()
            val alTitleKey = arrayListOf<String>()
            createTableRowData.forEach {
                alTitleKey.add(it.keyItem)
            }

            // For the example above, the row holds stopNoTemp, the location cell and the arrival
            // date and time, in that order.
            alTitle.forEach {
                if (alTitleKey.contains(it)) {
                    finalData.add(createTableRowData[alTitleKey.indexOf(it)])
                }
            }
            return finalData
        }
}
