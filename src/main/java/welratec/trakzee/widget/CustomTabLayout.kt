/*
 * TabLayout that listens to its own tab selection and spaces its tabs after being linked to a
 * ViewPager. setupWithViewPager picks a dp margin from the tab count, converts it to pixels and
 * posts applyTabMargins, which edits each tab view's padding and margins. Each selection resets
 * every tab's text to a normal typeface with zero padding.
 */
package welratec.trakzee.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

class CustomTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : TabLayout(context, attrs), TabLayout.OnTabSelectedListener {

    init {
        // The layout registers itself as its own OnTabSelectedListener.
        registerTabListener()
    }

    private fun registerTabListener() {
        addOnTabSelectedListener(this)
    }

    private fun applyTabMargins(root: CustomTabLayout, outerMargin: Int, innerMargin: Int) {
        val minimumWidth = 0
        val tabMode = root.tabMode
        val marginStart = outerMargin
        val marginEnd = innerMargin
        // Fixed mode gets no horizontal padding; scrollable mode gets 10 raw pixels, which are not
        // scaled by density.
        val buttonPadding = if (tabMode == MODE_FIXED) 0 else 10

        // The first child is the strip that holds the tab views. If it isn't a ViewGroup, the
        // method changes nothing.
        val slidingTabIndicator = root.getChildAt(0) as? ViewGroup ?: return
        val count = slidingTabIndicator.childCount
        for (i in 0 until count) {
            val vgTab = slidingTabIndicator.getChildAt(i)
            vgTab.minimumWidth = minimumWidth
            vgTab.setPadding(
                buttonPadding,
                vgTab.paddingTop,
                buttonPadding,
                vgTab.paddingBottom
            )

            val layoutParams = vgTab.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                // The first tab takes (start, end), the last tab the mirror, and middle tabs use
                // marginEnd on both sides. A single tab matches the first branch.
                // setupWithViewPager passes equal values, so in practice every side ends up the
                // same.
                when (i) {
                    0 -> {
                        setTabMargins(
                            layoutParams, marginStart, marginEnd
                        )
                    }
                    count - 1 -> {
                        setTabMargins(
                            layoutParams, marginEnd, marginStart
                        )
                    }
                    else -> {
                        setTabMargins(
                            layoutParams, marginEnd, marginEnd
                        )
                    }
                }
            }
        }
        root.requestLayout()
    }

    private fun setTabMargins(
        layoutParams: ViewGroup.MarginLayoutParams, marginStart: Int, marginEnd: Int
    ) {
        layoutParams.marginStart = marginStart
        layoutParams.marginEnd = marginEnd

        // The absolute left and right fields are kept in step with the relative ones, so either
        // set gives the same spacing.
        layoutParams.leftMargin = marginStart
        layoutParams.rightMargin = marginEnd
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Every tab is reset, not only the selected one, and tabPosition does not change the
        // result.
        setSelectTextFont(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}

    // Resets the typeface and padding of every tab's text view
    private fun setSelectTextFont(tabPosition: Int) {
        // Unlike applyTabMargins, these casts are unchecked and throw if the strip or a tab is not
        // a ViewGroup.
        val tabStrip = getChildAt(0) as ViewGroup
        for (i in 0 until tabStrip.childCount) {
            val tabView = tabStrip.getChildAt(i) as ViewGroup
            for (j in 0 until tabView.childCount) {
                val tabViewChild = tabView.getChildAt(j)
                if (tabViewChild is TextView) {
                    tabViewChild.setTypeface(null, Typeface.NORMAL)
                    tabViewChild.setPadding(0, 0, 0, 0)
                }
            }
        }
    }

    override fun setupWithViewPager(viewPager: ViewPager?) {
        super.setupWithViewPager(viewPager)
        // Six tabs give 10 dp and any other count 13 dp. At density 2.0 that is 20 or 26 pixels.
        val outerMargin = if (tabCount == 6) 10 else 13
        val innerMargin = (outerMargin * context.resources.displayMetrics.density).toInt()
        // Posting defers the margin pass until the tab views created by super exist in the strip.
        post { applyTabMargins(this, innerMargin, innerMargin) }
    }
}
