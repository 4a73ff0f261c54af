/*
 * Shows DefaultItem rows grouped by typeId. The first row of each run of equal typeId values is
 * drawn as a header that also shows typeName, and the other rows are drawn plainly. setData stores
 * the list and a copy of it. SearchFilter matches names against the copy and swaps the result into
 * items, which getItemCount, getItemViewType and both view holders read. Selection works by id:
 * binding checks the matching row and records its name, and a tap stores the new id and name,
 * redraws every row and passes the id to the listener.
 */
package welratec.trakzee.main.expense.filter.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import welratec.trakzee.databinding.LaySingleSelectionDialogHeaderItemBinding
import welratec.trakzee.databinding.LaySingleSelectionDialogItemBinding
import welratec.trakzee.models.DefaultItem

class SingleSelectionHeaderAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    companion object

    /**
     * items is the list on screen and is replaced by filter results; filteredItems is the list
     * from setData that every search starts from.
     */
    private var items: ArrayList<DefaultItem> = arrayListOf()
    private var filteredItems: ArrayList<DefaultItem> = arrayListOf()

    private var onItemClickListener: OnItemClickListener? = null
    var selectedId: Int = 0
    var selectedName: String = ""

    @SuppressLint("NotifyDataSetChanged")
    fun setData(alData: ArrayList<DefaultItem>, selectedId: Int) {
        this.items = alData
        // A separate copy keeps the search source apart from alData, which items still points to
        // until the first filter result replaces it.
        this.filteredItems = ArrayList(alData)
        this.selectedId = selectedId
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemSelected(selectedValue: Int)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectId(selectedId: Int) {
        this.selectedId = selectedId
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A row is a header (type 0) when it is first or its typeId differs from the row before;
     * otherwise it is type 1. For example, typeIds [5, 5, 7] give types [0, 1, 0]. Because this
     * compares neighbours in items, a row can become a header after filtering removes the row
     * above it.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            if (items[position].typeId == items[position - 1].typeId) {
                1
            } else {
                0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on onCreateViewHolder building HeaderViewHolder for type 0 and ViewHolder
        // for every other type.
        if (holder.itemViewType == 0) {
            val viewHolder = holder as HeaderViewHolder
            viewHolder.bind()
        } else {
            val viewHolder = holder as ViewHolder
            viewHolder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = LaySingleSelectionDialogHeaderItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            HeaderViewHolder(binding)
        } else {
            val binding = LaySingleSelectionDialogItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            ViewHolder(binding)
        }
    }

    inner class ViewHolder(
        private val binding: LaySingleSelectionDialogItemBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("NotifyDataSetChanged")
        fun bind() {

            // The row is looked up in items at the holder's current position, so it reflects the
            // filtered list.
            val item = this@SingleSelectionHeaderAdapter.items[bindingAdapterPosition]

            binding.txtHistory.text = item.name

            if (selectedId == item.id) {
                binding.selectionRadioButton.isChecked = true
                selectedName = item.name
            } else
                binding.selectionRadioButton.isChecked = false
            binding.root.setOnClickListener {
                selectedId = item.id
                selectedName = item.name
                notifyDataSetChanged()
                onItemClickListener?.onItemSelected(selectedId)
            }

        }
    }

    inner class HeaderViewHolder(
        private val binding: LaySingleSelectionDialogHeaderItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("NotifyDataSetChanged")
        fun bind() {
            val item = items[bindingAdapterPosition]
            // A header row shows the group's typeName above the item's own name and is selectable
            // like any other row.
            binding.txtHistory.text = item.typeName
            binding.subItemText.text = item.name

            if (selectedId == item.id) {
                binding.selectionRadioButton.isChecked = true
                selectedName = item.name
            } else {
                binding.selectionRadioButton.isChecked = false
            }

            binding.root.setOnClickListener {
                selectedId = item.id
                selectedName = item.name
                notifyDataSetChanged()
                onItemClickListener?.onItemSelected(selectedId)
            }
        }
    }

    /**
     * Each call builds a new SearchFilter; every instance reads and writes the same adapter lists.
     */
    override fun getFilter(): Filter {
        return SearchFilter()
    }

    inner class SearchFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            // With a null or empty constraint, the result is the whole list from setData.
            val result = ArrayList<DefaultItem>(filteredItems)
            if (constraint != null && constraint.isNotEmpty()) {
                result.clear()
                // Both the query and the names are lowercased with Locale.ENGLISH, so matching
                // ignores case: "cAr" matches "Car Rental".
                val searchStr: String = constraint.toString().lowercase(Locale.ENGLISH)
                for (data in filteredItems) {
                    if (data.name.lowercase(Locale.ENGLISH).contains(searchStr)) result.add(data)
                }
            }
            results.count = result.size
            results.values = result
            return results
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Only items is replaced, so the next search still runs over the full list. selectedId
            // is untouched, so the chosen row stays checked if it passes the filter.
            @Suppress("UNCHECKED_CAST")
            items = results?.values as ArrayList<DefaultItem>
            notifyDataSetChanged()
        }

    }
}
