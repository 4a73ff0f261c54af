package welratec.trakzee.dialog

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import welratec.trakzee.R
import welratec.trakzee.databinding.LayEmergencyBusMoreBottomSheetBinding
import welratec.trakzee.models.EmergencyBusList
import welratec.trakzee.widget.BaseBottomSheetFragment

class EmergencyBusMoreOptionBottomSheet(
    private val item: EmergencyBusList
) : BaseBottomSheetFragment<LayEmergencyBusMoreBottomSheetBinding>(
    LayEmergencyBusMoreBottomSheetBinding::inflate
) {


    private fun onEditClick(view: View) {
        // The listener gets the item before the sheet closes. If no listener is set, the tap only
        // dismisses.
        onEditListener?.invoke(item)
        dismiss()
    }

    private fun onDeleteClick(view: View) {
        onDeleteListener?.invoke(item)
        dismiss()
    }

    private fun onExpireScheduleClick(view: View) {
        onExpireScheduleListener?.invoke(item)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    var onEditListener: ((EmergencyBusList) -> Unit)? = null
    var onDeleteListener: ((EmergencyBusList) -> Unit)? = null
    var onExpireScheduleListener: ((EmergencyBusList) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.i)
        setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each option and its paired view share one flag, so hiding an option also hides its
        // companion view.
        binding.tvEdit.isVisible = item.isEditableValidTo()
        binding.viewEdit.isVisible = item.isEditableValidTo()
        binding.tvDelete.isVisible = item.isEmergencyBusDeletable()
        binding.viewDelete.isVisible = item.isEmergencyBusDeletable()
        binding.tvExpireSchedule.isVisible = item.isAllowExpireSchedule()
        binding.viewExpireSchedule.isVisible = item.isAllowExpireSchedule()
        binding.tvEdit.setOnClickListener(::onEditClick)
        binding.tvDelete.setOnClickListener(::onDeleteClick)
        binding.tvExpireSchedule.setOnClickListener(::onExpireScheduleClick)
        // The sheet cannot be cancelled, so this view is the only exit that takes no action.
        binding.image.setOnClickListener(::onCancelClick)
    }
}
