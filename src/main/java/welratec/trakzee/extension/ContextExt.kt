package welratec.trakzee.extension

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.MainThread
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.SuccessResult
import java.io.File
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import welratec.trakzee.R
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication

/**
 * Clears in-memory and disk image caches for Coil.
 */
@MainThread
internal fun Context.clearImageCache() {
    // Clears only the shared Coil loader's caches, not those of loaders built per call in
    // loadBitmapFromUrl.
    val imageLoader = Coil.imageLoader(this)

    // Clear in-memory bitmap cache
    imageLoader.memoryCache?.clear()

    // Clear disk cache
    imageLoader.diskCache?.clear()
}

/**
 * The key joins the map provider name and resource id, so one drawable is cached separately per
 * provider. OSM icons go through ImageHelper and differ from the plain Google bitmap.
 */
internal fun Context.loadMarkerBitmap(@DrawableRes resourceId: Int): Bitmap {
    val cachedBitmapKey = VTSApplication.getInstance().getMapProvider().name + "_" + resourceId
    val cachedBitmap = VTSApplication.getBitmap(cachedBitmapKey)

    return cachedBitmap ?: when (VTSApplication.getInstance().getMapProvider()) {
        MapProvider.MAP_PROVIDER_GOOGLE -> {
            // The fallback image is returned without being cached
            ContextCompat.getDrawable(this, resourceId)?.toBitmap() ?: return BitmapFactory.decodeResource(
                resources,
                R.drawable.da
            )
        }

        MapProvider.MAP_PROVIDER_OSM -> {
            ImageHelper
                .getInstance(this)
                .createResourceIcon(resourceId)
        }
    }.also {
        // Runs only on a cache miss, because also binds to the when result and not to the elvis.
        VTSApplication.putBitmap(cachedBitmapKey, it)
    }
}

internal fun Context.isFontResourceAvailable(@FontRes fontResource: Int): Boolean {
    // Font loading uses Resources.getFont on API 26 and later and ResourcesCompat below. Only
    // NotFoundException maps to false; other exceptions propagate.
    val isSdkGreaterThanEqualOreo = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    return try {
        if (isSdkGreaterThanEqualOreo) {
            resources.getFont(fontResource)
        } else {
            ResourcesCompat.getFont(this, fontResource)
        }
        true
    } catch (e: Resources.NotFoundException) {
        false
    }
}

/**
 * Extension function to check if the Context is no longer valid,
 * either because it's null or if its underlying Activity is destroyed or finishing.
 *
 * Note: Application contexts are always considered valid.
 *
 * @return `true` if the Context is null or its Activity is destroyed or finishing; `false` otherwise.
 */
fun Context?.isContextDestroyed(): Boolean {
    return when {
        this == null -> true // Context is null
        this is Application -> false // App-level context is always valid
        this is Activity -> isDestroyed or isFinishing
        else -> false // Unknown context type, assume it's fine
    }
}

fun Context.dialPhoneNumber(number: String) {
    val intent = Intent(Intent.ACTION_DIAL)
    // The number goes into the tel: URI as given. ACTION_DIAL only opens the dialer and does not
    // place the call.
    intent.data = Uri.parse("tel:$number")
    startActivity(intent)
}

/**
 * Paths starting with "http", including https, open as remote URIs. Anything else is a local file
 * shared through the FileProvider authority, which must match the manifest. Both are typed as PDF,
 * and any failure shows a long toast.
 */
fun Context.openDocument(filePath: String) {
    try {
        val resource =
            if (filePath.startsWith("http")) Uri.parse(filePath)
            else FileProvider.getUriForFile(
                this,
                "$packageName.provider",
                File(filePath)
            )

        val intent: Intent
        if (filePath.startsWith("http")) {
            intent = Intent(Intent.ACTION_VIEW, resource)
            // NEW_TASK lets this start from a non-Activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.setDataAndType(resource, "application/pdf")
        } else {
            intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(resource, "application/pdf")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Must follow the flags assignment, which replaces all flags. It grants the viewer
            // read access to the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
        Toast.makeText(
            this, getString(R.string.xA),
            Toast.LENGTH_LONG
        ).show()
    }
}

fun Context.openMapLocation(mLat: Double, mLon: Double, utility: Utility) {
    // (0, 0) is treated as no location.
    if (mLat == 0.0 && mLon == 0.0) {
        Utility.showLongToast(this, getString(R.string.Xr))
        return
    }
    val urlAddress =
        "http://maps.google.com/maps?daddr=" + mLat + ',' + mLon
    val locationTag =
        String.format(Locale.ENGLISH, "geo:0,0?q=")
    val label =
        String.format(Locale.ENGLISH, "%s@%f,%f", "Source", mLat, mLon)
    var uri = locationTag + Uri.encode(label, "UTF-8")
    if (utility.isGoogleMapsInstalled(this)) {
        uri = urlAddress
    }
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
    startActivity(Intent.createChooser(intent, "Select an application"))
}

/**
 * Loads an image from a URL with Coil and delivers it as a [Bitmap] via callbacks.
 *
 * An SVG decoder is used when the URL contains "svg".
 *
 * @param imageURL The remote URL of the image.
 * @param errorImg Fallback drawable resource (currently unused).
 * @param onSuccess Callback invoked with the decoded [Bitmap] if loading succeeds.
 * @param onError Callback invoked with a [Throwable] if loading fails.
 * @param type A type tag for the image (currently unused).
 */
internal suspend fun Context.loadBitmapFromUrl(
    imageURL: String,
    @DrawableRes errorImg: Int = R.drawable.da,
    onSuccess: (Bitmap) -> Unit,
    onError: (Throwable) -> Unit,
    type: String
) = try {
    // Matches "svg" anywhere in the URL, case-insensitively. A new loader is built on every call.
    val imageLoader = if (imageURL.lowercase().contains("svg")) {
        ImageLoader.Builder(this)
            .components { add(SvgDecoder.Factory(false)) }
            .build()
    } else {
        ImageLoader(this)
    }

    val request = ImageRequest.Builder(this)
        .data(imageURL)
        .size(40.toPx().toInt(), 40.toPx().toInt())
        .allowHardware(false)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .diskCachePolicy(CachePolicy.ENABLED)
        .networkCachePolicy(CachePolicy.ENABLED)
        .build()
    val result = imageLoader.execute(request)
    // Only a BitmapDrawable yields a bitmap. Any other drawable or a failed result reports "Bitmap
    // is null".
    val bitmap: Bitmap? = if (result is SuccessResult) {
        (result.drawable as? BitmapDrawable)?.bitmap
    } else {
        null
    }

    if (bitmap != null) {
        onSuccess(bitmap)
    } else {
        onError(Throwable("Bitmap is null"))
    }
} catch (e: CancellationException) {
    throw e
} catch (t: Throwable) {
    // Coroutine cancellation is rethrown above; any other Throwable is routed to onError.
    onError(t)
}
