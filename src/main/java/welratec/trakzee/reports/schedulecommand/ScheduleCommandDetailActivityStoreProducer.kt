/*
 * Returns the activity's own view model store on each call, so view models are scoped to that
 * activity.
 */
package welratec.trakzee.reports.schedulecommand

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ScheduleCommandDetailActivityStoreProducer(val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
