/*
 * A pager adapter whose page count and titles come from the title array. Every page is a new
 * instance of one fragment class, created by reflection.
 */
package welratec.trakzee.widget

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class BaseViewPagerAdapter<T : Fragment>(fm: FragmentManager, private val tabTitle: Array<String>,private val fragment: Class<*>) :
    SmartFragmentStatePagerAdapter<T>(fm) {

    override fun getCount(): Int {
        return tabTitle.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabTitle[position]
    }

    /**
     * Returning null means the adapter writes no state to restore pages from.
     */
    override fun saveState(): Parcelable? {
        return null
    }

    /**
     * The position is ignored, so all pages share one class. If either of the two caught
     * reflection errors occurs, an empty Fragment is returned instead.
     */
    override fun getItem(position: Int): Fragment {
        return try {
            fragment.newInstance() as Fragment
        } catch (e: InstantiationException) {
            e.printStackTrace()
            Fragment()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            Fragment()
        }
    }

}
