/*
 * Shows ADAS and DMS event detail cards in a list where a tap on the expand icon leaves at most
 * one card open, and an open card hosts a CardMapFragment for its item. onExpandClick updates the
 * isExpand flags and expandedPosition and then rebinds every row. bindItem lays out each card as
 * collapsed or expanded from its flag. onViewAttachedToWindow puts the map into the holder whose
 * position equals expandedPosition. The activity's fragment back stack is shared state: it is
 * emptied before each map is added and whenever a card collapses.
 */
package welratec.trakzee.adapter.card

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import welratec.trakzee.R
import welratec.trakzee.databinding.LayObjectAdasDmsDetailsItemBinding
import welratec.trakzee.extension.toPixels
import welratec.trakzee.extra.Constraints
import welratec.trakzee.extra.KotlinConstraintSet
import welratec.trakzee.masteradapter.ADASDmsObjectDetailAdapter
import welratec.trakzee.models.AdasDmsObjectDetailItem
import welratec.trakzee.reports.idle.card.CardMapFragment
import welratec.trakzee.widget.BaseRecyclerAdapter

class AdasDmsObjectDetailsCardAdapter(private val previewListener: OnPreviewClickListener?, private val activity: AppCompatActivity, private val iconClickListener: ADASDmsObjectDetailAdapter.OnIconClickListener?) :
    BaseRecyclerAdapter<AdasDmsObjectDetailItem, LayObjectAdasDmsDetailsItemBinding>(LayObjectAdasDmsDetailsItemBinding::inflate) {
    /**
     * Position of the card that receives the map when its view attaches; -1 means no card is open.
     */
    private var expandedPosition = -1

    // Pops the whole back stack, the first entry included.
    private fun clearBackStack() {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            val first = fragmentManager.getBackStackEntryAt(0)
            fragmentManager.popBackStack(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Both media taps go to the same listener callback and differ only by the action string,
     * "download" or "video"; a null listener makes them do nothing.
     */
    private fun onDownloadClick(item: AdasDmsObjectDetailItem, view : View) {
        iconClickListener?.onMediaClick(item,"download",view)
    }

    private fun onVideoClick(item: AdasDmsObjectDetailItem, view : View) {
        iconClickListener?.onMediaClick(item,"video",view)
    }


    /**
     * The position comes from the Int that bindItem stored in the icon tag. For example, with card
     * 1 open, a tap on card 3 clears card 1's flag, opens card 3 and sets expandedPosition to 3; a
     * second tap on card 3 empties the back stack, resets expandedPosition to -1 and closes the
     * card.
     */
    private fun onExpandClick(view: View) {
        val position = view.tag as Int
        expandedPosition = position
        items.forEachIndexed { index, item ->
            if (position != index) item.isExpand = false
        }
        if (!getItem(position).isExpand) {
            getItem(position).isExpand = true
        } else {
            clearBackStack()
            expandedPosition = -1
            getItem(position).isExpand = false
        }
        // Every row is rebound because one tap can change two cards: the one closed and the one
        // opened.
        notifyDataSetChanged()
    }

    private fun onPreviewClick(item: AdasDmsObjectDetailItem, view : View) {
        previewListener?.onPreviewClick(item)
    }

    override fun bindItem(binding: LayObjectAdasDmsDetailsItemBinding, item: AdasDmsObjectDetailItem, position: Int) {
        binding.apply {
            label2.text = item.driver
            label1.text = item.eventTime
            label3.text = item.eventName
            label8.text = item.location
            label4.text = item.fileSize
            label6.text = item.fileFormat
            label12.text = item.eventType

            leftLayout.tag = item.videoUrl
            leftLayout.setOnClickListener { onDownloadClick(item,it) }
            rightLayout.tag = item.videoUrl
            rightLayout.setOnClickListener { onVideoClick(item,it) }

            // Each branch builds a new KotlinConstraintSet from detailsLayout, and the set is
            // applied back to detailsLayout after the if.
            val constraintSet: KotlinConstraintSet
            // Collapsed: listLayout is hidden and emptied, which also drops any map container, and
            // the icon sits below rightLayout with a margin of 10 passed through toPixels.
            if (!item.isExpand) {
                iconImage.visibility = View.VISIBLE
                listLayout.visibility = View.GONE
                listLayout.removeAllViews()
                iconImage.setBackgroundResource(R.drawable.H3)
                constraintSet = KotlinConstraintSet()
                constraintSet.applyConstraintsOnly(detailsLayout)
                constraintSet.setPendingMargin(10.toPixels.toInt())
                with(constraintSet) { Unit.toMargin(iconImage.id).connectTopToBottom(rightLayout.id) }
                with(constraintSet) { rightLayout.id.connectBottomToTop(iconImage.id) }

            } else {
                iconImage.visibility = View.VISIBLE
                listLayout.visibility = View.VISIBLE
                listLayout.requestLayout()
                iconImage.setBackgroundResource(R.drawable.K3)
                constraintSet = KotlinConstraintSet()
                constraintSet.applyConstraintsOnly(detailsLayout)
                with(constraintSet) { rightLayout.id.connectBottomToTop(listLayout.id) }
                with(constraintSet) { iconImage.id.connectBottomToBottom(listLayout.id) }
                with(constraintSet) { iconImage.id.connectToSide(Constraints.TOP) }

            }
            constraintSet.applyConstraintsTo(detailsLayout)
            iconImage.tag = position
            iconImage.setOnClickListener { onExpandClick(it) }

            bottomLayout.setOnClickListener { onPreviewClick(item,it) }
        }
    }

    override fun onViewAttachedToWindow(holder: MyViewHolder<LayObjectAdasDmsDetailsItemBinding>) {
        super.onViewAttachedToWindow(holder)
        // Only the holder at expandedPosition gets a map. Its container id is position + 1, so
        // position 4 gives id 5, and the container is found again through getChildAt(0). Emptying
        // the back stack first pops the earlier map before the new one is added. The new map
        // receives the item under the key "Item".
        if (expandedPosition == holder.layoutPosition) {
            holder.binding.listLayout.removeAllViews()
            val fragmentContainer = FrameLayout(activity)
            fragmentContainer.id = holder.layoutPosition + 1
            holder.binding.listLayout.addView(fragmentContainer, 0)
            clearBackStack()
            val fragment: Fragment = CardMapFragment<AdasDmsObjectDetailItem>()
            val args = Bundle()
            args.putSerializable(
                "Item",
                getItem(holder.layoutPosition)
            )
            fragment.arguments = args
            val fragmentManager = activity.supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction
                .add(
                    holder.binding.listLayout.getChildAt(0).id,
                    fragment, "CardMapFragment"
                )
                .commit()
        }
    }

    interface OnPreviewClickListener {
        fun onPreviewClick(item: AdasDmsObjectDetailItem)
    }

}
