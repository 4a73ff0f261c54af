/*
 * Declares a handler called with an optional cancellation cause; UserSupplied forwards each call
 * to its wrapped lambda.
 */
package kotlinx.coroutines

interface CancelHandler : NotCompleted {
    fun a(cause: Throwable?)

    class UserSupplied(private val handler: (Throwable?) -> Unit) : CancelHandler {
        override fun a(cause: Throwable?) {
            handler(cause)
        }

        override fun toString(): String = "CancelHandler.UserSupplied[${handler.a()}@${b()}]"
    }
}
