/*
 * Shows a list of plain strings, one per row, using the receiver-list row layout. setData hands
 * the list to the base adapter, and bindItem writes each string into that row's text view.
 */
package welratec.trakzee.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.databinding.LayReceiverListBinding
import welratec.trakzee.widget.BaseRecyclerAdapter

class MissingContactDetailAdapter : BaseRecyclerAdapter<String, LayReceiverListBinding>(LayReceiverListBinding::inflate) {
    fun setData(alData: ArrayList<String>) {
        setItems(alData)
    }

    override fun bindItem(binding: LayReceiverListBinding, item: String, position: Int) {
        binding.textView.text=item
    }

    // Built without an item view, so RecyclerView.ViewHolder rejects it when created
    inner class ViewHolder protected constructor() : RecyclerView.ViewHolder(View::class.java.cast(null))
}
