/*
 * Exposes ActivityJobPlaybackV2Binding.inflate as a one-argument function value, so code expecting
 * a LayoutInflater-to-binding function can build the view binding.
 */
package welratec.trakzee.main

import android.view.LayoutInflater
import welratec.trakzee.databinding.ActivityJobPlaybackV2Binding

internal object PlaybackJobActivityV2Inflater : Function1<LayoutInflater, ActivityJobPlaybackV2Binding> {
        override fun invoke(p1: LayoutInflater): ActivityJobPlaybackV2Binding {
            return ActivityJobPlaybackV2Binding.inflate(p1)
        }
    }
