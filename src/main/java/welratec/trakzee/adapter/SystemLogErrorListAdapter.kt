/*
 * Lists the error messages of a system log report, one row per ErrorStatus.
 */
package welratec.trakzee.adapter

import android.view.View
import welratec.trakzee.databinding.LaySystemLogErrorListBinding
import welratec.trakzee.models.SystemLogReportItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class SystemLogErrorListAdapter : BaseRecyclerAdapter<SystemLogReportItem.ErrorStatus, LaySystemLogErrorListBinding>(
    LaySystemLogErrorListBinding::inflate) {


    override fun bindItem(
        binding: LaySystemLogErrorListBinding,
        item: SystemLogReportItem.ErrorStatus,
        position: Int
    ) {
        val errorMsg = item.errorMsg

        // An empty message hides the text view. Other rows must set it visible again, because a
        // recycled row may still be hidden.
        if (errorMsg.equals("", ignoreCase = true)) {
            binding.logText.visibility = View.GONE
        } else {
            binding.logText.visibility = View.VISIBLE
            binding.logText.text = errorMsg
        }
    }
}
