/*
 * Lists the OBD readings of one vehicle in two row layouts and lets the user reorder them by
 * dragging. getItemViewType picks the range layout when an item has range segments and the plain
 * layout otherwise; onCreateViewHolder inflates the matching binding and onBindViewHolder fills
 * it. On each bind, a GestureDetector turns a long press into mDragStartListener.onStartDrag.
 * After that, onItemMove swaps entries in the shared list and onItemMoved hands the reordered list
 * to orderListener. Both holder types switch their background colour in onItemSelected and
 * onItemClear.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.R
import welratec.trakzee.databinding.LayObdListParameterBinding
import welratec.trakzee.databinding.LayObdRangeParameterBinding
import welratec.trakzee.models.ObdData
import welratec.trakzee.widget.dragablerecycler.ItemTouchHelperAdapter
import welratec.trakzee.widget.dragablerecycler.ItemTouchHelperViewHolder
import welratec.trakzee.widget.dragablerecycler.OnStartDragListener
import java.util.Collections

class ObdSingleVehicleAdapter(
    val context: Context,
    private val mDragStartListener: OnStartDragListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {

    companion object

    private var items: ArrayList<ObdData> = arrayListOf()
    /**
     * Receives the same list instance that onItemMove swaps in place, not a copy.
     */
    var orderListener: ((ArrayList<ObdData>) -> Unit)? = null

    @JvmName("updateItems") // the private list property holds the setter's JVM name
    fun setItems(list: ArrayList<ObdData>) {
        items = list
        notifyDataSetChanged()
    }

    /**
     * "critical" and any unknown type share R.color.y1, "moderate" uses A1 and "good" uses z1.
     */
    private fun Context.colorForStatus(type: String): Int = ContextCompat.getColor(
        this, when (type) {
            "critical" -> R.color.y1
            "moderate" -> R.color.A1
            "good" -> R.color.z1
            else -> R.color.y1
        }
    )

    /**
     * Ignores both positions and reports the whole list, in the order that the earlier onItemMove
     * swaps left it.
     */
    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        orderListener?.invoke(items)
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Swaps the two entries in place and then reports the move, so the list order and the
        // displayed order stay in step; returning true accepts the move.
        Collections.swap(items, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun getItemCount(): Int = items.size

    /**
     * A null range and an empty range both give type 2, the plain layout.
     */
    override fun getItemViewType(position: Int): Int {
        val obdData = items[position]
        // 1: item with range bar, 2: plain list item
        return if (obdData.range?.isNotEmpty() == true) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]
        // A new detector is built on every bind and captures this holder. onDown returns true so
        // that the detector keeps receiving the rest of the gesture, which it needs in order to
        // recognise a long press.
        val gestureDetector =
            GestureDetector(context, object : GestureDetector.OnGestureListener {
                override fun onDown(e: MotionEvent): Boolean = true
                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean = false

                override fun onLongPress(e: MotionEvent) = mDragStartListener.onStartDrag(holder)
                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean = false

                override fun onShowPress(e: MotionEvent) = Unit
                override fun onSingleTapUp(e: MotionEvent): Boolean = true
            })

        when (holder) {
            is RangeViewHolder -> {
                // Sums only the positive segment percentages; for example, segments 30, 0 and 50
                // give 80. That sum becomes weightSum, so each drawn segment takes its percentage
                // out of 80 of the width. If every segment is 0 or below, the sum is 0.
                val max = data.range?.sumOf { if (it.percentage > 0) it.percentage else 0.0 }
                holder.binding.rangeLayout.weightSum = max?.toFloat() ?: 0F
                // Holders are recycled, so the previous item's segment views are cleared before
                // this item's segments are added.
                holder.binding.rangeLayout.removeAllViews()

                data.range?.forEach {
                    if (it.percentage > 0) {
                        val view = View(context)
                        view.setBackgroundColor(context.colorForStatus(it.type))
                        holder.binding.rangeLayout.addView(view)
                        // Each segment is a plain coloured View whose width share comes from its
                        // weight; its height is a fixed 16 pixels.
                        val params = LinearLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT, 16
                        )
                        params.weight = it.percentage.toFloat()
                        view.layoutParams = params
                    }
                }


                val params = holder.binding.bottomDivider.layoutParams as ConstraintLayout.LayoutParams
                // Divides the item's percentage by 100 to get a horizontal bias, which
                // ConstraintLayout reads on a 0 to 1 scale to place the divider between its
                // constraints.
                params.horizontalBias = (data.percentage / 100).toFloat()
                holder.binding.bottomDivider.layoutParams = params
                holder.binding.valueText.text = data.name
                holder.binding.maxText.text = data.value
                holder.binding.minText.text = "${data.percentage}%"

                // Touches on the row root go to the detector, and the detector's result decides
                // whether the row consumes the event.
                holder.binding.root.setOnTouchListener { v, event ->
                    gestureDetector.onTouchEvent(event)
                }
            }

            else -> {
                // Any holder that is not a RangeViewHolder is cast to ListViewHolder, because
                // onCreateViewHolder builds only these two classes.
                holder as ListViewHolder
                holder.binding.valueText.text = data.name
                holder.binding.titleText.text = data.value

                holder.binding.root.setOnTouchListener { v, event ->
                    gestureDetector.onTouchEvent(event)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 inflates the range layout; every other type inflates the plain list layout.
        return if (viewType == 1) {
            RangeViewHolder(
                LayObdRangeParameterBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            ListViewHolder(
                LayObdListParameterBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    /**
     * Row with a segmented bar. onItemSelected sets its background to R.color.D3, and onItemClear
     * sets it back to R.color.i0.
     */
    inner class RangeViewHolder(
        val binding: LayObdRangeParameterBinding
    ) : RecyclerView.ViewHolder(binding.root), ItemTouchHelperViewHolder {

        override fun onItemSelected() {
            binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    context, R.color.D3
                )
            )
        }

        override fun onItemClear() {
            binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    context, R.color.i0
                )
            )
        }
    }

    /**
     * Plain row, which uses the same D3 and i0 background switch as RangeViewHolder.
     */
    inner class ListViewHolder(
        val binding: LayObdListParameterBinding
    ) : RecyclerView.ViewHolder(binding.root), ItemTouchHelperViewHolder {

        override fun onItemSelected() {
            binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    context, R.color.D3
                )
            )
        }

        override fun onItemClear() {
            binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    context, R.color.i0
                )
            )
        }
    }
}
