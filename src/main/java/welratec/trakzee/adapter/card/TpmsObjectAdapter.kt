/*
 * Binds each TPMSItem to a card that shows its vehicle number and a nested TPMSAdapter list of
 * that vehicle's non-spare wheels. When the nested list is empty, a placeholder is shown instead.
 * Wheel taps come back through TPMSAdapter.RecyclerViewClickListener and are handed on to the
 * listener given to the constructor. The list can be filtered by vehicle number.
 */
package welratec.trakzee.adapter.card

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.adapter.TPMSAdapter
import welratec.trakzee.databinding.LayTpmsObjectCardBinding
import welratec.trakzee.models.TPMSItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class TpmsObjectAdapter(private val mContext: Context,private val recyclerViewClickListener: RecyclerViewClickListener) :
    BaseRecyclerAdapter<TPMSItem, LayTpmsObjectCardBinding>(LayTpmsObjectCardBinding::inflate), TPMSAdapter.RecyclerViewClickListener{

    init {
        // Filter by vehicle number name
        addFilterConsumers(FilterConsumer { it.vehicleNumber })
    }

    private lateinit var mTpmsAdapter: TPMSAdapter
    /**
     * Each bind builds a fresh nested adapter, so the field always refers to the adapter of the
     * card bound most recently.
     */
    override fun bindItem(binding: LayTpmsObjectCardBinding, item: TPMSItem, position: Int) {
        binding.textView.text = item.vehicleNumber

        mTpmsAdapter = TPMSAdapter(mContext, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = mTpmsAdapter

        // The placeholder is set in both branches because recycled card views keep whatever
        // visibility they had before.
        if (item.tpmsWheels.size > 0) {
            // Show only the wheels that are not spare wheels
            binding.noData.root.visibility = View.GONE
            // If every wheel is a spare, the placeholder stays hidden and an empty list is passed
            // to the nested adapter.
            val updatedList = arrayListOf<TPMSItem.TPMSWheel>().apply {
                item.tpmsWheels.forEach {
                    if (!it.isSpareWheel)
                        add(it)
                }
            }
            mTpmsAdapter.setWheelData(updatedList)
        } else {
            binding.noData.root.visibility = View.VISIBLE
        }
    }

    /**
     * Passes the arguments from TPMSAdapter through unchanged.
     */
    override fun onItemClick(vehiclePosition: Int, wheelData: TPMSItem.Wheels) {
        recyclerViewClickListener.onWheelClick(vehiclePosition, wheelData)
    }

    /**
     * Implemented by the host screen to receive wheel taps from any card.
     */
    interface RecyclerViewClickListener {
        fun onWheelClick(vehiclePosition: Int, wheelData: TPMSItem.Wheels)
    }
}
