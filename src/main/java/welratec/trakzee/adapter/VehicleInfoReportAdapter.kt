/*
 * Shows vehicle info as rows of label, value and icon, separated by a divider view.
 */
package welratec.trakzee.adapter

import android.view.View
import welratec.trakzee.databinding.LayVehicleInfoItemBinding
import welratec.trakzee.models.VehicleInfoItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class VehicleInfoReportAdapter :
	BaseRecyclerAdapter<VehicleInfoItem, LayVehicleInfoItemBinding>(LayVehicleInfoItemBinding::inflate) {
	override fun bindItem(
		binding: LayVehicleInfoItemBinding,
		item: VehicleInfoItem, position: Int
	) {
		binding.textView1.text = item.label
		binding.textView2.text = item.value
		binding.imageView.setImageResource(item.icon)
		
		// Only the last row hides its divider; with three items, that is position 2. INVISIBLE
		// still keeps the divider's space.
		binding.view.visibility =
			if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE
	}
}
