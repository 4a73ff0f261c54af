/*
 * Holds one row of a geofence-to-geofence summary report, filled by Gson from the JSON keys in the
 * annotations, and serves it to the report table as cells. The companion object keeps one shared
 * column list, alTitleItem. getTitleItems rebuilds that list from the caller's headers, and each
 * instance's getTableRowData then reads it to pick and order its cells. getTitleItems must
 * therefore run before rows are requested. alTitleItem starts empty, so rows built earlier come
 * back as empty lists, and every new call changes the columns for all instances.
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

class GeofenceToGeofenceSummery : Serializable, ITableData {
    @SerializedName("vehicle_id")
    var vehicleId = 0

    @SerializedName("vehicle_information")
    var vehicleName: String = ""

    @SerializedName("vehicle_type")
    var vehicleType: String = ""

    @SerializedName("start_location")
    var startGeofence: String = ""

    @SerializedName("end_location")
    var endGeofence: String = ""

    @SerializedName("running_km")
    var distance: Double = 0.0

    @SerializedName("running_duration")
    var runningTime: String = ""

    @SerializedName("total_stop_duration")
    var stopTime: String = ""

    @SerializedName("no_of_visits")
    var noOfVisit = 0

    /**
     * The class has a no-argument constructor, so Gson keeps these defaults when a key is missing
     * from the JSON. For example, distanceUnit stays "Km".
     */
    @SerializedName("output_scaling")
    var distanceUnit: String = "Km"

    @SerializedName("inactive_duration")
    var inactiveDuration: String = ""

    @SerializedName("idle_duration")
    var idleDuration: String = ""

    companion object {
        const val VEHICLE = "vehicle_information"
        const val START_LOCATION = "start_location"
        const val END_LOCATION = "end_location"
        const val NO_OF_VISITS = "no_of_visits"
        const val RUNNING_DURATION = "running_duration"
        const val TOTAL_STOP_DURATION = "total_stop_duration"
        const val DISTANCE = "running_km"
        const val INACTIVE_DURATION = "inactive_duration"
        const val IDLE_DURATION = "idle_duration"

        /**
         * This is shared, mutable state for every instance. It is rebuilt in place by
         * getTitleItems and read by getTableRowData.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()

        /**
         * Builds a fresh list of all candidate columns on each call. Both location columns are 200
         * wide and the visit column is 160 wide, while the others use TitleItem's default width.
         * Only the visit and distance columns are given numeric field types.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            return arrayListOf(
                TitleItem(
                    name = context.getString(R.string.fv),
                    fieldName = VEHICLE
                ),
                TitleItem(
                    name = context.getString(R.string.pP),
                    fieldName = START_LOCATION,
                    width = 200
                ),
                TitleItem(
                    name = context.getString(R.string.eP),
                    fieldName = END_LOCATION,
                    width = 200
                ),
                TitleItem(
                    name = context.getString(R.string.dv),
                    fieldName = NO_OF_VISITS,
                    width = 160,
                    fieldDataType = FieldDataType.INT
                ),
                TitleItem(
                    name = context.getString(R.string.Bt),
                    fieldName = DISTANCE,
                    fieldDataType = FieldDataType.DOUBLE
                ),
                TitleItem(
                    name = context.getString(R.string.NG),
                    fieldName = RUNNING_DURATION
                ),
                TitleItem(
                    name = context.getString(R.string.SK),
                    fieldName = TOTAL_STOP_DURATION
                ),
                TitleItem(
                    name = context.getString(R.string.Ip),
                    fieldName = INACTIVE_DURATION
                )
            )
        }

        /*Create list of title items as per customized report items*/
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Clearing first makes each call replace the previous column set instead of appending
            // to it.
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.fv),
                    fieldName = VEHICLE
                )
            )
            //create alias list of customized report items
            val customizedReportAliasList = arrayListOf<String>().also { arrayListOf ->
                alCustomizedReportItem.forEach {
                    arrayListOf.add(it.name)
                }
            }
            // The vehicle column was already added first, so its alias is dropped here. remove
            // deletes only the first occurrence, so a duplicate entry would stay in the list.
            customizedReportAliasList.remove(VEHICLE)

            //create temp title item list
            val titleItems = createTitleItem(context)
            //create alias list of custom title item
            val aliasList = arrayListOf<String>().also { arrayListOf ->
                titleItems.forEach {
                    // Matching uses each candidate's keyItem. A header is picked only if its name
                    // equals one of these keys.
                    arrayListOf.add(it.keyItem)
                }
            }

            //add custom title item as per customized report list
            customizedReportAliasList.forEach { alias ->
                if (aliasList.contains(alias)) {
                    alTitleItem.add(titleItems[aliasList.indexOf(alias)])
                }
            }
            return alTitleItem
        }
    }

    /**
     * Every value becomes a string cell tagged with the same key used by the title items.
     * noOfVisit 3 becomes "3", and distance 12.5 becomes "12.5" with no unit attached.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(
                vehicleName,
                keyItem = VEHICLE
            ),
            TableRowData(
                startGeofence,
                keyItem = START_LOCATION
            ),
            TableRowData(
                endGeofence,
                keyItem = END_LOCATION
            ),
            TableRowData(
                noOfVisit.toString(),
                keyItem = NO_OF_VISITS
            ),
            TableRowData(
                distance.toString(),
                keyItem = DISTANCE
            ),
            TableRowData(
                runningTime,
                keyItem = RUNNING_DURATION
            ),
            TableRowData(
                stopTime,
                keyItem = TOTAL_STOP_DURATION
            ),
            TableRowData(
                inactiveDuration,
                keyItem = INACTIVE_DURATION
            )
        )
    }

    override fun getTableRowData(): ArrayList<TableRowData> {
        val arrayList = arrayListOf<TableRowData>()
        // This local name shadows the companion list and holds only its keys.
        val alTitleItem = alTitleItem.map { it.keyItem }
        val tableRowData = createTableRowData()
        val alTableRowData = tableRowData.map { it.keyItem }
        // Cells are emitted in the current column order. A column with no matching cell is
        // skipped, and a repeated column repeats its cell.
        alTitleItem.forEach { alias ->
            if (alTableRowData.contains(alias)) {
                arrayList.add(tableRowData[alTableRowData.indexOf(alias)])
            }
        }
        return arrayList
    }
}
