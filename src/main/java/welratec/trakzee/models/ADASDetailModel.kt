/*
 * Turns a Gson-mapped list of ADAS event details into rows for a report table whose columns the
 * user picks. getTitleItems builds the shared column list from Header names, and each
 * AdasEventDetail's getTableRowData reads that list to choose and order its cells. Because the
 * list lives in the companion object, all detail rows share it, and it must be built before rows
 * are asked for.
 */
package welratec.trakzee.models

import android.content.Context

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

import java.io.Serializable

import welratec.trakzee.R

class ADASDetailModel : Serializable {


    @SerializedName("adas_event_detail")
    @Expose
    var adasEventDetail = ArrayList<AdasEventDetail>()

    class AdasEventDetail : Serializable, ITableData {


        // Keys missing from the JSON keep these "--" defaults, since Gson builds the object with
        // the no-argument constructor and only overwrites the keys it finds.
        @SerializedName("vehicle_number")
        var vehicleNumber = "--"

        @SerializedName("event_start_time")
        var eventStartTime = "--"

        @SerializedName("event_end_time")
        var eventEndTime = "--"

        @SerializedName("event_duration")
        var eventDuration = "--"

        @SerializedName("image_path")
        var imagePath = ""

        @SerializedName("is_image")
        var isImage = false

        @SerializedName("is_video")
        var isVideo = false

        @SerializedName("video_path")
        @Expose
        var videoPath = ""

        @SerializedName("event_start_millis")
        @Expose
        var eventStartMillis: Long = 0

        @SerializedName("event_end_millis")
        @Expose
        var eventEndMillis: Long = 0

        @SerializedName("location")
        @Expose
        var location = ""

        @SerializedName("lat")
        @Expose
        var lat = 0.0

        @SerializedName("lng")
        @Expose
        var lng = 0.0


        companion object {


            /**
             * Shared by every row: getTitleItems rewrites it and getTableRowData only reads it, so
             * rows follow the last column choice made.
             */
            var alTitleItem = arrayListOf<TitleItem>()

            /**
             * Column keys matched against Header names and row-cell keys; OBJECT is vehicle_name,
             * not the JSON key vehicle_number.
             */
            const val OBJECT = "vehicle_name"
            const val EVENT_START_TIME = "event_start_time"
            const val EVENT_END_TIME = "event_end_time"
            const val EVENT_DURATION = "event_duration"
            const val MAP = "map"


            /**
             * Candidate columns in a fixed order; a key absent here can never become a column.
             */
            private fun createTitleItem(context: Context): ArrayList<TitleItem> {
                val alUserItem = ArrayList<TitleItem>()
                val objectTitle = context.getString(R.string.`object`)
                alUserItem.add(TitleItem(objectTitle, keyItem = OBJECT))
                val startTimeTitle = context.getString(R.string.master_event_start_time)
                alUserItem.add(TitleItem(startTimeTitle, 200, keyItem = EVENT_START_TIME))
                val endTimeTitle = context.getString(R.string.master_event_end_time)
                alUserItem.add(TitleItem(endTimeTitle, 200, keyItem = EVENT_END_TIME))
                val durationTitle = context.getString(R.string.event_duration)
                alUserItem.add(TitleItem(durationTitle, keyItem = EVENT_DURATION))
                val mapTitle = context.getString(R.string.map)
                alUserItem.add(TitleItem(mapTitle, 80, false, keyItem = MAP))
                return alUserItem
            }


            /**
             * The object column always comes first, then each matching header name in header
             * order. Example: names map, event_duration, foo give object, map, duration, and foo
             * is dropped.
             */
            fun getTitleItems(
                context: Context,
                alCustomizedReportItem: List<Header>
            ): ArrayList<TitleItem> {
                // Clearing first keeps columns from an earlier call out of the new list.
                alTitleItem.clear()
                alTitleItem.add(TitleItem(context.getString(R.string.`object`), keyItem = OBJECT))

                // Removing vehicle_name stops the object column added above from appearing twice.
                val filteredCustomizedReportItems =
                    alCustomizedReportItem.map { it.name }.toCollection(ArrayList()).apply {
                        remove(OBJECT)
                    }

                val alTitleItems = createTitleItem(context)
                val titleKeys = alTitleItems.map { it.keyItem }

                filteredCustomizedReportItems.forEach {
                    if (titleKeys.contains(it)) {
                        alTitleItem.add(alTitleItems[titleKeys.indexOf(it)])
                    }
                }
                return alTitleItem
            }

        }

        // Emits one cell per column key in alTitleItem order and skips keys with no cell; before
        // getTitleItems runs, the row is empty.
        override fun getTableRowData(): ArrayList<TableRowData> {
            val rowData = ArrayList<TableRowData>()

            val titleKeys = alTitleItem.map { it.keyItem }
            val sumRowData = createTableRowData()
            val sumRowKeys = sumRowData.map { it.keyItem }

            titleKeys.forEach {
                if (sumRowKeys.contains(it)) {
                    rowData.add(sumRowData[sumRowKeys.indexOf(it)])
                }
            }

            return rowData
        }

        private fun createTableRowData(): ArrayList<TableRowData> {
            val alRowData = ArrayList<TableRowData>()
            alRowData.add(TableRowData(vehicleNumber, keyItem = OBJECT))
            alRowData.add(TableRowData(eventStartTime, keyItem = EVENT_START_TIME))
            alRowData.add(TableRowData(eventEndTime, keyItem = EVENT_END_TIME))
            alRowData.add(TableRowData(eventDuration, keyItem = EVENT_DURATION))
            // For example, lat 12.5 and lng 77.25 give "12.5, 77.25", and unset values give "0.0,
            // 0.0".
            alRowData.add(TableRowData("$lat, $lng", keyItem = MAP))
            return alRowData
        }

    }
}
