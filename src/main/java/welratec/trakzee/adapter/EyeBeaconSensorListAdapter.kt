/*
 * Lists eye beacon calibration items with their name and namespace id, and reports taps through
 * two optional callbacks. A tap on the icon gives the item and its position, while a tap elsewhere
 * on the row gives only the item. Each holder looks up its item by bindingAdapterPosition, both
 * when binding and at tap time, so clicks follow the row's current position.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.databinding.LayEyeBeaconCalibrationListItemBinding
import welratec.trakzee.models.EYEBeaconItem

class EyeBeaconSensorListAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: ArrayList<EYEBeaconItem> = arrayListOf()
    var itemClickListener: ((EYEBeaconItem, Int) -> Unit?)? = null
    var itemSelectListener: ((EYEBeaconItem) -> Unit?)? = null

    fun setItems(alLoadSensorVoltage: ArrayList<EYEBeaconItem>) {
        // The adapter keeps the caller's list rather than a copy, and notifyDataSetChanged rebinds
        // every row.
        this.items = alLoadSensorVoltage
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates LoadSensorViewHolder; the
     * position argument goes unused because bind reads bindingAdapterPosition itself.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LoadSensorViewHolder).bind()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val view = LayEyeBeaconCalibrationListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LoadSensorViewHolder(view)
    }

    /**
     * The class is inner so that it can read the adapter's items and listeners.
     */
    inner class LoadSensorViewHolder(private val binding: LayEyeBeaconCalibrationListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            val item = items[bindingAdapterPosition]
            binding.apply {
                textTwo.text = item.beaconName
                textThree.text = item.nameSpaceId

                iconView.setOnClickListener {
                    itemClickListener?.invoke(items[bindingAdapterPosition],bindingAdapterPosition)
                }
                root.setOnClickListener {
                    itemSelectListener?.invoke(items[bindingAdapterPosition])
                }
            }
        }
    }
}
