/*
 * Maps one RPM detail summary record, read by Gson from snake_case JSON keys, into report table
 * cells whose columns are chosen by the customized report settings. The companion's getTitleItems
 * builds the column list from the settings' Header names and stores it in the shared alTitleItem.
 * getTableRowData on each record then reads that list to emit one cell per column in the same
 * order. getTitleItems therefore has to run before rows are built, and all records share one
 * column list. The string keys in the companion tie together the titles, the cells and the Header
 * names they are matched against.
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
import welratec.trakzee.R

/**
 * Every field defaults to 0.0 or an empty string, so a JSON object missing a key still yields a
 * zero or blank cell rather than a null.
 */
class RPMDetailSummaryItem : Serializable, ITableData {
    @Expose
    @SerializedName("critical_distance")
    var criticalDistance: Double = 0.0

    @Expose
    @SerializedName("good_safe_distance")
    var goodSafeDistance: Double = 0.0

    @Expose
    @SerializedName("operational_distance")
    var operationalDistance: Double = 0.0

    /**
     * Durations and dates are kept as the text received and shown unchanged; nothing here parses
     * them.
     */
    @Expose
    @SerializedName("duration")
    var duration: String = ""

    @Expose
    @SerializedName("working_duration")
    var workingDuration: String = ""

    @Expose
    @SerializedName("from_working_date")
    var fromWorkingDate: String = ""

    @Expose
    @SerializedName("to_working_date")
    var toWorkingDate: String = ""

    @Expose
    @SerializedName("location")
    var location: String = ""

    @Expose
    @SerializedName("good_safe_duration")
    var goodSafeDuration: String = ""

    @Expose
    @SerializedName("operational_duration")
    var operationalDuration: String = ""

    @Expose
    @SerializedName("critical_duration")
    var criticalDuration: String = ""


    /**
     * Builds every possible cell, each tagged with the same key as its TitleItem. Distances become
     * text through Double.toString, so 12.5 shows as "12.5" and a missing value as "0.0". The
     * order of this list does not reach the table, because getTableRowData reorders the cells by
     * key.
     */
    fun createTableRowData(): ArrayList<TableRowData> {
        val tableRowData: ArrayList<TableRowData> = arrayListOf(
            TableRowData(fromWorkingDate, keyItem = FROM_WORKING_DATE),
            TableRowData(toWorkingDate, keyItem = TO_WORKING_DATE),
            TableRowData(duration, keyItem = DURATION),
            TableRowData(workingDuration, keyItem = WORKING_DURATION),
            TableRowData(location, keyItem = LOCATION),
            TableRowData(goodSafeDuration, keyItem = GOOD_SAFE_DURATION),
            TableRowData(goodSafeDistance.toString(), keyItem = GOOD_SAFE_DISTANCE),
            TableRowData(operationalDuration, keyItem = OPERATIONAL_DURATION),
            TableRowData(operationalDistance.toString(), keyItem = OPERATIONAL_DISTANCE),
            TableRowData(criticalDuration, keyItem = CRITICAL_DURATION),
            TableRowData(criticalDistance.toString(), keyItem = CRITICAL_DISTANCE)
        )
        return tableRowData
    }

    /**
     * Returns only the cells whose keys appear in the shared alTitleItem, in that list's order, so
     * cell i lines up with column i. If getTitleItems has not run yet, alTitleItem is empty and so
     * is the row.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val list: ArrayList<TableRowData> = ArrayList()
        val listKey = ArrayList<String>()
        for (item in alTitleItem) {
            listKey.add(item.keyItem)
        }

        val tableRowData = createTableRowData()
        val listTableDataKey = ArrayList<String>()
        for (item in tableRowData){
            listTableDataKey.add(item.keyItem)
        }

        // The contains check keeps indexOf from returning -1, and indexOf picks the first cell
        // with that key.
        for (key in listKey) {
            if (listTableDataKey.contains(key)) {
                list.add(tableRowData[listTableDataKey.indexOf(key)])
            }
        }
        return list
    }

    companion object {
        const val FROM_WORKING_DATE = "from_date_time"
        const val TO_WORKING_DATE = "to_date_time"
        const val DURATION = "duration"
        const val WORKING_DURATION = "total_woking_duration"
        const val LOCATION = "location"
        const val GOOD_SAFE_DURATION = "good_safe_duration"
        const val OPERATIONAL_DURATION = "operational_duration"
        const val CRITICAL_DURATION = "critical_duration"
        const val GOOD_SAFE_DISTANCE = "good_safe_distance"
        const val OPERATIONAL_DISTANCE = "operational_distance"
        const val CRITICAL_DISTANCE = "critical_distance"

        /**
         * The column list is shared by every instance and rebuilt by getTitleItems. Because
         * getTableRowData reads it on each call, changing it between rows changes the columns only
         * of rows built afterwards.
         */
        var alTitleItem = ArrayList<TitleItem>()


    fun createTitleItem(context: Context): ArrayList<TitleItem> {
        val titleItems = ArrayList<TitleItem>()

        titleItems.add(
            TitleItem(
                context.getString(R.string.from_working_date),
                keyItem = FROM_WORKING_DATE
            )
        )
        titleItems.add(
            TitleItem(
                context.getString(R.string.to_working_date),
                keyItem = TO_WORKING_DATE
            )
        )
        titleItems.add(
            TitleItem(
                context.getString(R.string.duration),
                keyItem = DURATION
            )
        )
        // Only some columns pass a width; the others pass none and fall back to whatever TitleItem
        // gives them.
        titleItems.add(
            TitleItem(
                context.getString(R.string.master_working_duration),
                width = 80,
                keyItem = WORKING_DURATION
            )
        )
        titleItems.add(
            TitleItem(
                context.getString(R.string.location),
                width = 200,
                keyItem = LOCATION
            )
        )
        titleItems.add(
            TitleItem(
                context.getString(R.string.good_safe_duration),
                keyItem = GOOD_SAFE_DURATION
            )
        )
        // Distance columns are typed DOUBLE and aligned with Gravity.END, matching the numeric
        // text made in createTableRowData.
        titleItems.add(
            TitleItem(
                context.getString(R.string.good_safe_distance),
                width = 80,
                valueGravity = Gravity.END,
                fieldDataType = FieldDataType.DOUBLE,
                keyItem = GOOD_SAFE_DISTANCE
            )
        )
        titleItems.add(
            TitleItem(
                context.getString(R.string.operational_duration),
                keyItem = OPERATIONAL_DURATION
            )
        )
        titleItems.add(
            TitleItem(
                context.getString(R.string.operational_distance),
                width = 80,
                valueGravity = Gravity.END,
                fieldDataType = FieldDataType.DOUBLE,
                keyItem = OPERATIONAL_DISTANCE
            )
        )
        titleItems.add(
            TitleItem(
                context.getString(R.string.critical_duration),
                keyItem = CRITICAL_DURATION
            )
        )
        titleItems.add(
            TitleItem(
                context.getString(R.string.critical_distance),
                width = 80,
                valueGravity = Gravity.END,
                fieldDataType = FieldDataType.DOUBLE,
                keyItem = CRITICAL_DISTANCE
            )
        )
        return titleItems
    }

    /**
     * Settings names ["location", "from_date_time", "critical_distance", "unknown"] become
     * [from_date_time, location (width 200), critical_distance]. "unknown" has no title here and
     * is dropped. The leading from-date column is built with only text and key, not from
     * createTitleItem.
     */
    fun getTitleItems(
        context: Context, alCustomizedReportItem: List<Header>
    ): ArrayList<TitleItem> {
        // Clearing makes each call start over. The return value is this same shared list, so a
        // caller keeping it sees it change on the next call.
        alTitleItem.clear()

        //First item for Row(which you have designed) - From Date Time
        alTitleItem.add(
            TitleItem(
                context.getString(R.string.from_working_date),
                keyItem = FROM_WORKING_DATE
            )
        )

        //Added list of Key item which added into customized report in setting
        val listKeyFromSetting = ArrayList<String>()
        for (item in alCustomizedReportItem) {
            listKeyFromSetting.add(item.name)
        }
        // remove drops only the first match. This stops the fixed first column from being added
        // again, but a name listed twice in the settings still yields two columns.
        listKeyFromSetting.remove(FROM_WORKING_DATE)

        //Added all list of TitleItem
        val listTitle = createTitleItem(context)
        val listTitleItemKey = ArrayList<String>()
        for (item in listTitle) {
            listTitleItemKey.add(item.keyItem)
        }


        //Finally combining above two list -
        // if whatever we print in setting then we will show in above design
        for (key in listKeyFromSetting) {
            // Names with no matching title are skipped, and the settings order, not
            // createTitleItem's order, decides the column order.
            if (listTitleItemKey.contains(key)) {
                alTitleItem.add(listTitle[listTitleItemKey.indexOf(key)])
            }
        }
        return alTitleItem
    }

}
}
