/*
 * Adapts a lambda into a lifecycle Observer, passing each emitted value, null included, to it
 * unchanged.
 */
package welratec.trakzee.main

import androidx.lifecycle.Observer

private class PlaybackActivityV3Observer(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) = function(t)
}
