/*
 * Glide listener that hides the camera tooltip's loading spinner when an image request ends. On
 * failure it also hides imageView4.
 */
package welratec.trakzee.widget

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import welratec.trakzee.databinding.LayTooltipCameraInfoBinding

class CameraImageRequestListener(private val binding: LayTooltipCameraInfoBinding) : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        binding.pbLoading.visibility = View.GONE
        // Returning false lets Glide go on and set the drawable on the target itself.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        binding.pbLoading.visibility = View.GONE
        binding.imageView4.visibility = View.GONE
        // Returning false leaves the target's own failure handling to run after the views are
        // hidden.
        return false
    }
}
