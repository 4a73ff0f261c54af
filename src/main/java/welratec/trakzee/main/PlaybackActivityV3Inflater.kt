/*
 * Wraps view binding inflation as a function value that builds ActivityPlaybackV3Binding from the
 * given LayoutInflater with no parent view.
 */
package welratec.trakzee.main

import android.view.LayoutInflater
import welratec.trakzee.databinding.ActivityPlaybackV3Binding

private object PlaybackActivityV3Inflater : (LayoutInflater) -> ActivityPlaybackV3Binding {
    override fun invoke(p1: LayoutInflater) = ActivityPlaybackV3Binding.inflate(p1)
}
