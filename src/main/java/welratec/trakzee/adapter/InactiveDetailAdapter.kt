/*
 * Table adapter for InactiveDetailItem rows on a FixTableLayout. It passes titles, bottom texts
 * and corner text to BaseTableAdapter and installs a left-column binder that colours the text.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem

import welratec.trakzee.R
import welratec.trakzee.models.InactiveDetailItem

class InactiveDetailAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String
) : BaseTableAdapter<InactiveDetailItem>(fixTableLayout, titles, bottomText, cornerText) {
    /**
     * Taken from the layout, so the binder can resolve colours without needing a separate Context
     * argument.
     */
    private val context: Context = fixTableLayout.context

    init {
        // The binder keeps a reference to this adapter so it can reach this context.
        setLeftItemBinder(TextColorAction(this))
    }

    /**
     * Gives every cell's text one fixed colour and ignores the index, icon and cell view.
     */
    private class TextColorAction(private val adapter: InactiveDetailAdapter) :
        (Int, TextView, ImageView, LinearLayout) -> Unit {
        override fun invoke(i: Int, textView: TextView, imageView: ImageView, view: LinearLayout) {
            textView.setTextColor(ContextCompat.getColor(adapter.context, R.color.G5))
        }
    }
}
