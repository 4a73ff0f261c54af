/*
 * Binds one card per trip checkpoint: points image, name, status name and colour, estimated and
 * actual times, student counts and halt time. At most one card is expanded at a time, and it shows
 * a map. expandedPosition and each item's isExpand flag hold that state. toggleExpand collapses
 * the earlier card, flips the tapped item and rebinds it. bindItem sets map visibility from
 * isExpand. onViewAttachedToWindow then adds a CardMapFragment into the expanded card, clearing
 * the activity's back stack first.
 */
package welratec.trakzee.reports.school.tripstatus

import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.R
import welratec.trakzee.databinding.ItemTripStatusDetailCardBinding
import welratec.trakzee.enums.EnumCheckPointStatus
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.TripStatusDetailItem
import welratec.trakzee.reports.idle.card.CardMapFragment
import welratec.trakzee.widget.BaseRecyclerAdapter

class TripStatusDetailCardAdapter(private val mContext: AppCompatActivity) :
    BaseRecyclerAdapter<TripStatusDetailItem, ItemTripStatusDetailCardBinding>(
        ItemTripStatusDetailCardBinding::inflate
    ) {
    /**
     * Starts as NO_POSITION (-1), meaning nothing has been expanded yet. After a collapse it still
     * holds that card's position.
     */
    private var expandedPosition = RecyclerView.NO_POSITION

    override fun bindItem(
        binding: ItemTripStatusDetailCardBinding,
        item: TripStatusDetailItem,
        position: Int
    ) {
        binding.fourthImage.setImageBitmap(
            ImageHelper.getInstance(mContext)
                .createPointsBitmap(item.points, false)
        )
        binding.fifthText.text = item.pointName
        // Both the status text and its colour come from the EnumCheckPointStatus entry for
        // checkpointStatusId.
        binding.tooltipLabel.text =
            EnumCheckPointStatus.fromStatusId(item.checkpointStatusId).getCheckPointStatusName(mContext)
        binding.tooltipLabel.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                EnumCheckPointStatus.fromStatusId(item.checkpointStatusId).statusColor
            )
        )
        binding.fourthText.text = item.estimatedVisitedTime
        binding.thirdText.text = item.actualVisitedTime
        binding.thirdButton.text = item.allocatedStudent
        binding.secondButton.text = item.presentStudent
        // A halt of 5 shows as "5 " followed by the halt_unit string.
        binding.firstButton.text = "${item.hault} ${requireContext().getString(R.string.halt_unit)}"
        // Visibility and the arrow icon follow item.isExpand, so a recycled card matches its item.
        binding.map.visibility = if (item.isExpand) View.VISIBLE else View.GONE
        binding.thirdImage.setBackgroundResource(if (item.isExpand) R.drawable.ic_expanded else R.drawable.ic_collapsed)
        binding.thirdImage.setOnClickListener {
            toggleExpand(position, item, binding, it)
        }
    }

    // Hosts the map fragment inside the expanded card once it is attached.
    override fun onViewAttachedToWindow(holder: MyViewHolder<ItemTripStatusDetailCardBinding>) {
        super.onViewAttachedToWindow(holder)
        // Only the holder at the expanded position gets a map. Its old container is removed first,
        // so a rebound card never holds two.
        if (expandedPosition == holder.layoutPosition) {
            holder.binding.map.removeAllViews()
            val frameLayout = FrameLayout(mContext)
            // The id is position plus one, so the card at position 0 gets id 1. A container id of
            // 0 would tell the transaction there is no container.
            frameLayout.id = holder.layoutPosition + 1
            holder.binding.map.addView(frameLayout, 0)
            // Pops the earlier map fragment's entries before the new one is added.
            clearBackStack()
            val fragment: Fragment = CardMapFragment<TripStatusDetailItem>()
            val args = Bundle()
            args.putSerializable("Item", getItem(holder.layoutPosition))
            fragment.arguments = args
            // The fragment goes on the back stack so clearBackStack can remove it later.
            mContext.supportFragmentManager.beginTransaction()
                .addToBackStack(null)
                .add(
                    holder.binding.map.getChildAt(0).id,
                    fragment, "CardMapFragment"
                )
                .commit()
        }
    }

    private fun toggleExpand(
        position: Int,
        item: TripStatusDetailItem,
        binding: ItemTripStatusDetailCardBinding,
        view: View
    ) {
        // The earlier expanded card, if it is a different one, is marked collapsed and rebound
        // before the tapped card changes.
        if (expandedPosition != RecyclerView.NO_POSITION && expandedPosition != position) {
            getItem(expandedPosition).isExpand = false
            notifyItemChanged(expandedPosition)
        }
        expandedPosition = position
        // Example: card 0 is expanded and card 2 is tapped. Card 0 collapses, expandedPosition
        // becomes 2, card 2's map is shown with a transition, isExpand turns true and card 2 is
        // rebound.
        if (item.isExpand) {
            TransitionManager.beginDelayedTransition(binding.card, AutoTransition())
            binding.map.visibility = View.GONE
        } else {
            TransitionManager.beginDelayedTransition(binding.card, AutoTransition())
            binding.map.visibility = View.VISIBLE
            // Expanding clears the back stack so no map fragment from an earlier card is left.
            clearBackStack()
        }
        item.isExpand = !item.isExpand
        notifyItemChanged(expandedPosition)
    }

    // Pops the whole back stack, including its first entry.
    private fun clearBackStack() {
        // Does nothing when the back stack is empty. Otherwise it pops back to and including the
        // first entry.
        val manager = mContext.supportFragmentManager
        if (manager.backStackEntryCount > 0) {
            val first = manager.getBackStackEntryAt(0)
            manager.popBackStack(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
}

// The binding names the card's views by type and order; these are the names the card reads them by.
private val ItemTripStatusDetailCardBinding.fifthText get() = sixthText
private val ItemTripStatusDetailCardBinding.tooltipLabel get() = tooltipLabel3
private val ItemTripStatusDetailCardBinding.thirdText get() = sixthText1
private val ItemTripStatusDetailCardBinding.thirdButton get() = sixthButton
private val ItemTripStatusDetailCardBinding.map get() = linearLayout9
private val ItemTripStatusDetailCardBinding.thirdImage get() = fourthImage1
private val ItemTripStatusDetailCardBinding.card get() = firstCard
