/*
 * Shows a filter dialog for an EV parameter report where the user picks companies, branches,
 * vehicles, parameters and a data interval. One RecyclerView shows one list at a time, and the
 * checked radio button chooses which adapter it shows. Setup in init loads the parameter list from
 * the activity-scoped report view model and fills a fixed interval list. Search text goes to the
 * filter of whichever adapter the checked button selects, and each filter result shows or hides
 * the no-data layout. Submit checks the selections in a fixed order, saves the ids and passes them
 * to the listener, while reset or back copies the saved ids back and closes the dialog.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.text.Editable
import android.text.TextWatcher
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
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.FilterFragmentEvParameterBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.reports.BaseReportViewModel
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterVehicleAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterDialogEVParameter(
    context: FragmentActivity,
    private val listener: FilterClickIntegration?,
    private val reportScreenId: Int = 0
) : BaseFilterDialog(context, screenId = reportScreenId),
    RadioGroup.OnCheckedChangeListener, TextWatcher,
    FilterVehicleAdapter.OnChildCheckVehicleChange {
    /**
     * Inflated once at construction, and its root becomes the dialog content in init.
     */
    private val binding: FilterFragmentEvParameterBinding =
        FilterFragmentEvParameterBinding.inflate(LayoutInflater.from(context))
    /**
     * Filled from the view model, with an "All" row added at index 0, and not switched to single
     * selection here.
     */
    private var parameterAdapter = FilterVehicleAdapter(mContext)
    /**
     * Holds the fixed interval list built by buildIntervalItems and allows one selection.
     */
    private var intervalAdapter = FilterVehicleAdapter(mContext)
    /**
     * Replaced by each successful parameter list the view model delivers.
     */
    private var items = arrayListOf<DefaultItem>()
    private lateinit var reportViewModel: BaseReportViewModel

    init {
        setContentView(binding.root)
        bindSearchView(binding.searchView)
        binding.radioGroup.setOnCheckedChangeListener(this)
        val mLayoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.layoutManager = mLayoutManager

        vehicleAdapter.setSingleSelection(true)
        intervalAdapter.setSingleSelection(true)

        // Scoped to the activity, so every holder of the same activity gets this view model
        // instance.
        reportViewModel = ViewModelProvider(mContext).get(BaseReportViewModel::class.java)
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        vehicleAdapter.setChildCheckListener(this)
        parameterAdapter.setChildCheckListener(this)
        with(binding.toolbarBack.toolbar) {
            title = mContext.getString(R.string.filter)
            inflateMenu(R.menu.menu_filter)
            // Returning false leaves the menu click marked as not handled, even after a submit.
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.menu_submit -> {
                        // submit filter
                        submitFilter()
                    }
                }
                false
            }
            // The navigation icon acts as cancel by restoring the saved ids and closing the
            // dialog.
            setNavigationOnClickListener {
                resetFilter()
            }
        }
        reloadFilters()
        // The group listener is already registered, so checking this button runs onCheckedChanged
        // and attaches the company adapter as the first list shown.
        binding.radioTwo.isChecked = true
        onSelectionChanged = {
            updateLabels()
        }

        // The request is sent before the observer is added, and every result it gets, success or
        // error, hides the progress indicator.
        reportViewModel.getEvParameterFaultList()
        showProgress(true)
        reportViewModel.fuelConsumptionData.observe(mContext) {
            showProgress(false)
            when (it) {
                is Result.Success -> {
                    // Each success appends rows to parameterAdapter, and every row starts checked.
                    items = it.data
                    it.data.forEach { fuelConsumption ->
                        parameterAdapter.addItem(
                            FilterItems(fuelConsumption.name, fuelConsumption.id, check = true)
                        )
                    }
                    // "All" goes in after the real parameters, so it always sits at the top; for
                    // example, three parameters give four rows with "All" at index 0.
                    parameterAdapter.addItemAt(0, FilterItems("All", 0, check = true))
                    updateLabels()
                }

                is Result.Error -> {
                    showToast(it.message)
                }
                else -> {}
            }
        }

        buildIntervalItems().forEach {
            intervalAdapter.addItem(FilterItems(it.name, it.id))
        }
        // Called with 10, the id of the first entry (ten seconds), as the starting selection.
        intervalAdapter.selectObject(10)
    }

    /**
     * Builds the message of the first check that fails, or submits and returns early when every
     * check passes.
     */
    private fun submitFilter() {
        val msg: String
        val comIds = companyAdapter.getSelectedIdsString()
        val vehIds = vehicleAdapter.getSelectedIds()
        val branIds = branchAdapter.getSelectedIds()
        val dataInterval = intervalAdapter.getSelectedIds()
        // Checks run in this order, and the first empty one wins; for example, with a company
        // chosen and neither a branch nor a vehicle, only the branch message shows.
        msg = when {
            comIds == "" -> context.getString(R.string.please_select_company)
            branIds == "" -> context.getString(R.string.please_select_branch)
            vehIds == "" -> context.getString(R.string.please_select_vehicle)
            // Parameters are checked by how many items are selected rather than by an id string,
            // so the "All" row alone passes.
            parameterAdapter.getSelectedItems().size == 0 -> context.getString(R.string.please_select_parameter)
            dataInterval == "" -> context.getString(R.string.please_select_data_interval)
            else -> {
                // Without a network the dialog stays open with its selections unchanged, and only
                // a toast is shown.
                if (NetworkHelper.isInternetAvailable(context)) {
                    if (listener != null) {
                        // driverIds, vehicleTypeIds and groupIds keep the company, branch and
                        // vehicle ids just submitted, and resetFilter copies them back into the
                        // live fields.
                        isReady = false
                        driverIds = comIds
                        vehicleTypeIds = branIds
                        groupIds = vehIds
                        companyIds = comIds
                        branchIds = branIds
                        vehicleIds = vehIds
                        // Parameters are copied into new FilterItems that carry only the name and
                        // id.
                        listener.onFilterSubmit(
                            comIds, branIds, vehIds, ArrayList(parameterAdapter.getSelectedItems().map { FilterItems(it.name, it.id) }), dataInterval
                        )
                    }
                    Utility.hideKeyboard(context, binding.searchView)
                    if (isShowing
                    ) dismiss()
                    reloadFilters()
                } else {
                    Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
                }
                // Returning here skips the validation toast below, whether or not a network was
                // found.
                return
            }
        }
        Utility.showShortToast(context, msg)
    }

    /**
     * Saves nothing: it gives the close event a value from isReady and Utility.hasSingleItem, then
     * puts back the ids saved by the last submit and closes.
     */
    private fun resetFilter() {
        viewModel.setCloseEvent(isReady && !Utility.hasSingleItem())
        Utility.hideKeyboard(context, binding.searchView)
        companyIds = driverIds
        vehicleIds = groupIds
        branchIds = vehicleTypeIds
        reloadFilters()
        // The isShowing guard lets this run from onBackPressed without dismissing twice.
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * Each id is the number of seconds named by its label, for example 3600 for one hour and 86400
     * for twenty-four hours.
     */
    private fun buildIntervalItems(): java.util.ArrayList<DefaultItem> {
        val items = java.util.ArrayList<DefaultItem>()
        items.add(DefaultItem(10, mContext.getString(R.string.ten_second)))
        items.add(DefaultItem(20, mContext.getString(R.string.twenty_second)))
        items.add(DefaultItem(30, mContext.getString(R.string.thirty_second)))
        items.add(DefaultItem(40, mContext.getString(R.string.fourty_second)))
        items.add(DefaultItem(50, mContext.getString(R.string.fifty_second)))
        items.add(DefaultItem(60, mContext.getString(R.string.one_minute)))
        items.add(DefaultItem(120, mContext.getString(R.string.two_minute)))
        items.add(DefaultItem(300, mContext.getString(R.string.five_minute)))
        items.add(DefaultItem(600, mContext.getString(R.string.ten_minute)))
        items.add(DefaultItem(900, mContext.getString(R.string.fifteen_minute)))
        items.add(DefaultItem(1800, mContext.getString(R.string.thirty_minute)))
        items.add(DefaultItem(3600, mContext.getString(R.string.onehour)))
        items.add(DefaultItem(7200, mContext.getString(R.string.twohour)))
        items.add(DefaultItem(14400, mContext.getString(R.string.fourhour)))
        items.add(DefaultItem(28800, mContext.getString(R.string.eighthour)))
        items.add(DefaultItem(57600, mContext.getString(R.string.sixteenhour)))
        items.add(DefaultItem(86400, mContext.getString(R.string.twentyfourhour)))
        return items
    }

    /**
     * Each radio button shows its label with a selected count, for example "Vehicle ( 1 )".
     */
    private fun updateLabels() {
        binding.radioTwo.text = "${mContext.getString(R.string.company)} ( ${companyAdapter.getSelectedCount()} )"
        binding.radioFive.text = "${mContext.getString(R.string.vehicle)} ( ${vehicleAdapter.getSelectedCount()} )"
        binding.radioOne.text = "${mContext.getString(R.string.branch)} ( ${branchAdapter.getSelectedCount()} )"
        binding.radioFour.text = "${mContext.getString(R.string.parameter)} ( ${parameterAdapter.getSelectedCount()} )"
        binding.radioThree.text = "${mContext.getString(R.string.data_interval)} ( ${intervalAdapter.getSelectedCount()} )"
    }

    /**
     * Only the vehicle and parameter counts are refreshed, because only those two adapters
     * register this dialog as their child-check listener.
     */
    override fun onChildChecked() {
        binding.radioFive.text = "${mContext.getString(R.string.vehicle)} ( ${vehicleAdapter.getSelectedCount()} )"
        binding.radioFour.text = "${mContext.getString(R.string.parameter)} ( ${parameterAdapter.getSelectedCount()} )"
    }

    /**
     * This and beforeTextChanged are required by TextWatcher and do nothing; onTextChanged does
     * the filtering.
     */
    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    /**
     * The query is cleared after the dialog closes so that the search box starts empty next time.
     */
    override fun dismiss() {
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    /**
     * The default back handling runs first, then the saved ids are restored.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        resetFilter()
    }

    /**
     * On a tab switch the query is cleared and the no-data layout hidden, and the chosen adapter's
     * filter is reset before the adapter is attached.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, id: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
        binding.layNoData.root.visibility = View.INVISIBLE
        if (radioGroup.checkedRadioButtonId == R.id.radioTwo) {
            companyAdapter.clearFilter()
            binding.recyclerView.adapter = companyAdapter
            // The list scrolls only when exactly one company is selected, so the view lands on
            // that row.
            if (companyAdapter.getSelectedCount() == 1) {
                binding.recyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
            }
        } else if (radioGroup.checkedRadioButtonId == R.id.radioOne) {
            branchAdapter.clearFilter()
            binding.recyclerView.adapter = branchAdapter
        } else if (radioGroup.checkedRadioButtonId == R.id.radioFive) {
            vehicleAdapter.resetFilter()
            binding.recyclerView.adapter = vehicleAdapter
            if (vehicleAdapter.getSelectedCount() == 1) {
                binding.recyclerView.smoothScrollToPosition(vehicleAdapter.getFirstCheckedPosition())
            }
        } else if (radioGroup.checkedRadioButtonId == R.id.radioFour) {
            parameterAdapter.resetFilter()
            binding.recyclerView.adapter = parameterAdapter
        } else if (radioGroup.checkedRadioButtonId == R.id.radioThree) {
            intervalAdapter.resetFilter()
            binding.recyclerView.adapter = intervalAdapter
        }
    }

    /**
     * Sends typed text to the adapter of the checked tab, and the final else covers the interval
     * tab.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (binding.radioGroup.checkedRadioButtonId == R.id.radioTwo) {
            companyAdapter.filter.filter(s, TextChangeListener())
        } else if (binding.radioGroup.checkedRadioButtonId == R.id.radioOne) {
            branchAdapter.filter.filter(s, TextChangeListener())
        } else if (binding.radioGroup.checkedRadioButtonId == R.id.radioFive) {
            vehicleAdapter.filter.filter(s, TextChangeListener())
        } else if (binding.radioGroup.checkedRadioButtonId == R.id.radioFour) {
            parameterAdapter.filter.filter(s, TextChangeListener())
        } else {
            intervalAdapter.filter.filter(s, TextChangeListener())
        }
    }

    /**
     * Receives the ids and the copied parameter list when a submit passes every check.
     */
    interface FilterClickIntegration {
        fun onFilterSubmit(
            companyIds: String,
            branchId: String,
            vehicleIds: String,
            parameterSelectedItems: java.util.ArrayList<FilterItems>,
            dataInterval: String
        )
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        /**
         * Returns true so the submit is treated as handled, and only the keyboard is hidden.
         */
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(mContext, binding.searchView)
            return true
        }

        /**
         * Every change, including an empty query, filters the list of the checked tab, and the
         * final else covers the interval tab.
         */
        override fun onQueryTextChange(newText: String): Boolean {
            if (binding.radioGroup.checkedRadioButtonId == R.id.radioTwo) {
                companyAdapter.filter.filter(newText, TextChangeListener())
            } else if (binding.radioGroup.checkedRadioButtonId == R.id.radioOne) {
                branchAdapter.filter.filter(newText, TextChangeListener())
            } else if (binding.radioGroup.checkedRadioButtonId == R.id.radioFive) {
                vehicleAdapter.filter.filter(newText, TextChangeListener())
            } else if (binding.radioGroup.checkedRadioButtonId == R.id.radioFour) {
                parameterAdapter.filter.filter(newText, TextChangeListener())
            } else {
                intervalAdapter.filter.filter(newText, TextChangeListener())
            }
            return true
        }
    }

    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            // No matches show the no-data layout, and any match sets it to GONE, which differs
            // from the INVISIBLE set on a tab switch.
            binding.layNoData.root.visibility = if (count == 0) View.VISIBLE else View.GONE
        }
    }
}
