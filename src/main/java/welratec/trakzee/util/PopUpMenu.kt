/*
 * Builds, styles and shows a popup menu from a menu resource, and renames each item's title
 * through the shared renamedLabels table before it appears. createPopupMenu inflates the menu,
 * then runs translateMenuItems, which calls translateTitle once per item. It then routes clicks to
 * the caller's lambda by item id and sets item visibility from session and configuration flags.
 * Renaming happens before the visibility changes, so hidden items are renamed too.
 */
package welratec.trakzee.util

import android.app.Activity
import android.view.ContextThemeWrapper
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.welratec.report.detail.extra.BaseReportConstants
import welratec.trakzee.R
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.ConfigData

object PopUpMenu {
    /**
     * Returning true marks the click as consumed; the callback receives only the item id, not the
     * MenuItem.
     */
    private fun handleMenuItemClick(onItemClick: (Int) -> Unit, item: MenuItem): Boolean {
        onItemClick(item.itemId)
        return true
    }


    // Replaces the first label found in the title with its renamed version
    fun translateTitle(title: String): String {
        var translated = title
        // Matching and replacing both ignore case. When a title holds several keys, the
        // enumeration order of the table's keys decides which single one is replaced. An empty
        // title skips every check and comes back unchanged.
        BaseReportConstants.renamedLabels.keys().let { keys ->
            while (keys.hasMoreElements()) {
                val key = keys.nextElement()
                if (translated.isNotEmpty() && translated.contains(key, true)) {
                    val value = BaseReportConstants.renamedLabels[key]!!
                    translated = translated.replace(key, value, true)
                    break
                }
            }
        }
        return translated
    }

    fun translateMenuItems(popupMenu: PopupMenu) {
        val menu = popupMenu.getMenu()
        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i)
            val newTitle =
                translateTitle(menuItem.title.toString())
            menuItem.setTitle(newTitle)
        }
    }

    fun createPopupMenu(
        context: Activity,
        menuLayout: Int,
        anchor: View,
        gravity: Int,
        showIcons: Boolean = false,
        isFromLiveTracking: Boolean = false,
        configData: ConfigData = ConfigData(),
        onItemClickListener: (Int) -> Unit
    ): PopupMenu {

        val wrapper = ContextThemeWrapper(context, R.style.PopupMenuTheme)
        // The two zeros pass no style attribute and no style resource, so the look comes from the
        // theme in the wrapper.
        val popupMenu = PopupMenu(wrapper, anchor, gravity, 0, 0)
        val inflater: MenuInflater = popupMenu.menuInflater
        inflater.inflate(menuLayout, popupMenu.menu)
        translateMenuItems(popupMenu)
        popupMenu.setOnMenuItemClickListener { item ->
            handleMenuItemClick(
                onItemClickListener,
                item
            )
        }
        popupMenu.setForceShowIcon(showIcons)

        // The share item is touched only for live tracking; otherwise it keeps the visibility from
        // the resource. findItem gives null when the inflated menu lacks the id, so the ?. call
        // then does nothing.
        if (isFromLiveTracking) {
            val shareMenu = popupMenu.menu.findItem(R.id.menu_share_location)
            shareMenu?.isVisible = SessionHelper(context).isShowShareButton()
        }
        val immobilizeMenu = popupMenu.menu.findItem(R.id.menuImmobilizeHistory)
        val doorMenu = popupMenu.menu.findItem(R.id.menuDoorHistory)
        val bootMenu = popupMenu.menu.findItem(R.id.menuBootHistory)
        val buzzerMenu = popupMenu.menu.findItem(R.id.menuBuzzerHistory)
        // These four are set on every call, so a default ConfigData still decides whether these
        // history items appear.
        immobilizeMenu?.isVisible = configData.isImmobilize
        doorMenu?.isVisible = configData.isDoor
        bootMenu?.isVisible = configData.isBoot
        buzzerMenu?.isVisible = configData.isBuzzer

        // The menu is already on screen when it is returned to the caller.
        popupMenu.show()
        return popupMenu
    }
}
