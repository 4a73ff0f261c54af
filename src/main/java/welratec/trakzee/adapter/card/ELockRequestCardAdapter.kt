/*
 * Binds e-lock request cards showing the vehicle, requester, time, address and a status label. The
 * action string is parsed as an Int to choose the label's text and colour. The two action buttons
 * show only when the action is exactly 0. Taps on them call the primary and secondary callbacks
 * that the caller registers, passing the row position and item.
 */
package welratec.trakzee.adapter.card

import android.view.View
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.LayElockRequestItemBinding
import welratec.trakzee.models.ElockRequestItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class ELockRequestCardAdapter :
    BaseRecyclerAdapter<ElockRequestItem, LayElockRequestItemBinding>(
        LayElockRequestItemBinding::inflate
    ) {

    private var primaryListener: ((Int, ElockRequestItem) -> Unit)? = null
    private var secondaryListener: ((Int, ElockRequestItem) -> Unit)? = null

    override fun bindItem(
        binding: LayElockRequestItemBinding,
        item: ElockRequestItem,
        position: Int
    ) {
        binding.text7.text = item.vehicle
        binding.text3.text = item.requestedBy
        binding.text5.text = item.requestDateTime
        binding.text2.text = item.address

        // Action / status styling
        binding.text1.text = getActionText(item.action.toIntOrNull()?:0)
        // Non-numeric action text becomes 0 here and gets the else text and colour, yet the
        // visibility check below compares the raw nullable value, so such rows hide the buttons.
        binding.text1.setTextColor(getActionColor(item.action.toIntOrNull()?:0))

        // Buttons visible only when pending
        binding.group.visibility =
            if (item.action.toIntOrNull() != 0)  /* 0 = Pending */
                View.GONE
            else
                View.VISIBLE

        binding.firstButton.setOnClickListener {
            // The position is captured at bind time; with no listener set, the tap does nothing.
            primaryListener?.invoke(position, item)
        }

        binding.secondButton.setOnClickListener {
            secondaryListener?.invoke(position, item)
        }
    }

    /* -------------------- Listeners -------------------- */

    fun setPrimaryListener(listener: ((Int, ElockRequestItem) -> Unit)?) {
        // Passing null removes the callback, so later taps are ignored.
        primaryListener = listener
    }

    fun setSecondaryListener(listener: ((Int, ElockRequestItem) -> Unit)?) {
        secondaryListener = listener
    }

    /* -------------------- Helpers -------------------- */

    private fun getActionText(action: Int): String =
        when (action) {
            // Action 1 maps to G7 and 2 to Sc; every other value, including 0, maps to PB.
            1 -> requireContext().getString(R.string.G7)
            2 -> requireContext().getString(R.string.Sc)
            else -> requireContext().getString(R.string.PB)
        }

    private fun getActionColor(action: Int): Int {
        val color = when (action) {
            1 -> R.color.N2
            2 -> R.color.O2
            else -> R.color.L5
        }
        // The colour resource is resolved to a colour int against the adapter's context.
        return ContextCompat.getColor(requireContext(), color)
    }
}
