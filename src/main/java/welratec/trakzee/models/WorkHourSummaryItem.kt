/*
 * Holds one vehicle's work-hour summary whose fields Gson fills by name, and turns it into report
 * table cells that follow a chosen header list. The companion's getTitleItems must run first: it
 * resets the shared alTitleItem, puts the object column first and appends each other recognised
 * header in header order. getTableRowData then keeps only the matching cells from
 * createTableRowData, in that same order. Since alTitleItem is shared by all instances, each new
 * getTitleItems call changes the columns for every item.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class WorkHourSummaryItem : Serializable, ITableData {

    /**
     * vehicleId, pid and distanceUnit are read but never turned into cells; vehicleNo,
     * workDuration and distanceUnit start as "--" until a value is set.
     */
    @SerializedName("vehicle_id")
    var vehicleId = 0

    @SerializedName("object")
    var vehicleNo: String = "--"

    @SerializedName("driver")
    var driver: String = ""

    @SerializedName("distance")
    var distance = 0.0

    @SerializedName("work_hour")
    var workDuration = "--"

    @SerializedName("pid")
    var pid = ""

    @SerializedName("distance_unit")
    var distanceUnit: String = "--"

    /**
     * Cells come out in alTitleItem order. For example, titles object and work_hour give vehicleNo
     * then workDuration, and an unfilled alTitleItem gives no cells at all.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alReqTableColumns = mutableListOf<TableRowData>()
        val allRequiredColumns = createTableRowData()
        val alTitlekeyItems = alTitleItem.map { it.keyItem }
        val alTableKeyItems = allRequiredColumns.map { it.keyItem }

        for (titleKeyItem in alTitlekeyItems) {
            if (alTableKeyItems.contains(titleKeyItem)) {
                alReqTableColumns.add(allRequiredColumns[alTableKeyItems.indexOf(titleKeyItem)])
            }
        }
        return alReqTableColumns as ArrayList<TableRowData>
    }

    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(rowValue = vehicleNo, keyItem = OBJECT),
            TableRowData(rowValue = driver, keyItem = DRIVER),
            TableRowData(rowValue = distance.toString(), keyItem = DISTANCE),
            TableRowData(rowValue = workDuration, keyItem = WORK_DURATION),
        )
    }

    companion object {
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()
        const val OBJECT = "object"
        const val DRIVER = "driver"
        const val DISTANCE = "distance"
        const val WORK_DURATION = "work_hour"


        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            alTitleItem.clear()

            alTitleItem.add(TitleItem(context.getString(R.string.master_object), keyItem = OBJECT))

            // Dropping the first object name keeps the object column, which is already added, from
            // appearing twice; the loop below skips unknown names.
            val alCustomizeReportItem = alCustomizedReportItem.map { it.name } as ArrayList
            alCustomizeReportItem.remove(OBJECT)

            val alTitles = createTitleItem(context)
            val alTitleKeyItems = alTitles.map { it.keyItem }

            for (item in alCustomizeReportItem) {
                if (alTitleKeyItems.contains(item)) {
                    alTitleItem.add(alTitles[alTitleKeyItems.indexOf(item)])
                }
            }
            return alTitleItem
        }

        /**
         * Driver gets width 200 and distance is typed DOUBLE, while the other columns pass no
         * extra settings.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val arrayListOf = arrayListOf<TitleItem>()
            arrayListOf.add(TitleItem(context.getString(R.string.master_object), keyItem = OBJECT))
            arrayListOf.add(TitleItem(context.getString(R.string.driver), keyItem = DRIVER, width = 200))
            arrayListOf.add(
                TitleItem(
                    context.getString(R.string.distance),
                    keyItem = DISTANCE,
                    fieldDataType = FieldDataType.DOUBLE)
            )
            arrayListOf.add(TitleItem(context.getString(R.string.work_duration), keyItem = WORK_DURATION))
            return arrayListOf
        }
    }
}
