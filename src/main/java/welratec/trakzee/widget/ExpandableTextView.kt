package welratec.trakzee.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text shown in a few lines until tapped; a tap shows it whole, another folds it again.
 */
class ExpandableTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private var collapsedMaxLines = 3
    private var expanded = false

    init {
        maxLines = collapsedMaxLines
        setOnClickListener {
            expanded = !expanded
            maxLines = if (expanded) Int.MAX_VALUE else collapsedMaxLines
        }
    }

    fun setContent(content: CharSequence?) {
        text = content
    }

    fun setCollapsedMaxLines(lines: Int) {
        collapsedMaxLines = lines
        if (!expanded) maxLines = lines
    }
}
