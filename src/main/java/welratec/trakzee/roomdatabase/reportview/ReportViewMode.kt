/*
 * Stores one report display mode per screen, keyed by screenId; Gson maps "screen_id" and
 * "report_mode" onto these fields.
 */
package welratec.trakzee.roomdatabase.reportview

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
class ReportViewMode() {
    @SerializedName("screen_id")
    @PrimaryKey
    @ColumnInfo
    var screenId = 0

    @SerializedName("report_mode")
    @ColumnInfo
    var reportMode = 0

    /**
     * Builds a filled row in one call, while the no-argument constructor stays available for Room
     * and Gson.
     */
    constructor(screenId: Int, reportMode: Int) : this() {
        this.screenId = screenId
        this.reportMode = reportMode
    }
}
