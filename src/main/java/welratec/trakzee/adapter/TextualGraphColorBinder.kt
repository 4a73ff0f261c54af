/*
 * Implements Function4, so it can be passed wherever a (Int, TextView, ImageView, LinearLayout) ->
 * Unit binder is expected. It colours only the text view and leaves the image view and corner
 * layout untouched.
 */
package welratec.trakzee.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

internal class TextualGraphColorBinder(private val adapter: TextualGraphAdapter) :
    Function4<Int, TextView, ImageView, LinearLayout, Unit> {
    override fun invoke(
        position: Int,
        textView: TextView,
        imageView: ImageView,
        cornerTextView: LinearLayout
    ) {
        // Every row gets the same colour whatever the position.
        textView.setTextColor(ContextCompat.getColor(adapter.context, welratec.trakzee.R.color.textual_graph_text))
    }

}
