/*
 * Shows point-of-interest visit cards in a list where a tap on the status icon leaves at most one
 * card open, and an open card hosts a CardMapFragment for its item. onExpandClick changes the
 * isExpand flags and expandedPosition and rebinds every row. bindItem lays out each card as
 * collapsed or expanded from its flag. onViewAttachedToWindow puts the map into the holder whose
 * position equals expandedPosition. The activity's fragment back stack is emptied before each map
 * is added and when a card collapses.
 */
package welratec.trakzee.adapter.card

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import welratec.trakzee.R
import welratec.trakzee.databinding.LayAddressDetailCardBinding
import welratec.trakzee.extension.toPixels
import welratec.trakzee.extra.Constraints
import welratec.trakzee.extra.KotlinConstraintSet
import welratec.trakzee.models.POIDetailItem
import welratec.trakzee.reports.idle.card.CardMapFragment
import welratec.trakzee.widget.BaseRecyclerAdapter

class AddressDetailCardAdapter(private val activity: AppCompatActivity) : BaseRecyclerAdapter<POIDetailItem, LayAddressDetailCardBinding>(
        LayAddressDetailCardBinding::inflate) {

    /**
     * Position whose card receives the map when its view attaches; -1 when no card is open.
     */
    private var expandedPosition = -1

    // Pops the whole back stack, the first entry included.
    private fun clearBackStack() {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            val first = fragmentManager.getBackStackEntryAt(0)
            fragmentManager.popBackStack(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * The position comes from the icon tag set in bindItem. With card 0 open, tapping card 2
     * closes card 0, opens card 2 and sets expandedPosition to 2. Tapping card 2 again pops the
     * back stack, resets expandedPosition to -1 and closes the card. All rows are rebound because
     * two cards can change at once.
     */
    private fun onExpandClick(view: View) {
        val position = view.tag as Int
        expandedPosition = position
        items.forEachIndexed { index, item ->
            if (position != index) item.isExpand = false
        }
        if (!getItem(position).isExpand) {
            getItem(position).isExpand = true
        } else {
            clearBackStack()
            expandedPosition = -1
            getItem(position).isExpand = false
        }
        notifyDataSetChanged()
    }

    override fun bindItem(binding: LayAddressDetailCardBinding, item: POIDetailItem, position: Int) {
        binding.apply {
            // The heading is built as the string resource, a space, poiNo, a dash, then driver.
            durationText.text = activity.getString(R.string.Hw) + " " + item.poiNo + "-" + item.driver
            timeText.text = item.duration
            dateText.text =  item.location
            locationText.text = item.startDate
            speedText.text = item.endDate

            val constraintSet: KotlinConstraintSet
            // Collapsed: detailsLayout is hidden and emptied, which removes any map container. The
            // icon gets the collapsed image and background and sits below locationText, with a
            // margin of 10 passed through toPixels.
            if (!item.isExpand) {
                statusIcon.visibility = View.VISIBLE
                detailsLayout.visibility = View.GONE
                detailsLayout.removeAllViews()
                statusIcon.setImageResource(R.drawable.X1)
                statusIcon.setBackgroundResource(R.drawable.H3)
                constraintSet = KotlinConstraintSet()
                constraintSet.applyConstraintsOnly(contentLayout)
                constraintSet.setPendingMargin(10.toPixels.toInt())
                with(constraintSet) { Unit.toMargin(statusIcon.id).connectTopToBottom(locationText.id) }
                with(constraintSet) { locationText.id.connectBottomToTop(statusIcon.id) }

            } else {
                statusIcon.visibility = View.VISIBLE
                detailsLayout.visibility = View.VISIBLE
                detailsLayout.requestLayout()
                statusIcon.setImageResource(R.drawable.S8)
                statusIcon.setBackgroundResource(R.drawable.K3)
                constraintSet = KotlinConstraintSet()
                constraintSet.applyConstraintsOnly(contentLayout)
                with(constraintSet) { locationText.id.connectBottomToTop(detailsLayout.id) }
                with(constraintSet) { statusIcon.id.connectBottomToBottom(detailsLayout.id) }
                with(constraintSet) { statusIcon.id.connectToSide(Constraints.TOP) }

            }
            constraintSet.applyConstraintsTo(contentLayout)
            // Storing the position in the tag at bind time is what lets onExpandClick find the
            // row.
            statusIcon.tag = position
            statusIcon.setOnClickListener { onExpandClick(it) }
        }
    }


    override fun onViewAttachedToWindow(holder: MyViewHolder<LayAddressDetailCardBinding>) {
        super.onViewAttachedToWindow(holder)
        // Only the expanded holder gets a map. The container's id is position + 1, so position 0
        // gives id 1. The back stack is emptied so the earlier map is popped. A new
        // CardMapFragment, given the item under "Item", is then added on the back stack into that
        // container.
        if (expandedPosition == holder.layoutPosition) {
            holder.binding.detailsLayout.removeAllViews()
            val fragmentContainer = FrameLayout(activity)
            fragmentContainer.id = holder.layoutPosition + 1
            holder.binding.detailsLayout.addView(fragmentContainer, 0)
            clearBackStack()
            val fragment: Fragment = CardMapFragment<POIDetailItem>()
            val args = Bundle()
            args.putSerializable(
                "Item",
                getItem(holder.layoutPosition)
            )
            fragment.arguments = args
            val fragmentManager = activity.supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction
                .add(
                    holder.binding.detailsLayout.getChildAt(0).id,
                    fragment, "CardMapFragment"
                )
                .commit()
        }
    }
}
