/*
 * Shows the detail rows of an AC-misuse report as cards that each expand to reveal a map of that
 * row. Tapping a card's expand icon runs toggleExpand, which marks at most one item as expanded,
 * records its position in selectedPosition and rebinds every row. bindItem then sets each card's
 * expanded or collapsed look, while onViewAttachedToWindow attaches a CardMapFragment for the
 * selected row's item. The map fragments share the activity's fragment back stack, which
 * clearBackStack empties before a new map is added and when a card collapses.
 */
package welratec.trakzee.adapter.card

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import welratec.trakzee.R
import welratec.trakzee.databinding.LayAcMisusedCardDetailsItemBinding
import welratec.trakzee.extension.toPixels
import welratec.trakzee.extra.Constraints
import welratec.trakzee.extra.KotlinConstraintSet
import welratec.trakzee.models.AcMisusedDetailItem
import welratec.trakzee.reports.idle.card.CardMapFragment
import welratec.trakzee.widget.BaseRecyclerAdapter

/**
 * The activity is needed both as the Context for new views and for its supportFragmentManager,
 * which hosts the map fragments.
 */
class AcMisusedDetailsCardAdapter(private val mContext: AppCompatActivity) :
    BaseRecyclerAdapter<AcMisusedDetailItem, LayAcMisusedCardDetailsItemBinding>(
        inflate = { layoutInflater, viewGroup, b ->
            LayAcMisusedCardDetailsItemBinding.inflate(
                layoutInflater,
                viewGroup,
                b
            )
        }
    ) {

    // -1 means no card is selected, so no attaching holder can match it.
    private var selectedPosition: Int = -1

    override fun onViewAttachedToWindow(holder: MyViewHolder<LayAcMisusedCardDetailsItemBinding>) {
        super.onViewAttachedToWindow(holder)
        // Only the selected row gets a map, and it is built again each time that row's view
        // attaches.
        if (selectedPosition == holder.layoutPosition) {
            holder.binding.mapContainer.removeAllViews()
            // Fresh container per position so the map fragment gets its own view id
            val containerId = holder.layoutPosition + 1
            val scanViewAdd = FrameLayout(mContext)
            scanViewAdd.id = containerId
            holder.binding.mapContainer.addView(scanViewAdd, 0)
            // Any earlier map is popped before the new one is added, so no more than one map entry
            // is stacked at a time.
            clearBackStack()
            val mapFragment = CardMapFragment<AcMisusedDetailItem>().apply {
                val args = Bundle()
                // The fragment gets the whole item under the key "Item", so the model has to be
                // Serializable.
                args.putSerializable("Item", getItem(holder.layoutPosition))
                arguments = args
            }
            mContext.supportFragmentManager.beginTransaction().apply {
                // Recording the add on the back stack is what lets clearBackStack remove this map
                // later.
                addToBackStack(null)
                add(
                    holder.binding.mapContainer.getChildAt(0).id,
                    mapFragment,
                    mapFragment::class.java.simpleName
                ).commit()
            }
        }
    }

    override fun bindItem(
        binding: LayAcMisusedCardDetailsItemBinding,
        item: AcMisusedDetailItem,
        position: Int,
    ) {
        binding.tvNo.text = item.no.toString()
        binding.tvFromTime.text = item.fromTime
        binding.tvToTime.text = item.toTime
        binding.tvLocation.text = item.location
        binding.tvDuration.text = item.duration
        // Each branch configures the views and also yields the constraint set that is applied to
        // constraintCard just after.
        val constraintSet = if (!item.isExpand) {
            binding.ivExpand.visibility = View.VISIBLE
            binding.mapContainer.visibility = View.GONE
            // Removing the views drops the map container held by a recycled holder whose card is
            // now collapsed.
            binding.mapContainer.removeAllViews()
            binding.ivExpand.setImageResource(R.drawable.ic_expand)
            binding.ivExpand.setBackgroundResource(R.drawable.bg_expand)
            KotlinConstraintSet().apply {
                applyConstraintsOnly(binding.constraintCard)
                setPendingMargin(10.toPixels.toInt())
                // When collapsed, the icon sits right under tvLocation with a 10-pixel-converted
                // margin.
                Unit.toMargin(binding.ivExpand.id).connectTopToBottom(binding.tvLocation.id)
                binding.tvLocation.id.connectBottomToTop(binding.ivExpand.id)
            }
        } else {
            binding.ivExpand.visibility = View.VISIBLE
            binding.mapContainer.visibility = View.VISIBLE
            binding.mapContainer.requestLayout()
            binding.ivExpand.setImageResource(R.drawable.ic_collapse)
            binding.ivExpand.setBackgroundResource(R.drawable.bg_collapse)
            KotlinConstraintSet().apply {
                applyConstraintsOnly(binding.constraintCard)
                // When expanded, the map container sits between tvLocation and the icon, with the
                // icon's bottom aligned to the map's bottom.
                binding.tvLocation.id.connectBottomToTop(binding.mapContainer.id)
                binding.ivExpand.id.connectBottomToBottom(binding.mapContainer.id)
                binding.ivExpand.id.connectToSide(Constraints.TOP)
            }
        }
        constraintSet.applyConstraintsTo(binding.constraintCard)
        // The position is stored in the tag so the shared click handler knows which row was
        // tapped.
        binding.ivExpand.tag = position
        binding.ivExpand.setOnClickListener {
            toggleExpand(it)
        }
    }

    // Only one card stays expanded; collapsing the open one also drops its map fragment
    private fun toggleExpand(view: View) {
        // Selecting row 2 while row 0 is open collapses row 0 and expands row 2, while tapping row
        // 2 again collapses it and resets selectedPosition to -1.
        val selectedPos = view.tag as Int
        selectedPosition = selectedPos
        getItems().forEachIndexed { index, alertReportItem ->
            if (selectedPos != index) alertReportItem.isExpand = false
        }
        if (!getItem(selectedPos).isExpand) getItem(selectedPos).isExpand = true
        else {
            clearBackStack()
            selectedPosition = -1
            getItem(selectedPos).isExpand = false
        }
        // Every row is rebound because an expand can also collapse another card.
        notifyDataSetChanged()
    }

    private fun clearBackStack() {
        val fm = mContext.supportFragmentManager
        if (fm.backStackEntryCount > 0) {
            val first = fm.getBackStackEntryAt(0)
            // Popping inclusively from the first entry removes every entry on the activity's back
            // stack, not just the maps, and an empty stack is left alone.
            fm.popBackStack(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
}
