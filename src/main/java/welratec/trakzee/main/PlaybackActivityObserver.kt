package welratec.trakzee.main

import androidx.lifecycle.Observer

internal class PlaybackActivityObserver<T>(private val function: (T?) -> Unit) : Observer<T> {
    override fun onChanged(t: T) = function(t)

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is PlaybackActivityObserver<*> && function == other.function

    /**
     * Matches equals, so equal wrappers hash alike in hashed collections.
     */
    override fun hashCode(): Int = function.hashCode()
}
