package welratec.trakzee.extension

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.OpenableColumns
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.signature.ObjectKey
import java.io.File
import java.util.Locale
import welratec.trakzee.R

/**
 * Extension function to map the file type to a code based on the file extension.
 *
 * - Returns 0 for supported image formats (jpg, jpeg, png, gif, bmp).
 * - Returns 1 for PDF files.
 * - Returns 2 for all other unsupported or unknown file types.
 */
internal fun String.getFileTypeCode(): Int {
    // Expects the bare extension, e.g. "PDF" gives 1, but ".pdf" or "a.pdf" gives 2.
    return when (lowercase(Locale.ROOT)) {
        "jpg", "jpeg", "png", "gif", "bmp" -> 0 // Image
        "pdf" -> 1                               // PDF
        else -> 2                                // Other
    }
}


/**
 * Checks if the file behind the given [Uri] is within the specified size limit in megabytes (MB).
 *
 * @param context The context used to access the content resolver.
 * @param maxSizeInMB The maximum allowed file size in megabytes (MB).
 * @return `true` if the file size is less than or equal to the limit, `false` otherwise.
 */
fun Uri.isWithinSizeLimit(context: Context, maxSizeInMB: Int): Boolean {
    // Returns false when the query yields no cursor. The limit is compared in bytes, e.g. 5 MB is
    // 5,242,880.
    val contentResolver = context.contentResolver
    val cursor = contentResolver.query(this, null, null, null, null)

    var isWithinLimit = false
    cursor?.use {
        val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
        if (sizeIndex >= 0 && it.moveToFirst()) {
            val size = it.getLong(sizeIndex)
            isWithinLimit = size <= maxSizeInMB * 1024 * 1024 // Convert MB to bytes
        }
    }
    return isWithinLimit
}

/**
 * Extension function to check if the file it's called on is within the specified size limit.
 *
 * For example:
 *
 * val file: File = File("path_to_your_file")
 * val isWithinLimit = file.isFileWithinSizeLimit(10) // Check if the file size is less than or equal to 10 MB
 *
 * @param sizeThresholdInMB the maximum allowed file size in megabytes (MB).
 * @return `true` if the file exists and its size is less than or equal to the specified threshold, `false` otherwise.
 */
internal fun File.isFileWithinSizeLimit(sizeThresholdInMB: Int): Boolean {
    if (!this.exists()) return false
    // Compared as fractional MB, so 10,485,761 bytes (just over 10 MB) fails a limit of 10.
    val fileSizeInMB = this.length() / (1024.0 * 1024.0)
    return fileSizeInMB <= sizeThresholdInMB
}

internal fun ImageView.loadImageInto(
    imageUrl: String,
    listenerCallBack: RequestListener<Bitmap>? = null,
    resourceId: Int = R.drawable.s9
) {
    // The signature changes on every call, so an earlier cached copy never matches and the URL is
    // fetched again.
    Glide
        .with(this)
        .asBitmap()
        .load(imageUrl)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .placeholder(resourceId)
        .listener(listenerCallBack)
        .signature(ObjectKey(System.currentTimeMillis()))
        .dontAnimate()
        .into(this)
}

/**
 * One colour is used for every view state.
 */
fun ImageView.setTintFromColorRes(@ColorRes colorResId: Int) {
    val color = ContextCompat.getColor(context, colorResId)
    val colorStateList = ColorStateList.valueOf(color)
    imageTintList = colorStateList
}

/** Tints the drawable with [color] (a colour value, not a resource). */
fun Drawable.tintDrawable(@ColorInt color: Int) {
    setTint(color)
}
