/*
 * Shows a filter dialog with three radio tabs (companies, branches and a single tire brand) that
 * share one RecyclerView and one search box, and hands the chosen values to a
 * FilterClickIntegration. setupViews loads the brand list, fetching it through the activity's
 * MainViewModel when the application cache is empty, then wires the toolbar, search box and radio
 * group. Switching tabs swaps the RecyclerView adapter, and typing filters whichever adapter
 * belongs to the checked tab. The toolbar action runs actionDone, which validates and commits the
 * selection. Back and the navigation icon run resetFilter, which restores the last committed ids
 * and the brandItems copy kept in savedBrandItems.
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
import welratec.trakzee.databinding.FilterFragmentTireBrandBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.TireBrandFilterItem
import welratec.trakzee.viewmodel.MainViewModel
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class FilterDialogTireBrand(
    context: FragmentActivity,
    private val clickListener: FilterClickIntegration?
) : BaseFilterDialog(context), RadioGroup.OnCheckedChangeListener {
    /**
     * Inflated in the constructor, before onCreate hands its root to setContentView.
     */
    private val binding = FilterFragmentTireBrandBinding.inflate(LayoutInflater.from(context))

    /**
     * Scoped to the host activity through ViewModelProvider, so the instance is shared with that
     * activity rather than owned by the dialog.
     */
    private var mainViewModel = ViewModelProvider(activity).get(MainViewModel::class.java)
    private lateinit var tireBrandAdapter: FilterTireBrandAdapter

    /**
     * List currently submitted to tireBrandAdapter.
     */
    private var brandItems = ArrayList<TireBrandFilterItem>()
    /**
     * Rebuilt with fresh objects on every reloadBrandList; resetFilter reloads from it to undo
     * changes that were never applied.
     */
    private var savedBrandItems = ArrayList<TireBrandFilterItem>()

    /**
     * Last committed brand id. It is first read from the adapter in setupViews and updated by
     * actionDone.
     */
    private var driverTypeId = 0

    /**
     * setQuery with submit false still fires onQueryTextChange with an empty query, so the active
     * adapter is unfiltered the next time the dialog is shown.
     */
    override fun dismiss() {
        super.dismiss()

        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    /**
     * Back discards uncommitted edits the same way the navigation icon does.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        resetFilter()
    }

    fun getBinding() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViews()
    }

    private fun setupViews() {
        if (VTSApplication.getInstance().tireBrandFilterData.size == 0)
            mainViewModel.loadTireBrandFilterData { reloadBrandList(VTSApplication.getInstance().tireBrandFilterData as ArrayList<TireBrandFilterItem>) }

        setContentView(binding.root)

        bindSearchView(binding.searchView)
        binding.radioGroup.setOnCheckedChangeListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())

        tireBrandAdapter = FilterTireBrandAdapter(activity)

        binding.toolbar.toolbar.setTitle(activity.getString(R.string.Ql))
        binding.toolbar.toolbar.inflateMenu(R.menu.n)
        // Returns false for every item. Only the done item starts actionDone.
        binding.toolbar.toolbar.setOnMenuItemClickListener { item ->

            if (item.itemId == R.id.cr)
                actionDone()

            return@setOnMenuItemClickListener false
        }

        binding.toolbar.toolbar.setNavigationOnClickListener {
            resetFilter()
        }

        reloadFilters()
        reloadBrandList(VTSApplication.getInstance().tireBrandFilterData as ArrayList<TireBrandFilterItem>)
        // Treats the adapter's initial selection as the committed brand before any apply.
        driverTypeId = tireBrandAdapter.getSelectedId()

        // Checking a button inside the group fires onCheckedChanged, which attaches that tab's
        // adapter.
        binding.radioButton2.isChecked = true

        onSelectionChanged = {
            setupText()
        }
    }

    private fun setupText() {
        // Labels include the selected counts, so three selected companies read as the label
        // followed by " ( 3 )". The brand tab shows no count.
        binding.radioButton2.text =
            activity.getString(R.string.cb) + " ( " + companyAdapter.getSelectedCount() + " )"
        binding.radioButton1.text =
            activity.getString(R.string.x9) + " ( " + branchAdapter.getSelectedCount() + " )"
        binding.radioButton3.text = activity.getString(R.string.pN)
    }

    private fun actionDone() {
        val driverCompanyId = companyAdapter.getSelectedIdsString()
        val driverBranchId = tireBrandAdapter.getSelectedId()
        val driverTypeId = branchAdapter.getSelectedIds()

        if (driverCompanyId == "") {
            Utility.showShortToast(context, context.getString(R.string.BD))
            return
        }

        if (driverTypeId == "") {
            Utility.showShortToast(context, context.getString(R.string.xD))
            return
        }

        if (NetworkHelper.isInternetAvailable(context)) {
            if (clickListener != null) {
                // resetFilter passes isReady into setCloseEvent, so after an apply that event
                // receives false.
                isReady = false

                // resetFilter later restores company and branch selections from driverIds and
                // vehicleTypeIds.
                driverIds = driverCompanyId
                vehicleTypeIds = driverTypeId
                companyIds = driverCompanyId
                branchIds = driverTypeId

                this.driverTypeId = driverBranchId

                // Branch ids are read from branchAdapter again here rather than taken from the
                // local value.
                clickListener.onApply(
                    driverCompanyId,
                    branchAdapter.getSelectedIds(),
                    driverBranchId
                )

                Utility.hideKeyboard(context, binding.searchView)

                if (isShowing) {
                    dismiss()
                }

                // Copies name, id and checked state into new objects. Through reloadBrandList they
                // become both the live list and the new snapshot, so a later cancel returns to
                // this applied selection.
                val items = ArrayList<TireBrandFilterItem>()
                for (brandItem in brandItems) {
                    val item = TireBrandFilterItem()
                    item.tireBrandName = brandItem.tireBrandName
                    item.tireBrandId = brandItem.tireBrandId
                    item.isChecked = brandItem.isChecked
                    items.add(item)
                }

                reloadFilters()
                reloadBrandList(items)
            }
        } else {
            Toast.makeText(
                context,
                context.getString(R.string.Cy),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun resetFilter() {
        // True only when isReady is set and Utility.hasSingleItem() is false.
        viewModel.setCloseEvent(isReady && !Utility.hasSingleItem())

        // Puts back the committed brand id and the company and branch ids saved by actionDone.
        tireBrandAdapter.setSelectedId(driverTypeId)

        companyIds = driverIds
        branchIds = vehicleTypeIds

        // Rebuilds from the snapshot with new objects so the adapter never holds the snapshot's
        // own items.
        val items = ArrayList<TireBrandFilterItem>()
        for (brandItem in savedBrandItems) {
            val item = TireBrandFilterItem()
            item.tireBrandName = brandItem.tireBrandName
            item.tireBrandId = brandItem.tireBrandId
            item.isChecked = brandItem.isChecked
            items.add(item)
        }

        reloadFilters()
        reloadBrandList(items)

        Utility.hideKeyboard(context, binding.searchView)

        if (isShowing) {
            dismiss()
        }
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {

            Utility.hideKeyboard(activity, getBinding().searchView)
            return true
        }

        override fun onQueryTextChange(query: String): Boolean {

            val checkedId: Int = getBinding().radioGroup.checkedRadioButtonId
            // Any checked id other than Ry or Ny falls through to the brand adapter.
            val filter: Filter = when (checkedId) {
                R.id.Ry -> companyAdapter.filter
                R.id.Ny -> branchAdapter.filter
                else -> tireBrandAdapter.filter
            }

            // The listener reports the match count, which decides whether the empty view appears.
            filter.filter(query, TextChangeListener())
            return true
        }
    }

    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {

            // A query that matches nothing gives count 0 and shows the no-data view.
            getBinding().noData.root.setVisibility(if (count == 0) View.VISIBLE else View.GONE)
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, position: Int) {
        // The search is cleared before the adapter swap so the newly shown tab starts unfiltered.
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)

        when (group?.checkedRadioButtonId) {
            R.id.Ry -> {
                companyAdapter.clearFilter()
                binding.recyclerView.adapter = companyAdapter
                // Posted so the scroll runs after the new adapter is attached. It scrolls only
                // when exactly one company is selected.
                binding.recyclerView.post {
                    if (companyAdapter.getSelectedCount() == 1) binding.recyclerView
                        .smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
                }
            }
            R.id.Ny -> {
                branchAdapter.clearFilter()
                binding.recyclerView.adapter = branchAdapter
            }
            R.id.jA -> {
                // The brand tab is reset by filtering with an empty query instead of calling
                // clearFilter.
                tireBrandAdapter.filter.filter("")
                binding.recyclerView.adapter = tireBrandAdapter
            }
        }
    }

    private fun reloadBrandList(tempList: ArrayList<TireBrandFilterItem>) {
        // Clears the adapter first and then submits a new list copy, so tempList itself is never
        // handed to the adapter.
        tireBrandAdapter.clearItems()

        brandItems = ArrayList(tempList)

        tireBrandAdapter.submitItems(brandItems)

        // Keep a separate copy of the items so a cancelled selection can be restored
        savedBrandItems = ArrayList()
        for (brandItem in brandItems) {
            val item = TireBrandFilterItem()
            item.tireBrandName = brandItem.tireBrandName
            item.tireBrandId = brandItem.tireBrandId
            item.isChecked = brandItem.isChecked
            savedBrandItems.add(item)
        }
    }

    /**
     * Receives the company id string, the branch id string and one tire brand id when the user
     * applies.
     */
    interface FilterClickIntegration {
        fun onApply(companyIds: String, branchIds: String, tireBrandIds: Int)
    }
}
