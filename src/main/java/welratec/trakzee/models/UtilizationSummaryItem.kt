/*
 * Maps one utilization summary record from JSON and lays it out as a table row whose columns
 * follow a shared title list. The companion's getTitleItems fills that list from Header names, and
 * the tracking device name always comes first. getTableRowData then builds every cell and keeps
 * only the cells whose key is in that list, in the list's order. Each column key equals the JSON
 * name of the field it shows. getTitleItems must run first, or rows come out empty.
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

class UtilizationSummaryItem : Serializable, ITableData {


  /**
   * The JSON key total_km lands here, and the CURRENT_GPS_DISTANCE column shows it as text.
   */
  @SerializedName("total_km")
  var currentGpsDistance = 0.0

  @SerializedName("imei_no")
  var imeiNo : Long = 0

  @SerializedName("lat")
  var lat = 0.0

  @SerializedName("lng")
  var lng = 0.0

  @SerializedName("total_gps_distance")
  var totalGpsDistanceDefined = 0.0

  @SerializedName("vehicle_no")
  var vehicleNo = "--"

  @SerializedName("tracking_device_name")
  var trackingDeviceName =""

  @SerializedName("tracking_device_branch")
  var trackingDeviceBranch = ""

  @SerializedName("total_engine_hours")
  var totalEngineHours = ""

  @SerializedName("total_engine_hours_define")
  var totalEngineHoursDefine = ""

  @SerializedName("location")
  var currentLocation = ""

  @SerializedName("duration")
  var duration = "--"

  @SerializedName("distance_unit")
  var distanceUnit = "--"

    /**
     * Builds one cell for each known column, in a fixed order, tagged with the same key as its
     * title. Numbers go through toString, so a distance of 12.5 becomes "12.5". The map column
     * gets an empty value.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val alTableRowData = ArrayList<TableRowData>()
        alTableRowData.add(TableRowData(trackingDeviceName, keyItem = TRACKING_DEVICE_NAME))
        alTableRowData.add(TableRowData(imeiNo.toString(), keyItem = IMEI))
        alTableRowData.add(TableRowData(trackingDeviceBranch, keyItem = TRACKING_DEVICE_BRANCH))
        alTableRowData.add(TableRowData(totalEngineHours, keyItem = TOTAL_ENGINE_HOURS))
        alTableRowData.add(TableRowData(currentGpsDistance.toString(), keyItem = CURRENT_GPS_DISTANCE))
        alTableRowData.add(TableRowData(totalEngineHoursDefine, keyItem = TOTAL_ENGINE_HOURS_DEFINED))
        alTableRowData.add(TableRowData(totalGpsDistanceDefined.toString(), keyItem = TOTAL_GPS_DISTANCE_DEFINED))
        alTableRowData.add(TableRowData(currentLocation, keyItem = CURRENT_LOCATION))
        alTableRowData.add(TableRowData("", keyItem = MAP))
        return alTableRowData
    }

    /**
     * Keeps only the cells whose key is in the shared alTitleItem and orders them like the titles.
     * With titles [tracking_device_name, location, total_km], the result is the name, location and
     * distance cells in that order. A title with no matching cell is skipped, and an empty title
     * list gives an empty row.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alTableRowData = ArrayList<TableRowData>()
        val keysTitle = ArrayList<String>()
        for (titleItem in alTitleItem) {
            keysTitle.add(titleItem.keyItem)
        }
        val alTableRowDataAll = createTableRowData()
        val keysRow = ArrayList<String>()
        for (rowDataItem in alTableRowDataAll) {
            keysRow.add(rowDataItem.keyItem)
        }

        for (title in keysTitle) {
            if (keysRow.contains(title)) {
                alTableRowData.add(alTableRowDataAll[keysRow.indexOf(title)])
            }
        }
        return alTableRowData
    }

    companion object {
        /**
         * Shared by all instances and rebuilt by getTitleItems. getTableRowData reads it on every
         * call, so a rebuild changes the columns of any row read afterwards.
         */
        var alTitleItem = ArrayList<TitleItem>()


        /**
         * Each key repeats the SerializedName of the field it displays, and header names are
         * matched against these keys.
         */
        const val TRACKING_DEVICE_NAME = "tracking_device_name"
        const val IMEI = "imei_no"
        const val TRACKING_DEVICE_BRANCH = "tracking_device_branch"
        const val TOTAL_ENGINE_HOURS = "total_engine_hours"
        const val CURRENT_GPS_DISTANCE = "total_km"
        const val TOTAL_ENGINE_HOURS_DEFINED = "total_engine_hours_define"
        const val TOTAL_GPS_DISTANCE_DEFINED = "total_gps_distance"
        const val CURRENT_LOCATION = "location"
        const val MAP = "maplocation"


        /**
         * The full catalog of columns, with labels from string resources and their layout. The
         * IMEI and location columns are 200 wide, location text is start-aligned, and both
         * distance columns are typed DOUBLE.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitle = ArrayList<TitleItem>()
            alTitle.add(
                    TitleItem(
                            context.getString(R.string.JO),
                            keyItem = TRACKING_DEVICE_NAME
                    )
            )
            alTitle.add(
                    TitleItem(
                            context.getString(R.string.wp),
                            keyItem = IMEI,
                            fieldDataType = FieldDataType.INT,
                            width = 200
                    )
            )
            alTitle.add(
                    TitleItem(
                            context.getString(R.string.IO),
                            keyItem = TRACKING_DEVICE_BRANCH
                    )
            )
            alTitle.add(
                    TitleItem(
                            context.getString(R.string.fO),
                            keyItem = TOTAL_ENGINE_HOURS
                    )
            )
            alTitle.add(
                    TitleItem(
                            context.getString(R.string.jc),
                            keyItem = CURRENT_GPS_DISTANCE,
                            fieldDataType = FieldDataType.DOUBLE
                    )
            )
            alTitle.add(
                    TitleItem(
                            context.getString(R.string.gO),
                            keyItem = TOTAL_ENGINE_HOURS_DEFINED
                    )
            )
            alTitle.add(
                    TitleItem(
                            context.getString(R.string.pO),
                            keyItem = TOTAL_GPS_DISTANCE_DEFINED,
                            fieldDataType = FieldDataType.DOUBLE
                    )
            )
            alTitle.add(
                    TitleItem(
                            context.getString(R.string.kc),
                            keyItem = CURRENT_LOCATION,
                            valueGravity = Gravity.START,
                            width = 200
                    )
            )
            alTitle.add(
                    TitleItem(
                            context.getString(R.string.Ls),
                            keyItem = MAP
                    )
            )
            return alTitle
        }

        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Clearing first stops a repeated call from appending a second set of columns to the
            // shared list.
            alTitleItem.clear()
            alTitleItem.add(
                    TitleItem(
                            context.getString(R.string.JO),
                            keyItem = TRACKING_DEVICE_NAME
                    )
            )

            var keys = ArrayList<String>()
            for (item in alCustomizedReportItem) {
                keys.add(item.name)
            }
            // Removed because the device name column was already added first; remove drops only
            // its first occurrence.
            keys.remove(TRACKING_DEVICE_NAME)
            val alTitle = createTitleItem(context)
            val keyAll = ArrayList<String>()
            for (titleItem in alTitle) {
                keyAll.add(titleItem.keyItem)
            }

            // Unknown keys are dropped and known keys are appended in header order, so headers
            // [location, foo, total_km] give the titles name, location, distance.
            for (key in keys) {
                if (keyAll.contains(key)) {
                    alTitleItem.add(alTitle[keyAll.indexOf(key)])
                }
            }
            // Returns the shared list itself, so the caller and getTableRowData work on the same
            // object.
            return alTitleItem
        }
    }

}
