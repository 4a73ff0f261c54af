/*
 * Models a payment call as Success carrying untyped data, Error with an exception and message, or
 * Loading.
 */
package welratec.trakzee.base

sealed class PaymentResult<out T : Any> {

    class Success<out T : Any> ( val data: Any ) : PaymentResult<T>()

    class Error(val exception: Exception, val message: String = exception.localizedMessage) : PaymentResult<Nothing>()

    class Loading(val T: Any ) : PaymentResult<Nothing>()
}
