/*
 * Lists OBD parameters, one row each. setData gives the list to the base adapter and refreshes it,
 * and bindItem writes each item's name and value into the row's two text views.
 */
package welratec.trakzee.adapter

import welratec.trakzee.databinding.LayObdParameterBinding
import welratec.trakzee.models.ObdParameterData
import welratec.trakzee.widget.BaseRecyclerAdapter

class OBDParameterAdapter : BaseRecyclerAdapter<ObdParameterData, LayObdParameterBinding>(LayObdParameterBinding::inflate) {
    fun setData(arrayList: java.util.ArrayList<ObdParameterData>) {
        setItems(arrayList)
        notifyDataSetChanged()
    }

    override fun bindItem(binding: LayObdParameterBinding, item: ObdParameterData, position: Int) {
        binding.valueText.text = item.name
        binding.labelText.text = item.value
    }

}
