/*
 * Builds a filter dialog where the user picks a company, branch, vehicle and data interval,
 * showing one list at a time in a shared RecyclerView that follows the checked radio button.
 * Search text filters only the list on screen, and each filter result toggles the empty-state
 * view. Apply checks that every list has a selection, stores the chosen ids in base-class fields
 * and passes them to the listener. Back and navigation instead copy those stored ids back and
 * reload, so unapplied changes are dropped.
 */
package welratec.trakzee.widget.filter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Filter
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.R
import welratec.trakzee.databinding.FilterFragmentLoadSensorChartBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.reports.BaseReportViewModel
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterVehicleAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/**
 * Filter dialog that picks a company, branch, vehicle and data interval; dataIntervalAdapter holds
 * the interval choices, not vehicles.
 */
class FilterDialogLoadSensorChart(
    context: FragmentActivity,
    private val filterListener: FilterClickIntegration?,
    private val screenId: Int = 0,
) : BaseFilterDialog(context, screenId = screenId), RadioGroup.OnCheckedChangeListener,
    TextWatcher, FilterVehicleAdapter.OnChildCheckVehicleChange {
    /**
     * Inflated when the object is built, so the init block can use it straight away.
     */
    private val binding = FilterFragmentLoadSensorChartBinding.inflate(LayoutInflater.from(context))
    /**
     * Owned here, unlike the company, branch and vehicle adapters, which come from the base
     * dialog.
     */
    private var dataIntervalAdapter = FilterVehicleAdapter(mContext)
    /**
     * Assigned in init before anything reads it.
     */
    private var reportViewModel: BaseReportViewModel

    /**
     * Each argument is the id string that the matching adapter returns for its current selection.
     */
    interface FilterClickIntegration {
        fun onFilterSubmitted(
            companyIds: String,
            branchIds: String,
            vehicleId: String,
            dataIntervalId: String
        )
    }

    init {
        setContentView(binding.root)
        bindSearchView(binding.searchView)
        // Registered before the radio button is checked further down, so that check runs
        // onCheckedChanged and attaches an adapter to the list.
        binding.radioGroup.setOnCheckedChangeListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        // Vehicle and interval lists allow one choice each, so each submits a single id.
        vehicleAdapter.setSingleSelection(true)
        dataIntervalAdapter.setSingleSelection(true)
        reportViewModel =
            ViewModelProvider(mContext).get(BaseReportViewModel::class.java)
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        vehicleAdapter.setChildCheckListener(this)
        binding.toolbar.toolbar.setTitle(mContext.getString(R.string.filter))
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter)
        binding.toolbar.toolbar.setOnMenuItemClickListener(::onMenuItemSelected)
        binding.toolbar.toolbar.setNavigationOnClickListener(::onNavigationClicked)
        reloadFilters()
        // Checking a button here fires onCheckedChanged, which fills the RecyclerView when the
        // dialog first opens.
        binding.secondRadioButton.isChecked = true
        // Refreshes all four count labels whenever the base dialog reports a selection change.
        onSelectionChanged = { updateTitles() }
        // Each interval becomes a FilterItems that pairs its label with its seconds id, in
        // ascending order.
        val list =  buildIntervalItems()
        for (obj in list) {
            dataIntervalAdapter.addItem(FilterItems(obj.name, obj.id))
        }
        // The 10 passed here equals the id of the ten-second entry.
        dataIntervalAdapter.selectObject(10)
    }


    /** Data interval choices; each id is the interval length in seconds. */
    private fun buildIntervalItems():ArrayList<DefaultItem>{
        val list2 = arrayListOf<DefaultItem>()
        val allInterval = mContext.getString(R.string.ten_second)
        // Items are added shortest first, and this order is the display order; for example, two
        // hours is stored as 7200 and comes just after 3600.
        list2.add(DefaultItem(10, allInterval))

        val allInterval10 = mContext.getString(R.string.twenty_second)
        list2.add(DefaultItem(20, allInterval10))

        val allInterval30 = mContext.getString(R.string.thirty_second)
        list2.add(DefaultItem(30, allInterval30))

        val allInterval40 = mContext.getString(R.string.fourty_second)
        list2.add(DefaultItem(40, allInterval40))

        val allInterval50 = mContext.getString(R.string.fifty_second)
        list2.add(DefaultItem(50, allInterval50))

        val allInterval60 = mContext.getString(R.string.one_minute)
        list2.add(DefaultItem(60, allInterval60))

        val allInterval120 = mContext.getString(R.string.two_minute)
        list2.add(DefaultItem(120, allInterval120))

        val allInterval300 = mContext.getString(R.string.five_minute)
        list2.add(DefaultItem(300, allInterval300))

        val allInterval600 = mContext.getString(R.string.ten_minute)
        list2.add(DefaultItem(600, allInterval600))

        val allInterval900 = mContext.getString(R.string.fifteen_minute)
        list2.add(DefaultItem(900, allInterval900))

        val allInterval1800 = mContext.getString(R.string.thirty_minute)
        list2.add(DefaultItem(1800, allInterval1800))

        val allInterval3600 = mContext.getString(R.string.onehour)
        list2.add(DefaultItem(3600, allInterval3600))

        val allInterval7200 = mContext.getString(R.string.twohour)
        list2.add(DefaultItem(7200, allInterval7200))

        val allInterval14400 = mContext.getString(R.string.fourhour)
        list2.add(DefaultItem(14400, allInterval14400))

        val allInterval28800 = mContext.getString(R.string.eighthour)
        list2.add(DefaultItem(28800, allInterval28800))

        val allInterval57600 = mContext.getString(R.string.sixteenhour)
        list2.add(DefaultItem(57600, allInterval57600))

        val allInterval86400 = mContext.getString(R.string.twentyfourhour)
        list2.add(DefaultItem(86400, allInterval86400))
        return list2
    }

    /**
     * Each label shows a title and the adapter's selected count, for example "Company ( 2 )".
     */
    private fun updateTitles() {
        binding.secondRadioButton.text =
            "${mContext.getString(R.string.company)} ( ${companyAdapter.getSelectedCount()} )"
        binding.fourthRadioButton.text =
            "${mContext.getString(R.string.vehicle)} ( ${vehicleAdapter.getSelectedCount()} )"
        binding.firstRadioButton.text =
            "${mContext.getString(R.string.branch)} ( ${branchAdapter.getSelectedCount()} )"
        binding.thirdRadioButton.text =
            "${mContext.getString(R.string.data_interval)} ( ${dataIntervalAdapter.getSelectedCount()} )"
    }

    /**
     * Only the vehicle label is refreshed, because only vehicleAdapter has this dialog as its
     * child-check listener.
     */
    override fun onChildChecked() {
        binding.fourthRadioButton.text =
            "${mContext.getString(R.string.vehicle)} ( ${vehicleAdapter.getSelectedCount()} )"
    }

    private fun submitFilter() {
        val companyIds = companyAdapter.getSelectedIdsString()
        val vehicleIds = vehicleAdapter.getSelectedIds()
        val branchIds = branchAdapter.getSelectedIds()
        val dataIntervalId = dataIntervalAdapter.getSelectedIds()

        // Checks run in a fixed order, and only the first empty selection is reported; if both
        // company and vehicle are empty, only the company toast appears.
        if (companyIds.isEmpty()) {
            Utility.showShortToast(context, context.getString(R.string.please_select_company))
            return
        }
        if (branchIds.isEmpty()) {
            Utility.showShortToast(context, context.getString(R.string.please_select_branch))
            return
        }
        if (vehicleIds.isEmpty()) {
            Utility.showShortToast(context, context.getString(R.string.please_select_vehicle))
            return
        }
        if (dataIntervalId.isEmpty()) {
            Utility.showShortToast(context, context.getString(R.string.please_select_data_interval))
            return
        }

        // When offline, the dialog stays open with its selection intact and nothing is stored.
        if (NetworkHelper.isInternetAvailable(context)) {
            if (filterListener != null) {
                // The applied ids are kept so resetAndClose can restore them; driverIds holds
                // company ids, vehicleTypeIds holds branch ids and groupIds holds vehicle ids.
                isReady = false
                driverIds = companyIds
                vehicleTypeIds = branchIds
                groupIds = vehicleIds
                this.companyIds = companyIds
                this.branchIds = branchIds
                this.vehicleIds = vehicleIds
                filterListener.onFilterSubmitted(
                    companyIds,
                    branchIds,
                    vehicleIds,
                    dataIntervalId
                )
            }
            // Runs even when filterListener is null, so the dialog still closes and reloads.
            Utility.hideKeyboard(context, binding.searchView)
            if (isShowing) dismiss()
            reloadFilters()
        } else {
            Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
        }
    }

    override fun afterTextChanged(editable: Editable) {
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun dismiss() {
        // The search box is cleared after closing, so the next time the dialog opens every list is
        // unfiltered.
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    override fun onBackPressed() {
        // If the base back handling already closes the dialog, the isShowing check in
        // resetAndClose skips a second dismiss.
        super.onBackPressed()
        resetAndClose()
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
        // Hides any empty-state message left from the list shown before.
        binding.noData.root.visibility = View.INVISIBLE
        when (radioGroup.checkedRadioButtonId) {
            R.id.rbCompany -> {
                companyAdapter.clearFilter()
                binding.recyclerView.adapter = companyAdapter
                // Scrolls only when exactly one item is selected; with none or several, the list
                // keeps its position.
                if (companyAdapter.getSelectedCount() != 1) return
                binding.recyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
            }

            R.id.rbVehicle -> {
                vehicleAdapter.resetFilter()
                binding.recyclerView.adapter = vehicleAdapter
                if (vehicleAdapter.getSelectedCount() != 1) return
                binding.recyclerView.smoothScrollToPosition(vehicleAdapter.getFirstCheckedPosition())
            }

            R.id.rbBranch -> {
                // Branch and interval lists are attached without scrolling to a selection.
                branchAdapter.clearFilter()
                binding.recyclerView.adapter = branchAdapter
            }

            R.id.rbDataInterval -> {
                dataIntervalAdapter.resetFilter()
                binding.recyclerView.adapter = dataIntervalAdapter
            }
        }
    }

    /**
     * Sends the query to the list that is showing; any button id other than company, branch or
     * vehicle falls to the interval list.
     */
    override fun onTextChanged(query: CharSequence, start: Int, before: Int, count: Int) {
        when (binding.radioGroup.checkedRadioButtonId) {
            R.id.rbCompany -> companyAdapter.filter.filter(query, TextChangeListener())
            R.id.rbBranch -> branchAdapter.filter.filter(query, TextChangeListener())
            R.id.rbVehicle -> vehicleAdapter.filter.filter(query, TextChangeListener())
            else -> dataIntervalAdapter.filter.filter(query, TextChangeListener())
        }
    }

    /** Restores the last applied selection and closes the dialog. */
    private fun resetAndClose() {
        // Passes true only when isReady is set and Utility.hasSingleItem() is false; submitFilter
        // clears isReady before it calls the listener.
        viewModel.setCloseEvent(isReady && !Utility.hasSingleItem())
        Utility.hideKeyboard(context, binding.searchView)
        // Copies the last applied ids back over the working ones before reloadFilters rebuilds the
        // lists from them.
        companyIds = driverIds
        vehicleIds = groupIds
        branchIds = vehicleTypeIds
        reloadFilters()
        if (isShowing) dismiss()
    }

    /**
     * Returns false even after handling apply, so the click is not reported as consumed.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_apply -> {
                submitFilter()
                false
            }

            else -> false
        }
    }

    private fun onNavigationClicked(view: View) {
        resetAndClose()
    }

    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            // A filter that matches nothing shows the empty-state view, and any match hides it.
            binding.noData.root.visibility = if (count == 0) View.VISIBLE else View.GONE
        }
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        /**
         * Uses the same routing as onTextChanged, sending the query to whichever list the radio
         * group shows.
         */
        override fun onQueryTextChange(text: String): Boolean {
            when (binding.radioGroup.checkedRadioButtonId) {
                R.id.rbCompany -> companyAdapter.filter.filter(text, TextChangeListener())
                R.id.rbBranch -> branchAdapter.filter.filter(text, TextChangeListener())
                R.id.rbVehicle -> vehicleAdapter.filter.filter(text, TextChangeListener())
                else -> dataIntervalAdapter.filter.filter(text, TextChangeListener())
            }
            // Returning true tells SearchView the change is handled, so it takes no default
            // action.
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            // Submitting only hides the keyboard, because filtering already happened as the text
            // changed.
            Utility.hideKeyboard(mContext, binding.searchView)
            return true
        }

    }
}
