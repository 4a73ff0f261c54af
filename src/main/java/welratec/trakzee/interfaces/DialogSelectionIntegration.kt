/*
 * Callback that passes back one chosen id string and its name string.
 */
package welratec.trakzee.interfaces

interface DialogSelectionIntegration {
    fun onItemSelected(checkId: String, checkName: String)
}
