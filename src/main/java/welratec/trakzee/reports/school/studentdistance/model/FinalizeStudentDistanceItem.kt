/*
 * Models one Gson-mapped student distance summary row and turns it into table cells ordered by a
 * column list that all instances share. populateTitleItems builds that list from the customizable
 * headers, with the school column pinned first. getTableRowData matches this object's cells to the
 * list by key, so titles and cells stay aligned. FinalizeStudentDistanceAdapter uses the DISTANCE
 * key to find the clickable cell.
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

class FinalizeStudentDistanceItem : ITableData, Serializable {
    /**
     * studentId and studentDistanceId are mapped from JSON but have no cell, so they never appear
     * as columns.
     */
    @SerializedName(STUDENT_ID) var studentId: Int = 0
    @SerializedName(TOTAL_CHECKPOINT) var totalCheckpoint: Int = 0
    @SerializedName(STUDENT_DISTANCE_ID) var studentDistanceId: String = ""
    @SerializedName(SCHOOL) var school: String = ""
    @SerializedName(BRANCH) var branch: String = ""
    @SerializedName(STUDENT_NAME) var studentName: String = ""
    @SerializedName(GR_NUMBER) var grNumber: String = ""
    @SerializedName(DISTANCE) var distance: String = ""
    @SerializedName(FINAL_DISTANCE) var finalDistance: String = ""

    companion object {
        const val STUDENT_ID = "student_id"
        const val TOTAL_CHECKPOINT = "total_checkpoint"
        const val STUDENT_DISTANCE_ID = "student_distance_id"
        const val SCHOOL = "school"
        const val BRANCH = "branch"
        const val STUDENT_NAME = "student_name"
        const val GR_NUMBER = "gr_number"
        const val DISTANCE = "distance"
        const val FINAL_DISTANCE = "final_distance"

        /**
         * All instances and every caller of titleItems share this list. It is rebuilt in place, so
         * the latest populateTitleItems call sets the columns for every row built after it.
         */
        private var alTitleItem = ArrayList<TitleItem>()

        val titleItems: ArrayList<TitleItem>
            get() = alTitleItem

        /**
         * Each call returns fresh TitleItem objects, and populateTitleItems copies references out
         * of this list by key.
         */
        private fun createTitleItems(context: Context): ArrayList<TitleItem> {
            val alTitleItem = ArrayList<TitleItem>()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.school),
                    keyItem = SCHOOL
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.branch),
                    keyItem = BRANCH
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.student_name),
                    keyItem = STUDENT_NAME
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.gr_number),
                    keyItem = GR_NUMBER
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.total_checkpoint),
                    keyItem = TOTAL_CHECKPOINT
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.distance),
                    keyItem = DISTANCE
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.final_distance),
                    keyItem = FINAL_DISTANCE
                )
            )
            return alTitleItem
        }

        /**
         * For example, the headers gr_number, school, distance, unknown_col give school,
         * gr_number, distance: unknown names are skipped and the rest keep header order. A header
         * listed twice adds its column twice, because each entry is matched on its own.
         */
        fun populateTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            titleItems.clear()
            titleItems.add(
                TitleItem(
                    context.getString(R.string.school),
                    keyItem = SCHOOL
                )
            )

            val alColumnTitle = alCustomizedReportItem.map { it.name }.toMutableList()
            // Only the first school header is removed, which keeps the pinned column from
            // repeating when school is among the headers.
            alColumnTitle.remove(SCHOOL)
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

    /**
     * Walks the shared titles in order and takes the cell with the same key, where indexOf finds
     * the first match and each key occurs once in createTableRowData. Titles with no matching cell
     * are skipped, and an empty title list gives an empty row.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val dynamicData = ArrayList<TableRowData>()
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
        alData.add(TableRowData(school, keyItem = SCHOOL))
        alData.add(TableRowData(branch, keyItem = BRANCH))
        alData.add(TableRowData(studentName, keyItem = STUDENT_NAME))
        alData.add(TableRowData(grNumber, keyItem = GR_NUMBER))
        // This is the only non-string field shown as a cell, so it is converted to decimal text;
        // for example, 0 becomes "0".
        alData.add(TableRowData(totalCheckpoint.toString(), keyItem = TOTAL_CHECKPOINT))
        alData.add(TableRowData(distance, keyItem = DISTANCE))
        alData.add(TableRowData(finalDistance, keyItem = FINAL_DISTANCE))
        return alData
    }
}
