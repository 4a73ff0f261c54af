/*
 * Models one recording summary read from JSON, with a nested recording list, and turns it into
 * cells for a report table. getTitleItems builds the column headers from a customized header list
 * and stores them in the shared companion field alTitleItem. getTableRowData then reads that field
 * to pick and order each row's cells. So getTitleItems must run first for the current column set;
 * otherwise rows come back empty or follow the columns of an earlier call.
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

class RecordingSummaryItem : Serializable, ITableData {
    @SerializedName(VEHICLE_ID)
    var vehicleId: String = ""

    @SerializedName(MODE_ID)
    var modeId: Int = -1

    @SerializedName(MODE)
    var mode: String = ""

    @SerializedName(DATE_TIME)
    var dateTime: String = ""

    @SerializedName(SESSION_ID)
    var sessionId: String = ""

    @SerializedName(DURATION)
    var duration: String = ""

    @SerializedName(FILE_URL)
    var fileUrl: String = ""

    @SerializedName("file_name")
    var fileName: String = ""

    /**
     * Gson fills this from the recording_list array. Because the class has a no-argument
     * constructor, this empty list and the other defaults stay when a key is missing.
     */
    @SerializedName(RECORDING_LIST)
    var recording = ArrayList<RecordingList>()

    /**
     * Builds one cell per displayable field. Each cell is tagged with the same key as its column's
     * TitleItem so getTableRowData can match them; vehicle, mode id, session and file name get no
     * cell.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        val alTableData = arrayListOf(
            TableRowData(dateTime, keyItem = DATE_TIME),
            TableRowData(mode, keyItem = MODE),
            TableRowData(duration, keyItem = DURATION),
            TableRowData(fileUrl, keyItem = FILE_URL)
        )
        return alTableData
    }

    class RecordingList : Serializable, ITableData {
        @SerializedName(VEHICLE_ID)
        var vehicleId: String = ""

        @SerializedName(MODE_ID)
        var modeId: Int = -1

        @SerializedName(MODE)
        var mode: String = ""

        @SerializedName(SESSION_ID)
        var sessionId: String = ""

        @SerializedName(DATE_TIME)
        var dateTime: String = ""

        @SerializedName(DURATION)
        var duration: String = ""

        @SerializedName(FILE_URL)
        var fileUrl: String = ""

        override fun getTableRowData(): ArrayList<TableRowData> {
            return ArrayList<TableRowData>()
        }

    }

    /**
     * Walks the shown columns in order and takes the cell with the same key. Example: if the
     * column keys are [date_time, duration, mode], it returns the dateTime, duration and mode
     * cells in that order and drops fileUrl; a column key with no cell is skipped.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alTableDataFinal = ArrayList<TableRowData>()
        val alKeyItem = ArrayList<String?>()
        alTitleItem.forEach {
            alKeyItem.add(it.keyItem)
        }
        val alTableData = createTableRowData()
        val alKeyItemSub: ArrayList<String?> = alTableData.map { it.keyItem } as ArrayList<String?>
        // Keep only the cells whose columns are currently shown, in column order
        for (i in alKeyItem) {
            if (alKeyItemSub.contains(i)) {
                alTableDataFinal.add(alTableData[alKeyItemSub.indexOf(i)])
            }
        }
        return alTableDataFinal
    }

    companion object {
        const val VEHICLE_ID = "vehicle_id"
        const val MODE_ID = "mode_id"
        const val MODE = "mode"
        const val DATE_TIME = "date_time"
        const val SESSION_ID = "session_id"
        const val DURATION = "duration"
        const val FILE_URL = "file_url"
        const val RECORDING_LIST = "recording_list"

        /**
         * Shared by every instance and rewritten by each getTitleItems call; getTableRowData reads
         * it to decide which cells a row has.
         */
        var alTitleItem = ArrayList<TitleItem>()

        /**
         * Lists every optional column with its width and data type, keyed like the cells of
         * createTableRowData.
         */
        private fun createTitleItem(context: Context): ArrayList<TitleItem> {
            val alResult = ArrayList<TitleItem>()
            alResult.add(
                TitleItem(
                    context.getString(R.string.Fc),
                    keyItem = DATE_TIME
                )
            )
            alResult.add(
                TitleItem(
                    context.getString(R.string.Gx),
                    keyItem = MODE,
                    width = 80,
                    fieldDataType = FieldDataType.STRING
                )
            )
            alResult.add(
                TitleItem(
                    context.getString(R.string.Kf),
                    keyItem = DURATION,
                    width = 80,
                    fieldDataType = FieldDataType.DURATION
                )
            )

            alResult.add(
                TitleItem(
                    context.getString(R.string.nC),
                    keyItem = FILE_URL,
                    width = 120
                )
            )
            return alResult
        }


        /**
         * Example: headers named [mode, date_time, file_url, other] give date_time (searchable),
         * mode, file_url. Names with no known column are skipped, and a repeated name adds that
         * column twice. An empty list leaves only the date column.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header> = ArrayList<Header>()
        ): ArrayList<TitleItem> {
            alTitleItem.clear()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.Fc),
                    keyItem = DATE_TIME,
                    isSearchable = true
                )
            )
            val alColumnName =
                alCustomizedReportItem.map { it.name } as ArrayList<String>
            // Only the first date_time entry is removed, so the searchable date column added above
            // is not repeated unless that name appears twice.
            alColumnName.remove(DATE_TIME)

            val alTitleItemFull = createTitleItem(context)
            val alKeyItem = ArrayList<String?>()
            alTitleItemFull.forEach {
                alKeyItem.add(it.keyItem)
            }
            for (i in alColumnName) {
                if (alKeyItem.contains(i)) {
                    alTitleItem.add(alTitleItemFull[alKeyItem.indexOf(i)])
                }
            }

            // Returns a fresh copy of the filtered selection held in alTitleItem.
            return ArrayList(alTitleItem)
        }
    }
}
