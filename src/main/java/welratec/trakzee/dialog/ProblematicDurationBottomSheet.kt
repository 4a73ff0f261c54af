/*
 * A non-cancelable bottom sheet that shows a caption and a list of schedule entries, both passed
 * through its constructor. The entries go to a vertically laid-out ScheduleAdapter once the view
 * exists. Only the close icon dismisses the sheet.
 */
package welratec.trakzee.dialog

import welratec.trakzee.models.SpinnerItem
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.R
import welratec.trakzee.adapter.ScheduleAdapter
import welratec.trakzee.databinding.LayScheduleDialogBinding
import welratec.trakzee.widget.BaseBottomSheetFragment

class ProblematicDurationBottomSheet(
    private val objectDetail: String,
    private val listSchedule: ArrayList<Any>
) : BaseBottomSheetFragment<LayScheduleDialogBinding>(LayScheduleDialogBinding::inflate) {

    /**
     * Assigned in onViewCreated, so it must not be used before the view is created.
     */
    private lateinit var mAdapter: ScheduleAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmText.text = objectDetail
        mAdapter = ScheduleAdapter()
        binding.scheduleList.layoutManager = LinearLayoutManager(requireContext())
        binding.scheduleList.adapter = mAdapter
        // The cast is unchecked at runtime, so the elements of listSchedule are not verified to be
        // SpinnerItem at this point.
        @Suppress("UNCHECKED_CAST")
        mAdapter.setItems(listSchedule as ArrayList<SpinnerItem>)
        binding.closeImage.setOnClickListener { onCloseClick() }
    }

    private fun onCloseClick() {
        dismiss()
    }
}
