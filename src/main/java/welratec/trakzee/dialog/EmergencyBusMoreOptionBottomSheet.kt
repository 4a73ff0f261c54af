/*
 * Presents a bottom sheet of actions for one EmergencyBusList item: edit, delete and expire
 * schedule. Each action is shown only when the item's matching flag allows it. The caller sets the
 * listener properties before showing the sheet. A tap passes the item to the chosen listener and
 * then dismisses the sheet, while the close image dismisses it without calling any listener.
 */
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

    /**
     * Each listener is optional; when it is null, the matching tap only dismisses the sheet.
     */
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
        // Each option and its paired view are shown or hidden together by the same flag of the
        // item.
        binding.text2.isVisible = item.isEditableValidTo
        binding.view2.isVisible = item.isEditableValidTo
        binding.text3.isVisible = item.isEmergencyBusDeletable
        binding.view3.isVisible = item.isEmergencyBusDeletable
        binding.text4.isVisible = item.isAllowExpireSchedule
        binding.view4.isVisible = item.isAllowExpireSchedule
        binding.text2.setOnClickListener(::onEditClick)
        binding.text3.setOnClickListener(::onDeleteClick)
        binding.text4.setOnClickListener(::onExpireScheduleClick)
        binding.image.setOnClickListener(::onCancelClick)
    }
}
