/*
 * Turns battery fault summary records into report table rows whose columns follow a user-chosen
 * header list. The companion's getTitleItems rebuilds the shared alTitleItem list, and each
 * instance's getTableRowData reads that list to pick and order its cells by key. So getTitleItems
 * must run before rows are requested, and until then rows come out empty.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class BatteryFaultSummaryItem : Serializable, ITableData {

    @SerializedName("vehicle_id")var vehicleId   = 0

    @SerializedName("vehicle_info") var vehicleNo   = ""

    @SerializedName("total_fault") var faultGenerated   = ""

    /**
     * Creates the table rows based on Title Items for Report
     */
    private fun createTableRowData(): java.util.ArrayList<TableRowData> {
        // Each cell carries the same key as its title, which is how getTableRowData matches a cell
        // to its column.
        return arrayListOf(
            TableRowData(vehicleNo, keyItem = VEHICLE),
            TableRowData(faultGenerated, keyItem = FAULT_GENERATED)
        )
    }

    /**
     * Returns the table rows of BatteryFaultSummaryItem
     */
    override fun getTableRowData(): java.util.ArrayList<TableRowData> {
        // Cells follow title order, not creation order: titles [vehicle_info, total_fault] give
        // the row [vehicleNo, faultGenerated]. A title key with no matching cell adds nothing to
        // the row.
        val arrayList = arrayListOf<TableRowData>()
        val titleKeys = alTitleItem.map { it.keyItem }
        val dataItems = createTableRowData()
        val dataKeys = dataItems.map { it.keyItem }

        // checking titles with data items and adding data where titles are present
        for (key in titleKeys) {
            if (dataKeys.contains(key)) {
                arrayList.add(dataItems[dataKeys.indexOf(key)])
            }
        }

        return arrayList
    }

    companion object {
        const val VEHICLE = "vehicle_info"
        const val FAULT_GENERATED = "total_fault"
        /**
         * Shared by all instances and replaced on each getTitleItems call, so the last call
         * decides the columns of every row.
         */
        var alTitleItem = arrayListOf<TitleItem>()

        /**
         * Creates the Title Items of Battery Fault Summary for Report
         */
        private fun createTitleItem(context:Context): java.util.ArrayList<TitleItem> {
            val arrayList = arrayListOf<TitleItem>()
            arrayList.add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE))
            arrayList.add(TitleItem(context.getString(R.string.tl), keyItem = FAULT_GENERATED))
            return arrayList
        }

        /**
         * Return the Title Items for Battery Fault Summary for Report
         */
        fun getTitleItems(context:Context,alCustomizedReportItem: List<Header>): java.util.ArrayList<TitleItem> {
            // Clearing first keeps repeated calls from stacking titles, and the vehicle column is
            // always added first.
            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE))
            val customizedItemIds = alCustomizedReportItem.map { it.name }.toCollection(java.util.ArrayList())
            // Removes only the first vehicle_info entry so the leading column is not added again.
            // Names matching no known key are skipped, so headers [total_fault, x] give [vehicle,
            // fault].
            customizedItemIds.remove(VEHICLE)
            val vehicleItem = createTitleItem(context)
            val vehicleIds = vehicleItem.map { it.keyItem }
            for (id in customizedItemIds) {
                if (vehicleIds.contains(id)) {
                    alTitleItem.add(vehicleItem[vehicleIds.indexOf(id)])
                }
            }
            return alTitleItem
        }
    }

}
