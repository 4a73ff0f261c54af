/*
 * Drives a reorderable list of TooltipWidgetRightsItem rows, each showing its localized category
 * name. A long press on a row hands its holder to OnStartDragListener. During the drag, the touch
 * helper calls onItemMove for each step; that swaps both list entries and their index values and
 * sets viewModel.tooltipEnabled. Taps on the title and on the status icon go to two optional
 * callbacks that the setters install. The holder changes its background colour as it is selected
 * and cleared.
 */
package welratec.trakzee.adapter.tooltip

import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import welratec.trakzee.R
import welratec.trakzee.databinding.LaySelectedWidgetArrangementItemBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.singlevehicle.TooltipViewModelV2
import welratec.trakzee.models.TooltipWidgetRightsItem
import welratec.trakzee.widget.dragablerecycler.ItemTouchHelperAdapter
import welratec.trakzee.widget.dragablerecycler.ItemTouchHelperViewHolder
import welratec.trakzee.widget.dragablerecycler.OnStartDragListener

/**
 * Implements ItemTouchHelperAdapter so a drag helper can report moves through onItemMove.
 */
class TooltipWidgetEditArrangementAdapter(val context: Context, private val dragStartListener: OnStartDragListener, private val viewModel: TooltipViewModelV2) : RecyclerView.Adapter<TooltipWidgetEditArrangementAdapter.TooltipWidgetEditArrangementViewHolder>(), ItemTouchHelperAdapter {
    private var widgetArrangementItems = ArrayList<TooltipWidgetRightsItem>()
    private var onItemClick: ((TooltipWidgetRightsItem) -> Unit)? = null
    private var onItemPositionClick: ((Int, TooltipWidgetRightsItem) -> Unit)? = null

    /**
     * Stores the caller's list by reference and rebinds every row. onItemMove later edits the
     * index fields of these same objects.
     */
    fun updateWidgetArrangementItems(alWidgetArrangementItem: ArrayList<TooltipWidgetRightsItem>) {
        widgetArrangementItems = alWidgetArrangementItem
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ((TooltipWidgetRightsItem) -> Unit)?) {
        onItemClick = listener
    }

    fun setOnItemPositionClickListener(listener: ((Int, TooltipWidgetRightsItem) -> Unit)?) {
        onItemPositionClick = listener
    }

    /**
     * Left empty; all reordering work happens step by step in onItemMove.
     */
    override fun onItemMoved(fromPosition: Int, toPosition: Int) {}

    /**
     * Any move, even one step, sets viewModel.tooltipEnabled to true.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        viewModel.tooltipEnabled = true

        // Swap the index values of both items without a temporary variable
        widgetArrangementItems[fromPosition].index += widgetArrangementItems[toPosition].index
        // With a from index of 2 and a to index of 5, the line above makes from 7. This line sets
        // to to 7 - 5 = 2, and the next line sets from to 7 - 2 = 5.
        widgetArrangementItems[toPosition].index =
            widgetArrangementItems[fromPosition].index - widgetArrangementItems[toPosition].index
        widgetArrangementItems[fromPosition].index -= widgetArrangementItems[toPosition].index

        // Because the index values were swapped first, each slot keeps its index value while the
        // items trade places, so index keeps following list order.
        Collections.swap(widgetArrangementItems, fromPosition, toPosition)

        // Animates a single move instead of a full refresh. Returning true tells the helper that
        // the move was accepted.
        notifyItemMoved(fromPosition, toPosition)

        return true
    }

    override fun onBindViewHolder(
        holder: TooltipWidgetEditArrangementViewHolder,
        position: Int
    ) {
        with(holder) {
            // The shown name comes from Utility.getLocalizedText, with the item's categoryName as
            // the second argument.
            widgetArrangementItems[position].let { widgetArrangementItem ->
                nameView.text =
                    Utility.getLocalizedText("2032",widgetArrangementItem.categoryName)

                binding.titleText.setOnClickListener {
                    onItemClick?.invoke(widgetArrangementItem)
                }

                binding.statusIcon.setOnClickListener {
                    // Passes the position this row had when it was bound, together with its item.
                    onItemPositionClick?.invoke(position, widgetArrangementItem)
                }

                // A new detector is built on every bind. onDown returns true so the detector keeps
                // receiving the gesture and can fire onLongPress.
                val gestureDetector = GestureDetector(
                    context,
                    object : GestureDetector.OnGestureListener {
                        override fun onShowPress(e: MotionEvent) {
                        }

                        override fun onScroll(
                            e1: MotionEvent?,
                            e2: MotionEvent,
                            distanceX: Float,
                            distanceY: Float
                        ): Boolean {
                            return false
                        }

                        override fun onSingleTapUp(e: MotionEvent): Boolean {
                            return true
                        }

                        // A long press starts dragging the row
                        override fun onLongPress(e: MotionEvent) {
                            // Hands over this holder so the listener can start dragging the row.
                            dragStartListener.onStartDrag(holder)
                        }

                        override fun onFling(
                            e1: MotionEvent?,
                            e2: MotionEvent,
                            velocityX: Float,
                            velocityY: Float
                        ): Boolean {
                            return false
                        }

                        override fun onDown(e: MotionEvent): Boolean {
                            return true
                        }
                    })

                // Returns the detector's result; since onDown returns true, the root view consumes
                // the touch sequences it receives.
                binding.root.setOnTouchListener { _, event ->
                    gestureDetector.onTouchEvent(event)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TooltipWidgetEditArrangementViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = LaySelectedWidgetArrangementItemBinding.inflate(inflater, parent, false)
        return TooltipWidgetEditArrangementViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return widgetArrangementItems.size
    }

    /**
     * Also implements ItemTouchHelperViewHolder, so the drag helper can tint the row while it is
     * held.
     */
    inner class TooltipWidgetEditArrangementViewHolder(val binding: LaySelectedWidgetArrangementItemBinding) :
        RecyclerView.ViewHolder(binding.root),
        ItemTouchHelperViewHolder {
        val nameView: AppCompatTextView = binding.titleText

        /**
         * Restores the R.color.D3 background when the row is released.
         */
        override fun onItemClear() {
            binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.D3))
        }

        /**
         * Uses the R.color.i0 background while the row is held for dragging.
         */
        override fun onItemSelected() {
            binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.i0))
        }
    }
}
