/*
 * Shows tooltip widget categories in a RecyclerView whose order the user changes by dragging. A
 * long press on a row starts a drag through OnStartDragListener. While the row is dragged,
 * onItemMove swaps the two items in the list and also swaps their index fields, so each item's
 * index follows its new position. The holder gives the row a highlight color while selected and
 * puts back the default color when it is cleared.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.util.Collections

import welratec.trakzee.R
import welratec.trakzee.databinding.LayDashboardArrangementWidgetItemBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.TooltipWidgetRightsItem
import welratec.trakzee.widget.DashboardLabelTextView
import welratec.trakzee.widget.dragablerecycler.ItemTouchHelperAdapter
import welratec.trakzee.widget.dragablerecycler.ItemTouchHelperViewHolder
import welratec.trakzee.widget.dragablerecycler.OnStartDragListener

class TooltipWidgetArrangementAdapter(
    val context: Context,
    private val mDragStartListener: OnStartDragListener, private val mTooltipViewModel: TooltipViewModel
) : RecyclerView.Adapter<TooltipWidgetArrangementAdapter.TooltipWidgetArrangementViewHolder>(), ItemTouchHelperAdapter {

    /**
     * setWidgetItems keeps the caller's list itself, not a copy, so the swaps made while dragging
     * change that list too.
     */
    private var widgetItems: ArrayList<TooltipWidgetRightsItem> = ArrayList()

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {}

    /**
     * Swaps the two index values without a temporary by adding and subtracting. With from=2 and
     * to=5, from becomes 7, to becomes 7-5=2, and from becomes 7-2=5. The list swap then moves
     * each item to the position its new index names. Returning true accepts the move.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        mTooltipViewModel.setRefreshing(true)
        widgetItems[fromPosition].index = widgetItems[fromPosition].index + widgetItems[toPosition].index
        widgetItems[toPosition].index =
            widgetItems[fromPosition].index - widgetItems[toPosition].index
        widgetItems[fromPosition].index =
            widgetItems[fromPosition].index - widgetItems[toPosition].index
        Collections.swap(widgetItems, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    /**
     * The whole list is replaced, so every row is bound again.
     */
    fun setWidgetItems(alWidgetArrangementItem: ArrayList<TooltipWidgetRightsItem>) {
        widgetItems = alWidgetArrangementItem
        notifyDataSetChanged()
    }

    inner class TooltipWidgetArrangementViewHolder(val binding: LayDashboardArrangementWidgetItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()), ItemTouchHelperViewHolder {
        val nameView: DashboardLabelTextView = binding.labelView

        /**
         * Sets the selected background color for the whole row.
         */
        override fun onItemSelected() {
            binding.getRoot().setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.item_selected_background
                )
            )
        }

        override fun onItemClear() {
            binding.getRoot()
                .setBackgroundColor(ContextCompat.getColor(context, R.color.item_default_background))
        }
    }

    /**
     * A new GestureDetector is built on every bind, so the long-press handler always uses the
     * holder being bound.
     */
    override fun onBindViewHolder(holder: TooltipWidgetArrangementViewHolder, position: Int) {
        val detailsItem: TooltipWidgetRightsItem = widgetItems[position]
        holder.nameView.text = Utility.translateLabel("2032", detailsItem.categoryName)

        val detector = GestureDetector(context, object : GestureDetector.OnGestureListener {
            // Returning true for the down event keeps the rest of the gesture coming to the touch
            // listener, so a lift or move can cancel a long press.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                return false
            }

            override fun onLongPress(e: MotionEvent) {
                mDragStartListener.onStartDrag(holder)
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                return false
            }

            override fun onShowPress(e: MotionEvent) {}

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return true
            }
        })

        // The listener returns what the detector reports, so it consumes the down events it
        // handles.
        holder.binding.getRoot()
            .setOnTouchListener { _, event -> detector.onTouchEvent(event) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TooltipWidgetArrangementViewHolder {
        return TooltipWidgetArrangementViewHolder(
            LayDashboardArrangementWidgetItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return widgetItems.size
    }
}
