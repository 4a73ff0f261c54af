package welratec.trakzee.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat

internal class TextualGraphColorBinder(private val adapter: TextualGraphAdapter) :
    Function4<Int, TextView, ImageView, View, Unit> {
    override fun invoke(
        position: Int,
        textView: TextView,
        imageView: ImageView,
        cornerTextView: View
    ) {
        // Every row gets the same colour whatever the position. It needs adapter.context to be set
        // first.
        textView.setTextColor(ContextCompat.getColor(adapter.context, welratec.trakzee.R.color.textual_graph_text))
    }

}
