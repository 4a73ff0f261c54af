/*
 * Shows harsh event rows with the event and its from and to values, and reports taps through two
 * optional callbacks. setItems replaces the list and refreshes all rows, and bind reads the item
 * at bindingAdapterPosition. A tap on the icon calls onItemClick with the item and its position. A
 * tap on the row root calls onItemAction with the item alone.
 */
package welratec.trakzee.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.databinding.LayHarshListItemBinding
import welratec.trakzee.models.HarshItem

class HarshListAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var alHarshItem: ArrayList<HarshItem> = ArrayList()

    fun setItems(alHarshItem: ArrayList<HarshItem>) {
        this.alHarshItem = alHarshItem
        notifyDataSetChanged()
    }

    /**
     * Both callbacks may be null, in which case the matching tap is ignored. They are read at tap
     * time, so they can be set after binding.
     */
    var onItemClick: ((HarshItem, Int) -> Unit)? = null

    var onItemAction: ((HarshItem) -> Unit)? = null


    override fun getItemCount(): Int {
        return alHarshItem.size

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as HarshItemViewHolder
        viewHolder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayHarshListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HarshItemViewHolder(binding)
    }

    inner class HarshItemViewHolder(private val binding: LayHarshListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind() {
            val item = alHarshItem[bindingAdapterPosition]
            // Templates turn each value into text, so a non-string value shows in its toString
            // form.
            binding.txtValue2.text = "${item.valueFrom}"
            binding.txtValue3.text = "${item.valueTo}"
            binding.txtValue1.text = "${item.event}"

            binding.imgIcon.setOnClickListener { handleItemClick(this@HarshListAdapter, this@HarshItemViewHolder, it) }
            binding.root.setOnClickListener {  handleItemAction(this@HarshListAdapter, this@HarshItemViewHolder, it) }
        }


        private fun handleItemClick(adapter: HarshListAdapter, holder: HarshItemViewHolder, view: View) {
            adapter.onItemClick?.let { listener ->
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@let
                val item = adapter.alHarshItem[position]
                listener.invoke(item, position)
            }
        }

        private fun handleItemAction(adapter: HarshListAdapter, holder: HarshItemViewHolder, view: View) {
            adapter.onItemAction?.let { listener ->
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@let
                val item = adapter.alHarshItem[position]
                listener.invoke(item)
            }
        }
    }
}
