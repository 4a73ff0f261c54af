/*
 * Receives drag reorder events: a call per step, then one when the drag finishes.
 */
package welratec.trakzee.widget.dragablerecycler

interface ItemTouchHelperAdapter {

    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    fun onItemMoved(fromPosition: Int, toPosition: Int)
}
