/*
 * Shows port entries as rows with an icon, a title and a check box, lets the user reorder them by
 * dragging, and toggles their selection. onBindViewHolder ties the check box to each model's
 * isSelect and puts a gesture detector on the row. A single tap flips the box, which writes back
 * through the check box listener, and a long press hands the holder to dragListener to begin a
 * drag. During a drag, onItemMove reorders the shared items list in place, so whoever passed that
 * list sees the new order. The holder's ItemTouchHelperViewHolder callbacks shade the row while it
 * is held.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import welratec.trakzee.R
import welratec.trakzee.databinding.LayPortItemBinding
import welratec.trakzee.models.PortSettingModel
import welratec.trakzee.widget.dragablerecycler.ItemTouchHelperAdapter
import welratec.trakzee.widget.dragablerecycler.ItemTouchHelperViewHolder
import welratec.trakzee.widget.dragablerecycler.OnStartDragListener

/**
 * Drag-to-reorder list of port toggles. Every element of items must be a PortSettingModel.
 */
class PortSettingAdapter(
    private val context: Context,
    private val items: ArrayList<Any>,
    private val dragListener: OnStartDragListener
) : RecyclerView.Adapter<PortSettingAdapter.ItemViewHolder>(),
    ItemTouchHelperAdapter {

    /**
     * Moves by exchanging the two entries, e.g. positions 2 and 3 of [A, B, C, D] give [A, B, D,
     * C]; returning true reports that the move was accepted.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        Collections.swap(items, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {

    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position] as PortSettingModel
        // The old listener is removed first because a recycled holder still carries the listener
        // of the item it showed before, and setting isChecked would otherwise write into that
        // item. isSelect must be non-null here.
        holder.binding.checkBox.setOnCheckedChangeListener(null)
        holder.binding.checkBox.isChecked = item.isSelect!!
        holder.binding.checkBox.setOnCheckedChangeListener { _, b -> item.isSelect = b }
        // portName is expected to be one of the seven names below; any other value leaves
        // resourceId at 0 and the title as the previous binding left it.
        var resourceId = 0
        when (item.portName) {
            "AC" -> {
                resourceId = R.drawable.l0
                holder.binding.title.setText(R.string.X)
            }
            "DOOR" -> {
                resourceId = R.drawable.W1
                holder.binding.title.setText(R.string.Ct)
            }

            "POWER" -> {
                resourceId = R.drawable.j5
                holder.binding.title.setText(R.string.Rv)
            }

            "SEATBELT" -> {
                resourceId = R.drawable.K5
                holder.binding.title.setText(R.string.Zv)
            }

            "GPS" -> {
                resourceId = R.drawable.Y2
                holder.binding.title.setText(R.string.Vn)
            }

            "IGNITION" -> {
                resourceId = R.drawable.h3
                holder.binding.title.setText(R.string.lp)
            }
            "FUEL" -> {
                resourceId = R.drawable.R2
                holder.binding.title.setText(R.string.cu)
            }
        }
        val drawable = ContextCompat.getDrawable(context, resourceId)
        // MULTIPLY tints the icon with colour C5 and keeps its transparent parts clear.
        val filter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.C5), PorterDuff.Mode.MULTIPLY)
        drawable!!.colorFilter = filter
        holder.binding.badge.setImageDrawable(drawable)
        holder.binding.checkBox.isChecked = item.isSelect!!
        val detector =
            GestureDetector(context, object : GestureDetector.OnGestureListener {
                // Returning true on the down event makes the touch listener consume it, so the row
                // keeps receiving the rest of the gesture and tap and long-press detection can
                // complete.
                override fun onDown(motionEvent: MotionEvent): Boolean {
                    return true
                }

                override fun onShowPress(e: MotionEvent) {

                }

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    // Flipping the box goes through the listener set above, so the model's
                    // isSelect follows the tap.
                    holder.binding.checkBox.isChecked = !holder.binding.checkBox.isChecked
                    return true
                }

                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    return false
                }

                override fun onLongPress(motionEvent: MotionEvent) {
                    dragListener.onStartDrag(holder)
                }

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    return false
                }
            })

        // Each bind builds a new detector and replaces the row's previous touch listener, so
        // gestures act on the holder and item bound most recently.
        holder.binding.root.setOnTouchListener { _, event ->
            detector.onTouchEvent(
                event
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LayPortItemBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }


    class ItemViewHolder(val binding: LayPortItemBinding) :
        RecyclerView.ViewHolder(binding.root),
        ItemTouchHelperViewHolder {
        /**
         * A light grey background marks the row being dragged; onItemClear sets colour 0, which is
         * fully transparent, to remove it.
         */
        override fun onItemSelected() {
            binding.root.setBackgroundColor(Color.LTGRAY)
        }

        override fun onItemClear() {
            binding.root.setBackgroundColor(0)
        }
    }
}
