/*
 * Lists expense costs, one row per item. Each row shows the item's name, its value in a color
 * chosen by expense category, and a category icon from ImageHelper. A divider separates the rows,
 * and the last row has none.
 */
package welratec.trakzee.adapter.card

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.LayExpenseItemBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.ExpenseSummaryItem.Costs
import welratec.trakzee.widget.BaseRecyclerAdapter

class ExpenseAdapter(mContext: AppCompatActivity) :
    BaseRecyclerAdapter<Costs, LayExpenseItemBinding>(LayExpenseItemBinding::inflate) {

    private val activity = mContext
    private val imageHelper = ImageHelper(mContext)

    // Text color for an expense category code
    private fun getStatusColor(status: Int): Int {
        // Codes are matched exactly; any code not listed gets the default color.
        val colorRes = when (status) {
            9470 -> R.color.expense_category_9470
            9556 -> R.color.expense_category_9556
            4472 -> R.color.expense_category_4472
            4474 -> R.color.expense_category_4474
            4475 -> R.color.expense_category_4475
            4476 -> R.color.expense_category_4476
            4477 -> R.color.expense_category_4477
            4478 -> R.color.expense_category_4478
            4479 -> R.color.expense_category_4479
            4480 -> R.color.expense_category_4480
            4481 -> R.color.expense_category_4481
            4482 -> R.color.expense_category_4482
            4483 -> R.color.expense_category_4483
            4484 -> R.color.expense_category_4484
            4485 -> R.color.expense_category_4485
            else -> R.color.expense_category_default
        }
        // The color resource is resolved against the activity into a color int.
        return ContextCompat.getColor(activity, colorRes)
    }


    override fun bindItem(binding: LayExpenseItemBinding, item: Costs, position: Int) {
        binding.titleText.setTextColor(getStatusColor(item.expenseCategory))
        binding.subtitleText.text = item.name
        binding.titleText.text = item.value.toString()
        // The category is passed as its decimal string, so 4472 becomes "4472".
        binding.secondIcon.setImageDrawable(imageHelper.getExpenseIcon(item.expenseCategory.toString()))
        // The position is compared with the current list size. For example, with 5 items, position
        // 4 is the last row and its divider is hidden.
        if (position == items.size - 1) {
            binding.divider.visibility = View.GONE
        } else {
            binding.divider.visibility = View.VISIBLE
        }
    }
}
