/*
 * Lists condition items as rows, each showing its condition text and two icons. The first icon
 * reports an edit tap and the second a delete tap. Each passes the row's bound position and item
 * to a callback set through the matching setter, and a null callback makes the tap do nothing.
 */
package welratec.trakzee.adapter

import android.view.View
import welratec.trakzee.databinding.ItemConditionBinding
import welratec.trakzee.models.AddConditionItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class ConditionAdapter : BaseRecyclerAdapter<AddConditionItem, ItemConditionBinding>(ItemConditionBinding::inflate) {

    private var editClickListener: ((Int, AddConditionItem) -> Unit)? = null
    private var deleteClickListener: ((Int, AddConditionItem) -> Unit)? = null

    override fun bindItem(binding: ItemConditionBinding, item: AddConditionItem, position: Int) {
        binding.apply { // <apply> not required when accessing view object directly using <binding> delete it as required
            text.text = item.condition

            // The position handed to the callbacks is the one captured at bind time. It stays that
            // value until the row is bound again.
            firstImage.setOnClickListener { view -> onEditClick(position, item, view) }
            secondImage.setOnClickListener { view -> onDeleteClick(position, item, view) }
        }
    }

    private fun onEditClick(position: Int, item: AddConditionItem, view: View) {
        editClickListener?.invoke(position, item)
    }

    private fun onDeleteClick(position: Int, item: AddConditionItem, view: View) {
        deleteClickListener?.invoke(position, item)
    }

    fun setEditClickListener(listener: ((position: Int, item: AddConditionItem) -> Unit)?) {
        editClickListener = listener
    }

    fun setDeleteClickListener(listener: ((position: Int, item: AddConditionItem) -> Unit)?) {
        deleteClickListener = listener
    }

}
