/*
 * Shows ignition detail items as expandable cards, where a tap opens one card and closes the rest.
 * A tap on the toggle icon runs toggleExpand, which records expandedPosition, updates every item's
 * isExpand flag and rebinds the whole list. bindItem then reads each item's isExpand to show or
 * hide detailsLayout and to rewire the header constraints. When the open card's view is attached,
 * onViewAttachedToWindow puts a new container in detailsLayout. It empties the activity's fragment
 * back stack and adds a CardMapFragment holding that item.
 */
package welratec.trakzee.adapter.card

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.databinding.LayIgnitionDetailCardItemBinding
import welratec.trakzee.extension.toPixels
import welratec.trakzee.extra.Constraints
import welratec.trakzee.extra.KotlinConstraintSet
import welratec.trakzee.models.IgnitionDetailItem
import welratec.trakzee.reports.idle.card.CardMapFragment
import welratec.trakzee.widget.BaseRecyclerAdapter

class IgnitionDetailCardAdapter(private val activity: AppCompatActivity) :
    BaseRecyclerAdapter<IgnitionDetailItem, LayIgnitionDetailCardItemBinding>(LayIgnitionDetailCardItemBinding::inflate) {

    /**
     * Row whose map fragment is added when its view is attached; -1 means no card is open.
     */
    private var expandedPosition = -1

    /**
     * Pops from the first back stack entry onward, inclusive, so the whole stack is emptied; with
     * 3 entries, popping entry 0 inclusively removes all 3. Does nothing when the stack is empty.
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
        // Reads the position that bindItem stored in the icon's tag.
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
        // Every row is rebound because other cards' flags may have changed too, not just the
        // tapped one.
        notifyDataSetChanged()
    }

    override fun onViewAttachedToWindow(holder: MyViewHolder<LayIgnitionDetailCardItemBinding>) {
        super.onViewAttachedToWindow(holder)
        // Only the row matching expandedPosition gets a map; the check uses layoutPosition, the
        // row's current place in the layout.
        if (expandedPosition == holder.layoutPosition) {
            val binding = holder.binding
            // Removes any container from an earlier attach, so child 0 is the new frame.
            binding.detailsLayout.removeAllViews()
            val frameLayout = FrameLayout(activity).apply {
                // Each container gets a freshly generated id, so it never matches a container left
                // in a recycled view.
                id = View.generateViewId()
            }
            binding.detailsLayout.addView(frameLayout, 0)
            // Empties the back stack first, so only this card's fragment is left on it.
            clearBackStack()
            val launchFragment = CardMapFragment<IgnitionDetailItem>()
            val b = Bundle()
            // The item is passed under the key "Item"; the cast throws ClassCastException if the
            // item is not Serializable.
            b.putSerializable("Item", getItem(holder.layoutPosition) as Serializable)
            launchFragment.arguments = b
            // The target container is child 0 of detailsLayout, which is the frame added above;
            // the entry has no back stack name.
            activity.supportFragmentManager.beginTransaction().addToBackStack(null)
                .add(binding.detailsLayout.getChildAt(0).id, launchFragment, "CardMapFragment")
                .commit()
        }
    }

    override fun bindItem(
        binding: LayIgnitionDetailCardItemBinding, item: IgnitionDetailItem, position: Int
    ) {
        // Start time and place go to the sixth and fifth slots, end time and place to the second
        // and first; running and idle get the time unit.
        binding.sixthText.text = item.startTime
        binding.fifthText.text = item.startLocation
        binding.secondText.text = item.endTime
        binding.firstText.text = item.endLocation
        binding.fourthText.text = "${item.running} ${activity.getString(R.string.time_unit)}"
        binding.thirdText.text = "${item.idle} ${activity.getString(R.string.time_unit)}"
        // Collapsed: details are hidden, and the icon sits below fourthText with a margin of 10
        // passed through toPixels.
        val set = if (!item.isExpand) {
            binding.thirdIcon.visibility = View.VISIBLE
            binding.detailsLayout.visibility = View.GONE
            binding.thirdIcon.setImageResource(R.drawable.ic_expand)
            binding.thirdIcon.setBackgroundResource(R.drawable.bg_card_toggle_collapsed)
            KotlinConstraintSet().apply {
                applyConstraintsOnly(binding.headerLayout)
                setPendingMargin(10.toPixels.toInt())

                Unit.toMargin(binding.thirdIcon.id).connectTopToBottom(binding.fourthText.id)
                binding.fourthText.id.connectBottomToTop(binding.thirdIcon.id)
            }
        } else {
            // Expanded: details are shown and laid out again, fourthText sits above detailsLayout
            // and the icon's bottom lines up with it.
            binding.thirdIcon.visibility = View.VISIBLE
            binding.detailsLayout.visibility = View.VISIBLE
            binding.detailsLayout.requestLayout()
            binding.thirdIcon.setImageResource(R.drawable.ic_collapse)
            binding.thirdIcon.setBackgroundResource(R.drawable.bg_card_toggle_expanded)
            KotlinConstraintSet().apply {
                applyConstraintsOnly(binding.headerLayout)

                binding.fourthText.id.connectBottomToTop(binding.detailsLayout.id)
                binding.thirdIcon.id.connectBottomToBottom(binding.detailsLayout.id)
                binding.thirdIcon.id.connectToSide(Constraints.TOP)
            }
        }
        // Both branches build their set from headerLayout's current constraints, then write it
        // back here.
        set.applyConstraintsTo(binding.headerLayout)
        // The tag is set again on every bind, so a recycled view always carries its current
        // position for toggleExpand.
        binding.thirdIcon.tag = position
        binding.thirdIcon.setOnClickListener { toggleExpand(it) }
    }
}
