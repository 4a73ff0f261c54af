package welratec.trakzee.fragment.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import welratec.trakzee.databinding.FragmentDashboardCustomizeBinding

/**
 * Function reference to FragmentDashboardCustomizeBinding.inflate. Arity 3, the name and the
 * signature string must all match that method, because equality and reflection on this reference
 * rely on them.
 */
internal object DashboardFragment1 : FunctionReferenceImpl(
    3,
    FragmentDashboardCustomizeBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/FragmentDashboardCustomizeBinding;",
    0
), Function3<LayoutInflater, ViewGroup?, Boolean, FragmentDashboardCustomizeBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentDashboardCustomizeBinding =
        FragmentDashboardCustomizeBinding.inflate(inflater, parent, attachToParent)
}
