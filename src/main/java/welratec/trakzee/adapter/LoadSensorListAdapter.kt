/*
 * Lists load sensor calibration points, showing each one's load and voltage, and forwards taps to
 * two optional callbacks. Items are held as Any, but every entry must be a LoadSensorVoltageItem
 * or binding fails on the cast. A tap on the row's image calls the position listener with the item
 * as receiver and its position. A tap elsewhere on the row calls the item listener with just the
 * item.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.databinding.LayLoadCalibrationListItemBinding
import welratec.trakzee.models.LoadSensorVoltageItem

class LoadSensorListAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var voltageItems = ArrayList<Any>()
    /**
     * Lambda with receiver: the tapped item is this inside the callback and the position is its
     * argument. When null, taps on the image do nothing.
     */
    private var positionClickListener: (Any.(position: Int) -> Unit)? = null
    private var itemClickListener: (Any.() -> Unit)? = null

    fun setVoltageItems(alLoadSensorVoltage: ArrayList<Any>) {
        // The adapter keeps the caller's list rather than a copy, then redraws every row.
        this.voltageItems = alLoadSensorVoltage
        notifyDataSetChanged()
    }

    fun setPositionClickListener(listener: (Any.(position: Int) -> Unit)?) {
        positionClickListener = listener
    }

    fun getPositionClickListener() = positionClickListener

    fun setItemClickListener(listener: (Any.() -> Unit)?) {
        itemClickListener = listener
    }

    fun getItemClickListener() = itemClickListener

    override fun getItemCount(): Int {
        return voltageItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LoadSensorViewHolder).bindItem()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = LayLoadCalibrationListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return LoadSensorViewHolder(
            binding
        )
    }

    /**
     * Inner so that it can read the adapter's item list and listeners.
     */
    inner class LoadSensorViewHolder(binding: LayLoadCalibrationListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val itemBinding: LayLoadCalibrationListItemBinding = binding

        fun bindItem() {
            val item = voltageItems[bindingAdapterPosition] as LoadSensorVoltageItem
            itemBinding.textTwo.text = item.load.toString()
            itemBinding.textFour.text = item.voltage.toString()

            itemBinding.imageView.setOnClickListener {
                // bindingAdapterPosition is read when the tap happens, not when the row was bound,
                // so the item passed matches the row's current place in the list.
                positionClickListener?.invoke(
                    voltageItems[bindingAdapterPosition],
                    bindingAdapterPosition
                )
            }

            itemBinding.root.setOnClickListener {
                itemClickListener?.invoke(
                    voltageItems[bindingAdapterPosition]
                )
            }
        }
    }
}
