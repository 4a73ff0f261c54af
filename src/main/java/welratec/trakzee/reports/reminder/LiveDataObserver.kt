/*
 * Adapts a plain function into a LiveData Observer, handing each emitted value straight to it.
 */
package welratec.trakzee.reports.reminder

import androidx.lifecycle.Observer

private class LiveDataObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean {
        return other is LiveDataObserver && function == other.function
    }

    override fun hashCode(): Int {
        // Hashes only the wrapped function, which keeps hashCode consistent with equals.
        return function.hashCode()
    }
}
