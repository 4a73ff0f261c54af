/*
 * Holds one tire's brand, serial, type, size and status, filled by Gson, and renders them as a
 * report table row. The companion's getTitleItems sets the shared alTitleItem columns, and
 * getTableRowData orders this instance's cells by their keyItem strings, so the titles must be
 * built first. The key constants differ from the JSON names: serial_no is read from JSON, but the
 * column is matched as tire_serial_no.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import java.io.Serializable

class TireStatusItem : Serializable, ITableData {

    @SerializedName("tire_brand")
    var tireBrand = ""

    @SerializedName("serial_no")
    var serialNo = ""

    @SerializedName("tire_type")
    var tireType = ""

    @SerializedName("tire_size")
    var tireSize: String = ""

    @SerializedName("status")
    var status = ""

    private fun createTableRowData() = arrayListOf(
        TableRowData(serialNo, keyItem = TIER_SERIAL_NUMBER),
        TableRowData(tireBrand, keyItem = TIER_BRAND),
        TableRowData(tireType, keyItem = TIER_TYPE),
        TableRowData(tireSize, keyItem = TIER_SIZE),
        TableRowData(status, keyItem = TIER_STATUS)
    )

    /**
     * Cells come out in alTitleItem order, and a field with no title is left out; with no titles
     * built, the row is empty.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val tableRowList = ArrayList<TableRowData>()
        val selectedTableKeyItem = alTitleItem.map { it.keyItem }
        val tableRowDataList = createTableRowData()
        val keyItemList =
            tableRowDataList.map { tableRowData -> tableRowData.keyItem }

        selectedTableKeyItem.forEach { key ->
            if (keyItemList.contains(key)) tableRowList.add(tableRowDataList[keyItemList.indexOf(key)])
        }
        return tableRowList
    }

    companion object {
        // for keyItem
        const val TIER_SERIAL_NUMBER = "tire_serial_no"
        const val TIER_BRAND = "brand_name"
        const val TIER_TYPE = "tire_type"
        const val TIER_SIZE = "tire_size"
        const val TIER_STATUS = "tire_status"

        // title items to display all report items
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()

        /**
         * Value gravity is START for serial, type and status and END for size, while brand keeps
         * the TitleItem defaults. getTitleItems adds the serial entry from here only when
         * tire_serial_no appears twice in the headers, because it removes the first occurrence.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val list = arrayListOf<TitleItem>()
            list.add(
                TitleItem(
                    context.getString(R.string.tire_serial_no), width = 120,
                    valueGravity = Gravity.START, keyItem = TIER_SERIAL_NUMBER
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.tire_brand),
                    keyItem = TIER_BRAND
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.tire_type), width = 120,
                    valueGravity = Gravity.START, keyItem = TIER_TYPE
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.tire_size), width = 120,
                    valueGravity = Gravity.END, keyItem = TIER_SIZE
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.status), width = 120,
                    valueGravity = Gravity.START, keyItem = TIER_STATUS
                )
            )
            return list
        }

        /**
         * Clears and refills the shared list and returns that same object. The first column is
         * always a sortable serial title that sets no width or gravity here.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.tire_serial_no),
                    keyItem = TIER_SERIAL_NUMBER,
                    sorting = true
                )
            )
            val customItemsList = ArrayList(alCustomizedReportItem).map { it.name }.toMutableList()
            customItemsList.remove(TIER_SERIAL_NUMBER)

            val defaultList = createTitleItem(context)
            val defaultItemsList = defaultList.map { it.keyItem }

            // For example, the headers tire_status, brand_name and tire_size give the columns
            // serial, status, brand and size; unknown names add nothing.
            customItemsList.forEach { name ->
                if (defaultItemsList.contains(name)) alTitleItem.add(defaultList[defaultItemsList.indexOf(
                    name
                )])
            }
            return alTitleItem
        }
    }
}
