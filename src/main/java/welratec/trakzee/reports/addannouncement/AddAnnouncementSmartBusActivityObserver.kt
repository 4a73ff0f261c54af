/*
 * Adapts a Kotlin function into a LiveData Observer that passes each emitted value directly to
 * that function.
 */
package welratec.trakzee.reports.addannouncement

internal class AddAnnouncementSmartBusActivityObserver(private val function: Function1<Any?, Unit>) : androidx.lifecycle.Observer<kotlin.Any?>, kotlin.jvm.internal.FunctionAdapter {
    override fun getFunctionDelegate(): kotlin.Function<*> {
        return function
    }

    /**
     * Equality and hash code follow the wrapped function, so adapters around the same function are
     * equal.
     */
    override fun equals(other: Any?): Boolean
    {
        // Another Observer that also exposes a function delegate can compare equal.
        if (other !is androidx.lifecycle.Observer<*> || other !is kotlin.jvm.internal.FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int
    {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?)
    {
        function.invoke(value)
    }
}
