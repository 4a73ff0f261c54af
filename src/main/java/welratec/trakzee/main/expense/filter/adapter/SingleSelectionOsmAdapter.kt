/*
 * Shows a flat list of DefaultOsmItem rows with one radio-checked row, tracked by a string id that
 * starts as "0". updateBranches replaces the rows and the chosen id, then redraws. bindItem checks
 * the row whose id matches and records its name. A tap stores the row's id and name, redraws every
 * row and passes the id to the listener if one is set.
 */
package welratec.trakzee.main.expense.filter.adapter

import android.annotation.SuppressLint
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LaySingleSelectionDialogItemBinding
import welratec.trakzee.models.DefaultOsmItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class SingleSelectionOsmAdapter :
    BaseRecyclerAdapter<DefaultOsmItem, LaySingleSelectionDialogItemBinding>(
        LaySingleSelectionDialogItemBinding::inflate
    ) {
    var selectedId: String = "0"
        private set
    /**
     * selectedName is private and has no getter here; it is written on bind and on tap.
     */
    private var selectedName: String = ""
    private var onItemClickListener: OnItemClickListener? = null

    @SuppressLint("NotifyDataSetChanged")
    fun updateBranches(alBranch: ArrayList<DefaultOsmItem>, selectedId: String) {
        setItems(alBranch)
        this.selectedId = selectedId
        notifyDataSetChanged()
    }

    override fun bindItem(
        binding: LaySingleSelectionDialogItemBinding,
        item: DefaultOsmItem,
        position: Int
    ) {
        binding.txtHistory.text = item.name
        // Kotlin's == on strings compares content, so ids match by value, not by instance.
        if (selectedId == item.id) {
            binding.selectionRadioButton.isChecked = true
            selectedName = item.name
        } else {
            binding.selectionRadioButton.isChecked = false
        }
        binding.root.setOnClick {
            selectedId = item.id
            selectedName = item.name
            // Redraw every row so the row that was checked before is cleared before the listener
            // is told of the new id.
            notifyDataSetChanged()
            onItemClickListener?.onItemSelected(selectedId)
        }
    }

    interface OnItemClickListener {
        fun onItemSelected(selectedValue: String)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

}
