/*
 * Gson-mapped summary of how often one trip failed, which can also render itself as a row of
 * report table cells. A title list in the companion is shared by every instance; filterTitleItems
 * rebuilds it from the customized report headers, and getTableRowData uses it to choose and order
 * this item's cells. Rows stay empty until filterTitleItems has filled that list. Each constant
 * serves both as the JSON field name and as the key linking a title to its cell.
 */
package welratec.trakzee.reports.school.tripfailure.model

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.Header

class TripFailureItem : Serializable, ITableData {

    @SerializedName(NO_OF_TIME_FAIL)
    var noOfTimeFail: Int = 0

    @SerializedName(PID)
    var pid: String = ""

    @SerializedName(SCHOOL)
    var school: String = ""

    @SerializedName(BRANCH)
    var branch: String = ""

    @SerializedName(TRIP_NAME)
    var tripName: String = ""

    @SerializedName(TRIP_TYPE)
    var tripType: String = ""

    @SerializedName(VEHICLE)
    var vehicle: String = ""

    @SerializedName(VALID_FROM)
    var validFrom: String = ""

    @SerializedName(VALID_TO)
    var validTo: String = ""

    /**
     * Trip name and type share one cell under the TRIP_NAME key, so name "R1" with type "Drop"
     * shows as "R1 - Drop"; pid and trip_type have no cell of their own.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val alTableRowData = arrayListOf<TableRowData>(
            TableRowData(school, keyItem = SCHOOL),
            TableRowData(branch, keyItem = BRANCH),
            TableRowData("$tripName - $tripType", keyItem = TRIP_NAME),
            TableRowData(vehicle, keyItem = VEHICLE),
            TableRowData(validFrom, keyItem = VALID_FROM),
            TableRowData(validTo, keyItem = VALID_TO),
            TableRowData(noOfTimeFail.toString(), keyItem = NO_OF_TIME_FAIL)
        )

        return alTableRowData
    }

    /**
     * Walks the shared title keys in order and adds the cell whose key matches, skipping any title
     * without one; titles [school, no_of_time_fail] give the school cell then the count.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val arrayList = arrayListOf<TableRowData>()
        val alTitleKey = alTitleItem.map { it.keyItem } as ArrayList<String?>

        val alTableRowData = createTableRowData()
        val alTableKey = alTableRowData.map { it.keyItem } as ArrayList<String?>

        val count = alTitleKey.size
        for (i in 0 until count) {
            val idx = alTableKey.indexOf(alTitleKey[i])
            if (idx != -1) {
                arrayList.add(alTableRowData[idx])
            }
        }
        return arrayList
    }

    companion object {
        /**
         * Rebuilt in place by filterTitleItems; getTitleItems returns this very list, so a
         * caller's reference reflects every later rebuild.
         */
        private var alTitleItem = arrayListOf<TitleItem>()

        const val PID = "pid"
        const val SCHOOL = "school"
        const val BRANCH = "branch"
        const val TRIP_NAME = "trip_name"
        const val TRIP_TYPE = "trip_type"
        const val VEHICLE = "vehicle_info"
        const val VALID_FROM = "valid_from"
        const val VALID_TO = "valid_to"
        const val NO_OF_TIME_FAIL = "no_of_time_fail"

        private fun createTitleItems(context: Context): ArrayList<TitleItem> {
            val alTitleItem = arrayListOf<TitleItem>(
                TitleItem(context.getString(R.string.school_transporter), keyItem = SCHOOL),
                TitleItem(context.getString(R.string.branch), keyItem = BRANCH),
                TitleItem(context.getString(R.string.trip_name_trip_type), keyItem = TRIP_NAME),
                TitleItem(context.getString(R.string.`object`), keyItem = VEHICLE),
                TitleItem(context.getString(R.string.valid_from), keyItem = VALID_FROM),
                TitleItem(context.getString(R.string.valid_to), keyItem = VALID_TO),
                TitleItem(context.getString(R.string.no_of_time_fail), keyItem = NO_OF_TIME_FAIL),
            )
            return alTitleItem
        }

        fun getTitleItems(): ArrayList<TitleItem> {
            return alTitleItem
        }

        fun filterTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Clearing then seeding with the School title makes the school column always come
            // first, no matter where it sits in the headers.
            getTitleItems().clear()
            getTitleItems().add(
                TitleItem(
                    context.getString(R.string.school_transporter),
                    keyItem = SCHOOL
                )
            )

            val alReportHeaderNames =
                alCustomizedReportItem.map { it.name } as ArrayList<String>
            // Dropping school here prevents a second school column; only its first occurrence is
            // removed, so a repeated school header would still add a duplicate.
            alReportHeaderNames.remove(SCHOOL)

            // A fresh set of titles is built with localized labels on every call, so the labels
            // follow the context passed in.
            val alTitleItems: java.util.ArrayList<TitleItem> = createTitleItems(context)
            val alTitleKey = alTitleItems.map { it.keyItem } as ArrayList<String?>

            // Columns follow header order and unknown names such as trip_type or pid are ignored;
            // headers [valid_to, branch, trip_type] give titles School, Valid To, Branch.
            val count = alReportHeaderNames.size
            for (i in 0 until count) {
                val idx = alTitleKey.indexOf(alReportHeaderNames[i])
                if (idx != -1) {
                    getTitleItems().add(alTitleItems[idx])
                }
            }
            return getTitleItems()
        }
    }
}
