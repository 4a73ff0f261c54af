/*
 * Lists name and value pairs, styles the first row as a header, and draws a divider under every
 * row except the last.
 */
package welratec.trakzee.adapter

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.LayRagDetailItemBinding
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class RagScoreDetailAdapter :
    BaseRecyclerAdapter<FilterItems, LayRagDetailItemBinding>(LayRagDetailItemBinding::inflate) {

    private lateinit var firstColors: ColorStateList
    private lateinit var secondColors: ColorStateList
    private var firstSize = 0f
    private var secondSize = 0f

    override fun bindItem(
        binding: LayRagDetailItemBinding, item: FilterItems, position: Int
    ) {
        binding.firstText.text = item.name
        binding.secondText.text = item.value

        // Layout defaults, taken from the first freshly inflated row.
        if (!::firstColors.isInitialized) {
            firstColors = binding.firstText.textColors
            secondColors = binding.secondText.textColors
            firstSize = binding.firstText.textSize
            secondSize = binding.secondText.textSize
        }

        // Row 0 gets its own colours and a 15 sp size; every other row restores the cached
        // defaults, because a recycled view may have been styled as row 0 before.
        if (position == 0) {
            binding.firstText.setTextColor(ContextCompat.getColor(requireContext(), R.color.D0))
            binding.firstText.textSize = 15f
            binding.secondText.textSize = 15f
            binding.secondText.setTextColor(ContextCompat.getColor(requireContext(), R.color.g1))
        } else {
            binding.firstText.setTextColor(firstColors)
            binding.secondText.setTextColor(secondColors)
            // The textSize getter returns pixels, so the cached sizes are applied back in pixel
            // units.
            binding.firstText.setTextSize(TypedValue.COMPLEX_UNIT_PX, firstSize)
            binding.secondText.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondSize)
        }
        // With four items, only position 3 hides its divider.
        binding.divider.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
    }

}
