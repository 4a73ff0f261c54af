/*
 * Adapts a plain Kotlin function into an androidx Observer for lifecycle-aware data.
 */
package welratec.trakzee.reports.maintenance

import androidx.lifecycle.Observer

/**
 * Each onChanged value is forwarded to the wrapped function unchanged.
 */
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(data: T) {
        function(data)
    }
}
