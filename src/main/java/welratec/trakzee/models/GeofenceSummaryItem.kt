/*
 * Represents one geofence in a summary list and turns it into titles and cells for the report
 * overview table. Gson fills the annotated fields, and labels come from the application instance
 * rather than a passed `Context`. `getTitleItems` rebuilds the shared companion list `alTitleItem`
 * from the chosen headers, always starting with NAME. Every instance's `getTableRowData` reads
 * that same list to choose and order its cells. So the title list must be built before rows, and
 * it applies to all instances at once.
 */
package welratec.trakzee.models

import android.view.Gravity
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.extra.VTSApplication

class GeofenceSummaryItem : Serializable, ITableData {

    companion object {
        /**
         * A `Header.name` must equal one of these keys exactly to enable its column; CATEGORY's
         * key feeds the `geofenceCategory` cell.
         */
        const val NAME = "name"
        const val CATEGORY = "categoryid"
        const val TYPE = "type"
        const val DESCRIPTION = "description"
        const val GEOFENCE_GROUP = "geofence_group"
        const val GEOFENCE_ACCESS = "geofence_access"

        /**
         * One list shared by all instances; `getTitleItems` clears it and returns the same object.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()

        private fun createTitleItem(): ArrayList<TitleItem> {
            // Strings come from VTSApplication.getInstance() instead of a passed Context, so that
            // instance must be initialized before this runs.
            val context = VTSApplication.getInstance()

            return arrayListOf(
                TitleItem(context.getString(R.string.Uu), keyItem = NAME),
                TitleItem(
                    context.getString(R.string.pn),
                    keyItem = CATEGORY,
                    valueGravity = Gravity.START
                ),
                TitleItem(context.getString(R.string.Ew), keyItem = TYPE, valueGravity = Gravity.START),
                TitleItem(
                    context.getString(R.string.yt),
                    width = 200,
                    keyItem = DESCRIPTION,
                    valueGravity = Gravity.START
                ),
                TitleItem(
                    context.getString(R.string.tn),
                    width = 200,
                    keyItem = GEOFENCE_GROUP,
                    valueGravity = Gravity.START
                ),
                TitleItem(
                    context.getString(R.string.ln),
                    keyItem = GEOFENCE_ACCESS,
                    valueGravity = Gravity.START
                )
            )
        }

        /**
         * Columns appear in header order after NAME. For example, headers `type`, `name` and
         * `description` give NAME, TYPE and DESCRIPTION. Names outside the catalog are skipped,
         * and an empty list leaves only NAME.
         */
        fun getTitleItems(alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    VTSApplication.getInstance().getString(R.string.fv),
                    keyItem = NAME
                )
            )
            val allowedItem =
                alCustomizedReportItem.map { it.name }.toMutableList()
            // Only the first NAME entry is removed, so a repeated `name` header yields a second
            // NAME column.
            allowedItem.remove(NAME)

            val itemList = createTitleItem()
            val itemListKey = itemList.map { it.keyItem }
            allowedItem.forEach { itemVehicle ->
                if (itemListKey.contains(itemVehicle))
                    alTitleItem.add(itemList[itemListKey.indexOf(itemVehicle)])
            }

            return alTitleItem
        }
    }

    @SerializedName("geofence_id")
    var geofenceId: Int = 0

    @SerializedName("geofence_type_id")
    var geofenceTypeId: Int = 0

    @SerializedName("name")
    var name: String = ""

    @SerializedName("description")
    var description: String = ""

    var geofenceType: String = ""

    @SerializedName("geofence_category")
    var geofenceCategory: String = ""

    @SerializedName("group_name")
    var geofenceGroup: String = ""

    @SerializedName("group_id")
    var groupId: String = ""

    @SerializedName("geofence_access")
    var geofenceAccess = ""

    // Function to create the row data
    private fun createTableRowData(): ArrayList<TableRowData> {
        // The fields default to empty strings, so a field missing from the JSON shows as a blank
        // cell rather than failing.
        return arrayListOf(
            TableRowData(name.toString(), keyItem = NAME),
            TableRowData(geofenceCategory.toString(), keyItem = CATEGORY),
            TableRowData(geofenceType.toString(), keyItem = TYPE),
            TableRowData(description.toString(), keyItem = DESCRIPTION),
            TableRowData(geofenceGroup.toString(), keyItem = GEOFENCE_GROUP),
            TableRowData(geofenceAccess.toString(), keyItem = GEOFENCE_ACCESS)
        )
    }

    /**
     * Cells follow the shared title order, matched by key with the first hit taken. A title key
     * with no cell is skipped, and an unbuilt title list gives an empty row.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alRowData = ArrayList<TableRowData>()
        val tableTitleKey = alTitleItem.map { it.keyItem }
        val tableRowData = createTableRowData()
        val tableDataKey = tableRowData.map { it.keyItem }
        tableTitleKey.forEach { key ->
            if (tableDataKey.contains(key)) alRowData.add(tableRowData[tableDataKey.indexOf(key)])
        }
        return alRowData
    }
}
