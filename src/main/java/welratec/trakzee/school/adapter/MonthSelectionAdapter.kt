/*
 * Single-choice month list: each row shows a string and a radio button, and only the row at
 * selectedPosition is checked.
 */
package welratec.trakzee.school.adapter

import welratec.trakzee.databinding.ItemMonthSelectionBinding
import welratec.trakzee.widget.BaseRecyclerAdapter

class MonthSelectionAdapter :
    BaseRecyclerAdapter<String, ItemMonthSelectionBinding>(
        ItemMonthSelectionBinding::inflate
    ) {
    private var listener: (() -> Unit)? = null
    var selectedPosition = 0

    override fun bindItem(binding: ItemMonthSelectionBinding, item: String, position: Int) {
        binding.textView.text = item
        binding.radioButton.isChecked = selectedPosition == position
        // The row and the radio button share the same handler. notifyDataSetChanged rebinds every
        // row so the old choice unchecks, and the listener runs afterwards, so it reads the new
        // selectedPosition.
        binding.root.setOnClickListener {
            selectedPosition = position
            notifyDataSetChanged()
            listener?.invoke()
        }
        binding.radioButton.setOnClickListener {
            selectedPosition = position
            notifyDataSetChanged()
            listener?.invoke()
        }

    }

    fun setListener(listener: (() -> Unit)?) {
        this.listener = listener
    }
}
