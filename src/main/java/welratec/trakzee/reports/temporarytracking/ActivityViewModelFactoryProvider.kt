/*
 * Hands out the activity's default ViewModelProvider.Factory whenever invoked, for use as the
 * factory source of a ViewModel lookup.
 */
package welratec.trakzee.reports.temporarytracking

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
