/*
 * Callback for handing back a list of added items together with a name string.
 */
package welratec.trakzee.interfaces

import java.util.ArrayList

interface DialogAddDataIntegration {
    fun onDataAdded(list: ArrayList<*>, checkName: String)
}
