/*
 * Animator listener that makes the view VISIBLE as soon as the animation starts, so it can be seen
 * for the whole animation.
 */
package welratec.trakzee.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class VisibleAnimatorListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        this.view.visibility = View.VISIBLE
    }
}
