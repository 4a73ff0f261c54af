/*
 * Returns the very fragment it was given, as a no-argument function.
 */
package welratec.trakzee.school

import androidx.fragment.app.Fragment

class FragmentSelfProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
