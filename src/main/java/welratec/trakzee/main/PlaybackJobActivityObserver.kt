/*
 * Adapts a lambda into a lifecycle Observer, handing each emitted value, null included, straight
 * to it.
 */
package welratec.trakzee.main

import androidx.lifecycle.Observer

private class PlaybackJobActivityObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) = function(t)
}
