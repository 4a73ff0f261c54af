/*
 * Saves, fetches by geofence id and clears the stored geofence outline points.
 */
package welratec.trakzee.roomdatabase.geofencedetail

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface GeofencePointDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(geoPoint: ArrayList<GeofencePoint>)

    /**
     * The query has no ORDER BY, so the order of the returned points is not guaranteed.
     */
    @Query("SELECT * FROM GeofencePoint where geofenceId=:geofenceIds")
    fun getByGeofenceId(geofenceIds: Int): List<GeofencePoint>

    @Query("DELETE FROM GeofencePoint")
    suspend fun deleteAll()
}
