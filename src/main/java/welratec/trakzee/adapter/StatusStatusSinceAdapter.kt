/*
 * Lists every StatusSince value as a radio row and allows one choice at a time. The choice lives
 * in selectedStatus on the adapter, not on the items. Checking any row stores that value, rebinds
 * all rows so that only the matching one is checked, and then tells the CheckIntegration listener.
 * setSelectedStatus changes the choice without calling the listener.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterRadioTrackingStatusBinding
import welratec.trakzee.extra.StatusSince
import welratec.trakzee.models.LiveTrackingItems
import welratec.trakzee.widget.BaseRecyclerAdapter

class StatusStatusSinceAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<StatusSince, LayFilterRadioTrackingStatusBinding>(
        LayFilterRadioTrackingStatusBinding::inflate
    ) {

    private var integrationListener: CheckIntegration? = null
    /**
     * Defaults to ALL, so the ALL row starts checked.
     */
    private var selectedStatus: StatusSince = StatusSince.ALL
    private var liveTrackingItems: LiveTrackingItems? = null

    /**
     * Rows follow StatusSince.values() declaration order, so a row's position equals the value's
     * ordinal.
     */
    init {
        setItems(ArrayList<StatusSince>().apply {
            addAll(StatusSince.values())
        })
    }

    override fun bindItem(binding: LayFilterRadioTrackingStatusBinding, item: StatusSince, position: Int) {

        binding.statusText.text = item.getStatusSinceName(mContext)

        // Clear listener so setting the checked state does not fire it
        binding.radioButton.setOnCheckedChangeListener(null)

        // Set the correct checked state
        binding.radioButton.isChecked = (selectedStatus == item)

        // Handle radio button selection
        binding.radioButton.setOnCheckedChangeListener { button, isChecked ->
            onItemChecked(item, position, button, isChecked)
        }

        // Handle root click
        binding.root.setOnClick { binding.radioButton.isChecked = !binding.radioButton.isChecked }

        // Only the ALL row shows its divider.
        binding.divider.visibility = if (item != StatusSince.ALL) View.GONE else View.VISIBLE
        liveTrackingItems?.let {
            // Counts are indexed by row position, so that list's order must match StatusSince
            // declaration order.
            binding.textView1.text = it.getVehicleCountByStatus()[position]
        }
    }

    /**
     * isChecked is not read. Any check change, including unchecking by tapping the root of the
     * already-checked row, selects this item, and the rebind then checks it again. btnRadio is not
     * read either.
     */
    private fun onItemChecked(item: StatusSince, position: Int, btnRadio: CompoundButton, isChecked: Boolean) {
        selectedStatus = item

        // A full rebind is what unchecks the previous row. bindItem detaches the listener before
        // setting isChecked, so this rebind does not fire onItemChecked again.
        notifyDataSetChanged()

        // Notify listener
        integrationListener?.onStatusSelected(position, item)
    }

    fun setIntegrationListener(integration: CheckIntegration) {
        this.integrationListener = integration
    }

    fun getSelectedStatus(): StatusSince = selectedStatus

    /**
     * Does not call the listener, so it suits restoring a saved choice.
     */
    fun setSelectedStatus(status: StatusSince) {
        selectedStatus = status
        notifyDataSetChanged()
    }

    /**
     * Callback for a selected status.
     */
    interface CheckIntegration {
        fun onStatusSelected(position: Int, item: StatusSince)
    }
}
