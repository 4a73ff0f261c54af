/*
 * Holds one vehicle's battery charge and discharge summary as read from JSON through Gson field
 * names, and turns it into report table cells. The companion's getTitleItems builds the column
 * list from a chosen set of header names and stores it in the shared alTitleItem. getTableRowData
 * on each item then reads that same list to pick and order its cells. So getTitleItems must run
 * before rows are built, and every item follows whichever column set was built last. Column keys
 * equal the JSON names, so one string links a field, its cell and its title.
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
import java.util.Locale
import welratec.trakzee.R

class BatteryChargeDischargeSummaryItem : Serializable, ITableData {

    /**
     * Stored as a Double, unlike the text fields below, so it can be formatted; see getDistance.
     */
    @SerializedName("distance")
    private var distance = 0.0

    @SerializedName("vehicle_id")
    var vehicleId: Int = 0

    @SerializedName("vehicle_info")
    var vehicleNo: String = ""

    @SerializedName("total_charging_event")
    var totalEventCharging: String = ""

    @SerializedName("total_discharging_event")
    var totalEventDischarging: String = ""

    @SerializedName("running")
    var running: String = ""

    @SerializedName("idle")
    var idle: String = ""

    @SerializedName("stop")
    var stop: String = ""

    @SerializedName("inactive")
    var inactive: String = ""

    @SerializedName("min_charging_event")
    var eventPerDayMin: String = ""

    @SerializedName("max_charging_event")
    var eventPerDayMax: String = ""

    @SerializedName("total_charging_alarm")
    var faultCharging: String = ""

    @SerializedName("total_discharging_alarm")
    var faultDischarging: String = ""

    /**
     * Always gives two decimals with a dot separator whatever the device locale, e.g. 3.456
     * becomes "3.46" and 0.0 becomes "0.00".
     */
    fun getDistance(): String = String.format(Locale.ENGLISH, "%.2f", distance)

    /**
     * Builds every cell of this item, each tagged with the column key it fills. The order here
     * does not matter, since getTableRowData reorders the cells by title.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(
                vehicleNo, keyItem = VEHICLE
            ), TableRowData(
                totalEventCharging, keyItem = TOTAL_EVENT_CHARGING
            ), TableRowData(
                totalEventDischarging, keyItem = TOTAL_EVENT_DISCHARGING
            ), TableRowData(
                distance.toString(), keyItem = DISTANCE
            ), TableRowData(
                running, keyItem = RUNNING
            ), TableRowData(
                idle, keyItem = IDLE
            ), TableRowData(
                stop, keyItem = STOP
            ), TableRowData(
                inactive, keyItem = INACTIVE
            ), TableRowData(
                eventPerDayMin, keyItem = EVENT_PER_DAY_MIN
            ), TableRowData(
                eventPerDayMax, keyItem = EVENT_PER_DAY_MAX
            ), TableRowData(
                faultCharging, keyItem = FAULT_CHARGING
            ), TableRowData(
                faultDischarging, keyItem = FAULT_DISCHARGING
            )
        )
    }

    /**
     * Emits cells in the order of the shared alTitleItem and skips title keys that have no cell.
     * If getTitleItems has not run yet, the title list is empty and so is the row. Example: titles
     * [vehicle_info, idle, distance] give the cells vehicleNo, idle and the distance text.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alTableRowData = ArrayList<TableRowData>()
        val titleKeyItems = alTitleItem.map { it.keyItem }
        val keyItemList = createTableRowData()
        val keys1 = keyItemList.map { it.keyItem }
        for (keyItem in titleKeyItems) {
            if (keys1.contains(keyItem)) {
                // indexOf finds the first cell with this key. The keys here are distinct, so each
                // title maps to exactly one cell.
                alTableRowData.add(keyItemList[keys1.indexOf(keyItem)])
            }
        }
        return alTableRowData
    }

    companion object {
        const val VEHICLE = "vehicle_info"
        const val TOTAL_EVENT_CHARGING = "total_charging_event"
        const val TOTAL_EVENT_DISCHARGING = "total_discharging_event"
        const val DISTANCE = "distance"
        const val RUNNING = "running"
        const val IDLE = "idle"
        const val STOP = "stop"
        const val INACTIVE = "inactive"
        const val EVENT_PER_DAY_MIN = "min_charging_event"
        const val EVENT_PER_DAY_MAX = "max_charging_event"
        const val FAULT_CHARGING = "total_charging_alarm"
        const val FAULT_DISCHARGING = "total_discharging_alarm"

        /**
         * Shared by all instances and rebuilt by getTitleItems, so changing it changes the columns
         * of every row built afterwards.
         */
        var alTitleItem = ArrayList<TitleItem>()
        /**
         * Makes a new list of every possible column on each call, with titles read from the string
         * resources of the given context.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem = ArrayList<TitleItem>()

            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.fv),
                    keyItem = VEHICLE
                )
            )

            // Uses the same title resource as the fault-charging column. Only the groupName tells
            // the two apart, and likewise for the discharging pair.
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.ga),
                    groupId = 1, groupName = context.getString(R.string.hO),
                    keyItem = TOTAL_EVENT_CHARGING
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.be),
                    groupId = 1, groupName = context.getString(R.string.hO),
                    keyItem = TOTAL_EVENT_DISCHARGING
                )
            )
            // The distance column is marked as a double field and aligns its values to the end
            // side.
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Bt),
                    80,
                    valueGravity = Gravity.END,
                    keyItem = DISTANCE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )

            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.NG),
                    keyItem = RUNNING
                )
            )

            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Xo),
                    keyItem = IDLE
                )
            )

            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.SK),
                    120,
                    keyItem = STOP
                )
            )

            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Gp),
                    keyItem = INACTIVE
                )
            )

            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Su),
                    keyItem = EVENT_PER_DAY_MIN
                )
            )

            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Pu),
                    keyItem = EVENT_PER_DAY_MAX
                )
            )

            // Group 2 pairs this column with FAULT_DISCHARGING under one group name, as group 1
            // does for the event totals.
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.ga),
                    groupId = 2, groupName = context.getString(R.string.sl),
                    keyItem = FAULT_CHARGING
                )
            )

            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.be),
                    groupId = 2, groupName = context.getString(R.string.sl),
                    keyItem = FAULT_DISCHARGING
                )
            )

            return alTitleItem
        }

        /**
         * Clears and refills alTitleItem, so the previous column set is lost. Vehicle always comes
         * first, then the requested columns in the order of the header names, with unknown names
         * dropped. Example: names [idle, vehicle_info, distance] give vehicle, idle, distance.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.fv),
                    keyItem = VEHICLE
                )
            )

            val reportItems = arrayListOf<String>()
            for (i in alCustomizedReportItem) {
                reportItems.add(i.name)
            }
            // Removes only the first vehicle entry, so the vehicle column added above is not added
            // a second time for it.
            reportItems.remove(VEHICLE)

            val alReportItems = createTitleItem(context)
            val keyItems = alReportItems.map { it.keyItem }
            for (keyItem in reportItems) {
                // A name listed twice in the headers adds the same TitleItem twice.
                if (keyItems.contains(keyItem))
                    alTitleItem.add(alReportItems[keyItems.indexOf(keyItem)])
            }

            return alTitleItem
        }
    }
}
