/*
 * Drives long-press drag reordering of RecyclerView items and reports both each step and each
 * finished drag to an ItemTouchHelperAdapter. Grid layouts may drag in four directions, and other
 * layouts only vertically. No swipe direction is granted. onSelectedChanged records the start
 * position when a drag begins, onMove updates the latest target on every step, and when the state
 * returns to idle the pair is sent once to onItemMoved. Holders that implement
 * ItemTouchHelperViewHolder are told when they are picked up and when they are cleared.
 */
package welratec.trakzee.widget.dragablerecycler

import android.graphics.Canvas
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import kotlin.math.abs

class SimpleItemTouchHelperCallback(private val adapter: ItemTouchHelperAdapter) :
    ItemTouchHelper.Callback() {
    /**
     * -1 means no position has been recorded. Both are reset to -1 after onItemMoved reports a
     * drag, and toPosition also when a drag starts.
     */
    private var fromPosition = -1
    private var toPosition = -1

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return true
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder
    ): Int {
        val swipeFlags = 0
        val dragFlags = if (recyclerView.layoutManager is GridLayoutManager) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: ViewHolder,
        target: ViewHolder
    ): Boolean {
        // Only holders of the same view type may swap places. Returning false leaves toPosition
        // unchanged.
        if (source.itemViewType != target.itemViewType) {
            return false
        }
        toPosition = target.bindingAdapterPosition
        // This is called for every step of a drag, while onItemMoved reports only the start and
        // the final target once the drag ends.
        adapter.onItemMove(source.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
    }

    override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            if (viewHolder != null) {
                fromPosition = viewHolder.bindingAdapterPosition
            }
            toPosition = -1
            if (viewHolder is ItemTouchHelperViewHolder) {
                viewHolder.onItemSelected()
            }
        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                // Nothing is reported when no move happened or the item returned to its start. For
                // example, starting at 2 with last target 5 gives onItemMoved(2, 5). Positions are
                // reset only after a report.
                if (fromPosition != -1 && toPosition != -1 && fromPosition != toPosition
                ) {
                    adapter.onItemMoved(fromPosition, toPosition)
                    fromPosition = -1
                    toPosition = -1
                }
            }
        } else {
            if (viewHolder is ItemTouchHelperViewHolder) {
                viewHolder.onItemSelected()
            }
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Restores the alpha that onChildDraw may have lowered during a swipe.
        viewHolder.itemView.alpha = 1.0f

        if (viewHolder is ItemTouchHelperViewHolder) {
            viewHolder.onItemClear()
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // The item fades with swipe distance: a width of 400 and a dX of 100 give an alpha of
            // 0.75.
            val alpha = 1 - abs(dX) / viewHolder.itemView.width
            viewHolder.itemView.alpha = alpha
            viewHolder.itemView.translationX = dX
        } else {
            super.onChildDraw(
                c,
                recyclerView,
                viewHolder,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
        }
    }

    companion object
}
