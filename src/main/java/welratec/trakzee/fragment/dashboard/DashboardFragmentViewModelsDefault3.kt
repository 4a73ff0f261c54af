/*
 * Function object that returns the owner's view model store; reading the lazy owner here may run
 * its initialiser.
 */
package welratec.trakzee.fragment.dashboard

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class DashboardFragmentViewModelsDefault3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
