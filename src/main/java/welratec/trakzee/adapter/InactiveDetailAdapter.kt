package welratec.trakzee.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import android.view.View

import androidx.core.content.ContextCompat

import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.models.InactiveDetailItem

class InactiveDetailAdapter protected constructor(
) : BaseTableAdapter<InactiveDetailItem>(null, null, null, null) {
    private lateinit var context: Context

    /**
     * Gives every cell's text one fixed colour and ignores the index, icon and cell view. It reads
     * context when invoked, so context must be set by then.
     */
    private class TextColorAction(private val adapter: InactiveDetailAdapter) :
        (Int, TextView, ImageView, View) -> Unit {
        override fun invoke(i: Int, textView: TextView, imageView: ImageView, view: View) {
            textView.setTextColor(ContextCompat.getColor(adapter.context, R.color.G5))
        }
    }
}
