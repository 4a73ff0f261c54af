/*
 * Turns one tire summary record into a table row and builds its column titles. getTitleItems fills
 * the shared companion list alTitleItem from Header names, with the serial number column first.
 * getTableRowData then orders and filters this item's cells by that list, so the titles must be
 * built before the rows.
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
 * One tire summary row. A brand or last event date that is missing or null gives an empty cell.
 */
class TireEventSummaryItem : Serializable, ITableData {

    /**
     * Has no cell in createTableRowData, so it never appears in the table.
     */
    @SerializedName("tire_id")
    var tireId: Int = 0

    @SerializedName("serial_no")
    var serialNo: String = ""

    @SerializedName("tire_brand")
    var tireBrand: String = ""

    /**
     * Shown through toString, so a count missing from the data keeps its default and shows as 0.
     */
    @SerializedName("total_events")
    var totalEvents: Int = 0

    @SerializedName("last_event_date")
    var lastEventDate: String = ""

    private fun createTableRowData(): ArrayList<TableRowData> = arrayListOf(
        TableRowData(
            rowValue = serialNo,
            keyItem = SERIAL_NO
        ),
        TableRowData(
            rowValue = tireBrand.orEmpty(),
            keyItem = TIRE_BRAND
        ),
        TableRowData(
            rowValue = totalEvents.toString(),
            keyItem = TOTAL_EVENTS
        ),
        TableRowData(
            rowValue = lastEventDate.orEmpty(),
            keyItem = LAST_DATE
        )
    )

    /**
     * Keeps only the cells whose key is among the current titles, in title order. With titles
     * [SERIAL_NO, LAST_DATE, TOTAL_EVENTS] the row is serial number, last event date, total
     * events.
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

        const val SERIAL_NO = "tire_serial_no"
        const val TIRE_BRAND = "tire_brand"
        const val TOTAL_EVENTS = "total_events"
        const val LAST_DATE = "last_event_date"

        /**
         * Shared by every instance and rebuilt by each getTitleItems call.
         */
        var alTitleItem = kotlin.collections.ArrayList<TitleItem>()

        private fun createTitleItem(context: Context) = arrayListOf<TitleItem>(
            TitleItem(
                name = context.getString(R.string.wN),
                keyItem = SERIAL_NO,
                width = 120,
                valueGravity = Gravity.START,
                fieldDataType = FieldDataType.INT
            ),
            TitleItem(
                name = context.getString(R.string.pN),
                keyItem = TIRE_BRAND
            ),
            TitleItem(
                name = context.getString(R.string.kO),
                keyItem = TOTAL_EVENTS,
                width = 120,
                valueGravity = Gravity.END,
                fieldDataType = FieldDataType.INT
            ),
            TitleItem(
                name = context.getString(R.string.Qq),
                keyItem = LAST_DATE,
                width = 160
            )
        )
        /**
         * Rebuilds alTitleItem with a serial number column first. That column is made here with
         * only a name and key rather than taken from createTitleItem. Catalogue titles for the
         * header names follow in their given order, and names with no matching key are skipped.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    name = context.getString(R.string.kJ),
                    keyItem = SERIAL_NO
                )
            )
            val arlKey = ArrayList(alCustomizedReportItem.map { it.name })
            // Drops the first serial number header so that column is not added twice.
            arlKey.remove(SERIAL_NO)
            val arlTitleItem = createTitleItem(context)
            val arlKeyItem = arlTitleItem.map { it.keyItem }
            arlKey.forEach {
                if (arlKeyItem.contains(it)) {
                    alTitleItem.add(arlTitleItem[arlKeyItem.indexOf(it)])
                }
            }
            // The shared list itself is returned, so a later call changes it for this caller too.
            return alTitleItem
        }
    }
}
