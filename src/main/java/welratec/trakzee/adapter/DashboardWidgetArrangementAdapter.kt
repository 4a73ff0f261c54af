/*
 * Shows the dashboard widgets as a list that the user can reorder by long-pressing a row and
 * dragging it. A long press on a row calls the drag listener. Each onItemMove call then swaps two
 * rows and their index values in items, and flags the edit as unsaved in the view model.
 * onItemMoved passes the arrangement to that view model, which is shared through the activity.
 * setItems replaces the list being shown.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import welratec.trakzee.R
import welratec.trakzee.databinding.LayDashboardArrangementWidgetItemBinding
import welratec.trakzee.extension.isNavigationEnabled
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.WidgetArrangementItem
import welratec.trakzee.viewmodel.DashboardWidgetEditViewModel
import welratec.trakzee.widget.DashboardLabelTextView
import welratec.trakzee.widget.dragablerecycler.ItemTouchHelperAdapter
import welratec.trakzee.widget.dragablerecycler.ItemTouchHelperViewHolder
import welratec.trakzee.widget.dragablerecycler.OnStartDragListener

class DashboardWidgetArrangementAdapter(val context: Context, private val dragStartListener: OnStartDragListener) :
    RecyclerView.Adapter<DashboardWidgetArrangementAdapter.DashboardWidgetArrangementViewHolder>(),
    ItemTouchHelperAdapter {

    private var items: ArrayList<WidgetArrangementItem> = ArrayList()
    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance other code in
     * that activity gets. The context passed to the constructor must be a FragmentActivity, or
     * this cast throws when the adapter is built.
     */
    private val viewModel =
        ViewModelProvider(context as FragmentActivity).get(DashboardWidgetEditViewModel::class.java)

    inner class DashboardWidgetArrangementViewHolder(val binding: LayDashboardArrangementWidgetItemBinding) :
        RecyclerView.ViewHolder(binding.root), ItemTouchHelperViewHolder {
        val labelView: DashboardLabelTextView = binding.labelView
        // Despite its name this is the row's divider, shown or hidden in onBindViewHolder.
        val widgetView: View = binding.divider


        // Tints the row with colour D3 while it is selected for dragging; onItemClear puts back
        // colour i0.
        override fun onItemSelected() {
            binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.D3))
        }

        override fun onItemClear() {
            binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.i0))
        }
    }

    /**
     * Returns whether the detector consumed the event, and the touch listener returns that same
     * value; the view argument is not used.
     */
    private fun forwardTouch(gestureDetector: GestureDetector, view: View, motionEvent: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(motionEvent)
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        // The whole list, in its current order with updated indexes, is handed to the view model:
        // the arrangement holds the same items, hidden ones too (items holds only the ticked).
        viewModel.updateWidgetArrangement(viewModel.arrangement.value ?: items)
    }

    /**
     * Marks the edit as changed for the discard dialog, swaps the index fields, then swaps the
     * rows in items so list order and index values stay matched, and returns true to accept the
     * move.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        viewModel.updateDiscardDialogStatus(true)
        // Exchange the index values of both items without a temporary variable
        items[fromPosition].index = (items[fromPosition].index + items[toPosition].index)
        items[toPosition].index = (items[fromPosition].index - items[toPosition].index)
        items[fromPosition].index = (items[fromPosition].index - items[toPosition].index)
        Collections.swap(items, fromPosition, toPosition)
        // Moves only this row in the view instead of redrawing the whole list.
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    /**
     * Keeps a reference to the given list, not a copy, so later swaps in onItemMove also change
     * the caller's list.
     */
    fun setItems(alWidgetArrangementItem: ArrayList<WidgetArrangementItem>) {
        this.items = alWidgetArrangementItem
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DashboardWidgetArrangementViewHolder, position: Int) {
        val item = items[position]
        // The label is written only for rows that are both allowed and checked; other rows get no
        // text set here.
        if (item.isRights && item.isCheck) {
            holder.labelView.text = Utility.translateLabel("3015", item.widgetName)
        }
        // With navigation enabled, the last row hides its divider; otherwise the divider's
        // visibility is left as it is.
        if ("afaqyoman".isNavigationEnabled()) {
            holder.widgetView.visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
        }
        // A new detector is made on each bind. onDown returns true so the detector keeps receiving
        // the gesture and can see a long press, which starts the drag for this holder.
        val detector = GestureDetector(context, object : GestureDetector.OnGestureListener {
            override fun onDown(e: MotionEvent) = true
            override fun onShowPress(e: MotionEvent) {}
            override fun onSingleTapUp(e: MotionEvent) = true
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float) = false
            override fun onLongPress(e: MotionEvent) {
                dragStartListener.onStartDrag(holder)
            }
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float) = false
        })
        holder.binding.root.setOnTouchListener { view, motionEvent ->
            forwardTouch(detector, view, motionEvent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardWidgetArrangementViewHolder {
        val binding = LayDashboardArrangementWidgetItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return DashboardWidgetArrangementViewHolder(binding)
    }


    override fun getItemCount(): Int {
        return items.size
    }


}
