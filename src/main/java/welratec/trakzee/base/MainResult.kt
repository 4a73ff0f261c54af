/*
 * Models an operation's state as Success with nullable data, Failure with a Throwable, or Loading.
 */
package welratec.trakzee.base

sealed class MainResult<out T : Any> {

    data class Success<out T : Any>(val data: T?) : MainResult<T>()

    data class Failure<out T : Any>(val message: Throwable) : MainResult<T>()

    class Loading<out T : Any> : MainResult<T>()

    companion object
}
