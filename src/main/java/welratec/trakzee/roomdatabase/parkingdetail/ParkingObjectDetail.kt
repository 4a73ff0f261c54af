/*
 * Defines a Room table of tracked objects keyed by objectId, holding name, IMEI, coordinates and
 * parking and violation flags; Serializable so instances can be passed as serialized objects.
 */
package welratec.trakzee.roomdatabase.parkingdetail

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
class ParkingObjectDetail : Serializable {
    @PrimaryKey
    @ColumnInfo
    var objectId = 0

    @ColumnInfo
    var objectName: String? = null

    @ColumnInfo
    var imeiNo: String? = null

    @ColumnInfo
    var lat = 0.0

    @ColumnInfo
    var lon = 0.0

    @ColumnInfo
    var isParkingStatus = false

    @ColumnInfo
    var isViolateStatus = false

}
