/*
 * Supplies the host activity's ViewModelStore, so a ViewModel kept there is scoped to the
 * activity, not the fragment.
 */
package welratec.trakzee.reports.reminder

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class FragmentActivityStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        val viewModelStore = fragment.requireActivity().viewModelStore
        return viewModelStore
    }
}
