/*
 * Displays one card per checkpoint status item, showing arrival, departure and halt times, and
 * lets one card at a time open a map fragment in its right-hand container. A tap on the fourth
 * image goes to handleExpandClick. It records expandedPosition, collapses every other item,
 * toggles the tapped one and rebinds the list. bindItem then lays each card out by its isExpand
 * flag. When the expanded card's view attaches to the window, a FrameLayout is created inside
 * rightContainer and a CardMapFragment holding the item is added to it through the activity's
 * fragment manager. The activity's back stack is emptied before each add and on collapse.
 */
package welratec.trakzee.adapter.card

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import welratec.trakzee.R
import welratec.trakzee.databinding.LayTodaysJobStatusDetailCardBinding
import welratec.trakzee.extension.toPixels
import welratec.trakzee.extra.Constraints
import welratec.trakzee.extra.KotlinConstraintSet
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TodayJobStatusDetailItem
import welratec.trakzee.reports.idle.card.CardMapFragment
import welratec.trakzee.widget.BaseRecyclerAdapter

class TodaysJobStatusDetailCardAdapter(private val mContext: AppCompatActivity) :
    BaseRecyclerAdapter<TodayJobStatusDetailItem, LayTodaysJobStatusDetailCardBinding>(
        LayTodaysJobStatusDetailCardBinding::inflate
    ) {

    /**
     * Hands the base adapter's filter the checkPoint text of each item to match against.
     */
    init {
        addFilterConsumers(object : FilterConsumer<TodayJobStatusDetailItem> {
            override fun apply(item: TodayJobStatusDetailItem): String {
                return item.checkPoint
            }
        })
    }

    /**
     * Pops back to and including the bottom entry, which empties the activity's back stack and
     * undoes any map fragment transaction added earlier. With zero entries it does nothing.
     */
    private fun clearBackStack() {
        val fragmentManager = mContext.supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            val backEntry = fragmentManager.getBackStackEntryAt(0)
            fragmentManager.popBackStack(backEntry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Layout position of the card whose map should be shown, or -1 when none is. It is written by
     * handleExpandClick and read when a view attaches.
     */
    private var expandedPosition = -1

    /**
     * The fragment is added here rather than in bindItem so that the FrameLayout is already in the
     * activity's view hierarchy when the transaction looks up its id.
     */
    override fun onViewAttachedToWindow(holder: MyViewHolder<LayTodaysJobStatusDetailCardBinding>) {
        super.onViewAttachedToWindow(holder)
        if (expandedPosition == holder.layoutPosition) {
            // Drops any frame left from an earlier attach, so the new frame is child 0, which the
            // transaction below targets.
            holder.binding.rightContainer.removeAllViews()

            // Create and add FrameLayout
            val frameLayout = FrameLayout(mContext)
            // Derives the frame's id from the position. For example, position 3 gives id 4.
            frameLayout.id = holder.layoutPosition + 1
            holder.binding.rightContainer.addView(frameLayout, 0)
            //clear backStack
            clearBackStack()

            val fragment = CardMapFragment<Any>()
            val bundle = Bundle().apply {
                // putSerializable only accepts Serializable values, so the item type must stay
                // Serializable. The fragment reads it under the key "Item".
                this.putSerializable("Item", getItem(holder.layoutPosition))
            }
            fragment.arguments = bundle
            val manager = mContext.supportFragmentManager
            val transaction = manager.beginTransaction()
            // Putting the add on the back stack is what lets clearBackStack undo it later.
            transaction.addToBackStack(null)
            transaction.add(
                holder.binding.rightContainer.getChildAt(0).id, fragment, "CardMapFragment"
            ).commit()
        }
    }

    private fun handleExpandClick(adapter: TodaysJobStatusDetailCardAdapter, view: View) {
        // The tag is the position stored by bindItem on the last bind of this view.
        val position = view.tag as Int
        adapter.expandedPosition = position
        // Collapsing every other item keeps a single card open.
        for ((adapterPosition, listItem) in adapter.items.withIndex()) {
            if (position != adapterPosition) {
                listItem.isExpand = false
            }
        }
        // The first tap expands the card. A second tap on an open card empties the back stack,
        // resets expandedPosition to -1 and collapses it. For example, with card 2 open, tapping
        // card 5 leaves 2 collapsed, 5 expanded and expandedPosition at 5.
        if (!adapter.getItem(position).isExpand) {
            adapter.getItem(position).isExpand = true
        } else {
            //clear backStack
            adapter.clearBackStack()
            adapter.expandedPosition = -1
            adapter.getItem(position).isExpand = false
        }
        // Any item's flag may have changed, so the whole list is rebound.
        adapter.notifyDataSetChanged()
    }

    override fun bindItem(binding: LayTodaysJobStatusDetailCardBinding, item: TodayJobStatusDetailItem, position: Int) {
        binding.jobStatusText10.text = item.checkPoint
        binding.jobStatusText27.text = item.status
        binding.jobStatusText27.setTextColor(Utility(requireContext()).getStatusColor(requireContext(), item.status))
        binding.jobStatusText21.text = item.estimatedArrival
        binding.jobStatusText1.text = item.actualArrival
        binding.jobStatusText2.text = item.arrivalDifference
        binding.jobStatusText17.text = item.estimatedDeparture
        binding.jobStatusText13.text = item.actualDeparture
        binding.jobStatusText15.text = item.departureDifference
        binding.jobStatusText23.text = item.permissibleHalt
        binding.jobStatusText3.text = item.actualHalt
        binding.jobStatusText18.text = item.haltDifference
        binding.jobStatusText5.text = item.location
        binding.jobStatusText20.text = item.driverName
        binding.jobStatusText26.text = item.qrCode

        // The set is built each bind from contentLayout's current constraints, edited per branch
        // and applied after the branch.
        val kSet: KotlinConstraintSet
        // Collapsed: the container is hidden and emptied, and the image is chained under the
        // location text with a margin of 10.toPixels.
        if (!item.isExpand) {
            binding.fourthImage.visibility = View.VISIBLE
            binding.rightContainer.visibility = View.GONE
            binding.rightContainer.removeAllViews()
            binding.fourthImage.setImageResource(R.drawable.X1)
            binding.fourthImage.setBackgroundResource(R.drawable.H3)
            kSet = KotlinConstraintSet()
            kSet.applyConstraintsOnly(binding.contentLayout)
            kSet.setPendingMargin(10.toPixels.toInt())
            with(kSet) { Unit.toMargin(binding.fourthImage.id).connectTopToBottom(binding.jobStatusText5.id) }
            with(kSet) { binding.jobStatusText5.id.connectBottomToTop(binding.fourthImage.id) }
        } else {
            // Expanded: the location text ends above the container, and the image is
            // bottom-aligned with the container with its top connected to the TOP side.
            binding.fourthImage.visibility = View.VISIBLE
            binding.rightContainer.visibility = View.VISIBLE
            binding.rightContainer.requestLayout()
            binding.fourthImage.setImageResource(R.drawable.S8)
            binding.fourthImage.setBackgroundResource(R.drawable.K3)
            kSet = KotlinConstraintSet()
            kSet.applyConstraintsOnly(binding.contentLayout)
            with(kSet) { binding.jobStatusText5.id.connectBottomToTop(binding.rightContainer.id) }
            with(kSet) { binding.fourthImage.id.connectBottomToBottom(binding.rightContainer.id) }
            with(kSet) { binding.fourthImage.id.connectToSide(Constraints.TOP) }
        }
        kSet.applyConstraintsTo(binding.contentLayout)
        // The tag is reset on every bind because recycled views would otherwise carry another
        // card's position.
        binding.fourthImage.tag = position
        binding.fourthImage.setOnClickListener { view ->
            handleExpandClick(this@TodaysJobStatusDetailCardAdapter, view)
        }
    }
}
