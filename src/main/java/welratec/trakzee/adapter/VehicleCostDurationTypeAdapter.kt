/*
 * Offers two duration choices as single-select radio rows and tracks the choice by id in
 * selectedId rather than in the views. Every check change or setSelectedId call rebinds all rows,
 * so only the row whose id matches, ignoring case, shows as checked.
 */
package welratec.trakzee.adapter

import android.content.Context
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterRadioBinding
import welratec.trakzee.models.DurationItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class VehicleCostDurationTypeAdapter(mContext: Context) : BaseRecyclerAdapter<DurationItem, LayFilterRadioBinding>(LayFilterRadioBinding::inflate) {
	
	private var selectedId = ""
	
	private var pendingName = ""
	
	init {
		val tempItems = arrayListOf<DurationItem>().apply {
			add(DurationItem(
				mContext.getString(R.string.kS),
				mContext.getString(R.string.jS),
			))
			add(DurationItem(
				mContext.getString(R.string.Mx),
				mContext.getString(R.string.Lx),
			))
		}
		// setItems fills the filter's full list (originalItems) too: assigning items alone left it
		// empty, so the filter dialog's next search pass emptied the list and Apply read items[0].
		setItems(tempItems)
		
		// The second of the two options is selected by default.
		selectedId = items[1].id
	}
	
	override fun bindItem(binding: LayFilterRadioBinding, item: DurationItem, position: Int) {
		binding.textView2.text = item.name
		binding.radioButton.setOnCheckedChangeListener(null)
		binding.radioButton.isChecked = selectedId.equals(item.id, true)
		// Fires for either direction. Tapping an already checked row unchecks it, but this still
		// selects the same id, and the rebind checks it again.
		binding.radioButton.setOnCheckedChangeListener{ _, _ ->
			pendingName = ""
			selectedId = item.id
			notifyDataSetChanged()
		}
		binding.root.setOnClick {
			binding.radioButton.isChecked = !binding.radioButton.isChecked
		}
	}
	
	fun getSelectedId(): String {
		// Falls back to the first option when selectedId matches no item, for example after
		// setSelectedId was given an unknown id.
		var mItem =  items[0]
		for (i in items.indices) {
			if (selectedId.equals(items[i].id,true)){
				mItem = items[i]
				break
			}
		}
		return mItem.id
	}
	
	fun setSelectedId(sSelected: String) {
		selectedId = sSelected
		notifyDataSetChanged()
	}
}
