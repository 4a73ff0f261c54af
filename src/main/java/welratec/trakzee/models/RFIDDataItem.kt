/*
 * Holds one RFID read record parsed from JSON by Gson and turns it into cells for a report table.
 * Columns are chosen and ordered through the companion's shared alTitleItem list. getTitleItems
 * fills that list from the report's Header entries, and each item's getTableRowData then emits
 * only the cells whose keys appear there, in that order. getTitleItems must therefore run before
 * any rows are built.
 */
package welratec.trakzee.models

import android.content.Context

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

import welratec.trakzee.R
import welratec.trakzee.extra.Utility

class RFIDDataItem : ITableData {

    @SerializedName("lat")
    var lat: Double = 0.0
    @SerializedName("lng")
    var lng: Double = 0.0
    @Expose
    @SerializedName("millis")
    var millis: Long = 0

    @Expose
    @SerializedName("step_in_out")
    var stepInOut: String = ""

    @Expose
    @SerializedName("location")
    var location: String = ""

    @Expose
    @SerializedName("time")
    var time: String = ""

    @Expose
    @SerializedName("allocated_to")
    var allocatedTo: String = ""

    @Expose
    @SerializedName("rfid_tag")
    var rfidTag: String = ""

    @Expose
    @SerializedName("vehicle_number")
    var vehicleNumber: String = ""

    @Expose
    @SerializedName("vehicle_id")
    var vehicleId: String = ""

    @Expose
    @SerializedName("driver")
    var driver: String = ""

    /**
     * Orders this item's cells by alTitleItem: title keys with no matching cell are skipped, and
     * cells with no title are dropped. An empty alTitleItem gives an empty result. Example: titles
     * [vehicle_info, location] give two cells, vehicleNumber then the location cell.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val mAlTableRowData = ArrayList<TableRowData>()

        val alFilterItem = alTitleItem.map { it.keyItem }
        val alTableRowData = createTableRowData()
        val filterTableRowData = alTableRowData.map { it.keyItem }
        for (key in alFilterItem) {
            if (filterTableRowData.contains(key)) {
                mAlTableRowData.add(alTableRowData[filterTableRowData.indexOf(key)])
            }
        }
        return mAlTableRowData
    }

    /**
     * Creates every cell this item can show, each tagged with the key its title uses; millis,
     * vehicleId and driver get no cell.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val mAlTableRowData = ArrayList<TableRowData>()
        mAlTableRowData.add(TableRowData(vehicleNumber, keyItem = VEHICLE))
        mAlTableRowData.add(TableRowData(rfidTag, keyItem = RFID_TAG))
        mAlTableRowData.add(TableRowData(allocatedTo, keyItem = ALLOCATED_TO))
        mAlTableRowData.add(TableRowData(time, keyItem = TIME))
        // The location cell carries both the raw location text and the value
        // Utility.getLocationAddress returns for it and the coordinates.
        val mAddress =
            Utility.getLocationAddress(location = location, lat = lat, lng = lng)
        mAlTableRowData.add(TableRowData(location, mAddress, keyItem = LOCATION))
        mAlTableRowData.add(TableRowData(stepInOut, keyItem = STEP_IN_OUT))
        return mAlTableRowData
    }

    companion object {

        const val VEHICLE = "vehicle_info"
        const val RFID_TAG = "rfid_tag"
        const val ALLOCATED_TO = "allocated_to"
        const val TIME = "time"
        const val LOCATION = "location"
        const val STEP_IN_OUT = "step_in_out"
        /**
         * Shared and mutable: every item's getTableRowData reads it, and getTitleItems clears and
         * refills it, so a later call changes the columns for all items.
         */
        var alTitleItem = ArrayList<TitleItem>()
        /**
         * Full column catalogue with default labels; only the location column gets an explicit
         * width of 200.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val mAlTitleItem = ArrayList<TitleItem>()
            mAlTitleItem.add(TitleItem(context.getString(R.string.master_object), keyItem = VEHICLE))
            mAlTitleItem.add(TitleItem(context.getString(R.string.master_rfid_tag), keyItem = RFID_TAG))
            mAlTitleItem.add(TitleItem(context.getString(R.string.master_allocated_to), keyItem = ALLOCATED_TO))
            mAlTitleItem.add(TitleItem(context.getString(R.string.master_time), keyItem = TIME))
            mAlTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_location), keyItem = LOCATION, width = 200
                )
            )
            mAlTitleItem.add(TitleItem(context.getString(R.string.master_step_in_out), keyItem = STEP_IN_OUT))
            return mAlTitleItem
        }

        /**
         * The vehicle column always comes first, then each header name that matches a known key,
         * in the header list's order; unknown names are ignored. Example: names [time,
         * vehicle_info, foo, location] yield vehicle_info, time, location.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_object),
                    keyItem = VEHICLE
                )
            )

            val alKey = ArrayList(alCustomizedReportItem.map { it.name })
            // vehicle_info was already added first, so one requested entry for it is removed to
            // keep it from being listed twice.
            alKey.remove(VEHICLE)
            val alTitleItemAll = createTitleItem(context)
            val filterTitleItems = ArrayList(alTitleItemAll.map { it.keyItem })
            for (key in alKey) {
                if (filterTitleItems.contains(key)) {
                    this.alTitleItem.add(alTitleItemAll[filterTitleItems.indexOf(key)])
                }
            }
            // Returns the shared list itself, so a caller that changes it also changes what
            // getTableRowData uses.
            return this.alTitleItem
        }

    }

}
