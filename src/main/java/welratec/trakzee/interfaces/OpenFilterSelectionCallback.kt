/*
 * Callback that reports a filter selection for one integer widget id.
 */
package welratec.trakzee.interfaces

interface OpenFilterSelectionCallback {
    fun onFilterSelected(widgetId: Int)
}
