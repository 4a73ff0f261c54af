/*
 * Shows tire brands as a searchable single-choice radio list with an id-0 "All" row on top.
 * allItems holds every brand and items the rows on screen. The Filter narrows items by substring
 * match on the name and stores the query, so onBindViewHolder can paint the matching part red and
 * bold. The choice is selectedId, while getSelectedIdsString reads each brand's own isChecked
 * flag.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.databinding.LayFilterRadioBinding
import welratec.trakzee.models.TireBrandFilterItem

class FilterTireBrandAdapter(private val context: Context) :
    RecyclerView.Adapter<FilterTireBrandAdapter.VH>(), Filterable {

    /**
     * 0 is the All row's id, so All shows as chosen until another brand is picked.
     */
    private var selectedId = 0
    private var items: ArrayList<TireBrandFilterItem> = ArrayList()
    private var allItems: ArrayList<TireBrandFilterItem> = ArrayList()
    private var searchText = ""


    private fun highlightSpan(rb: TextView, spanText: Spannable, startPos: Int, endPos: Int) {
        val boldStyle = StyleSpan(Typeface.BOLD)
        spanText.setSpan(ForegroundColorSpan(Color.RED), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanText.setSpan(boldStyle, startPos, endPos, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        rb.setText(spanText, TextView.BufferType.SPANNABLE)
    }

    /**
     * The item is read from items at the holder's current position, so it follows the filtered
     * list. Clearing searchText drops the highlight on the redraw. The checked state is ignored,
     * so re-clicking the chosen row keeps it chosen.
     */
    private fun onItemChecked(holder: VH, button: CompoundButton, z: Boolean) {
        searchText = ""
        val item = items[holder.bindingAdapterPosition]
        selectedId = item.tireBrandId
        notifyDataSetChanged()
    }


    private fun onRowClick(holder: VH, view: View) {
        holder.binding.radioButton.isChecked = !holder.binding.radioButton.isChecked
    }


    /**
     * items and allItems become the same list object, so the All row added below appears in both.
     * All's flag is computed before insertion: with three brands all flagged isChecked, the count
     * 3 equals the size 3.
     */
    fun submitItems(tireBrandItems: ArrayList<TireBrandFilterItem>) {
        items = tireBrandItems
        allItems = tireBrandItems

        if (tireBrandItems.size > 0 && tireBrandItems[0].tireBrandId != 0) {
            val tireBrandFilterItem = TireBrandFilterItem()
            tireBrandFilterItem.isChecked = getSelectedCount() == tireBrandItems.size
            tireBrandFilterItem.tireBrandName = context.getString(R.string.all)
            tireBrandFilterItem.tireBrandId = 0
            tireBrandItems.add(0, tireBrandFilterItem)
        }



        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        allItems.clear()
        notifyDataSetChanged()
    }

    /**
     * Built from allItems' isChecked flags, skipping All, not from selectedId. For example "4,9",
     * or an empty string.
     */
    fun getSelectedIdsString(): String {

        val s = java.lang.StringBuilder()
        for (item in allItems) {
            if (item.tireBrandId != 0 && item.isChecked) {
                val i = item.tireBrandId
                if (s.isNotEmpty()) {
                    s.append(",$i")
                } else {
                    s.append(i)
                }
            }
        }
        return s.toString()
    }

    fun getSelectedCount(): Int {
        val s = getSelectedIdsString()
        // "" gives 0 rather than the 1 that splitting an empty string would yield.
        return if (s != "") s.split(",").toTypedArray().size else 0
    }

    fun getSelectedId(): Int {
        return selectedId
    }


    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        holder.binding.textView2.text = item.tireBrandName
        holder.binding.radioButton.setOnCheckedChangeListener(null)
        holder.binding.radioButton.isChecked = (selectedId == item.tireBrandId)
        holder.binding.radioButton.setOnCheckedChangeListener { button: CompoundButton, z: Boolean -> onItemChecked(holder, button, z) }

        holder.itemView.setOnClickListener { view -> onRowClick(holder, view) }


        //Highlight query
        val name = item.tireBrandName!!.lowercase(Locale.ENGLISH)
        // name and searchText are both lowercased with Locale.ENGLISH. For "Alpha Tire" and the
        // query "tire", startPos is 6 and endPos 10. An empty searchText matches at 0 with an
        // empty range.
        if (name.contains(this.searchText)) {
            val startPos = name.indexOf(this.searchText)
            val endPos = startPos + this.searchText.length
            val spanText = Spannable.Factory.getInstance().newSpannable(holder.binding.textView2.text)
            val rb = holder.binding.textView2
            highlightSpan(rb, spanText, startPos, endPos)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = LayFilterRadioBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }

    class VH(val binding: LayFilterRadioBinding) : RecyclerView.ViewHolder(binding.root)


    /**
     * An empty constraint makes the filter return a copy of its whole snapshot, so every brand is
     * shown again.
     */
    fun resetSearch() {
        searchText = ""
        filter.filter("")
    }

    fun setSelectedId(sSelected: Int) {
        this.selectedId = sSelected
        notifyDataSetChanged()
    }

    /**
     * Each call makes a new filter that copies allItems when created, so it only sees brands
     * present at that moment.
     */
    override fun getFilter(): Filter {
        return MyFilter()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private inner class MyFilter : Filter() {
        @Volatile
        private var snapshot: List<TireBrandFilterItem> = ArrayList(allItems)

        /**
         * Android runs this on a worker thread and publishResults on the main thread. searchText
         * is written in publishResults.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val source = snapshot

            val results = FilterResults()
            // For an empty constraint this full copy is the result. Otherwise it is refilled with
            // brands whose lowercased name contains the query, and every name must be non-null.
            val filteredArrayItems: ArrayList<TireBrandFilterItem> = ArrayList(source)
            if (constraint.isNotEmpty()) {
                filteredArrayItems.clear()
                val searchChr = constraint.toString().lowercase()
                for (i in source.indices) {
                    val name = source[i].tireBrandName!!.lowercase()
                    if (name.contains(searchChr)) {
                        filteredArrayItems.add(source[i])
                    }
                }
            }
            results.count = filteredArrayItems.size
            results.values = filteredArrayItems

            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            searchText = constraint.toString().lowercase(Locale.ENGLISH)
            // items becomes the filtered copy, a separate list from allItems, so the two no longer
            // share entries added or removed later.
            items = results.values as ArrayList<TireBrandFilterItem>
            notifyDataSetChanged()
        }
    }
}
