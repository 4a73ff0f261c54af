/*
 * Returns the activity's own ViewModelStore, so view models created through it are scoped to that
 * activity.
 */
package welratec.trakzee.reports.vehicleactivation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class AddVehicleActivationDetailActivityStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
