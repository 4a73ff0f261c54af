/*
 * Maps per-alert JSON into a five-column table row with a fixed layout. getTitleItems returns five
 * headers in the same order as the five cells from getTableRowData, so columns pair up by position
 * alone and any reordering must be done in both methods. The lateinit fields throw
 * UninitializedPropertyAccessException when read if Gson left them unset because a key was
 * missing. alertId, millisecond and category are parsed but not shown in the table.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.extra.Utility

class AlertSummaryItem : Serializable, ITableData {
    @SerializedName("VEHICLENO")
    @Expose
    lateinit var vehicleNo: String

    @SerializedName("CONNECTEDENTITY")
    @Expose
    lateinit var connectedentity: String

    @SerializedName("ALERT")
    @Expose
    lateinit var alert: String

    @SerializedName("ALERTDATE")
    @Expose
    lateinit var alertDate: String

    @SerializedName("LOCATION")
    @Expose
    lateinit var location: String

//    additional fields
    @SerializedName("ALERTID")
    @Expose
    lateinit var alertId: String

    @SerializedName("MILLISECOND")
    @Expose
    var millisecond: Long = 0

    @SerializedName("CATEGORY")
    @Expose
    lateinit var category: String

    @SerializedName("LAT")
    @Expose
    var lat: Double = 0.0

    @SerializedName("LON")
    @Expose
    var lon: Double = 0.0

    /**
     * The cell order must match getTitleItems. Building the row reads all five lateinit strings,
     * so a missing one makes this call throw.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val list = arrayListOf(
            TableRowData(vehicleNo),
            TableRowData(connectedentity),
            TableRowData(alert),
            TableRowData(alertDate),
            TableRowData(
                location,
                Utility.formatLocation(location, latt = lat, lngg = lon)
            )
        )
        return list
    }

    companion object {
        /**
         * A new list is built on each call, so there is no shared state between calls.
         */
        fun getTitleItems(context: Context): ArrayList<TitleItem> {
            val alTitle = ArrayList<TitleItem>()

            alTitle.add(
                TitleItem(
                    context.getString(R.string.fv)
                )
            )
            alTitle.add(
                TitleItem(
                    context.getString(R.string.Vs)
                )
            )
            alTitle.add(
                TitleItem(
                    context.getString(R.string.Ws),
                    160
                )
            )
            alTitle.add(
                TitleItem(
                    context.getString(R.string.Xs),
                    160
                )
            )
            // The widest column, with start gravity; it pairs with the location cell.
            alTitle.add(
                TitleItem(
                    context.getString(R.string.Mu),
                    200,
                    valueGravity = Gravity.START
                )
            )
            return alTitle
        }
    }
}
