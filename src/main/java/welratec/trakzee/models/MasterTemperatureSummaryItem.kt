/*
 * Turns one temperature summary record, whose fields Gson fills from JSON keys, into table cells
 * for the report overview library. The companion's getTitleItems builds the shared column list
 * alTitleItem from the user's chosen headers. Each instance's getTableRowData reads that same list
 * to pick and order its cells, so getTitleItems must run first. Until it does, the list is empty
 * and every row comes back empty. The companion's string keys tie header names, title columns and
 * row cells together, so a new column needs the same key in createTitleItem and
 * createTableRowData.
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
import welratec.trakzee.R
import welratec.trakzee.extra.Utility

class MasterTemperatureSummaryItem : java.io.Serializable,
    ITableData {

    @Expose
    @SerializedName("average_temperature")
    var avgTemp: Double = 0.0

    @Expose
    @SerializedName("min_temprature")
    var minTemp: Double = 0.0

    @Expose
    @SerializedName("max_temprature")
    var maxTemp: Double = 0.0

    @Expose
    @SerializedName("distance")
    var distance: Double = 0.0

    @Expose
    @SerializedName("start_location")
    var startLocation: String = ""

    @Expose
    @SerializedName("end_location")
    var endLocation: String = ""

    @SerializedName("start_lat")
    var startLat: Double = 0.0

    @SerializedName("start_lng")
    var startLng: Double = 0.0

    @SerializedName("end_lat")
    var endLat: Double = 0.0

    @SerializedName("end_lng")
    var endLng: Double = 0.0

    @Expose
    @SerializedName("port")
    var portName: String = ""

    @Expose
    @SerializedName("port_id")
    var portId: Int = 0

    @Expose
    @SerializedName("humidity_port_name")
    var humidityPortName: String = ""

    /**
     * Appended with no separator to each of the three temperature cells, and also shown as a
     * column of its own under TEMPERATURE_UNIT.
     */
    @SerializedName("temperature_unit")
    val temperatureUnit: String = ""

    @Expose
    @SerializedName("distance_unit")
    var distanceUnit: String = ""


    @Expose
    @SerializedName("temprature_summary_pk")
    var entityId: String = ""

    @Expose
    @SerializedName("object_name")
    var objectName: String = ""

    @Expose
    @SerializedName("vehicle_info")
    var vehicleInfo: String = ""

    @Expose
    @SerializedName("object_id")
    var objectId: String = ""


    companion object {

        const val VEHICLE = "vehicle_info"
        const val AVERAGE_TEMPERATURE = "average_temperature"
        const val MIN_TEMPERATURE = "min_temprature"
        const val MAX_TEMPERATURE = "max_temprature"
        const val DISTANCE = "distance"
        const val START_LOCATION = "start_location"
        const val END_LOCATION = "end_location"
        const val PORT = "port"
        const val HUMIDITY_PORT_NAME = "humidity_port_name"
        const val TEMPERATURE_UNIT = "temperature_unit"

        /**
         * Shared by every instance of the class. It holds whichever selection getTitleItems built
         * last, and getTableRowData on any item follows it.
         */
        var alTitleItem = arrayListOf<TitleItem>()

        /**
         * Builds the visible columns: the vehicle column always comes first, then the chosen
         * header names in their given order, keeping only names that createTitleItem knows. For
         * example, headers [distance, vehicle_info, foo, port] give titles [vehicle, distance,
         * port].
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<welratec.trakzee.models.Header>
        ): ArrayList<TitleItem> {
            // Clearing and refilling the same list means a list returned by an earlier call
            // changes too, because both references point to one object.
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.fv),
                    0, false, 0, VEHICLE
                )
            )
            val arSelected = ArrayList(alCustomizedReportItem.map { it.name })
            // The vehicle column is already added above, so it is taken out here to avoid a second
            // copy. ArrayList.remove drops only the first match, so a header list that names
            // vehicle_info twice still shows it twice. A repeated header name likewise adds its
            // column twice.
            arSelected.remove(VEHICLE)
            val arTitle = createTitleItem(context)
            val arAll = ArrayList(arTitle.map { it.keyItem })
            for (item in arSelected) {
                if (arAll.contains(item)) {
                    // indexOf returns the first title with this key, and each key appears once in
                    // createTitleItem, so the match is unique.
                    alTitleItem.add(arTitle[arAll.indexOf(item)])
                }
            }
            return alTitleItem
        }

        /**
         * Creates one title for every key the row data supports, in a fixed order. getTitleItems
         * filters this list and reorders it by the user's selection.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val item = arrayListOf<TitleItem>()
            item.add(
                TitleItem(
                    context.getString(R.string.fv),
                    0, false, 0, VEHICLE, FieldDataType.STRING, true
                )
            )
            item.add(
                TitleItem(
                    context.getString(R.string.aM),
                    0, false, 0, AVERAGE_TEMPERATURE, FieldDataType.DOUBLE,
                    false, AVERAGE_TEMPERATURE, false, 1, context.getString(R.string.iM)
                )
            )
            item.add(
                TitleItem(
                    context.getString(R.string.dM),
                    0, false, 0, MIN_TEMPERATURE, FieldDataType.DOUBLE,
                    false, MIN_TEMPERATURE, false, 1, context.getString(R.string.iM)
                )
            )

            item.add(
                TitleItem(
                    context.getString(R.string.cM),
                    0, false, 0, MAX_TEMPERATURE, FieldDataType.DOUBLE,
                    false, MAX_TEMPERATURE, false, 1, context.getString(R.string.iM)
                )
            )

            item.add(
                TitleItem(
                    context.getString(R.string.Bt),
                    0, false, 0, DISTANCE, FieldDataType.DOUBLE
                )
            )

            item.add(
                TitleItem(
                    context.getString(R.string.pw),
                    200, false, Gravity.START, START_LOCATION
                )
            )
            item.add(
                TitleItem(
                    context.getString(R.string.Kt),
                    200, false, Gravity.START, END_LOCATION
                )
            )
            item.add(
                TitleItem(
                    context.getString(R.string.Qv),
                    200, false, Gravity.START, PORT
                )
            )
            item.add(
                TitleItem(
                    context.getString(R.string.Po).replace("%", ""),
                    0, false, 0, HUMIDITY_PORT_NAME
                )
            )
            item.add(
                TitleItem(
                    context.getString(R.string.yM),
                    0, false, 0, TEMPERATURE_UNIT
                )
            )

            return item
        }
    }


    /**
     * Lets an integer distance be stored. For example, 12 becomes 12.0 and is shown as "12.0 km"
     * if distanceUnit is "km".
     */
    fun setDistance(distance: Int) {
        this.distance = distance.toDouble()
    }

    /**
     * Returns this item's cells in the order of the shared title keys, skipping any key that has
     * no cell. With titles [vehicle_info, distance, port], the row is vehicleInfo, "distance
     * distanceUnit", portName.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val arData = arrayListOf<TableRowData>()
        val arTitle = ArrayList(alTitleItem.map { it.keyItem })
        val arActual = createTableRowData()
        val arC = ArrayList(arActual.map { it.keyItem })
        for (item in arTitle) {
            if (arC.contains(item)) {
                arData.add(arActual[arC.indexOf(item)])
            }
        }
        return arData
    }

    private fun createTableRowData(): ArrayList<TableRowData> {
        val item = arrayListOf<TableRowData>()
        item.add(TableRowData(vehicleInfo, null, VEHICLE))
        item.add(
            TableRowData(
                avgTemp.toString() + temperatureUnit,
                null,
                AVERAGE_TEMPERATURE
            )
        )
        item.add(
            TableRowData(
                minTemp.toString() + temperatureUnit,
                null,
                MIN_TEMPERATURE
            )
        )
        item.add(
            TableRowData(
                maxTemp.toString() + temperatureUnit,
                null,
                MAX_TEMPERATURE
            )
        )
        // Unlike the temperatures, a space sits between value and unit. With an empty
        // distanceUnit, the text ends in a trailing space, as in "5.0 ".
        item.add(TableRowData("$distance $distanceUnit", null, DISTANCE))

        // Only the two location cells pass a second argument, the result of Utility.buildMapsUrl
        // with the place text and its coordinates. Every other cell passes null there.
        item.add(
            TableRowData(
                startLocation,
                Utility.buildMapsUrl(startLocation, startLat, startLng),
                START_LOCATION
            )
        )
        item.add(
            TableRowData(
                endLocation,
                Utility.buildMapsUrl(endLocation, endLat, endLng), END_LOCATION
            )
        )
        item.add(TableRowData(humidityPortName, null, HUMIDITY_PORT_NAME))
        item.add(TableRowData(portName, null, PORT))
        item.add(TableRowData(temperatureUnit, null, TEMPERATURE_UNIT))

        return item
    }


}
