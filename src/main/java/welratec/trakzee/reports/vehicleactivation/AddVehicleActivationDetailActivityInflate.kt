/*
 * Inflates the activity's view binding from a LayoutInflater, so the generated binding's static
 * inflate call can be passed as a plain one-argument function.
 */
package welratec.trakzee.reports.vehicleactivation

import android.view.LayoutInflater
import welratec.trakzee.databinding.ActivityAddVehicleActivationDetailBinding

internal object AddVehicleActivationDetailActivityInflate : (LayoutInflater) -> ActivityAddVehicleActivationDetailBinding {
    override fun invoke(p1: LayoutInflater): ActivityAddVehicleActivationDetailBinding = ActivityAddVehicleActivationDetailBinding.inflate(p1)
}
