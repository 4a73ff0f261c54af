package welratec.trakzee.reports

/**
 * Ports take priority; the network is checked only when the list is empty.
 */
internal fun BaseReportFragment<*>.performMenuItemOperation(alPorts: List<Any>) {
    if (alPorts.isNotEmpty()) {
        showPortDialog(alPorts)
    } else {
        if (isNetworkAvailable()) {
            reportViewModel.resetViewMode()
            clearNavigation()
        } else {
            requestNetworkEnable()
        }
    }
}
