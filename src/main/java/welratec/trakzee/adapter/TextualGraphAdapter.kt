package welratec.trakzee.adapter

import android.content.Context
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.TextualGraphItem

class TextualGraphAdapter protected constructor(): BaseTableAdapter<TextualGraphItem>(
    fixTableLayout = null,
    titleItems = null,
    listOfBottomText = null,
    cornerText = null
) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. Only this
     * class can assign it.
     */
    internal lateinit var context: Context
        private set
}
