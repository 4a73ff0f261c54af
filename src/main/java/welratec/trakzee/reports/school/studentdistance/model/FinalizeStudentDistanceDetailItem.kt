/*
 * Holds one Gson-mapped detail row (trip, checkpoint, distance from school) and turns it into
 * table cells ordered by a column list that every instance shares. populateTitleItems must run
 * first, because it rebuilds the companion's list from the header set. getTableRowData then picks
 * this object's cells in that same order, so titles and cells line up by key.
 */
package welratec.trakzee.reports.school.studentdistance.model

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.Header

class FinalizeStudentDistanceDetailItem : ITableData, Serializable {
    /**
     * This is mapped from JSON but has no cell in createTableRowData, so it never appears as a
     * column.
     */
    @SerializedName(STUDENT_DISTANCE_DETAIL_ID) var studentDistanceDetailId: Int = 0
    @SerializedName(TRIP_NAME) var tripName: String = ""
    @SerializedName(CHECKPOINT_NAME) var checkpointName: String = ""
    @SerializedName(DISTANCE_FROM_SCHOOL) var distanceFromSchool: String = ""

    companion object {
        const val STUDENT_DISTANCE_DETAIL_ID = "student_distance_detail_id"
        const val TRIP_NAME = "trip_name"
        const val CHECKPOINT_NAME = "checkpoint_name"
        const val DISTANCE_FROM_SCHOOL = "distance_from_school"

        /**
         * All instances and every caller of titleItems share this single list. populateTitleItems
         * clears and refills it in place, so references handed out earlier see the new columns.
         */
        private var alTitleItem = ArrayList<TitleItem>()

        val titleItems: ArrayList<TitleItem>
            get() = alTitleItem

        private fun createTitleItems(context: Context): ArrayList<TitleItem> {
            val alTitleItem = ArrayList<TitleItem>()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.trip_name),
                    keyItem = TRIP_NAME
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.checkpoint_name),
                    keyItem = CHECKPOINT_NAME
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.distance_from_school),
                    keyItem = DISTANCE_FROM_SCHOOL
                )
            )
            return alTitleItem
        }

        /**
         * Trip name is always the first column, and the other columns follow the header order,
         * keeping only names that match a known key. For example, the headers
         * distance_from_school, trip_name, notes give trip_name then distance_from_school, and
         * notes is dropped.
         */
        fun populateTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            titleItems.clear()
            titleItems.add(
                TitleItem(
                    context.getString(R.string.trip_name),
                    keyItem = TRIP_NAME
                )
            )

            val alColumnTitle = alCustomizedReportItem.map { it.name }.toMutableList()
            // This removes only the first trip_name header, so the pinned column is not added a
            // second time.
            alColumnTitle.remove(TRIP_NAME)
            val allTitleItem = createTitleItems(context)
            val allTitleItemKey = allTitleItem.map { it.keyItem }

            alColumnTitle.forEach {
                if (allTitleItemKey.contains(it)) {
                    titleItems.add(allTitleItem[allTitleItemKey.indexOf(it)])
                }
            }
            return titleItems
        }
    }

    override fun getTableRowData(): ArrayList<TableRowData> {
        val dynamicData = ArrayList<TableRowData>()
        // If the shared list is empty because populateTitleItems was never called, this yields no
        // cells.
        val alColumnTitle = alTitleItem.map { it.keyItem }
        val allData = createTableRowData()
        val allDataKey = allData.map { it.keyItem }

        alColumnTitle.forEach {
            if (allDataKey.contains(it)) {
                dynamicData.add(allData[allDataKey.indexOf(it)])
            }
        }
        return dynamicData
    }

    private fun createTableRowData(): ArrayList<TableRowData> {
        val alData = ArrayList<TableRowData>()
        alData.add(TableRowData(tripName, keyItem = TRIP_NAME))
        alData.add(TableRowData(checkpointName, keyItem = CHECKPOINT_NAME))
        alData.add(TableRowData(distanceFromSchool, keyItem = DISTANCE_FROM_SCHOOL))
        return alData
    }
}
