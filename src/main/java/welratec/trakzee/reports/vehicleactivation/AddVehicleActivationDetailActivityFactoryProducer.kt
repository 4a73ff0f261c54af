/*
 * Returns the activity's default view-model provider factory, reading it afresh on each call.
 */
package welratec.trakzee.reports.vehicleactivation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class AddVehicleActivationDetailActivityFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
