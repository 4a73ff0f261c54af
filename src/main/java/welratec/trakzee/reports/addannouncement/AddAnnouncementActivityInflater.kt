package welratec.trakzee.reports.addannouncement

import android.view.LayoutInflater
import welratec.trakzee.databinding.ActivityAddAnnouncementBinding

/**
 * Function reference to ActivityAddAnnouncementBinding.inflate, usable wherever a (LayoutInflater)
 * -> binding function is expected.
 */
internal object AddAnnouncementActivityInflater : kotlin.jvm.internal.FunctionReferenceImpl(1, welratec.trakzee.databinding.ActivityAddAnnouncementBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityAddAnnouncementBinding;", 0), kotlin.jvm.functions.Function1<android.view.LayoutInflater, welratec.trakzee.databinding.ActivityAddAnnouncementBinding> {
    override fun invoke(p1: LayoutInflater): ActivityAddAnnouncementBinding {
        return ActivityAddAnnouncementBinding.inflate(p1)
    }
}
