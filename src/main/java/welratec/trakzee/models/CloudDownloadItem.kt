/*
 * Parses a cloud video download record and lays it out as one table row whose columns follow a
 * shared, configurable header. getTitleItems builds the static alTitleItem list from a report's
 * selected headers, and getTableRowData then picks this record's cells in that same key order.
 * getTitleItems must therefore run before rows are built; until it does, the header is empty and
 * every row comes back empty. The list is shared by every instance, so rebuilding it changes the
 * columns of all rows built afterwards.
 */
package welratec.trakzee.models

import android.content.Context

import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

import java.io.Serializable

import welratec.trakzee.R

class CloudDownloadItem : Serializable, ITableData {

    @SerializedName("is_download_link_expired")
    var isDownloadLinkExpired = false

    @SerializedName("pid")
    var pId = 0

    @SerializedName("status")
    var status = 0

    @SerializedName("plate_no")
    var plateNo = ""

    @SerializedName("channel_no")
    var channelNo = ""

    @SerializedName("task_name")
    var task = ""

    @SerializedName("resource_start_time")
    var resourceStartTime = ""

    @SerializedName("resource_end_time")
    var resourceEndTime = ""

    @SerializedName("requested_by")
    var requestedBy = ""

    @SerializedName("requested_time")
    var requestedTime = ""

    @SerializedName("completion_time")
    var completionTime = ""

    @SerializedName("video_download")
    var videoDownload = ""


    /**
     * Each cell carries the same key constant as its matching TitleItem, which lets
     * getTableRowData match cells to headers by key. The status is shown as its plain numeric
     * text.
     */
    private fun createTableRowData() = arrayListOf(
        TableRowData(plateNo, keyItem = PLATE_NO),
        TableRowData(channelNo, keyItem = CHANNEL_NO),
        TableRowData(task, keyItem = TASK),
        TableRowData(resourceStartTime, keyItem = RESOURCE_START_TIME),
        TableRowData(resourceEndTime, keyItem = RESOURCE_END_TIME),
        TableRowData(requestedBy, keyItem = REQUESTED_BY),
        TableRowData(requestedTime, keyItem = REQUESTED_TIME),
        TableRowData(status.toString(), keyItem = STATUS),
        TableRowData(completionTime, keyItem = RESOURCE_DOWNLOAD_COMPLETION_TIME),
        TableRowData(videoDownload, keyItem = DOWNLOAD),
    )

    /**
     * Returns only the cells whose key appears in alTitleItem, in header order. For example,
     * header keys [plate_no, status] produce [plateNo cell, status cell], and cells for unselected
     * keys are dropped.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alTableHeader = ArrayList<TableRowData>()
        val titleLabels = ArrayList<String?>()

        for (i in alTitleItem) {
            titleLabels.add(i.keyItem)
        }

        val alTableRowData = createTableRowData()
        val headerLabelData = ArrayList<String?>()
        for (j in alTableRowData) {
            headerLabelData.add(j.keyItem)
        }
        // The loop follows the header order rather than the cell order, so the columns line up
        // with the titles; indexOf finds the first cell with that key, and each key appears once.
        for (i in titleLabels) {
            if (headerLabelData.contains(i)) {
                alTableHeader.add(alTableRowData[headerLabelData.indexOf(i)])
            }
        }
        return alTableHeader
    }

    companion object {

        /**
         * This list is shared by every instance and is rebuilt in place by getTitleItems, which
         * returns this same list object.
         */
        var alTitleItem = ArrayList<TitleItem>()

        const val PLATE_NO = "plate_no"
        const val CHANNEL_NO = "channel_no"
        const val TASK = "task_name"
        const val RESOURCE_START_TIME = "resource_start_time"
        const val RESOURCE_END_TIME = "resource_end_time"
        const val REQUESTED_BY = "requested_by"
        const val REQUESTED_TIME = "requested_time"
        const val STATUS = "status"
        const val RESOURCE_DOWNLOAD_COMPLETION_TIME = "completion_time"
        const val DOWNLOAD = "video_download"

        /**
         * Lists every title this table can show, each tied to its key; the display text comes from
         * string resources.
         */
        private fun createTitleItem(context: Context) = arrayListOf(
            TitleItem(context.getString(R.string.plate_no), keyItem = PLATE_NO),
            TitleItem(context.getString(R.string.channel_no), keyItem = CHANNEL_NO),
            TitleItem(context.getString(R.string.task), keyItem = TASK),
            TitleItem(context.getString(R.string.resource_start_time), keyItem = RESOURCE_START_TIME),
            TitleItem(context.getString(R.string.resource_end_time), keyItem = RESOURCE_END_TIME),
            TitleItem(context.getString(R.string.requested_by), keyItem = REQUESTED_BY),
            TitleItem(context.getString(R.string.requested_time), keyItem = REQUESTED_TIME),
            TitleItem(context.getString(R.string.status), keyItem = STATUS),
            TitleItem(context.getString(R.string.completion_time), keyItem = RESOURCE_DOWNLOAD_COMPLETION_TIME),
            TitleItem(context.getString(R.string.download), keyItem = DOWNLOAD),
        )

        /**
         * Rebuilds the header from the report's header names in their given order, always starting
         * with the plate number. For example, names [status, plate_no, foo, task_name] give the
         * keys [plate_no, status, task_name], and the unknown name "foo" is skipped.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Clearing first keeps a repeated call from adding titles on top of the previous
            // header.
            alTitleItem.clear()
            alTitleItem.add(TitleItem(context.getString(R.string.plate_no), keyItem = PLATE_NO))

            val titleLabels = ArrayList<String?>()

            for (i in alCustomizedReportItem) {
                titleLabels.add(i.name)
            }
            // The plate number was already added at the front, so its name is taken out here to
            // keep it out of the column order that follows.
            titleLabels.remove(PLATE_NO)
            val alTableHeader = createTitleItem(context)
            val headerLabelData = ArrayList<String?>()

            for (j in alTableHeader) {
                headerLabelData.add(j.keyItem)
            }

            for (i in titleLabels) {
                if (headerLabelData.contains(i)) {
                    alTitleItem.add(alTableHeader[headerLabelData.indexOf(i)])
                }
            }

            return alTitleItem
        }
    }
}
