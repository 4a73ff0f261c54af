/*
 * Holds one Gson-mapped row of the parent-notification summary table. The whole row is also passed
 * to the detail screen as a Serializable extra, and that screen reads its pid. The companion
 * builds the column list from server headers into one shared list, and getTableRowData orders each
 * row's cells by that list, so columns must be built before rows are read. Each build clears and
 * refills the same list, so every holder of a returned list sees the new columns.
 */
package welratec.trakzee.reports.school.parentnotification

import android.content.Context

import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

import java.io.Serializable

import welratec.trakzee.R
import welratec.trakzee.models.Header

class ParentNotificationItem : Serializable, ITableData {
    @SerializedName("no_of_notification")
    var noOfNotification: Int = 0

    @SerializedName("student_id")
    var studentId: Int = 0

    /**
     * Stored as text, and the detail screen uses it as its request key.
     */
    @SerializedName("pid")
    var pid: String = ""

    @SerializedName("school")
    var school: String = ""

    @SerializedName("branch")
    var branch: String = ""

    @SerializedName("student_name")
    var studentName: String = ""

    @SerializedName("parent_name")
    var parentName: String = ""

    @SerializedName("relation")
    var relation: String = ""

    companion object {
        /**
         * Only SCHOOL, BRANCH, STUDENT_NAME, PARENT_NAME and NO_OF_NOTIFICATION have columns. A
         * header named student_id, pid or relation matches nothing and is dropped, so studentId
         * and relation are never shown.
         */
        const val STUDENT_ID = "student_id"
        const val NO_OF_NOTIFICATION = "no_of_notification"
        const val PID = "pid"
        const val SCHOOL = "School_data"
        const val BRANCH = "Branch_data"
        const val STUDENT_NAME = "Student_data"
        const val PARENT_NAME = "Parent_data"
        const val RELATION = "relation"

        private var alTitleItem: ArrayList<TitleItem> = ArrayList()

        /**
         * Private here, unlike the detail item's version. It supplies each column's label and
         * serves as the lookup that buildTitleItems matches header names against.
         */
        private fun getDefaultTitleItems(context: Context): ArrayList<TitleItem> {
            val defaultItems = ArrayList<TitleItem>()
            defaultItems.add(
                TitleItem(
                    context.getString(R.string.school),
                    keyItem = SCHOOL
                )
            )
            defaultItems.add(
                TitleItem(
                    context.getString(R.string.branch),
                    keyItem = BRANCH
                )
            )
            defaultItems.add(
                TitleItem(
                    context.getString(R.string.student_name),
                    keyItem = STUDENT_NAME
                )
            )
            defaultItems.add(
                TitleItem(
                    context.getString(R.string.parent_name),
                    keyItem = PARENT_NAME
                )
            )
            defaultItems.add(
                TitleItem(
                    context.getString(R.string.number_of_notifications),
                    keyItem = NO_OF_NOTIFICATION
                )
            )

            return defaultItems
        }

        fun getTitleItems(): ArrayList<TitleItem> {
            return alTitleItem
        }

        fun buildTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            alTitleItem.clear()

            // School always comes first, even when no header names it.
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.school),
                    keyItem = SCHOOL
                )
            )

            val keyItems = alCustomizedReportItem.map { it.name }
            // Removes only the first "School_data"; a second one stays and adds a second school
            // column.
            val filteredKeyItems =
                keyItems - SCHOOL // Remove school as it's always first

            val defaultTitleItems = getDefaultTitleItems(context)
            val defaultKeyItems = defaultTitleItems.map { it.keyItem }

            // Example: headers "Parent_data", "School_data", "Branch_data" become school, parent
            // name, branch. The order follows the headers, not the defaults.
            val orderedItems =
                filteredKeyItems.filter { it in defaultKeyItems }
                    .map { defaultKeyItems.indexOf(it).let { index -> defaultTitleItems[index] } }

            alTitleItem.addAll(orderedItems)
            return alTitleItem
        }
    }

    private fun createTableRowData(): ArrayList<TableRowData> {
        val tableRowData = ArrayList<TableRowData>()
        tableRowData.add(TableRowData(school, keyItem = SCHOOL))
        tableRowData.add(TableRowData(branch, keyItem = BRANCH))
        tableRowData.add(TableRowData(studentName, keyItem = STUDENT_NAME))
        tableRowData.add(TableRowData(parentName, keyItem = PARENT_NAME))
        tableRowData.add(
            TableRowData(
                noOfNotification.toString(),
                keyItem = NO_OF_NOTIFICATION
            )
        )
        return tableRowData
    }

    override fun getTableRowData(): ArrayList<TableRowData> {
        val orderedData = ArrayList<TableRowData>()

        // Looks up each built column's key among this row's cells; with no columns built, the row
        // is empty.
        val keyOrder = alTitleItem.map { it.keyItem }

        val availableData = createTableRowData().associateBy { it.keyItem }

        keyOrder.forEach { key ->
            availableData[key]?.let { orderedData.add(it) }
        }

        return orderedData
    }
}
