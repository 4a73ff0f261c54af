/*
 * Shows a list of tooltip options as rows with a label and an icon, and reports the id of a tapped
 * option to the listener given at construction. The owner pushes a new list through setOptionData,
 * which redraws every row. Each row reads its option by its current adapter position when it is
 * bound.
 */
package welratec.trakzee.adapter.tooltip

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.databinding.LayTooltipOptionMenuItemBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.Options

class TooltipLocationOptionAdapter(private val context: Context,
                                   private val onLocationOptionClickListener: OnLocationOptionClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var alOptionData: ArrayList<Options> = ArrayList()

    /**
     * Keeps the passed list itself, not a copy, and redraws every row because no finer change
     * notice is sent.
     */
    fun setOptionData(alOptionData: ArrayList<Options>) {
        this.alOptionData = alOptionData
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return alOptionData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TooltipLocationOptionViewHolder).bindOption()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = LayTooltipOptionMenuItemBinding.inflate(inflater, parent, false)
        return TooltipLocationOptionViewHolder(binding)
    }

    inner class TooltipLocationOptionViewHolder(private val binding: LayTooltipOptionMenuItemBinding) :
        RecyclerView.ViewHolder(binding.root){
        fun bindOption(){
            // Looks up the option by bindingAdapterPosition; the position passed to
            // onBindViewHolder is not used.
            val option = alOptionData[bindingAdapterPosition]
            binding.apply {
                labelView.text = option.name
                // A null image is passed on as an empty string, so the icon helper always receives
                // a non-null name.
                iconView.setImageDrawable(ImageHelper(context).getTooltipOptionIcon(option.image ?: ""))
                // Each bind replaces the click listener, so a recycled row reports the id of the
                // option it now shows.
                root.setOnClickListener {
                    onLocationOptionClickListener.onOptionClick(option.id)
                }
            }
        }
    }

    interface OnLocationOptionClickListener{
        fun onOptionClick(optionId: Int)
    }
}
