/*
 * Lets a row react when a drag picks it up and releases it.
 */
package welratec.trakzee.widget.dragablerecycler

interface ItemTouchHelperViewHolder {

    fun onItemSelected()

    fun onItemClear()
}
