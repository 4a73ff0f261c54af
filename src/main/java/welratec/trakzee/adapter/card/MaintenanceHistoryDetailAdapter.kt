/*
 * Shows one expandable card per maintenance record and lets at most one card be open at a time. A
 * click on the toggle image records the card's position in expandedPosition, collapses every other
 * item, and rebinds the whole list. bindItem only sets visibility and constraints. The map
 * fragment for the open card is added from onViewAttachedToWindow into a new container inside
 * detailsLayout. Fragments come and go through the activity's fragment back stack, which is
 * cleared before each add and on collapse.
 */
package welratec.trakzee.adapter.card

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager


import welratec.trakzee.R
import welratec.trakzee.databinding.LayMaintenanceHistoryDetailCardItemBinding
import welratec.trakzee.extension.getCurrencySymbol
import welratec.trakzee.extension.toPixels
import welratec.trakzee.extra.Constraints
import welratec.trakzee.extra.KotlinConstraintSet
import welratec.trakzee.models.MaintenanceHistoryDetailItem
import welratec.trakzee.reports.idle.card.CardMapFragment
import welratec.trakzee.reports.maintenancehistory.MaintenanceDetailInfoBottomSheetDialog
import welratec.trakzee.widget.BaseRecyclerAdapter

class MaintenanceHistoryDetailAdapter(
    private val mContext: AppCompatActivity,
    private val listener: OnPreviewClickListener?
) :
    BaseRecyclerAdapter<MaintenanceHistoryDetailItem, LayMaintenanceHistoryDetailCardItemBinding>(LayMaintenanceHistoryDetailCardItemBinding::inflate) {
    /**
     * Holds the adapter position of the open card, or -1 when every card is collapsed.
     */
    private var expandedPosition = -1

    /**
     * Receives footer taps. A null listener means those taps do nothing.
     */
    interface OnPreviewClickListener {
        fun onPreviewClick(item: MaintenanceHistoryDetailItem)
    }

    override fun bindItem(
        binding: LayMaintenanceHistoryDetailCardItemBinding,
        item: MaintenanceHistoryDetailItem,
        position: Int
    ) = with(binding) {
        var currencyUnit = ""
        if (item.currencyUnit.getCurrencySymbol().isNullOrEmpty().not())
            currencyUnit = "(${item.currencyUnit.getCurrencySymbol()}) "
        textView14.text = item.vehicleNo
        textView13.text = item.maintenanceFor
        textView2.text = item.takenDays.toString()
        textView7.text = "$currencyUnit${item.expense}"
        textView8.text = item.maintenanceDate
        textView4.text = item.estRecoveryDate
        textView11.text = item.recoveryDate
        textView1.text = item.location
        secondaryImage.setOnClickListener { showDetailInfo(item, it) }

        footerLayout.setOnClickListener {
            dispatchPreviewClick(item, it)
        }

        // Collapsed state: clearing detailsLayout drops any map container, and the toggle image is
        // placed under the footer with a 10 dp-based margin.
        if (item.isExpand.not()) {
            primaryImage.visibility = View.VISIBLE
            detailsLayout.visibility = View.GONE
            detailsLayout.removeAllViews()
            primaryImage.setImageResource(R.drawable.ic_expand_card)
            primaryImage.setBackgroundResource(R.drawable.bg_expand_card)
            KotlinConstraintSet().apply {
                applyConstraintsOnly(itemLayout)
                setPendingMargin(10.toPixels.toInt())
                Unit.toMargin(primaryImage.id).connectTopToBottom(footerLayout.id)
                footerLayout.id.connectBottomToTop(primaryImage.id)
            }.applyConstraintsTo(itemLayout)
        } else {
            primaryImage.visibility = View.VISIBLE
            detailsLayout.visibility = View.VISIBLE
            detailsLayout.requestLayout()
            primaryImage.setImageResource(R.drawable.ic_collapse_card)
            primaryImage.setBackgroundResource(R.drawable.bg_collapse_card)

            KotlinConstraintSet().apply {
                applyConstraintsOnly(itemLayout)
                footerLayout.id.connectBottomToTop(detailsLayout.id)
                primaryImage.id.connectBottomToBottom(detailsLayout.id)
                primaryImage.id.connectToSide(Constraints.TOP)
            }.applyConstraintsTo(itemLayout)
        }

        // The tag carries the adapter position of the card being toggled
        primaryImage.tag =
            position
        // Every other item is set to collapsed first, so expanding one card closes any other.
        // notifyDataSetChanged then rebinds all cards to match.
        primaryImage.setOnClickListener {
            val clickedPosition = it.tag as Int
            expandedPosition = clickedPosition
            items.forEachIndexed { index, cardItem ->
                if (clickedPosition != index) {
                    cardItem.isExpand = false
                }
            }
            if (getItem(clickedPosition).isExpand.not()) {
                getItem(clickedPosition).isExpand = true
            } else {
                // On collapse, the back stack is cleared before expandedPosition is reset, so the
                // map fragment of the closing card is removed.
                popTopBackStack()
                expandedPosition = -1
                getItem(clickedPosition).isExpand = false

            }
            notifyDataSetChanged()
        }
    }

    /**
     * Pops back to the first entry inclusively, which empties the whole back stack of the
     * activity, not just this adapter's entries.
     */
    private fun popTopBackStack() {
        val fm: FragmentManager =
            mContext.supportFragmentManager
        if (fm.backStackEntryCount > 0) {
            fm.popBackStack(fm.getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun onViewAttachedToWindow(holder: MyViewHolder<LayMaintenanceHistoryDetailCardItemBinding>) {
        super.onViewAttachedToWindow(holder)
        // Runs only for the card whose layout position matches expandedPosition. Other attached
        // cards are left untouched.
        if (expandedPosition == holder.layoutPosition) {
            holder.binding.detailsLayout.removeAllViews()
            val frameLayout =
                FrameLayout(mContext)
            // Adds 1 to the position so the first card gets id 1 rather than 0, because the
            // fragment add below needs a container id.
            frameLayout.id =
                holder.layoutPosition + 1
            holder.binding.detailsLayout.addView(frameLayout, 0)
            // Clears any earlier map fragment before adding a new one, so only one map is on the
            // stack.
            popTopBackStack()
            val myFragment =
                CardMapFragment<Any?>()
            val bundle =
                Bundle()
            // The whole item goes to the fragment under the key "Item". putSerializable means the
            // item must be Serializable.
            bundle.putSerializable(
                "Item",
                getItem(holder.layoutPosition)
            )
            myFragment.setArguments(bundle)
            val fm: FragmentManager =
                mContext.supportFragmentManager
            val transaction =
                fm.beginTransaction()
            // Added to the back stack so that popTopBackStack can remove it later on collapse or
            // re-attach.
            transaction.addToBackStack(null)
            transaction.add(
                holder.binding.detailsLayout.getChildAt(0).id, myFragment, "CardMapFragment"
            ).commit()
        }
    }

    private fun showDetailInfo(item: MaintenanceHistoryDetailItem, view: View) {
        MaintenanceDetailInfoBottomSheetDialog(requireContext(), item)
    }

    private fun dispatchPreviewClick(item: MaintenanceHistoryDetailItem, view: View) {
        listener?.onPreviewClick(item)
    }
}
