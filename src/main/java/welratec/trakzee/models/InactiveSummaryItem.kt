/*
 * Maps one per-vehicle inactivity summary onto report table rows, with the column list kept in the
 * companion. getTitleItems rebuilds the shared alTitleItem, and getTableRowData builds all five
 * rows and keeps those whose key matches a column, in column order. Titles must therefore be set
 * before rows are read, and any call to getTitleItems changes the rows of every instance.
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

class InactiveSummaryItem : Serializable, ITableData {
    @SerializedName("VEHICLE_ID")
    var vehicleId: Int = 0

    /**
     * Reading a lateinit field before it is assigned throws. createTableRowData reads all five of
     * them on every getTableRowData call, even when no current column uses them.
     */
    @SerializedName("VEHICLE_TYPE")
    lateinit var vehcileType: String

    @SerializedName("VEHICLE_NO")
    lateinit var vehicleNo: String

    @SerializedName("TOTAL_NO_OF_INACTIVE")
    var totalNoOfInactive: Int = 0

    @SerializedName("TOTAL_INACTIVE_TIME")
    lateinit var totalInactiveTime: String

    @SerializedName("MAX_INACTIVE_TIME")
    lateinit var maxInactiveTime: String

    @SerializedName("driver")
    lateinit var driverName: String
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(vehicleNo, keyItem = VEHICLE),
            TableRowData(totalNoOfInactive.toString(), keyItem = TOTALNOOFINACTIVE),
            TableRowData(totalInactiveTime, keyItem = INACTIVETIME),
            TableRowData(maxInactiveTime, keyItem = MAXINACTIVE),
            TableRowData(driverName, keyItem = DRIVER)
        )
    }

    /**
     * Builds all rows, then keeps them in alTitleItem order and drops any row whose key has no
     * column. With an empty alTitleItem it returns an empty list.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        var list = ArrayList<TableRowData>()
        // Keeps only the rows whose key is among the current title items, in title order
        val identifiers = alTitleItem.map { it.keyItem }
        val filteredItems = createTableRowData()
        val map = filteredItems.map { it.keyItem }
        for (identifier in identifiers) {
            if (map.contains(identifier)) {
                list.add(filteredItems[map.indexOf(identifier)])
            }
        }
        return list
    }

    companion object {
        const val VEHICLE: String = "vehicle_information"
        const val TOTALNOOFINACTIVE: String = "no_of_count"
        const val INACTIVETIME: String = "inactive_duration"
        const val MAXINACTIVE: String = "max_stop_duration"
        const val DRIVER: String = "driver_name"

        /**
         * Shared by all instances; getTitleItems clears and refills it in place and returns this
         * same list.
         */
        var alTitleItem: ArrayList<TitleItem> = ArrayList()

        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            var alTitleItem = ArrayList<TitleItem>()
            alTitleItem.add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE))
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.bv),
                    valueGravity = Gravity.END,
                    keyItem = TOTALNOOFINACTIVE,
                    fieldDataType = FieldDataType.INT
                )
            )
            alTitleItem.add(TitleItem(context.getString(R.string.Au), 80, keyItem = INACTIVETIME))
            alTitleItem.add(TitleItem(context.getString(R.string.Qu), keyItem = MAXINACTIVE))
            alTitleItem.add(TitleItem(context.getString(R.string.gf), keyItem = DRIVER))
            return alTitleItem
        }

        /**
         * Vehicle and max-inactive are always the first two columns. Both keys are then removed
         * once from the header names so they are not added a second time. The remaining columns
         * follow header order, and names with no title are skipped. Example: headers driver_name,
         * vehicle_information, no_of_count give the columns vehicle, max inactive, driver, count.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.fv),
                    keyItem = VEHICLE
                )
            )
            alTitleItem.add(TitleItem(context.getString(R.string.Qu), keyItem = MAXINACTIVE))
            // Adds the remaining columns in the order of alCustomizedReportItem
            val identifiers = alCustomizedReportItem.map { it.name }.toMutableList()
            identifiers.remove(VEHICLE)
            identifiers.remove(MAXINACTIVE)
            val filteredItems = createTitleItem(context)
            val map = filteredItems.map { it.keyItem }
            for (identifier in identifiers) {
                if (map.contains(identifier)) {
                    alTitleItem.add(filteredItems[map.indexOf(identifier)])
                }
            }
            return alTitleItem
        }
    }
}
