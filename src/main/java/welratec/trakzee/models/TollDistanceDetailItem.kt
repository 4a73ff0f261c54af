/*
 * Holds one toll-to-toll segment parsed from JSON by Gson and turns it into a report table row.
 * The companion's getTitleItems builds the columns from the chosen headers into the shared
 * alTitleItem, and each instance's getTableRowData then emits its cells in that same order.
 * getTitleItems must run first: until it does, every row is empty, and calling it again changes
 * the columns of all instances at once.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class TollDistanceDetailItem: Serializable, ITableData {

    /**
     * Gson writes this field through reflection, so the private setter only stops other Kotlin
     * code from changing it after parsing.
     */
    @SerializedName("sr_no")
    var srNo: Int = 0 //Sr No
        get() = field
        private set

    @SerializedName("travel_distance")
    var travelledDistance: Double = 0.0 // Travelled Distance
        get() = field
        private set

    /**
     * Defaults to an empty object, so when the JSON has no arrival_info key, createTableRowData
     * still reads empty strings.
     */
    @Expose
    @SerializedName("arrival_info")
    val arrivalInfo: ArrivalInfo = ArrivalInfo()

    @Expose
    @SerializedName("departure_info")
    val departureInfo: DepartureInfo = DepartureInfo()

    @SerializedName("distance_unit")
    val distanceUnit: String = ""
        get() = field

    @SerializedName("travel_time")
    val travelTime: String = "" // Travel Time
        get() = field

    @SerializedName("approx_total_cost")
    val tollCost: String = "" // Toll cost
        get() = field

    @SerializedName("cost_unit")
    val costUnit: String = ""
        get() = field

    companion object {
        /**
         * Every title item and row cell carries one of these keys, and getTableRowData matches the
         * two lists on them; header names passed to getTitleItems are compared against the same
         * strings.
         */
        const val SRNUMBER = "sr_number"
        const val STARTTOLLADDRESS = "start_toll_address"
        const val STARTARRIVALTIME = "start_arrival_time"
        const val ENDTOLLADDRESS = "end_toll_address"
        const val ENDARRIVALTIME = "end_arrival_time"
        const val TRAVELDISTANCE = "running_km"
        const val TRAVELTIME = "travel_time"
        const val TOLLAMOUNT = "toll_cost"

        /**
         * Shared by every instance: getTitleItems fills it, and getTableRowData reads it to decide
         * which cells a row has and in what order.
         */
        var alTitleItem = ArrayList<TitleItem>()

        /**
         * Lists every column this row type can show; getTitleItems picks from it by key. Only the
         * serial column is centered and typed INT, and only the distance column is typed DOUBLE.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val list = ArrayList<TitleItem>()
            list.add(
                TitleItem(
                    name = context.getString(R.string.sr_no),
                    keyItem = SRNUMBER,
                    valueGravity = Gravity.CENTER,
                    fieldDataType = FieldDataType.INT
                )
            )
            list.add(
                TitleItem(
                    name = context.getString(R.string.start_toll_address),
                    keyItem = STARTTOLLADDRESS
                )
            )
            list.add(
                TitleItem(
                    name = context.getString(R.string.start_arrival_time),
                    keyItem = STARTARRIVALTIME
                )
            )
            list.add(
                TitleItem(
                    name = context.getString(R.string.end_toll_address),
                    keyItem = ENDTOLLADDRESS
                )
            )
            list.add(
                TitleItem(
                    name = context.getString(R.string.end_arrival_time),
                    keyItem = ENDARRIVALTIME
                )
            )
            list.add(
                TitleItem(
                    name = context.getString(R.string.travel_distance),
                    keyItem = TRAVELDISTANCE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            list.add(
                TitleItem(
                    name = context.getString(R.string.travel_time),
                    keyItem = TRAVELTIME
                )
            )
            list.add(
                TitleItem(
                    name = context.getString(R.string.approx_toll_cost),
                    keyItem = TOLLAMOUNT
                )
            )
            return list
        }

        /**
         * The serial column always comes first, followed by each header whose name matches a key,
         * in header order; unknown names are skipped. Example: headers running_km, sr_number,
         * toll_cost give the columns serial, travel distance, toll cost.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            // Built here rather than taken from createTitleItem, so it is searchable but lacks the
            // centered gravity and INT type set there.
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.sr_no),
                    keyItem = SRNUMBER,
                    isSearchable = true
                )
            )
            val alCustomizedKey = ArrayList<String>()
            alCustomizedReportItem.forEach {
                alCustomizedKey.add(it.name)
            }
            // Stops the serial column from being added twice; remove drops only the first match,
            // so a second sr_number header still adds another serial column.
            alCustomizedKey.remove(SRNUMBER)
            val list = createTitleItem(context)
            val listKey = ArrayList<String>()
            list.forEach {
                listKey.add(it.keyItem)
            }
            // A repeated header name adds the same TitleItem object again, because indexOf always
            // returns its first position.
            alCustomizedKey.forEach {
                if (listKey.contains(it)) {
                    alTitleItem.add(list[listKey.indexOf(it)])
                }
            }
            return alTitleItem
        }

    }

    /**
     * Keeps only cells whose key is among the current columns, in column order; with alTitleItem
     * empty, the result is empty.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val list = ArrayList<TableRowData>()
        val listKey = ArrayList<String>()
        alTitleItem.forEach {
            listKey.add(it.keyItem)
        }
        val rowData = createTableRowData()
        val listRowKey = ArrayList<String>()
        rowData.forEach {
            listRowKey.add(it.keyItem)
        }
        listKey.forEach {
            if (listRowKey.contains(it)) {
                list.add(rowData[listRowKey.indexOf(it)])
            }
        }
        return list
    }

    /**
     * Date and time are joined with a space, so two empty values give a single space; a distance
     * of 12.5 becomes "12.5". The cost cell shows tollCost without costUnit.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(rowValue = srNo.toString(), keyItem = SRNUMBER),
            TableRowData(rowValue = arrivalInfo.startTollAddress, keyItem = STARTTOLLADDRESS),
            TableRowData(rowValue = arrivalInfo.startDate + " " + arrivalInfo.startArrivalTime, keyItem = STARTARRIVALTIME),
            TableRowData(rowValue = departureInfo.endTollAddress, keyItem = ENDTOLLADDRESS),
            TableRowData(rowValue = departureInfo.endDate +" "+ departureInfo.endArrivalTime, keyItem = ENDARRIVALTIME),
            TableRowData(rowValue = travelledDistance.toString(), keyItem = TRAVELDISTANCE),
            TableRowData(rowValue = travelTime, keyItem = TRAVELTIME),
            TableRowData(rowValue = tollCost, keyItem = TOLLAMOUNT)
        )
    }

    /**
     * Maps the date, time and address keys of the arrival_info object to the start columns;
     * DepartureInfo does the same for the end columns.
     */
    class ArrivalInfo: Serializable {
        @SerializedName("date")
        val startDate: String = ""
            get() = field

        @SerializedName("time")
        val startArrivalTime: String = "" // Start Arrival Time
            get() = field

        @SerializedName("address")
        val startTollAddress: String = ""// Start Toll Address
            get() = field
    }

    class DepartureInfo: Serializable {
        @SerializedName("date")
        val endDate: String = ""
            get() = field

        @SerializedName("time")
        val endArrivalTime: String = "" // End Arrival Time
            get() = field

        @SerializedName("address")
        val endTollAddress: String = ""// End Toll Address
            get() = field
    }
}
