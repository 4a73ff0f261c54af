/*
 * Saves a list of PortsDetail rows through the database's ports detail DAO.
 */
package welratec.trakzee.reports

import welratec.trakzee.roomdatabase.portsdetail.PortsDetail

internal suspend fun BaseReportFragment<*>.insertPorts(itData: ArrayList<PortsDetail>) {
    database.portsDetailDao().insertAll(itData)
}
