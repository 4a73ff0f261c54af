/*
 * Models one vehicle's efficiency summary, filled from JSON, and turns it into a table row whose
 * columns come from a configured list of header names. getTitleItems builds the columns: the
 * vehicle name column first, then each configured name that matches a key among the fixed columns
 * made by createTitleItem, in the configured order. The result is kept in the companion's shared
 * alTitleItem. getTableRowData, on any instance, reads that list to choose and order its cells by
 * matching each column key to a cell key. getTitleItems must therefore run before rows are built,
 * and before any call rows come back empty.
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
 * Column keys come from the companion constants and are separate from the JSON names: working_time
 * is read from "working_time" but shown under key "down_time_per_day", avgWorkingTime under
 * "networking_hours_per_day" and min_working_hrs under "mim_working_hrs". A configured header name
 * must therefore equal the column key exactly.
 */
class EfficiencySummaryItem: Serializable, ITableData {
    /**
     * Each field starts at 0 or an empty string. Because the class has a no-argument constructor,
     * Gson keeps that default when the JSON lacks the key, so an absent string value gives an
     * empty rowValue.
     */
    @SerializedName("distance")
    var distance = 0.0

    @SerializedName("vehicle_id")
    var vehicleId = 0

    /**
     * To show this value, the configured list must name "Efficiency_label"; naming "efficiency"
     * shows effWorkingHrs instead.
     */
    @SerializedName(EFFICIENCY)
    var efficiency = ""

    @SerializedName(IDLE_TIME)
    var idleTime = ""

    @SerializedName(STOP_DURATION)
    var stop_duration = ""

    @SerializedName(RUNNING_DURATION)
    var running_duration = ""

    @SerializedName("avg_working_time")
    var avgWorkingTime = ""

    @SerializedName("working_time")
    var working_time = ""

    @SerializedName("min_working_hrs")
    var min_working_hrs = ""

    @SerializedName("vehicle_type")
    var vehicle_type = ""

    @SerializedName(VEHICLE_CATEGORY)
    var vehicle_category = ""

    @SerializedName(OBJECTNUMBER)
    var vehicleNo = ""

    @SerializedName(OBJECTNAME)
    var vehicle_name = ""

    @SerializedName("imei_no")
    var imei_no = ""

    @SerializedName("min_distance_travel")
    var minDistanceTravel = ""

    @SerializedName("diff_working_hrs")
    var diffWorkingHrs = ""

    @SerializedName("diff_distance_travel")
    var diffDistanceTravel = ""

    @SerializedName("eff_working_hrs")
    var effWorkingHrs = ""

    @SerializedName("eff_distance_travel")
    var effDistanceTravel = ""

    companion object {
        const val WORKING_TIME = "down_time_per_day"
        const val AVG_WORKING_TIME = "networking_hours_per_day"
        const val STOP_DURATION = "stop_duration"
        const val RUNNING_DURATION = "running_duration"
        const val IDLE_TIME = "idle_time"
        const val VEHICLE_CATEGORY = "vehicle_category"
        const val MIN_WORKING_HRS = "mim_working_hrs"
        const val DIFF_WORKING_HRS = "difference_working_hours"
        const val EFFICIENCY = "efficiency"
        /**
         * Same key as EFFICIENCY, the JSON name of the overall efficiency, whose column is keyed
         * EFFICIENCY_LABEL instead, as on the efficiency detail.
         */
        const val EFF_WORKING_HRS = EFFICIENCY
        /**
         * Names only a column and cell, not a JSON field.
         */
        const val EFFICIENCY_LABEL = "Efficiency_label"
        const val EFF_DISTANCE_TRAVEL = "distance_efficiency"

        const val DIFF_DISTANCE_TRAVEL = "difference_distance_traveled"
        const val MIN_DISTANCE_TRAVEL = "mim_distance_traveled"

        const val OBJECTNAME = "vehicle_name"
        const val OBJECTNUMBER = "vehicle_no"


        /**
         * Shared by every instance: written only by getTitleItems and read by getTableRowData, so
         * all rows built after one getTitleItems call follow the same columns. As a companion
         * property it is not part of an item's Serializable state.
         */
        var alTitleItem: ArrayList<TitleItem> = ArrayList()

        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // The list is cleared rather than replaced, so a caller still holding a list returned
            // earlier sees it change to the new columns.
            alTitleItem.clear()

            //Always added first
            alTitleItem.add(
                //Vehicle
                TitleItem(
                    context.getString(R.string.master_object),
                    keyItem = OBJECTNAME
                )
            )

            //Add match item set by config
            val listByConfig: MutableList<String> = ArrayList()
            // Collects the configured names in order. The removal below drops only the first
            // "vehicle_name", so a name listed twice still adds a second vehicle column.
            for (item in alCustomizedReportItem) {
                // Names are used as given, so case and spelling must match a column key.
                listByConfig.add(item.name)
            }
            //already added
            listByConfig.remove(OBJECTNAME)

            //create list
            val listCreateTitle = createTitleItem(context)
            // This key list runs index for index with listCreateTitle, so indexOf on a key finds
            // that key's TitleItem.
            val listCreateTitleByKey: MutableList<String> = ArrayList()
            for (item in listCreateTitle) {
                listCreateTitleByKey.add(item.keyItem)
            }

            //match list
            for (key in listByConfig) {
                // Configured names with no matching column are skipped, and a name listed twice
                // gives two columns sharing one TitleItem. Each key names one column, so
                // "efficiency" maps to the efficiency working hours column, never to the last
                // Efficiency column.
                if (listCreateTitleByKey.contains(key)) {
                    // For a config of "vehicle_no", "efficiency" and "foo", the columns become
                    // Vehicle, Vehicle number, then the efficiency working hours column in group
                    // 3. "foo" matches no key and is dropped.
                    alTitleItem.add(listCreateTitle[listCreateTitleByKey.indexOf(key)])
                }
            }

            return alTitleItem
        }

        /**
         * Builds the fifteen candidate columns, new on each call, with titles read from the given
         * context. All their keys are distinct, so this order does not change the output; the
         * shown order comes from the config. Columns that share a groupId also share a groupName:
         * 1 for minimum, 2 for difference and 3 for efficiency, each group holding a working hours
         * column and a distance column.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem = ArrayList<TitleItem>()

            //Vehicle
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_object),
                    keyItem = OBJECTNAME
                )
            )
            //Vehicle number
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_object_no),
                    valueGravity = Gravity.END,
                    keyItem = OBJECTNUMBER
                )
            )

            //Vehicle Category
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_object_category),
                    width = 160,
                    keyItem = VEHICLE_CATEGORY
                )
            )
            //Total Idle Time
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_object_idle_duration),
                    width = 160,
                    keyItem = IDLE_TIME
                )
            )
            //Total Stop Time
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_object_stop_duration),
                    width = 160,
                    keyItem = STOP_DURATION
                )
            )
            //Total Running Time
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_object_travel),
                    width = 160,
                    keyItem = RUNNING_DURATION
                )
            )
            //Total Down Time
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_object_total_work),
                    width = 200,
                    keyItem = WORKING_TIME
                )
            )
            //Total Networking Hours
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_object_avg_work),
                    width = 200,
                    keyItem = AVG_WORKING_TIME
                )
            )
            //Minimum working hours
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_object_work_hour),
                    width = 200,
                    keyItem = MIN_WORKING_HRS,
                    fieldDataType = FieldDataType.INT,
                    groupId = 1,
                    groupName = context.getString(R.string.temp_minimum)
                )
            )
            //Minimum distance traveled
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_object_distance),
                    width = 200,
                    keyItem = MIN_DISTANCE_TRAVEL,
                    groupId = 1,
                    groupName = context.getString(R.string.temp_minimum)
                )
            )
            //Difference working hours
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_object_working_hrs),
                    width = 200,
                    keyItem = DIFF_WORKING_HRS,
                    groupId = 2,
                    groupName = context.getString(R.string.difference)
                )
            )
            //Difference distance traveled
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_object_distance),
                    width = 200,
                    keyItem = DIFF_DISTANCE_TRAVEL,
                    groupId = 2,
                    groupName = context.getString(R.string.difference)
                )
            )
            //Efficiency working hours
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_object_working_hrs),
                    width = 200,
                    keyItem = EFF_WORKING_HRS,
                    groupId = 3,
                    groupName = context.getString(R.string.efficiency_with_percentage_sign)
                )
            )
            //Efficiency Distance traveled
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_object_distance),
                    width = 200,
                    keyItem = EFF_DISTANCE_TRAVEL,
                    groupId = 3,
                    groupName = context.getString(R.string.efficiency_with_percentage_sign)
                )
            )
            //Efficiency
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.master_object_eff_work),
                    width = 200,
                    keyItem = EFFICIENCY_LABEL
                )
            )

            return alTitleItem
        }
    }

    /**
     * Returns one cell per entry in the shared alTitleItem, in the same order. A column that
     * appears twice there gets the same TableRowData object twice. For example, with columns
     * vehicle_name, vehicle_no and efficiency, the row holds vehicle_name, vehicleNo and
     * effWorkingHrs.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alRowItem = ArrayList<TableRowData>()
        val alKey: List<String?> = alTitleItem.map { it.keyItem }
        val tableRowData = createTableRowData()
        val alKeyTableRow: List<String?> = tableRowData.map { it.keyItem }
        for (key in alKey){
            if (alKeyTableRow.contains(key)){
                // For "efficiency" this is effWorkingHrs; the efficiency field's cell is keyed
                // EFFICIENCY_LABEL.
                alRowItem.add(tableRowData[alKeyTableRow.indexOf(key)])
            }
        }
        return alRowItem
    }

    /**
     * This order does not matter, as no two cells share a key; getTableRowData reorders the
     * cells by column.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        // Reads the current field values on each call, so a row reflects field changes made since
        // the previous call.
        return ArrayList<TableRowData>().apply {
            //Vehicle
            add(TableRowData(rowValue = vehicle_name, keyItem = OBJECTNAME))
            //Vehicle number
            add(TableRowData(rowValue = vehicleNo, keyItem = OBJECTNUMBER))

            //Vehicle Category
            add(TableRowData(rowValue = vehicle_category, keyItem = VEHICLE_CATEGORY))
            //Total Idle Time
            add(TableRowData(rowValue = idleTime, keyItem = IDLE_TIME))
            //Total Stop Time
            add(TableRowData(rowValue = stop_duration, keyItem = STOP_DURATION))
            //Total Running Time
            add(TableRowData(rowValue = running_duration, keyItem = RUNNING_DURATION))
            //Total Down Time
            add(TableRowData(rowValue = working_time, keyItem = WORKING_TIME))
            //Total Networking Hours
            add(TableRowData(rowValue = avgWorkingTime, keyItem = AVG_WORKING_TIME))
            //Minimum working hours
            add(TableRowData(rowValue = min_working_hrs, keyItem = MIN_WORKING_HRS))
            //Efficiency
            add(TableRowData(rowValue = efficiency, keyItem = EFFICIENCY_LABEL))
            //Minimum distance traveled
            add(TableRowData(rowValue = minDistanceTravel, keyItem = MIN_DISTANCE_TRAVEL))
            //Difference working hours
            add(TableRowData(rowValue = diffWorkingHrs, keyItem = DIFF_WORKING_HRS))
            //Difference distance traveled
            add(TableRowData(rowValue = diffDistanceTravel, keyItem = DIFF_DISTANCE_TRAVEL))
            //Efficiency working hours
            add(TableRowData(rowValue = effWorkingHrs, keyItem = EFF_WORKING_HRS))
            //Efficiency Distance traveled
            add(TableRowData(rowValue = effDistanceTravel, keyItem = EFF_DISTANCE_TRAVEL))
        }
    }
}
