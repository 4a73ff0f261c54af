/*
 * Shows one card per axle, with the axle's name and a nested list of that axle's wheels.
 */
package welratec.trakzee.adapter

import android.content.Context
import welratec.trakzee.databinding.LayTpmsBsCardItemBinding
import welratec.trakzee.models.TPMSItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class TPMSBsCardAdapter(mContext: Context) :
    BaseRecyclerAdapter<TPMSItem.TPMSWheel, LayTpmsBsCardItemBinding>(LayTpmsBsCardItemBinding::inflate) {

    private val cardContext = mContext
    private var childAdapter = TPMSBsCardChildAdapter(mContext)

    override fun bindItem(
        binding: LayTpmsBsCardItemBinding,
        item: TPMSItem.TPMSWheel,
        position: Int
    ) {
        binding.textView.text = item.axleName
        // A fresh child adapter is created on every bind, so rows never share one. The field only
        // keeps the adapter of the most recently bound row.
        childAdapter = TPMSBsCardChildAdapter(cardContext)
        binding.recyclerView.adapter = childAdapter
        childAdapter.setItems(item.wheels)
    }
}
