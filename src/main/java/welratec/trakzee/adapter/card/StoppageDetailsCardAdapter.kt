/*
 * Lists stoppage records as cards that expand to host a map fragment, and a tap leaves at most one
 * card expanded. bindItem reads each item's isExpand flag to choose the arrow, show or empty the
 * time layout and rewire the header constraints. The end icon's tag carries the row position, so
 * onItemClick can collapse every other item, toggle the tapped one, record expandedPosition and
 * rebind all rows. When the expanded row's view attaches, onViewAttachedToWindow builds a
 * container, clears the fragment back stack and adds a CardMapFragment for that item.
 * expandedPosition and the back stack are the state these methods share.
 */
package welratec.trakzee.adapter.card

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import welratec.trakzee.R
import welratec.trakzee.databinding.LayStoppageDetailCardBinding
import welratec.trakzee.extension.toPixels
import welratec.trakzee.extra.Constraints
import welratec.trakzee.extra.KotlinConstraintSet
import welratec.trakzee.models.StoppageDetailItem
import welratec.trakzee.reports.idle.card.CardMapFragment
import welratec.trakzee.widget.BaseRecyclerAdapter

class StoppageDetailsCardAdapter(
    private val mContext: AppCompatActivity
) : BaseRecyclerAdapter<StoppageDetailItem, LayStoppageDetailCardBinding>(LayStoppageDetailCardBinding::inflate) {

    /**
     * -1 means no card is expanded. The value is compared with holder.layoutPosition to decide
     * which attached row receives the map.
     */
    private var expandedPosition: Int = -1

    init {
        expandedPosition = -1
        addFilterConsumers(object : FilterConsumer<StoppageDetailItem> {
            override fun apply(item: StoppageDetailItem): String? {
                return item.stopNo
            }

        })
    }

    override fun bindItem(
        binding: LayStoppageDetailCardBinding,
        item: StoppageDetailItem,
        position: Int
    ) {
        binding.distanceText.text = item.parking
        binding.durationText.text = item.location
        binding.endTimeText.text = item.arrival
        binding.startTimeText.text = item.departure
        // The markers "Start", "End" and "Continue" are shown as they are. Any other stopNo gets
        // the localized stop prefix, so "3" becomes the stop string followed by " 3".
        binding.speedText.text =
            if (item.stopNo == "Start" || item.stopNo == "End" || item.stopNo == "Continue") item.stopNo else "${mContext.getString(R.string.stop)} ${item.stopNo}"

        if (!item.isExpand) {
            binding.endIcon.visibility = View.VISIBLE
            binding.timeLayout.visibility = View.GONE
            // Emptying the layout drops any map container a recycled row still holds from an
            // earlier expanded bind.
            binding.timeLayout.removeAllViews()
            binding.endIcon.setBackgroundResource(R.drawable.ic_arrow_down)

            binding.headerLayout.apply {
                val set = KotlinConstraintSet()
                set.applyConstraintsOnly(this)
                set.setPendingMargin(10.toPixels.toInt())
                // the pending margin applies to the view id passed on here
                with(set) { Unit.toMargin(binding.endIcon.id).connectTopToBottom(binding.endTimeText.id) }
                with(set) { binding.endTimeText.id.connectBottomToTop(binding.endIcon.id) }
                set.applyConstraintsTo(this)
            }
        } else {
            binding.endIcon.visibility = View.VISIBLE
            binding.timeLayout.visibility = View.VISIBLE
            binding.timeLayout.requestLayout()
            binding.endIcon.setBackgroundResource(R.drawable.ic_arrow_up)

            binding.headerLayout.apply {
                val set = KotlinConstraintSet()
                val constraints = this
                set.applyConstraintsOnly(constraints)
                // When expanded, the time text sits above timeLayout, and the icon's bottom aligns
                // with timeLayout's bottom while its top connects to the TOP side.
                with(set) { binding.endTimeText.id.connectBottomToTop(binding.timeLayout.id) }
                with(set) { binding.endIcon.id.connectBottomToBottom(binding.timeLayout.id) }
                with(set) { binding.endIcon.id.connectToSide(Constraints.TOP) }
                set.applyConstraintsTo(constraints)
            }
        }
        // Because notifyDataSetChanged rebinds every row after a click, this tag is refreshed with
        // each row's current position.
        binding.endIcon.tag = position
        binding.endIcon.setOnClickListener(::onItemClick)

    }

    private fun onItemClick(v: View) {
        val pos = v.tag as Int
        expandedPosition = pos

        // Other items are collapsed before the tapped one is toggled, which keeps at most one
        // isExpand true.
        for ((idx, item) in getItems().withIndex()) {
            if (pos != idx) item.isExpand = false
        }
        // For example, with card 2 expanded, tapping card 4 collapses 2 in the loop, expands 4 and
        // sets expandedPosition to 4. Tapping 4 again collapses it, clears the back stack and
        // resets the value to -1.
        if (!getItem(pos).isExpand) {
            getItem(pos).isExpand = true

        } else {
            clearBackStack()
            expandedPosition = -1
            getItem(pos).isExpand = false

        }

        // A full rebind is used because two rows can change at once: the one collapsed by the loop
        // and the tapped one.
        notifyDataSetChanged()
    }

    /**
     * Popping the first entry with POP_BACK_STACK_INCLUSIVE empties the whole back stack, which
     * removes map fragments that were added with addToBackStack. It does nothing when the stack is
     * empty.
     */
    private fun clearBackStack() {
        val manager = mContext.supportFragmentManager

        if (manager.backStackEntryCount > 0) {
            val first: FragmentManager.BackStackEntry = manager.getBackStackEntryAt(0)
            manager.popBackStack(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * The map is attached here rather than in bindItem, and only for the row matching
     * expandedPosition.
     */
    override fun onViewAttachedToWindow(holder: MyViewHolder<LayStoppageDetailCardBinding>) {
        super.onViewAttachedToWindow(holder)
        if (expandedPosition == holder.layoutPosition) {
            holder.binding.timeLayout.removeAllViews()
            val frameLayout = FrameLayout(mContext).apply {
                // Adding 1 keeps the container id off 0 for the first row, so position 0 gets id
                // 1.
                id = holder.layoutPosition + 1
            }

            holder.binding.timeLayout.addView(frameLayout, 0)
            clearBackStack()
            val fragment = CardMapFragment<StoppageDetailItem>()
            val args = Bundle()
            // The whole item is passed to the fragment through the bundle under the key "Item".
            args.putSerializable("Item", getItem(holder.layoutPosition))
            fragment.arguments = args
            // The fragment goes into the new container by its id and is put on the back stack, so
            // a later clearBackStack can remove it.
            mContext.supportFragmentManager.beginTransaction().addToBackStack(null).add(
                holder.binding.timeLayout.getChildAt(0).id,
                fragment,
                "CardMapFragment"
            ).commit()
        }
    }
}
