/*
 * Models one per-vehicle or per-driver summary of ADAS and DMS event counts, parsed by Gson and
 * shown as a report table row. getTitleItems stores the chosen columns in the shared companion
 * list alTitleItem. getTableRowData reads that list to pick and order this item's cells, so the
 * titles must be set first. Columns and cells are matched by the three key constants.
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

class AdasDmsObjectSummaryItem() : Serializable, ITableData {
    /**
     * The alternate names let the same class parse either vehicle-based or driver-based summaries.
     */
    @SerializedName(value = "vehicle_id", alternate = ["driver_id"])
    var vehicleID: Int = 0

    /**
     * lateinit, so building the row throws when neither "vehicle_number" nor "driver" was in the
     * JSON.
     */
    @SerializedName(value = "vehicle_number", alternate = ["driver"])
    lateinit var vehicleNo: String

    /**
     * entityId and vehicleIds are parsed but never put into table cells.
     */
    @SerializedName("entity_id")
    lateinit var entityId: String

    @SerializedName(value = "vehicle_ids", alternate = ["driver_ids"])
    lateinit var vehicleIds: String

    @SerializedName("adas_event_count")
    var adasEventCount: Int = 0

    @SerializedName("dms_event_count")
    var dmsEventCount: Int = 0

    /**
     * One cell per possible column, with the counts turned into text.
     */
    private fun createTableRowData(): ArrayList<TableRowData> = arrayListOf(
        TableRowData(vehicleNo, keyItem = VEHICLE_NAME),
        TableRowData(adasEventCount.toString(), keyItem = NO_ADAS_EVENT),
        TableRowData(dmsEventCount.toString(), keyItem = NO_DMS_EVENT)
    )

    // Returns only the cells whose columns are in alTitleItem, in that column order
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alRowData = ArrayList<TableRowData>()
        val alTitleKeyItem = ArrayList<String>()
        alTitleItem.forEach { data ->
            alTitleKeyItem.add(data.keyItem)
        }

        val alData = createTableRowData()
        val alKeyItem = ArrayList<String>()
        alData.forEach { data ->
            alKeyItem.add(data.keyItem)
        }

        // Example: if the title keys are [vehicle_name, dms_event], the row is vehicleNo then the
        // DMS count. A title key with no cell is skipped.
        alTitleKeyItem.forEach { data ->
            if (alKeyItem.contains(data)) {
                alRowData.add(alData[alKeyItem.indexOf(data)])
            }
        }

        return alRowData
    }

    companion object {
        const val VEHICLE_NAME = "vehicle_name"
        const val NO_ADAS_EVENT = "adas_event"
        const val NO_DMS_EVENT = "dms_event"
        /**
         * Shared across all instances; getTitleItems replaces its contents in place.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()

        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem = ArrayList<TitleItem>()

            alTitleItem.add(TitleItem(context.getString(R.string.master_object), keyItem = VEHICLE_NAME))
            // The INT type is set on the count columns only.
            alTitleItem.add(TitleItem(context.getString(R.string.no_of_adas_events), 200, valueGravity = Gravity.CENTER, keyItem = NO_ADAS_EVENT, fieldDataType = FieldDataType.INT))
            alTitleItem.add(TitleItem(context.getString(R.string.no_of_dms_events), 200, valueGravity = Gravity.CENTER, keyItem = NO_DMS_EVENT, fieldDataType = FieldDataType.INT))
            return alTitleItem
        }

        /**
         * Always puts the vehicle-name column first, then each header name found in the catalog,
         * in header order. Example: headers [dms_event, vehicle_name, x] give [name, DMS count].
         * The returned list is the shared alTitleItem.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.master_object), keyItem = VEHICLE_NAME))

            val alKeyItem = ArrayList<String>()
            alCustomizedReportItem.forEach { item ->
                alKeyItem.add(item.name)
            }

            // Keeps the fixed first column from appearing twice. Only its first occurrence is
            // removed.
            alKeyItem.remove(VEHICLE_NAME)

            val alTitleMoreItem = createTitleItem(context)
            val alMoreKeyItem = ArrayList<String>()
            alTitleMoreItem.forEach { item ->
                alMoreKeyItem.add(item.keyItem)
            }

            alKeyItem.forEach {
                if (alMoreKeyItem.contains(it)) {
                    alTitleItem.add(alTitleMoreItem[alMoreKeyItem.indexOf(it)])
                }
            }

            return alTitleItem
        }
    }
}
