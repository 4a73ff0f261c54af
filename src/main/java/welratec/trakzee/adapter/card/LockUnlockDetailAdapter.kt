/*
 * Lists lock and unlock events as cards, where a click on a card opens it and closes the others,
 * and the open card holds a CardMapFragment for its item. bindItem fills the texts and lays out
 * the card as collapsed or expanded from the item's isExpand flag. A click on secondImage updates
 * the flags and selectedPosition and then rebinds every row. When the selected row is attached,
 * onViewAttachedToWindow empties the activity's back stack. It then adds the map fragment into a
 * new container inside linearContainer and puts it on the back stack, so clearBackStack can pop it
 * when the card closes.
 */
package welratec.trakzee.adapter.card

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager


import welratec.trakzee.R
import welratec.trakzee.databinding.LayLockunlockDetailsCardItemBinding
import welratec.trakzee.extension.toPixels
import welratec.trakzee.extra.Constraints
import welratec.trakzee.extra.KotlinConstraintSet
import welratec.trakzee.models.LockUnlockDetailItem
import welratec.trakzee.reports.idle.card.CardMapFragment
import welratec.trakzee.widget.BaseRecyclerAdapter

class LockUnlockDetailAdapter(private val mContext: AppCompatActivity) :
    BaseRecyclerAdapter<LockUnlockDetailItem, LayLockunlockDetailsCardItemBinding>(LayLockunlockDetailsCardItemBinding::inflate) {

    /**
     * Position of the row meant to host the map, or -1 when none; the click handler writes it and
     * the attach callback reads it.
     */
    private var selectedPosition = -1

    // Pops the whole back stack, starting from its first entry.
    private fun clearBackStack() {
        val fm = mContext.supportFragmentManager
        if (fm.backStackEntryCount > 0) {
            val first = fm.getBackStackEntryAt(0)
            fm.popBackStack(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun bindItem(
        binding: LayLockunlockDetailsCardItemBinding,
        item: LockUnlockDetailItem,
        position: Int
    ) {
        binding.textView4.text = "${item.duration} hrs"
        binding.textView1.text =
            item.location
        binding.textView3.text = item.dateTime
        // A battery of "--", or any value containing "na" in any case, is shown unchanged; any
        // other value gets a percent sign, so "85" reads "85%" and "NA" stays "NA".
        binding.textView2.text =
            if (item.battery ==  "--" || item.battery.contains("na",true)) item.battery else "${item.battery}%"
        val constraintSet: KotlinConstraintSet

        // Collapsed rows also remove every child of linearContainer, so a recycled row keeps no
        // map container from an earlier open state.
        if (!item.isExpand) {
            binding.secondImage.visibility = View.VISIBLE
            binding.linearContainer.visibility = View.GONE
            binding.linearContainer.removeAllViews()
            // The icon switches between X1 and S8 and the background between H3 and K3, depending
            // on the state.
            binding.secondImage.setImageResource(R.drawable.X1)
            binding.secondImage.setBackgroundResource(R.drawable.H3)
            constraintSet = KotlinConstraintSet()
            constraintSet.applyConstraintsOnly(binding.contentLayout)
            constraintSet.setPendingMargin(10.toPixels.toInt())
            with(constraintSet) { Unit.toMargin(binding.secondImage.id).connectTopToBottom(binding.textView4.id) }
            with(constraintSet) { binding.textView4.id.connectBottomToTop(binding.secondImage.id) }
        } else {
            binding.secondImage.visibility = View.VISIBLE
            binding.linearContainer.visibility = View.VISIBLE
            binding.linearContainer.requestLayout()
            binding.secondImage.setImageResource(R.drawable.S8)
            binding.secondImage.setBackgroundResource(R.drawable.K3)
            constraintSet = KotlinConstraintSet()
            constraintSet.applyConstraintsOnly(binding.contentLayout)
            with(constraintSet) { binding.textView4.id.connectBottomToTop(binding.linearContainer.id) }
            with(constraintSet) { binding.secondImage.id.connectBottomToBottom(binding.linearContainer.id) }
            with(constraintSet) { binding.secondImage.id.connectToSide(Constraints.TOP) }
        }
        constraintSet.applyConstraintsTo(binding.contentLayout)
        // The bound position is kept on the view for the click handler to read back.
        binding.secondImage.tag = position
        // Clicking a closed card opens it and closes every other card. Clicking the open card
        // closes it, empties the back stack and sets selectedPosition to -1.
        binding.secondImage.setOnClickListener {
            val clickedPosition = it.tag as Int
            selectedPosition = clickedPosition
            items.forEachIndexed { index, it ->
                if (clickedPosition != index) {
                    it.isExpand = false
                }
            }

            if (!getItem(clickedPosition).isExpand) {
                getItem(clickedPosition).isExpand = true
            } else {
                clearBackStack()
                selectedPosition = -1
                getItem(clickedPosition).isExpand = false
            }

            notifyDataSetChanged()
        }
    }

    override fun onViewAttachedToWindow(holder: MyViewHolder<LayLockunlockDetailsCardItemBinding>) {
        super.onViewAttachedToWindow(holder)
        if (selectedPosition == holder.layoutPosition) {
            holder.binding.linearContainer.removeAllViews()
            val container = FrameLayout(mContext)
            // The container id is the row position plus one, so row 0 gets id 1 and row 4 gets id
            // 5; the fragment transaction below targets the container by this id.
            container.id = holder.layoutPosition + 1
            holder.binding.linearContainer.addView(container, 0)
            // Any earlier map fragment is popped before this one is added.
            clearBackStack()
            val fragment: Fragment = CardMapFragment<LockUnlockDetailItem>()
            val bundle = Bundle()
            bundle.putSerializable("Item", getItem(holder.layoutPosition))
            fragment.arguments = bundle
            val ft = mContext.supportFragmentManager.beginTransaction()
            ft.addToBackStack(null)
            ft.add(
                holder.binding.linearContainer.getChildAt(0).id,
                fragment,
                "CardMapFragment"
            ).commit()
        }
    }
}
