/*
 * Fills one e-lock history row with the unlock time, who unlocked it and the reason. It also sets
 * a source label and a status label, and each label gets a drawable at its end. Both the source
 * and the status strings are compared ignoring case, so "APP" or "Success" match in the same way
 * as their lower-case forms.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.LayElockHistoryBinding
import welratec.trakzee.models.ElockHistory
import welratec.trakzee.widget.BaseRecyclerAdapter

class ELockHistoryAdapter(
    private val mContext: Context,
) : BaseRecyclerAdapter<ElockHistory, LayElockHistoryBinding>(LayElockHistoryBinding::inflate) {

    override fun bindItem(binding: LayElockHistoryBinding, item: ElockHistory, position: Int) {
        binding.text3.text = item.unlockDateTime
        binding.text1.text = item.unlockBy
        // Set to visible first, because only the fallback branch below hides the group.
        binding.secondGroup.visibility = View.VISIBLE
        when {
            item.unlockFrom.equals("App", true) -> {
                binding.text10.text = mContext.getString(R.string.Ax)
                binding.text10.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(mContext, R.drawable.V3), null
                )
            }

            item.unlockFrom.equals("Web", true) -> {
                binding.text10.text = mContext.getString(R.string.dS)
                binding.text10.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(mContext, R.drawable.O1), null
                )
            }

            else -> {
                // INVISIBLE rather than GONE, so the group still takes its space in the layout
                // when the source is neither App nor Web.
                binding.secondGroup.visibility = View.INVISIBLE
            }
        }
        binding.text5.text = item.reason

        // Each branch sets the status text and colour as a side effect and yields the drawable id
        // to use. For example, "FAILED" matches the failed branch because case is ignored. "sent"
        // and any status not listed get the same text, colour and icon.
        val iconRes: Int = when {
            item.status.equals("success", true) -> {
                binding.text7.text = mContext.getString(R.string.pL)
                binding.text7.setTextColor(mContext.getColor(R.color.O0))
                R.drawable.m2
            }

            item.status.equals("failed", true) -> {
                binding.text7.text = mContext.getString(R.string.pl)
                binding.text7.setTextColor(mContext.getColor(R.color.R))
                R.drawable.j2
            }

            item.status.equals("sent",true)-> {
                binding.text7.text = mContext.getString(R.string.gJ)
                binding.text7.setTextColor(mContext.getColor(R.color.T))
                R.drawable.l2
            }

            else -> {
                binding.text7.text = mContext.getString(R.string.gJ)
                binding.text7.setTextColor(mContext.getColor(R.color.T))
                R.drawable.l2
            }
        }

        // The chosen drawable goes in the end slot, after the status text.
        binding.text7.setCompoundDrawablesWithIntrinsicBounds(
            null, null, ContextCompat.getDrawable(mContext, iconRes), null
        )
    }
}
