/*
 * Wraps ActivityAddAnnouncementWasteBinding.inflate as a function object, so a LayoutInflater
 * yields the waste activity's binding.
 */
package welratec.trakzee.reports.addannouncement

import android.view.LayoutInflater
import welratec.trakzee.databinding.ActivityAddAnnouncementWasteBinding

internal object AddAnnouncementWasteActivityInflater : (LayoutInflater) -> ActivityAddAnnouncementWasteBinding {
    override fun invoke(p1: LayoutInflater): ActivityAddAnnouncementWasteBinding {
        return ActivityAddAnnouncementWasteBinding.inflate(p1)
    }
}
