/*
 * Holds one Gson-mapped row of the parent-notification detail table and builds that table's
 * columns. buildTitleItems fills one list held in the companion, shared by every instance, and
 * getTableRowData reads that list to order each row's cells. Rows read before the columns are
 * built therefore come out empty. Each build clears and refills the same list object, so
 * getTitleItems and earlier callers all see the newest columns.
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

class ParentNotificationDetailItem : Serializable, ITableData {
    @SerializedName("alert_no")
    var alertNo: Int = 0

    @SerializedName("pid")
    var pid: Int = 0

    @SerializedName("type")
    var type: String = ""

    @SerializedName("generated_time")
    var generatedTime: String = ""

    @SerializedName("description")
    var description: String = ""

    companion object {
        /**
         * These are the column keys matched against Header.name. PID is not among the default
         * columns, so a header named pid never becomes one.
         */
        const val ALERT_NO = "no"
        const val PID = "pid"
        const val TYPE = "notification_category"
        const val GENERATED_TIME = "generated_time"
        const val DESCRIPTION = "col4"

        /**
         * Shared column state, empty until buildTitleItems runs.
         */
        private var alTitleItem: ArrayList<TitleItem> = ArrayList()

        fun getDefaultTitleItems(context: Context): ArrayList<TitleItem> {
            val titleItems = ArrayList<TitleItem>()
            titleItems.add(
                TitleItem(
                    context.getString(R.string.alert_number),
                    keyItem = ALERT_NO
                )
            )
            titleItems.add(
                TitleItem(
                    context.getString(R.string.type),
                    keyItem = TYPE
                )
            )
            titleItems.add(
                TitleItem(
                    context.getString(R.string.generated_time),
                    keyItem = GENERATED_TIME
                )
            )
            titleItems.add(
                TitleItem(
                    context.getString(R.string.description),
                    keyItem = DESCRIPTION
                )
            )
            return titleItems
        }

        fun getTitleItems(): ArrayList<TitleItem> {
            return alTitleItem
        }

        fun buildTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            alTitleItem.clear()

            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.alert_number),
                    keyItem = ALERT_NO
                )
            )

            val keyItems = alCustomizedReportItem.map { it.name }
            // Subtracting an element removes only its first occurrence. A header list that names
            // "no" twice keeps one, and because "no" matches a default key it adds a second
            // alert-number column.
            val filteredKeyItems = keyItems - ALERT_NO // Remove alert_no as it's always first

            val defaultTitleItems = getDefaultTitleItems(context)
            val defaultKeyItems = defaultTitleItems.map { it.keyItem }

            // Keeps the header order, not the default order, and drops names that have no default
            // column. Example: headers "generated_time", "no", "notification_category", "x" give
            // the columns alert number, generated time, type.
            val orderedItems =
                filteredKeyItems.filter { it in defaultKeyItems }
                    .map { defaultKeyItems.indexOf(it).let { index -> defaultTitleItems[index] } }

              alTitleItem.addAll(orderedItems)
            return alTitleItem
        }
    }

    fun createTableRowData(): ArrayList<TableRowData> {
        val tableRowData = ArrayList<TableRowData>()
        // Builds one cell per default column; getTableRowData then reorders and filters them.
        tableRowData.add(TableRowData(alertNo.toString(), keyItem = ALERT_NO))
        tableRowData.add(TableRowData(type, keyItem = TYPE))
        tableRowData.add(
            TableRowData(
                generatedTime,
                keyItem = GENERATED_TIME
            )
        )
        tableRowData.add(TableRowData(description, keyItem = DESCRIPTION))
        return tableRowData
    }

    override fun getTableRowData(): ArrayList<TableRowData> {
        val orderedData = ArrayList<TableRowData>()

        // Emits cells in the order of the last built columns. A key listed twice yields its cell
        // twice, and an empty column list yields an empty row.
        val keyOrder = alTitleItem.map { it.keyItem }

        val availableData = createTableRowData().associateBy { it.keyItem }

        keyOrder.forEach { key ->
            availableData[key]?.let { orderedData.add(it) }
        }

        return orderedData
    }
}
