/*
 * Callback a holder uses to ask for a drag to start.
 */
package welratec.trakzee.widget.dragablerecycler

import androidx.recyclerview.widget.RecyclerView

interface OnStartDragListener {

    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
