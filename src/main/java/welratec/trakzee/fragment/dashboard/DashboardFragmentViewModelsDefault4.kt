/*
 * Function object that chooses creation extras for a view model in three steps: the supplied
 * producer's result when a producer was given, otherwise the owner's default extras when the owner
 * offers them, otherwise the empty extras.
 */
package welratec.trakzee.fragment.dashboard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DashboardFragmentViewModelsDefault4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        val ownerDefault = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.run {
            defaultViewModelCreationExtras
        } ?: CreationExtras.Empty
        return ownerDefault
    }
}
