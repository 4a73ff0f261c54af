/*
 * Models a temperature graph report read from JSON by its Gson names: a vehicle header with units
 * and limits, a list of ports, and the readings for each port. Each reading also serves as one
 * table row. A caller first passes the user's header list to getTitleItems, which fills the shared
 * alTitleItem with the columns to show. Each reading's getTableRowData then reads that same list
 * and returns its cells in the same order. Column keys, not JSON names, tie titles to cells, so
 * getTitleItems must run before rows are built, or every row comes out empty.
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
import kotlin.math.roundToInt
import welratec.trakzee.R

class TemperatureGraphModel : Serializable {

    @SerializedName("max_speed")
    var maxSpeed: Float = 0.0f
        private set

    @SerializedName("vehicle_no")
    val vehicleNo: String = ""

    @SerializedName("speed_unit")
    val speedUnit: String = ""

    @SerializedName("temperature_unit")
    val temperatureUnit: String = ""

    @SerializedName("humidity_unit")
    val humidityUnit: String = ""

    @SerializedName("min_limit")
    val minLimit: String = ""

    @SerializedName("max_limit")
    val maxLimit: String = ""

    /**
     * Starts as an empty list, so a payload with no port_detail key leaves an empty list here.
     */
    @SerializedName("port_detail")
    val portDetail = ArrayList<PortDetail>()

    @SerializedName("distance_unit")
    val distanceUnit: String = ""

    class PortDetail : Serializable {

        @SerializedName("port_id")
        var portId: Int = 0
            private set

        @SerializedName("port_name")
        val portName: String = ""

        @SerializedName("temperature_data")
        val temperatureData = ArrayList<TemperatureData>()

    }

    class TemperatureData : ITableData, Serializable {

        /**
         * Column keys shared by the title items and the row cells. They are matched against header
         * names, so PORT is "temperature" even though the reading's value is read from the JSON
         * key "port".
         */
        companion object {
            const val SR_NO = "sr_no"
            const val MILLIS = "millis"
            const val DATE_TIME = "time"
            const val GPS = "gps"
            const val PORT = "temperature"
            const val HUMIDITY = "humidity"
            const val SPEED = "speed"
            const val IGNITION = "ignition"
            const val AC = "ac"
            const val DOOR = "door1"
            const val LOCATION = "location"
            const val DISTANCE = "distance"
            const val DISTANCE_UNIT = "distance_unit"
            /**
             * One mutable column list shared by every reading: getTitleItems rebuilds it and
             * getTableRowData reads it, so one title setup applies to all rows until the next
             * call.
             */
            var alTitleItem = ArrayList<TitleItem>()

            /**
             * Full catalogue of optional columns in a fixed order, from which getTitleItems picks
             * by key. Only the serial column is built with non-zero size and gravity arguments and
             * an INT data type.
             */
            private fun createTitleItem(context: Context): ArrayList<TitleItem> {
                val list = ArrayList<TitleItem>()

                list.add(
                    TitleItem(
                        context.getString(R.string.sr_no),
                        80,
                        false,
                        Gravity.CENTER,
                        SR_NO,
                        FieldDataType.INT,
                        true
                    )
                )
                list.add(TitleItem(context.getString(R.string.time), 0, false, 0, DATE_TIME))
                list.add(TitleItem(context.getString(R.string.port), 0, false, 0, PORT))
                list.add(TitleItem(context.getString(R.string.humidity), 0, false, 0, HUMIDITY))
                list.add(TitleItem(context.getString(R.string.speed), 0, false, 0, SPEED))
                list.add(TitleItem(context.getString(R.string.gps), 0, false, 0, GPS))
                list.add(TitleItem(context.getString(R.string.ignition), 0, false, 0, IGNITION))
                list.add(TitleItem(context.getString(R.string.ac), 0, false, 0, AC))
                // The literal "door1" has the same value as DOOR, so the header name "door1"
                // selects this column.
                list.add(TitleItem(context.getString(R.string.door), 0, false, 0, "door1"))
                list.add(TitleItem(context.getString(R.string.location), 0, false, 0, LOCATION))
                list.add(TitleItem(context.getString(R.string.distance), 0, false, 0, DISTANCE))

                return list
            }

            /**
             * Rebuilds alTitleItem with the serial column always first, then each header name that
             * matches a catalogue key, in header order. Example: names
             * ["speed","sr_no","time","foo"] give sr_no, speed, time, and "foo" is dropped because
             * it has no key. Returns the shared list itself, which the next call clears.
             */
            fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
                alTitleItem.clear()
                alTitleItem.add(
                    TitleItem(
                        context.getString(R.string.sr_no),
                        80,
                        false,
                        Gravity.CENTER,
                        SR_NO,
                        FieldDataType.INT,
                        true
                    )
                )

                val alFieldName = ArrayList<String?>()
                for (mData in alCustomizedReportItem) {
                    alFieldName.add(
                        mData.name
                    )
                }

                // Drops only the first "sr_no" name, because the serial column was already added
                // above.
                alFieldName.remove(SR_NO)
                val alResultTitle = createTitleItem(context)
                val alFilterKey = arrayListOf<String?>().also {
                    alResultTitle.forEach { titleItem ->
                        it.add(titleItem.keyItem)
                    }
                }
                // Header order, not catalogue order, sets the column order; a name listed twice
                // adds its column twice.
                for (field in alFieldName) {
                    if (alFilterKey.contains(field)) {
                        alTitleItem.add(alResultTitle[alFilterKey.indexOf(field)])
                    }
                }
                return alTitleItem
            }
        }

        @SerializedName("sr_no")
        var srNo: Int = 0
            private set

        @SerializedName("millis")
        var millis: Long = 0
            private set

        @SerializedName("date_time")
        val datetime: String = ""

        @SerializedName("gps")
        val gps: String = ""

        @SerializedName("port")
        val port: String = "0"

        @SerializedName("speed")
        var speed: Double = 0.0
            private set

        @SerializedName("humidity")
        var humidity: Int = 0
            private set

        @SerializedName("ignition")
        val ignition: String = ""

        @SerializedName("ac")
        val ac: String = ""

        @SerializedName("door")
        val door: String = ""

        @SerializedName("location")
        val location: String = ""

        @SerializedName("distance")
        val distance: String = ""

        /**
         * Builds every cell, each tagged with the same key as its title, so getTableRowData can
         * pair cells with columns.
         */
        private fun createTableRowData(): ArrayList<TableRowData> {
            val list = ArrayList<TableRowData>()

            list.add(TableRowData(srNo.toString(), keyItem = SR_NO))
            list.add(TableRowData(datetime, keyItem = DATE_TIME))
            list.add(TableRowData(port, keyItem = PORT))
            list.add(TableRowData(humidity.toString(), keyItem = HUMIDITY))
            // Speed is rounded to a whole number, so 42.5 becomes "43".
            list.add(TableRowData(speed.roundToInt().toString(), keyItem = SPEED))
            list.add(TableRowData(gps, keyItem = GPS))
            list.add(TableRowData(ignition, keyItem = IGNITION))
            list.add(TableRowData(ac, keyItem = AC))
            list.add(TableRowData(door, keyItem = "door1"))
            list.add(TableRowData(location, keyItem = LOCATION))
            list.add(TableRowData(distance, keyItem = DISTANCE))
            return list
        }

        /**
         * Returns cells in alTitleItem order and keeps only keys that have a cell. With the
         * example columns sr_no, speed, time it yields srNo, the rounded speed and datetime. An
         * empty alTitleItem yields an empty row.
         */
        override fun getTableRowData(): ArrayList<TableRowData> {
            val list = ArrayList<TableRowData>()
            val alTitleKeyItemName = arrayListOf<String?>().also { alTempTitle ->
                alTitleItem.forEach { titleItem ->
                    alTempTitle.add(titleItem.keyItem)
                }
            }

            val alTempRowData: ArrayList<TableRowData> = createTableRowData()
            val alRowDataName = arrayListOf<String?>().also {
                alTempRowData.forEach { tableRowData ->
                    it.add(tableRowData.keyItem)
                }
            }

            // indexOf takes the first matching cell; each key appears only once in
            // createTableRowData.
            alTitleKeyItemName.forEach { name ->
                if (alRowDataName.contains(name)) {
                    list.add(
                        alTempRowData[alRowDataName.indexOf(name)]
                    )
                }
            }

            return list
        }
    }
}
