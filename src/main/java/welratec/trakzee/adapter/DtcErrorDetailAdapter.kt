/*
 * Shows a list of error strings in a RecyclerView, one text row per string. The list starts empty
 * and is replaced as a whole through setErrorList.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.databinding.LayDtcErrorItemBinding

class DtcErrorDetailAdapter(private val context: Context) :
    RecyclerView.Adapter<DtcErrorDetailAdapter.ViewHolder>() {

    private var errorList : ArrayList<String> = arrayListOf()

    /**
     * Keeps the caller's list by reference and redraws every row, since notifyDataSetChanged
     * reports no finer change.
     */
    fun setErrorList(errorList : ArrayList<String>) {
        this.errorList = errorList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding =
            LayDtcErrorItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val error = errorList[position]
        holder.binding.textView.text = error
    }

    override fun getItemCount(): Int {
        return errorList.size
    }

    inner class ViewHolder(val binding: LayDtcErrorItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
