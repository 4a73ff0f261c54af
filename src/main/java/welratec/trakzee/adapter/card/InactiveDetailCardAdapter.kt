/*
 * Shows inactive detail items as expandable cards, where a tap opens one card and closes the rest.
 * toggleExpand sets expandedPosition and the isExpand flags, then rebinds all rows. bindItem reads
 * isExpand to show or hide statusLayout and to rewire the header constraints around fourthIcon.
 * When the open row is attached, onViewAttachedToWindow puts a container with a position-based id
 * in statusLayout. It empties the back stack and adds a CardMapFragment holding that item. The
 * init block adds a filter consumer keyed on inactiveNo.
 */
package welratec.trakzee.adapter.card

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.databinding.LayInactiveDetailCardBinding
import welratec.trakzee.extension.toPixels
import welratec.trakzee.extra.Constraints
import welratec.trakzee.extra.KotlinConstraintSet
import welratec.trakzee.models.InactiveDetailItem
import welratec.trakzee.reports.idle.card.CardMapFragment
import welratec.trakzee.widget.BaseRecyclerAdapter

class InactiveDetailCardAdapter(private val activity: AppCompatActivity) :
    BaseRecyclerAdapter<InactiveDetailItem, LayInactiveDetailCardBinding>(
        LayInactiveDetailCardBinding::inflate
    ) {

    /**
     * Row whose map fragment is added on attach; -1 means none is open.
     */
    private var expandedPosition = -1

    /**
     * Pops from entry 0 inclusive, so every back stack entry is removed; does nothing when the
     * stack is empty.
     */
    private fun clearBackStack() {
        val fragmentManager: FragmentManager = activity.supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            val entry = fragmentManager.getBackStackEntryAt(0)
            fragmentManager.popBackStack(entry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    // Collapses every other card and toggles the tapped one
    private fun toggleExpand(v: View) {
        // Position comes from the tag written in bindItem.
        val position = v.tag as Int
        expandedPosition = position
        items.forEachIndexed { index, item ->
            if (position != index) item.isExpand = false
        }
        if (getItem(position).isExpand.not())
            getItem(position).isExpand = true
        else {
            clearBackStack()
            expandedPosition = -1
            getItem(position).isExpand = false
        }
        // Other rows' flags may have changed, so all rows are rebound.
        notifyDataSetChanged()
    }

    override fun onViewAttachedToWindow(holder: MyViewHolder<LayInactiveDetailCardBinding>) {
        super.onViewAttachedToWindow(holder)
        // Compares against layoutPosition, so only the row now at the open position gets the map.
        if (expandedPosition == holder.layoutPosition) {
            val binding = holder.binding
            binding.statusLayout.removeAllViews()
            val frameLayout = FrameLayout(activity).apply {
                // The id comes from the row position, for example row 3 gives id 4; the
                // transaction below targets this container.
                id = holder.layoutPosition + 1
            }
            binding.statusLayout.addView(frameLayout, 0)
            // Empties the back stack so only this card's map fragment stays on it.
            clearBackStack()
            val launchFragment = CardMapFragment<InactiveDetailItem>()
            val b = Bundle()
            // Throws ClassCastException if the item is not Serializable.
            b.putSerializable("Item", getItem(holder.layoutPosition) as Serializable)
            launchFragment.arguments = b
            activity.supportFragmentManager.beginTransaction().addToBackStack(null)
                .add(binding.statusLayout.getChildAt(0).id, launchFragment, "CardMapFragment")
                .commit()
        }
    }

    override fun bindItem(
        binding: LayInactiveDetailCardBinding,
        item: InactiveDetailItem,
        position: Int
    ) {
        // Inactive number is prefixed with its label; start and end join date and time; the
        // duration comes from incativeDuration.
        binding.fifthText.text = "${activity.getString(R.string.inactive_no_label)} ${item.inactiveNo}"
        binding.seventhText.text = "${item.startDate} ${item.startTime}"
        binding.thirdText.text = "${item.endDate} ${item.endTime}"
        binding.eighthText.text = item.location
        binding.fourthText.text = item.activeLocation
        binding.sixthText.text = item.incativeDuration
        binding.firstText.text = item.driver
        // Collapsed: statusLayout is hidden and emptied, and the icon sits below thirdIcon with a
        // margin of 10 passed through toPixels.
        val set = if (!item.isExpand) {
            binding.fourthIcon.visibility = View.VISIBLE
            binding.statusLayout.visibility = View.GONE
            binding.statusLayout.removeAllViews()
            binding.fourthIcon.setBackgroundResource(R.drawable.bg_card_toggle_collapsed)
            KotlinConstraintSet().apply {
                applyConstraintsOnly(binding.headerLayout)
                setPendingMargin(10.toPixels.toInt())

                Unit.toMargin(binding.fourthIcon.id).connectTopToBottom(binding.thirdIcon.id)
                binding.thirdIcon.id.connectBottomToTop(binding.fourthIcon.id)
            }
        } else {
            // Expanded: statusLayout is shown, thirdIcon sits above it, and fourthIcon's bottom
            // lines up with statusLayout's bottom.
            binding.fourthIcon.visibility = View.VISIBLE
            binding.statusLayout.visibility = View.VISIBLE
            binding.statusLayout.requestLayout()
            binding.fourthIcon.setBackgroundResource(R.drawable.bg_card_toggle_expanded)
            KotlinConstraintSet().apply {
                applyConstraintsOnly(binding.headerLayout)
                binding.thirdIcon.id.connectBottomToTop(binding.statusLayout.id)
                binding.fourthIcon.id.connectBottomToBottom(binding.statusLayout.id)
                binding.fourthIcon.id.connectToSide(Constraints.TOP)
            }
        }
        // Both branches start from headerLayout's current constraints and apply the result back to
        // it.
        set.applyConstraintsTo(binding.headerLayout)
        // The position is written again on each bind, so recycled views give toggleExpand the
        // current row.
        binding.fourthIcon.tag = position
        binding.fourthIcon.setOnClickListener { toggleExpand(it) }
    }

    /**
     * The filter consumer returns each item's inactiveNo.
     */
    init {
        addFilterConsumers(object : FilterConsumer<InactiveDetailItem> {
            override fun apply(item: InactiveDetailItem): String {
                return item.inactiveNo
            }
        })
    }
}
