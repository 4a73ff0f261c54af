/*
 * Stores marker icons and reads them all back; inserting an icon with an existing id replaces that
 * row.
 */
package welratec.trakzee.roomdatabase.markericon

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MarkerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(image: List<MarkerIcon>)

    @Query("SELECT * FROM MarkerIcon")
    fun getAll(): List<MarkerIcon>


}
