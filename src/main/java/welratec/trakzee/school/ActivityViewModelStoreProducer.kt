/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there outlive the fragment and
 * are shared with that activity.
 */
package welratec.trakzee.school

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
