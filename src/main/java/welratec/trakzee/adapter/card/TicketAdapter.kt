/*
 * Binds each ticket into a card showing its subject, its id after a "#", a priority label, a
 * stage-dependent button, relative created and last-activity times, and the author and assignee.
 * The init block registers the subject and the status as the texts that the base adapter's
 * filtering reads. bindItem sets every styled view in every branch, so a recycled card never keeps
 * a previous ticket's priority or button style.
 */
package welratec.trakzee.adapter.card

import android.view.View
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.ItemTicketBinding
import welratec.trakzee.extension.setLeftDrawable
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.hubspotTicket.Ticket
import welratec.trakzee.widget.BaseRecyclerAdapter

class TicketAdapter : BaseRecyclerAdapter<Ticket, ItemTicketBinding>(ItemTicketBinding::inflate) {
    init {
        // A null subject is turned into an empty string so the filter always gets text. The status
        // is passed through as it is.
        addFilterConsumers(
            FilterConsumer { it.properties.subject ?: "" },
            FilterConsumer { it.properties.status })
    }

    override fun bindItem(binding: ItemTicketBinding, item: Ticket, position: Int) {
        binding.eighthText.text = item.properties.subject
        binding.ninthText.text = "#" + " " + item.properties.objectId
        // The matches ignore case, so "High" and "HIGH" both take this branch. "medium" takes the
        // next branch, and any other priority value falls through to the third style.
        if (item.properties.ticketPriority.equals("high", true)) {
            binding.fourthText.text = requireContext().getString(R.string.zo)
            binding.fourthText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.G3
                )
            )
            binding.fourthText.setLeftDrawable(R.drawable.u6)
        } else if (item.properties.ticketPriority.equals("MEDIUM", true)) {
            binding.fourthText.text = requireContext().getString(R.string.Zw)
            binding.fourthText.setLeftDrawable(R.drawable.w6)
            binding.fourthText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.I3
                )
            )
        } else {
            binding.fourthText.text = requireContext().getString(R.string.qs)
            binding.fourthText.setLeftDrawable(R.drawable.v6)
            binding.fourthText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.H3
                )
            )
        }
        // A stage that does not parse as an integer counts as 0. For example, "4" takes the first
        // button style, while "4.0" or "" becomes 0 and takes the second.
        if ((item.properties.pipelineStage.toIntOrNull() ?: 0) == 4) {
            binding.button.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.s6
                )
            )
            binding.button.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.t6
                )
            )
            binding.button.text = requireContext().getString(R.string.Ma)
        } else {
            binding.button.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.u6
                )
            )
            binding.button.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.v6
                )
            )
            binding.button.text = requireContext().getString(R.string.zA)
        }
        binding.thirdText.apply {
            text = DateUtility.createdAgo(item.properties.createDateMillis)
        }
        binding.sixthText.text =
            DateUtility.lastActivityAgo(item.properties.lastModifiedMillis)
        binding.secondText.apply {
            text = item.properties.author
        }
        binding.firstText.apply {
            text = item.properties.assignTo
        }
        // The group is hidden only when both the author and the assignee are empty strings.
        binding.group.visibility =
            if (item.properties.author.isNotEmpty() || item.properties.assignTo.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
