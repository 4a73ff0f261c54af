/*
 * Holds one vehicle's distances split by speed band, filled by Gson from JSON, and turns them into
 * one report table row. The companion builds a shared column list from a list of header names,
 * always putting the vehicle column first. getTableRowData then orders this item's cells to match
 * that list. getTitleItems must run before getTableRowData, or rows come back empty, and since the
 * list lives in the companion, every instance follows the columns chosen by the most recent call.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

class SpeedVsDistanceItem : ITableData {
    @Expose
    @SerializedName("speed_0_20")
    var speed_0_20 = 0.0

    @Expose
    @SerializedName("speed_101_120")
    var speed_101_120 = 0.0

    @Expose
    @SerializedName("speed_121_140")
    var speed_121_140 = 0.0

    @Expose
    @SerializedName("speed_141_160")
    var speed_141_160 = 0.0

    @Expose
    @SerializedName("speed_161_180")
    var speed_161_180 = 0.0

    @Expose
    @SerializedName("speed_181_200")
    var speed_181_200 = 0.0

    @Expose
    @SerializedName("speed_21_40")
    var speed_21_40 = 0.0

    @Expose
    @SerializedName("speed_41_60")
    var speed_41_60 = 0.0

    @Expose
    @SerializedName("speed_61_80")
    var speed_61_80 = 0.0

    @Expose
    @SerializedName("speed_81_100")
    var speed_81_100 = 0.0

    @Expose
    @SerializedName(
        "total_distance"
    )
    /**
     * The JSON name here is total_distance, but its table cell uses the DISTANCE key
     * total_running_km, so the JSON name and the column key differ.
     */
    var totalDistance = 0.0

    @Expose
    @SerializedName(
        DRIVER
    )
    /**
     * The JSON name is the DRIVER constant, the same string that keys the driver column.
     */
    var driverName:String=""

    @Expose
    @SerializedName("vehicle_number")
    var vehicleNumber = ""

    /**
     * vehicleId is parsed but put into no cell.
     */
    @Expose
    @SerializedName("vehicle_id")
    var vehicleId = ""


    /**
     * Builds every cell in a fixed order, each tagged with the companion key of its column;
     * getTableRowData matches on these keys, not on position. Numbers use Double.toString, so 12.5
     * becomes "12.5" and an unset band shows "0.0".
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(
                vehicleNumber,
                keyItem = VEHICLE
            ),
            TableRowData(
                driverName,
                keyItem = DRIVER
            ),
            TableRowData(
                totalDistance.toString(),
                keyItem = DISTANCE
            ),
            TableRowData(
                speed_0_20.toString(),
                keyItem = SPEED_0_20
            ),
            TableRowData(
                speed_21_40.toString(),
                keyItem = SPEED_21_40
            ),
            TableRowData(
                speed_41_60.toString(),
                keyItem = SPEED_41_60
            ),
            TableRowData(
                speed_61_80.toString(),
                keyItem = SPEED_61_80
            ),
            TableRowData(
                speed_81_100.toString(),
                keyItem = SPEED_81_100
            ),
            TableRowData(
                speed_101_120.toString(),
                keyItem = SPEED_101_120
            ),
            TableRowData(
                speed_121_140.toString(),
                keyItem = SPEED_121_140
            ),
            TableRowData(
                speed_141_160.toString(),
                keyItem = SPEED_141_160
            ),
            TableRowData(
                speed_161_180.toString(),
                keyItem = SPEED_161_180
            ),
            TableRowData(
                speed_181_200.toString(),
                keyItem = SPEED_181_200
            ))
    }

    /**
     * Walks the shared column list in order and takes the cell whose key matches each column, so
     * the row lines up with the headers. Columns with no matching cell are skipped, which can
     * leave the row shorter than the title list. For example, columns [vehicle_info, col5,
     * driver_name] give the cells vehicle number, the 21 to 40 value and the driver name.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alFilterePosition = arrayListOf<TableRowData>()
        // Both sides are reduced to key strings so contains and indexOf compare keys; keys are
        // unique among the cells, so indexOf finds the one cell for each key.
        val alTitleData = alTitleItem.map { it.keyItem }
        val alItem = createTableRowData()
        val alItemData = alItem.map { it.keyItem }
        alTitleData.forEach {
            if (alItemData.contains(it)) {
                alFilterePosition.add(alItem[alItemData.indexOf(it)])
            }
        }
        return alFilterePosition
    }

    companion object {
        /**
         * These keys link title items, cells and header names; speed bands run from col4 for 0 to
         * 20 up to col13 for 181 to 200.
         */
        const val VEHICLE = "vehicle_info"
        const val DRIVER = "driver_name"
        const val DISTANCE = "total_running_km"
        const val SPEED_101_120 = "col9"
        const val SPEED_121_140 = "col10"
        const val SPEED_141_160 = "col11"
        const val SPEED_161_180 = "col12"
        const val SPEED_181_200 = "col13"
        const val SPEED_21_40 = "col5"
        const val SPEED_41_60 = "col6"
        const val SPEED_61_80 = "col7"
        const val SPEED_81_100 = "col8"
        const val SPEED_0_20 = "col4"

        /**
         * Builds the full column catalogue with localized titles. All numeric columns are typed
         * DOUBLE, and the vehicle entry here is not marked searchable.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alTitleItem = ArrayList<TitleItem>()
            alTitleItem.add(
                TitleItem(
                    context.getString(welratec.trakzee.R.string.master_object),
                    keyItem = VEHICLE
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(welratec.trakzee.R.string.master_driver),
                    keyItem = DRIVER
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(welratec.trakzee.R.string.master_distance),
                    keyItem = DISTANCE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(welratec.trakzee.R.string.master_speed_0_20),
                    keyItem = SPEED_0_20,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(welratec.trakzee.R.string.master_speed_21_40),
                    keyItem = SPEED_21_40,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(welratec.trakzee.R.string.master_speed_41_60),
                    keyItem = SPEED_41_60,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(welratec.trakzee.R.string.master_speed_61_80),
                    keyItem = SPEED_61_80,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(welratec.trakzee.R.string.master_speed_81_100),
                    keyItem = SPEED_81_100,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(welratec.trakzee.R.string.master_speed_101_120),
                    keyItem = SPEED_101_120,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )

            alTitleItem.add(
                TitleItem(
                    context.getString(welratec.trakzee.R.string.master_speed_121_140),
                    keyItem = SPEED_121_140,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )

            alTitleItem.add(
                TitleItem(
                    context.getString(welratec.trakzee.R.string.master_speed_141_160),
                    keyItem = SPEED_141_160,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )

            alTitleItem.add(
                TitleItem(
                    context.getString(welratec.trakzee.R.string.master_speed_161_180),
                    keyItem = SPEED_161_180,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )

            alTitleItem.add(
                TitleItem(
                    context.getString(welratec.trakzee.R.string.master_speed_181_200),
                    keyItem = SPEED_181_200,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )

            return alTitleItem
        }


        /**
         * Shared by every instance: getTitleItems replaces its contents, and getTableRowData reads
         * it to order cells.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()


        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Clearing first keeps repeated calls from piling up columns from earlier headers.
            alTitleItem.clear()
            // The vehicle column is always added first and searchable, whether or not the headers
            // name it.
            alTitleItem.add(
                TitleItem(
                    context.getString(welratec.trakzee.R.string.master_object),
                    keyItem = VEHICLE,
                    isSearchable = true
                )
            )

            val alFilteredKeyList = alCustomizedReportItem.map { it.name }.toMutableList()
            // Drops vehicle_info so the vehicle column is not added twice; remove drops only the
            // first match, and other repeated names in the headers give repeated columns.
            alFilteredKeyList.remove(VEHICLE)
            // This local list shadows the companion property, which is why the add and return
            // below name SpeedVsDistanceItem explicitly.
            val alTitleItem = createTitleItem(context)
            val alKeyList = alTitleItem.map { it.keyItem }
            // Column order follows the header list, and names missing from the catalogue are
            // ignored. Headers [col6, driver_name, other] give [vehicle, 41 to 60, driver].
            alFilteredKeyList.forEach {
                if (alKeyList.contains(it))
                    SpeedVsDistanceItem.alTitleItem.add( alTitleItem[alKeyList.indexOf(it)])
            }
            // Returns the shared list itself, so a caller that changes it also changes the columns
            // getTableRowData uses.
            return SpeedVsDistanceItem.alTitleItem
        }
    }
}
