/*
 * Delegates to the given owner-producing function on each invoke and keeps no result between
 * calls.
 */
package welratec.trakzee.school

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducerAlt(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
