/*
 * Returns the wrapped activity's ViewModelStore on each call, so ViewModels obtained through it
 * are scoped to that activity.
 */
package welratec.trakzee.main.expense

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
