/*
 * Binds one ExpenseDetail into an expense detail card row. Which of the three field groups and the
 * divider are shown is decided by the shared Constants.selectedCategory, not by the item, so every
 * row bound under the same category takes the same branch. The bill icon carries the item's
 * attachment path in its tag, and the click handler reads that tag back to open the bill or show a
 * toast.
 */
package welratec.trakzee.adapter.card

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import welratec.trakzee.R
import welratec.trakzee.databinding.LayExpenseCardDetailsItemBinding
import welratec.trakzee.extension.getCurrencySymbol
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ExpenseDetail
import welratec.trakzee.widget.BaseRecyclerAdapter

class ExpenseDetailsCardAdapter(private val mContext: AppCompatActivity) : BaseRecyclerAdapter<ExpenseDetail, LayExpenseCardDetailsItemBinding>(
    LayExpenseCardDetailsItemBinding::inflate,
){

    override fun bindItem(binding: LayExpenseCardDetailsItemBinding, item: ExpenseDetail, position: Int) {
        // The category is read again on each bind, so rows bound earlier keep their old layout
        // until they are rebound.
        val category = Constants.selectedCategory
        // The divider is reset to visible first because the else branch hides it, and a recycled
        // row would otherwise stay without a divider.
        binding.divider.visibility = View.VISIBLE
        when {

            // Inclusive range: a category of 4481 to 4485 shows only groupThree, with the from and
            // to values.
            category in 4481..4485 -> {
                binding.groupOne.visibility = View.GONE
                binding.groupTwo.visibility = View.GONE
                binding.groupThree.visibility = View.VISIBLE
                binding.detailText10.text = item.expenseFrom
                binding.detailText12.text = item.expenseTo
            }

            // 4472 sits just below the 4473..4476 range and is tested on its own. It alone also
            // shows groupOne with the filled quantity and per-liter cost. For example, 4474 shows
            // only groupTwo with work hour and odometer.
            category in 4473..4476 || category == 4472 -> {
                if (category == 4472) {
                    binding.groupOne.visibility = View.VISIBLE
                    binding.groupTwo.visibility = View.VISIBLE
                    binding.groupThree.visibility = View.GONE
                    binding.detailText14.text = "${item.filledQuantity} ${mContext.getString(R.string.xs)}"
                    binding.detailText3.text = "${item.currencyUnit.getCurrencySymbol()} ${item.perLiterCost}"
                } else {
                    binding.groupOne.visibility = View.GONE
                    binding.groupTwo.visibility = View.VISIBLE
                    binding.groupThree.visibility = View.GONE
                }
                binding.detailText20.text = "${item.workHour} ${mContext.getString(R.string.No)}"
                binding.detailText16.text = item.odometer.toString()
            }

            else -> {
                // Any other category hides all groups and the divider, leaving only the common
                // fields set below.
                binding.groupOne.visibility = View.GONE
                binding.groupTwo.visibility = View.GONE
                binding.groupThree.visibility = View.GONE
                binding.divider.visibility = View.GONE
            }

        }

        // These fields are filled for every category.
        binding.detailText8.text = item.expenseCategory
        binding.detailText6.text = item.expenseBy
        binding.detailText18.text = item.referenceNo
        binding.detailText4.text = item.expenseDate

        // The tag is overwritten on each bind, so a recycled icon opens the current item's
        // attachment.
        binding.icon.tag = item.billAttachment
        binding.icon.setOnClickListener { view -> onBillClick(view) }


    }

    private fun onBillClick(view: View) {
        val attachmentPath = view.tag as String
        // "--" marks an item with no bill. Any other tag value is passed on as an attachment path.
        if (attachmentPath != "--") {
            Utility.openAttachment(mContext, view.tag as String)
        } else {
            Utility.showShortToast(requireContext(), "Bill not Available")
        }
    }
}
