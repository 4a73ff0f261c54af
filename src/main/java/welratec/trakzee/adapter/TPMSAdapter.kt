/*
 * Draws one row per axle of tyre data, each row having four tyre slots chosen by a wheel's
 * position in its axle. setWheelData replaces the list and rebinds everything. On bind, every slot
 * is reset to the normal tint with no click handler. Slots that have a wheel then get an alert or
 * normal tint and a click handler. A slot click records the wheel id, reports the row position and
 * wheel to the listener, and rebinds all rows.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.R
import welratec.trakzee.databinding.LayTpmsTyreFirstItemBinding
import welratec.trakzee.models.TPMSItem

class TPMSAdapter(
    private val context: Context,
    private val recyclerViewClickListener: RecyclerViewClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface RecyclerViewClickListener {
        fun onItemClick(position: Int, wheelData: TPMSItem.Wheels)
    }

    private var selectedWheelId = "-1"
    private var alWheelData: ArrayList<TPMSItem.TPMSWheel> = ArrayList()

    inner class TPMSFirstTypeViewHolder(private val binding: LayTpmsTyreFirstItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The separator is hidden only on the last row.
            if (bindingAdapterPosition == alWheelData.size - 1) binding.secondSeparator.visibility =
                View.GONE else binding.secondSeparator.visibility = View.VISIBLE
            val wheelData: TPMSItem.TPMSWheel = alWheelData[bindingAdapterPosition]
            // Axles supporting two tyres or fewer dim the first and fourth slots to 0.1 alpha,
            // while the second and third stay visible. For example, supportTires 4 keeps all four
            // slots at full opacity.
            val alpha = if (wheelData.supportTires <= 2) 0.1f else 1f
            binding.fourthFrame.alpha = alpha

            binding.secondFrame.visibility = View.VISIBLE
            binding.thirdFrame.visibility = View.VISIBLE
            binding.firstFrame.alpha = alpha
            // All four slots are reset because views are recycled. A slot with no matching wheel
            // keeps this normal tint and has no click handler.
            for (frame in listOf(binding.firstFrame, binding.secondFrame, binding.thirdFrame, binding.fourthFrame)) {
                frame.setOnClickListener(null)
                frame.findViewById<AppCompatImageView>(R.id.imgTyre)
                    .setColorFilter(ContextCompat.getColor(context, R.color.tyre_normal))
            }
            for (item in wheelData.wheels) {
                val frame = when (item.wheelPositionInAxle) {
                    1 -> binding.firstFrame
                    2 -> binding.secondFrame
                    3 -> binding.thirdFrame
                    4 -> binding.fourthFrame
                    else -> continue
                }
                bindWheel(item, frame, bindingAdapterPosition)
            }
        }
    }

    private fun bindWheel(
        wheelData: TPMSItem.Wheels,
        panelTyre: ViewGroup,
        adapterPosition: Int
    ) {
        val imageView: AppCompatImageView = panelTyre.findViewById(R.id.imgTyre)
        var color = R.color.tyre_normal
        imageView.visibility = View.VISIBLE
        // Any one of the four warning flags switches the tint to the alert colour.
        if (wheelData.isLowPressure || wheelData.isHighPressure || wheelData.isHighTemperature || wheelData.isLowBattery) color =
            R.color.tyre_alert
        imageView.setColorFilter(ContextCompat.getColor(context, color))
        // adapterPosition is captured at bind time, so the listener receives the row position as
        // of the last rebind.
        panelTyre.setOnClickListener {
            selectedWheelId = wheelData.wheelTireId
            recyclerViewClickListener.onItemClick(adapterPosition, wheelData)
            notifyDataSetChanged()
        }
    }

    companion object

    fun setWheelData(alWheelData: ArrayList<TPMSItem.TPMSWheel>) {
        this.alWheelData = alWheelData
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return alWheelData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TPMSFirstTypeViewHolder).bind()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return TPMSFirstTypeViewHolder(
            LayTpmsTyreFirstItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

}
