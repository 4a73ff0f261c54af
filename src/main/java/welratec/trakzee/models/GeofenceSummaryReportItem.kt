/*
 * Holds one geofence summary record that Gson fills from JSON, and turns it into report table
 * cells through ITableData. The companion keeps one title list shared by the whole class.
 * getTitleItems rebuilds that list from Header entries, and getTableRowData on each instance then
 * reads it to pick its cells and put them in order. Call getTitleItems or setAlTitleItem first,
 * because while the title list is empty every item returns no cells. Rebuilding the list changes
 * the columns for every item at once.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import java.io.Serializable

class GeofenceSummaryReportItem : Serializable, ITableData {
    @Expose
    @SerializedName("geofence_id")
    var geofenceId: Int = 0

    @Expose
    @SerializedName("vehicle_id")
    var vehicleId: Int = 0

    /**
     * All four lateinit strings must be assigned before getTableRowData runs, since
     * createTableRowData reads each one and Kotlin throws on reading an unassigned lateinit.
     */
    @Expose
    @SerializedName("vehicle_no")
    lateinit var vehicleNo: String

    @Expose
    @SerializedName("geofence_name")
    lateinit var geofenceName: String

    @Expose
    @SerializedName("geofence_type_id")
    var geofenceTypeId: Int = 0

    @Expose
    @SerializedName("geofence_type")
    lateinit var geofenceType: String

    @Expose
    @SerializedName("driver_name")
    lateinit var driverName: String

    @Expose
    @SerializedName("no_of_geofence")
    var noOfGeofence: Int = 0

    @Expose
    @SerializedName("pid")
    var pId: String = ""

    /**
     * Kept private as an Int and shown only as text through getTotalVisit, so 7 becomes "7".
     */
    @Expose
    @SerializedName("total_visit")
    private var totalVisit: Int = 0

    /**
     * Builds every possible cell, each keyed by a companion constant; the order here does not
     * matter because getTableRowData reorders the cells by the title list.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val alTableRowData = arrayListOf(
            TableRowData(
                vehicleNo, null, VEHICLE
            ),
            TableRowData(
                getTotalVisit(), null, TOTAL_VISIT
            ),
            TableRowData(
                geofenceName, null, GEOFENCE_NAME
            ),
            TableRowData(
                geofenceType, null, GEOFENCE_TYPE
            ),
            TableRowData(
               driverName, null, DRIVER
            ),
        )
        return alTableRowData
    }

    fun getTotalVisit(): String {
        return totalVisit.toString()
    }

    fun setTotalVisit(totalVisit: Int) {
        this.totalVisit = totalVisit
    }

    /**
     * Walks the shared title keys in order and adds the first cell whose key matches each one.
     * Titles with no matching cell are skipped, and cells with no title are dropped. For example,
     * titles keyed driver_name then vehicle_info give the driverName cell, then the vehicleNo
     * cell.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val temp = arrayListOf<TableRowData>()
        val tempAlTitleItem: ArrayList<TitleItem> = getAlTitleItem()
        val alKeyItemTitleItem = ArrayList(tempAlTitleItem.map { it.keyItem })
        val tempAlTableRowData = createTableRowData()
        val keyTableRowData = ArrayList(tempAlTableRowData.map { it.keyItem })
        alKeyItemTitleItem.forEach {
            if (keyTableRowData.contains(it)) {
                temp.add(tempAlTableRowData[keyTableRowData.indexOf(it)])
            }
        }
        return temp
    }
    companion object {
        /**
         * Each key has to equal both a cell's key and the Header name used in getTitleItems, or
         * that column never appears.
         */
        const val VEHICLE = "vehicle_info"
        const val TOTAL_VISIT = "no_of_visits"
        const val GEOFENCE_NAME = "geofence_name"
        const val GEOFENCE_TYPE = "geofence_type"
        const val DRIVER = "driver_name"

        /**
         * Shared by every instance; getTitleItems clears and refills it, and setAlTitleItem swaps
         * it for another list.
         */
        private var alTitleItem: ArrayList<TitleItem> = arrayListOf()

        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val titleItemList = arrayListOf<TitleItem>()
            titleItemList.add(
                TitleItem(
                    context.getString(R.string.fv),
                    fieldName = VEHICLE
                )
            )
            titleItemList.add(
                TitleItem(
                    context.getString(R.string.cv),
                    fieldName = TOTAL_VISIT,
                    valueGravity = Gravity.END,
                    fieldDataType = FieldDataType.INT)
            )
            titleItemList.add(
                TitleItem(
                    context.getString(R.string.hu),
                    fieldName = GEOFENCE_NAME,
                    valueGravity = Gravity.START
                )
            )
            titleItemList.add(
                TitleItem(
                    context.getString(R.string.iu),
                    fieldName = GEOFENCE_TYPE,
                    valueGravity = Gravity.START
                )
            )
            titleItemList.add(
                TitleItem(
                    context.getString(R.string.Et),
                    fieldName = DRIVER,
                    valueGravity = Gravity.START
                )
            )
            return titleItemList
        }

        fun getAlTitleItem(): ArrayList<TitleItem> = alTitleItem

        /**
         * The vehicle column always comes first; after it, columns follow the order of the Header
         * names, and names with no built title are ignored. For example, headers [geofence_type,
         * vehicle_info, bogus] give vehicle, then geofence type, when those keys match.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            getAlTitleItem().clear()
            getAlTitleItem().add(
                TitleItem(
                    context.getString(R.string.fv),
                    fieldName = VEHICLE
                )
            )
            val alKeyItem = ArrayList(alCustomizedReportItem.map { it.name })
            // Drops the first vehicle_info name so that the column added above is not added a
            // second time.
            alKeyItem.remove(VEHICLE)
            val tempAlTitleItem = createTitleItem(context)
            val tempAlKeyItem = ArrayList(tempAlTitleItem.map { it.keyItem })
            alKeyItem.forEach {
                if (tempAlKeyItem.contains(it)) {
                    getAlTitleItem().add(tempAlTitleItem[tempAlKeyItem.indexOf(it)])
                }
            }
            return getAlTitleItem()
        }

        /**
         * Stores the caller's list itself, so a later getTitleItems clears and refills that same
         * list.
         */
        fun setAlTitleItem(alTitleItem: ArrayList<TitleItem>) {
            Companion.alTitleItem = alTitleItem
        }
    }
}
