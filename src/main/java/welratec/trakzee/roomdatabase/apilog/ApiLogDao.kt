/*
 * Room access object that stores API call log rows and empties that table.
 */
package welratec.trakzee.roomdatabase.apilog

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ApiLogDao {

    /**
     * IGNORE skips any item whose id already exists instead of overwriting it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(apiLogItem: List<ApiLogItem>): Int

    @Query("DELETE FROM ApiLogItem")
    suspend fun deleteAll(): List<ApiLogItem>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(apiLogItem: ApiLogItem)
}
