/*
 * Supplies the host activity's default ViewModel factory each time it is invoked.
 */
package welratec.trakzee.reports.reminder

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class FragmentActivityFactoryProvider(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException if the fragment is not attached to an activity.
        val defaultViewModelProviderFactory = fragment.requireActivity().defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }
}
