/*
 * Lists violation events as expandable cards showing an event icon, a status color, date and time,
 * event type, location and duration, plus an expand button that toggles a map below the details.
 * Expansion state lives in each item's isExpand flag and in the adapter-wide expandedPosition. A
 * click updates both and calls notifyDataSetChanged; bindItem then rewires the card's constraints
 * for the collapsed or expanded layout. onViewAttachedToWindow places a CardMapFragment into the
 * expanded card's map container through the activity's fragment manager, and clearBackStack
 * removes the earlier map fragment before a new one is added or when a card collapses.
 */
package welratec.trakzee.adapter.card

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import welratec.trakzee.R
import welratec.trakzee.databinding.LayViolationDetailCardItemBinding
import welratec.trakzee.extension.toPixels
import welratec.trakzee.extra.Constraints
import welratec.trakzee.extra.KotlinConstraintSet
import welratec.trakzee.models.ViolationDetailItem
import welratec.trakzee.reports.idle.card.CardMapFragment
import welratec.trakzee.widget.BaseRecyclerAdapter

class ViolationDetailCardAdapter(private val mContext: AppCompatActivity) :
    BaseRecyclerAdapter<ViolationDetailItem, LayViolationDetailCardItemBinding>(
        LayViolationDetailCardItemBinding::inflate
    ) {

    /**
     * -1 means no card is expanded; otherwise it holds the adapter position whose attached view
     * receives the map fragment.
     */
    private var expandedPosition = -1
    /**
     * Pops the whole back stack by popping inclusively up to its first entry, and does nothing
     * when the stack is empty. Map fragments are added with addToBackStack, so this is how an old
     * map is removed.
     */
    private fun clearBackStack() {
        val fragmentManager: FragmentManager = mContext.supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            val first = fragmentManager.getBackStackEntryAt(0)
            fragmentManager.popBackStack(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Shared by all cards; the clicked view's tag holds the adapter position written in bindItem.
     * Tapping an open card collapses it and removes its map. Tapping any other card collapses the
     * rest and opens that one, e.g. with card 2 open, tapping card 5 sets expandedPosition to 5
     * and clears card 2's flag.
     */
    private val onItemClicked = View.OnClickListener {
        val position = it.tag as Int
        expandedPosition = position
        items.forEachIndexed { index, item ->
            if (position != index)
                item.isExpand = false
        }
        if (!getItem(position).isExpand) {
            getItem(position).isExpand = true
        } else {
            clearBackStack()
            expandedPosition = -1
            getItem(position).isExpand = false
        }
        // A full refresh covers both cards that change, the one closing and the one opening.
        notifyDataSetChanged()
    }

    override fun bindItem(
        binding: LayViolationDetailCardItemBinding,
        item: ViolationDetailItem,
        position: Int
    ) {

        // Event ids outside 1..6 set no image, so a recycled view keeps its last icon; unknown
        // status strings likewise leave the last color filter.
        when (item.eventId) {
            1 -> binding.ivEvent.setImageResource(R.drawable.ic_violation_event_1)
            2 -> binding.ivEvent.setImageResource(R.drawable.ic_violation_event_2)
            3 -> binding.ivEvent.setImageResource(R.drawable.ic_violation_event_3)
            4 -> binding.ivEvent.setImageResource(R.drawable.ic_violation_event_4)
            5 -> binding.ivEvent.setImageResource(R.drawable.ic_violation_event_5)
            6 -> binding.ivEvent.setImageResource(R.drawable.ic_violation_event_6)
        }

        when (item.objectStatus) {
            "idle" -> binding.ivStatus.setColorFilter(ContextCompat.getColor(mContext, R.color.status_idle))
            "stop" -> binding.ivStatus.setColorFilter(ContextCompat.getColor(mContext, R.color.status_stop))
            "inactive" -> binding.ivStatus.setColorFilter(ContextCompat.getColor(mContext, R.color.status_inactive))
            "running" -> binding.ivStatus.setColorFilter(ContextCompat.getColor(mContext, R.color.status_running))
        }
        binding.tvDateTime.text = item.date + " " + item.time
        binding.tvEventType.text = item.eventType
        binding.tvLocation.text = item.location
        binding.tvDuration.text = item.duration + " " + mContext.getString(R.string.duration_unit)
        // A fresh constraint set clones the card's current constraints on each bind, is rewired
        // for the collapsed or expanded state, and is applied at the end.
        val constraintLayout = KotlinConstraintSet()

        if (!item.isExpand) {
            binding.ivExpand.visibility = View.VISIBLE
            binding.mapContainer.visibility = View.GONE
            // Removing the child views drops any map holder from a collapsed card, so a reused
            // view does not carry another card's map.
            binding.mapContainer.removeAllViews()
            binding.ivExpand.setImageResource(R.drawable.ic_arrow_expand)
            binding.ivExpand.setBackgroundResource(R.drawable.bg_button_collapsed)
            constraintLayout.apply {
                clone(binding.constraintCard)
                // Collapsed: the expand button sits directly under tvDuration, with a margin of 10
                // converted through toPixels.
                setPendingMargin(10.toPixels.toInt())
                Unit.toMargin(binding.ivExpand.id).connectTopToBottom(binding.tvDuration.id)
                binding.tvDuration.id.connectBottomToTop(binding.ivExpand.id)
            }
        } else {
            binding.ivExpand.visibility = View.VISIBLE
            binding.mapContainer.visibility = View.VISIBLE
            // Expanded: the map container is shown, with tvDuration placed above it and the expand
            // button's bottom aligned to the container's bottom.
            binding.mapContainer.requestLayout()
            binding.ivExpand.setImageResource(R.drawable.ic_arrow_collapse)
            binding.ivExpand.setBackgroundResource(R.drawable.bg_button_expanded)
            constraintLayout.apply {
                clone(binding.constraintCard)
                binding.tvDuration.id.connectBottomToTop(binding.mapContainer.id)
                binding.ivExpand.id.connectBottomToBottom(binding.mapContainer.id)
                binding.ivExpand.id.connectToSide(Constraints.TOP)
            }
        }
        constraintLayout.applyTo(binding.constraintCard)

        // The tag stores the position so the shared listener knows which card was tapped.
        binding.ivExpand.tag = position
        binding.ivExpand.setOnClickListener(onItemClicked)
    }

    override fun onViewAttachedToWindow(holder: MyViewHolder<LayViolationDetailCardItemBinding>) {
        super.onViewAttachedToWindow(holder)
        // Only the expanded card gets a map, and only when its view attaches to the window.
        if (expandedPosition == holder.layoutPosition) {
            holder.binding.mapContainer.removeAllViews()
            // The holder FrameLayout gets id layoutPosition + 1, e.g. position 0 gives id 1, and
            // the transaction below targets that id as its container.
            val id = holder.layoutPosition + 1
            val v = FrameLayout(mContext)
            v.id = id
            holder.binding.mapContainer.addView(v, 0)
            // Any previous map fragment is popped first, so only this card's map stays on the back
            // stack.
            clearBackStack()
            val fragment: Fragment = CardMapFragment<ViolationDetailItem>()
            val arguments = Bundle()
            // The map fragment receives the card's item serialized under the key "Item".
            arguments.putSerializable("Item", getItem(holder.layoutPosition))
            fragment.arguments = arguments
            val fragmentManager = mContext.supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            // Adding to the back stack lets clearBackStack remove this fragment later, either when
            // the card collapses or when another card's map is created.
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.add(holder.binding.mapContainer.getChildAt(0).id, fragment, "CardMapFragment")
                .commit()
        }
    }
}
