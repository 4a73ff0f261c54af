/*
 * Declares suspend DAO operations that insert Header rows and read or delete them by screen id.
 */
package welratec.trakzee.roomdatabase.reportcustomization

import androidx.room.Dao
import welratec.trakzee.models.Header

@Dao
interface ReportCustomizationDao {

    suspend fun insertAll(alHeader: ArrayList<Header>)

    suspend fun getByScreenId(screenId: Int): List<Header>

    suspend fun deleteByScreenId(screenId: Int)
}
