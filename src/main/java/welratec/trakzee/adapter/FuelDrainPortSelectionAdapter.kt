/*
 * Supplies fuel drain port names to an AdapterView as plain text rows from a replaceable FuelInfo
 * list.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import welratec.trakzee.databinding.ItemFuelDrainPortBinding
import welratec.trakzee.models.FuelInfo

class FuelDrainPortSelectionAdapter(context: Context) : BaseAdapter() {

    private val context: Context = context
    private var alData = ArrayList<FuelInfo>()

    /**
     * Keeps the given list by reference and refreshes the view.
     */
    public fun setData(alData: ArrayList<FuelInfo>){
        this.alData = alData
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return alData.size
    }

    override fun getItem(position: Int): Any {
        return alData.get(position)
    }

    /**
     * Every row reports id 0.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * Inflates a new binding on every call without reusing convertView, and shows only portName.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val binding: ItemFuelDrainPortBinding =
            ItemFuelDrainPortBinding.inflate(LayoutInflater.from(context), parent, false)

        val item = alData.get(position)
        binding.text.text = item.portName

        return binding.root
    }

}
