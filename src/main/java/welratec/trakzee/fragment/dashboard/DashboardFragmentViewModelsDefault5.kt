/*
 * Function object that chooses the view model factory: the lazily resolved owner's default factory
 * when that owner provides one, otherwise the fragment's own default factory. An owner that does
 * not implement the default-factory interface falls through to the fragment, so a factory is
 * always returned.
 */
package welratec.trakzee.fragment.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DashboardFragmentViewModelsDefault5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val ownerOwner = ownerDelegate.value
        val ownerFactory = (ownerOwner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
        return ownerFactory ?: fragment.defaultViewModelProviderFactory
    }
}
