/*
 * Room access object that upserts attachment rows, one at a time or in a batch, and removes them.
 */
package welratec.trakzee.roomdatabase.attachement

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AttachmentDao {
    /**
     * REPLACE overwrites any stored row that shares an item's id, so inserting the same data again
     * updates it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(alAttachmentItem: ArrayList<AttachmentItem>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(attachmentItem: AttachmentItem)

    /**
     * Removes every row whose id is not -1; a row stored with id -1 stays.
     */
    @Query("DELETE FROM AttachmentItem WHERE id <> -1")
    suspend fun deleteAll(): List<AttachmentItem>
}
