/*
 * Moves the button by handling its own touches. On down it records the finger position and the
 * view's offset from it. On move it places the view at finger plus offset, kept inside the parent.
 * On up it treats a movement under the touch slop on both axes as a click.
 */
package welratec.trakzee.widget.movablebutton

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.math.abs

/**
 * A floating action button that the user can drag within its parent. A touch that moves less
 * than the touch slop is a click.
 */
class MovableFloatingActionButton(context: Context, attrs: AttributeSet?) :
    FloatingActionButton(context, attrs), View.OnTouchListener {

    private var downRawX = 0f
    private var downRawY = 0f
    private var dX = 0f
    private var dY = 0f

    init {
        setOnTouchListener(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Without a View parent there are no bounds to clamp to, so the touch is left to normal
        // handling.
        val parent = view.parent as? View ?: return false
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                // Offset example: with view.x 50 and rawX 200, dX is -150, so a finger at 260 puts
                // the view at 110.
                dX = view.x - downRawX
                dY = view.y - downRawY
                true
            }
            MotionEvent.ACTION_MOVE -> {
                view.x = (event.rawX + dX).coerceIn(0f, (parent.width - view.width).toFloat())
                view.y = (event.rawY + dY).coerceIn(0f, (parent.height - view.height).toFloat())
                true
            }
            MotionEvent.ACTION_UP -> {
                val slop = android.view.ViewConfiguration.get(context).scaledTouchSlop
                // A drag returns true, consuming the gesture so no click fires. A tap returns
                // performClick's result.
                if (abs(event.rawX - downRawX) < slop && abs(event.rawY - downRawY) < slop) performClick() else true
            }
            else -> false
        }
    }
}
