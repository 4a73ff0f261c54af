/*
 * Renders DefaultItem rows as a name with a start drawable chosen by status, and a divider under
 * every row but the last.
 */
package welratec.trakzee.adapter

import android.view.View

import welratec.trakzee.R
import welratec.trakzee.databinding.LayHelperCollectorItemBinding
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class HelperCollectorsAdapter : BaseRecyclerAdapter<DefaultItem, LayHelperCollectorItemBinding>(LayHelperCollectorItemBinding::inflate) {

    override fun bindItem(binding: LayHelperCollectorItemBinding, item: DefaultItem, position: Int) {
        // Status 0 and 1 each get their own drawable; any other value, negatives included, gets
        // the third.
        if (item.status == 0) {
            binding.txtName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.V8, 0, 0, 0)
        } else if (item.status == 1) {
            binding.txtName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.W8, 0, 0, 0)
        } else {
            binding.txtName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.X8, 0, 0, 0)
        }
        binding.txtName.text = item.name
        // items is the base adapter's list; with 4 items, only position 3 hides its divider.
        binding.viewDivider.visibility = if (items.size - 1 == position) View.GONE else View.VISIBLE
    }
}
