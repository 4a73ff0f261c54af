/*
 * Reads and changes GeofenceDetail rows; every read sorts by geoName, and observeAll returns
 * LiveData that Room re-emits whenever the table changes.
 */
package welratec.trakzee.roomdatabase.geofencedetail

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface GeofenceDetailDao {

    @get:Query("SELECT * FROM GeofenceDetail order by geoName ASC")
    val all: List<GeofenceDetail>

    @Query("SELECT * FROM GeofenceDetail order by geoName ASC")
    fun observeAll(): LiveData<List<GeofenceDetail>>

    @Query("SELECT * FROM GeofenceDetail order by geoName ASC")
    suspend fun loadAll(): List<GeofenceDetail>

    /**
     * A row whose geofenceId already exists is skipped, not overwritten, so refreshing stored data
     * needs deleteAll first.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(geofenceData: GeofenceDetail)

    @Query("DELETE FROM GeofenceDetail")
    suspend fun deleteAll()

    @Query("DELETE FROM GeofenceDetail WHERE  geoFenceId=:geoFenceId")
    fun deleteById(geoFenceId: Int)

    @Query("UPDATE GeofenceDetail SET `isCheck`= :isCheck")
    fun updateAllCheck(isCheck: Boolean)


    /**
     * Sets isCheck only on rows whose geofenceId is in the list, whereas updateAllCheck sets it on
     * every row.
     */
    @Query("UPDATE GeofenceDetail SET `isCheck`= :isCheck where geofenceId in (:geofenceId)")
    fun updateCheckByIds(isCheck: Boolean, geofenceId: List<String>)
}
