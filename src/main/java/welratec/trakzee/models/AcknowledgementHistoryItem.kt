/*
 * Maps one vehicle's acknowledgement counts from JSON and renders them as a table row with
 * user-selected columns. getTitleItems fills the shared companion alTitleItem with the vehicle
 * column first, then each requested known column in request order. getTableRowData reads that list
 * to emit matching cells, so titles must be built before rows. Column keys are separate from JSON
 * names: the vehicle column key is "object", while its value comes from vehicle_number.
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

class AcknowledgementHistoryItem : Serializable, ITableData {
    companion object {
        const val VEHICLE_NO = "object"
        const val BEFORE_DUE = "before_due"
        const val ON_TIME = "on_time"
        const val AFTER_DUE = "after_due"
        const val DESCRIPTION = "descript"

        /**
         * Separate from the detail item's list but likewise shared by all instances of this class;
         * each getTitleItems call replaces its contents.
         */
        var alTitleItem = ArrayList<TitleItem>()

        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val titleItems = ArrayList<TitleItem>()
            titleItems.add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE_NO))
            // The three count columns are typed INT, while their cells below are plain strings
            // from toString.
            titleItems.add(TitleItem(context.getString(R.string.f), keyItem = BEFORE_DUE, width = 200, fieldDataType = FieldDataType.INT))
            titleItems.add(TitleItem(context.getString(R.string.hN), keyItem = ON_TIME, fieldDataType = FieldDataType.INT))
            titleItems.add(TitleItem(context.getString(R.string.ir), keyItem = AFTER_DUE, fieldDataType = FieldDataType.INT))
            titleItems.add(TitleItem(context.getString(R.string.td), keyItem = DESCRIPTION))

            return titleItems
        }

        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            val mandatoryTitleItem = TitleItem(context.getString(R.string.fv), keyItem = VEHICLE_NO)
            alTitleItem.add(mandatoryTitleItem)

            // Example: headers after_due, unknown, object, before_due give vehicle, after_due,
            // before_due. The unknown name has no key, and object is removed since the vehicle
            // column is already added first.
            var listReportItems = alCustomizedReportItem.map { it.name }
            listReportItems = listReportItems.toMutableList()
            listReportItems.remove(VEHICLE_NO)

            val titleItems: ArrayList<TitleItem> = createTitleItem(context)
            val titleItemsKey = titleItems.map { it.keyItem }
            for (item in listReportItems) {
                if (titleItemsKey.contains(item)) {
                    val searchObject: TitleItem = titleItems[titleItemsKey.indexOf(item)]
                    alTitleItem.add(searchObject)
                }
            }
            return alTitleItem
        }
    }

    /**
     * vehicleId and vehicleType are read from JSON but have no cell in the row.
     */
    @SerializedName("vehicle_id")
    var vehicleId: Int = 0

    @SerializedName("vehicle_number")
    var vehicleNo: String = ""

    @SerializedName("vehicle_type")
    var vehicleType: String = ""

    @SerializedName("before_due")
    var advanceCount: Int = 0

    @SerializedName("on_time")
    var onTimeCount: Int = 0

    @SerializedName("after_due")
    var lateCount: Int = 0

    @SerializedName("descript")
    var description: String = ""

    private fun createTableRowData(): ArrayList<TableRowData> {
        val tableRowData = ArrayList<TableRowData>().apply {
            add(TableRowData(vehicleNo, keyItem = VEHICLE_NO))
            add(TableRowData(advanceCount.toString(), keyItem = BEFORE_DUE))
            add(TableRowData(onTimeCount.toString(), keyItem = ON_TIME))
            add(TableRowData(lateCount.toString(), keyItem = AFTER_DUE))
            add(TableRowData(description, keyItem = DESCRIPTION))
        }
        return tableRowData
    }

    override fun getTableRowData(): ArrayList<TableRowData> {
        val list = ArrayList<TableRowData>()

        val titleItems = alTitleItem.map { it.keyItem }

        val tableRowData = createTableRowData()
        val tableRowDataKey = tableRowData.map { it.keyItem }

        // A key listed twice in alTitleItem yields the same cell twice, matching the repeated
        // column.
        for (column in titleItems) {
            if (tableRowDataKey.contains(column))
                list.add(tableRowData[tableRowDataKey.indexOf(column)])
        }
        return list
    }
}
