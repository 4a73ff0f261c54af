/*
 * Turns one Gson-deserialized row of a work-hour versus fuel-mileage report into table cells, and
 * builds the matching column titles. Call getTitleItems first. It rebuilds the companion list
 * alTitleItem from the header names, with date always first. It then keeps only the header keys
 * that it knows, in header order. getTableRowData reads that same shared list to choose this row's
 * cells and put them in order, so every instance follows the columns from the last getTitleItems
 * call. Titles and cells are matched only through the key constants in the companion.
 */
package welratec.trakzee.models

import android.content.Context

import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

import welratec.trakzee.R

class WorkHourVsFuelMileageItem : ITableData {

    companion object {
        /**
         * This list is shared by all instances and replaced on each getTitleItems call. Until that
         * call it is empty, so getTableRowData returns an empty list.
         */
        var alTitleItem: ArrayList<TitleItem> = ArrayList()

        /**
         * Builds the full set of 17 possible columns: date, object, work hour, consumption,
         * mileage and twelve two-hour slots. Consumption and mileage are typed DOUBLE, and each
         * slot column is 160 wide. The order here does not set the display order; getTitleItems
         * does.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alCustomizedReportItem = ArrayList<TitleItem>()
            alCustomizedReportItem.add(
                TitleItem(
                    context.getString(R.string.date),
                    keyItem = DATE
                )
            )

            alCustomizedReportItem.add(
                TitleItem(
                    context.getString(R.string.master_object),
                    keyItem = OBJECT
                )
            )
            // The localized label gets a fixed suffix ("(WH)", "(C)", "(M)") that does not come
            // from resources.
            alCustomizedReportItem.add(
                TitleItem(
                    context.getString(R.string.work_hour) + "(WH)",
                    keyItem = WORK_HOUR
                )
            )
            alCustomizedReportItem.add(
                TitleItem(
                    context.getString(R.string.fuel_consumption) + "(C)",
                    keyItem = FUEL_CONSUMPTION,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            alCustomizedReportItem.add(
                TitleItem(
                    context.getString(R.string.average_mileage) + "(M)",
                    keyItem = AVG_MILEAGE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            alCustomizedReportItem.add(
                TitleItem(
                    context.getString(R.string.work_hour_0_2),
                    keyItem = WORK_HOUR_0_2,
                    width = 160
                )
            )
            alCustomizedReportItem.add(
                TitleItem(
                    context.getString(R.string.work_hour_2_4),
                    keyItem = WORK_HOUR_2_4,
                    width = 160
                )
            )
            alCustomizedReportItem.add(
                TitleItem(
                    context.getString(R.string.work_hour_4_6),
                    keyItem = WORK_HOUR_4_6,
                    width = 160
                )
            )
            alCustomizedReportItem.add(
                TitleItem(
                    context.getString(R.string.work_hour_6_8),
                    keyItem = WORK_HOUR_6_8,
                    width = 160
                )
            )
            alCustomizedReportItem.add(
                TitleItem(
                    context.getString(R.string.work_hour_8_10),
                    keyItem = WORK_HOUR_8_10,
                    width = 160
                )
            )
            alCustomizedReportItem.add(
                TitleItem(
                    context.getString(R.string.work_hour_10_12),
                    keyItem = WORK_HOUR_10_12,
                    width = 160
                )
            )
            alCustomizedReportItem.add(
                TitleItem(
                    context.getString(R.string.work_hour_12_14),
                    keyItem = WORK_HOUR_12_14,
                    width = 160
                )
            )
            alCustomizedReportItem.add(
                TitleItem(
                    context.getString(R.string.work_hour_14_16),
                    keyItem = WORK_HOUR_14_16,
                    width = 160
                )
            )
            alCustomizedReportItem.add(
                TitleItem(
                    context.getString(R.string.work_hour_16_18),
                    keyItem = WORK_HOUR_16_18,
                    width = 160
                )
            )
            alCustomizedReportItem.add(
                TitleItem(
                    context.getString(R.string.work_hour_18_20),
                    keyItem = WORK_HOUR_18_20,
                    width = 160
                )
            )
            alCustomizedReportItem.add(
                TitleItem(
                    context.getString(R.string.work_hour_20_22),
                    keyItem = WORK_HOUR_20_22,
                    width = 160
                )
            )
            alCustomizedReportItem.add(
                TitleItem(
                    context.getString(R.string.work_hour_22_24),
                    keyItem = WORK_HOUR_22_24,
                    width = 160
                )
            )

            return alCustomizedReportItem
        }

        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Clearing first stops columns from a previous call from building up.
            alTitleItem.clear()
            // The date column is added whether or not the headers contain it.
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.date),
                    keyItem = DATE
                )
            )
            val keys = ArrayList<String>()
            alCustomizedReportItem.forEach {
                keys.add(it.name)
            }
            // Only the first "date" entry is removed. This avoids a second date column when the
            // headers also list date, but a date entry repeated in the headers would still appear
            // again.
            keys.remove(DATE)
            val check = createTitleItem(context)

            val fields = ArrayList<String>()
            check.forEach {
                fields.add(it.keyItem)
            }
            // For each header key in turn, the matching catalogue title is appended, and unknown
            // keys are dropped. Example: headers [work_hour, date, foo, avg] give keys [work_hour,
            // foo, avg], which give titles [date, work_hour, avg]. A key that repeats gives a
            // repeated column.
            keys.forEach {
                if(fields.contains(it)) {
                    // fields was built from check in the same order, so the index from indexOf
                    // points at the matching title.
                    alTitleItem.add(check[fields.indexOf(it)])
                }
            }

            return alTitleItem
        }

        /**
         * These keys must equal the Header names and are shared by titles and cells. The slot keys
         * differ from the slots' JSON names below; they are used only for matching.
         */
        const val OBJECT = "vehicle_information"
        const val DATE = "date"
        const val WORK_HOUR = "work_hour"
        const val FUEL_CONSUMPTION = "fuel_consumption"
        const val AVG_MILEAGE = "avg"

        const val WORK_HOUR_0_2 = "work_hour_from_0_to_2"
        const val WORK_HOUR_2_4 = "work_hour_from_2_to_4"
        const val WORK_HOUR_4_6 = "work_hour_from_4_to_6"
        const val WORK_HOUR_6_8 = "work_hour_from_6_to_8"
        const val WORK_HOUR_8_10 = "work_hour_from_8_to_10"
        const val WORK_HOUR_10_12 = "work_hour_from_10_to_12"
        const val WORK_HOUR_12_14 = "work_hour_from_12_to_14"
        const val WORK_HOUR_14_16 = "work_hour_from_14_to_16"
        const val WORK_HOUR_16_18 = "work_hour_from_16_to_18"
        const val WORK_HOUR_18_20 = "work_hour_from_18_to_20"
        const val WORK_HOUR_20_22 = "work_hour_from_20_to_22"
        const val WORK_HOUR_22_24 = "work_hour_from_22_to_24"
    }

    /**
     * The class has a no-argument constructor, so fields missing from the JSON keep these
     * defaults: an empty string or zero.
     */
    @SerializedName("date")
    val date: String = ""

    @SerializedName("vehicle_information")
    val vehicleNumber: String = ""

    @SerializedName("work_hour")
    val workHour: String = ""

    /**
     * vehicleId goes into no table cell. It is filled only by deserialization.
     */
    @SerializedName("vehicle_id")
    var vehicleId: Int = 0
        private set

    /**
     * Shown through toString, so 3.0 becomes "3.0" and a missing value becomes "0.0".
     */
    @SerializedName("fuel_consumption")
    var fuelConsumption: Double = 0.0
        private set

    @SerializedName("avg")
    var averageMileage: Double = 0.0
        private set

    /**
     * The JSON slot numbers start at 0: work_hour_N holds hours 2N to 2N+2. For example,
     * work_hour_5 is the 10–12 slot.
     */
    @SerializedName("work_hour_0")
    val workHour_0_2: String = ""

    @SerializedName("work_hour_1")
    val workHour_2_4: String = ""

    @SerializedName("work_hour_2")
    val workHour_4_6: String = ""

    @SerializedName("work_hour_3")
    val workHour_6_8: String = ""

    @SerializedName("work_hour_4")
    val workHour_8_10: String = ""

    @SerializedName("work_hour_5")
    val workHour_10_12: String = ""

    @SerializedName("work_hour_6")
    val workHour_12_14: String = ""

    @SerializedName("work_hour_7")
    val workHour_14_16: String = ""

    @SerializedName("work_hour_8")
    val workHour_16_18: String = ""

    @SerializedName("work_hour_9")
    val workHour_18_20: String = ""

    @SerializedName("work_hour_10")
    val workHour_20_22: String = ""

    @SerializedName("work_hour_11")
    val workHour_22_24: String = ""

    /**
     * Builds a cell for every column in catalogue order. Each cell carries the same key constant
     * as its title.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val row = arrayListOf(
            TableRowData(date, keyItem = DATE),
            TableRowData(vehicleNumber, keyItem = OBJECT),
            TableRowData(workHour, keyItem = WORK_HOUR),
            TableRowData(fuelConsumption.toString(), keyItem = FUEL_CONSUMPTION),
            TableRowData(averageMileage.toString(), keyItem = AVG_MILEAGE),
            TableRowData(workHour_0_2, keyItem = WORK_HOUR_0_2),
            TableRowData(workHour_2_4, keyItem = WORK_HOUR_2_4),
            TableRowData(workHour_4_6, keyItem = WORK_HOUR_4_6),
            TableRowData(workHour_6_8, keyItem = WORK_HOUR_6_8),
            TableRowData(workHour_8_10, keyItem = WORK_HOUR_8_10),
            TableRowData(workHour_10_12, keyItem = WORK_HOUR_10_12),
            TableRowData(workHour_12_14, keyItem = WORK_HOUR_12_14),
            TableRowData(workHour_14_16, keyItem = WORK_HOUR_14_16),
            TableRowData(workHour_16_18, keyItem = WORK_HOUR_16_18),
            TableRowData(workHour_18_20, keyItem = WORK_HOUR_18_20),
            TableRowData(workHour_20_22, keyItem = WORK_HOUR_20_22),
            TableRowData(workHour_22_24, keyItem = WORK_HOUR_22_24),
        )
        return row
    }

    /**
     * Picks and orders the cells by the key order in alTitleItem. Example: with titles [date,
     * avg], the result is [date cell, avg cell], and every other cell is dropped.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val check: ArrayList<TableRowData> = ArrayList()
        val keys = ArrayList<String>()
        alTitleItem.forEach {
            keys.add(it.keyItem)
        }
        val row = createTableRowData()
        val fields = ArrayList<String>()
        row.forEach {
            fields.add(it.keyItem)
        }
        keys.forEach {
            if(fields.contains(it)) {
                // row and fields share one order, so the index found in fields picks the matching
                // cell.
                check.add(row[fields.indexOf(it)])
            }
        }
        return check
    }
}
