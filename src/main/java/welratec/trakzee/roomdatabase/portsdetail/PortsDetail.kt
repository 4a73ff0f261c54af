package welratec.trakzee.roomdatabase.portsdetail

import welratec.trakzee.models.PortDataBean

/**
 * A row of port_detail: the same port as the one the server sends (PortDataBean, which
 * PortsDetailDao_Impl reads and writes).
 */
typealias PortsDetail = PortDataBean
