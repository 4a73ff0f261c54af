/*
 * Gives the ViewModelStore of the lazy owner, and the first invoke forces that owner to resolve.
 */
package welratec.trakzee.school

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProducerAlt(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
