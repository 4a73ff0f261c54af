/*
 * Adapts a function to a LiveData Observer. Equality and hash follow the wrapped function, so
 * wrappers of one function match.
 */
package welratec.trakzee.reports

import androidx.lifecycle.Observer

internal class SamObserver(private val function: Function1<Any?, Unit>) : Observer<Any?> {
    override fun equals(other: Any?): Boolean {
        return (other is SamObserver) && other.function == function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
