/*
 * Lists humidity voltage ranges, showing each item's voltageFrom, voltageTo and humidity under one
 * fixed title, and reports taps through two optional callbacks. setItems swaps the backing list
 * and redraws everything. The view holder reads that list by bindingAdapterPosition both at bind
 * and at click time, so a tap resolves to the item currently at that row.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import welratec.trakzee.R
import welratec.trakzee.databinding.LayTemperatureSensorVoltageListItemBinding
import welratec.trakzee.models.HumidityVoltage

class HumiditySensorVoltageListAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var alHumidityVoltage = ArrayList<HumidityVoltage>()
    var clickListener: ((HumidityVoltage,Int) -> Unit)? = null
    var selectListener: ((HumidityVoltage) -> Unit)? = null

    /**
     * The caller's list is kept as given, not copied, so later changes the caller makes appear
     * only after another notify.
     */
    fun setItems(alTemperatureVoltage: ArrayList<HumidityVoltage>) {
        this.alHumidityVoltage = alTemperatureVoltage
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return alHumidityVoltage.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TemperatureSensorVoltageViewHolder).bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayTemperatureSensorVoltageListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TemperatureSensorVoltageViewHolder(binding)
    }

    inner class TemperatureSensorVoltageViewHolder(private val binding: LayTemperatureSensorVoltageListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // Position comes from bindingAdapterPosition, not the onBindViewHolder argument.
            val item = alHumidityVoltage[bindingAdapterPosition]
            binding.titleText.text = context.getString(R.string.a7)
            binding.timeText.text = item.voltageFrom.toString()
            binding.statusText.text = item.voltageTo.toString()
            binding.valueText.text = item.humidity.toString()
            // An icon tap passes the item and its position to clickListener; a tap elsewhere on
            // the row passes only the item to selectListener. While a listener is null, its tap
            // does nothing.
            binding.imageIcon.setOnClickListener {
                clickListener?.invoke(alHumidityVoltage[bindingAdapterPosition],bindingAdapterPosition)
            }
            binding.root.setOnClickListener {
                selectListener?.invoke(alHumidityVoltage[bindingAdapterPosition])
            }
        }
    }
}
