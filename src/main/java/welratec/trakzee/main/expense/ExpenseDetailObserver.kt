/*
 * Adapts a plain function to a LiveData Observer, passing each changed value straight to it.
 */
package welratec.trakzee.main.expense

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ExpenseDetailObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hashing follow the wrapped function, so two wrappers around the same function
     * are treated as one observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate.equals(other.functionDelegate)

    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

}
