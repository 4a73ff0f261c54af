/*
 * Wraps a Kotlin lambda as a LiveData Observer that forwards each changed value to it. Equality
 * and hash code follow the wrapped function, so two wrappers around the same lambda count as the
 * same observer.
 */
package welratec.trakzee.reports.vehicleactivation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AddVehicleActivationDetailActivityObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return when (other) {
            !is Observer<*> -> false
            !is FunctionAdapter -> false
            else -> getFunctionDelegate() == other.getFunctionDelegate()
        }
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
