/*
 * Holds one record read from JSON through its Gson field names and turns it into cells for a
 * report table whose columns can be chosen. The companion's getTitleItems builds the shared column
 * list alTitleItem from a header list. Each record's getTableRowData then picks its cells in that
 * same column order by matching key strings. getTitleItems must therefore run before rows are
 * requested; until it does, alTitleItem is empty and every record yields no rows.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class MaintenanceHistoryDetailItem : ITableData, Serializable {
    /**
     * The class has a no-arg constructor, so keys missing from the JSON keep these defaults: text
     * cells show either an empty string or "--", and numbers show 0.
     */
    @SerializedName("object") var vehicleNo:String = ""
    @SerializedName("object_type") var objectType:String = "--"
    @SerializedName("type") var type:String = "--"
    @SerializedName("location") var location:String = "--"
    @SerializedName("injury_description") var descriptionOfInjuries:String = "--"
    @SerializedName("description") var descriptionOfVehicleDamage:String = "--"
    @SerializedName("opposite_vehicle_description") var oppositeVehicleDetail:String = "--"
    @SerializedName("maintenance_for") var maintenanceFor:String = ""
    @SerializedName("maintenance_date") var maintenanceDate:String = ""
    @SerializedName("estimated_recovery_date") var estRecoveryDate:String = ""
    @SerializedName("recovery_date") var recoveryDate:String = ""
    @SerializedName("time_taken") var takenDays:Int = 0
    /**
     * The table gets these through toString, so 3 days shows as "3" and an expense of 1500 shows
     * as "1500.0".
     */
    @SerializedName("expense") var expense:Double = 0.0
    @SerializedName("remark") var remark:String = ""
    /**
     * Only the number of entries reaches the table, under the IMAGES column.
     */
    @SerializedName("images") val images:ArrayList<String> = arrayListOf()
    @SerializedName("latitude") var lat:Double = 0.0
    @SerializedName("longitude") var lng:Double = 0.0
    @SerializedName("currency_unit") var currencyUnit:String = "INR"
    var isExpand:Boolean = false

    /**
     * Built from lat and lng on each call, so a record without coordinates gives 0.0, 0.0.
     */
    fun getPosition():LatLng = LatLng(lat,lng)

    /**
     * Lists every possible cell, each tagged with the same key as its title in createTitleItem.
     * getTableRowData finds cells by that key, so the order here does not decide the column order.
     */
    private fun createTableRowData():ArrayList<TableRowData>{
        return arrayListOf(
            TableRowData(vehicleNo, keyItem = OBJECT),
            TableRowData(objectType, keyItem = OBJECT_TYPE),
            TableRowData(type , keyItem = TYPE),
            TableRowData(location , keyItem = LOCATION),
            TableRowData(descriptionOfInjuries , keyItem = DESCRIPTION_OF_INJURIES),
            TableRowData(descriptionOfVehicleDamage , keyItem = DESCRIPTION_OF_VEHICLE_DAMAGE),
            TableRowData(oppositeVehicleDetail , keyItem = OPPOSITE_VEHICLE_DETAIL),
            TableRowData(maintenanceFor.toString() , keyItem = MAINTENANCE_FOR),
            TableRowData(maintenanceDate.toString() , keyItem = MAINTENANCE_DATE),
            TableRowData(estRecoveryDate.toString() , keyItem = ESTIMATED_RECOVERY_DATE),
            TableRowData(recoveryDate.toString() , keyItem = RECOVERY_DATE),
            TableRowData(takenDays.toString() , keyItem = TIME_TAKEN),
            TableRowData(expense.toString() , keyItem = EXPENSE),
            TableRowData(remark.toString() , keyItem = REMARK),
            TableRowData(images.size.toString() , keyItem = IMAGES)
        )
    }

    companion object{
        /**
         * Shared by all records: getTitleItems rebuilds it in place and getTableRowData reads it,
         * so the last header list loaded decides the columns of every record.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf<TitleItem>()

        /**
         * The full set of columns with localized titles; only the object column is marked
         * searchable.
         */
        private fun createTitleItem(context: Context):ArrayList<TitleItem> {
            val alTitleItem: ArrayList<TitleItem> = arrayListOf<TitleItem>()
            TitleItem(context.getString(R.string.master_object), keyItem = OBJECT, isSearchable = true).let(alTitleItem::add)
            TitleItem(context.getString(R.string.object_type), keyItem = OBJECT_TYPE).let(alTitleItem::add)
            TitleItem(context.getString(R.string.type), keyItem = TYPE).let(alTitleItem::add)
            TitleItem(context.getString(R.string.location), keyItem = LOCATION).let(alTitleItem::add)
            TitleItem(context.getString(R.string.desc_of_injuries), keyItem = DESCRIPTION_OF_INJURIES).let(alTitleItem::add)
            TitleItem(context.getString(R.string.desc_of_vehicle_damage), keyItem = DESCRIPTION_OF_VEHICLE_DAMAGE).let(alTitleItem::add)
            TitleItem(context.getString(R.string.opposite_vehicle_detail), keyItem = OPPOSITE_VEHICLE_DETAIL).let(alTitleItem::add)
            TitleItem(context.getString(R.string.maintenance_for), keyItem = MAINTENANCE_FOR).let(alTitleItem::add)
            TitleItem(context.getString(R.string.maintenance_date), keyItem = MAINTENANCE_DATE).let(alTitleItem::add)
            TitleItem(context.getString(R.string.estimated_recovery_date), keyItem = ESTIMATED_RECOVERY_DATE).let(alTitleItem::add)
            TitleItem(context.getString(R.string.recovery_date), keyItem = RECOVERY_DATE).let(alTitleItem::add)
            TitleItem(context.getString(R.string.time_taken), keyItem = TIME_TAKEN).let(alTitleItem::add)
            TitleItem(context.getString(R.string.expense), keyItem = EXPENSE).let(alTitleItem::add)
            TitleItem(context.getString(R.string.remark), keyItem = REMARK).let(alTitleItem::add)
            TitleItem(context.getString(R.string.attachment), keyItem = IMAGES).let(alTitleItem::add)
            return alTitleItem
        }

        /**
         * Object always comes first, then each header whose name matches a known key, in header
         * order; unknown names are dropped. For headers expense, object, remark, foo the result is
         * object, expense, remark. The same list instance is returned each time, so a caller
         * holding it sees the next rebuild.
         */
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            alTitleItem.clear()
            TitleItem(context.getString(R.string.master_object), keyItem = OBJECT, isSearchable = true).let(alTitleItem::add)
            val alKeyItem =
                alCustomizedReportItem.map { it.name } as ArrayList<String>
            // Removes only the first object entry, so the column already added up front is not
            // repeated; a second object header, or any other repeated name, still adds its column
            // again.
            alKeyItem.remove(OBJECT)
            val alHistoryTripReportTileItem =
            createTitleItem(context)
            val alTileKeyItem = alHistoryTripReportTileItem.map { it.keyItem } as ArrayList<String>
            alKeyItem.forEach { keyItem ->
                if (alTileKeyItem.contains(keyItem)) {
                    val index = alTileKeyItem.indexOf(keyItem)
                    alTitleItem.add(alHistoryTripReportTileItem[index])
                }
            }
            return alTitleItem
        }

        /**
         * Column keys compared with Header.name values; several differ from the JSON field names
         * above, so a change here must match the header names it is compared with.
         */
        const val OBJECT = "object"
        const val LOCATION = "location11"
        const val TYPE = "event_type"
        const val OBJECT_TYPE = "object_typee"
        const val DESCRIPTION_OF_INJURIES = "desc_of_injury"
        const val DESCRIPTION_OF_VEHICLE_DAMAGE = "desc_vehicle_damage"
        const val OPPOSITE_VEHICLE_DETAIL = "opposite_vehicle"
        const val MAINTENANCE_FOR = "maintenance_for"
        const val MAINTENANCE_DATE = "maintenance_date"
        const val ESTIMATED_RECOVERY_DATE = "estimated_recovery_date"
        const val RECOVERY_DATE = "recovery_date"
        const val TIME_TAKEN = "time_taken"
        const val EXPENSE = "expense"
        const val REMARK = "remark"
        const val IMAGES = "image_gallary"
    }

    /**
     * Walks the shared column keys in order and copies the matching cell for each. With columns
     * object, expense, remark a record gives vehicleNo, its expense text and remark; keys with no
     * cell are skipped.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alCustomizedReportTileItem = arrayListOf<TableRowData>()
        val list = alTitleItem.map { it.keyItem }
        val temp = createTableRowData()
        val items = temp.map { it.keyItem }
        list.forEach { item ->
            if (items.contains(item)) {
                alCustomizedReportTileItem.add(temp[items.indexOf(item)])
            }
        }
        return alCustomizedReportTileItem
    }
}
