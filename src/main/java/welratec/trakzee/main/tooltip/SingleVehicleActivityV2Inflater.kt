package welratec.trakzee.main.tooltip

import android.view.LayoutInflater
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import welratec.trakzee.databinding.ActivitySingleVehicleV2Binding

/**
 * Function object of arity 1 that inflates ActivitySingleVehicleV2Binding, usable wherever a
 * LayoutInflater-to-binding function is expected.
 */
internal object SingleVehicleActivityV2Inflater :
    FunctionReferenceImpl(
        1,
        ActivitySingleVehicleV2Binding::class.java,
        "inflate",
        "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivitySingleVehicleV2Binding;",
        0
    ),
    Function1<LayoutInflater, ActivitySingleVehicleV2Binding> {
    override fun invoke(p0: LayoutInflater): ActivitySingleVehicleV2Binding {
        return ActivitySingleVehicleV2Binding.inflate(p0)
    }
}
