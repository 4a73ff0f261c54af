/*
 * Span that applies a given Typeface object to both the draw paint and the measure paint. Applying
 * it to both keeps the measured text width in line with the drawn glyphs.
 */
package welratec.trakzee.widget

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(private val typeface: Typeface) : TypefaceSpan(null as String?) {
    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }

    private fun applyTypeface(paint: TextPaint, tf: Typeface) {
        paint.typeface = tf
    }
}
