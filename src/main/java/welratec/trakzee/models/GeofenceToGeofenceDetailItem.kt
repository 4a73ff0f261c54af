/*
 * Holds one geofence-to-geofence trip record that Gson fills from JSON, and serves it as report
 * table cells through ITableData. The companion keeps one title list shared by the whole class.
 * getTitleItems builds that list from Header names, with the trip number column first, and
 * getTableRowData on each item reads the list to pick its cells and put them in order. Until the
 * titles are built, each item returns no cells, and rebuilding the list changes the columns of
 * every item. The titles set column widths, alignment and data types for the report library.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import java.io.Serializable

class GeofenceToGeofenceDetailItem : Serializable, ITableData {
    @SerializedName("vehicle_id")
    var vehicleId: Int = 0

    @SerializedName("vehicle_name")
    var vehicleName: String = ""

    @SerializedName("vehicle_type")
    var vehicleType: String = ""

    var tripNo: Int = 0

    @SerializedName("start_geofence")
    var startGeofence: String = ""

    @SerializedName("end_geofence")
    var endGeofence: String = ""

    @SerializedName("trip_start_date")
    var startTime: String = ""

    @SerializedName("trip_end_date")
    var endTime: String = ""

    @SerializedName("running_km")
    var distance: Double = 0.0

    /**
     * Defaults to "Km" when the JSON has no output_scaling key.
     */
    @SerializedName("output_scaling")
    var distanceUnit: String = "Km"

    @SerializedName("running_duration")
    var runningTime: String = ""

    @SerializedName("stop_duration")
    var stopTime: String = ""

    @SerializedName("avg_speed")
    var avgSpeed: String = ""

    @SerializedName("max_spped")
    var maxSpeed: String = ""

    @SerializedName("inactive_duration")
    var inactiveDuration: String = ""

    @SerializedName("idle_duration")
    var idleDuration: String = ""

    @SerializedName("speed_unit")
    var speedUnit: String = ""

    /**
     * distanceUnit, idleDuration, speedUnit and both millis fields are not shown as cells; they
     * are kept only as data on the item.
     */
    @SerializedName("from_millis")
    var fromMillis: Long = 0

    @SerializedName("to_millis")
    var toMillis: Long = 0

    /**
     * Builds every possible cell as text; distance is shown through Double.toString, so 12.5 shows
     * as "12.5" and 0.0 as "0.0". The list order here is ignored, because getTableRowData orders
     * the cells by the titles.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val alTableRowData = arrayListOf(
            TableRowData(
                tripNo.toString(), null, TRIP_NO
            ),
            TableRowData(
                startGeofence, null, START_GEOFENCE
            ),
            TableRowData(
                endGeofence, null, END_GEOFENCE
            ),
            TableRowData(
                startTime, null, TRIP_START_DATE
            ),
            TableRowData(
                endTime, null, TRIP_END_DATE
            ),
            TableRowData(distance.toString(), null, DISTANCE),
            TableRowData(
                runningTime, null, RUNNING_DURATION
            ),
            TableRowData(
                avgSpeed, null, AVG_SPEED
            ),

            TableRowData(
                maxSpeed, null, MAX_SPPED
            ),
            TableRowData(
                stopTime, null, STOP_DURATION
            ),

            TableRowData(
                inactiveDuration, null, INACTIVE_DURATION
            ),
        )
        return alTableRowData
    }

    /**
     * Goes through the shared title keys in order and takes the first cell whose key matches each
     * one. Keys with no cell are skipped. For example, titles keyed trip_no, max_spped, avg_speed
     * give those three cells in that order, even though the cells were built with avg_speed before
     * max_spped.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {

        val temp = arrayListOf<TableRowData>()
        val tempAlTitleItem: ArrayList<TitleItem> = getAlTitleItem()
        val alKeyItemTitleItem = ArrayList(tempAlTitleItem.map { it.keyItem })
        val tempAlTableRowData = createTableRowData()
        val keyTableRowData = ArrayList(tempAlTableRowData.map { it.keyItem })
        alKeyItemTitleItem.forEach {
            if (keyTableRowData.contains(it)) {
                temp.add(tempAlTableRowData[keyTableRowData.indexOf(it)])
            }
        }
        return temp
    }

    companion object {
        /**
         * These strings are the keys shared by cells, titles and Header names, so max_spped must
         * keep its spelling to match.
         */
        const val TRIP_NO = "trip_no"
        const val START_GEOFENCE = "start_geofence"
        const val END_GEOFENCE = "end_geofence"
        const val TRIP_START_DATE = "trip_start_date"
        const val TRIP_END_DATE = "trip_end_date"
        const val DISTANCE = "running_km"
        const val AVG_SPEED = "avg_speed"
        const val MAX_SPPED = "max_spped"
        const val RUNNING_DURATION = "running_duration"
        const val STOP_DURATION = "stop_duration"
        const val INACTIVE_DURATION = "inactive_duration"
        /**
         * Has no title and no cell, so a Header named idle_duration adds no column.
         */
        const val IDLE_DURATION = "idle_duration"

        private var alTitleItem: ArrayList<TitleItem> = arrayListOf()

        /**
         * Lists every possible title with its width, alignment and type; getTitleItems picks from
         * this list by key and never uses it whole.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val titles = arrayListOf<TitleItem>()
            titles.add(
                TitleItem(
                    context.getString(R.string.Xu),
                    fieldName = TRIP_NO,
                    width = 80,
                    valueGravity = Gravity.CENTER
                )
            )
            titles.add(
                TitleItem(
                    context.getString(R.string.pP),
                    fieldName = START_GEOFENCE,
                    width = 200
                )
            )
            titles.add(
                TitleItem(
                    context.getString(R.string.eP),
                    fieldName = END_GEOFENCE,
                    width = 200
                )
            )
            titles.add(
                TitleItem(
                    context.getString(R.string.oP),
                    fieldName = TRIP_START_DATE,
                    width = 160
                )
            )
            titles.add(
                TitleItem(
                    context.getString(R.string.dP),
                    fieldName = TRIP_END_DATE,
                    width = 160
                )
            )
            // DOUBLE tells the report library to treat this column's text as a number.
            titles.add(
                TitleItem(
                    context.getString(R.string.Bt),
                    fieldName = DISTANCE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            titles.add(TitleItem(context.getString(R.string.NG), fieldName = RUNNING_DURATION))
            titles.add(TitleItem(context.getString(R.string.SK), fieldName = STOP_DURATION))
            titles.add(TitleItem(context.getString(R.string.x8), fieldName = AVG_SPEED))
            titles.add(TitleItem(context.getString(R.string.Ow), fieldName = MAX_SPPED))
            titles.add(
                TitleItem(
                    context.getString(R.string.Ip),
                    fieldName = INACTIVE_DURATION
                )
            )
            return titles
        }

        fun getAlTitleItem(): ArrayList<TitleItem> = alTitleItem

        /**
         * Clears the shared list and puts the trip number first. It then adds one built title for
         * each Header name, in the order the headers are given, and ignores names it does not
         * know. For example, headers [avg_speed, trip_no, start_geofence] give trip number,
         * average speed, then start geofence, when the keys match.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            getAlTitleItem().clear()
            getAlTitleItem().add(
                TitleItem(
                    context.getString(R.string.Xu),
                    fieldName = TRIP_NO,
                    width = 80,
                    valueGravity = Gravity.CENTER
                )
            )
            val alKeyItem = ArrayList(alCustomizedReportItem.map { it.name })
            // Removes the first trip_no name so that the trip column is not added a second time.
            alKeyItem.remove(TRIP_NO)
            val tempAlTitleItem = createTitleItem(context)
            val tempAlKeyItem = ArrayList(tempAlTitleItem.map { it.keyItem })
            alKeyItem.forEach {
                if (tempAlKeyItem.contains(it)) {
                    getAlTitleItem().add(tempAlTitleItem[tempAlKeyItem.indexOf(it)])
                }
            }
            return getAlTitleItem()
        }

        /**
         * Keeps the caller's own list, so a later getTitleItems clears and refills that list in
         * place.
         */
        fun setAlTitleItem(alTitleItem: ArrayList<TitleItem>) {
            Companion.alTitleItem = alTitleItem
        }
    }
}
