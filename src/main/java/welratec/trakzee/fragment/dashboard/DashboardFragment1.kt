package welratec.trakzee.fragment.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import welratec.trakzee.databinding.FragmentDashboardCustomizeBinding

/**
 * FragmentDashboardCustomizeBinding.inflate as a function of three arguments (inflater, parent,
 * attach to parent), the form BaseFragment takes.
 */
internal object DashboardFragment1 : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentDashboardCustomizeBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentDashboardCustomizeBinding =
        FragmentDashboardCustomizeBinding.inflate(inflater, parent, attachToParent)
}
