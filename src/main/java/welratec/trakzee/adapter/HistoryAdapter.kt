/*
 * Binds HistoryBean command records into history rows, choosing icons, colours and texts from the
 * command, the status and the remark. A failure-reason block is shown only for failed entries. All
 * resources are read through the Context passed to the constructor. Both groups have their
 * visibility set on every bind, so recycled rows keep no stale visibility.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import welratec.trakzee.R
import welratec.trakzee.databinding.LayHistoryBinding
import welratec.trakzee.models.HistoryBean
import welratec.trakzee.widget.BaseRecyclerAdapter

class HistoryAdapter(
    private val mContext: Context
) : BaseRecyclerAdapter<HistoryBean, LayHistoryBinding>(LayHistoryBinding::inflate) {

    override fun bindItem(binding: LayHistoryBinding, item: HistoryBean, position: Int) {
        binding.textEight.text = item.command
        // The match ignores case, so "ON" or "On" gets the first style; every other command, empty
        // included, gets the second.
        if (item.command.equals("on", true)) {
            binding.iconFour.setImageDrawable(ResourcesCompat.getDrawable(mContext.resources, R.drawable.s2, null))
            binding.textEight.setTextColor(ContextCompat.getColor(mContext, R.color.O0))
            binding.layout.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.D)
        } else {
            binding.iconFour.setImageDrawable(ResourcesCompat.getDrawable(mContext.resources, R.drawable.r2, null))
            binding.textEight.setTextColor(ContextCompat.getColor(mContext, R.color.N0))
            binding.layout.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.C)
        }
        binding.textSix.text = item.duration
        binding.textFive.text = item.time

        // This match is case-sensitive, so "fail" falls to the else label, while the FAIL check
        // below ignores case and still shows the reason block.
        when (item.status) {
            "SUCCESS" -> {
                binding.textFour.text = mContext.getString(R.string.md)
                binding.textFour.setTextColor(ContextCompat.getColor(mContext, R.color.O0))
                binding.iconOne.setImageDrawable(ResourcesCompat.getDrawable(mContext.resources, R.drawable.N1, null))
            }
            "FAIL" -> {
                binding.textFour.text = mContext.getString(R.string.pl)
                binding.textFour.setTextColor(ContextCompat.getColor(mContext, R.color.N0))
                binding.iconOne.setImageDrawable(ResourcesCompat.getDrawable(mContext.resources, R.drawable.z2, null))
            }
            "QUEUED" -> {
                binding.textFour.text = mContext.getString(R.string.iF)
                binding.textFour.setTextColor(ContextCompat.getColor(mContext, R.color.S))
                binding.iconOne.setImageDrawable(ResourcesCompat.getDrawable(mContext.resources, R.drawable.l5, null))
            }
            else -> {
                binding.textFour.text = mContext.getString(R.string.gJ)
                binding.textFour.setTextColor(ContextCompat.getColor(mContext, R.color.T))
                binding.iconOne.setImageDrawable(ResourcesCompat.getDrawable(mContext.resources, R.drawable.O5, null))
            }
        }

        binding.textOne.text = item.userName
        // Reset to VISIBLE first; only the unmatched-remark case below hides it again.
        binding.secondGroup.visibility = View.VISIBLE

        // takeIf guards an empty remark: for "" it yields null, and null.toString() is "null",
        // which equals neither "M" nor "W", so an empty remark falls through to the ALERT check.
        // Any remark starting with an uppercase M matches, such as "Manual"; "From Mobile App" is
        // matched separately, ignoring case.
        if (item.remark.takeIf { it.isNotEmpty() }?.get(0).toString() == "M" || item.remark.equals("From Mobile App", true)
        ) {
            binding.textTwelve.text = mContext.getString(R.string.Bx)
            binding.textTwelve.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.V3), null)
        } else if (item.remark.takeIf { it.isNotEmpty() }?.get(0).toString() == "W") {
            binding.textTwelve.text = mContext.getString(R.string.eS)
            binding.textTwelve.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.O1), null)
        } else {
            if (item.remark.equals("ALERT", true)) {
                binding.textTwelve.text = mContext.getString(R.string.S6)
                binding.textTwelve.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.w0), null)
            } else {
                // INVISIBLE keeps the group's space in the row layout, unlike GONE.
                binding.secondGroup.visibility = View.INVISIBLE
            }
        }

        if (item.status.equals("FAIL", true)) {
            binding.firstGroup.visibility = View.VISIBLE
            // An empty failReason shows "--" instead of blank text.
            binding.textNine.text = if (item.failReason == "") "--" else item.failReason
        } else {
            binding.firstGroup.visibility = View.GONE
        }
    }
}
