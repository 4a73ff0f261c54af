/*
 * Shows loading and unloading events as list cards, where a click on a card opens it and closes
 * the others, and the open card hosts a CardMapFragment for its item. bindItem fills the texts and
 * tints the event label by whether the event reads loading. It then lays out the card as collapsed
 * or expanded from the item's isExpand flag. A click on imageFour changes those flags, records the
 * row in selectedPosition and rebinds every row. When the row whose position matches
 * selectedPosition is attached, onViewAttachedToWindow adds the map fragment, after clearBackStack
 * has popped every earlier back stack entry.
 */
package welratec.trakzee.adapter.card

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import java.util.Locale

import welratec.trakzee.R
import welratec.trakzee.databinding.LayLoadingUnloadingDetailCardBinding
import welratec.trakzee.extension.toPixels
import welratec.trakzee.extension.toShortDistanceUnit
import welratec.trakzee.extra.Constraints
import welratec.trakzee.extra.KotlinConstraintSet
import welratec.trakzee.models.LoadingUnloadingDetailItem
import welratec.trakzee.reports.idle.card.CardMapFragment
import welratec.trakzee.widget.BaseRecyclerAdapter

class LoadingUnloadingDetailsCardAdapter(private val mContext: AppCompatActivity) : BaseRecyclerAdapter<LoadingUnloadingDetailItem, LayLoadingUnloadingDetailCardBinding>(
    LayLoadingUnloadingDetailCardBinding::inflate
) {
    /**
     * Adapter position of the row that should host the map fragment, or -1 when no card is open;
     * the click handler writes it and onViewAttachedToWindow reads it.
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
        binding: LayLoadingUnloadingDetailCardBinding,
        item: LoadingUnloadingDetailItem,
        position: Int
    ) {
        binding.textThree.text = item.event
        binding.textFive.text = item.loadValue
        binding.textFour.text =
            item.unit.toShortDistanceUnit()
        binding.textOne.text = item.eventStart
        binding.textTwo.text =
            item.location

        // The event is lower-cased with the English locale, so "Loading" and "LOADING" both take
        // the g0/g colours, while any other event, unloading included, takes k0/f2. mutate() keeps
        // the tint on this background from spreading to other views that share the same drawable.
        if (item.event.lowercase(Locale.ENGLISH) == "loading"){
            binding.textThree.setTextColor(ContextCompat.getColor(requireContext(),R.color.g0))
            binding.textThree.background.mutate().setTint(ContextCompat.getColor(requireContext(),R.color.g))
            binding.textFive.setTextColor(ContextCompat.getColor(requireContext(),R.color.g0))
            binding.textFour.setTextColor(ContextCompat.getColor(requireContext(),R.color.g0))
        }else{
            binding.textThree.setTextColor(ContextCompat.getColor(requireContext(),R.color.k0))
            binding.textThree.background.mutate().setTint(ContextCompat.getColor(requireContext(),R.color.f2))
            binding.textFive.setTextColor(ContextCompat.getColor(requireContext(),R.color.k0))
            binding.textFour.setTextColor(ContextCompat.getColor(requireContext(),R.color.k0))
        }

        // Both branches build a new set from sectionLayout, relink the views around imageFour, and
        // apply the set back once after the branch.
        val constraintSet: KotlinConstraintSet

        // Collapsed: the info area is hidden and imageFour is placed under textTwo, with a margin
        // of 10 passed through toPixels.
        if (!item.isExpand) {
            binding.imageFour.visibility = View.VISIBLE
            binding.infoLayout.visibility = View.GONE
            binding.imageFour.setBackgroundResource(R.drawable.H3)
            constraintSet = KotlinConstraintSet()
            constraintSet.applyConstraintsOnly(binding.sectionLayout)
            constraintSet.setPendingMargin(10.toPixels.toInt())
            with(constraintSet) { Unit.toMargin(binding.imageFour.id).connectTopToBottom(binding.textTwo.id) }
            with(constraintSet) { binding.textTwo.id.connectBottomToTop(binding.imageFour.id) }
        } else {
            // Expanded: the info area is shown, textTwo ends above it, and imageFour is linked to
            // the top and to the info area's bottom.
            binding.imageFour.visibility = View.VISIBLE
            binding.infoLayout.visibility = View.VISIBLE
            binding.infoLayout.requestLayout()
            binding.imageFour.setBackgroundResource(R.drawable.K3)
            constraintSet = KotlinConstraintSet()
            constraintSet.applyConstraintsOnly(binding.sectionLayout)
            with(constraintSet) { binding.textTwo.id.connectBottomToTop(binding.infoLayout.id) }
            with(constraintSet) { binding.imageFour.id.connectBottomToBottom(binding.infoLayout.id) }
            with(constraintSet) { binding.imageFour.id.connectToSide(Constraints.TOP) }
        }
        constraintSet.applyConstraintsTo(binding.sectionLayout)
        // The bound position is stored on the view, so the click handler knows which row it
        // belongs to.
        binding.imageFour.tag = position
        // With row 0 open, a click on row 2 closes row 0, opens row 2 and sets selectedPosition to
        // 2. A second click on row 2 finds it open, so it pops the back stack, resets
        // selectedPosition to -1 and closes the row. notifyDataSetChanged then rebinds all rows
        // with the new flags.
        binding.imageFour.setOnClickListener {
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

    override fun onViewAttachedToWindow(holder: MyViewHolder<LayLoadingUnloadingDetailCardBinding>) {
        super.onViewAttachedToWindow(holder)
        // infoLayout is emptied first, so the new container is its only child, which getChildAt(0)
        // relies on below.
        if (selectedPosition == holder.layoutPosition) {
            holder.binding.infoLayout.removeAllViews()
            val container = FrameLayout(mContext)
            // A generated id keeps this container apart from those left in other rows. The
            // fragment is added into this view by that id.
            container.id = View.generateViewId()
            holder.binding.infoLayout.addView(container, 0)
            // The back stack is emptied before the add, so a map fragment left from another row is
            // popped first.
            clearBackStack()
            val fragment: Fragment = CardMapFragment<LoadingUnloadingDetailItem>()
            val bundle = Bundle()
            // CardMapFragment gets the item under the key "Item".
            bundle.putSerializable("Item", getItem(holder.layoutPosition))
            fragment.arguments = bundle
            val ft = mContext.supportFragmentManager.beginTransaction()
            // Putting this transaction on the back stack is what lets clearBackStack remove the
            // fragment later by popping.
            ft.addToBackStack(null)
            ft.add(
                holder.binding.infoLayout.getChildAt(0).id,
                fragment,
                "CardMapFragment"
            ).commit()
        }
    }
}
