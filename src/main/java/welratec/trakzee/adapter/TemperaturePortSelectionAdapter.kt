/*
 * Lists TemperatureGraphModel.PortDetail entries by portName for an AdapterView. setPorts swaps
 * the backing list and notifies, and getView builds each row from ItemFuelDrainPortBinding.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import welratec.trakzee.databinding.ItemFuelDrainPortBinding
import welratec.trakzee.models.TemperatureGraphModel

class TemperaturePortSelectionAdapter(private val context: Context) : BaseAdapter() {
    private var ports = arrayListOf<TemperatureGraphModel.PortDetail>()

    fun setPorts(alData: ArrayList<TemperatureGraphModel.PortDetail>) {
        // Keeps the caller's list itself, not a copy.
        this.ports = alData
        notifyDataSetChanged()
    }

    override fun getCount() = ports.size

    override fun getItem(position: Int) = ports[position]

    /**
     * Every row reports id 0, so ids cannot tell ports apart.
     */
    override fun getItemId(position: Int) = 0L

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is ignored, so each call inflates a new row view.
        val binding = ItemFuelDrainPortBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.text.text = ports[position].portName
        return binding.root
    }
}
