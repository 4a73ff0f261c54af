/*
 * Holds one vehicle's RPM summary record, which Gson fills from JSON, and turns it into table
 * columns and cells for a report table. The companion builds a fixed catalogue of column titles
 * and then narrows it to the headers the caller picked, keeping the picks in the shared
 * alTitleItem list. getTableRowData reads that shared list, so getTitleItems must run before any
 * rows are built. Columns and cells are matched by their keyItem strings, which come from the
 * companion constants.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import java.util.Locale
import welratec.trakzee.R

class RPMSummaryItem : Serializable, ITableData {
    @SerializedName("vehicle")
    @Expose
    var vehicle: String = ""

    @SerializedName("port")
    @Expose
    var port: String = ""

    /**
     * WORKINGDURATION is used both as the JSON field name here and as the column key, so changing
     * the constant changes what Gson reads.
     */
    @SerializedName(WORKINGDURATION)
    @Expose
    var workingDuration: String = ""

    @SerializedName("running")
    @Expose
    var running: String = ""

    @SerializedName("stop")
    @Expose
    var stop: String = ""

    /**
     * vehicleId is parsed but never becomes a table cell.
     */
    @SerializedName("vehicle_id")
    @Expose
    var vehicleId: Int = 0

    @SerializedName("distance")
    @Expose
    var distance: Double = 0.0

    @SerializedName("good_safe_duration")
    @Expose
    var goodSafeDuration: String = ""

    @SerializedName("good_safe_distance")
    @Expose
    var goodSafeDistance: Double = 0.0

    @SerializedName("operational_duration")
    @Expose
    var operationalDuration: String = ""

    @SerializedName("operational_distance")
    @Expose
    var operationalDistance: Double = 0.0

    @SerializedName("critical_duration")
    @Expose
    var criticalDuration: String = ""

    @SerializedName("critical_distance")
    @Expose
    var criticalDistance: Double = 0.0

    /**
     * These constants are column keys that tie each TitleItem to its TableRowData, and several
     * differ from the JSON names above, for example "port_no" against "port".
     */
    companion object {
        const val OBJECT = "vehicle_information"
        const val PORT = "port_no"
        const val WORKINGDURATION = "working_duration"
        const val RUNNING = "running_duration"
        const val STOP = "stop_duration"
        const val DISTANCE = "running_km"
        const val GOOD_SAFE_DURATION = "good_safe_duration"
        const val GOOD_SAFE_DISTANCE = "good_safe_distance"
        const val OPERATIONAL_DURATION = "operational_duration"
        const val OPERATIONAL_DISTANCE = "operational_distance"
        const val CRITICAL_DURATION = "critical_duration"
        const val CRITICAL_DISTANCE = "critical_distance"

        /**
         * This list is shared by every instance: getTitleItems writes it and each item's
         * getTableRowData reads it, so all rows follow the last selection.
         */
        var alTitleItem: ArrayList<TitleItem> = ArrayList()

        // Object column first, then the customized columns in the order they were given
        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Clearing first stops repeated calls from adding the same columns again.
            alTitleItem.clear()

            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.fv),
                    keyItem = OBJECT)
            )
            val customApiItems = arrayListOf<String>()
            alCustomizedReportItem.forEach {
                customApiItems.add(it.name)
            }

            // The object column is already first, so one matching header is removed here to avoid
            // showing it twice; remove drops only the first match.
            customApiItems.remove(OBJECT)

            val alAllTitle = RPMSummaryItem.createTitleItem(context)
            val alAllApi = arrayListOf<String>()
            alAllTitle.forEach {
                alAllApi.add(it.keyItem)
            }

            // Unknown header names are skipped, and a name listed twice adds its column twice. For
            // example, headers [running_duration, port_no] give the columns object, running, port.
            customApiItems.forEach {
                if (alAllApi.contains(it)) {
                    alTitleItem.add(alAllTitle[alAllApi.indexOf(it)])
                }
            }
            return alTitleItem
        }

        /**
         * Builds the full column catalogue in a fixed order, and createTableRowData lists its
         * cells in that same order.
         */
        fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alAllColumn = ArrayList<TitleItem>()
            alAllColumn.add(
                TitleItem(
                    context.getString(R.string.fv),
                    keyItem = OBJECT)
            )

            alAllColumn.add(
                TitleItem(
                    context.getString(R.string.GE),
                    keyItem = PORT)
            )

            alAllColumn.add(
                TitleItem(
                    context.getString(R.string.Nw),
                    keyItem = WORKINGDURATION)
            )

            // Only the duration, stop and distance columns set a width of 80, and the other
            // columns keep the TitleItem default.
            alAllColumn.add(
                TitleItem(
                    context.getString(R.string.NG),
                    keyItem = RUNNING,
                    width = 80
                )
            )

            alAllColumn.add(
                TitleItem(
                    context.getString(R.string.tw),
                    keyItem = STOP,
                    width = 80
                )
            )

            // Distance columns are right-aligned and marked DOUBLE, although their cell values are
            // passed on as strings.
            alAllColumn.add(
                TitleItem(
                    context.getString(R.string.Bt),
                    keyItem = DISTANCE,
                    width = 80,
                    valueGravity = Gravity.END,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )

            // Each of the three categories has two columns with the same title. groupId 1 with the
            // Kf field name marks the duration column, and groupId 2 with the ee field name marks
            // the distance column.
            alAllColumn.add(
                TitleItem(
                    context.getString(R.string.In),
                    keyItem = GOOD_SAFE_DURATION,
                    groupId = 1,
                    fieldName = context.getString(R.string.Kf))
            )

            alAllColumn.add(
                TitleItem(
                    context.getString(R.string.In),
                    keyItem = GOOD_SAFE_DISTANCE,
                    groupId = 2,
                    fieldName = context.getString(R.string.ee),
                    width = 80,
                    valueGravity = Gravity.END,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )

            alAllColumn.add(
                TitleItem(
                    context.getString(R.string.CA),
                    keyItem = OPERATIONAL_DURATION,
                    groupId = 1,
                    fieldName = context.getString(R.string.Kf))
            )

            alAllColumn.add(
                TitleItem(
                    context.getString(R.string.CA),
                    keyItem = OPERATIONAL_DISTANCE,
                    groupId = 2,
                    fieldName = context.getString(R.string.ee),
                    width = 80,
                    valueGravity = Gravity.END,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )

            alAllColumn.add(
                TitleItem(
                    context.getString(R.string.dc),
                    keyItem = CRITICAL_DURATION,
                    groupId = 1,
                    fieldName = context.getString(R.string.Kf))
            )

            alAllColumn.add(
                TitleItem(
                    context.getString(R.string.dc),
                    keyItem = CRITICAL_DISTANCE,
                    groupId = 2,
                    fieldName = context.getString(R.string.ee),
                    width = 80,
                    valueGravity = Gravity.END,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            return alAllColumn
        }
    }

    // Returns only the cells whose columns are in alTitleItem, in that column order
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alAllTableRowData = arrayListOf<TableRowData>()

        // If getTitleItems has not run yet, this list is empty and the row comes back with no
        // cells.
        val alTitle = alTitleItem.map { it.keyItem }

        val alAllData = createTableRowData()
        val alAllKey = alAllData.map {
            it.keyItem
        }
        alTitle.forEach {
            if (alAllKey.contains(it)) {
                alAllTableRowData.add(alAllData[alAllKey.indexOf(it)])
            }
        }
        return alAllTableRowData
    }

    /**
     * Distances use Double.toString, so 12.0 shows as "12.0" and 1e7 as "1.0E7" with no rounding.
     */
    fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(vehicle, keyItem = OBJECT),
            TableRowData(port, keyItem = PORT),
            TableRowData(workingDuration, keyItem = WORKINGDURATION),
            TableRowData(running, keyItem = RUNNING),
            TableRowData(stop, keyItem = STOP),
            TableRowData(distance.toString(), keyItem = DISTANCE),
            TableRowData(goodSafeDuration, keyItem = GOOD_SAFE_DURATION),
            TableRowData(goodSafeDistance.toString(), keyItem = GOOD_SAFE_DISTANCE),
            TableRowData(operationalDuration, keyItem = OPERATIONAL_DURATION),
            TableRowData(operationalDistance.toString(), keyItem = OPERATIONAL_DISTANCE),
            TableRowData(criticalDuration, keyItem = CRITICAL_DURATION),
            TableRowData(criticalDistance.toString(), keyItem = CRITICAL_DISTANCE),
        )
    }

    /**
     * Locale.ENGLISH keeps the dot as the decimal separator, so 3.14159 becomes "3.14".
     */
    fun getRoundRunningDistance(): String {
        return String.format(Locale.ENGLISH,"%.2f", distance)
    }
}
