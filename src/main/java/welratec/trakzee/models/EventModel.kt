/*
 * Describes one event row for an overview report table: Gson fills the four string fields from
 * JSON, getTableRowData turns them into cells, and the companion's getTitleItems builds the
 * matching column headers. The two lists are matched by position, so a column added to one needs
 * its cell added to the other at the same index.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

class EventModel : ITableData {

    @SerializedName("event")
    val event = ""

    @SerializedName("event_date")
    val eventDate = ""

    @SerializedName("event_by")
    val eventBy = ""

    @SerializedName("description")
    val description = "--"

    override fun getTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(event),
            TableRowData(eventDate),
            TableRowData(eventBy),
            TableRowData(if (description.isEmpty()) "--" else description),
        )
    }

    companion object {
        fun getTitleItems(context: Context): ArrayList<TitleItem> {
            val titleList: ArrayList<TitleItem> = ArrayList()
            titleList.add(
                TitleItem(
                    name = context.getString(R.string.event))
            )
            titleList.add(
                TitleItem(
                    name = context.getString(R.string.event_date),
                    width = 160)
            )
            titleList.add(
                TitleItem(
                    name = context.getString(R.string.event_by),
                    valueGravity = Gravity.START)
            )
            titleList.add(
                TitleItem(
                    name = context.getString(R.string.description),
                    valueGravity = Gravity.START)
            )

            return titleList
        }
    }
}
