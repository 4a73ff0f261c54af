/*
 * Shows a flat list of DefaultItem rows where one row is radio-checked, tracked by its id.
 * updateBranches and selectId set the chosen id and redraw every row. bindItem checks the row
 * whose id matches and records that row's name. A tap on a row stores its id and name, redraws,
 * then passes the id to the listener if one is set.
 */
package welratec.trakzee.main.expense.filter.adapter

import android.annotation.SuppressLint
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LaySingleSelectionDialogItemBinding
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class SingleSelectionAdapter :
    BaseRecyclerAdapter<DefaultItem, LaySingleSelectionDialogItemBinding>(
        LaySingleSelectionDialogItemBinding::inflate
    ) {
    /**
     * The starting value 0 checks no row unless some item has id 0.
     */
    var selectedId: Int = 0
        private set
    var selectedName: String = ""
        private set
    private var onItemClickListener: OnItemClickListener? = null

    @SuppressLint("NotifyDataSetChanged")
    fun updateBranches(alBranch: ArrayList<DefaultItem>, selectedId: Int) {
        setItems(alBranch)
        this.selectedId = selectedId
        notifyDataSetChanged()
    }

    override fun bindItem(
        binding: LaySingleSelectionDialogItemBinding,
        item: DefaultItem,
        position: Int
    ) {
        binding.txtHistory.text = item.name
        if (selectedId == item.id) {
            binding.selectionRadioButton.isChecked = true
            // selectedName is set here or on a tap; updateBranches and selectId change only
            // selectedId, so the name catches up when the matching row is next bound.
            selectedName = item.name
        } else {
            binding.selectionRadioButton.isChecked = false
        }
        binding.root.setOnClick {
            selectedId = item.id
            selectedName = item.name
            // A full redraw is needed so the row that was checked before gets unchecked, not only
            // the tapped one.
            notifyDataSetChanged()
            onItemClickListener?.onItemSelected(selectedId)
        }
    }

    interface OnItemClickListener {
        fun onItemSelected(selectedValue: Int)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectId(selectedId: Int) {
        this.selectedId = selectedId
        notifyDataSetChanged()
    }

}
