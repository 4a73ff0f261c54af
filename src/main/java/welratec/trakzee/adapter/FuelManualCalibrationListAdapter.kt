/*
 * Lists manual fuel calibration points, with each row showing a fuel litre value and a voltage.
 * setItems replaces the whole list and redraws every row. The edit-icon and row-click callbacks
 * are kept in fields and read when a tap happens, so they can be set before or after rows are
 * bound. View holders find their item through bindingAdapterPosition, not through the position
 * argument passed to onBindViewHolder.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.databinding.LayFuelManualCalibrationListItemBinding
import welratec.trakzee.models.FuelManualCalibrationItem

class FuelManualCalibrationListAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = arrayListOf<FuelManualCalibrationItem>()
    private var onEditClick: ((item: FuelManualCalibrationItem, position: Int) -> Unit)? = null
    private var onRowClick: ((item: FuelManualCalibrationItem) -> Unit)? = null

    fun setItems(alTemperatureVoltage: ArrayList<FuelManualCalibrationItem>) {
        // Keeps the caller's list reference. Later changes the caller makes to that list are not
        // drawn until another notify call.
        this.items = alTemperatureVoltage
        notifyDataSetChanged()
    }

    fun setOnRowClick(onRowClick: ((item: FuelManualCalibrationItem) -> Unit)?) {
        this.onRowClick = onRowClick
    }

    fun getOnRowClick() = onRowClick

    fun setOnEditClick(onEditClick: ((item: FuelManualCalibrationItem, position: Int) -> Unit)?) {
        this.onEditClick = onEditClick
    }

    fun getOnEditClick() = onEditClick

    override fun getItemCount(): Int = items.size

    /**
     * The cast holds because onCreateViewHolder only ever creates
     * TemperatureSensorVoltageViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TemperatureSensorVoltageViewHolder).bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayFuelManualCalibrationListItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return TemperatureSensorVoltageViewHolder(binding)
    }

    inner class TemperatureSensorVoltageViewHolder(private val binding: LayFuelManualCalibrationListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            val item = items[bindingAdapterPosition]
            // Both values are shown with plain string templates, so no unit, rounding or
            // formatting is added.
            binding.subtitleText.text = "${item.fuelLiter}"
            binding.unitText.text = "${item.voltage}"
            binding.icon.setOnClickListener {
                // The position is read again at tap time because the row may have moved or been
                // removed since it was bound. NO_POSITION means the holder is no longer in the
                // adapter, so the tap is ignored rather than indexing items with -1.
                val pos = bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                // The edit callback gets the position as well as the item, so the caller can
                // update that one row.
                onEditClick?.let {
                    it(items[pos], pos)
                }
            }
            binding.root.setOnClickListener {
                val pos = bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                onRowClick?.let {
                    it(items[pos])
                }
            }
        }
    }
}
