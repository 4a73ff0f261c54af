/*
 * Runs a filter dialog in which the user picks companies, branches and POI types on three radio
 * tabs that share one RecyclerView, and can search within the list that is shown. Switching tabs
 * swaps the adapter on the list, and search text goes to the Filter of the current tab's adapter.
 * Applying hands the chosen ids to FilterClickIntegration. Applying needs all three selections to
 * be non-empty and a network to be available. Leaving by back or navigation instead restores the
 * last applied company and branch ids and the POI type checks saved in poiTypeCopies.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Filter
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.R
import welratec.trakzee.adapter.FilterPoiTypeAdapter
import welratec.trakzee.databinding.FilterFragmentPoiBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class FilterDialogPoi(context: FragmentActivity, private val clickIntegration: FilterClickIntegration?) :
    BaseFilterDialog(context),
    RadioGroup.OnCheckedChangeListener,
    FilterPoiTypeAdapter.OnChildCheckTypeChange {

    private lateinit var binding:FilterFragmentPoiBinding

    private lateinit var poiTypeAdapter: FilterPoiTypeAdapter

    /**
     * Snapshot of the POI type checks at the last apply or setPoiTypes call. It is built from new
     * POITypeBean instances, so later changes to the isCheck of the items on screen do not reach
     * it.
     */
    private var poiTypeCopies = ArrayList<POITypeBean>()
    /**
     * List last passed to setPoiTypes. After a successful apply, the snapshot is rebuilt from this
     * list.
     */
    private var poiTypes = ArrayList<POITypeBean>()

    init {
        binding = FilterFragmentPoiBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        bindSearchView(binding.searchView)
        poiTypes = ArrayList()
        poiTypeCopies = ArrayList()

        // The listener is registered before radioButton2 is checked below. That check therefore
        // runs onCheckedChanged, which attaches companyAdapter as the first list.
        binding.radioGroup.setOnCheckedChangeListener(this)
        val linearLayoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = linearLayoutManager
        poiTypeAdapter = FilterPoiTypeAdapter(activity)
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())

        binding.toolbarBack.toolbar.title = activity.getString(R.string.filter)
        binding.toolbarBack.toolbar.inflateMenu(R.menu.menu_filter)
        binding.toolbarBack.toolbar.setOnMenuItemClickListener { item: MenuItem? ->
            when (item!!.itemId) {
                R.id.action_apply -> {
                    applyFilter()
                }
            }
            // Returning false leaves the menu click unconsumed.
            false
        }
        binding.toolbarBack.toolbar.setNavigationOnClickListener { confirmSelection() }
        // Gives the adapter poiType as the string for each item.
        poiTypeAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<POITypeBean> {
            override fun apply(item: POITypeBean): String {
                return item.poiType
            }
        })
        poiTypeAdapter.setChangeListener(this)
        reloadFilters()
        // set default select as company
        binding.radioButton2.isChecked = true
        // Refreshes the counts on all three tabs, whereas the onSelectionChanged override
        // refreshes only the POI type tab.
        onSelectionChanged = { updateTabTitles() }
    }

    /**
     * Each tab title is its label followed by the selected count, for example the label plus " ( 2
     * )" when two items are checked.
     */
    private fun updateTabTitles() {
        binding.radioButton3.text =
            context.getString(R.string.poi_type) + " ( " + poiTypeAdapter.selectedCount + " )"
        binding.radioButton2.text =
            context.getString(R.string.company) + " ( " + companyAdapter.getSelectedCount() + " )"
        binding.radioButton1.text =
            context.getString(R.string.branch) + " ( " + branchAdapter.getSelectedCount() + " )"
    }

    /**
     * Checks run in a fixed order: POI type, then company, then branch. The first empty one shows
     * its toast and returns, so only one message appears.
     */
    private fun applyFilter() {
        val driverIds = companyAdapter.getSelectedIdsString()
        val vehicleIds = branchAdapter.getSelectedIds()
        val poiTypeIds = poiTypeAdapter.selectedIds

        if (poiTypeIds == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_poi_type))
            return
        }


        if (driverIds == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_company))
            return
        }

        if (vehicleIds == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_branch))
            return
        }
        // When offline, nothing is stored and the dialog stays open with its current checks.
        if (NetworkHelper.isInternetAvailable(context)) {
            if (clickIntegration != null) {
                // These base fields are what confirmSelection later restores from, so they mark
                // the applied state.
                this.driverIds = driverIds
                vehicleTypeIds = vehicleIds

                companyIds = driverIds
                branchIds = vehicleIds

                clickIntegration.onFilterApply(driverIds, vehicleIds, poiTypeIds)
            }

            Utility.hideKeyboard(context, binding.searchView)

            if (isShowing) dismiss()

            // The snapshot is rebuilt after applying, so a later cancel returns to this state.
            reloadFilters()
            poiTypeCopies.clear()
            for (b in poiTypes) {
                poiTypeCopies.add(POITypeBean(b.poiTypeId, b.poiType, b.isCheck))
            }
        } else {
            Toast.makeText(this.context, this.context.getString(R.string.no_internet), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Discards unapplied changes by restoring companyIds and branchIds from the last applied ids
     * and the POI types from the snapshot.
     */
    private fun confirmSelection() {
        companyIds = driverIds
        branchIds = vehicleTypeIds

        reloadFilters()

        // A fresh list is needed because setPoiTypes clears poiTypeCopies before copying from its
        // argument. Passing poiTypeCopies itself would clear it and leave an empty list.
        val alertTypes = ArrayList<POITypeBean>()
        for (b in poiTypeCopies) {
            alertTypes.add(POITypeBean(b.poiTypeId, b.poiType, b.isCheck))
        }
        setPoiTypes(alertTypes)

        Utility.hideKeyboard(context, binding.searchView)

        if (isShowing) dismiss()
    }

    override fun onSelectionChanged() {
        binding.radioButton3.text =
            context.getString(R.string.poi_type) + " ( " + poiTypeAdapter.selectedCount + " )"
    }

    /**
     * Replaces the shown POI types and resets the snapshot to match them, so a later cancel
     * returns to this list.
     */
    fun setPoiTypes(alAlertType: ArrayList<POITypeBean>) {
        poiTypes = alAlertType
        poiTypeCopies.clear()
        poiTypeAdapter.applyFilter()
        poiTypeAdapter.addItems(alAlertType)
        for (b in alAlertType) {
            poiTypeCopies.add(POITypeBean(b.poiTypeId, b.poiType, b.isCheck))
        }
    }

    override fun dismiss() {
        super.dismiss()

        // setQuery with an empty string also fires onQueryTextChange. That refilters the current
        // tab with empty text before the dialog is next shown.
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    override fun onBackPressed() {
        // The isShowing check in confirmSelection avoids dismissing twice if super has already
        // closed the dialog.
        super.onBackPressed()
        confirmSelection()
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Clearing the query on a tab switch also refilters the tab through the query listener.
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
        // The no-data view stays hidden until a later filter result reports zero items.
        binding.layNoData.root.visibility = View.INVISIBLE
        when (group.checkedRadioButtonId) {
            R.id.radioButton2 -> {
                companyAdapter.clearFilter()
                binding.recyclerView.adapter = companyAdapter
                // post waits until the new adapter is attached. The list scrolls only when exactly
                // one item is selected; for example, a single checked company at index 7 scrolls
                // to 7.
                binding.recyclerView.post {
                    if (companyAdapter.getSelectedCount() == 1) binding.recyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
                }
            }
            R.id.radioButton1 -> {
                branchAdapter.clearFilter()
                binding.recyclerView.adapter = branchAdapter
            }
            R.id.radioButton3 -> {
                poiTypeAdapter.applyFilter()
                binding.recyclerView.adapter = poiTypeAdapter
                binding.recyclerView.post {
                    if (poiTypeAdapter.selectedCount == 1) binding.recyclerView.smoothScrollToPosition(
                        poiTypeAdapter.firstCheckedIndex
                    )
                }
            }
        }
    }

    interface FilterClickIntegration {
        fun onFilterApply(companyIds: String, branchIds: String, typeIds:String)
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {

        override fun onQueryTextChange(newText: String): Boolean {
            // Only the adapter of the checked tab is filtered; the other tabs keep their earlier
            // filter until a tab switch clears the query.
            when (binding.radioGroup.checkedRadioButtonId) {
                R.id.radioButton2 -> {
                    companyAdapter.filter.filter(newText, TextChangeListener())
                }

                R.id.radioButton3 -> {
                    poiTypeAdapter.filter.filter(newText, TextChangeListener())
                }

                R.id.radioButton1 -> {
                    branchAdapter.filter.filter(newText, TextChangeListener())
                }
            }
            // Returning true marks the text change as handled.
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.searchView)
            return true
        }
    }

    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            // A count of 0 shows the no-data view; otherwise it becomes GONE, whereas a tab switch
            // sets it to INVISIBLE.
            binding.layNoData.root.visibility = if (count == 0) View.VISIBLE else View.GONE
        }
    }

}
