/*
 * Adapts a plain function into a LiveData Observer that accepts any value.
 */
package welratec.trakzee.reports.addalert

import androidx.lifecycle.Observer

private class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(value: Any?) = function(value)
}
