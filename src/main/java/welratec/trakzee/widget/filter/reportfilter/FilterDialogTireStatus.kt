/*
 * Runs a report filter dialog where the user picks companies, branches, a tire brand and a tire
 * model, with one RecyclerView switched between four adapters by a radio group and narrowed by a
 * search box. The companyAdapter, branchAdapter and id fields are inherited. onCreate calls
 * initView, which builds the adapters and loads brand data from the application instance and model
 * data from BaseReportViewModel. The toolbar apply action runs applyFilter, which checks the
 * choices, saves them and passes them to the listener. Back or navigation runs restoreFilter,
 * which puts back the last applied choices before dismissing.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Filter
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.R
import welratec.trakzee.adapter.FilterTireBrandAdapter
import welratec.trakzee.adapter.FilterTireModelAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.FilterFragmentTireStatusBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.TireBrandFilterItem
import welratec.trakzee.reports.BaseReportViewModel
import welratec.trakzee.viewmodel.MainViewModel
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

/**
 * If filterClickListener is null, applyFilter still checks the choices but saves nothing and stays
 * open.
 */
class FilterDialogTireStatus(
    context: FragmentActivity,
    private val filterClickListener: FilterClickIntegration?
) :
    BaseFilterDialog(context), RadioGroup.OnCheckedChangeListener {

    /**
     * Inflated at construction, but initView makes it the content view.
     */
    val binding = FilterFragmentTireStatusBinding.inflate(LayoutInflater.from(context))
    private lateinit var reportViewModel: BaseReportViewModel
    private lateinit var tireBrandAdapter: FilterTireBrandAdapter
    private lateinit var tireModelAdapter: FilterTireModelAdapter
    private lateinit var mainViewModel: MainViewModel
    private var brandItems = ArrayList<TireBrandFilterItem>()

    // Copy of the brand list as last applied, restored when the dialog is cancelled
    private var brandItemsBackup = ArrayList<TireBrandFilterItem>()
    /**
     * Holds the brand id from getSelectedId as last applied; restoreFilter pushes it back into the
     * brand adapter.
     */
    private var savedBrandIndex = 0
    /**
     * Stays 0 until the first successful applyFilter.
     */
    private var savedModelIndex = 0

    init {
        // Taken from the activity's ViewModel scope here so initView can start the brand load.
        mainViewModel = ViewModelProvider(activity)[MainViewModel::class.java]
    }

    private fun setTabTitles() {
        // radioButton2 is the company tab and radioButton1 the branch tab; the counts refresh
        // through onSelectionChanged.
        binding.radioButton2.text = activity.getString(R.string.company) + " ( " + companyAdapter.getSelectedCount() + " )"
        binding.radioButton1.text = activity.getString(R.string.branch) + " ( " + branchAdapter.getSelectedCount() + " )"
        binding.radioButton3.text = activity.getString(R.string.tire_brand)
        binding.radioButton4.text = activity.getString(R.string.tire_model)
    }

    /**
     * Hands the adapter a fresh list, then rebuilds the backup from new item objects, so later
     * changes to isChecked on brandItems never reach the backup.
     */
    private fun setBrandItems(arrayList: ArrayList<TireBrandFilterItem>) {
        tireBrandAdapter.clearItems()
        brandItems = ArrayList(arrayList)
        tireBrandAdapter.submitItems(brandItems)
        brandItemsBackup = ArrayList()
        brandItems.forEach { item ->
            val newItem = TireBrandFilterItem()
            newItem.tireBrandName = item.tireBrandName
            newItem.tireBrandId = item.tireBrandId
            newItem.isChecked = item.isChecked
            brandItemsBackup.add(newItem)
        }
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.searchView)
            return true
        }

        override fun onQueryTextChange(query: String): Boolean {
            // Sends the query to the adapter of the checked tab; the else branch covers rbBrand
            // and the case where no tab is checked.
            when (binding.radioGroup.checkedRadioButtonId) {
                R.id.rbCompany -> companyAdapter.filter.filter(query, TextChangeListener())
                R.id.rbLocation -> branchAdapter.filter.filter(query, TextChangeListener())
                R.id.rbModels -> tireModelAdapter.filter.filter(query, TextChangeListener())
                else -> tireBrandAdapter.filter.filter(query, TextChangeListener())
            }
            return true
        }
    }

    private fun applyFilter() {
        val selectedCompanyIds = companyAdapter.getSelectedIdsString()
        val selectedTireBrandId = tireBrandAdapter.getSelectedId()
        val selectedBranchIds = branchAdapter.getSelectedIds()
        val selectedTireModelId = tireModelAdapter.getSelectedId()
        // Company and branch must both be non-empty; brand and model are not checked.
        if (selectedCompanyIds == "") {
            Utility.showShortToast(getContext(), getContext().getString(R.string.please_select_company))
        } else if (selectedBranchIds == "") {
            Utility.showShortToast(getContext(), getContext().getString(R.string.please_select_branch))
        } else {
            if (NetworkHelper.isInternetAvailable(getContext())) {
                if (filterClickListener != null) {
                    isReady = false
                    // driverIds and vehicleTypeIds hold the applied company and branch ids, and
                    // restoreFilter copies them back into companyIds and branchIds.
                    driverIds = selectedCompanyIds
                    vehicleTypeIds = selectedBranchIds
                    companyIds = selectedCompanyIds
                    branchIds = selectedBranchIds
                    savedBrandIndex = selectedTireBrandId
                    savedModelIndex = selectedTireModelId
                    filterClickListener.onFilterSelected(
                        selectedCompanyIds,
                        branchAdapter.getSelectedIds(),
                        selectedTireBrandId,
                        selectedTireModelId
                    )
                    Utility.hideKeyboard(getContext(), binding.searchView)
                    if (isShowing) {
                        dismiss()
                    }
                    // Copies the current brand items before reloadFilters, and setBrandItems then
                    // makes them the new backup, so the applied brand checks become the restore
                    // point.
                    var newBrandItems = ArrayList<TireBrandFilterItem>()
                    brandItems.forEach { item ->
                        val newItem = TireBrandFilterItem()
                        newItem.tireBrandName = item.tireBrandName
                        newItem.tireBrandId = item.tireBrandId
                        newItem.isChecked = item.isChecked
                        newBrandItems.add(newItem)
                    }
                    reloadFilters()
                    setBrandItems(newBrandItems)
                }
            } else {
                // When offline nothing is saved and the dialog stays open.
                Toast.makeText(getContext(), getContext().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun restoreFilter() {
        // The close event is true only when isReady is set and Utility.hasSingleItem() is false.
        viewModel.setCloseEvent(isReady && !Utility.hasSingleItem())
        tireBrandAdapter.setSelectedId(savedBrandIndex)
        tireModelAdapter.setSelectedId(savedModelIndex)
        companyIds = driverIds
        branchIds = vehicleTypeIds
        // Builds new objects from the backup, so restored adapter items and the backup never share
        // instances.
        var newBrandItems = ArrayList<TireBrandFilterItem>()
        brandItemsBackup.forEach { item ->
            val newItem = TireBrandFilterItem()
            newItem.tireBrandName = item.tireBrandName
            newItem.tireBrandId = item.tireBrandId
            newItem.isChecked = item.isChecked
            newBrandItems.add(newItem)
        }
        reloadFilters()
        setBrandItems(newBrandItems)
        Utility.hideKeyboard(getContext(), binding.searchView)
        if (isShowing) {
            dismiss()
        }
    }

    private fun initView() {
        // If the cached brand list is empty, it loads asynchronously and the callback fills the
        // adapter; the call at the end of initView meanwhile runs with the empty list.
        if (VTSApplication.getInstance().tireBrandFilterData.size == 0) {
            mainViewModel.loadTireBrandFilterData { setBrandItems(VTSApplication.getInstance().tireBrandFilterData as ArrayList<TireBrandFilterItem>) }
        }
        setContentView(binding.root)
        bindSearchView(binding.searchView)
        binding.radioGroup.setOnCheckedChangeListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        tireBrandAdapter = FilterTireBrandAdapter(activity)
        tireModelAdapter = FilterTireModelAdapter(activity)
        reportViewModel = ViewModelProvider(activity)[BaseReportViewModel::class.java]
        binding.toolbar.toolbar.title = activity.getString(R.string.filter)
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter)
        binding.toolbar.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.crossToApply -> {
                    applyFilter()
                }
            }
            // Returning false reports the menu click as unhandled after applyFilter has run.
            false
        }
        binding.toolbar.toolbar.setNavigationOnClickListener {
            restoreFilter()
        }
        reloadFilters()
        setBrandItems(VTSApplication.getInstance().tireBrandFilterData as ArrayList<TireBrandFilterItem>)
        // Records the starting brand id so a cancel before any apply returns to it.
        savedBrandIndex = tireBrandAdapter.getSelectedId()
        // The listener is already set at this point, so checking this button runs onCheckedChanged
        // and shows the company list.
        binding.radioButton2.isChecked = true
        onSelectionChanged = {
            setTabTitles()
        }
        reportViewModel.loadFilterData()
        // Progress is shown for two loads, but the single observer below hides it on the first
        // result it gets.
        showProgress(true)
        reportViewModel.getTireModelFilterData()
        showProgress(true)
        reportViewModel.getParameterResult()
            .observe(activity) { result ->
                showProgress(false)
                // Clears the models on every result, so an error leaves the model list empty.
                tireModelAdapter.clearAll()
                when (result) {
                    is Result.Success -> {
                        tireModelAdapter.addItems(result.data)
                    }
                    is Result.Error -> showToast(result.message)
                    else -> {}
                }
            }
    }

    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            // Shows the no-data view only when the filter matched zero items.
            binding.noData.root.visibility = if (count == 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Clears the query without submitting, so the next time the dialog opens the list is not
     * filtered by old text.
     */
    override fun dismiss() {
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(getContext(), binding.searchView)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the base back handling; restoreFilter calls dismiss only if the dialog is
        // still showing.
        restoreFilter()
    }

    override fun onCheckedChanged(group: RadioGroup?, position: Int) {
        // Resets the search before the tab change so no old text carries over to the new list.
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(getContext(), binding.searchView)
        when (group?.checkedRadioButtonId) {
            R.id.rbCompany -> {
                companyAdapter.clearFilter()
                binding.recyclerView.adapter = companyAdapter
                // Posted so the scroll runs after the new adapter is attached; it scrolls only
                // when exactly one company is selected.
                binding.recyclerView.post {
                    if (companyAdapter.getSelectedCount() == 1) binding.recyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
                }
            }
            R.id.rbLocation -> {
                branchAdapter.clearFilter()
                binding.recyclerView.adapter = branchAdapter
            }
            R.id.rbModels -> {
                tireModelAdapter.resetFilter()
                binding.recyclerView.adapter = tireModelAdapter
            }
            R.id.rbBrand -> {
                tireBrandAdapter.resetSearch()
                binding.recyclerView.adapter = tireBrandAdapter
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run after super.onCreate, since it sets the content view.
        initView()
    }

    interface FilterClickIntegration {
        /**
         * Company and branch ids come as strings from the adapters, while brand and model come as
         * single int ids.
         */
        fun onFilterSelected(companyIds: String, branchIds: String, tireBrandIds: Int, tireModelId: Int)
    }
}
