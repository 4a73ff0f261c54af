/*
 * Input filter that limits typed numbers to a set count of digits before and after the decimal
 * point, checking the whole text as it would read after each edit.
 */
package welratec.trakzee.extra

import android.text.InputFilter
import android.text.Spanned

class DecimalDigitsInputFilter(private val digitsBeforeZero: Int, private val digitsAfterZero: Int) : InputFilter {

    private fun isValidInput(str: String): Boolean {
        val arr: List<String> = str.split("\\.".toRegex())
        if (arr.size > 1) {
            if (arr[0].length > this.digitsBeforeZero || arr[1].length > this.digitsAfterZero) {
                return false
            }
        } else if (arr.size == 1 && arr[0].length > this.digitsBeforeZero) {
            return false
        }
        return true
    }

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        val builder = StringBuilder(dest).replace(dstart, dend, source?.subSequence(start, end).toString()).toString()
        // Returning null keeps the edit and an empty string drops it; with limits 3 and 2, "12.34"
        // passes and "12.345" is refused.
        return if (isValidInput(builder)) null else ""
    }
}
