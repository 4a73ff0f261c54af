package welratec.trakzee.roomdatabase.reportsort

import androidx.room.Dao

@Dao
interface ReportSortDao {

    suspend fun insert(reportSort: ReportSort)

    /**
     * At most one row matches, since screenId is the ReportSort key.
     */
    fun getByScreenId(screenId: Int) : ReportSort?

}
