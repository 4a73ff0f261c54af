/*
 * Adapts a Kotlin function into a LiveData Observer and forwards each value to it. Equality and
 * hash follow the wrapped function, so two wrappers around one function count as equal.
 */
package welratec.trakzee.school

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveTrackingSchoolObserver(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
