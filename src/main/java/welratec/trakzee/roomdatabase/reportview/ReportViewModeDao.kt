/*
 * Declares DAO operations to store report view modes and fetch one by screen id.
 */
package welratec.trakzee.roomdatabase.reportview

import androidx.room.Dao

@Dao
interface ReportViewModeDao {

    suspend fun insert(reportViewMode: ReportViewMode)

    suspend fun insertAll(reportViewMode: List<ReportViewMode>)

    fun getByScreenId(screenId: Int) : ReportViewMode?

}
