/*
 * Supplies a ViewModel factory by returning the wrapped activity's default ViewModelProvider
 * factory, read afresh on each call.
 */
package welratec.trakzee.main.expense

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
