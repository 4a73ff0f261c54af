/*
 * Turns each alert status record into a summary card, filling its text views and styling the
 * severity line and the status button from the item's values. Filtering is keyed on the alert type
 * through the consumer registered in init. The card has two callbacks. The icon listener passed to
 * the constructor fires from the first button. The lambda set through setItemClickListener fires
 * from the SOP button. Either may be null, and then the tap does nothing.
 */
package welratec.trakzee.adapter.card

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import welratec.trakzee.R
import welratec.trakzee.databinding.LayAlertStatusSummaryBinding
import welratec.trakzee.extension.setLeftDrawable
import welratec.trakzee.reports.alertstatus.AlertStatusItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class AlertStatusCardAdapter(
    private val iconClickListener: OnCardIconClickListener?
) : BaseRecyclerAdapter<AlertStatusItem, LayAlertStatusSummaryBinding>(
    inflate = LayAlertStatusSummaryBinding::inflate
) {

    /**
     * This field is read when the tap happens, not when the card is bound, so a listener set later
     * still applies to cards that are already on screen.
     */
    private var itemClickListener: ((AlertStatusItem) -> Unit)? = null

    interface OnCardIconClickListener {
        fun onIconClick(item: AlertStatusItem)
    }

    init {
        // The consumer is registered at construction, so it is in place before any item is bound
        // or filtered.
        addFilterConsumers(object : FilterConsumer<AlertStatusItem> {
            override fun apply(item: AlertStatusItem): String = item.alertType
        })
    }

    private fun bindSeverity(
        binding: LayAlertStatusSummaryBinding,
        item: AlertStatusItem
    ) {
        binding.summarySecondText.text = item.severity

        // Ids 1 and 2 each get their own icon and colour, and every other id falls to the else
        // style. Because every branch sets both, a recycled view never keeps the previous card's
        // severity styling.
        when (item.severityTypeId) {
            1 -> {
                binding.summarySecondText.setLeftDrawable(drawableResId = R.drawable.w6)
                binding.summarySecondText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.I3)
                )
            }

            2 -> {
                binding.summarySecondText.setLeftDrawable(drawableResId = R.drawable.u6)
                binding.summarySecondText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.G3)
                )
            }

            else -> {
                binding.summarySecondText.setLeftDrawable(drawableResId = R.drawable.v6)
                binding.summarySecondText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.H3)
                )
            }
        }
    }

    override fun bindItem(binding: LayAlertStatusSummaryBinding, item: AlertStatusItem, position: Int) {
        binding.apply {
            summaryFirstText.text = item.alertType
            summarySixteenthText.text = item.vehicleNo
            summaryFifthText.text = item.duration
            summaryNinthText.text = item.location
            summaryThirdText.text = item.alertTime
            // The id and driver are joined with a spaced dash, so an id of 42 and driver A give
            // "42 - A".
            summarySeventhText.text = "${item.employeeId} - ${item.driver}"

            summaryTenthText.text = item.mobileNumber
            summaryTwelfthText.text = item.alertClosureBy
            summaryFourthText.text = item.alertClosureTime
            summaryFourteenthText.text = item.reason.takeIf { it.isNotEmpty() } ?: "--"

            val context = requireContext()
            summaryFirstButton.apply {
                // Only the exact lowercase string "red" takes the first colour set, and any other
                // status, including "Red", takes the second. Both branches set text, icon, tint
                // and background, so a recycled button is fully restyled.
                if (item.status == "red") {
                    setTextColor(ContextCompat.getColor(context, R.color.j6))
                    setIconResource(R.drawable.E1)
                    setIconTintResource(R.color.j6)
                    backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.k6)
                    )
                } else {
                    setTextColor(ContextCompat.getColor(context, R.color.i6))
                    setIconResource(R.drawable.E1)
                    setIconTintResource(R.color.i6)
                    backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.h6)
                    )
                }
            }
            bindSeverity(binding, item)
            
            // The lambda captures the item being bound, and the listener is replaced on every
            // bind, so a recycled view never reports the item it held before.
            summaryFirstButton.setOnClickListener {
                iconClickListener?.onIconClick(item)
            }

            
            // An sop of "--" and an empty sop both count as missing, and any other value shows the
            // button.
            summarySecondButton.isVisible = item.sop != "--" && item.sop != "" // Hide SOP button when there is no SOP
            summarySecondButton.setOnClickListener {
                itemClickListener?.invoke(item)
            }
            
        }
    }

    /**
     * Passing null removes the callback, after which SOP taps do nothing.
     */
    fun setItemClickListener(listener: ((AlertStatusItem) -> Unit)?) {
        itemClickListener = listener
    }
}
