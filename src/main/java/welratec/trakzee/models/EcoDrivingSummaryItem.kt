/*
 * Holds a parsed eco-driving summary response as one row per driver and turns each row into cells
 * for a report table. getTitleItems builds the column titles into a list in the companion object,
 * and every EcoDrivingSummary instance shares that list. getTableRowData reads the same list to
 * order each row's cells. So titles must be built before rows are read, and any later title call
 * changes the order of every row. Columns and cells are paired by the key strings in the companion
 * object, while each driver's nested violations form a separate four-column table paired by
 * position.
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

class EcoDrivingSummaryItem {

    /**
     * Top-level list under "eco_driving_summary", with one entry per driver row; it stays empty
     * rather than null when the field is absent, unless the JSON sets it to null explicitly.
     */
    @SerializedName("eco_driving_summary")
    var ecoSummary: ArrayList<EcoDrivingSummary> = arrayListOf()

    class EcoDrivingSummary : Serializable, ITableData {

        @SerializedName("pid")
        var pId: String = ""
        @SerializedName("driver")
        var driverName: String = ""
        @SerializedName("adas_event")
        var adasEvent: Int = 0
        @SerializedName("dms_event")
        var dmsEvent: Int = 0
        @SerializedName("rating")
        var rating: Int = 0
        @SerializedName("no_of_speeding")
        var noOfSpeeding: Int = 0
        @SerializedName("no_of_harsh_driving")
        var noOfHarshDriving: Int = 0
        @SerializedName("no_of_idling")
        var noOfIdling: Int = 0
        @SerializedName("total_violation")
        var totalViolation: Int = 0
        @SerializedName("distance")
        var distance: Double = 0.0
        @SerializedName("distance_unit")
        var distanceUnit: String = ""
        @SerializedName("running_time_millis")
        var runningTimeMillis: Long = 0
        @SerializedName("running")
        var running: String = ""
        @SerializedName("driving_behaviour")
        var drivingBehaviour: String = ""
        @SerializedName("penalty_points")
        var penaltyPoints: Int = 0
        // Per-driver breakdown read from "popup_data"; it is shown with the Violations column
        // layout, not the summary columns.
        @SerializedName("popup_data")
        var violations: ArrayList<Violations> = arrayListOf()

        var isCheck = true

        var filterTitle = ""
        var filterValue = ""

        // These keys pair TitleItem with TableRowData and are compared against Header names.
        // DRIVER is "driver_name", not the JSON name "driver", so headers must use these strings.
        companion object {
            const val DRIVER = "driver_name"
            const val NO_OF_SPEEDING = "no_of_speeding"
            const val NO_OF_HARSH_DRIVING = "no_of_harsh_driving"
            const val NO_OF_IDLING = "no_of_idling"
            const val TOTAL_VIOLATIONS = "total_violation"
            const val DISTANCE = "distance"
            const val RUNNING = "running"
            const val ADAS_EVENT = "adas_event"
            const val DMS_EVENT = "dms_event"
            const val DRIVING_BEHAVIOUR = "driving_behaviour"
            const val RATING = "rating"
            const val PENALTY_POINTS = "penalty_points"

            /**
             * Builds the full set of optional columns; getTitleItems picks from it by key, so a
             * column that is left out here can never be selected.
             */
            private fun createTitleItem(context: Context): ArrayList<TitleItem> {
                val alTitleItem = ArrayList<TitleItem>()
                alTitleItem.add(TitleItem(context.getString(R.string.driver), keyItem = DRIVER))
                alTitleItem.add(TitleItem(context.getString(R.string.adas), keyItem = ADAS_EVENT))
                alTitleItem.add(TitleItem(context.getString(R.string.dms), keyItem = DMS_EVENT))
                alTitleItem.add(TitleItem(context.getString(R.string.rating), keyItem = RATING))
                alTitleItem.add(TitleItem(context.getString(R.string.no_of_speeding), valueGravity = Gravity.END, keyItem = NO_OF_SPEEDING))
                alTitleItem.add(TitleItem(context.getString(R.string.no_of_harsh_driving), valueGravity = Gravity.END, keyItem = NO_OF_HARSH_DRIVING))
                alTitleItem.add(TitleItem(context.getString(R.string.no_of_idling), valueGravity = Gravity.END, keyItem = NO_OF_IDLING))
                alTitleItem.add(TitleItem(context.getString(R.string.total_violations), valueGravity = Gravity.END, keyItem = TOTAL_VIOLATIONS))
                alTitleItem.add(TitleItem(
                    name = context.getString(R.string.master_distance),
                    valueGravity = Gravity.END,
                    keyItem = DISTANCE,
                    fieldDataType = FieldDataType.DOUBLE
                ))
                alTitleItem.add(TitleItem(context.getString(R.string.running), keyItem = RUNNING))
                alTitleItem.add(TitleItem(context.getString(R.string.driving_behaviour), keyItem = DRIVING_BEHAVIOUR))
                alTitleItem.add(TitleItem(context.getString(R.string.penalty_points), keyItem = PENALTY_POINTS))
                return alTitleItem
            }

            /**
             * Shared by every EcoDrivingSummary: getTitleItems overwrites it and getTableRowData
             * reads it, so it is empty until the first title call.
             */
            var alTitleItem = ArrayList<TitleItem>()

            // Driver column is always first; the rest follow the customized report order.
            fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
                alTitleItem.clear()
                alTitleItem.add(TitleItem(context.getString(R.string.driver), keyItem = DRIVER))
                // remove drops only the first "driver_name", which stops Driver from being added a
                // second time after the fixed first column.
                val list = alCustomizedReportItem.map { it.name }.toMutableList()
                list.remove(DRIVER)
                val alTemp = createTitleItem(context)
                val listTitleItem = alTemp.map { it.keyItem }
                // Header names with no matching key are skipped, and a repeated name adds its
                // column twice. For example, headers [rating, driver_name, distance] give Driver,
                // Rating, Distance.
                list.forEach { name ->
                    if (listTitleItem.contains(name)) {
                        alTitleItem.add(alTemp[listTitleItem.indexOf(name)])
                    }
                }
                return alTitleItem
            }
        }

        // Cells are listed in a different order from the titles; that order does not matter
        // because getTableRowData reorders them by key. Each of the twelve title keys has exactly
        // one cell here.
        private fun createTableRowData(): ArrayList<TableRowData> {
            val alTableRow = ArrayList<TableRowData>()
            alTableRow.add(TableRowData(driverName, keyItem = DRIVER))
            alTableRow.add(TableRowData(rating.toString(), keyItem = RATING))
            alTableRow.add(TableRowData(noOfSpeeding.toString(), keyItem = NO_OF_SPEEDING))
            alTableRow.add(TableRowData(noOfHarshDriving.toString(), keyItem = NO_OF_HARSH_DRIVING))
            alTableRow.add(TableRowData(noOfIdling.toString(), keyItem = NO_OF_IDLING))
            alTableRow.add(TableRowData(totalViolation.toString(), keyItem = TOTAL_VIOLATIONS))
            // Plain Double text, such as 12.5 giving "12.5" and 3.0 giving "3.0"; the title marks
            // this column as FieldDataType.DOUBLE.
            alTableRow.add(TableRowData(distance.toString(), keyItem = DISTANCE))
            alTableRow.add(TableRowData(adasEvent.toString(), keyItem = ADAS_EVENT))
            alTableRow.add(TableRowData(dmsEvent.toString(), keyItem = DMS_EVENT))
            // The RUNNING cell carries the running text, not the raw millisecond count, for
            // example "5400000".
            alTableRow.add(TableRowData(running, keyItem = RUNNING))
            alTableRow.add(TableRowData(drivingBehaviour, keyItem = DRIVING_BEHAVIOUR))
            alTableRow.add(TableRowData(penaltyPoints.toString(), keyItem = PENALTY_POINTS))
            return alTableRow
        }

        // Cells are returned in the order of the currently selected title columns.
        override fun getTableRowData(): ArrayList<TableRowData> {
            // Builds a fresh cell list on each call, then walks the title keys so that cell i
            // lines up with column i. A title key with no cell would shift every later cell left
            // by one column.
            val list = ArrayList<TableRowData>()
            val listTitle = alTitleItem.map { it.keyItem }
            val listValue = createTableRowData()
            val listValueQuickReport = listValue.map { it.keyItem }
            listTitle.forEach { name ->
                if (listValueQuickReport.contains(name)) {
                    list.add(listValue[listValueQuickReport.indexOf(name)])
                }
            }
            return list
        }

        // One violation type within a driver's breakdown. Its titles and cells carry no keys, so
        // they are paired only by list position.
        class Violations : Serializable, ITableData {

            @SerializedName("violation_name")
            var violationName: String = ""
            @SerializedName("total_violation")
            var totalViolation: Int = 0
            @SerializedName("average_penalty_point")
            var averagePenalty: Double = 0.0
            @SerializedName("total_penalty_point")
            var totalPenalty: Double = 0.0

            companion object {
                /**
                 * Builds a new list on each call and never touches the summary's shared title
                 * list. The order is name, total count, total penalty, average penalty.
                 */
                fun getTitleItems(context: Context): ArrayList<TitleItem> {
                    val alTitleItem = ArrayList<TitleItem>()
                    alTitleItem.add(TitleItem(context.getString(R.string.violation)))
                    alTitleItem.add(TitleItem(context.getString(R.string.total_violations), valueGravity = Gravity.END))
                    alTitleItem.add(TitleItem(context.getString(R.string.total_penalty_points), valueGravity = Gravity.END))
                    alTitleItem.add(TitleItem(context.getString(R.string.average_penalty_points), valueGravity = Gravity.END))
                    return alTitleItem
                }
            }

            /**
             * Must keep the same order as getTitleItems. Total penalty comes before average here,
             * which differs from the order the fields are declared in.
             */
            override fun getTableRowData(): ArrayList<TableRowData> {
                return arrayListOf(
                    TableRowData(violationName),
                    TableRowData(totalViolation.toString()),
                    TableRowData(totalPenalty.toString()),
                    TableRowData(averagePenalty.toString())
                )
            }
        }
    }
}
