/*
 * Shows a bottom sheet that lists schedule entries in a vertical RecyclerView and passes the
 * tapped entry to onItemSelected. The caller supplies the list in the constructor and sets the
 * callback. onViewCreated then builds the adapter, loads the items and wires the clicks. Picking
 * an entry leaves the sheet open; only the close image dismisses it.
 */
package welratec.trakzee.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.R
import welratec.trakzee.adapter.ScheduleAdapter
import welratec.trakzee.databinding.LayScheduleDialogBinding
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.BaseBottomSheetFragment

class ScheduleBottomSheet(private val listSchedule: ArrayList<*>, private val jobId: Int,
                          private val vehicleId: Int,
                          private val mJobScheduleId: Int,
                          private val selectedMenuItem: Int) :
    BaseBottomSheetFragment<LayScheduleDialogBinding>(LayScheduleDialogBinding::inflate) {

    private lateinit var mAdapter: ScheduleAdapter
    var onItemSelected: ((SpinnerItem) -> Unit)? = null

    private fun dismissSheet(view: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.i)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = ScheduleAdapter()

        binding.scheduleList.layoutManager = LinearLayoutManager(requireContext())
        binding.scheduleList.adapter = mAdapter
        // The cast is unchecked, so every element of listSchedule must be a SpinnerItem, or the
        // failure shows up only when the adapter reads it.
        @Suppress("UNCHECKED_CAST")
        mAdapter.setItems(listSchedule as ArrayList<SpinnerItem>)

        // The action argument is ignored, and if no onItemSelected is set, taps do nothing.
        mAdapter.setOnItemClick { action, data ->
            onItemSelected?.invoke(data)
        }
        binding.closeImage.setOnClickListener {
            dismissSheet(it)
        }

    }



}
