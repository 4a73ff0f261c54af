/*
 * Shows job or object detail records as cards and reports taps on the alert icon to an optional
 * listener. The constructor registers jobName for filtering in the base adapter. bindItem turns
 * the item's fields into text with string templates and styles the status label by a
 * case-insensitive match against two literal values. It shows the alert icon only when there are
 * alerts. A tap goes through handleIconClick to OnIconClickListener, and nothing happens when no
 * listener was given.
 */
package welratec.trakzee.adapter.card

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import welratec.trakzee.R
import welratec.trakzee.databinding.LayObjectDetail2CardItemBinding
import welratec.trakzee.models.ObjectDetailItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class ObjectDetailCardAdapter(
    mContext: Context,
    private val listener: OnIconClickListener?
) : BaseRecyclerAdapter<ObjectDetailItem, LayObjectDetail2CardItemBinding>(
    { inflater, parent, attach ->
        LayObjectDetail2CardItemBinding.inflate(inflater, parent, attach)
    }
) {
    // This context is used for the unit strings, colours and status drawables.
    private val mContext = mContext

    init {
        addFilterConsumers(
            { item -> item.jobName }
        )
    }

    override fun bindItem(binding: LayObjectDetail2CardItemBinding, item: ObjectDetailItem, position: Int) {
        binding.valueText3.text = item.status
        binding.valueText2.text = item.date
        binding.valueText5.apply {
            // Distance and alert count get a localized suffix string. The other counters are shown
            // as bare template text.
            text = "${item.totalDistance} ${mContext.getString(R.string.Eq)}"
        }
        binding.valueText8.text = item.jobDuration
        binding.valueText18.text = "${item.totalCheckPoints}"
        binding.plainText2.text = "${item.earlyVisitedPoints}"
        binding.valueText4.text = "${item.delayedVisitedPoints}"
        binding.valueText7.text = item.driver
        binding.valueText1.apply {
            text = "${item.alerts} ${mContext.getString(R.string.X6)}"
        }
        binding.plainText4.text = "${item.jobDistance}"
        binding.valueText16.text = "${item.unAuthorizedDistance}"
        binding.valueText12.text = "${item.visitedPoints}"
        binding.valueText10.text = "${item.incidentCount}"

        // Branches are checked in order and each needs a full, case-insensitive match. "COMPLETED"
        // picks the first branch, "completed with error" the second, and any other status, empty
        // included, gets the default style.
        when {
            item.status.equals("Completed", ignoreCase = true) -> {
                binding.valueText3.setTextColor(ContextCompat.getColor(mContext, R.color.O1))
                binding.valueText3.background = ContextCompat.getDrawable(mContext, R.drawable.t)
            }
            item.status.equals("Completed with error", ignoreCase = true) -> {
                binding.valueText3.setTextColor(ContextCompat.getColor(mContext, R.color.c6))
                binding.valueText3.background = ContextCompat.getDrawable(mContext, R.drawable.v)
            }
            else -> {
                // Default style for all other statuses
                binding.valueText3.setTextColor(ContextCompat.getColor(mContext, R.color.W5))
                binding.valueText3.background = ContextCompat.getDrawable(mContext, R.drawable.H)
            }
        }
        // Padding is set after the background because assigning a background drawable can replace
        // the view's padding. The values are raw pixels, not dp.
        binding.valueText3.setPadding(15, 15, 15, 15)

        // An alert count of zero or less hides the icon, so there is nothing to tap.
        binding.fourthImage.visibility = if (item.alerts > 0) View.VISIBLE else View.GONE

        // The click handler is set again on each bind and captures the current item, so a reused
        // card reports the item it now shows.
        binding.fourthImage.setOnClickListener { view -> handleIconClick(item, view) }
    }

    private fun handleIconClick(item: ObjectDetailItem, view: View) {
        // With a null listener the tap is silently ignored.
        listener?.onIconClick(item)
    }

    // This is the callback the hosting screen implements to receive the tapped item.
    interface OnIconClickListener {
        fun onIconClick(item: ObjectDetailItem)
    }
}
