/*
 * Room table of geofence summaries keyed by geofenceId, with display colours, category and contact
 * details, plus an isCheck flag that GeofenceDetailDao sets on all rows or on a list of ids.
 */
package welratec.trakzee.roomdatabase.geofencedetail

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class GeofenceDetail(
    @PrimaryKey
    var geofenceId: Int = 0,
    var geoName: String = "",
    var geoType: Int = 0,
    var region: Double = 0.0,
    var fillColor: String = "",
    var strokeColor: String = "",
    var isCheck: Boolean = false,
    var geofenceTypeId: String = "",
    var geofenceTypeName: String = "",
    var contactNo: String = "",
    var address: String = "",
    var geofenceCategoryName: String = "",
    var description: String = ""
)
