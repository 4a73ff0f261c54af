/*
 * Shows a list of vehicle rows, each with a name, a whole-number value and a progress bar. The
 * bar's fill is the value as a percentage of a shared maximum. Its drawable is picked from a style
 * id. Call setMaxValue and setStyleId before the rows are bound, because neither setter refreshes
 * rows that are already shown.
 */
package welratec.trakzee.adapter

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt
import welratec.trakzee.R
import welratec.trakzee.databinding.LayObjectWithMoreAlertItemBinding
import welratec.trakzee.extension.isNavigationEnabled
import welratec.trakzee.models.MoreObjectAlertItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class MoreObjectAlertAdapter : BaseRecyclerAdapter<MoreObjectAlertItem, LayObjectWithMoreAlertItemBinding>( LayObjectWithMoreAlertItemBinding::inflate) {

    /**
     * Selects the progress drawable through getDrawableForWidget. It stays 18 until setStyleId
     * changes it.
     */
    private var styleId: Int = 18

    /**
     * Ids 165 and 166 share a drawable. Any id not listed falls through to the default drawable,
     * so it never returns a null choice by omission.
     */
    private fun getDrawableForWidget(widgetId: Int): Drawable? =
        when (widgetId) {
            17 -> ContextCompat.getDrawable(requireContext(), R.drawable.B9)
            18 -> ContextCompat.getDrawable(requireContext(), R.drawable.L9)
            27 -> ContextCompat.getDrawable(requireContext(), R.drawable.K9)
            29 -> ContextCompat.getDrawable(requireContext(), R.drawable.M9)
            87 -> ContextCompat.getDrawable(requireContext(), R.drawable.O9)
            30 -> ContextCompat.getDrawable(requireContext(), R.drawable.J9)
            39 -> ContextCompat.getDrawable(requireContext(), R.drawable.C9)
            42 -> ContextCompat.getDrawable(requireContext(), R.drawable.A9)
            121 -> ContextCompat.getDrawable(requireContext(), R.drawable.z9)
            122 -> ContextCompat.getDrawable(requireContext(), R.drawable.D9)
            158 -> ContextCompat.getDrawable(requireContext(), R.drawable.N9)
            160 -> ContextCompat.getDrawable(requireContext(), R.drawable.P9)
            165, 166 -> ContextCompat.getDrawable(requireContext(), R.drawable.F9)
            else -> ContextCompat.getDrawable(requireContext(), R.drawable.E9)
        }

    override fun bindItem(
        binding: LayObjectWithMoreAlertItemBinding,
        item: MoreObjectAlertItem,
        position: Int
    ) {
        binding.labelView.text = item.vehicleName
        // toInt truncates rather than rounds, so a value of 7.9 is shown as "7".
        binding.textView.text = item.value.toInt().toString()

        // When this check on the fixed string is true, only style 19 sets a drawable. Any other
        // style leaves the bar with whatever drawable the recycled row view already had.
        if ("afaqyoman".isNavigationEnabled()) {
            if (styleId == 19) {
                binding.progressBar.progressDrawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.G9)
            }
        } else {
            binding.progressBar.progressDrawable = getDrawableForWidget(styleId)
        }

        // Without this guard, dividing by zero would give NaN or Infinity. roundToInt throws on
        // NaN. Example: a value of 45 with a max of 60 gives 75.
        val isMaxValueZero = maxValue == 0.0
        binding.progressBar.progress =
            if (isMaxValueZero) 0 else ((item.value / maxValue) * 100).roundToInt()
    }

    /**
     * Stays 0.0 until setMaxValue is called, and in that state every bar shows 0.
     */
    private var maxValue:Double = 0.0
    fun setMaxValue(x: Double) {
        this.maxValue=x
    }

    fun setStyleId(y: Int) {
        this.styleId=y
    }
}
