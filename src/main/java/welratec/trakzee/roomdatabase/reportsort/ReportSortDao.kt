/*
 * Saves and reads per-screen sort settings; REPLACE makes a second insert for the same screenId
 * overwrite the earlier row.
 */
package welratec.trakzee.roomdatabase.reportsort

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ReportSortDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(reportSort: ReportSort)

    /**
     * Returns null when the screen has no saved row; not suspending, so it blocks the calling
     * thread.
     */
    @Query("SELECT * FROM ReportSort WHERE screenId = :screenId")
    fun getByScreenId(screenId: Int) : ReportSort?

}
