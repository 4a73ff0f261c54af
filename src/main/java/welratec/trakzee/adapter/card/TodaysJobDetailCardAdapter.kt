/*
 * Shows job checkpoint cards that expand one at a time, and an expanded card hosts a map fragment.
 * Tapping imageSix calls toggleExpand, which sets the items' isExpand flags and expandedPosition
 * and then rebinds every card. bindItem then rebuilds each card's constraints from its isExpand
 * flag. When the expanded card's view attaches, onViewAttachedToWindow clears the activity's back
 * stack and adds a new map fragment into a fresh container. Image and info taps go to the
 * constructor callbacks.
 */
package welratec.trakzee.adapter.card

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import welratec.trakzee.R
import welratec.trakzee.databinding.LayTodaysJobDetailCardItemBinding
import welratec.trakzee.extension.loadImageInto
import welratec.trakzee.extension.toPixels
import welratec.trakzee.extra.Constraints
import welratec.trakzee.extra.KotlinConstraintSet
import welratec.trakzee.models.TodaysJobDetailItem
import welratec.trakzee.reports.idle.card.CardMapFragment
import welratec.trakzee.widget.BaseRecyclerAdapter

class TodaysJobDetailCardAdapter(
    private val mContext: AppCompatActivity,
    private val onImageClick: (TodaysJobDetailItem, Boolean) -> Unit,
    private val onInfoIconClick: (TodaysJobDetailItem) -> Unit,
) :

    BaseRecyclerAdapter<TodaysJobDetailItem, LayTodaysJobDetailCardItemBinding>(
        LayTodaysJobDetailCardItemBinding::inflate
    ) {
    /**
     * Holds -1 when no card is expanded. Otherwise it is the adapter position whose attach
     * triggers the map fragment.
     */
    private var expandedPosition = -1

    /**
     * Status text colors of a freshly inflated card, used for statuses without their own color.
     */
    private var defaultStatusColors: ColorStateList? = null

    /**
     * Pops back to and including the first entry, which removes every map fragment earlier added
     * with addToBackStack.
     */
    private fun clearBackStack() {
        val fm = mContext.supportFragmentManager
        if (fm.backStackEntryCount > 0) {
            val first = fm.getBackStackEntryAt(0)
            fm.popBackStack(
                first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }

    private fun toggleExpand(v: View) {
        // The tag is set to the adapter position in bindItem, so it must hold an Int.
        val position = v.tag as Int
        expandedPosition = position
        // Collapses every other item, so at most one card stays expanded.
        for ((count, d: TodaysJobDetailItem) in getItems().withIndex()) {
            if (position != count) d.isExpand = false

        }
        // expand the tapped item, or collapse it if it is already expanded
        if (!getItem(position).isExpand) {
            getItem(position).isExpand = true
        } else {
            // Collapsing also removes the map fragment and resets expandedPosition, so no map is
            // added again on attach.
            clearBackStack()
            expandedPosition = -1
            getItem(position).isExpand = false
        }
        // A full rebind makes every card re-apply its expanded or collapsed constraints.
        notifyDataSetChanged()
    }

    private fun onBeforeImageClick(position: Int, v: View) {
        val item = getItem(position)
        onImageClick.invoke(item, true)
    }

    private fun onAfterImageClick(position: Int, v: View) {
        val item = getItem(position)
        onImageClick.invoke(item, false)
    }

    private fun onInfoClick(item: TodaysJobDetailItem, v: View) {
        onInfoIconClick.invoke(item)
    }

    override fun onViewAttachedToWindow(holder: MyViewHolder<LayTodaysJobDetailCardItemBinding>) {
        super.onViewAttachedToWindow(holder)
        // Only the card at expandedPosition gets a map. This runs when the rebound card's view
        // attaches to the window.
        if (expandedPosition == holder.layoutPosition) {
            holder.binding.linearLayout.removeAllViews()
            val container = FrameLayout(
                mContext
            )
            // The id is the position plus one, so position 2 gets id 3. The transaction below
            // finds the container by this id.
            container.id = holder.layoutPosition + 1
            holder.binding.linearLayout.addView(container, 0)
            // Clearing first means only one map fragment is alive at a time.
            clearBackStack()
            val fragment: CardMapFragment<Any?> =
                CardMapFragment<Any?>()
            val bundle = Bundle()
            // The item is passed under the key "Item", which CardMapFragment must read back with
            // the same key.
            bundle.putSerializable(
                "Item",
                getItem(
                    holder.layoutPosition
                )
            )
            fragment.arguments = bundle
            val fragmentManager: FragmentManager = mContext.supportFragmentManager
            // It is added to the back stack so clearBackStack can later remove it.
            fragmentManager.beginTransaction()
                .addToBackStack(null)
                .add(
                    holder.binding.linearLayout.getChildAt(0).id,
                    fragment,
                    "CardMapFragment"
                )
                .commit()
        }
    }

    override fun bindItem(
        binding: LayTodaysJobDetailCardItemBinding, item: TodaysJobDetailItem, position: Int
    ) {

        binding.textEight.text = item.checkpoint
        binding.tvJobStatus.apply {
            text = item.status
        }
        binding.tvArriveTime.text = item.plannedArrival
        binding.tvTimeduration.text = item.plannedHalt
        binding.textTwo.text = item.actualArrival
        binding.textSix.text = item.actualHalt
        binding.textFour.text = item.actualDeparture
        binding.tvJoblNo.text = item.vehicleNumber
        binding.textSeven.text = item.location
        // Both image URLs must be non-empty for the image group to show.
        binding.group.visibility =
            if (item.proofImageUrl != "" && item.beforeImageUrl != "") View.VISIBLE else View.GONE
        binding.imageEight.loadImageInto(item.beforeImageUrl)
        binding.imageNine.loadImageInto(item.proofImageUrl)
        binding.tvJobathand.text = item.collectorName
        binding.tvJobtype.text = item.weight.toString() + " " + item.weightUnit
        // The status match ignores case. Other statuses use the layout's default text color.
        val defaultColors = defaultStatusColors ?: binding.tvJobStatus.textColors.also { defaultStatusColors = it }
        if (item.status.equals("Early Visited", true)) binding.tvJobStatus.setTextColor(
            ContextCompat.getColor(
                mContext, R.color.m6
            )
        )
        else if (item.status.equals("Delay Visited", true)) binding.tvJobStatus.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.c6
            )
        )
        else binding.tvJobStatus.setTextColor(defaultColors)
        // Each branch copies contentLayout's current constraints, changes some connections, and
        // applies them at the end.
        val set: KotlinConstraintSet
        // Collapsed: the map views are removed and hidden, and imageSix sits below imageEight with
        // a margin.
        if (!item.isExpand) {
            binding.imageSix.visibility = View.VISIBLE
            binding.linearLayout.visibility = View.GONE
            binding.linearLayout.removeAllViews()
            binding.imageSix.setBackgroundResource(R.drawable.H3)
            set = KotlinConstraintSet()
            set.applyConstraintsOnly(binding.contentLayout)
            set.setPendingMargin(10.toPixels.toInt())
            with(set) { Unit.toMargin(binding.imageSix.id).connectTopToBottom(binding.imageEight.id) }
            with(set) { binding.imageEight.id.connectBottomToTop(binding.imageSix.id) }
        } else {
            binding.imageSix.visibility = View.VISIBLE
            binding.linearLayout.visibility = View.VISIBLE
            binding.linearLayout.requestLayout()
            binding.imageSix.setBackgroundResource(R.drawable.K3)
            set = KotlinConstraintSet()
            set.applyConstraintsOnly(binding.contentLayout)
            with(set) { binding.imageEight.id.connectBottomToTop(binding.linearLayout.id) }
            with(set) { binding.imageSix.id.connectBottomToBottom(binding.linearLayout.id) }
            with(set) { binding.imageSix.id.connectToSide(Constraints.TOP) }
        }
        set.applyConstraintsTo(binding.contentLayout)
        // The tag lets toggleExpand know which position was tapped.
        binding.imageSix.tag = position
        binding.imageSix.setOnClickListener {
            toggleExpand(it)
        }
        // These callbacks look up the item by the position captured when the card was bound.
        binding.imageEight.setOnClickListener {
            onBeforeImageClick(position, it)
        }
        binding.imageNine.setOnClickListener {
            onAfterImageClick(position, it)
        }
        binding.textEight.setOnClickListener {
            onInfoClick(item, it)
        }
    }
}
