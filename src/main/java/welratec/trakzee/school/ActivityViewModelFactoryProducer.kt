/*
 * Returns the host activity's default ViewModel factory on each call, and requireActivity throws
 * if the fragment has no activity.
 */
package welratec.trakzee.school

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
