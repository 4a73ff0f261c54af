/*
 * Models one checkpoint row of a distance report, filled by Gson from JSON, and turns it into
 * table cells through the report library's ITableData interface. The companion builds the column
 * titles: getTitleItems puts the school column first, then adds the columns named by the saved
 * headers in their order, and stores the result in the shared alTitleItem list. getTableRowData on
 * any instance reads that shared list to pick and order this item's cells. So getTitleItems must
 * run before rows are built, and every instance follows the latest column choice.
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

data class CheckpointDistanceReportItem(
    @SerializedName("checkpoint_id")
    var checkpointId: Int = 0,
    @SerializedName("school")
    var schoolName: String = "",
    @SerializedName("branch")
    var branchName: String = "",
    @SerializedName("trip_name")
    var tripName: String = "",
    @SerializedName("checkpoint_name")
    var checkpointName: String = "",
    @SerializedName("school_latitude")
    var schoolLatitude: Double = 0.0,
    @SerializedName("school_longitude")
    var schoolLongitude: Double = 0.0,
    @SerializedName("checkpoint_latitude")
    var checkpointLatitude: Double = 0.0,
    @SerializedName("checkpoint_longitude")
    var checkpointLongitude: Double = 0.0,
    @SerializedName("student_count")
    var studentCount: Int = 0,
    @SerializedName("osm_distance")
    var osmDistance: Double = 0.0,
) : Serializable, ITableData {

    companion object {
        /**
         * Column keys that match the keyItem values of TitleItem and TableRowData, so titles and
         * cells can be paired; the first few equal the JSON names.
         */
        const val CHECKPOINT_ID = "checkpoint_id"
        const val SCHOOL_NAME = "school"
        const val BRANCH_NAME = "branch"
        const val TRIP_NAME = "trip_name"
        const val CHECKPOINT_NAME = "checkpoint_name"
        /**
         * School and checkpoint coordinates have no JSON field of their own; these columns are
         * built from each latitude and longitude pair.
         */
        const val SCHOOL_GEOCODE = "school_geocode"
        const val CHECKPOINT_COORDINATES = "checkpoint_coordinates"
        const val STUDENT_COUNT = "student_count"
        const val OSM_DISTANCE = "osm_distance"
        /**
         * Column for the report only; its cell is always the placeholder "--".
         */
        const val GOOGLE_LINK = "google_link"

        const val SCHOOL_LATITUDE = "school_latitude"
        const val SCHOOL_LONGITUDE = "school_longitude"
        const val CHECKPOINT_LATITUDE = "checkpoint_latitude"
        const val CHECKPOINT_LONGITUDE = "checkpoint_longitude"

        /**
         * Mutable column list shared by all items; each getTitleItems call rebuilds it and each
         * getTableRowData call reads it.
         */
        var alTitleItem: ArrayList<TitleItem> = arrayListOf()

        /**
         * Builds the full set of nine selectable columns, with localized titles and data types;
         * getTitleItems picks from it by key.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val titleItems = arrayListOf<TitleItem>()
            titleItems.add(
                TitleItem(
                    context.getString(R.string.school),
                    keyItem = SCHOOL_NAME,
                    fieldDataType = FieldDataType.STRING
                )
            )
            titleItems.add(
                TitleItem(
                    context.getString(R.string.branch),
                    keyItem = BRANCH_NAME,
                    fieldDataType = FieldDataType.STRING
                )
            )
            titleItems.add(
                TitleItem(
                    context.getString(R.string.trip_name),
                    keyItem = TRIP_NAME,
                    fieldDataType = FieldDataType.STRING
                )
            )
            titleItems.add(
                TitleItem(
                    context.getString(R.string.checkpoint_name),
                    keyItem = CHECKPOINT_NAME,
                    fieldDataType = FieldDataType.STRING
                )
            )
            titleItems.add(
                TitleItem(
                    context.getString(R.string.school_geocode),
                    keyItem = SCHOOL_GEOCODE,
                    fieldDataType = FieldDataType.STRING
                )
            )
            titleItems.add(
                TitleItem(
                    context.getString(R.string.checkpoint_coordinates),
                    keyItem = CHECKPOINT_COORDINATES,
                    fieldDataType = FieldDataType.STRING
                )
            )
            titleItems.add(
                TitleItem(
                    context.getString(R.string.student_count),
                    keyItem = STUDENT_COUNT,
                    fieldDataType = FieldDataType.INT
                )
            )
            titleItems.add(
                TitleItem(
                    context.getString(R.string.osm_distance),
                    keyItem = OSM_DISTANCE,
                    fieldDataType = FieldDataType.DOUBLE
                )
            )
            titleItems.add(
                TitleItem(
                    context.getString(R.string.google_link),
                    keyItem = GOOGLE_LINK,
                    fieldDataType = FieldDataType.STRING
                )
            )
            return titleItems
        }

        /**
         * Returns the same list object it stores in alTitleItem, so a later call changes a list
         * the caller may still hold.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            alTitleItem.clear()
            // School is always the first column, whether or not it was saved; this title sets no
            // explicit fieldDataType.
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.school),
                    keyItem = SCHOOL_NAME
                )
            )
            val savedTitleSelectionItems = alCustomizedReportItem.map { it.name }.toMutableList()
            // Drops only the first school header so school is not listed twice; a second saved
            // school entry would still be added. Example: headers [trip_name, school,
            // osm_distance] become [trip_name, osm_distance].
            savedTitleSelectionItems.remove(SCHOOL_NAME)

            val updatedTitleItem = createTitleItem(context)
            val titleItemKey = updatedTitleItem.map { it.keyItem }
            // Saved names keep their order, names with no matching column are skipped, and
            // duplicate names give duplicate columns; the example yields school, trip name, OSM
            // distance.
            for (item in savedTitleSelectionItems) {
                if (titleItemKey.contains(item)) {
                    val index = titleItemKey.indexOf(item)
                    alTitleItem.add(updatedTitleItem[index])
                }
            }
            return alTitleItem
        }
    }

    /**
     * Pairs each shared title with this item's cell of the same key, so cells come out in column
     * order; if no titles have been built, the row is empty.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
            val alFilteredTableData = arrayListOf<TableRowData>()
            val alTitleKeys = alTitleItem.map { it.keyItem }
            val alStatsTableData = createTableRowData()
            val alStatsKeys = alStatsTableData.map { it.keyItem }

            // Continuing the example, the row holds schoolName, tripName, then osmDistance as
            // text, such as "1523.4".
            for (key in alTitleKeys) {
                if (alStatsKeys.contains(key)) {
                    val index = alStatsKeys.indexOf(key)
                    val item = alStatsTableData[index]
                    alFilteredTableData.add(item)
                }
            }
            return alFilteredTableData
        }

    /**
     * Builds one text cell per column; each coordinate cell joins latitude and longitude with a
     * comma, so 12.5 and 77.25 give "12.5,77.25".
     */
    private fun createTableRowData() = arrayListOf(
        TableRowData(
            schoolName,
            keyItem = SCHOOL_NAME
        ),
        TableRowData(
            branchName,
            keyItem = BRANCH_NAME
        ),
        TableRowData(
            tripName,
            keyItem = TRIP_NAME
        ),
        TableRowData(
            checkpointName,
            keyItem = CHECKPOINT_NAME
        ),
        TableRowData(
            "$schoolLatitude,$schoolLongitude",
            keyItem = SCHOOL_GEOCODE
        ),
        TableRowData(
            "$checkpointLatitude,$checkpointLongitude",
            keyItem = CHECKPOINT_COORDINATES
        ),
        TableRowData(
            studentCount.toString(),
            keyItem = STUDENT_COUNT
        ),
        TableRowData(
            osmDistance.toString(),
            keyItem = OSM_DISTANCE
        ),
        TableRowData(
            "--",
            keyItem = GOOGLE_LINK
        ),
    )
}
