/*
 * Table adapter for TextualGraphItem that only adds a left-item binder to colour the left column's
 * text.
 */
package welratec.trakzee.adapter

import android.content.Context
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.TextualGraphItem

class TextualGraphAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String
) : BaseTableAdapter<TextualGraphItem>(fixTableLayout, titles, bottomText, cornerText) {
    /**
     * Internal so that TextualGraphColorBinder can read it. It is declared above init, so it is
     * set before the binder is created.
     */
    internal val context: Context = fixTableLayout.context

    init {
        setLeftItemBinder(TextualGraphColorBinder(this))
    }
}
