/*
 * LiveData observer that wraps a one-argument function and forwards each changed value to it.
 * Through FunctionAdapter, equality and hash code are taken from the wrapped function, so two
 * wrappers around the same function compare equal and hash alike.
 */
package welratec.trakzee.main.payment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AddPaymentOfflineObserver(
    private val function: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        val isEqual: Boolean
        // The other object must be both an Observer and a FunctionAdapter. A plain Observer never
        // equals this wrapper, even if it behaves the same way.
        if (other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()) {
            isEqual = true
        } else {
            isEqual = false
        }

        return isEqual
    }

    public override fun getFunctionDelegate(): Function<*> {
        return this@AddPaymentOfflineObserver.function
    }

    public override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }

    public override fun onChanged(value: Any?) {
        this@AddPaymentOfflineObserver.function.invoke(value)
    }
}
