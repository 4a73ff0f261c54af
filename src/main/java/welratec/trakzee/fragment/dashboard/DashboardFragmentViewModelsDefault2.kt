/*
 * Function object that forwards each call to the wrapped owner producer and returns its result.
 */
package welratec.trakzee.fragment.dashboard

import androidx.lifecycle.ViewModelStoreOwner

class DashboardFragmentViewModelsDefault2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
