/*
 * Wraps ConstraintSet with Int extension functions that take a view id as receiver and are
 * callable only where this set is in scope, for example inside with(set). A margin stored by
 * setPendingMargin is consumed by the next connect call and then cleared. The set starts empty
 * until applyConstraintsOnly copies a layout's constraints into it, and changes reach a layout
 * only through applyConstraintsTo.
 */
package welratec.trakzee.extra

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

class KotlinConstraintSet : ConstraintSet() {

    private var pendingMargin: Int? = null

    // Ignores the receiver and yields the given margin
    fun Unit.toMargin(other: Int): Int = other

    // Returns the pending margin once and clears it
    fun takePendingMargin(): Int? {
        val margin = pendingMargin
        pendingMargin = null
        return margin
    }

    fun Int.connectTopToBottom(toId: Int) {
        // Example: after setPendingMargin(16), view.connectTopToBottom(other) connects with margin
        // 16, and a second call connects without one.
        takePendingMargin()?.let { margin ->
            connect(this, TOP, toId, BOTTOM, margin)
        } ?: run {
            connect(this, TOP, toId, BOTTOM)
        }
    }

    fun Int.connectBottomToTop(toId: Int) {
        takePendingMargin()?.let { margin ->
            connect(this, BOTTOM, toId, TOP, margin)
        } ?: run {
            connect(this, BOTTOM, toId, TOP)
        }
    }

    fun Int.connectBottomToBottom(toId: Int) {
        takePendingMargin()?.let { margin ->
            connect(this, BOTTOM, toId, BOTTOM, margin)
        } ?: run {
            connect(this, BOTTOM, toId, BOTTOM)
        }
    }

    /**
     * Clears, rather than connects, the constraint on the given side.
     */
    fun Int.connectToSide(side: Constraints) {
        when (side) {
            Constraints.START -> clear(this, START)
            Constraints.END -> clear(this, END)
            Constraints.TOP -> clear(this, TOP)
            Constraints.BOTTOM -> clear(this, BOTTOM)
        }
    }

    fun applyConstraintsTo(constraintLayout: ConstraintLayout) {
        this.applyTo(constraintLayout)
    }

    fun applyConstraintsOnly(constraintLayout: ConstraintLayout) {
        this.clone(constraintLayout)
    }

    fun setPendingMargin(margin: Int) {
        pendingMargin = margin
    }

    companion object
}
