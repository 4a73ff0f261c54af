/*
 * Binds eco-driving detail rows into cards that expand in place to show a map fragment. A tap on
 * imageView2 runs toggleExpand, which collapses every other item, flips the tapped item's isExpand
 * flag, records selectedPosition and rebinds all rows. bindItem then rebuilds the card's
 * constraints from isExpand. onViewAttachedToWindow adds a CardMapFragment only to the row whose
 * position equals selectedPosition. The items' isExpand flags, selectedPosition and the activity's
 * fragment back stack are the shared state, and the back stack is emptied before each map is added
 * and when a card collapses.
 */
package welratec.trakzee.adapter.card

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import welratec.trakzee.R
import welratec.trakzee.databinding.LayDriverRatingDetailCardItemBinding
import welratec.trakzee.extension.toPixels
import welratec.trakzee.extra.Constraints
import welratec.trakzee.extra.KotlinConstraintSet
import welratec.trakzee.models.EcoDrivingDetailItem
import welratec.trakzee.reports.idle.card.CardMapFragment
import welratec.trakzee.widget.BaseRecyclerAdapter

class DriverRatingDetailCardAdapter(private val mContext: AppCompatActivity) :
    BaseRecyclerAdapter<EcoDrivingDetailItem.EcoDrivingDetail, LayDriverRatingDetailCardItemBinding>(
        LayDriverRatingDetailCardItemBinding::inflate
    ) {

    init {
        // Supplies dateTime as each item's text for the base adapter's filter consumers.
        addFilterConsumers(object : FilterConsumer<EcoDrivingDetailItem.EcoDrivingDetail> {
            override fun apply(item: EcoDrivingDetailItem.EcoDrivingDetail) = item.dateTime
        })
    }

    /**
     * -1 means no card is expanded; toggleExpand writes it and onViewAttachedToWindow reads it.
     */
    private var selectedPosition = -1

    override fun bindItem(
        binding: LayDriverRatingDetailCardItemBinding,
        item: EcoDrivingDetailItem.EcoDrivingDetail,
        position: Int
    ) {
        binding.textView7.text = item.violation
        binding.textView1.text = item.dateTime
        binding.textView3.text = item.location
        binding.textView2.text = "${item.duration} ${mContext.getString(R.string.No)}"
        binding.textView6.text = item.penalty.toString()
        binding.textView4.text = item.objectName
        binding.textView9.text = item.type

        val constraintSet1: KotlinConstraintSet

        // When collapsed, linearLayout is hidden and emptied, so a recycled view keeps no map
        // container from an earlier row.
        if (!item.isExpand) {
            binding.imageView2.visibility = View.VISIBLE
            binding.linearLayout.visibility = View.GONE
            binding.linearLayout.removeAllViews()

            binding.imageView2.setBackgroundResource(R.drawable.H3)

            constraintSet1 = KotlinConstraintSet()
            constraintSet1.applyConstraintsOnly(binding.firstLayout)

            // 10 is converted to pixels before it is stored as the set's pending margin.
            constraintSet1.setPendingMargin(10.toPixels.toInt())

            with(constraintSet1) { Unit.toMargin(binding.imageView2.id).connectTopToBottom(binding.textView5.id) }
            with(constraintSet1) { binding.textView5.id.connectBottomToTop(binding.imageView2.id) }

        } else {

            binding.imageView2.visibility = View.VISIBLE
            binding.linearLayout.visibility = View.VISIBLE

            binding.linearLayout.requestLayout()
            binding.imageView2.setBackgroundResource(R.drawable.K3)

            constraintSet1 = KotlinConstraintSet()
            constraintSet1.applyConstraintsOnly(binding.firstLayout)

            // When expanded, textView5 sits above linearLayout and imageView2 is pinned between
            // the top and linearLayout's bottom edge.
            with(constraintSet1) { binding.textView5.id.connectBottomToTop(binding.linearLayout.id) }
            with(constraintSet1) { binding.imageView2.id.connectBottomToBottom(binding.linearLayout.id) }

            with(constraintSet1) { binding.imageView2.id.connectToSide(Constraints.TOP) }

        }
        // Both branches only build constraintSet1; it reaches firstLayout only here.
        constraintSet1.applyConstraintsTo(binding.firstLayout)

        // The tag is rewritten on every bind, so the click reads the position this view was last
        // bound to.
        binding.imageView2.tag = position
        binding.imageView2.setOnClickListener { toggleExpand(it.tag as Int) }
    }

    override fun onViewAttachedToWindow(holder: MyViewHolder<LayDriverRatingDetailCardItemBinding>) {
        super.onViewAttachedToWindow(holder)
        // The map is only inserted when the selected row attaches, which follows the
        // notifyDataSetChanged call in toggleExpand.
        if (selectedPosition == holder.layoutPosition) {

            holder.binding.linearLayout.removeAllViews()

            val newChild = FrameLayout(mContext)
            // Adding 1 keeps the container id above 0 for position 0; the transaction below looks
            // this id up through getChildAt(0).
            newChild.id = holder.layoutPosition + 1

            holder.binding.linearLayout.addView(newChild, 0)
            // Emptying the back stack first leaves at most this new map transaction on it.
            clearBackStack()

            val fragment: Fragment = CardMapFragment<EcoDrivingDetailItem.EcoDrivingDetail>()

            val bundle = Bundle()
            // putSerializable requires the item to be Serializable; the fragment reads it under
            // the key "Item".
            bundle.putSerializable(
                "Item", getItem(holder.layoutPosition)
            )
            fragment.arguments = bundle

            val mFragmentManager: FragmentManager = mContext.supportFragmentManager
            val mFragmentTransaction = mFragmentManager.beginTransaction()
            // Putting the add on the back stack lets clearBackStack later remove the fragment by
            // popping.
            mFragmentTransaction.addToBackStack(null)

            mFragmentTransaction.add(
                holder.binding.linearLayout.getChildAt(0).id, fragment, "CardMapFragment"
            ).commit()
        }
    }

    /**
     * Example: with 3 items, a tap on collapsed item 1 sets items 0 and 2 to false, item 1 to true
     * and selectedPosition to 1. A second tap on item 1 clears the back stack, resets
     * selectedPosition to -1 and collapses it.
     */
    private fun toggleExpand(selectedPosition1: Int) {
        selectedPosition = selectedPosition1
        var index1 = 0
        for (item in getItems()) {
            if (selectedPosition1 != index1) {
                item.isExpand = false
            }
            index1++
        }
        if (getItem(selectedPosition1).isExpand.not()) {
            getItem(selectedPosition1).isExpand = true

        } else {
            clearBackStack()
            selectedPosition = -1
            getItem(selectedPosition1).isExpand = false

        }
        // All rows are rebound because any other card may just have been collapsed.
        notifyDataSetChanged()
    }

    /**
     * Popping the first entry with POP_BACK_STACK_INCLUSIVE removes every entry on the activity's
     * stack, not just the map's.
     */
    private fun clearBackStack() {
        val fragmentManager: FragmentManager = mContext.supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            val first: FragmentManager.BackStackEntry = fragmentManager.getBackStackEntryAt(0)
            fragmentManager.popBackStackImmediate(
                first.id,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }
}
