/*
 * Bulk-saves language entries and observes them sorted by name.
 */
package welratec.trakzee.roomdatabase.language

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LanguageItemDao {
    /**
     * Entries whose id already exists are skipped, so the stored copy is kept.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(alLanguage: ArrayList<LanguageItem>)

    @Query("select * from LanguageItem order by name ASC")
    fun observeAll(): LiveData<List<LanguageItem>>
}
