/*
 * A singleton function value that inflates ActivityPlaybackBinding, the same shape as the
 * ::inflate reference handed to BaseActivity.
 */
package welratec.trakzee.main

import android.view.LayoutInflater
import welratec.trakzee.databinding.ActivityPlaybackBinding

internal object PlaybackActivityInflater : (LayoutInflater) -> ActivityPlaybackBinding {
    override fun invoke(inflater: LayoutInflater): ActivityPlaybackBinding {
        return ActivityPlaybackBinding.inflate(inflater)
    }
}
