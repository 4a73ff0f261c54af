/*
 * Holds one vehicle's trip summary, filled by Gson from JSON keys, and turns it into cells for an
 * overview report table. The companion's getTitleItems picks and orders the column titles from a
 * header list and stores them in the shared alTitleItem list. getTableRowData reads that same list
 * to choose and order each instance's cells, so getTitleItems must run before rows are built;
 * until then every row comes out empty. Columns are matched to cells only by their keyItem strings
 * from the companion constants.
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
import java.util.Locale

import welratec.trakzee.R

class TripSummaryItem : Serializable, ITableData{

    @SerializedName("vehicle_no")
    var vehicleNo:String =""

    @SerializedName("total_trips")
    var totalTrips:Int = 0

    /**
     * Kept private so the table only sees the formatted string from getDistance; Gson still fills
     * the field directly from "distance".
     */
    @SerializedName("distance")
    private var distance:Double =0.0

    @SerializedName("avg")
    var avg:Int = 0

    @SerializedName("max")
    var max:Int = 0

    @SerializedName("vehicle_type")
    var vehicleType:String =""

    @SerializedName("running_time")
    var runningTime:String =""

    @SerializedName("driver")
    var driverName:String =""

    @SerializedName("overspeed")
    var overSpeed:Int = 0

    @SerializedName("toll_cost")
    var tollCost:Int = 0

    @SerializedName("alerts")
    var alerts:Int = 0

    @SerializedName("total_inactive_duration")
    var inactiveTime:String =""

    @SerializedName("duration")
    var stopTime:String =""

    @SerializedName("idle_time")
    var idleTime:String =""

    @SerializedName("immobilize_value")
    var immobilizeValue:String =""

    @SerializedName("working_days")
    var workingDays:String =""

    @SerializedName("distance_unit")
    var distanceUnit:String =""

    @SerializedName("sped_unit")
    var spedUnit:String?=null

    @SerializedName("vehicle_id")
    var vehicleId:Int = 0

    /**
     * The "--" defaults stay when the JSON has no such key, because the class has a no-argument
     * constructor that runs these initializers.
     */
    @SerializedName("first_ignition_time")
    var firstIgnitionTime:String = "--"

    @SerializedName("last_ignition_time")
    var lastIgnitionTime:String = "--"

    @SerializedName("first_ignition_on")
    var firstIgnitionOn:String = "--"

    @SerializedName("last_ignition_off")
    var lastIgnitionOff:String = "--"

    /**
     * Builds this vehicle's cells in the order of the shared title list. For titles [VEHICLE,
     * DISTANCE] and distance 7.0 it returns [vehicleNo, "7.00"]. Titles with no matching cell are
     * skipped, and an empty title list gives an empty row.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
            val alLHeaVeHicleRowData : ArrayList<TableRowData> = arrayListOf()
            val alTitleItemKeyItem = alTitleItem.map {
                it.keyItem
            }
            // A fresh set of every cell is built on each call, so changes to the fields show up
            // the next time rows are requested.
            val integrationRowData = createTableRowData()
            val rowDataKeyItem = integrationRowData.map {
                it.keyItem
            }
            // indexOf scans the key list for each title, so it finds the first cell with that key;
            // a title key listed twice adds the same cell twice.
            alTitleItemKeyItem.forEach { keyItem ->
                if (rowDataKeyItem.contains(keyItem))
                    alLHeaVeHicleRowData.add(integrationRowData[rowDataKeyItem.indexOf(keyItem)])
            }

            return alLHeaVeHicleRowData
        }

    /**
     * Lists one cell per key constant, and the keys are unique. The order here does not matter
     * because getTableRowData reorders the cells by title.
     */
    private fun createTableRowData() = arrayListOf(
        TableRowData(rowValue = vehicleNo, keyItem = VEHICLE),
        TableRowData(rowValue = totalTrips.toString(), keyItem = NOOFTRIPS),
        TableRowData(rowValue = getDistance(), keyItem = DISTANCE),
        TableRowData(rowValue = runningTime, keyItem = RUNNINGTIME),
        TableRowData(rowValue = stopTime, keyItem = STOPTIME),
        TableRowData(rowValue = idleTime, keyItem = IDLETIME),
        TableRowData(rowValue = inactiveTime, keyItem = INACTIVETIME),
        TableRowData(rowValue = firstIgnitionTime, keyItem = FIRST_IGNITION_TIME),
        TableRowData(rowValue = firstIgnitionOn, keyItem = FIRST_IGNITION_ON),
        TableRowData(rowValue = lastIgnitionTime, keyItem = LAST_IGNITION_TIME),
        TableRowData(rowValue = lastIgnitionOff, keyItem = LAST_IGNITION_OFF),
        TableRowData(rowValue = avg.toString(), keyItem = AVG),
        TableRowData(rowValue = max.toString(), keyItem = MAX),
        TableRowData(rowValue = overSpeed.toString(), keyItem = OVERSPEED),
        TableRowData(rowValue = tollCost.toString(), keyItem = TOLLCOST),
        TableRowData(rowValue = alerts.toString(), keyItem = ALERT),
        TableRowData(rowValue = driverName, keyItem = DRIVER),
        TableRowData(rowValue = immobilizeValue, keyItem = IMMOBILIZE_VALUE),
        TableRowData(rowValue = workingDays, keyItem = WORKING_DAYS)
    )

    // Distance formatted with two decimals
    fun getDistance(): String {
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale, and %.2f
        // adds no grouping: 1234.5 becomes "1234.50".
        return String.format(Locale.ENGLISH, "%.2f", distance)
    }

    /**
     * Lets code set the distance that getDistance then formats.
     */
    fun setDistance(distance: Double) {
        this.distance = distance
    }

    companion object {
        //keyItem for each Cell
        const val VEHICLE = "vehicle_info"
        const val NOOFTRIPS = "no_of_trip"
        const val DISTANCE = "total_running_km"
        const val MAX = "max_speed"
        const val AVG = "avg_speed"
        const val RUNNINGTIME = "total_running_duration"
        const val STOPTIME = "total_stop_duration"
        const val IDLETIME = "total_idle_duration"
        const val INACTIVETIME = "total_inactive_duration"
        const val FIRST_IGNITION_TIME = "first_ignition_time"
        const val LAST_IGNITION_TIME = "last_ignition_time"
        const val FIRST_IGNITION_ON = "first_ignition_on"
        const val LAST_IGNITION_OFF = "last_ignition_off"
        const val DRIVER = "driver_name"
        const val OVERSPEED = "overspeed"
        const val TOLLCOST = "toll_cost"
        const val ALERT = "alert"
        const val IMMOBILIZE_VALUE = "immobilize_value"
        const val WORKING_DAYS = "working_days"
        /**
         * Shared by every instance through the companion, so one column layout applies to all
         * rows; each getTitleItems call replaces it for everyone.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()

        /**
         * Returns the vehicle column first, then the catalog columns whose keys appear as header
         * names, in header order.
         */
        fun getTitleItems(context: Context,alCustomizedReportItem : List<Header>): ArrayList<TitleItem> {
            // Cleared first so repeated calls replace the columns instead of adding to them.
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.master_object),
                    keyItem = VEHICLE
                )
            )
            // Header names are compared against the keyItem constants; the list is made mutable
            // only so VEHICLE can be removed.
            val alCustomizedKey = alCustomizedReportItem.map {
                it.name
            }.toMutableList()
            // The vehicle column is already in place as the first title. Removing VEHICLE here
            // keeps it from appearing a second time, though remove drops only its first
            // occurrence.
            alCustomizedKey.remove(VEHICLE)
            val alCompleteTitleItem = createTitleItem(context)
            val alCompleteKey = alCompleteTitleItem.map {
                it.keyItem
            }

            // Header names not in the catalog are dropped. For headers [AVG, VEHICLE, DISTANCE]
            // the result is [VEHICLE, AVG, DISTANCE].
            alCustomizedKey.forEach {
                if (alCompleteKey.contains(it))
                    alTitleItem.add(alCompleteTitleItem[alCompleteKey.indexOf(it)])
            }
            // This is the shared list itself, so a caller that changes it also changes the columns
            // used by getTableRowData.
            return alTitleItem
        }

        /**
         * Builds the full column catalog with labels, data types, alignment and widths. Pairs with
         * the same groupId go under one group name: 1 for the ignition-on time and location, 2 for
         * the ignition-off time and location, and 3 for average and maximum speed.
         */
        private fun createTitleItem(context: Context) : ArrayList<TitleItem> {
            // This local list has the same name as the companion field and hides it, so building
            // the catalog leaves the shared column list untouched.
            val alTitleItem = arrayListOf<TitleItem>()
            alTitleItem.add(TitleItem(name = context.getString(R.string.master_object), keyItem = VEHICLE))
            alTitleItem.add(TitleItem(name = context.getString(R.string.master_no_trip), keyItem = NOOFTRIPS, fieldDataType = FieldDataType.INT, valueGravity = Gravity.END, width = 80))
            alTitleItem.add(TitleItem(name = context.getString(R.string.master_distance), keyItem = DISTANCE, fieldDataType = FieldDataType.DOUBLE, valueGravity = Gravity.END, width = 80))
            alTitleItem.add(TitleItem(name = context.getString(R.string.running), keyItem = RUNNINGTIME, width = 80))
            alTitleItem.add(TitleItem(name = context.getString(R.string.stop), keyItem = STOPTIME, width = 80))
            alTitleItem.add(TitleItem(name = context.getString(R.string.idle), keyItem = IDLETIME, width = 80))
            alTitleItem.add(TitleItem(name = context.getString(R.string.inactive), keyItem = INACTIVETIME, width = 80))
            alTitleItem.add(TitleItem(name = context.getString(R.string.time), keyItem = FIRST_IGNITION_TIME, width = 200, groupId = 1, groupName = context.getString(R.string.ignition_on)))
            alTitleItem.add(TitleItem(name = context.getString(R.string.location), keyItem = FIRST_IGNITION_ON, width = 200, groupId = 1, groupName = context.getString(R.string.ignition_on)))
            alTitleItem.add(TitleItem(name = context.getString(R.string.time), keyItem = LAST_IGNITION_TIME, width = 200, groupId = 2, groupName = context.getString(R.string.ignition_off)))
            alTitleItem.add(TitleItem(name = context.getString(R.string.location), keyItem = LAST_IGNITION_OFF, width = 200, groupId = 2, groupName = context.getString(R.string.ignition_off)))
            alTitleItem.add(TitleItem(name = context.getString(R.string.master_avg), keyItem = AVG, fieldDataType = FieldDataType.INT, groupId = 3,groupName = context.getString(R.string.speed), width = 120))
            alTitleItem.add(TitleItem(name = context.getString(R.string.master_max), keyItem = MAX, fieldDataType = FieldDataType.INT, groupId = 3,groupName = context.getString(R.string.speed), width = 120))
            alTitleItem.add(TitleItem(name = context.getString(R.string.master_overspeed_only), keyItem = OVERSPEED,fieldDataType = FieldDataType.INT, width = 120))
            alTitleItem.add(TitleItem(name = context.getString(R.string.approx_toll_cost), keyItem = TOLLCOST, fieldDataType = FieldDataType.INT, width = 120))
            alTitleItem.add(TitleItem(name = context.getString(R.string.master_alert),keyItem = ALERT,fieldDataType = FieldDataType.INT, valueGravity = Gravity.END, width = 80))
            alTitleItem.add(TitleItem(name = context.getString(R.string.driver),keyItem = DRIVER, width = 120))
            alTitleItem.add(TitleItem(name = context.getString(R.string.immobilize),keyItem = IMMOBILIZE_VALUE, width = 80))
            alTitleItem.add(TitleItem(name = context.getString(R.string.working_days), keyItem = WORKING_DAYS, fieldDataType = FieldDataType.STRING))
            return alTitleItem
        }
    }
}
