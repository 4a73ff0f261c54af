/*
 * Builds and shows a popup from a menu resource, and shows the live video, record and snapshot
 * items only when featureIds contains one of their matching ids.
 */
package welratec.trakzee.widget

import android.content.Context
import android.view.View
import androidx.appcompat.widget.PopupMenu
import welratec.trakzee.R

object PopUpMenu {
    fun showFeatureMenu(context: Context, menuLayout: Int, anchor: View, gravity: Int, featureIds: ArrayList<Int>): PopupMenu {
        val popupMenu = PopupMenu(context, anchor, gravity)
        popupMenu.menuInflater.inflate(menuLayout, popupMenu.menu)

        // findItem results are used directly, so menuLayout must define all three item ids; an
        // empty featureIds list hides all three items.
        popupMenu.menu.findItem(R.id.menuLiveVideo).isVisible = featureIds.contains(4109) || featureIds.contains(4112)
        popupMenu.menu.findItem(R.id.menuRecord).isVisible = featureIds.contains(4111)
        popupMenu.menu.findItem(R.id.menuSnapshot).isVisible = featureIds.contains(4110) || featureIds.contains(4113)

        popupMenu.show()
        return popupMenu
    }
}
