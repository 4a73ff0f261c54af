/*
 * Extends FragmentStatePagerAdapter to remember the fragment instance attached at each position,
 * so callers can reach a live page through getRegisteredFragment. An entry is added when the pager
 * instantiates a page and removed when it destroys one.
 */
package welratec.trakzee.widget

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class SmartFragmentStatePagerAdapter<T : Fragment?>(
    fragmentManager: FragmentManager
) :
    FragmentStatePagerAdapter(fragmentManager) {
    // Sparse array to keep track of Fragments in memory
    private val registeredFragments: SparseArray<Fragment> = SparseArray()
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        registeredFragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        registeredFragments.put(position, fragment)
        return fragment
    }

    /**
     * Only positions whose fragment is currently instantiated have an entry.
     */
    fun getRegisteredFragment(position: Int): Fragment {
        registeredFragments.toString()
        return registeredFragments[position]
    }
}
