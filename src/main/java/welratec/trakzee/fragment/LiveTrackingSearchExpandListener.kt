/*
 * Builds a search expand listener for LiveTracking that hides the other menu items while search is
 * open and shows them again on collapse, logging an event only on expand.
 */
package welratec.trakzee.fragment

import android.view.Menu
import android.view.MenuItem

internal inline fun LiveTracking.searchExpandListener(menu: Menu, searchItem: MenuItem): MenuItem.OnActionExpandListener =
    object : MenuItem.OnActionExpandListener {
        override fun onMenuItemActionExpand(item: MenuItem): Boolean {
            logFirebaseEvent("live_tracking", "live_tracking_search")
            setMenuItemsVisibility(menu, searchItem, false)
            // Returning true lets the item expand; false would block it.
            return true
        }

        override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
            setMenuItemsVisibility(menu, searchItem, true)
            return true
        }
    }
