/*
 * Wraps a Kotlin function as a LiveData Observer. onChanged passes each value on to that function.
 * Equality and hash code follow the wrapped function, so two wrappers around the same function
 * compare equal.
 */
package welratec.trakzee.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ShareLocationActivitySamObserver : Observer<Any?>, FunctionAdapter {

    private val function: Function1<Any?, Unit>

    constructor(function: Function1<Any?, Unit>) {
        this.function = function
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }
}
