/*
 * Wraps view binding inflation as a function value that builds ActivityJobPlaybackBinding from the
 * supplied LayoutInflater with no parent view.
 */
package welratec.trakzee.main

import android.view.LayoutInflater
import welratec.trakzee.databinding.ActivityJobPlaybackBinding

private object PlaybackJobActivityInflater : (LayoutInflater) -> ActivityJobPlaybackBinding {
    override fun invoke(p1: LayoutInflater) = ActivityJobPlaybackBinding.inflate(p1)
}
