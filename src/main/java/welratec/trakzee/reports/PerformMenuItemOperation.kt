/*
 * Opens the port selection dialog when ports exist, otherwise asks the view model to load them.
 */
package welratec.trakzee.reports

import welratec.trakzee.models.PortDataBean

internal fun BaseReportFragment<*>.performPortsOperation(alPorts: List<PortDataBean>) {
    if (alPorts.isNotEmpty()) {
        showPortSelectionDialog(alPorts)
    } else {
        reportViewModel.loadPortsData()
    }
}
