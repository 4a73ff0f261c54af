package welratec.trakzee.extension

import androidx.appcompat.widget.AppCompatTextView

/**
 * Sets the left drawable and clears top, right and bottom with 0.
 */
fun AppCompatTextView.setLeftDrawable(drawableResId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(
        drawableResId, 0, 0, 0
    )
}
