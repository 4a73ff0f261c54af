/*
 * Singleton function object that inflates the add-temporary-tracking-detail binding from a
 * LayoutInflater, usable wherever a (LayoutInflater) -> binding function is expected.
 */
package welratec.trakzee.reports.temporarytracking

import android.view.LayoutInflater
import welratec.trakzee.databinding.ActivityAddTemporaryTrackingDetailBinding

// Wrapper class for ViewBinding.inflate
internal object TemporaryTrackingDetailInflater :
    (LayoutInflater) -> ActivityAddTemporaryTrackingDetailBinding {
    override fun invoke(p1: LayoutInflater): ActivityAddTemporaryTrackingDetailBinding {
        return ActivityAddTemporaryTrackingDetailBinding.inflate(p1)
    }
}
