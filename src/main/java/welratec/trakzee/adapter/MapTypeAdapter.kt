/*
 * Shows map types as rows with a title, a picture loaded by Glide and a tick only on the default
 * map.
 */
package welratec.trakzee.adapter

import android.view.View
import com.bumptech.glide.Glide
import welratec.trakzee.R
import welratec.trakzee.databinding.LayMapTypeListItemBinding
import welratec.trakzee.models.MapTypeBean
import welratec.trakzee.widget.BaseRecyclerAdapter

class MapTypeAdapter : BaseRecyclerAdapter<MapTypeBean, LayMapTypeListItemBinding>(LayMapTypeListItemBinding::inflate) {
    override fun bindItem(binding: LayMapTypeListItemBinding, item: MapTypeBean, position: Int) {
        binding.textviewTitle.text = item.mapName
        // The placeholder drawable is shown while mapImage loads into the start icon.
        Glide.with(requireContext()).load(item.mapImage)
            .placeholder(R.drawable.map_type_default)
            .into(binding.imageStartIcon)
        binding.imageTickIcon.visibility = if (item.isDefaultMap) View.VISIBLE else View.GONE
    }
}
