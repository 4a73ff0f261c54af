/*
 * Models one scheduled send-command summary record as a report table row with nine possible
 * columns. getTitleItems builds the visible column list from the user's header choices, always
 * putting the vehicle column first. It stores that list in the companion's shared alTitleItem.
 * getTableRowData reads the same shared list to pick and order each row's cells. So getTitleItems
 * has to run before rows are built, and all instances use the column set from the most recent
 * call. JSON names and column keys share the same string constants, so the title keys and the row
 * keys match.
 */
package welratec.trakzee.models

import android.content.Context

import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

import java.io.Serializable

import welratec.trakzee.R

class SendCommandSummaryItem : Serializable, ITableData {
    /**
     * Read from JSON but never shown as a column; no title or cell uses it.
     */
    @SerializedName("vehicle_id")
    var vehicleId: Int = 0

    @SerializedName("schedule_command_id")
    var scheduleCommandId: String = ""

    /**
     * The JSON key "object" carries the vehicle number, and VEHICLE_NO uses the same string as its
     * column key.
     */
    @SerializedName("object")
    var vehicleNo: String = ""

    @SerializedName("type")
    var type: String = ""

    @SerializedName("device_type")
    var deviceType: String = ""

    @SerializedName("device_command")
    var deviceCommand: String = ""

    @SerializedName("schedule_for")
    var scheduleFor: String = ""

    @SerializedName("sent_time")
    var sentTime: String = ""

    @SerializedName("command_status")
    var commandStatus: String = ""

    @SerializedName("reason")
    var reason: String = ""

    @SerializedName("created_by")
    var createdBy: String = ""

    companion object {
        const val VEHICLE_NO = "object"
        const val TYPE = "type"
        const val DEVICE_TYPE = "device_type"
        const val DEVICE_COMMAND = "device_command"
        const val SCHEDULE_FOR = "schedule_for"
        const val SENT_TIME = "sent_time"
        const val COMMAND_STATUS = "command_status"
        const val REASON = "reason"
        const val CREATED_BY = "created_by"

        /**
         * Shared by all instances and filled only by getTitleItems; until then getTableRowData
         * finds no keys and returns an empty row.
         */
        var alTitleItem = ArrayList<TitleItem>()

        /**
         * Template of every possible column, looked up by key in getTitleItems; only the device
         * type and reason columns set width 200.
         */
        private fun createTitleItem(ctx: Context): ArrayList<TitleItem> {
            val al = ArrayList<TitleItem>()
            al.add(
                TitleItem(
                    ctx.getString(R.string.fv),
                    keyItem = VEHICLE_NO
                )
            )
            al.add(
                TitleItem(
                    ctx.getString(R.string.LP),
                    keyItem = TYPE
                )
            )
            al.add(
                TitleItem(
                    ctx.getString(R.string.Md),
                    width = 200,
                    keyItem = DEVICE_TYPE
                )
            )
            al.add(
                TitleItem(
                    ctx.getString(R.string.Xa),
                    keyItem = DEVICE_COMMAND
                )
            )
            al.add(
                TitleItem(
                    ctx.getString(R.string.WG),
                    keyItem = SCHEDULE_FOR
                )
            )
            al.add(
                TitleItem(
                    ctx.getString(R.string.jJ),
                    keyItem = SENT_TIME
                )
            )
            al.add(
                TitleItem(
                    ctx.getString(R.string.bc),
                    keyItem = CREATED_BY
                )
            )
            al.add(
                TitleItem(
                    ctx.getString(R.string.Za),
                    keyItem = COMMAND_STATUS
                )
            )
            al.add(
                TitleItem(
                    ctx.getString(R.string.vF),
                    width = 200,
                    keyItem = REASON
                )
            )
            return al
        }

        /**
         * Puts the vehicle column first, then the template column for each header name, in header
         * order. For example, headers [reason, object, type] give object, reason, type. Names with
         * no template key are skipped, and repeated names repeat the column.
         */
        fun getTitleItems(
            context: Context,
            alCustomizedReportItem: List<Header>
        ): ArrayList<TitleItem> {
            // Clearing first means each call replaces, rather than extends, the column set used by
            // every row.
            alTitleItem.clear()

            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.fv),
                    keyItem = VEHICLE_NO
                )
            )
            val alCustomizedKeys = ArrayList<String>()
            alCustomizedReportItem.forEach {
                alCustomizedKeys += it.name
            }
            // The vehicle key is removed so the column added just above is not added again from
            // the headers.
            alCustomizedKeys -= VEHICLE_NO
            // This local list shadows the companion property, so the `this.alTitleItem` writes
            // below go to the shared list.
            val alTitleItem = createTitleItem(context)
            val alTitleItemKey = arrayListOf<String>().apply {
                alTitleItem.forEach {
                    this += it.keyItem
                }
            }
            alCustomizedKeys.forEach {
                if (alTitleItemKey.contains(it)) {
                    this.alTitleItem += alTitleItem[alTitleItemKey.indexOf(it)]
                }
            }

            return this.alTitleItem
        }
    }

    /**
     * One cell per column, each tagged with the same key as its title, so getTableRowData can
     * match cells by key.
     */
    private fun createTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(vehicleNo, keyItem = VEHICLE_NO),
            TableRowData(type, keyItem = TYPE),
            TableRowData(deviceType, keyItem = DEVICE_TYPE),
            TableRowData(deviceCommand, keyItem = DEVICE_COMMAND),
            TableRowData(scheduleFor, keyItem = SCHEDULE_FOR),
            TableRowData(sentTime, keyItem = SENT_TIME),
            TableRowData(createdBy, keyItem = CREATED_BY),
            TableRowData(commandStatus.toString(), keyItem = COMMAND_STATUS),
            TableRowData(reason, keyItem = REASON)
        )
    }

    /**
     * Builds the row by walking the shared title keys in order and taking the cell with the same
     * key. This keeps each cell under its column heading, and title keys with no cell are skipped.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val alFilterData = ArrayList<TableRowData>()

        val alTitleKey = arrayListOf<String>()
        alTitleItem.forEach {
            alTitleKey += it.keyItem
        }
        val alFilterKey = arrayListOf<String>()
        val alTableData = createTableRowData()
        alTableData.forEach {
            alFilterKey += it.keyItem
        }

        alTitleKey.forEach {
            if (alFilterKey.contains(it)) {
                alFilterData.add(alTableData[alFilterKey.indexOf(it)])
            }
        }
        return alFilterData
    }
}
