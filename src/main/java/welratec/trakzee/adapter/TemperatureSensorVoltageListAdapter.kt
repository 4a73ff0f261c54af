/*
 * RecyclerView adapter that shows TemperatureVoltage ranges and exposes two optional callbacks.
 * setItems replaces the list and redraws everything. Each holder's bind reads its item through
 * bindingAdapterPosition and attaches click handlers. Tapping the icon calls itemClickListener
 * with the item and position, and tapping the row root calls itemLongClickListener with the item.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.databinding.LayTemperatureSensorVoltageListItemBinding
import welratec.trakzee.models.TemperatureVoltage

class TemperatureSensorVoltageListAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Either callback may stay null, and then the matching tap does nothing.
     */
    var itemClickListener: ((TemperatureVoltage, Int) -> Unit)? = null
    var itemLongClickListener: ((TemperatureVoltage) -> Unit)? = null

    /**
     * Holds the caller's list reference, so later changes made by the caller show after the next
     * notify.
     */
    private var items: ArrayList<TemperatureVoltage> = ArrayList()

    fun setItems(alTemperatureVoltage: ArrayList<TemperatureVoltage>) {
        items = alTemperatureVoltage
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * The cast holds because onCreateViewHolder only ever returns
     * TemperatureSensorVoltageViewHolder.
     */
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
            // Uses bindingAdapterPosition rather than the position passed to onBindViewHolder.
            val item = items[bindingAdapterPosition]
            binding.timeText.text = item.voltageFrom.toString()
            binding.statusText.text = item.voltageTo.toString()
            binding.valueText.text = item.temperature.toString()
            // The handlers read the position when tapped. If the holder has no adapter position by
            // then, the value is RecyclerView.NO_POSITION (-1) and items[-1] throws
            // IndexOutOfBoundsException.
            binding.imageIcon.setOnClickListener {
                itemClickListener?.invoke(items[bindingAdapterPosition], bindingAdapterPosition)
            }
            binding.root.setOnClickListener {
                itemLongClickListener?.invoke(
                    items[bindingAdapterPosition]
                )
            }
        }
    }

}
