/*
 * Shows SpinnerItem rows with their text as the title, and forwards a tap on a row to the base
 * adapter's item-click callback with its position and item.
 */
package welratec.trakzee.adapter

import welratec.trakzee.databinding.LayItemScheduleBinding
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class ScheduleAdapter : BaseRecyclerAdapter<SpinnerItem, LayItemScheduleBinding>(LayItemScheduleBinding::inflate) {


    fun updateItems(alBinData: ArrayList<SpinnerItem>) {
        setItems(alBinData)
        notifyDataSetChanged()
    }

    override fun bindItem(binding: LayItemScheduleBinding, item: SpinnerItem, position: Int) {
        binding.tvTitle.text = item.spinnerText

        binding.root.setOnClickListener {
            getOnItemClick()?.invoke(position, item)
        }

    }

}
