/*
 * A filter dialog for the eco driving report that lets the user pick companies, branches, drivers
 * and a rating, with one RecyclerView and one search field shared by four adapters. The radio
 * group chooses which adapter is shown and searched. Choices cascade: a new company selection
 * resets the branch and driver choices, a new branch selection resets the driver choice, and
 * refreshDriverList rebuilds the visible drivers from every driver passed to addDrivers. Applying
 * checks the selections and the network, stores them as the confirmed state, reports them through
 * FilterClickIntegration and closes. Cancelling or going back puts the last confirmed state back
 * before closing.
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
import welratec.trakzee.adapter.FilterDriverAdapter
import welratec.trakzee.adapter.FilterRatingAdapter
import welratec.trakzee.databinding.FilterFragmentBranchDriverRatingBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DriverItem
import welratec.trakzee.models.EcoDrivingSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

/**
 * Listens to its own radio group and to the driver and rating adapters. Company and branch
 * adapters, viewModel, isReady, reloadFilters and setBranchVehicleData come from BaseFilterDialog.
 */
class FilterDialogEcoDriving(
    context: FragmentActivity,
    private val clickIntegration: FilterClickIntegration?
) :
    BaseFilterDialog(context), RadioGroup.OnCheckedChangeListener,
    FilterDriverAdapter.OnChildCheckDriverChange, FilterRatingAdapter.OnChildCheckRatingChange {

    /**
     * Gets ids as the strings the adapters return, and a rating of "0" replaced by "All".
     */
    interface FilterClickIntegration {
        fun onFilterApplied(
            companyIds: String,
            branchIds: String,
            driverIds: String,
            rating: String
        )
    }

    /**
     * The last applied driver ids, restored on cancel. checkedDriverIds is the working selection
     * while the dialog is open, and "0" in either one means every driver.
     */
    private var confirmedDriverIds = "0"
    private var checkedDriverIds = "0"

    /**
     * The rating selected at build time or at the last apply; cancelSelection pushes it back into
     * ratingAdapter.
     */
    private var ratingValue = ""

    private lateinit var driverAdapter: FilterDriverAdapter
    private lateinit var ratingAdapter: FilterRatingAdapter

    /**
     * Grows with each addDrivers call and is not cleared here; refreshDriverList derives the shown
     * drivers from it.
     */
    private val driverList: ArrayList<DriverItem.Driver> = arrayListOf()
    /**
     * Reused by buildRatingItems, which clears and refills it, so ratingAdapter always receives
     * this same list instance.
     */
    private val ratingItems: ArrayList<EcoDrivingSummaryItem.EcoDrivingSummary> = arrayListOf()

    private val binding: FilterFragmentBranchDriverRatingBinding =
        FilterFragmentBranchDriverRatingBinding.inflate(
            LayoutInflater.from(
                context
            )
        )

    /**
     * The adapters must exist before reloadFilters runs, and ratingAdapter must hold items before
     * ratingValue reads its selection. Checking a radio button last fires onCheckedChanged, which
     * attaches an adapter to the list.
     */
    init {
        setContentView(binding.root)

        bindSearchView(binding.txtSearch)
        binding.txtRadioGroup.setOnCheckedChangeListener(this)
        binding.txtSearch.setOnQueryTextListener(MySearchChangeListener())

        val manager = LinearLayoutManager(activity)
        binding.recyclerView.setLayoutManager(manager)

        // Toolbar
        binding.toolbar.toolbar.setTitle(activity.getString(R.string.filter))
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter)
        // Returns false, so the click is not reported as handled; only action_apply does any work.
        binding.toolbar.toolbar.setOnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == R.id.action_apply) {
                applyFilter()
            }
            false
        }

        binding.toolbar.toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                cancelSelection()
            }
        })
        companyAdapter.setSingleSelection(false)
        branchAdapter.setSingleSelection(false)

        driverAdapter = FilterDriverAdapter(activity).apply {
            setSingleSelection(false)
        }

        ratingAdapter = FilterRatingAdapter(activity)

        driverAdapter.setOnChildCheckChangeListener(this)
        ratingAdapter.setListener(this)

        companyAdapter.setChildCheckListener(this)
        branchAdapter.setChildCheckListener(this)

        // Search text is matched against driverName for drivers and filterTitle for ratings.
        driverAdapter.addFilterConsumers(object :
            BaseRecyclerAdapter.FilterConsumer<DriverItem.Driver> {
            override fun apply(data: DriverItem.Driver): String {
                return data.driverName
            }
        })

        ratingAdapter.addFilterConsumers(object :
            BaseRecyclerAdapter.FilterConsumer<EcoDrivingSummaryItem.EcoDrivingSummary> {
            override fun apply(data: EcoDrivingSummaryItem.EcoDrivingSummary): String {
                return data.filterTitle
            }
        })
        // fill the rating list
        ratingAdapter.updateItems(buildRatingItems())
        // Captured here so a cancel before any apply still restores a rating.
        ratingValue = ratingAdapter.getSelectedValue()

        reloadFilters()

        binding.txtRadioButton2.isChecked = true
    }

    /**
     * Builds one item per rating title, each marked checked. Titles and values are read by the
     * same index, so rating_value needs at least as many entries as rating_title.
     */
    private fun buildRatingItems(): java.util.ArrayList<EcoDrivingSummaryItem.EcoDrivingSummary> {
        ratingItems.clear()
        ratingAdapter.clearFilter()

        val titles = context.resources.getStringArray(R.array.rating_title)
        val values = context.resources.getStringArray(R.array.rating_value)
        for (index in titles.indices) {
            val rating = EcoDrivingSummaryItem.EcoDrivingSummary()
            rating.filterTitle = titles[index]
            rating.filterValue = values[index]
            rating.isCheck = true
            ratingItems.add(rating)
        }
        return ratingItems
    }

    /**
     * Checks run in order and the first empty selection shows its toast and stops, leaving the
     * dialog open and nothing saved. An adapter with no items yields "", so with companies "3,5"
     * and an empty branch list, only the branch toast appears. The new state is committed only
     * when the network is available.
     */
    private fun applyFilter() {
        var companyIds = companyAdapter.getSelectedIdsString()
        var branchIds = if (branchAdapter.getItems().isEmpty()) "" else branchAdapter.getSelectedIds()
        var driverIds =
            if (driverAdapter.getItems().isEmpty()) "" else driverAdapter.getSelectedDriverIds()
        ratingValue = ratingAdapter.getSelectedValue()
        when {
            companyIds == "" -> Utility.showShortToast(
                context,
                context.getString(R.string.please_select_company)
            )
            branchIds == "" -> Utility.showShortToast(
                context,
                context.getString(R.string.please_select_branch)
            )
            driverIds == "" -> Utility.showShortToast(
                context,
                context.getString(R.string.please_select_driver)
            )
            NetworkHelper.isInternetAvailable(context) -> {
                // Cleared before the callback. cancelSelection asks for a refresh only while
                // isReady is true.
                isReady = false
                confirmedDriverIds = driverIds
                checkedDriverIds = driverIds

                // The company ids go into driverIds and the branch ids into vehicleTypeIds;
                // cancelSelection reads these two fields back as the last applied company and
                // branch.
                this.driverIds = companyIds
                vehicleTypeIds = branchIds
                this.companyIds = companyIds
                this.branchIds = branchIds
                clickIntegration?.onFilterApplied(
                    companyIds,
                    branchIds,
                    confirmedDriverIds,
                    if (ratingValue.equals("0", false)) "All" else ratingValue
                )

                Utility.hideKeyboard(context, binding.txtSearch)
                if (isShowing) {
                    dismiss()
                }
                // keep state of form if next time open
                reloadFilters()
                ratingAdapter.updateItems(buildRatingItems())
            }
            else -> {
                Toast.makeText(
                    context,
                    context.getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Restores the rating, company, branch and driver choices saved by the last apply, so edits
     * made while open are dropped. The close event is true only while isReady holds and
     * Utility.hasSingleItem() is false.
     */
    private fun cancelSelection() {
        viewModel.setCloseEvent(isReady && !Utility.hasSingleItem())
        ratingAdapter.setSelectedValue(ratingValue)

        // keep state of form if next time open
        companyIds = driverIds
        branchIds = vehicleTypeIds
        checkedDriverIds = confirmedDriverIds

        reloadFilters()
        ratingAdapter.updateItems(buildRatingItems())
        Utility.hideKeyboard(context, binding.txtSearch)
        // onBackPressed calls this after super.onBackPressed, so the check keeps a closed dialog
        // from being dismissed again.
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * Ids are compared as strings, so a change from "3" to "3,5" sets branchIds and
     * checkedDriverIds to "0" (all) and stores "3,5". Reselecting the same set keeps the branch
     * and driver choices.
     */
    override fun onCompanyCheckChanged(isChecked: Boolean) {
        if (!companyIds.equals(companyAdapter.getSelectedIdsString(), ignoreCase = true)) {
            branchIds = "0"
            checkedDriverIds = "0"
            companyIds = companyAdapter.getSelectedIdsString()
        }

        val isCompanyOnly: Boolean = true
        setBranchVehicleData(isCompanyOnly)
        refreshDriverList()
    }

    /**
     * Keeps drivers whose branchId is among the selected branches. With branch and company both
     * "0" every driver is shown; with only the branch "0", drivers are kept by companyId, so
     * company "3,5" shows drivers of companies 3 and 5.
     */
    private fun refreshDriverList() {

        val selectBranchID: List<String> = if (branchAdapter.getSelectedIds()
                .contains(",")
        ) branchAdapter.getSelectedIds().split(",") else arrayListOf(branchAdapter.getSelectedIds())
        val selectCompanyId: List<String> = if (companyAdapter.getSelectedIdsString()
                .contains(",")
        ) companyAdapter.getSelectedIdsString().split(",") else arrayListOf(companyAdapter.getSelectedIdsString())

        var driverList1: List<DriverItem.Driver> =
            driverList.filter { it -> selectBranchID.contains(it.branchId.toString()) }

        if (branchAdapter.getSelectedIds().equals("0") && companyAdapter.getSelectedIdsString().equals("0")) {
            driverList1 = ArrayList(driverList)
        } else if (branchAdapter.getSelectedIds().equals("0")) {
            driverList1 =
                driverList.filter { it -> selectCompanyId.contains(it.companyId.toString()) }
        }


        // "0" checks every listed driver. Otherwise only drivers whose id is in checkedDriverIds
        // are checked, so choices survive a company or branch change.
        if (checkedDriverIds.equals("0", true)) {
            driverList1.forEach { it.isCheck = true }
        } else {
            val listDriverIds = checkedDriverIds.split(",")
            driverList1.forEach { it.isCheck = listDriverIds.contains(it.driverId.toString()) }
        }

        driverAdapter.addItems(ArrayList(driverList1))
        // Parses only when a single id is held: "42" selects driver 42 and "0" passes 0, while
        // "4,7" gives null and is skipped.
        checkedDriverIds.toIntOrNull()?.let { driverAdapter.setSelectedDriverId(it) }
    }

    /**
     * Keeps the driver adapter's current selection so refreshDriverList can restore it after the
     * list is rebuilt.
     */
    override fun onChildCheck() {
        checkedDriverIds = driverAdapter.getSelectedDriverIds()
    }

    /**
     * A changed branch selection resets the driver choice to "0" before the driver list is
     * rebuilt.
     */
    override fun onChildCheckChanged(isChecked: Boolean) {
        if (!branchIds.equals(branchAdapter.getSelectedIds(), ignoreCase = true)) {
            checkedDriverIds = "0"
            branchIds = branchAdapter.getSelectedIds()
        }

        setBranchVehicleData()

        refreshDriverList()
    }

    /**
     * Appends without removing duplicates, so the same driver passed twice is listed twice.
     */
    fun addDrivers(driverData: ArrayList<DriverItem.Driver>) {

        driverList.addAll(driverData)
        refreshDriverList()
    }

    /**
     * An empty query set through setQuery reaches onQueryTextChange, which filters the active
     * adapter with empty text before the next show.
     */
    override fun dismiss() {
        super.dismiss()

        binding.txtSearch.setQuery("", false)
        binding.txtSearch.clearFocus()
        Utility.hideKeyboard(context, binding.txtSearch)
    }

    override fun onBackPressed() {
        super.onBackPressed()

        cancelSelection()
    }

    /**
     * Each keystroke filters the adapter of the checked radio button; submit only hides the
     * keyboard. Every path returns true.
     */
    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.txtSearch)
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            val id = binding.txtRadioGroup.checkedRadioButtonId
            if (id == R.id.rbCompany) {
                val filter = companyAdapter.filter
                val listener = TextChangeListener()
                filter.filter(newText, listener)
                return true
            }

            if (id == R.id.rbBranch) {
                val filter = branchAdapter.filter
                val listener = TextChangeListener()
                filter.filter(newText, listener)
                return true
            }

            if (id == R.id.rbDriver) {
                val filter = driverAdapter.filter
                val listener = TextChangeListener()

                filter.filter(newText, listener)
                return true
            }

            if (id == R.id.rbRating) {
                val filter = ratingAdapter.filter
                val listener = TextChangeListener()

                filter.filter(newText, listener)
                return true
            }
            return true
        }
    }

    /**
     * Shows the no-data view when a filter leaves zero items.
     */
    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            binding.noData.root.visibility = if (count == 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Each tab switch clears the search and swaps the adapter. The list scrolls only when exactly
     * one item is selected, so two selected companies leave it unscrolled. The rating tab hides
     * the search field and never scrolls.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        var position: Int
        binding.txtSearch.setQuery("", false)
        binding.txtSearch.clearFocus()
        Utility.hideKeyboard(context, binding.txtSearch)
        binding.txtSearch.visibility = View.VISIBLE
        binding.noData.root.visibility = View.INVISIBLE

        if (radioGroup.checkedRadioButtonId == R.id.rbCompany) {
            companyAdapter.clearFilter()
            binding.recyclerView.adapter = companyAdapter
            if (companyAdapter.getSelectedCount() != 1) {
                return
            }
            position = companyAdapter.getFirstSelectedIndex()
        } else {
            if (radioGroup.checkedRadioButtonId == R.id.rbBranch) {
                branchAdapter.clearFilter()
                binding.recyclerView.adapter = branchAdapter
                if (branchAdapter.getSelectedCount() != 1) {
                    return
                }
                position = branchAdapter.getFirstSelectedIndex()
            } else if (radioGroup.checkedRadioButtonId == R.id.rbDriver) {
                driverAdapter.resetFilter()
                binding.recyclerView.adapter = driverAdapter
                if (driverAdapter.getCheckedCount() != 1) {
                    return
                }
                position = driverAdapter.findFirstCheckedPosition()
            } else {
                if (radioGroup.checkedRadioButtonId == R.id.rbRating) {
                    binding.txtSearch.visibility = View.GONE
                    ratingAdapter.clearFilter()
                    binding.recyclerView.adapter = ratingAdapter
                }
                return
            }
        }
        binding.recyclerView.smoothScrollToPosition(position)
    }

    /**
     * Runs the rating filter with empty text on every show, whichever tab is active, because
     * dismiss clears only the active adapter's filter.
     */
    override fun show() {
        super.show()
        (ratingAdapter).getFilter().filter("")
    }
}
