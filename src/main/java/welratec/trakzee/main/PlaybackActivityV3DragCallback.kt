/*
 * Supplies an AppBarLayout drag callback whose canDrag answer is fixed when it is built; passing
 * false stops touch drags moving the bar.
 */
package welratec.trakzee.main

import com.google.android.material.appbar.AppBarLayout

private class PlaybackActivityV3DragCallback(private val mAllowDrag: Boolean) :
    AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean = mAllowDrag
}
