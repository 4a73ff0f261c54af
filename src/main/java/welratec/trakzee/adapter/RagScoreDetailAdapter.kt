package welratec.trakzee.adapter

import android.view.View
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.LayRagDetailItemBinding
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class RagScoreDetailAdapter :
    BaseRecyclerAdapter<FilterItems, LayRagDetailItemBinding>(LayRagDetailItemBinding::inflate) {

    override fun bindItem(
        binding: LayRagDetailItemBinding, item: FilterItems, position: Int
    ) {
        binding.firstText.text = item.name
        binding.secondText.text = item.value

        // The first row is styled as a heading with larger, recoloured text.
        if (position == 0) {
            binding.firstText.setTextColor(ContextCompat.getColor(getContext32(), R.color.D0))
            binding.firstText.textSize = 15f
            binding.secondText.textSize = 15f
            binding.secondText.setTextColor(ContextCompat.getColor(getContext32(), R.color.g1))
        }
        // Hides the divider under the last row only.
        binding.divider.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
    }

}
