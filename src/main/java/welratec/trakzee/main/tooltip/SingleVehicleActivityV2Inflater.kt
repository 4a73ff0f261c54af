/*
 * Wraps the generated binding's inflate call as a function object, for callers that take a
 * LayoutInflater-to-binding function.
 */
package welratec.trakzee.main.tooltip

import android.view.LayoutInflater
import kotlin.jvm.functions.Function1
import welratec.trakzee.databinding.ActivitySingleVehicleV2Binding

internal object SingleVehicleActivityV2Inflater :
    Function1<LayoutInflater, ActivitySingleVehicleV2Binding> {
    override fun invoke(p0: LayoutInflater): ActivitySingleVehicleV2Binding {
        return ActivitySingleVehicleV2Binding.inflate(p0)
    }
}
