/*
 * Formats y axis labels as whole numbers with English digits whatever the device locale, dropping
 * any fraction, so 12.9 shows as 12.
 */
package welratec.trakzee.widget.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

import java.util.Locale

class YAxisValueFormatterInEnglish : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return String.format(Locale.ENGLISH, "%01d", value.toInt())
    }
}
