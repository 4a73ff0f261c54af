/*
 * Room entity and Gson model for one vehicle's expiry state, which also serves as a report table
 * row through ITableData. The three cells from getTableRowData line up by position with the three
 * titles from getTableTitles, so the two lists must change together.
 */
package welratec.trakzee.roomdatabase.expiredobjects

import android.content.Context

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

import welratec.trakzee.R

/**
 * The JSON id key maps to the primary key vehicleId, so REPLACE inserts keep one row per vehicle.
 * sortingStatusCode has no serialized name, so Gson fills it only from a key of that exact name.
 */
@Entity
data class ObjectExpiryItem(
    @SerializedName("id")
    @PrimaryKey
    @ColumnInfo
    val vehicleId: Int,

    @SerializedName("name")
    @ColumnInfo
    val vehicleNumber: String,

    @SerializedName("expiry_date")
    @ColumnInfo
    val expiryDate: String,

    @SerializedName("expiry_status")
    @ColumnInfo
    val status: Int,

    @SerializedName("status")
    @ColumnInfo
    var statusName: String,

    @SerializedName("is_suspended")
    @ColumnInfo
    var isVehicleSuspend: Boolean,

    @SerializedName("expire_day_count")
    @ColumnInfo
    var validity: String,

    var sortingStatusCode: Int
) : ITableData {
    /**
     * Cells go in title order: vehicle number, expiry date, status name. The status and validity
     * fields are not shown.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val list = ArrayList<TableRowData>()
        list.add(TableRowData(vehicleNumber))
        list.add(TableRowData(expiryDate))
        list.add(TableRowData(statusName))
        return list
    }

    companion object {
        fun getTableTitles(context: Context): ArrayList<TitleItem> {
            val list = ArrayList<TitleItem>()
            // Only the first column is searchable, and the date column gets a width of 200.
            list.add(TitleItem(name = context.getString(R.string.master_object), isSearchable = true))
            list.add(TitleItem(name = context.getString(R.string.master_date), width = 200))
            list.add(TitleItem(name = context.getString(R.string.status)))
            return list
        }
    }
}
