package welratec.trakzee.reports.addannouncement

import android.view.LayoutInflater
import welratec.trakzee.databinding.ActivityAddAnnouncementWasteBinding

/**
 * Function reference to ActivityAddAnnouncementWasteBinding.inflate, usable wherever a
 * (LayoutInflater) -> binding function is expected.
 */
internal object AddAnnouncementWasteActivityInflater : kotlin.jvm.internal.FunctionReferenceImpl(1, welratec.trakzee.databinding.ActivityAddAnnouncementWasteBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityAddAnnouncementWasteBinding;", 0), kotlin.jvm.functions.Function1<android.view.LayoutInflater, welratec.trakzee.databinding.ActivityAddAnnouncementWasteBinding> {
    override fun invoke(p1: LayoutInflater): ActivityAddAnnouncementWasteBinding {
        return ActivityAddAnnouncementWasteBinding.inflate(p1)
    }
}
