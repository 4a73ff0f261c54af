/*
 * Reads labels for one screen and rebuilds the whole label table from a fresh list.
 */
package welratec.trakzee.roomdatabase.screenlabel

import androidx.room.Dao

@Dao
interface ScreenLabelDao {

    suspend fun getLabels(screenId: Int): List<ScreenLabelItem>

    suspend fun insertAll(alScreenLabel: ArrayList<ScreenLabelItem>)

    suspend fun deleteAll(): Int

    // Clears the table, then stores the given labels
    suspend fun insertLabels(alScreenLabel: ArrayList<ScreenLabelItem>) {
        // Clears the labels of every screen, not only those in the new list.
        deleteAll()
        insertAll(alScreenLabel)
    }
}
