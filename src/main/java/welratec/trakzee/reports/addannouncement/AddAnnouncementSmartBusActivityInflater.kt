/*
 * Wraps ActivityAddAnnouncementSmartBusBinding.inflate as a function object, so a LayoutInflater
 * can be turned into the smart-bus activity's binding.
 */
package welratec.trakzee.reports.addannouncement

import android.view.LayoutInflater
import welratec.trakzee.databinding.ActivityAddAnnouncementSmartBusBinding

internal object AddAnnouncementSmartBusActivityInflater : Function1<android.view.LayoutInflater, welratec.trakzee.databinding.ActivityAddAnnouncementSmartBusBinding> {
    override fun invoke(p1: LayoutInflater): ActivityAddAnnouncementSmartBusBinding {
        return ActivityAddAnnouncementSmartBusBinding.inflate(p1)
    }
}
