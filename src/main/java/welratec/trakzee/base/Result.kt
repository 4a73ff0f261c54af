package welratec.trakzee.base

/**
 * Outcome of a request, handed to the screens through LiveData: the data on success, or the
 * exception with a message to show. Progress marks a request still under way.
 */
sealed class Result<out T> {

    data class Success<out T>(val data: T) : Result<T>()

    /**
     * The message defaults to the exception's localized message, or "" when it has none.
     */
    data class Error(
        val exception: Exception,
        val message: String = exception.localizedMessage ?: "",
        /** The server's error code, when its answer carried one; "" otherwise. */
        val errorCode: String = ""
    ) : Result<Nothing>()

    object Progress : Result<Nothing>()
}
