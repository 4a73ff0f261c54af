/*
 * Shows one radio row per EnumJobStatus value, loaded once in init, with its label, a tinted
 * colour swatch and, when vehicle counts are present, a count. Selection lives only in
 * selectedStatus. Checking a row sets it, its setter redraws every row, and each bind re-derives
 * the checked state from it, so a single radio stays checked. When checkIntegration is set, it
 * receives the position of each check.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterRadioTrackingStatusBinding
import welratec.trakzee.enums.EnumJobStatus
import welratec.trakzee.models.LiveTrackingItems
import welratec.trakzee.widget.BaseRecyclerAdapter

class JobStatusAdapter(mContext: Context) :
    BaseRecyclerAdapter<EnumJobStatus, LayFilterRadioTrackingStatusBinding>(
        LayFilterRadioTrackingStatusBinding::inflate
    ) {
    private var vehicleCountInfo: LiveTrackingItems? = null

    interface CheckIntegration {
        fun onPositionChecked(position: Int)
    }

    private val mContext: Context
    var selectedStatus: EnumJobStatus = EnumJobStatus.ALL
        set(status) {
            field = status
            notifyDataSetChanged()
        }
    private var checkIntegration: CheckIntegration? = null


    init {
        this.mContext = mContext
        setItems(ArrayList<EnumJobStatus>().apply {
            addAll(EnumJobStatus.values())
        })
    }

    override fun bindItem(binding: LayFilterRadioTrackingStatusBinding, item: EnumJobStatus, position: Int) {
        binding.statusText.text = item.getStatusLabel(mContext)
        // The old listener is detached first, so setting isChecked on a recycled row does not fire
        // the previous item's callback.
        binding.radioButton.setOnCheckedChangeListener(null)
        binding.radioButton.isChecked = selectedStatus == item
        binding.radioButton.setOnCheckedChangeListener { _, _ ->
            selectedStatus = item
            checkIntegration?.onPositionChecked(position)
        }

        // Apply status color to background drawable
        val backgroundDrawable = ContextCompat.getDrawable(mContext, R.drawable.f)
        backgroundDrawable?.let {

            // mutate gives this row its own drawable state, so tinting it does not recolour the
            // swatches of other rows that share the resource.
            val tintedDrawable = it.mutate().apply { setTint(ContextCompat.getColor(mContext, item.color)) }
            binding.imageView.background = tintedDrawable
        }

        binding.root.setOnClick {
            // Toggling fires the checked listener, which ignores the new state, so tapping the row
            // always selects its item.
            binding.radioButton.isChecked = !binding.radioButton.isChecked
        }
        binding.divider.visibility = when (item) {
            EnumJobStatus.ALL -> View.VISIBLE
            else -> View.GONE
        }

        vehicleCountInfo?.let {
            // The counts are looked up by row position, so the list must follow the
            // EnumJobStatus.values() order set in init.
            binding.textView1.text = it.getVehicleCountByStatus()[position]
        }
    }
}
