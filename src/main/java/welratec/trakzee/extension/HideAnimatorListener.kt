/*
 * Animator listener that applies the given visibility to the view only when the animation ends, so
 * the view keeps its current visibility while the animation runs.
 */
package welratec.trakzee.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class HideAnimatorListener(private val view: View, private val visibility: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        this.view.visibility = visibility
    }
}
