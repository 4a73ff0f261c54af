/*
 * Holds one point-of-interest visit record parsed by Gson and turns it into a report table row
 * whose cells follow a column list shared by all instances. The companion's getTitleItems rebuilds
 * that shared alTitleItem from the customized headers, and each instance's getTableRowData then
 * picks its cells in that column order. getTitleItems must therefore run before rows are built:
 * while alTitleItem is empty every row comes back empty.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import java.io.Serializable

class POISummaryItem : Serializable, ITableData {

    @Expose
    @SerializedName("vehicle_id")
    var vehicleId: Int = 0

    @Expose
    @SerializedName("poi_id")
    var poiId: Int = 0

    @Expose
    @SerializedName("poi_type_id")
    var poiTypeId: Int = 0

    /**
     * The five lateinit strings feed the table cells; reading one that was never assigned throws
     * UninitializedPropertyAccessException when a row is built.
     */
    @Expose
    @SerializedName("poi_name")
    lateinit var poiName: String

    @Expose
    @SerializedName("poi_type")
    lateinit var poiType: String

    @Expose
    @SerializedName("vehicle_number")
    lateinit var vehicleNumber: String

    @Expose
    @SerializedName("image")
    lateinit var image: String

    @Expose
    @SerializedName("visited")
    lateinit var visited: String

    @Expose
    @SerializedName("driver_name")
    lateinit var driverName: String

    /**
     * Unlike the lateinit strings, pId starts empty, so it stays readable when the response omits
     * pid.
     */
    @Expose
    @SerializedName("pid")
    var pId = ""

    /**
     * Each cell is tagged with its column key; the order here does not matter because
     * getTableRowData reorders the cells.
     */
    private fun createTableRowData(): ArrayList<TableRowData>? {
        val rowData = ArrayList<TableRowData>()
        rowData.add(TableRowData(vehicleNumber, keyItem = VEHICLE))
        rowData.add(TableRowData(visited, keyItem = VISIT))
        rowData.add(TableRowData(poiName, keyItem = POI_NAME))
        rowData.add(TableRowData(poiType, keyItem = POI_TYPE))
        rowData.add(TableRowData(driverName, keyItem = DRIVER))
        return rowData
    }

    // Returns the row cells in the order of the currently selected title columns
    override fun getTableRowData(): ArrayList<TableRowData> {
        val arrayList = ArrayList<TableRowData>()
        // Example: titles keyed VEHICLE, DRIVER, VISIT give the cells vehicleNumber, driverName,
        // visited; title keys with no matching cell are skipped, and a key repeated in the titles
        // repeats its cell.
        val keys = alTitleItem.map { it.keyItem }
        val rowData = createTableRowData()
        // createTableRowData always returns a list, so the non-null assertion does not throw.
        val rowDataKeys = rowData!!.map { it.keyItem }
        for (value in keys) {
            if (rowDataKeys.contains(value)) {
                arrayList.add(rowData[rowDataKeys.indexOf(value)])
            }
        }
        return arrayList
    }

    companion object {
        const val VEHICLE = "vehicle_info"
        const val VISIT = "visit_duration"
        const val POI_NAME = "poi_name"
        const val POI_TYPE = "poi_type"
        const val DRIVER = "driver_name"

        /**
         * Shared by every instance and cleared on each getTitleItems call, so a list a caller
         * received earlier is changed in place.
         */
        var alTitleItem = ArrayList<TitleItem>()

        /**
         * Builds a fresh set of the five default columns on each call, with visit duration aligned
         * to the end and the text columns to the start.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val arrayList = ArrayList<TitleItem>()
            val vehicle = context.getString(R.string.fv)
            arrayList.add(
                TitleItem(
                    name = vehicle,
                    valueGravity = Gravity.NO_GRAVITY,
                    keyItem = VEHICLE
                )
            )
            val visit = context.getString(R.string.Hw)
            arrayList.add(
                TitleItem(
                    name = visit,
                    valueGravity = Gravity.END,
                    keyItem = VISIT
                )
            )
            val poiName = context.getString(R.string.Nv)
            arrayList.add(
                TitleItem(
                    name = poiName,
                    valueGravity = Gravity.START,
                    keyItem = POI_NAME
                )
            )
            val poiType = context.getString(R.string.Pv)
            arrayList.add(
                TitleItem(
                    name = poiType,
                    valueGravity = Gravity.START,
                    keyItem = POI_TYPE
                )
            )
            val driver = context.getString(R.string.Et)
            arrayList.add(
                TitleItem(
                    name = driver,
                    valueGravity = Gravity.START,
                    keyItem = DRIVER
                )
            )
            return arrayList
        }

        // Builds the title columns: the vehicle header first, then the customized columns in their order
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            alTitleItem.clear()
            // Added right after the clear, so the vehicle column always leads whether or not the
            // headers name it.
            val vehicle = context.getString(R.string.fv)
            alTitleItem.add(
                TitleItem(
                    name = vehicle,
                    keyItem = VEHICLE
                )
            )
            // Header names are matched against the column keys; remove drops only the first
            // VEHICLE entry.
            val customReportKeys = alCustomizedReportItem.map { it.name }.toMutableList()
            customReportKeys.remove(VEHICLE)
            val defaultReportItem = createTitleItem(context)
            val defaultReportItemKeys = defaultReportItem.map { it.keyItem }
            // Example: headers poi_name, vehicle_info, visit_duration yield the columns vehicle,
            // POI name, visit duration; names outside the five keys are dropped.
            for (key in customReportKeys) {
                if (defaultReportItemKeys.contains(key)) {
                    alTitleItem.add(defaultReportItem[defaultReportItemKeys.indexOf(key)])
                }
            }
            return alTitleItem
        }
    }
}
