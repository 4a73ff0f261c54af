/*
 * Supplies the CreationExtras used when a ViewModel is created for a lazily resolved owner.
 */
package welratec.trakzee.school

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    // Producer's extras first, then the owner's defaults, else empty extras
    override fun invoke(): CreationExtras {
        // A null producer or a null result falls through. A non-null result returns early, so the
        // owner is never resolved.
        extrasProducer?.invoke()?.let { return it }
        // An owner that is not a HasDefaultViewModelProviderFactory contributes no extras, which
        // leads to CreationExtras.Empty.
        val viewModelStoreOwner: ViewModelStoreOwner = ownerDelegate.value
        var extras: CreationExtras? = null
        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            extras = viewModelStoreOwner.defaultViewModelCreationExtras
        }
        return extras ?: CreationExtras.Empty
    }
}
