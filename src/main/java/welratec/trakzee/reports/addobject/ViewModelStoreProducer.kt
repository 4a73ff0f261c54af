package welratec.trakzee.reports.addobject

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    /**
     * View models come from this activity's own store, so they share its lifetime.
     */
    override fun invoke() = activity.viewModelStore
}
