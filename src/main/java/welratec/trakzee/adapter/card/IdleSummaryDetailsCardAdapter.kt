/*
 * Shows idle detail cards that expand one at a time to host a CardMapFragment for the tapped item.
 * A tap on imageViewTwo runs onItemClick, which updates the isExpand flags and expandedPosition,
 * then refreshes the list. bindItem lays each card out as collapsed or expanded, and
 * onViewAttachedToWindow adds the map fragment once the expanded card's view is attached. The
 * activity's support fragment manager is shared state: its back stack is cleared before each new
 * map and when a card collapses.
 */
package welratec.trakzee.adapter.card

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import welratec.trakzee.R
import welratec.trakzee.databinding.LayIdleDetailsSummaryCardItemBinding
import welratec.trakzee.extension.toPixels
import welratec.trakzee.extra.Constraints
import welratec.trakzee.extra.KotlinConstraintSet
import welratec.trakzee.models.IdleDetailItem
import welratec.trakzee.reports.idle.card.CardMapFragment
import welratec.trakzee.widget.BaseRecyclerAdapter

class IdleSummaryDetailsCardAdapter(private val mContext: AppCompatActivity) :
    BaseRecyclerAdapter<IdleDetailItem, LayIdleDetailsSummaryCardItemBinding>(LayIdleDetailsSummaryCardItemBinding::inflate) {

    /**
     * Index of the expanded card, or -1 when none is expanded; onViewAttachedToWindow compares it
     * with each holder's layout position.
     */
    private var expandedPosition = -1

    /**
     * Pops the first entry inclusively, which removes it and every entry above it, emptying the
     * back stack. Does nothing when the stack is already empty.
     */
    private fun clearBackStack() {
        val fragmentManager: FragmentManager = mContext.supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            val entry: FragmentManager.BackStackEntry =
                fragmentManager.getBackStackEntryAt(0)
            fragmentManager.popBackStack(entry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onItemClick(view: View) {
        // The tag is the adapter position set in bindItem. Every other item is collapsed first, so
        // only the tapped one can stay expanded. Tapping a card that is already expanded collapses
        // it, pops its map and resets expandedPosition to -1.
        val position = view.tag as Int
        expandedPosition = position
        items.forEachIndexed { index, idleList ->
            if (position != index) idleList.isExpand = false
        }

        if (getItem(position).isExpand) {
            clearBackStack()
            expandedPosition = -1
            getItem(position).isExpand = false
        } else {
            getItem(position).isExpand = true
        }
        // A full refresh rebinds every row, so a card collapsed by the loop above also redraws in
        // its collapsed layout.
        notifyDataSetChanged()
    }

    // Hosts the map fragment of the expanded card in a fresh container
    override fun onViewAttachedToWindow(holder: MyViewHolder<LayIdleDetailsSummaryCardItemBinding>) {
        super.onViewAttachedToWindow(holder)
        if (expandedPosition == holder.layoutPosition) {
            holder.binding.linearLayout.removeAllViews()
            val frameLayout = FrameLayout(mContext).apply {
                // The id is the position plus one, so position 0 gets id 1. The transaction below
                // finds this container again as linearLayout's first child.
                id = holder.layoutPosition + 1
            }
            holder.binding.linearLayout.addView(frameLayout, 0)
            clearBackStack()
            val detailsFragment: Fragment = CardMapFragment<IdleDetailItem>()
            val args = Bundle()
            args.putSerializable("Item", getItem(holder.layoutPosition))
            detailsFragment.arguments = args
            val fragmentManager: FragmentManager = mContext.supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            // Putting the fragment on the back stack lets clearBackStack pop it when the card
            // collapses or another map replaces it.
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.add(
                holder.binding.linearLayout.getChildAt(0).id,
                detailsFragment,
                "CardMapFragment"
            ).commit()
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun bindItem(
        binding: LayIdleDetailsSummaryCardItemBinding,
        item: IdleDetailItem,
        position: Int
    ) {
        binding.textThree.text = "${mContext.getString(R.string.Xo)} ${item.idleNo}"
        binding.textFive.text = item.duration
        binding.textOne.text = item.location
        binding.textFour.text = "${item.startDate} ${item.startTime}"
        binding.textTwo.text = "${item.endDate} ${item.endTime}"

        val set: KotlinConstraintSet
        // Collapsed cards remove linearLayout's children, so a map container left in a recycled
        // row is dropped. Expanded cards show linearLayout and rely on onViewAttachedToWindow to
        // fill it.
        if (!item.isExpand) {
            binding.imageViewTwo.visibility = View.VISIBLE
            binding.linearLayout.visibility = View.GONE
            binding.linearLayout.removeAllViews()
            binding.imageViewTwo.setBackgroundResource(R.drawable.H3)
            set = KotlinConstraintSet()
            set.applyConstraintsOnly(binding.layoutOne)
            with(set) {
                setPendingMargin(10.toPixels.toInt()).toMargin(binding.imageViewTwo.id).connectTopToBottom(binding.textFour.id)
                binding.textFour.id.connectBottomToTop(binding.imageViewTwo.id)
            }
        } else {
            binding.imageViewTwo.visibility = View.VISIBLE
            binding.linearLayout.visibility = View.VISIBLE
            binding.linearLayout.requestLayout()
            binding.imageViewTwo.setBackgroundResource(R.drawable.K3)
            set = KotlinConstraintSet()
            set.applyConstraintsOnly(binding.layoutOne)
            with(set) {
                binding.textFour.id.connectBottomToTop(binding.linearLayout.id)
                binding.imageViewTwo.id.connectBottomToBottom(binding.linearLayout.id)
                binding.imageViewTwo.id.connectToSide(Constraints.TOP)
            }
        }
        set.applyConstraintsTo(binding.layoutOne)
        binding.imageViewTwo.tag = position
        binding.imageViewTwo.setOnClickListener {
            onItemClick(it)
        }
    }
}
