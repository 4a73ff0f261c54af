/*
 * Shows map providers as radio buttons, checked for the default map. A change is reported through
 * the base adapter's item click callback, with the row's position and item.
 */
package welratec.trakzee.adapter

import android.view.View
import welratec.trakzee.databinding.ItemMapProviderBinding
import welratec.trakzee.models.MapTypeBean
import welratec.trakzee.widget.BaseRecyclerAdapter

class MapProviderAdapter : BaseRecyclerAdapter<MapTypeBean, ItemMapProviderBinding>(ItemMapProviderBinding::inflate) {
    override fun bindItem(binding: ItemMapProviderBinding, item: MapTypeBean, position: Int) {
        binding.radioButton.text = item.mapName
        // The old listener is cleared first, so setting isChecked for this row does not fire a
        // callback left over from a recycled view.
        binding.radioButton.setOnCheckedChangeListener(null)
        binding.radioButton.isChecked = item.isDefaultMap
        binding.radioButton.setOnCheckedChangeListener { compoundButton, boolean ->
            binding.radioButton.isChecked = boolean
            getOnItemClick()?.invoke(position, item)
        }

        // INVISIBLE hides the last row's divider but keeps its space.
        binding.divider.visibility = if (position != items.size - 1) View.VISIBLE else View.INVISIBLE
    }
}
