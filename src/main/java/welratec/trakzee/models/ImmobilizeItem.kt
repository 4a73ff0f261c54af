/*
 * Maps one vehicle's immobilize summary from JSON and turns it into report table cells for
 * run-time-chosen columns. getTitleItems fills the companion's shared column list, with the
 * vehicle number always first and then the requested headers that match known column keys, in the
 * caller's order. getTableRowData reads that list to pick and order this item's cells, so it
 * relies on getTitleItems having run first. The list is shared by all instances, and each later
 * getTitleItems call replaces it.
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

class ImmobilizeItem : Serializable, ITableData {
    @SerializedName(TOTAL_EVENTS_MOBILE)
    var eventMobileCount: Int = 0

    @SerializedName(TOTAL_EVENTS_WEB)
    var eventWebCount: Int = 0

    @SerializedName(TOTAL_EVENTS)
    var totalEvent: Int = 0

    @SerializedName("vehicle_id")
    var pId: String = ""

    @SerializedName(VEHICLE_NO)
    var vehicleNo: String = ""

    @SerializedName("vehicle_type")
    var vehicleType: String = ""

    @SerializedName(SIM_CARD_NO)
    var simNo: String = ""

    @SerializedName(IMMOBILIZE_CURRENT_STATUS)
    var status: String = ""

    /**
     * Builds all cells in one fixed order, each tagged with its JSON key; the integer counts are
     * turned into text because each cell holds a string.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf<TableRowData>().apply {
            add(TableRowData(vehicleNo, keyItem = VEHICLE_NO))
            add(TableRowData(simNo, keyItem = SIM_CARD_NO))
            add(TableRowData(eventMobileCount.toString(), keyItem = TOTAL_EVENTS_MOBILE))
            add(TableRowData(eventWebCount.toString(), keyItem = TOTAL_EVENTS_WEB))
            add(TableRowData(totalEvent.toString(), keyItem = TOTAL_EVENTS))
            add(TableRowData(status, keyItem = IMMOBILIZE_CURRENT_STATUS))
        }
    }

    override fun getTableRowData(): ArrayList<TableRowData> {
        val alTableRowData = arrayListOf<TableRowData>()
        // Columns come from the shared alTitleItem, so an empty list (getTitleItems not yet
        // called) yields no cells.
        val alTempKey = alTitleItem.map { it.keyItem }
        val alTableItem = createTableRowData()
        val alTempTableItemKey = alTableItem.map { it.keyItem }
        alTempKey.forEach {
            // A column key with no matching cell adds nothing. For example, columns [vehicle_no,
            // total_events] give the vehicle number cell and then the total count cell.
            if (alTempTableItemKey.contains(it)) {
                alTableRowData.add(alTableItem[alTempTableItemKey.indexOf(it)])
            }
        }
        return alTableRowData
    }

    companion object {
        const val TOTAL_EVENTS_MOBILE = "total_events_mobile"
        const val TOTAL_EVENTS_WEB = "total_events_web"
        const val TOTAL_EVENTS = "total_events"
        const val VEHICLE_NO = "vehicle_no"
        const val SIM_CARD_NO = "sim_card_no"
        const val IMMOBILIZE_CURRENT_STATUS = "immobilize_current_status"

        /**
         * Shared by every instance and rebuilt in place by each getTitleItems call.
         */
        var alTitleItem = arrayListOf<TitleItem>()

        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            return arrayListOf<TitleItem>().apply {
                add(TitleItem(context.getString(R.string.master_object), fieldName = VEHICLE_NO))
                add(TitleItem(context.getString(R.string.sim_no), 160, fieldName = SIM_CARD_NO))
                add(TitleItem(context.getString(R.string.total_event_mobile), fieldDataType = FieldDataType.INT, fieldName = TOTAL_EVENTS_MOBILE))
                add(TitleItem(context.getString(R.string.total_event_web), fieldDataType = FieldDataType.INT, fieldName = TOTAL_EVENTS_WEB))
                add(TitleItem(context.getString(R.string.total_events), fieldDataType = FieldDataType.INT, fieldName = TOTAL_EVENTS))
                add(TitleItem(context.getString(R.string.immobilize_current_status), 160, fieldName = IMMOBILIZE_CURRENT_STATUS))
            }
        }

        fun getTitleItems(context: Context,alCustomizedReportItem : List<Header>): ArrayList<TitleItem>{
            // Clearing stops repeated calls from piling up columns; the vehicle number column is
            // added first so it always leads.
            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.master_object), fieldName = VEHICLE_NO))

            val alCustomizedItemsKey = alCustomizedReportItem.map { it.name }.toMutableList()
            // Drops the first vehicle_no entry so the leading column is not repeated.
            alCustomizedItemsKey.remove(VEHICLE_NO)

            val alOverViewItem = createTitleItem(context)
            val alTempKey = alOverViewItem.map { it.keyItem }

            // Follows the caller's header order and skips names with no known column. For example,
            // [immobilize_current_status, sim_card_no] gives vehicle, status, SIM. A name listed
            // twice is added twice.
            alCustomizedItemsKey.forEach {
                if (alTempKey.contains(it)) {
                    alTitleItem.add(alOverViewItem[alTempKey.indexOf(it)])
                }
            }
            return alTitleItem
        }
    }
}
