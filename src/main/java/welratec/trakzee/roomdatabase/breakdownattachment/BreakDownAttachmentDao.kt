/*
 * Room access object for breakdown attachment rows. It upserts rows singly or in a batch and has
 * two ways to empty the table.
 */
package welratec.trakzee.roomdatabase.breakdownattachment

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface BreakDownAttachmentDao {
    /**
     * Returns the row id of each inserted item, in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(attachments: ArrayList<BreakDownAttachmentItem>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(attachmentItem: BreakDownAttachmentItem): Int

    @Query("DELETE FROM BreakDownAttachmentItem WHERE id <> -1")
    suspend fun deleteAll(): List<BreakDownAttachmentItem>

    /**
     * Unlike deleteAll, this has no filter and returns how many rows were removed.
     */
    @Query("DELETE FROM BreakDownAttachmentItem")
    suspend fun clearAll(): Int
}
