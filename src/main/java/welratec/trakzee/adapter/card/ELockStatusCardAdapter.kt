/*
 * Shows e-lock status cards in a list, where at most one card at a time can be expanded to hold a
 * CardMapFragment for its item. A click on a card's image4 toggles expandedPosition and each
 * item's isExpand, then rebinds every row. bindItem turns isExpand into visibility and
 * constraints, and onViewAttachedToWindow adds the map fragment when the holder at
 * expandedPosition is attached. Both the click handler and the attach path clear the activity's
 * whole fragment back stack, so the map transactions share that stack with anything else the
 * activity puts on it.
 */
package welratec.trakzee.adapter.card

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import welratec.trakzee.R
import welratec.trakzee.databinding.LayElockStatusCardItemBinding
import welratec.trakzee.extension.toPixels
import welratec.trakzee.extra.Constraints
import welratec.trakzee.extra.KotlinConstraintSet
import welratec.trakzee.models.ElockStatusItem
import welratec.trakzee.reports.idle.card.CardMapFragment
import welratec.trakzee.widget.BaseRecyclerAdapter

class ELockStatusCardAdapter(
    private val activity: FragmentActivity
) : BaseRecyclerAdapter<ElockStatusItem, LayElockStatusCardItemBinding>(
        LayElockStatusCardItemBinding::inflate
    ) {
    /**
     * Adapter position of the card whose map should be shown, or -1 when none is expanded.
     */
    private var expandedPosition = -1

    private fun clearBackStack() {
        val fm: FragmentManager = activity.supportFragmentManager
        // Pops from the oldest entry inclusive, which empties the whole back stack; when it is
        // already empty, nothing is popped.
        if (fm.backStackEntryCount > 0) {
            val first: FragmentManager.BackStackEntry = fm.getBackStackEntryAt(0)
            fm.popBackStack(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    private fun onExpandClickHandler(listener: ELockStatusCardAdapter, view: View) {
        // The tag is the bound position that bindItem stores on image4, so it stays current only
        // while rows are rebound after list changes.
        val pos = view.tag as Int
        listener.expandedPosition = pos
        // Only one card may stay expanded at a time
        for ((i, item) in listener.items.withIndex()) {
            if (pos != i) {
                item.isExpand = false
            }
        }

        // Clicking the card that is already open collapses it, pops its map transaction and resets
        // expandedPosition to -1, so no map is added again.
        if (!listener.getItem(pos).isExpand) {
            listener.getItem(pos).isExpand = true
        } else {
            listener.clearBackStack()
            listener.expandedPosition = -1
            listener.getItem(pos).isExpand = false
        }
        // A full refresh is needed because a collapse changes other rows besides the clicked one.
        listener.notifyDataSetChanged()
    }

    override fun onViewAttachedToWindow(holder: MyViewHolder<LayElockStatusCardItemBinding>) {
        super.onViewAttachedToWindow(holder)
        if (expandedPosition == holder.layoutPosition) {
            // Host the map of the expanded card in a fresh container
            holder.binding.linearLayout.removeAllViews()
            val frameLayout = FrameLayout(activity).also {
                // The id is offset by one, so position 0 gets id 1 and position 3 gets id 4, and
                // no container gets id 0.
                it.id = holder.layoutPosition + 1
            }
            holder.binding.linearLayout.addView(frameLayout, 0)
            // Clearing first leaves only this card's map transaction on the back stack, so the
            // next collapse or expand can remove it.
            clearBackStack()
            val fragmentMap = CardMapFragment<ElockStatusItem>()
            val bundle = Bundle()
            // The fragment reads the item from its arguments under the key "Item".
            bundle.putSerializable("Item", getItem(holder.layoutPosition))
            fragmentMap.arguments = bundle
            activity.supportFragmentManager.beginTransaction().apply {
                addToBackStack(null)
                add(
                    holder.binding.linearLayout.getChildAt(0).id, fragmentMap,
                    fragmentMap::class.java.simpleName,
                )
            }.commit()
        }
    }

    override fun bindItem(binding: LayElockStatusCardItemBinding, item: ElockStatusItem, position: Int) {
        if (item.lockStatus == 0) {
            binding.image3.setImageResource(R.drawable.i2)
        } else if (item.lockStatus == 1) {
            binding.image3.setImageResource(R.drawable.Q8)
        }

        // Other batteryStatus values clear the tint.
        if (item.batteryStatus == "full") {
            binding.image2.setColorFilter(ContextCompat.getColor(activity, R.color.n6))
        } else if (item.batteryStatus == "empty") {
            binding.image2.setColorFilter(ContextCompat.getColor(activity, R.color.j6))
        } else {
            binding.image2.clearColorFilter()
        }

        binding.text6.text = item.vehicleName
        binding.text2.text = item.date + " " + item.time
        binding.text4.text = item.location
        binding.text1.text = item.batteryStatusPercentage + " %"

        val layout1 = binding.layout1
        val cSet = if (!item.isExpand) {
            binding.image4.visibility = View.VISIBLE
            binding.linearLayout.visibility = View.GONE
            // Removing the children drops any map container left in a recycled view, so a
            // collapsed card never shows an old map.
            binding.linearLayout.removeAllViews()
            binding.image4.setBackgroundResource(R.drawable.H3)

            // The constraints are copied from layout1 and then changed; setPendingMargin gives the
            // image4 top link a margin of 10 converted with toPixels.
            KotlinConstraintSet().apply {
                applyConstraintsOnly(layout1)
                setPendingMargin(10.toPixels.toInt())
                Unit.toMargin(binding.image4.id).connectTopToBottom(binding.text4.id)
                binding.text4.id.connectBottomToTop(binding.image4.id)
            }
        } else {
            binding.image4.visibility = View.VISIBLE
            binding.linearLayout.visibility = View.VISIBLE
            binding.linearLayout.requestLayout()
            binding.image4.setBackgroundResource(R.drawable.K3)

            KotlinConstraintSet().apply {
                applyConstraintsOnly(layout1)
                // When expanded, text4 sits above the map container, image4's bottom is aligned
                // with the container's bottom, and its top is linked to the TOP side.
                binding.text4.id.connectBottomToTop(binding.linearLayout.id)
                binding.image4.id.connectBottomToBottom(binding.linearLayout.id)
                binding.image4.id.connectToSide(Constraints.TOP)
            }
        }
        // Both branches only build cSet, and it takes effect on layout1 here.
        cSet.applyConstraintsTo(layout1)

        binding.image4.tag = position
        binding.image4.setOnClickListener { view ->
            onExpandClickHandler(this, view)
        }
    }
}
