/*
 * Exposes the single-vehicle screen's binding inflate function as a typed function value built
 * from a LayoutInflater.
 */
package welratec.trakzee.main.tooltip

import android.view.LayoutInflater
import welratec.trakzee.databinding.ActivitySingleVehicleBinding

internal typealias SingleVehicleActivityBindingInflater = (LayoutInflater) -> ActivitySingleVehicleBinding

internal val singleVehicleActivityBindingInflater: SingleVehicleActivityBindingInflater =
    ActivitySingleVehicleBinding::inflate
