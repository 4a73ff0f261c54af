/*
 * Turns the rating bar's progress drawable into tiled, rounded shader drawables, so one star image
 * (bitmap or vector) repeats across the bar. The init block converts the drawable tree once,
 * recursing through wrappers and layers. Vector images are rasterized first, and the first bitmap
 * met is kept as sourceBitmap. onMeasure then requests that bitmap's width times numStars as the
 * view width and keeps the superclass height.
 */
package welratec.trakzee.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.VectorDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.graphics.drawable.shapes.Shape
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

/**
 * Custom ratingbar
 */
class SvgRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.ratingBarStyle) : AppCompatRatingBar(
    context, attrs, defStyleAttr) {
    /**
     * When a star bitmap is known, the width is exactly numStars tiles of its width, resolved
     * against the parent's spec. For example, a 48 px star with 5 stars requests 240 px, and an
     * AT_MOST 200 spec yields 200 with the too-small state flag.
     */
    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (null != sourceBitmap) {
            val width = sourceBitmap!!.width * numStars
            setMeasuredDimension(View.resolveSizeAndState(width, widthMeasureSpec, 0), measuredHeight)
        }
    }

    private var sourceBitmap: Bitmap? = null
    private val corners = floatArrayOf(5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f)
    private val cornerShape: Shape = RoundRectShape(corners, null, null)
    /**
     * Recursively rebuilds a drawable. isClip is true only beneath the progress and
     * secondaryProgress layers, so those fills get wrapped in a ClipDrawable that the bar's level
     * reveals from the start edge, while the background layer stays whole.
     */
    private fun toShaderDrawable(drawable: Drawable, isClip: Boolean): Drawable {
        return if (drawable is DrawableWrapper) {
            if (null != drawable.drawable) {
                // Wrappers are changed in place: their inner drawable is replaced and the same
                // wrapper object is returned.
                drawable.drawable = toShaderDrawable(drawable.drawable!!, isClip)
            }
            drawable
        } else if (drawable is LayerDrawable) {
            val count = drawable.numberOfLayers
            val drawableArr = arrayOfNulls<Drawable>(count)
            for (i in 0 until count) {
                val id = drawable.getId(i)
                drawableArr[i] = toShaderDrawable(drawable.getDrawable(i),
                    id == android.R.id.progress || id == android.R.id.secondaryProgress)
            }
            val newDrawable = LayerDrawable(drawableArr)
            for (i in 0 until count) {
                // Ids are copied so the progress bar can still find its progress and
                // secondaryProgress layers in the new LayerDrawable.
                newDrawable.setId(i, drawable.getId(i))
            }
            newDrawable
        } else if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // Only the first bitmap reached is kept, so the measured width follows that layer's
            // star even if later layers use another image.
            if (sourceBitmap == null) {
                sourceBitmap = bitmap
            }
            // REPEAT along x tiles the star once per bitmap width, and CLAMP along y repeats the
            // edge row if the shape is taller than the bitmap.
            val bitmapShader = BitmapShader(
                bitmap!!,
                Shader.TileMode.REPEAT, Shader.TileMode.CLAMP
            )
            val shaderDrawable = ShapeDrawable(cornerShape)
            shaderDrawable.paint.shader = bitmapShader
            // Copies any color filter from the original drawable so the tiled star keeps its tint.
            shaderDrawable.paint.colorFilter = drawable.paint.colorFilter
            if (isClip) ClipDrawable(shaderDrawable, Gravity.START,
                ClipDrawable.HORIZONTAL) else shaderDrawable
        } else if (drawable is VectorDrawable || drawable is VectorDrawableCompat) {
            // Vector stars are drawn into a bitmap at their intrinsic size and then handled by the
            // bitmap branch.
            val output = toBitmapDrawable(drawable)
            toShaderDrawable(output, isClip)
        } else {
            drawable
        }
    }

    private fun toBitmapDrawable(drawable: Drawable): BitmapDrawable {
        // createBitmap needs a positive intrinsic width and height; a drawable reporting -1 or 0
        // makes it throw.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return BitmapDrawable(resources, bitmap)
    }

    init {
        // The cast needs the converted top-level drawable to be a LayerDrawable; any other kind
        // throws here.
        val background = toShaderDrawable(progressDrawable, false)
        progressDrawable = background as LayerDrawable
    }
}
