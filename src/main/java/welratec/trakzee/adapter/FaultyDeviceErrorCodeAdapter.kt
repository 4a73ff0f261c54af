/*
 * Shows one row per inner list of table data in a RecyclerView, filling each row's two error-code
 * fields from the first two entries of that list. setTableData replaces the whole list and redraws
 * every row, and the holder fetches its row itself by binding position.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.databinding.LayFaultyDeviceErrorCodeBinding
import welratec.trakzee.models.TableData

class FaultyDeviceErrorCodeAdapter(private val context: Context) :
    RecyclerView.Adapter<FaultyDeviceErrorCodeAdapter.ViewHolder>() {

    private var tableData: ArrayList<ArrayList<TableData>> = ArrayList()

    fun setTableData(alTableData: ArrayList<ArrayList<TableData>>) {
        this.tableData = alTableData
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayFaultyDeviceErrorCodeBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, postion: Int) {
        holder.bindData()
    }

    override fun getItemCount() = tableData.size

    inner class ViewHolder(private val binding: LayFaultyDeviceErrorCodeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData() {
            // The row is read by bindingAdapterPosition, not by the position passed to
            // onBindViewHolder.
            val tableDataList = tableData[bindingAdapterPosition]
            // An empty inner list skips both assignments, so the fields keep whatever text the
            // view already had.
            if (tableDataList.size > 0) {
                binding.errorCodeOne.text = tableDataList[0].value
                // With a one-entry list, getOrNull returns null and the second field is set to
                // null text.
                binding.errorCodeTwo.text = tableDataList.getOrNull(1)?.value
            }
        }
    }
}
