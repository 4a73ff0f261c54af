/*
 * Pages a ViewPager2 from titles, whose entries must be Triples holding the page Fragment as their
 * third value. Any other entry throws ClassCastException when its page is created.
 */
package welratec.trakzee.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

open class SupportPagerAdapter(
    fa: FragmentActivity,
    private val titles: List<*>
) : FragmentStateAdapter(fa) {

    override fun createFragment(position: Int): Fragment {
        val (_, _, fragment) = titles[position] as Triple<*, *, *>
        return fragment as Fragment
    }

    override fun getItemCount(): Int {
        return titles.size
    }
}
