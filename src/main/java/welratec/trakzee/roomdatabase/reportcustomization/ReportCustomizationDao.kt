package welratec.trakzee.roomdatabase.reportcustomization

import androidx.room.Dao

@Dao
interface ReportCustomizationDao {

    suspend fun insertAll(alHeader: ArrayList<ReportCustomization>)

    /**
     * Reads and deletes both use the screen id as the key.
     */
    suspend fun getByScreenId(screenId: Int)

    suspend fun deleteByScreenId(screenId: Int)
}
