/*
 * Shows regions in a spinner-style dropdown and narrows them as the user types. The full list
 * stays in allRegions while regions holds what is currently shown. A filter pass runs
 * performFiltering, then publishResults swaps regions for the matches and invalidates the data
 * set, so getCount, getItem, getItemId and getView all read the filtered list afterwards.
 */
package welratec.trakzee.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import welratec.trakzee.databinding.LaySpinerItemBinding
import welratec.trakzee.models.RegionData
import java.util.Locale

class RegionAdapter(
    private var activity: Activity,
    private var regions: List<RegionData>
) : BaseAdapter(), Filterable {
    /**
     * Snapshot of the unfiltered list that every filter pass searches, so each new constraint is
     * matched against all regions and not against an earlier result.
     */
    private var allRegions: List<RegionData> = regions
    /**
     * Set only by publishResults; reading it before the first filter pass throws because it is
     * lateinit.
     */
    lateinit var filteredRegions: ArrayList<RegionData>
    private var filter: Filter = object : Filter() {

        override fun convertResultToString(result: Any) = (result as RegionData).regionName

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            // A null or empty constraint yields an empty list, so clearing the text leaves no
            // regions shown.
            val alFilteredRegions = if (!constraint.isNullOrEmpty())
                filterRegions(constraint.toString())
            else ArrayList()

            filterResults.let {
                it.values = alFilteredRegions
                it.count = alFilteredRegions.size
            }

            return filterResults
        }

        // Case-insensitive substring match on the region name
        private fun filterRegions(constraint: String): ArrayList<RegionData> {
            val alFilteredRegions = java.util.ArrayList<RegionData>()
            for (regionData in allRegions) {
                // Both sides are lowercased in the default locale, e.g. "nor" matches "North
                // Zone".
                if (regionData.regionName.lowercase(Locale.getDefault())
                        .contains(constraint.lowercase(Locale.getDefault()))
                ) {
                    alFilteredRegions.add(regionData)
                }
            }
            return alFilteredRegions
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            val alFilteredRegions = results.values as ArrayList<RegionData>
            filteredRegions = alFilteredRegions
            regions = alFilteredRegions
            notifyDataSetInvalidated()
        }
    }

    override fun getItem(position: Int): RegionData {
        return regions[position]
    }

    override fun getCount(): Int {
        return regions.size
    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getItemId(position: Int): Long {
        return regions[position].regionId.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = LaySpinerItemBinding.inflate(LayoutInflater.from(activity), parent, false)

        binding.spnTxtItem.text = getItem(position).regionName

        // The divider under the last row is hidden but still takes its space, because it is
        // INVISIBLE rather than GONE.
        val isLastItem = position == regions.size - 1
        binding.spnVLine.visibility = if (isLastItem) View.INVISIBLE else View.VISIBLE

        return binding.root
    }
}
