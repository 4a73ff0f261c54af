package welratec.trakzee.reports.addobject

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    /**
     * The activity's factory is read each time this is invoked, not captured up front.
     */
    override fun invoke() = activity.defaultViewModelProviderFactory
}
