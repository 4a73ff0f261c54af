/*
 * TripStatusDetailItem holds one checkpoint row of a trip status report, filled from JSON through
 * Gson field names, and turns itself into cells for a report table. getTitleItems rebuilds the
 * shared companion list alTitleItem, and getTableRowData reads that list to choose and order each
 * row's cells, so the columns must be set before rows are built. While alTitleItem is empty, rows
 * come out with no cells. getPosition parses the map field into a map coordinate.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class TripStatusDetailItem : Serializable, ITableData {

    @SerializedName(POINTS)
    var points = ""

    @SerializedName(POINT_NAME)
    var pointName = ""

    @SerializedName(POINT_STATUS)
    var pointStatus = ""

    @SerializedName(ESTIMATED_VISITED_TIME)
    var estimatedVisitedTime = ""

    @SerializedName(ACTUAL_VISITED_TIME)
    var actualVisitedTime= ""

    @SerializedName(HALT)
    var hault = ""

    @SerializedName(ALLOCATED_STUDENT)
    var allocatedStudent= "0"

    @SerializedName(PRESENT_STUDENT)
    var presentStudent = "0"

    @SerializedName(MAP) // lat,lng before "---"
    var map = ""

    @SerializedName(CHECKPOINT_STATUS_ID)
    var checkpointStatusId = 0

    /**
     * Builds one cell per column key. For point status only the text before the first "~" is kept,
     * so "Reached~late" shows as "Reached", and an empty status shows as "". checkpointStatusId
     * and isExpand get no cell.
     */
    fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(

            TableRowData(keyItem = POINTS, rowValue = points),
            TableRowData(keyItem = POINT_NAME, rowValue = pointName),
                        TableRowData(keyItem = POINT_STATUS, rowValue = pointStatus.split("~").getOrElse(0) { "" }),
                        TableRowData(keyItem = ESTIMATED_VISITED_TIME, rowValue = estimatedVisitedTime),
                        TableRowData(keyItem = ACTUAL_VISITED_TIME, rowValue = actualVisitedTime),
                        TableRowData(keyItem = HALT, rowValue = hault),
                        TableRowData(keyItem = ALLOCATED_STUDENT, rowValue = allocatedStudent),
                        TableRowData(keyItem = PRESENT_STUDENT, rowValue = presentStudent),
                        TableRowData(keyItem = MAP, rowValue = map)

        )
    }



    var isExpand = false
    /**
     * Takes the part of map before "---" and reads it as "lat,lng", so "12.97,77.59---x" gives
     * LatLng(12.97, 77.59). Text with no comma throws IndexOutOfBoundsException, and non-numeric
     * parts throw NumberFormatException.
     */
    fun getPosition(): LatLng {
        val pos = map.split("---")[0].split(",")
        val lat = pos[0].toDouble()
        val lng = pos[1].toDouble()
        return LatLng(lat, lng)
    }

    /**
     * Keeps only the cells whose key is in alTitleItem, in alTitleItem's order. For example,
     * titles [col1, col3] give the points cell and then the trimmed status cell. Titles with no
     * matching cell are skipped.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val al = arrayListOf<TableRowData>()
        val alString = alTitleItem.map { it.keyItem }
        val alTableRowData = createTableRowData()
        val alStringTableRowData = alTableRowData.map { it.keyItem }
        alString.forEach {
            if (alStringTableRowData.contains(it)) {
                al += alTableRowData[alStringTableRowData.indexOf(it)]
            }
        }
        return al
    }
    companion object {


        /**
         * Shared by every instance. getTitleItems changes it in place, and each getTableRowData
         * call reads its current contents.
         */
        var alTitleItem = arrayListOf<TitleItem>()

        fun createTitleItem(context: Context) = arrayListOf(
            TitleItem(keyItem = POINTS, name = context.getString(R.string.points)),
            TitleItem(keyItem = POINT_NAME, name = context.getString(R.string.point_name)).apply {
                isBoldValue = true
            },
            TitleItem(keyItem = POINT_STATUS, name = context.getString(R.string.point_status)),
            TitleItem(keyItem = ESTIMATED_VISITED_TIME, name = context.getString(R.string.estimated_visited_time)),
            TitleItem(keyItem = ACTUAL_VISITED_TIME, name = context.getString(R.string.actual_visited_time)),
            TitleItem(keyItem = HALT, name = context.getString(R.string.halt1)),
            TitleItem(keyItem = ALLOCATED_STUDENT, name = context.getString(R.string.allocated_student)),
            TitleItem(keyItem = PRESENT_STUDENT, name = context.getString(R.string.present_student)),
            TitleItem(keyItem = MAP, name = context.getString(R.string.map))
        )
        /**
         * Puts POINTS first, then adds each header name that matches a known key, in header order,
         * and drops unknown names. Headers [col5, col1, col99] give [col1, col5]. It returns the
         * shared list itself, so a caller that holds it sees later rebuilds.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header> = arrayListOf()
        ): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(TitleItem(keyItem = POINTS, name = context.getString(R.string.points)))
            val alString = arrayListOf<String>()
            alCustomizedReportItem.map { alString.add(it.name) }

            // Removes only the first "col1", because POINTS has already been added; a second
            // "col1" header would add that column again.
            alString.remove(POINTS)

            // Columns are added in the order of the customized report items
            createTitleItem(context).run {
                val alKeys = map { it.keyItem }
                alString.forEach {
                    if (alKeys.contains(it))
                        alTitleItem += get(alKeys.indexOf(it))
                }
            }
            return alTitleItem
        }

        /**
         * Each value is both the Gson field name and the key that pairs a TitleItem with a
         * TableRowData, so the values must stay distinct for the indexOf lookups.
         */
        const val POINTS = "col1"
        const val POINT_NAME = "col2"
        const val POINT_STATUS = "col3"
        const val ESTIMATED_VISITED_TIME = "col4"
        const val ACTUAL_VISITED_TIME = "col5"
        const val HALT = "col7"
        const val MAP= "col9"
        const val CHECKPOINT_STATUS_ID = "checkpoint_status_id"
        const val ALLOCATED_STUDENT = "col11"
        const val PRESENT_STUDENT = "col8"

    }
}
