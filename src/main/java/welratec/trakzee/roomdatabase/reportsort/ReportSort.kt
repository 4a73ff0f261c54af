/*
 * Stores one sort setting per screen, keyed by screenId; Gson reads the id from "screen_id";
 * defaults are empty sortBy, ascending.
 */
package welratec.trakzee.roomdatabase.reportsort

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
class ReportSort {
    @SerializedName("screen_id")
    @PrimaryKey
    @ColumnInfo
    var screenId = 0

    var sortBy = ""

    var ascending = true
}
