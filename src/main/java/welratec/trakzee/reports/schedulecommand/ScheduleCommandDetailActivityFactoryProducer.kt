/*
 * Returns the activity's default view model factory each time it is invoked, so it can serve as a
 * lazily called factory source.
 */
package welratec.trakzee.reports.schedulecommand

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ScheduleCommandDetailActivityFactoryProducer(val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
