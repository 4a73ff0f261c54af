/*
 * Gives LiveTracking an animation listener that hides the recycler view, removing it from layout,
 * when the animation ends; start and repeat are ignored.
 */
package welratec.trakzee.fragment

import android.view.View
import android.view.animation.Animation

internal inline fun LiveTracking.animationListener() = object : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        binding.recyclerView.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
