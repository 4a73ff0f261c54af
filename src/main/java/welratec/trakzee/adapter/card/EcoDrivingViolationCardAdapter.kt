/*
 * Shows one card per eco-driving violation, with its name and its total, total-penalty and
 * average-penalty counts. Filtering matches on violationName, which is registered once at
 * construction. While binding, the name is compared with three localized strings, and each match
 * picks its own background tint, text colour and leading icon. A name that matches none of the
 * three strings leaves these styles as they are.
 */
package welratec.trakzee.adapter.card

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.LayDriverRatingViolationCardItemBinding
import welratec.trakzee.models.EcoDrivingSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class EcoDrivingViolationCardAdapter(
    private val context: Context
) : BaseRecyclerAdapter<EcoDrivingSummaryItem.EcoDrivingSummary.Violations, LayDriverRatingViolationCardItemBinding>(
    LayDriverRatingViolationCardItemBinding::inflate
) {
    init {
        // The consumer maps each violation to its violationName, so the filter compares names
        // only, not counts or penalties.
        addFilterConsumers(object :
            FilterConsumer<EcoDrivingSummaryItem.EcoDrivingSummary.Violations> {
            override fun apply(item: EcoDrivingSummaryItem.EcoDrivingSummary.Violations): String {
                return item.violationName
            }
        })
    }

    override fun bindItem(
        binding: LayDriverRatingViolationCardItemBinding,
        item: EcoDrivingSummaryItem.EcoDrivingSummary.Violations,
        position: Int
    ) {
        binding.textView7.text = item.violationName
        binding.textView8.text = item.totalViolation.toString()
        binding.textView5.text = item.totalPenalty.toString()
        binding.textView2.text = item.averagePenalty.toString()

        // The match is on the exact text of the current locale's strings, so a name that comes
        // with other text or from another locale falls through every branch.
        when (item.violationName) {
            context.getString(R.string.pK) -> {
                // mutate() gives this view its own copy of the background, so the tint does not
                // spread to other views that share the drawable.
                DrawableCompat.setTint(
                    binding.textView7.background.mutate(),
                    ContextCompat.getColor(context, R.color.k6)
                )
                binding.textView7.setTextColor(ContextCompat.getColor(context, R.color.j6))
                binding.textView6.setTextColor(ContextCompat.getColor(context, R.color.j6))
                binding.textView8.setTextColor(ContextCompat.getColor(context, R.color.j6))
                // Only the left (start) slot gets a drawable; a 0 in the other slots means no
                // drawable there.
                binding.textView4.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.D4,
                    0,
                    0,
                    0
                )
            }
            context.getString(R.string.vo) -> {
                // This branch is the same as the one above, but with the a6/I5 colours and the C4
                // icon.
                DrawableCompat.setTint(
                    binding.textView7.background.mutate(),
                    ContextCompat.getColor(context, R.color.a6)
                )
                binding.textView7.setTextColor(ContextCompat.getColor(context, R.color.I5))
                binding.textView6.setTextColor(ContextCompat.getColor(context, R.color.I5))
                binding.textView8.setTextColor(ContextCompat.getColor(context, R.color.I5))
                binding.textView4.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.C4,
                    0,
                    0,
                    0
                )
            }
            context.getString(R.string.gp) -> {
                // This branch is the same again, with the f/c6 colours and the E4 icon.
                DrawableCompat.setTint(
                    binding.textView7.background.mutate(),
                    ContextCompat.getColor(context, R.color.f)
                )
                binding.textView7.setTextColor(ContextCompat.getColor(context, R.color.c6))
                binding.textView6.setTextColor(ContextCompat.getColor(context, R.color.c6))
                binding.textView8.setTextColor(ContextCompat.getColor(context, R.color.c6))
                binding.textView4.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.E4,
                    0,
                    0,
                    0
                )
            }
        }
    }
}
