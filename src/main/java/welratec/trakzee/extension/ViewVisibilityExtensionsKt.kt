package welratec.trakzee.extension

import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * Sets the left drawable and clears top, right and bottom with 0.
 */
fun AppCompatTextView.setLeftDrawable(drawableResId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(
        drawableResId, 0, 0, 0
    )
}

/** Shows the view, or removes it from the layout (GONE). */
infix fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}
