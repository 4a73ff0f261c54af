/*
 * Extension helpers for the app's views, text fields, strings, colors, units, bitmaps and window
 * setup. The functions share no state and mostly stand alone. limitDecimalPlaces attaches a
 * TextWatcher that runs each edit through filterDecimalInput and writes back any changed text.
 * configureStatusBar and configureFullStatusBar color the status bar through Utility, lay the
 * window out edge to edge, hide the system bars, then push the view below the status bar with a
 * top margin. toBase64String and convertToBitmap go between a Bitmap and Base64 text, with
 * decoding moved to the IO dispatcher.
 */
package welratec.trakzee.extension

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavController

import java.io.ByteArrayOutputStream
import java.util.Currency
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import welratec.trakzee.R
import welratec.trakzee.extra.Utility

fun View.setisVisible(isVisible: Boolean) {
    visibility = if(isVisible) View.VISIBLE else View.GONE
}

/**
 * Besides showing or hiding the window's system bars, this also sets the receiver itself to
 * VISIBLE or GONE.
 */
fun View.setSystemBarsVisible(isVisible: Boolean, window: Window) {
    if (isVisible) {
        WindowInsetsControllerCompat(window, this).show(WindowInsetsCompat.Type.systemBars())
    } else {
        WindowInsetsControllerCompat(window, this).hide(WindowInsetsCompat.Type.systemBars())
    }

    visibility = if (isVisible) View.VISIBLE else View.GONE

}
/**
 * A single target value animates from the view's current rotation: 0 when expanding, -90 when
 * collapsing, over 300 ms.
 */
fun View.animateExpandRotation(expand: Boolean) {
    ObjectAnimator.ofFloat(
        this, "rotation",
        if (expand) 0f else -90f
    ).apply {
        duration = 300
        start()
    }
}
/**
 * Same pattern as animateExpandRotation, but the targets are 90 for expand and 0 otherwise.
 */
fun View.animateCollapseRotation(expand: Boolean) {
    ObjectAnimator.ofFloat(
        this, "rotation", if (expand) 90f else 0f
    ).apply {
        duration =300
        start()
    }
}



fun EditText.limitDecimalPlaces(decimalDigits: Int = 2) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val input = text.toString()
            // filterDecimalInput reads the first character, so empty text must never reach it.
            if (input.isEmpty()) return // Allow empty input temporarily

            val filteredInput = filterDecimalInput(input, decimalDigits)
            if (filteredInput != input) {
                // setText fires this watcher again. The loop stops once a pass leaves the text
                // unchanged: "1.2.3" becomes "1.2." and then "1.2".
                setText(filteredInput)
                // setText puts the cursor at the start, so it is moved back to the end for
                // continued typing.
                setSelection(text.length) // Update cursor position
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // No-op
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // No-op
        }
    })
}

/**
 * Only the text before the first '@' is used, split on '.'. "ann.lee@mail" gives ("Ann", "Lee").
 * Any other part count keeps the whole prefix as the first name with an empty last name: "a.b.c@x"
 * gives ("A.b.c", "").
 */
fun String.capitalizeNamePair() : Pair<String,String> {

    val parts = this.split("@")
    val namePart = parts[0].split(".")
    return if (namePart.size == 2) {
        val firstName = namePart[0].replaceFirstChar { char ->
            if (char.isLowerCase()) char.uppercase(Locale.getDefault()) else char.toString()
        }
        val lastName = namePart[1].replaceFirstChar { char ->
            if (char.isLowerCase()) char.uppercase(Locale.getDefault()) else char.toString()
        }
        Pair(firstName, lastName)
    } else {
        val singleName = parts[0].replaceFirstChar { char ->
            if (char.isLowerCase()) char.uppercase(Locale.getDefault()) else char.toString()
        }
        Pair(singleName, "")
    }
}

/**
 * An empty receiver uses the default locale's currency. Any exception, such as an unrecognized
 * currency code, returns the receiver unchanged.
 */
fun String.getCurrencySymbol(): String {
    return try {
        if (this.isEmpty()) Currency.getInstance(Locale.getDefault()).symbol
        else Currency.getInstance(this).symbol
    } catch (e: Exception) {
        this
    }
}


/**
 * Replaces any existing filter. SRC_IN paints the color over opaque pixels and keeps the
 * drawable's alpha.
 */
fun Drawable.applyColorFilter(@ColorInt color: Int, mode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN) {
    colorFilter = PorterDuffColorFilter(color, mode)
}


/**
 * The receiver string is not read. The span covers all of value, and colorRes goes straight into
 * ForegroundColorSpan as the color.
 */
fun String.createColoredSpannable(value: String, colorRes: Int): Spannable {
    return SpannableString(value).apply {
        setSpan(ForegroundColorSpan(colorRes), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}



fun String.isInvalidOrPlaceholderDate(): Boolean {

    // Exact comparison against two literal values, with no trimming or parsing.
    return this == "1925" || this == "2077"
}

/** Same as [isInvalidOrPlaceholderDate]. */
fun String.isPlaceholderDate(): Boolean = isInvalidOrPlaceholderDate()

/** True when [id] is one of the comma-separated ids of this string; "3,5" has "3" and "5". */
fun String.hasId(id: String?) = split(",").any { it.trim() == id }



/**
 * When following the system, every night bit other than NIGHT_NO counts as dark, including
 * UNDEFINED. Under a forced mode, only MODE_NIGHT_YES returns true.
 */
fun Context.isDarkMode(): Boolean {
    return if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        currentNightMode != Configuration.UI_MODE_NIGHT_NO
    } else {
        AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
    }
}

/**
 * Any navigation failure, such as a destination unreachable from the current one, is printed and
 * ignored, so the call does nothing.
 */
fun NavController.navigateSafely(resId: Int, args : Bundle? = null) {
    try {
        this.navigate(resId,args)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Appends " *" with only the asterisk red. Each call adds another asterisk, so call it once per
 * label.
 */
fun AppCompatTextView.appendRedAsterisk() {
    val spannable = SpannableStringBuilder()
    try {
        spannable.append(text).append(" ")
        val start = spannable.length
        spannable.append("*")
        val end = spannable.length
        spannable.setSpan(
            ForegroundColorSpan(Color.RED),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text = spannable
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
/**
 * The top margin equals the platform status bar height and the other margins are zero. The cast
 * needs the parent to use MarginLayoutParams, or it throws ClassCastException.
 */
fun View.configureFullStatusBar(activity: Activity, window : Window, @ColorRes color: Int = R.color.status_bar_color) {
    Utility(activity).setStatusBarColor2(activity, color)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // On API 28+, content may extend into the display cutout along the short edges.
        window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
    // Content now draws behind the system bars, which is why the margin below is needed.
    WindowCompat.setDecorFitsSystemWindows(
        window,
        false
    )
    WindowInsetsControllerCompat(window, this).apply {
        hide(WindowInsetsCompat.Type.systemBars())
        hide(WindowInsetsCompat.Type.statusBars())
        // Hidden bars reappear briefly on a swipe, then hide again.
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
    val resourceId = context.resources.getIdentifier(
        "status_bar_height", "dimen", "android"
    )

    // If the platform dimen were missing, getIdentifier would return 0 and this call would throw.
    val statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(
        0, statusBarHeight, 0, 0
    )
    layoutParams = params
}



/**
 * Same as configureFullStatusBar, except the margins are 15 left and right and 10 bottom, in raw
 * pixels.
 */
fun View.configureStatusBar(activity: Activity, window : Window, @ColorRes color: Int = R.color.status_bar_color) {
    Utility(activity).setStatusBarColor2(activity, color)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
    WindowCompat.setDecorFitsSystemWindows(
        window,
        false
    )
    WindowInsetsControllerCompat(window, this).apply {
        hide(WindowInsetsCompat.Type.systemBars())
        hide(WindowInsetsCompat.Type.statusBars())
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
    val resourceId = context.resources.getIdentifier(
        "status_bar_height", "dimen", "android"
    )

    val statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(
        15, statusBarHeight, 15, 10
    )
    layoutParams = params
}



/** Same as [toPx]. */
val Number.toPixels: Float
    get() = toPx()

/**
 * Treats the number as dp and uses the system display metrics, not an activity's. At density 2.0,
 * 16 becomes 32f.
 */
fun Number.toPx(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )
}


suspend fun String.convertToBitmap(): Bitmap? {
    return withContext(Dispatchers.IO) {
        // Invalid Base64 throws IllegalArgumentException to the caller. Bytes that are not an
        // image make decodeByteArray return null.
        val imageBytes = Base64.decode(this@convertToBitmap, Base64.DEFAULT)
        BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    }
}


fun Bitmap.toBase64String(): String {
    val baos = ByteArrayOutputStream()
    // PNG is lossless, so the quality value of 100 has no effect. DEFAULT encoding adds line
    // breaks, which DEFAULT decoding accepts.
    this.compress(Bitmap.CompressFormat.PNG, 100, baos)
    return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
}

fun Context.copyToClipboard(label: String, text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    val clipData = ClipData.newPlainText(label, text)
    clipboard?.setPrimaryClip(clipData)
    // The toast is shown even when the clipboard service is null and nothing was copied.
    Utility.showShortToast(this,getString(R.string.copied) )
}

/**
 * Matches are exact and case-sensitive. Any other name is returned unchanged.
 */
fun String.toShortDistanceUnit() = when (this) {
    "Nautical mile" -> "nmi"
    "Kilometer" -> "km"
    "Mile" -> "mi"
    else -> this
}

fun String.toShortSpeedUnit() = when (this) {
    "Nautical mile" -> "nmph"
    "Kilometer" -> "km/h"
    "Mile" -> "mph"
    else -> this
}

/**
 * "liter" maps to "ltr" and "ltr" maps to "L", so applying this twice turns "liter" into "L".
 */
fun String.toShortVolumeUnit() = when (this) {
    "liter" -> "ltr"
    "ltr" -> "L"
    "gallon" -> "G"
    else -> this
}

// True only for a non-empty string of ASCII letters, digits and spaces
fun String.isAlphanumericWithSpaces(): Boolean {
    return this.isNotEmpty() && this.all { it in 'a'..'z' || it in 'A'..'Z' || it in '0'..'9' || it == ' ' }
}

/**
 * ClosedRange includes both ends, so 5.isInRange(1..5) is true.
 */
fun <T:Comparable<T>> T.isInRange(range: ClosedRange<T>): Boolean = this in range

/**
 * Integer division truncates toward zero: 119 gives 1.
 */
fun Int.secondsToMinutes() = this / 60

fun Int.minutesToSeconds() = this * 60

fun Long.elapsedSeconds(previousTime: Long): Long {
    // Truncates to whole seconds: a 5900 ms gap gives 5. The result is negative when previousTime
    // is later.
    return TimeUnit.MILLISECONDS.toSeconds(this - previousTime)
}





// Helper function to filter decimal input
fun EditText.filterDecimalInput(string: String, decimalDigits: Int): String {
    var sanitizedInput = string

    // Add a leading zero if the input starts with a decimal point
    if (sanitizedInput[0] == '.') {
        sanitizedInput = "0$sanitizedInput"
    }

    // Ensure only one decimal point is allowed
    val dotCount = sanitizedInput.count { it.toString() == "." }
    // Only the last character is dropped, on the assumption that it is the extra dot. The
    // watcher's rerun removes any further dots one per pass.
    if (dotCount > 1) return sanitizedInput.dropLast(1)

    var filteredInput = ""
    var dotOccurred = false
    var decimalCount = 0

    // Characters are copied until more than decimalDigits characters follow the dot, then the
    // copied prefix is returned. With 2 digits, "3.14159" gives "3.14".
    for (char in sanitizedInput) {
        when {
            // Characters before the dot fall through and are always appended. Every character
            // after it counts toward the limit, digit or not.
            char == '.' || dotOccurred -> {
                if (char == '.') dotOccurred = true
                else {
                    decimalCount++
                    if (decimalCount > decimalDigits) return filteredInput
                }
            }
        }
        filteredInput += char
    }

    return filteredInput
}

/**
 * "#RRGGBB" or "#AARRGGBB" only, so "#FFF" is false. The regex is rebuilt on each access.
 */
val String.isHexColor: Boolean
    get() {
        // Regular expression to match valid hex colors in formats #RRGGBB or #AARRGGBB
        val hexColorRegex = Regex("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$")
        return matches(hexColorRegex)
    }

fun String.isValidPhoneNumber(): Boolean {
    // An empty string counts as valid. Otherwise an optional "+", "00" or one digit is followed by
    // 6 to 14 digits: "+12345678" passes, while "12-345" fails.
    return if (this.isNotEmpty()) {
        val phoneRegex = Regex("^(\\+|00|[0-9])?[0-9]{6,14}$")
        this.length in 6..20 && phoneRegex.matches(this)
    } else {
        true
    }
}

fun String.parseColorOrDefault(defaultColor: String): Int {
    return try {
        // A fallback that also fails to parse throws from the catch block.
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        Color.parseColor(defaultColor)
    }
}

val String.isEmptyOrDash: Boolean
    get() = isEmpty() || this == "--"

fun String.isValidEmail(): Boolean {
    // Requires the whole string to match Android's EMAIL_ADDRESS pattern, not just a part of it.
    return !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}
