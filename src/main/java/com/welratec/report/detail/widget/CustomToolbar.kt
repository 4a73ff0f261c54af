/*
 * A toolbar whose title and inflated menu item titles pass through RenameLabelUtility.
 */
package com.welratec.report.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.welratec.report.utils.RenameLabelUtility

open class CustomToolbar
    : Toolbar {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private fun renameMenuTitles() {
        // Only the top-level items present after inflation are walked; items added later or inside
        // submenus keep their titles.
        for (childIndex in 0 until menu.size()) {
            val item: MenuItem = menu.getItem(childIndex)
            item.title = RenameLabelUtility.renameLabel(item.title.toString())
        }
    }

    override fun inflateMenu(resId: Int) {
        super.inflateMenu(resId)
        renameMenuTitles()
    }

    override fun setTitle(title: CharSequence?) {
        // A null title stays null.
        super.setTitle(title?.let { RenameLabelUtility.renameLabel(it.toString()) })
    }
}
