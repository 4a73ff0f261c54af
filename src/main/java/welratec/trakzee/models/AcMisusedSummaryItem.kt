/*
 * Turns one vehicle's summary record, read from JSON, into a row of table cells whose columns the
 * caller chooses. getTitleItems fills the shared column list in the companion from a list of
 * Header names, and it always puts the vehicle column first. getTableRowData then picks each
 * item's cells by that list's keys and puts them in the same order. alTitleItem is companion state
 * shared by every instance, so getTitleItems must run before any row is built. Until then every
 * row is empty, and a later call changes the columns for all items at once.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class AcMisusedSummaryItem : Serializable, ITableData {
    private fun createTableRowData(): ArrayList<TableRowData> {

        // Each cell's keyItem is one of the companion keys, and getTableRowData matches titles to
        // cells by that key. imeiNo becomes text here, so the default 0 shows as "0".
        var tableRowItems = arrayListOf(
            TableRowData(vehicleNo, keyItem = VEHICLE),
            TableRowData(totalDuration, keyItem = DURATION),
            TableRowData(noOfTimes, keyItem = NO_OF_TIMES),
            TableRowData(lngDuration, keyItem = LONGEST_DURATION),
            TableRowData(avgDuration, keyItem = AVG_DURATION),
            TableRowData(driver, keyItem = DRIVER),
            TableRowData(imeiNo.toString(), keyItem = IMEI)
        )

        return tableRowItems
    }

    override fun getTableRowData(): ArrayList<TableRowData> {
        var result = ArrayList<TableRowData>()
        // The keys come from the shared title list, so the row follows that list's order, not the
        // order of the cells. Example: titles [vehicle_information, driver_name, total_duration]
        // give cells vehicleNo, driver, totalDuration.
        val keyFilterTitles = alTitleItem.map { it.keyItem }
        val tableRowData = createTableRowData()
        val keyItemTableRowData = tableRowData.map { it.keyItem }
        for (i in keyFilterTitles) {
            // Title keys with no matching cell are skipped. indexOf returns the first cell with
            // the key, so each cell key must appear only once.
            if (keyItemTableRowData.contains(i)) {
                result.add(tableRowData[keyItemTableRowData.indexOf(i)])
            }
        }
        return result
    }

    /**
     * Read from JSON but never placed in a cell.
     */
    @SerializedName("vehicle_id")
    var vehicleId = 0

    /**
     * The text fields default to "--", which stays when the JSON lacks the key.
     */
    @SerializedName("object")
    var vehicleNo = "--"

    @SerializedName("total_duration")
    var totalDuration = "--"

    @SerializedName("no_of_times")
    var noOfTimes = "--"

    @SerializedName("lng_duration")
    var lngDuration = "--"

    @SerializedName("avg_duration")
    var avgDuration = "--"

    @SerializedName("driver")
    var driver = "--"

    @SerializedName("imei_no")
    var imeiNo = 0L

    /**
     * A Header's name must equal one of these strings exactly for its column to be shown.
     */
    companion object {
        const val VEHICLE = "vehicle_information"
        const val DURATION = "total_duration"
        const val NO_OF_TIMES = "no_of_times"
        const val LONGEST_DURATION = "longest_duration"
        const val AVG_DURATION = "average_duration"
        const val DRIVER = "driver_name"
        const val IMEI = "imei_no"


        /**
         * One list shared by all instances. getTitleItems clears and refills this same object and
         * returns it, so a caller's reference changes on the next call.
         */
        var alTitleItem = ArrayList<TitleItem>()

        /**
         * Builds every column this report can show. getTitleItems copies from it only the columns
         * a Header asks for.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val tempTitles = ArrayList<TitleItem>()
            tempTitles.add(
                TitleItem(context.getString(R.string.fv), keyItem = VEHICLE)
            )
            tempTitles.add(
                TitleItem(context.getString(R.string.eO), keyItem = DURATION)
            )
            tempTitles.add(
                TitleItem(context.getString(R.string.Vy), keyItem = NO_OF_TIMES, width = 5)
            )
            tempTitles.add(
                TitleItem(context.getString(R.string.ms), keyItem = LONGEST_DURATION)
            )
            tempTitles.add(
                TitleItem(context.getString(R.string.v8), keyItem = AVG_DURATION)
            )
            tempTitles.add(
                TitleItem(
                    context.getString(R.string.gf),
                    keyItem = DRIVER
                )
            )
            tempTitles.add(
                TitleItem(
                    context.getString(R.string.wp),
                    keyItem = IMEI,
                    fieldDataType = FieldDataType.INT
                )
            )
            return tempTitles
        }

        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Clearing first keeps repeated calls from adding the same columns twice.
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.fv), keyItem = VEHICLE
                )
            )

            val keyFilterTitles = alCustomizedReportItem.map { it.name }.toCollection(ArrayList<String>())
            // The vehicle column was already added above, so its key is dropped from the request
            // to avoid a second copy. Requested names that match no key are ignored, and the
            // columns follow the request order.
            keyFilterTitles.remove("vehicle_information")
            val tempTitles = createTitleItem(context)
            val keyItemTempTitles = tempTitles.map { it.keyItem }
            for (i in keyFilterTitles) {
                if (keyItemTempTitles.contains(i)) {
                    alTitleItem.add(tempTitles[keyItemTempTitles.indexOf(i)])
                }
            }
            return alTitleItem
        }

    }
}
