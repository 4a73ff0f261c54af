/*
 * ObjectDetailItem holds one job report row read from JSON by Gson, and gives a table component
 * both its column headers and its cells through ITableData. getTitleItems builds the column list:
 * the job authenticity column always comes first, then the default columns in the order the
 * caller's Header names list them, skipping unknown names. That list is kept in the shared
 * companion field alTitleItem, which getTableRowData reads to pick and order each row's cells by
 * key. So getTitleItems must run before rows are built, and each call changes the columns for
 * every instance.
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

class ObjectDetailItem : Serializable,
    ITableData {

    companion object {
        /**
         * These keys identify columns and link each TitleItem to its TableRowData; only some of
         * them equal the JSON names of the fields below.
         */
        const val JOBAUTHENTICITY = "job_authenticity"
        const val JOBNAME = "job"
        const val DATE = "estimated_start"
        const val JOBDISTANCE = "distance"
        const val JOBDURATION = "duration"
        const val TOTALCHECKPOINTS = "total_checkpoints"
        const val VISITEDPOINTS = "visited_checkpoints"
        const val VISITEDEARLY = "visited_early"
        const val VISITEDELAY = "visited_delay"
        const val UNAUTHORIZEDISTANCE = "unauthorized_distance"
        const val TOTALDISTANCE = "total_distance"
        const val INCIDENT_COUNT = "show_incident_count"
        const val DRIVER = "driver"
        const val ALERTS = "alerts"
        const val STATUS = "status"
        const val PLAYBACK = "preview"
        const val WARD = "ward_name"
        const val ZONE = "zone_name"

        /**
         * Shared by all instances and rebuilt by getTitleItems; while it is empty, getTableRowData
         * returns no cells.
         */
        var alTitleItem = ArrayList<TitleItem>()

        /*
        * The fields at the index not present are not visible to the user
        * */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            // Entries are found by key, not by position, so the order here does not decide the
            // display order.
            val al = ArrayList<TitleItem>()
            al.add( TitleItem(context.getString(R.string.oq), 0, false, 0, JOBAUTHENTICITY))
            al.add( TitleItem(context.getString(R.string.cT), 0, false, 0, ZONE, FieldDataType.STRING, true))
            al.add( TitleItem(context.getString(R.string.aS), 0, false, 0, WARD))
            al.add( TitleItem(context.getString(R.string.Bq), 0, false, 0, JOBNAME))
            al.add( TitleItem(context.getString(R.string.OK), 0, false, 0, STATUS))
            al.add( TitleItem(context.getString(R.string.Bc), 0, false, 0, DATE))
            al.add( TitleItem(context.getString(R.string.uq), 0, false, 0, JOBDISTANCE, FieldDataType.DOUBLE))
            al.add( TitleItem(context.getString(R.string.vq), 0, false, 0, JOBDURATION))
            al.add( TitleItem(context.getString(R.string.DR), 0, false, 0, VISITEDPOINTS, FieldDataType.INT))
            al.add( TitleItem(context.getString(R.string.CR), 0, false, 0, VISITEDEARLY, FieldDataType.INT))
            al.add( TitleItem(context.getString(R.string.BR), 0, false, 0, VISITEDELAY, FieldDataType.INT))
            al.add( TitleItem(context.getString(R.string.Op), 0, false, 0, INCIDENT_COUNT, FieldDataType.INT))
            al.add( TitleItem(context.getString(R.string.gf), 0, false, 0, DRIVER))
            al.add( TitleItem(context.getString(R.string.I6), 0, false, 0, ALERTS, FieldDataType.INT))
            al.add( TitleItem(context.getString(R.string.oC), 0, false, 0, PLAYBACK))
            return al
        }

        fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
            // Cleared first so that repeated calls replace the columns instead of appending to
            // them.
            alTitleItem.clear()
            // Added whatever the headers say, and with extra arguments that the default entry for
            // the same key does not pass.
            alTitleItem.add( TitleItem(context.getString(R.string.oq), 0, false, 0, JOBAUTHENTICITY, FieldDataType.STRING, true))
            val al = alCustomizedReportItem.map { it.name }.toCollection(ArrayList())
            // Removes only the first occurrence, so the column is not added a second time; for
            // example, headers driver, job_authenticity, ward_name, foo give the columns
            // authenticity, driver, ward, and foo is skipped.
            al.remove(JOBAUTHENTICITY)
            val alDefaultTitleItems = createTitleItem(context)
            val alKey = alDefaultTitleItems.map { e -> e.keyItem }
            al.forEach { key ->
                if (alKey.contains(key)) {
                    // A header name given twice adds the same TitleItem twice, because indexOf
                    // always finds the first match.
                    this.alTitleItem.add(alDefaultTitleItems[alKey.indexOf(key)])
                }
            }
            // Returns the shared list itself, so a caller holding it sees any later rebuild.
            return this.alTitleItem
        }
    }

    /**
     * Gson can call the no-argument constructor, so a key missing from the JSON leaves the default
     * shown here.
     */
    @SerializedName("imei_no")
    var imeiNo: Long = 0
    @SerializedName("duration")
    var jobDuration: String = ""
    @SerializedName("distance")
    var jobDistance: Double = 0.0
    @SerializedName("preview")
    var playback: String = ""
    @SerializedName("ward_name")
    var ward: String = ""
    @SerializedName("job_name")
    var jobName: String = ""
    /**
     * Read from job_date, but its cell is listed under the column key estimated_start.
     */
    @SerializedName("job_date")
    var date: String = ""
    @SerializedName("total_checkpoints")
    var totalCheckPoints: Int = 0
    @SerializedName("visited_checkpoints")
    var visitedPoints: Int = 0
    @SerializedName("driver")
    var driver: String = ""
    @SerializedName("job_authenticity")
    var jobAuthenticity: String = ""
    @SerializedName("zone_name")
    var zone: String = ""
    @SerializedName("total_distance")
    var totalDistance: Double = 0.0
    @SerializedName("show_incident_count")
    var incidentCount: Int = 0
    @SerializedName("unauthorized_distance")
    var unAuthorizedDistance: Double = 0.0
    @SerializedName("alerts")
    var alerts: Int = 0
    @SerializedName("playback_start_millis")
    var playbackStart: Long = 0
    @SerializedName("playback_end_millis")
    var playbackEnd: Long = 0
    @SerializedName("entity_id")
    var entityId: String = ""
    @SerializedName("status")
    var status: String = ""
    @SerializedName("vehicle_type")
    var vehicleType: String = ""
    @SerializedName("speed_unit")
    var speedUnit: String = ""
    @SerializedName("vehicle_id")
    var vehicleId: Int = 0

    /*
    * @params delayedVisitedPoints is used to fill the "Visited Delay" field in the grid
    * */
    @SerializedName("delayed_visited_checkpoints")
    var delayedVisitedPoints: Int = 0

    /*
   * @params earlyVisitedPoints is used to fill the "Visited Early" field in the grid
   * */
    @SerializedName("early_visited_checkpoints")
    var earlyVisitedPoints: Int = 0

    /**
     * Cells follow the order of alTitleItem; for example, the columns authenticity, driver, ward
     * give the values of jobAuthenticity, driver and ward in that order.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val al = ArrayList<TableRowData>()
        // Column keys that have no matching cell are skipped, so the row can be shorter than the
        // header.
        val alKey = alTitleItem.map { it.keyItem }
        val alDefaultRawItems = createTableRowData()
        val alRowKey = alDefaultRawItems.map { it.keyItem }
        alKey.forEach { key ->
            if (alRowKey.contains(key)) {
                al.add(alDefaultRawItems[alRowKey.indexOf(key)])
            }
        }
        return al
    }

    /**
     * Numbers become text through toString, so a jobDistance of 12.5 shows as 12.5 and the default
     * shows as 0.0. Fields not listed here, such as imeiNo or vehicleId, never reach the table.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(jobAuthenticity, null, JOBAUTHENTICITY),
            TableRowData(zone, null, ZONE),
            TableRowData(ward, null, WARD),
            TableRowData(jobName, null, JOBNAME),
            TableRowData(status, null, STATUS),
            TableRowData(date, null, DATE),
            TableRowData(jobDistance.toString(), null, JOBDISTANCE),
            TableRowData(jobDuration, null, JOBDURATION),
            TableRowData(visitedPoints.toString(), null, VISITEDPOINTS),
            TableRowData(earlyVisitedPoints.toString(), null, VISITEDEARLY),
            TableRowData(delayedVisitedPoints.toString(), null, VISITEDELAY),
            TableRowData(incidentCount.toString(), null, INCIDENT_COUNT),
            TableRowData(driver, null, DRIVER),
            TableRowData(alerts.toString(), null, ALERTS),
            TableRowData(playback, null, PLAYBACK)
        )
    }
}
