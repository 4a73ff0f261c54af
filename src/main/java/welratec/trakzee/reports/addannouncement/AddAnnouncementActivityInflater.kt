/*
 * Wraps ActivityAddAnnouncementBinding.inflate as a function object, so a LayoutInflater can be
 * turned into this activity's binding.
 */
package welratec.trakzee.reports.addannouncement

import android.view.LayoutInflater
import welratec.trakzee.databinding.ActivityAddAnnouncementBinding

internal object AddAnnouncementActivityInflater : kotlin.jvm.functions.Function1<android.view.LayoutInflater, welratec.trakzee.databinding.ActivityAddAnnouncementBinding> {
    override fun invoke(p1: LayoutInflater): ActivityAddAnnouncementBinding {
        return ActivityAddAnnouncementBinding.inflate(p1)
    }
}
