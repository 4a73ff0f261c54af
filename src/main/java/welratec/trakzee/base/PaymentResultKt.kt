/*
 * Converts an ApiResponse into a PaymentResult. A success with data becomes Success, while a
 * success without data, or any failure, becomes Error carrying the response message.
 */
@file:JvmName("PaymentResultKt")

package welratec.trakzee.base

import welratec.trakzee.remote.ApiResponse

fun ApiResponse<*>.toPaymentResult(): PaymentResult<*> {
    return if (isSuccess) {
        data?.let { PaymentResult.Success<Any>(it) }
            ?: PaymentResult.Error(IllegalStateException(message))
    } else {
        // A null or empty message gives a plain Exception with empty text, and any other message
        // gives an IllegalStateException.
        if (message.isNullOrEmpty()) {
            PaymentResult.Error(Exception(message.orEmpty()))
        } else {
            PaymentResult.Error(IllegalStateException(message))
        }
    }
}
