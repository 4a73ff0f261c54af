/*
 * Shows a row of OBD icons, each taken from an ObdParametersIcon: the icon name is turned into a
 * drawable through ImageHelper, and the value string picks the tint. setItems replaces the whole
 * list and redraws every row, and each holder reads its item from that shared list when it binds.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.R
import welratec.trakzee.databinding.LayObdIconBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.ObdParametersIcon

class ObdIconAdapter(
    private val context: Context
) : RecyclerView.Adapter<ObdIconAdapter.ViewHolder>() {

    private var items: ArrayList<ObdParametersIcon> = arrayListOf()
    private val imageHelper = ImageHelper(context)

    /**
     * The list is stored by reference, so later changes the caller makes to it appear the next
     * time a row binds.
     */
    fun setItems(list: ArrayList<ObdParametersIcon>) {
        items = list
        notifyDataSetChanged()
    }

    /**
     * Maps "on" to R.color.z1. "off" and every other string, including the empty string used for a
     * null value, fall to R.color.y1.
     */
    private fun Context.colorOf(type: String) = ContextCompat.getColor(
        this, when (type) {
            "off" -> R.color.y1
            "on" -> R.color.z1
            else -> R.color.y1
        }
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayObdIconBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(
        private val binding: LayObdIconBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val icon: AppCompatImageView = binding.iconImage

        fun bind() {
            // Looks up the item by the holder's current adapter position, not by the position
            // argument that onBindViewHolder received.
            val data = items[bindingAdapterPosition]
            binding.iconImage.setImageResource(imageHelper.getIconResIdByName(data.icon))
            // SRC_IN keeps the icon's shape and fills its pixels with the tint, so one drawable
            // can show either state; a null value is tinted like "off".
            binding.iconImage.setColorFilter(context.colorOf(data.value?:""), PorterDuff.Mode.SRC_IN)
        }
    }

}
