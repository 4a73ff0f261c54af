/*
 * Room access object that holds one expiry snapshot per vehicle. replaceAll swaps the whole table
 * at once, and the reads return LiveData sorted by sortingStatusCode, so observers are refreshed
 * after each change.
 */
package welratec.trakzee.roomdatabase.expiredobjects

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ObjectExpiryDao {

    @Query("DELETE FROM ObjectExpiryItem")
    suspend fun deleteAll(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(alObjectExpiry: ArrayList<ObjectExpiryItem>)

    @Transaction
    suspend fun replaceAll(alObjectExpiry: ArrayList<ObjectExpiryItem>): Int {
        val deleted = deleteAll()
        insertAll(alObjectExpiry)
        // Returns how many old rows were deleted, not how many were inserted.
        return deleted
    }

    @Query("SELECT * FROM ObjectExpiryItem ORDER BY sortingStatusCode ASC")
    fun getAll(): LiveData<List<ObjectExpiryItem>>

    /**
     * vehicleId is the primary key, so at most one row matches, and the LiveData holds null when
     * none does.
     */
    @Query("SELECT * FROM ObjectExpiryItem WHERE vehicleId = :vehicleId ORDER BY sortingStatusCode ASC")
    fun getByVehicleId(vehicleId: Int): LiveData<ObjectExpiryItem>
}
