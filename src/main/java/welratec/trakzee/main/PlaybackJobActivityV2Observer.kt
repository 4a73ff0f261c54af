package welratec.trakzee.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a plain function into a LiveData Observer; each onChanged value is handed straight to the
 * wrapped function. Because equality and hash come from that delegate, a fresh adapter around the
 * same function matches an already registered one.
 */
internal class PlaybackJobActivityV2Observer(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    /**
     * Derived from the same delegate as equals, so adapters that are equal also hash alike.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
