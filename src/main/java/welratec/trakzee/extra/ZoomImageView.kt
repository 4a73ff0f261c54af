/*
 * Shows an image that can be pinch-zoomed and panned. Every touch goes to a ScaleGestureDetector,
 * which multiplies a running scale, clamps it to the range 1 to 4, and post-scales a shared matrix
 * around the pinch focus. A one-finger move post-translates the same matrix, but only while the
 * image is zoomed. applyZoom moves the view from FIT_CENTER to MATRIX on the first zoom and goes
 * back through resetZoom once the scale returns to 1.
 */
package welratec.trakzee.extra

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image the user can pinch to zoom (1x to 4x, around the fingers) and drag while zoomed; a
 * new image starts unzoomed.
 */
class ZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val zoomMatrix = Matrix()
    private var scale = 1f
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val newScale = (scale * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
            // The factor is whatever ratio is left after clamping. For example, at scale 3.5 a
            // scaleFactor of 1.5 gives a newScale of 4, so the factor is about 1.14 and the image
            // never passes 4x.
            val factor = newScale / scale
            scale = newScale
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            applyZoom()
            return true
        }
    })

    @Suppress("SENSELESS_COMPARISON")
    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        // The parent constructor can call this before the fields are initialized.
        if (zoomMatrix != null) resetZoom()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // If the finger at index 0 lifts, the remaining finger is at index 1. Taking its
                // position here keeps the next move from jumping.
                val keep = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(keep)
                lastY = event.getY(keep)
            }
            // Dragging is skipped during a pinch and at 1x, so the fitted image stays put.
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && scale > MIN_SCALE) {
                zoomMatrix.postTranslate(event.x - lastX, event.y - lastY)
                applyZoom()
                lastX = event.x
                lastY = event.y
            }
        }
        // Returning true keeps this view receiving the rest of the gesture.
        return true
    }

    private fun resetZoom() {
        scale = MIN_SCALE
        zoomMatrix.reset()
        scaleType = ScaleType.FIT_CENTER
    }

    private fun applyZoom() {
        // A pinch that comes back to 1x drops the matrix and restores the fitted view.
        if (scale <= MIN_SCALE) {
            resetZoom()
            return
        }
        if (scaleType != ScaleType.MATRIX) {
            // Start from what FIT_CENTER showed, so the first pinch doesn't jump.
            val start = Matrix(imageMatrix)
            start.postConcat(zoomMatrix)
            zoomMatrix.set(start)
            scaleType = ScaleType.MATRIX
        }
        imageMatrix = zoomMatrix
    }

    private companion object {
        const val MIN_SCALE = 1f
        const val MAX_SCALE = 4f
    }
}
