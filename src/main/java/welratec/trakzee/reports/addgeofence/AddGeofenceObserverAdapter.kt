/*
 * Turns a plain function into a LiveData Observer that passes each value through unchanged.
 * Equality and hash code follow the wrapped function, so two adapters around one function count as
 * equal.
 */
package welratec.trakzee.reports.addgeofence

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AddGeofenceObserverAdapter(
  private val function: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  override fun onChanged(value: Any?) {
    function.invoke(value)
  }

  override fun equals(other: Any?): Boolean {
    val thisFunction = functionDelegate
    // Any Observer that is also a FunctionAdapter is compared by its delegate, even if it is a
    // different adapter class.
    return if (other is Observer<*> && other is FunctionAdapter) {
      thisFunction == other.functionDelegate
    } else {
      false
    }
  }

  override fun hashCode(): Int = functionDelegate.hashCode()
}
