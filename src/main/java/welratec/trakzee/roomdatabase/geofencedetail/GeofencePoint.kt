/*
 * One geofence outline vertex tied by geoFenceId; an id of 0 makes Room assign the key.
 */
package welratec.trakzee.roomdatabase.geofencedetail

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class GeofencePoint(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    var geoFenceId: Int = 0,
    var lat: Double = 0.0,
    var lng: Double = 0.0
)
