/*
 * Shows one row per entry of stoppages as ">= value unit". Only the selected row has its icon
 * enabled. The selection is tracked by selectedPosition and by selectedView, the icon currently
 * enabled. A tap swaps the enabled icon directly and calls the listener without rebinding any
 * rows.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.R
import welratec.trakzee.databinding.LayStoppageBinding

class StoppageAdapter(
    private val context: Context,
    private val stoppages: Array<String>,
    private val listener: OnStoppageSelectedListener
) : RecyclerView.Adapter<StoppageAdapter.ViewHolder>() {

    private var selectedView: AppCompatImageView? = null
    /**
     * Starts at 0, so the first row is selected until told otherwise.
     */
    private var selectedPosition= 0

    /**
     * Does not notify the adapter, so the caller must refresh the rows for the change to appear.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    inner class ViewHolder(val binding: LayStoppageBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnStoppageSelectedListener {
        fun onStoppageSelected(position: Int)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.binding.durationText.text = " >= ${stoppages[position]} ${context.getString(R.string.duration_unit)}"
        // The tag stores the bound position, which the click handler reads back.
        viewHolder.binding.iconImage.tag = position
        // Reset first, because a recycled holder may still have an enabled icon from a row that
        // was selected.
        viewHolder.binding.iconImage.isEnabled = false

        if (selectedPosition == position) {
            viewHolder.binding.iconImage.isEnabled = true
            selectedView = viewHolder.binding.iconImage
            selectedPosition = position
        }

        viewHolder.binding.contentLayout.setOnClickListener {
            val position = viewHolder.binding.iconImage.tag as Int
            selectItem(viewHolder.binding.iconImage, position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayStoppageBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    /**
     * Disables the previously enabled icon, enables the tapped one and records both before
     * notifying the listener. Selecting an already-selected row still calls the listener.
     */
    private fun selectItem(cb: AppCompatImageView, position: Int) {
        selectedView?.isEnabled = false
        cb.isEnabled = true
        selectedView = cb
        selectedPosition = position
        listener.onStoppageSelected(position)
    }

    override fun getItemCount(): Int {
        return stoppages.size
    }
}
