/*
 * Function object that returns the fragment it was constructed with.
 */
package welratec.trakzee.fragment.dashboard

import androidx.fragment.app.Fragment

class DashboardFragmentViewModelsDefault1(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
