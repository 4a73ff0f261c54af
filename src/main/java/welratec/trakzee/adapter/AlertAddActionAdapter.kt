/*
 * Lists action labels whose icons report their row position through an optional click callback,
 * with helpers to remove one row or replace all rows.
 */
package welratec.trakzee.adapter

import welratec.trakzee.databinding.LayAddActionBinding
import welratec.trakzee.widget.BaseRecyclerAdapter

class AlertAddActionAdapter :
    BaseRecyclerAdapter<String, LayAddActionBinding>(LayAddActionBinding::inflate) {
    private var itemClickListener: ((position: Int) -> Unit)? = null

    override fun bindItem(binding: LayAddActionBinding, item: String, position: Int) {
        binding.label.text = item
        // The click listener is dropped after the first click
        binding.icon.setOnClickListener {
            itemClickListener?.invoke(position)
            binding.icon.setOnClickListener(null)
        }
    }

    /**
     * Matching uses equals, so the check is case-sensitive.
     */
    fun isItemAdded(data: String) = items.contains(data)

    fun removeAt(position: Int) {
        items.removeAt(position)
        // Removing from both lists keeps each position pointing at the same label in both.
        getOriginalItems().removeAt(position)
        notifyItemRemoved(position)
        // Later rows are rebound because their click handlers captured old positions; removing row
        // 1 of 5 rebinds the range (1, 3).
        notifyItemRangeChanged(position, itemCount - position)
    }

    fun replaceItemsWithCopy(data: ArrayList<String>) {
        clearAll()
        for (item in data) {
            addItem(item)
        }
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ((position: Int) -> Unit)?) {
        this.itemClickListener = listener
    }
}
