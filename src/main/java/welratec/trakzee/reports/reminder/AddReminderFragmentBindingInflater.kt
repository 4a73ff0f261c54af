/*
 * Adapts FragmentAddReminderBinding's generated inflate method into a three-argument function, so
 * code that takes an inflater, optional parent and attach flag can build this binding.
 */
package welratec.trakzee.reports.reminder

import android.view.LayoutInflater
import android.view.ViewGroup
import welratec.trakzee.databinding.FragmentAddReminderBinding

private class AddReminderFragmentBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentAddReminderBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAddReminderBinding {
        return FragmentAddReminderBinding.inflate(inflater, parent, attachToParent)
    }
}
