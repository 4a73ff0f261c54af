/*
 * Lists a tooltip's sensor ports with two row layouts, choosing between them from each
 * SensorData's label. getItemViewType maps four exact labels to type 1 and all others to 0, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder casts the holder by that same
 * type, and bind then reads its item back through getItems and bindingAdapterPosition. Both
 * holders draw the port icon from the item's image and value via ImageHelper; the type 1 holder
 * also shows the value text and can hide a group depending on the session's selected project.
 */
package welratec.trakzee.adapter.tooltip

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.databinding.LayTooltipDigitalPortItemOneBinding
import welratec.trakzee.databinding.LayTooltipDigitalPortItemTwoBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.SensorData

class TooltipDigitalPortAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items = ArrayList<Any>()
    /**
     * Created once with the adapter and read on every type 1 bind to get the selected project id.
     */
    private val sessionHelper = SessionHelper(context)

    /**
     * Replaces the list reference and rebinds all rows. Elements must be SensorData, or the casts
     * in getItemViewType and bind throw.
     */
    fun setItems(alSensorData: ArrayList<Any>) {
        items = alSensorData
        notifyDataSetChanged()
    }

    fun getItems(): ArrayList<Any> {
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Label matching is exact and case-sensitive, so "door" gets type 1 and the text layout, while
     * "Door" gets type 0 and the icon-only layout.
     */
    override fun getItemViewType(position: Int): Int {
        val data = items[position] as SensorData
        val type = when (data.label) {
            "health_monitor", "Internal_Battery_2", "external_power", "door" -> 1
            else -> 0
        }
        return type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder having built the matching holder for each type;
        // any type other than 0 is treated as the text layout.
        if (holder.itemViewType == 0) {
            (holder as TooltipDigitalPortViewHolder).bind()
        } else {
            (holder as TooltipDigitalPortWithTextViewHolder).bind()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == 0) {
            val binding = LayTooltipDigitalPortItemOneBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            holder = TooltipDigitalPortViewHolder(binding)
        } else {
            val binding = LayTooltipDigitalPortItemTwoBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            holder = TooltipDigitalPortWithTextViewHolder(binding)
        }
        return holder
    }

    companion object {}

    inner class TooltipDigitalPortViewHolder(private val binding: LayTooltipDigitalPortItemOneBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The value goes through toString before ImageHelper picks the status icon, so a null
            // value would be passed as the text null.
            val data = getItems()[bindingAdapterPosition] as SensorData
            binding.imageView.setImageDrawable(
                ImageHelper(itemView.context).getPortIconWithStatus(
                    data.image,
                    data.value.toString()
                )
            )
        }
    }

    inner class TooltipDigitalPortWithTextViewHolder(private val binding: LayTooltipDigitalPortItemTwoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            val data = getItems()[bindingAdapterPosition] as SensorData
            // The health monitor group is hidden only for project 48
            binding.groupViewC.visibility =
                if (sessionHelper.selectedProjectId != 48 || data.label != "health_monitor") View.VISIBLE else View.GONE
            binding.imageView.setImageDrawable(
                ImageHelper(itemView.context).getPortIconWithStatus(
                    data.image,
                    data.value.toString()
                )
            )
            // orEmpty turns a null valueText into an empty string, which also clears any text left
            // over from a recycled row.
            binding.textLogic.text = data.valueText.orEmpty()
        }
    }
}
