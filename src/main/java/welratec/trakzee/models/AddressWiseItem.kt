/*
 * Maps one address category's visit summary from JSON and turns it into a table row whose columns
 * follow a chosen header list. getTitleItems rebuilds the shared companion list alTitleItem, and
 * getTableRowData then picks and orders cells by matching each title's key with a cell's key.
 * Those keys are the JSON field names. The address category column always leads, and unknown
 * header names are ignored.
 */
package welratec.trakzee.models

import android.content.Context

import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

import java.io.Serializable

import welratec.trakzee.R

class AddressWiseItem : Serializable, ITableData {

    @SerializedName("address_type_id")
    var addressTypeId: Int = 0

    @SerializedName("no_of_visits")
    var noOfVisitor: Int = 0

    @SerializedName("address_category")
    var addressType: String = ""

    @SerializedName("point_of_interest")
    var address: String = ""

    @SerializedName("stop_duration")
    var stopTime: String = ""

    /**
     * Each value is stored as text, so the visit count 3 becomes the cell "3"; the keys tie each
     * cell to its title.
     */
    private fun createTableRowData(): ArrayList<TableRowData> = arrayListOf(
        TableRowData(addressType, keyItem = ADDRESS_CATEGORY),
        TableRowData(address, keyItem = POINT_OF_INTEREST),
        TableRowData(noOfVisitor.toString(), keyItem = NO_OF_VISITS),
        TableRowData(stopTime.toString(), keyItem = STOP_DURATION),
        )

    /**
     * The result follows the order of alTitleItem, not the field order above, and holds no cells
     * until getTitleItems has run.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val rowList = ArrayList<TableRowData>()
        val titleList = alTitleItem.map { it.keyItem }
        val originalList = createTableRowData()
        val originalKeyList = originalList.map { it.keyItem }
        for (headerName in titleList) {
            // Cells with no matching title, and titles with no matching cell, are both left out.
            if (originalKeyList.contains(headerName)) {
                val index = originalKeyList.indexOf(headerName)
                rowList.add(originalList[index])
            }
        }
        return rowList
    }

    companion object {
        /**
         * One list for all instances; each getTitleItems call empties and refills this same object
         * and returns it.
         */
        var alTitleItem = ArrayList<TitleItem>()
        const val ADDRESS_CATEGORY = "address_category"
        const val POINT_OF_INTEREST = "point_of_interest"
        const val NO_OF_VISITS = "no_of_visits"
        const val STOP_DURATION = "stop_duration"

        /**
         * Full set of possible columns with localized labels, built fresh each call; only the
         * address column is given a width of 160.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem = ArrayList<TitleItem>()
            alTitleItem.add(
                TitleItem(context.getString(R.string.address_type), keyItem = ADDRESS_CATEGORY)
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.address),
                    width = 160,
                    keyItem = POINT_OF_INTEREST
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_no_of_visits),
                    keyItem = NO_OF_VISITS
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_stop),
                    keyItem = STOP_DURATION
                )
            )
            return alTitleItem
        }

        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Emptied first so titles from an earlier call do not remain.
            alTitleItem.clear()
            // Added Default Header
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.address_type),
                    keyItem = ADDRESS_CATEGORY
                )
            )
            // Added ItemHeader
            val listItem = alCustomizedReportItem.map { it.name }
            val titles = listItem.toMutableList()
            // Address category was just added as the fixed first column, so its first occurrence
            // is dropped from the chosen names.
            titles.remove("address_category")

            val originalList = createTitleItem(context)
            val originalTitleList = originalList.map { it.keyItem }
            // Example: names stop_duration, address_category and no_of_visits yield
            // address_category, stop_duration, no_of_visits.
            for (title in titles) {
                if (originalTitleList.contains(title)) {
                    val index = originalTitleList.indexOf(title)
                    alTitleItem.add(originalList[index])
                }
            }
            return alTitleItem
        }
    }
}
