/*
 * Shows a list of plain strings as numbered rows, each card pairing a running index with the
 * string itself.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.databinding.LayItemProblematicDurationBinding
import welratec.trakzee.widget.BaseRecyclerAdapter

class ProblematicDurationCardAdapter protected constructor() :
    BaseRecyclerAdapter<String, LayItemProblematicDurationBinding>(
        { inflater, parent, attach ->
            LayItemProblematicDurationBinding.inflate(inflater, parent, attach)
        }
    ) {

    override fun bindItem(
        binding: LayItemProblematicDurationBinding, item: String, position: Int
    ) {
        // The index is one-based, so the item at position 0 shows 1.
        binding.indexText.text = (position + 1).toString()
        binding.itemText.text = item
    }
}
