/*
 * A Gson-deserialized vehicle tire summary that also serves as one row of a report table through
 * ITableData. The companion's shared alTitleItem list is rebuilt by getTitleItems from a user's
 * header selection, and getTableRowData then reads that same list to pick and order this
 * instance's cells. getTitleItems must therefore run before rows are built, and each call changes
 * the column layout for every instance at once. Columns and cells are matched only by their
 * keyItem strings.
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

/**
 * Fields with private setters can only be assigned inside the class, so their values come from
 * Gson's field reflection during deserialization.
 */
class VehicleTireAllocationTireSummaryModel: ITableData, Serializable {
    @SerializedName("total_axles")
    var totalAxles = 0
        private set

    @SerializedName("total_tires")
    var totalTires = 0
        private set

    @SerializedName("vehicle_id")
    var vehicleId = 0
        private set

    @SerializedName("vehicle")
    val vehicle: String = ""

    @SerializedName("company")
    val company: String = ""

    @SerializedName("branch")
    val branch: String = ""

    @SerializedName("allocated_wheels")
    val allocatedWheels = ArrayList<AllocatedWheels>()

    inner class AllocatedWheels: Serializable {
        @SerializedName("axles_iframe_id")
        var axlesIframeId = 0
            private set

        @SerializedName("axles_number")
        var axlesNumber = 0
            private set

        @SerializedName("wheels")
        val wheels = ArrayList<Wheels>()

        @SerializedName("support_tires")
        var supportTiers = 0
            private set

    }
    inner class Wheels: Serializable {
        @SerializedName("wheel_tire_id")
        var wheelTierId = 0
            private set

        @SerializedName("wheel_position_in_axle")
        var wheelPositionInAxel = 0
            private set
    }

    companion object {
        /**
         * Shared by all instances; it stays empty until getTitleItems runs.
         */
        var alTitleItem = ArrayList<TitleItem>()
        const val VEHICLE_NO = "vehicle_no"
        const val TOTAL_AXCEL = "total_axcel"
        const val TOTAL_TIRE = "total_tire"

        /**
         * Returns a fresh list on each call, holding every column this model can show, keyed by
         * the same constants that createTableRowData uses.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem = arrayListOf<TitleItem>()
            alTitleItem.add(TitleItem(context.getString(R.string.KQ), 0, false, 0, VEHICLE_NO, FieldDataType.STRING))
            alTitleItem.add(TitleItem(context.getString(R.string.YN), 0, false, Gravity.END, TOTAL_AXCEL, FieldDataType.INT))
            alTitleItem.add(TitleItem(context.getString(R.string.BO), 0, false, Gravity.END, TOTAL_TIRE, FieldDataType.INT))
            return alTitleItem
        }

        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            // The vehicle column is always added first with a fixed width of 120, whatever the
            // header list contains.
            alTitleItem.add(TitleItem(context.getString(R.string.fv), 120, keyItem = VEHICLE_NO))
            val neededToAppearNameOfColumns = alCustomizedReportItem.map { it.name }
            // The names are copied into an ArrayList so remove can be used; it drops only the
            // first vehicle_no entry.
            val neededToAppearNameColumnsFiltered = ArrayList(neededToAppearNameOfColumns).apply {
                remove(VEHICLE_NO)
            }
            val originalListTitle = createTitleItem(context)
            val namesOfItems = originalListTitle.map { it.keyItem }
            // Columns follow the header list's order, unknown names are skipped and repeated names
            // add repeated columns, e.g. headers [total_tire, vehicle_no, total_axcel] give
            // vehicle, total tire, total axles.
            neededToAppearNameColumnsFiltered.forEach { key ->
                if (namesOfItems.contains(key)) {
                    alTitleItem.add(originalListTitle[namesOfItems.indexOf(key)])
                }
            }
            return alTitleItem
        }
    }

    /**
     * Counts are turned into strings here, so 3 axles becomes the cell "3".
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf<TableRowData>().apply {
            add(TableRowData(vehicle, keyItem = VEHICLE_NO))
            add(TableRowData(totalAxles.toString(), keyItem = TOTAL_AXCEL))
            add(TableRowData(totalTires.toString(), keyItem = TOTAL_TIRE))
        }
    }

    // Returns the row cells in the order of the currently selected title columns
    override fun getTableRowData(): ArrayList<TableRowData> {
        val tableRowData = arrayListOf<TableRowData>()
        // If getTitleItems has not run, this list is empty and the row comes back with no cells.
        val rowValuesItem = alTitleItem.map { it.keyItem }
        val modelRowData = createTableRowData()
        val modelKeyColumn = modelRowData.map { it.keyItem }
        rowValuesItem.forEach {
            if (modelKeyColumn.contains(it)) {
                tableRowData.add(modelRowData[modelKeyColumn.indexOf(it)])
            }
        }
        return tableRowData
    }
}
