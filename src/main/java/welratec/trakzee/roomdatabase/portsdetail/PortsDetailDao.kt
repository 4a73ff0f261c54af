package welratec.trakzee.roomdatabase.portsdetail

import androidx.room.Dao

@Dao
interface PortsDetailDao {

    suspend fun getAllPorts(): List<PortsDetail>

    suspend fun insertAll(alPortsDetail: ArrayList<PortsDetail>)

    suspend fun deleteAll(): Int

    // Clears the table, then stores the given list
    suspend fun replaceAll(list: ArrayList<PortsDetail>) {
        // Deleting first means an empty list leaves the table empty.
        deleteAll()
        insertAll(list)
    }
}
