/*
 * Hands out the activity's ViewModelStore whenever invoked, tying looked-up ViewModels to that
 * activity's store.
 */
package welratec.trakzee.reports.temporarytracking

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
