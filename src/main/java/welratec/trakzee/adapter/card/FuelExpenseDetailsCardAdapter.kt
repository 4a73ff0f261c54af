/*
 * Shows fuel expense detail cards that expand one at a time to hold a map. Tapping the expand
 * button marks the chosen item in isExpand, clears the flag on all other items, records
 * expandedPosition and rebinds every row. bindItem then lays each row out from isExpand, and
 * onViewAttachedToWindow puts a CardMapFragment into the expanded row, using the activity's back
 * stack. Other taps open an info dialog or pass the item to an optional download listener.
 */
package welratec.trakzee.adapter.card

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import welratec.trakzee.R
import welratec.trakzee.databinding.FuelExpenseDetailInfoDialogBinding
import welratec.trakzee.databinding.LayFuelExpenseDetailCardItemBinding
import welratec.trakzee.extension.getCurrencySymbol
import welratec.trakzee.extension.toPixels
import welratec.trakzee.extension.toShortDistanceUnit
import welratec.trakzee.extension.toShortVolumeUnit
import welratec.trakzee.extra.Constraints
import welratec.trakzee.extra.KotlinConstraintSet
import welratec.trakzee.models.FuelExpenseDetailItem
import welratec.trakzee.reports.idle.card.CardMapFragment
import welratec.trakzee.widget.BaseRecyclerAdapter

class FuelExpenseDetailsCardAdapter(
    mContext: AppCompatActivity,
    listener: OnDownloadClickListener?
) : BaseRecyclerAdapter<FuelExpenseDetailItem, LayFuelExpenseDetailCardItemBinding>(
    LayFuelExpenseDetailCardItemBinding::inflate
) {

    /**
     * The host activity supplies the fragment manager for map fragments and the context for the
     * map container.
     */
    private val activity: AppCompatActivity = mContext
    private val downloadClickListener = listener
    /**
     * Adapter position of the row whose map should appear when it attaches, or -1 when no row is
     * expanded.
     */
    private var expandedPosition = -1

    override fun bindItem(
        binding: LayFuelExpenseDetailCardItemBinding,
        item: FuelExpenseDetailItem,
        position: Int
    ) {

        binding.quantityValueText.text = item.expenseDate
        binding.quantityText.text = "${item.currencyUnit.getCurrencySymbol()} ${item.amount}"
        binding.typeValueText.text = item.odometerGps
        binding.statusText.text = item.odometerExpense

        binding.noteValueText.text = item.locationAddress
        binding.labelText.text = "${item.workHour} ${requireContext().resources.getString(R.string.hours_short)}"
        binding.priceValueText.text =
            "${item.filledQty} ${item.fuelUnit.toShortVolumeUnit()}"
        binding.titleText.text = "${item.currencyUnit.getCurrencySymbol()}${item.perUnitCost}"
        binding.timeText.text = item.description
        binding.timeValueText.text =
            "${item.distance} ${item.distanceUnit.toShortDistanceUnit()}"
        binding.dateText.text = "${item.currencyUnit.getCurrencySymbol()} ${item.costPerMile}"

        binding.detailLayout.setOnClickListener {
            onDownloadButtonClick(item, it)
        }

        binding.iconLeft.setOnClickListener {
            onInfoButtonClick(item, it)
        }
        binding.rowLayout.apply {
            val set = KotlinConstraintSet()
            // In the collapsed state the items area is hidden and emptied, which drops any map
            // container left on this recycled view. The button sits below the detail area, with a
            // margin of 10 converted by toPixels.
            if (!item.isExpand) {
                binding.iconRight.visibility = View.VISIBLE
                binding.itemsLayout.visibility = View.GONE
                binding.itemsLayout.removeAllViews()
                binding.iconRight.setImageResource(R.drawable.ic_expand)
                binding.iconRight.setBackgroundResource(R.drawable.bg_expand_button)
                set.applyConstraintsOnly(this)
                set.setPendingMargin(10.toPixels.toInt())

                with(set) { Unit.toMargin(binding.iconRight.id).connectTopToBottom(binding.detailLayout.id) }

                with(set) { binding.detailLayout.id.connectBottomToTop(binding.iconRight.id) }
            } else {
                binding.iconRight.visibility = View.VISIBLE
                binding.itemsLayout.visibility = View.VISIBLE
                binding.itemsLayout.requestLayout()
                binding.iconRight.setImageResource(R.drawable.ic_collapse)
                binding.iconRight.setBackgroundResource(R.drawable.bg_collapse_button)
                set.applyConstraintsOnly(this)

                with(set) { binding.detailLayout.id.connectBottomToTop(binding.itemsLayout.id) }
                with(set) { binding.iconRight.id.connectBottomToBottom(binding.itemsLayout.id) }
                with(set) { binding.iconRight.id.connectToSide(Constraints.TOP) }
            }
            // Both branches only collect edits in set. The edits take effect on rowLayout here,
            // after the branch has been chosen.
            set.applyConstraintsTo(this)
        }

        // The tag is rewritten on every bind because holders are recycled. onExpandButtonClick
        // reads the tag to learn which row was tapped.
        binding.iconRight.tag = position
        binding.iconRight.setOnClickListener {
            onExpandButtonClick(it)
        }
    }

    /**
     * Popping the first back-stack entry inclusively removes every entry on the activity's back
     * stack, not only the map fragments. An empty stack is left alone.
     */
    private fun clearBackStack() {
        val fm = activity.supportFragmentManager
        if (fm.backStackEntryCount > 0) {
            val first = fm.getBackStackEntryAt(0)
            fm.popBackStack(
                first.id,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }

    override fun onViewAttachedToWindow(holder: MyViewHolder<LayFuelExpenseDetailCardItemBinding>) {
        super.onViewAttachedToWindow(holder)
        // Only the row at expandedPosition gets a map. The map is rebuilt on every attach, so a
        // row that scrolls back into view gets a fresh fragment.
        if (expandedPosition == holder.layoutPosition) {
            holder.binding.apply {
                itemsLayout.removeAllViews()
                val frameLayout = FrameLayout(activity)
                // The container id is the position plus one, so row 3 gets id 4. The transaction
                // below finds the container by that id.
                frameLayout.id = holder.layoutPosition + 1
                itemsLayout.addView(frameLayout, 0)
                // The previous map is popped before the new one is added. Adding the new fragment
                // to the back stack lets clearBackStack remove it later, so at most one map entry
                // from this adapter remains.
                clearBackStack()
                val fragment: Fragment = CardMapFragment<FuelExpenseDetailItem>()
                val bundle = Bundle()
                bundle.putSerializable("Item", getItem(holder.layoutPosition))
                fragment.arguments = bundle
                val fm = activity.supportFragmentManager
                fm.beginTransaction().addToBackStack(null).add(
                    itemsLayout.getChildAt(0).id,
                    fragment,
                    "CardMapFragment"
                )
                    .commit()
            }
        }
    }

    private fun onDownloadButtonClick(item: FuelExpenseDetailItem, view: View?) {
        downloadClickListener?.onDownloadClick(item)
    }

    private fun onInfoButtonClick(item: FuelExpenseDetailItem, view: View?) {
        showInfoDialog(requireContext(), item)
    }

    /**
     * With row 0 open, tapping row 2 collapses row 0, expands row 2 and sets expandedPosition to
     * 2. Tapping row 2 again clears the back stack, collapses it and resets expandedPosition to
     * -1.
     */
    private fun onExpandButtonClick(view: View) {
        val position = view.tag as Int
        expandedPosition = position
        var i = 0
        for (anItem in items) {
            val item: FuelExpenseDetailItem = anItem
            if (position != i) {
                item.isExpand = false
            }
            i++

        }

        if (!getItem(position).isExpand) {
            getItem(position).isExpand = true
        } else {
            clearBackStack()
            expandedPosition = -1
            getItem(position).isExpand = false
        }
        // A full rebind is needed because the previously expanded row, wherever it is, must redraw
        // collapsed.
        notifyDataSetChanged()
    }

    private fun showInfoDialog(
        context: Context,
        item: FuelExpenseDetailItem
    ) {
        val dialog = Dialog(context, R.style.InfoDialogStyle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        val binding = FuelExpenseDetailInfoDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.firstTextView.text = item.expenseBy
        binding.thirdTextView.text = item.referenceNumber

        if (!dialog.isShowing) {
            dialog.show()
        }
        dialog.setOnDismissListener { onInfoDialogDismiss(dialog, it) }
    }

    private fun onInfoDialogDismiss(
        dialog: Dialog,
        it: DialogInterface?
    ) {
        dialog.dismiss()
    }

    /**
     * The host implements this to receive the item whose detail area was tapped.
     */
    interface OnDownloadClickListener {
        fun onDownloadClick(item: FuelExpenseDetailItem)
    }
}
