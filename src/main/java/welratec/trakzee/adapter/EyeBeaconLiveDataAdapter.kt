/*
 * Fills each eye beacon live-data row from an EyeBeaconLiveData item. BaseRecyclerAdapter inflates
 * the row through the binding's inflate function and calls bindItem. Two icons switch the row
 * between contentLayout and group, so only one of them is visible at a time.
 */
package welratec.trakzee.adapter

import android.view.View
import welratec.trakzee.databinding.LayEyeBeaconLiveDataItemBinding
import welratec.trakzee.models.EyeBeaconLiveData
import welratec.trakzee.widget.BaseRecyclerAdapter

class EyeBeaconLiveDataAdapter: BaseRecyclerAdapter<EyeBeaconLiveData, LayEyeBeaconLiveDataItemBinding>(LayEyeBeaconLiveDataItemBinding::inflate) {
    
    override fun bindItem(
        binding: LayEyeBeaconLiveDataItemBinding,
        item: EyeBeaconLiveData,
        position: Int
    ) {
        binding.apply {
            textFive.text = item.beaconName
            textTen.text = item.signal
            textNine.text = item.range
            textEleven.text = item.uuid
            textSix.text = item.duration
            textSeven.text = item.major
            textEight.text = item.minor

            iconOne.setOnClickListener {
                contentLayout.visibility = View.VISIBLE
                group.visibility = View.GONE
            }
            iconTwo.setOnClickListener {
                contentLayout.visibility = View.GONE
                group.visibility = View.VISIBLE
            }

            // Each bind builds two new adapters over the same beaconSensorData: the port list goes
            // into recyclerTwo and the detail list into recyclerOne.
            val adapterOne = BeaconPortListAdapter()
            adapterOne.setItems(item.beaconSensorData)
            recyclerTwo.adapter = adapterOne
            val adapterTwo = BeaconPortListDetailAdapter()
            adapterTwo.setItems(item.beaconSensorData)
            recyclerOne.adapter = adapterTwo
        }
    }

}
