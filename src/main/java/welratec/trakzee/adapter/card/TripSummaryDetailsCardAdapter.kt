/*
 * Binds TripData rows as expandable cards, where tapping a card's icon expands it and collapses
 * every other card. expandedPosition records the open row. When that row's view is attached to the
 * window, a FrameLayout is inserted into its detailsLayout and a CardMapFragment carrying the item
 * is added into it through the activity's fragment manager. clearBackStack runs before a map is
 * added and when a card collapses, so older map transactions are popped before a new one is
 * pushed.
 */
package welratec.trakzee.adapter.card

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.databinding.LayTripSummaryCardDetailsItemBinding
import welratec.trakzee.extension.toPixels
import welratec.trakzee.extra.Constraints
import welratec.trakzee.extra.KotlinConstraintSet
import welratec.trakzee.models.TripListItem
import welratec.trakzee.reports.idle.card.CardMapFragment
import welratec.trakzee.widget.BaseRecyclerAdapter

class TripSummaryDetailsCardAdapter(private val mContext: AppCompatActivity) :
    BaseRecyclerAdapter<TripListItem.TripData, LayTripSummaryCardDetailsItemBinding>(
        LayTripSummaryCardDetailsItemBinding::inflate
    ) {
    /**
     * Position of the card whose map should be shown, or -1 when none is expanded. toggleExpand
     * sets it and onViewAttachedToWindow reads it.
     */
    private var expandedPosition: Int = -1

    private fun clearBackStack(){
        with(mContext.supportFragmentManager){
            if(backStackEntryCount>0){
                // Popping inclusively up to the id of the bottom entry removes every entry on the
                // back stack, not just the latest.
                getBackStackEntryAt(0).id.also { popBackStack(it,FragmentManager.POP_BACK_STACK_INCLUSIVE) }
            }
        }
    }

    override fun bindItem(
        binding: LayTripSummaryCardDetailsItemBinding,
        item: TripListItem.TripData,
        position: Int
    ) {
        binding.textView11.text=mContext.getString(R.string.VO)+" "+item.tripNo
        binding.textView2.text=item.driverName
        binding.textView6.text=item.startDate+" "+item.startTime
        binding.textView5.text=item.startLocation
        binding.textView7.text=item.travelDistance.toString()
        binding.textView8.text=item.distanceUnit+" - "
        binding.textView9.text=item.travelDuration
        binding.textView1.text=item.alerts+" "+mContext.getString(R.string.X6)
        binding.textView4.text=item.endDate+" "+item.endTime
        binding.textView3.text=item.endLocation

        val set: KotlinConstraintSet
        // Collapsed state: the details area is hidden and emptied, which drops any map container
        // left from an earlier expansion. The constraints copied from contentLayout are then
        // adjusted between iconView3 and textView1 with a 10 toPixels margin.
        if (!item.isExpand) {
            binding.iconView3.visibility = View.VISIBLE
            binding.detailsLayout.visibility = View.GONE
            binding.detailsLayout.removeAllViews()
            binding.iconView3.setBackgroundResource(R.drawable.H3)
            set = KotlinConstraintSet().also {
                it.applyConstraintsOnly(binding.contentLayout)
                it.setPendingMargin(10.toPixels.toInt())
                with(it) { Unit.toMargin(binding.iconView3.id).connectTopToBottom(binding.textView1.id) }
                with(it) { binding.textView1.id.connectBottomToTop(binding.iconView3.id) }
            }
        } else {
            // Expanded state: the details area is shown and the copied constraints tie textView1
            // and iconView3 to detailsLayout.
            binding.iconView3.visibility = View.VISIBLE
            binding.detailsLayout.visibility = View.VISIBLE
            binding.detailsLayout.requestLayout()
            binding.iconView3.setBackgroundResource(R.drawable.K3)
            set = KotlinConstraintSet().also {
                it.applyConstraintsOnly(binding.contentLayout)
                with(it) { binding.textView1.id.connectBottomToTop(binding.detailsLayout.id) }
                with(it) { binding.iconView3.id.connectBottomToBottom(binding.detailsLayout.id) }
                with(it) { binding.iconView3.id.connectToSide(Constraints.TOP) }
            }
        }
        set.applyConstraintsTo(binding.contentLayout)
        // The tag carries the bound position so toggleExpand knows which row was tapped. It is
        // rewritten on every bind because views are recycled.
        binding.iconView3.tag = position
        binding.iconView3.setOnClickListener { toggleExpand(it, this) }
    }

    private fun toggleExpand(view: View, adapter: TripSummaryDetailsCardAdapter) {
        // Expanding a card first clears isExpand on all others, so at most one item stays
        // expanded. Tapping an already expanded card collapses it, clears the back stack and
        // resets expandedPosition to -1.
        val position = view.tag as Int
        adapter.expandedPosition = position
        adapter.items.forEachIndexed { index, _ ->
            if (position != index) adapter.items[index].isExpand = false
        }
        if (!adapter.getItem(position).isExpand) adapter.getItem(position).isExpand = true
        else {
            adapter.clearBackStack()
            adapter.expandedPosition = -1
            adapter.getItem(position).isExpand = false
        }
        // A full refresh is needed because the previously expanded row, wherever it is, must also
        // rebind as collapsed.
        adapter.notifyDataSetChanged()
    }

    override fun onViewAttachedToWindow(holder: MyViewHolder<LayTripSummaryCardDetailsItemBinding>) {
        super.onViewAttachedToWindow(holder)
        // Only the holder at expandedPosition gets a map; other rows stay as bindItem left them.
        if (expandedPosition == holder.layoutPosition) {
            holder.binding.detailsLayout.removeAllViews()
            val container = FrameLayout(mContext)
            // Adding 1 to the position gives each row's container a positive id distinct from
            // other rows' containers, and the transaction below uses that id as its target.
            container.id = (holder.layoutPosition + 1)
            holder.binding.detailsLayout.addView(container, 0)
            clearBackStack()
            val fragment = CardMapFragment<TripListItem.TripData>()
            val bundle = Bundle()
            // The item is passed under the key "Item"; the cast throws if TripData is not
            // Serializable.
            bundle.putSerializable("Item", getItem(holder.layoutPosition) as Serializable)
            fragment.arguments = bundle
            with(mContext.supportFragmentManager.beginTransaction()) {
                // addToBackStack lets clearBackStack undo this add later. commit schedules the
                // transaction rather than running it at once.
                addToBackStack(null)
                add(holder.binding.detailsLayout.getChildAt(0).id, fragment, "CardMapFragment")
                commit()
            }
        }
    }
}
