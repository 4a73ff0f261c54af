/*
 * Holds one rent record read from JSON by Gson and shows it as a table row. getTableRowData gives
 * nine cells that match, by position, the nine titles from buildTitleItems. Adding, removing or
 * reordering a column must change both. rentDetail nests records of the same type and has no
 * column. Keys missing from the JSON leave the initial values: 0, 0.0 or empty strings.
 */
package welratec.trakzee.vor.model

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

class RentDetailItem : Serializable, ITableData {
    /**
     * The private setter leaves Gson's reflective field access as the only writer.
     */
    @SerializedName("distance")
    var distance = 0.0
        private set

    @SerializedName("rent_detail")
    val rentDetail = ArrayList<RentDetailItem>()

    @SerializedName("actual_duration")
    val actualDuration = ""

    @SerializedName("return_time")
    val returnTime = ""

    @SerializedName("contact_no")
    val contactNo = ""

    @SerializedName("name")
    val name = ""

    @SerializedName("rent_duration")
    val rentDuration = ""

    @SerializedName("email")
    val email = ""

    /**
     * Rendered as text in the first column, so 0 shows when the key was missing.
     */
    @SerializedName("invoice_no")
    var invoiceNo = 0
        private set

    @SerializedName("rent_date_time")
    val rentDateTime = ""
    /**
     * The order here must match buildTitleItems. A distance of 12.5 renders as "12.5".
     */
    override fun getTableRowData() = arrayListOf(
        TableRowData(invoiceNo.toString()),
        TableRowData(rentDateTime),
        TableRowData(rentDuration),
        TableRowData(actualDuration),
        TableRowData(returnTime),
        TableRowData("$distance"),
        TableRowData(name),
        TableRowData(email),
        TableRowData("$contactNo")
    )

    companion object {
        // The two date-time columns get width 160 and the others use TitleItem's default. Distance
        // is aligned to the end, and name and contact number to the start.
        fun buildTitleItems(context: Context): ArrayList<TitleItem> {
            return arrayListOf(
                TitleItem(context.getString(R.string.invoice_no)),
                TitleItem(
                    context.getString(R.string.rent_date_time),
                    width = 160
                ),
                TitleItem(context.getString(R.string.rent_duration)),
                TitleItem(context.getString(R.string.actual_duration)),
                TitleItem(
                    context.getString(R.string.return_time),
                    width = 160
                ),
                TitleItem(context.getString(R.string.distance), valueGravity = Gravity.END),
                TitleItem(context.getString(R.string.name), valueGravity = Gravity.START),
                TitleItem(context.getString(R.string.email)),
                TitleItem(context.getString(R.string.contact_no), valueGravity = Gravity.START)
            )
        }
    }
}
