/*
 * Chooses a ViewModel factory for a lazily resolved owner, using its default factory if it offers
 * one and otherwise the fragment's default factory.
 */
package welratec.trakzee.school

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentOwnerFactoryProducerAlt(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    // Owner's default factory, else the fragment's
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved only when a factory is requested, because reading value forces the
        // lazy delegate here.
        val viewModelStoreOwner: ViewModelStoreOwner = ownerDelegate.value
        var factory: ViewModelProvider.Factory? = null
        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            factory = viewModelStoreOwner.defaultViewModelProviderFactory
        }
        return factory ?: fragment.defaultViewModelProviderFactory
    }
}
