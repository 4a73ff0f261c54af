/*
 * Turns one tire event record into a table row for the report library and builds the matching
 * column titles. getTitleItems fills the shared companion list alTitleItem from Header names.
 * getTableRowData reads that list to pick and order this item's cells, so the titles must be built
 * first; until then the list is empty and every row comes back empty. Titles and cells are matched
 * through the key constants in the companion object.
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
 * One report row for a tire event. Fields are filled by Gson by their serialized names. A lateinit
 * field that was never set, or was set to null, is shown as an empty cell.
 */
class TireEventDetailItem: Serializable, ITableData {

    @SerializedName("event")
    lateinit var event: String

    @SerializedName("event_date")
    lateinit var eventDate: String

    @SerializedName("description")
    lateinit var description: String

    @SerializedName("vehicle_no")
    lateinit var vehicleNo: String

    @SerializedName("mileage")
    lateinit var mileage: String

    /**
     * Has a default instead of lateinit and has no cell in createTableRowData, so it never reaches
     * the table.
     */
    @SerializedName("mileage_unit")
    var mileageUnit: String = ""

    @SerializedName("event_by")
    lateinit var eventBy: String

    private fun createTableRowData(): ArrayList<TableRowData> = arrayListOf(
        TableRowData(
            rowValue = if (::event.isInitialized) event else "",
            keyItem = EVENT_DATA
        ),
        TableRowData(
            rowValue = if (::eventDate.isInitialized) eventDate else "",
            keyItem = EVENT_DATE
        ),
        TableRowData(
            rowValue = if (::description.isInitialized) description else "",
            keyItem = TIRE_DESCRIPTION
        ),
        TableRowData(
            rowValue = if (::vehicleNo.isInitialized) vehicleNo else "",
            keyItem = VEHICLE_NO
        ),
        TableRowData(
            rowValue = if (::mileage.isInitialized) mileage else "",
            keyItem = MILEAGE
        ),
        TableRowData(
            rowValue = if (::eventBy.isInitialized) eventBy else "",
            keyItem = EVENT_BY
        ),

        )

    /**
     * Walks the current titles in their order and adds the cell with the same key, skipping titles
     * that have no cell. Example: titles [EVENT_DATA, MILEAGE, VEHICLE_NO] give the cells event,
     * mileage, vehicleNo in that order.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
            val arl = arrayListOf<TableRowData>()
            val arlKeyItem = alTitleItem.map { it.keyItem }
            val arlRowData = createTableRowData()
            val arlKey = arlRowData.map { it.keyItem }
            arlKeyItem.forEach {
                if (arlKey.contains(it)) {
                    arl.add(arlRowData[arlKey.indexOf(it)])
                }
            }
            return arl
        }
    companion object {
        const val EVENT_DATE = "tire_event_date"
        const val TIRE_DESCRIPTION = "tire_description"
        const val VEHICLE_NO = "vehicle_no"
        const val MILEAGE = "mileage"
        const val EVENT_BY = "event_by"
        const val EVENT_DATA = "event_data"

        /**
         * Column titles shared by every instance and rewritten by each getTitleItems call, so a
         * new call changes the columns of rows built afterwards.
         */
        var alTitleItem = kotlin.collections.ArrayList<TitleItem>()

        /**
         * Catalogue of the columns this report can show, with width, alignment and data type;
         * getTitleItems picks from it by key.
         */
        private fun createTitleItem(context: Context) = arrayListOf(
            TitleItem(
                name = context.getString(R.string.mk),
                keyItem = EVENT_DATA
            ),
            TitleItem(
                name = context.getString(R.string.ok),
                keyItem = EVENT_DATE,
                fieldDataType = FieldDataType.DATE_TIME,
                width = 160
            ),
            TitleItem(
                name = context.getString(R.string.td),
                width = 160,
                valueGravity = Gravity.START,
                keyItem = TIRE_DESCRIPTION
            ),
            TitleItem(
                name = context.getString(R.string.Oz),
                keyItem = VEHICLE_NO,
                width = 120,
                valueGravity = Gravity.START),
            TitleItem(
                name = context.getString(R.string.cx),
                keyItem = MILEAGE,
                width = 120,
                valueGravity = Gravity.END),
            TitleItem(
                name = context.getString(R.string.nk),
                keyItem = EVENT_BY,
                width = 120,
                valueGravity = Gravity.START),
        )

        /**
         * Rebuilds alTitleItem with the EVENT_DATA column first, then one catalogue title for each
         * header name that matches a key, in header order. Example: names [vehicle_no, event_data,
         * mileage, foo] give EVENT_DATA, VEHICLE_NO, MILEAGE, and foo is dropped.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.mk),
                    keyItem = EVENT_DATA
                )
            )
            val arlKey = ArrayList(alCustomizedReportItem.map { it.name })
            // Removes the header for the fixed first column so it is not added twice; only its
            // first occurrence is removed.
            arlKey.remove(EVENT_DATA)
            val arlTitleItem = createTitleItem(context)
            val arlKeyItem =
                arlTitleItem.map { it.keyItem }
            arlKey.forEach {
                if (arlKeyItem.contains(it)) {
                    alTitleItem.add(arlTitleItem[arlKeyItem.indexOf(it)])
                }
            }
            // Returns the shared list itself, so a later call also changes what this caller holds.
            return alTitleItem
        }

    }
}
