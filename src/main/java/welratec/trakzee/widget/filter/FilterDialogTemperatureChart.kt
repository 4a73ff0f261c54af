/*
 * Shows a full-screen filter dialog for a temperature chart report, where the user picks
 * companies, branches, a vehicle and a data interval and may type minimum and maximum limits. A
 * radio group chooses which list the shared RecyclerView shows, or which limit field is visible.
 * The search view filters whichever list is active. Applying checks the selection in a fixed order
 * and, when online, stores it in the base dialog's id fields and passes it to
 * FilterClickIntegration. Closing without applying copies the ids saved by the last apply back
 * into the working fields before calling reloadFilters.
 */
package welratec.trakzee.widget.filter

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
import welratec.trakzee.databinding.FilterFragmentTemperatureChartBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.reports.BaseReportViewModel
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterVehicleAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/**
 * Acts as its own listener for the radio group, for text changes and for vehicle check changes;
 * the company, branch and vehicle adapters and the id fields it reads and writes come from
 * BaseFilterDialog.
 */
class FilterDialogTemperatureChart(
    context: FragmentActivity,
    private val clickListener: FilterClickIntegration?,
    screenId: Int = 0
) :
    BaseFilterDialog(
        context, screenId = screenId
    ),
    RadioGroup.OnCheckedChangeListener, TextWatcher, FilterVehicleAdapter.OnChildCheckVehicleChange {

    /**
     * Taken from a ViewModelProvider keyed to the host activity, so it is the same instance that
     * any other owner of that activity's store receives.
     */
    private lateinit var reportViewModel: BaseReportViewModel

    /**
     * Receives the selection only after submitFilter's checks pass; the limit strings are passed
     * as typed and may be empty or "0".
     */
    interface FilterClickIntegration {
        // Delivers the selected company, branch, vehicle, data interval and temperature limits
        fun applyFilter(
            companyIds: String,
            branchIds: String,
            vehicleId: String,
            dataIntervalId: String,
            minLimit: String,
            maxLimit: String
        )
    }

    /**
     * Inflated without a parent; its root becomes the dialog's content in init.
     */
    private val binding: FilterFragmentTemperatureChartBinding =
        FilterFragmentTemperatureChartBinding.inflate(LayoutInflater.from(context))
    /**
     * Holds the fixed interval choices built by createIntervalItems; unlike the other adapters it
     * is created here.
     */
    private val dataIntervalAdapter: FilterVehicleAdapter = FilterVehicleAdapter(mContext)

    init {
        setContentView(binding.root)
        bindSearchView(binding.searchView)
        // The listener is attached before any button is checked, so the programmatic check further
        // down already runs onCheckedChanged and puts a first adapter on the list.
        binding.radioGroup.setOnCheckedChangeListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        // Only one vehicle and one interval can be picked at a time; company and branch selection
        // mode is left unchanged here.
        vehicleAdapter.setSingleSelection(true)
        dataIntervalAdapter.setSingleSelection(true)
        reportViewModel = ViewModelProvider(mContext)[BaseReportViewModel::class.java]
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        vehicleAdapter.setChildCheckListener(this)

        binding.toolbar.toolbar.title = mContext.getString(R.string.filter)
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter)
        binding.toolbar.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_apply -> {
                    submitFilter()
                }
            }
            // Returning false leaves the menu click unconsumed; only action_apply has an effect.
            return@setOnMenuItemClickListener false
        }

        binding.toolbar.toolbar.setNavigationOnClickListener {
            dismissAndReset()
        }
        reloadFilters()
        // Fires onCheckedChanged through the listener set above.
        binding.radioButton2.isChecked = true
        // Refresh the selection counts shown on the radio buttons
        onSelectionChanged = {
            updateLabels()
        }

        // Each entry's id becomes the item id, so the chosen interval is sent as that number, for
        // example 300 for five minutes (60 * 5).
        for (item in createIntervalItems()) {
            dataIntervalAdapter.addItem(FilterItems(item.name, item.id))
        }
        // Preselects the first entry, "all" with id 0, so an interval is selected from the start.
        dataIntervalAdapter.selectObject(0)
    }

    /**
     * Checks company, branch, vehicle, interval and then the limits, in that order; the first
     * failing check picks the toast message and nothing is applied.
     */
    private fun submitFilter() {
        val driverIds = companyAdapter.getSelectedIdsString()
        val vehicleIds = vehicleAdapter.getSelectedIds()
        val branchIds = branchAdapter.getSelectedIds()

        val dataIntervalIds = dataIntervalAdapter.getSelectedIds()
        val minLimit = binding.firstEditText.text.toString()
        val maxLimit = binding.secondEditText.text.toString()
        val msg = when {
            driverIds.isEmpty() -> {
                context.getString(R.string.please_select_company)
            }

            branchIds.isEmpty() -> {
                context.getString(R.string.please_select_branch)
            }

            vehicleIds.isEmpty() -> {
                context.getString(R.string.please_select_vehicle)
            }

            dataIntervalIds.isEmpty() -> {
                context.getString(R.string.please_select_data_interval)
            }

            // The comparison runs only when both limits hold something other than empty or "0":
            // min "30" with max "20" fails, while min "30" with max "0" is accepted because a "0"
            // skips the comparison.
            minLimit.isNotEmpty() && minLimit != "0" && maxLimit.isNotEmpty() && maxLimit != "0" && minLimit.toInt() > maxLimit.toInt() -> {
                context.getString(R.string.max_must_be_greater_than_min)
            }

            else -> {
                // Offline, only a toast is shown and the dialog stays open with its current
                // selection.
                if (NetworkHelper.isInternetAvailable(context)) {
                    clickListener?.apply {
                        // Inside apply, the unqualified isReady resolves to the dialog's property.
                        // driverIds, vehicleTypeIds and groupIds keep the company, branch and
                        // vehicle ids for dismissAndReset to restore; they are written only when a
                        // listener exists.
                        isReady = false
                        this@FilterDialogTemperatureChart.driverIds = driverIds
                        this@FilterDialogTemperatureChart.vehicleTypeIds = branchIds
                        this@FilterDialogTemperatureChart.groupIds = vehicleIds
                        this@FilterDialogTemperatureChart.companyIds = driverIds
                        this@FilterDialogTemperatureChart.branchIds = branchIds
                        this@FilterDialogTemperatureChart.vehicleIds = vehicleIds
                        applyFilter(
                            driverIds, branchIds, vehicleIds, dataIntervalIds, minLimit, maxLimit
                        )
                    }
                    // The keyboard is hidden and the dialog dismissed even when clickListener is
                    // null.
                    Utility.hideKeyboard(context, binding.searchView)
                    if (isShowing) dismiss()
                    reloadFilters()
                } else {
                    Toast.makeText(
                        this@FilterDialogTemperatureChart.context,
                        this@FilterDialogTemperatureChart.context.getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }

                // Returns so the toast after the when runs only for a validation message.
                return
            }
        }
        Utility.showShortToast(context, msg)
    }

    /**
     * Closes without applying; the close event flag is true only when isReady is set and
     * Utility.hasSingleItem() is false.
     */
    private fun dismissAndReset() {
        viewModel.setCloseEvent(isReady && !Utility.hasSingleItem())
        Utility.hideKeyboard(context, binding.searchView)
        // A vehicle snapshot of "0" finishes the host activity, but the remaining steps still run.
        if (groupIds == "0") {
            mContext.finish()
        }
        // Copies back what submitFilter saved, following its pairing: driverIds to companyIds,
        // groupIds to vehicleIds, vehicleTypeIds to branchIds; this must happen before
        // reloadFilters.
        companyIds = driverIds
        vehicleIds = groupIds
        branchIds = vehicleTypeIds

        reloadFilters()
        // The isShowing check avoids a second dismiss when onBackPressed's super call has already
        // closed the dialog.
        if (isShowing) dismiss()
    }

    /**
     * Builds the seven interval choices; each id is the minute count times 60, and "all" uses 0.
     */
    private fun createIntervalItems(): ArrayList<DefaultItem> {
        return ArrayList<DefaultItem>().apply {
            add(DefaultItem(0, mContext.getString(R.string.all)))
            add(DefaultItem(60, mContext.getString(R.string.one_minute)))
            add(DefaultItem(60 * 5, mContext.getString(R.string.five_minute)))
            add(DefaultItem(60 * 10, mContext.getString(R.string.ten_minute)))
            add(DefaultItem(60 * 15, mContext.getString(R.string.fifteen_minute)))
            add(DefaultItem(60 * 30, mContext.getString(R.string.thirty_minute)))
            add(DefaultItem(60 * 60, mContext.getString(R.string.sixty_minute)))
        }
    }

    /**
     * Writes each label as its name plus a count, for example "Company ( 2 )" with two companies
     * selected; the data interval label carries no count.
     */
    private fun updateLabels() {
        binding.radioButton2.text =
            "${mContext.getString(R.string.company)} ( ${companyAdapter.getSelectedCount()} )"
        binding.radioButton6.text =
            "${mContext.getString(R.string.vehicle)} ( ${vehicleAdapter.getSelectedCount()} )"
        binding.radioButton1.text =
            "${mContext.getString(R.string.branch)} ( ${branchAdapter.getSelectedCount()} )"
        binding.radioButton3.text =
            mContext.getString(R.string.data_interval)
    }

    /**
     * Runs on each vehicle check change and updates only the vehicle label, leaving the others to
     * updateLabels.
     */
    override fun onChildChecked() {
        binding.radioButton6.text =
            "${mContext.getString(R.string.vehicle)} ( ${vehicleAdapter.getSelectedCount()} )"
    }

    /**
     * Empty bodies satisfy TextWatcher; only onTextChanged acts.
     */
    override fun afterTextChanged(editable: Editable) {

    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

    }

    /**
     * After the base dismissal, empties the search text and drops focus, so the next opening
     * starts without a query.
     */
    override fun dismiss() {
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    /**
     * The base call runs first, then the same reset path as the toolbar's navigation button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        dismissAndReset()
    }

    /**
     * Resets the shared UI first: empty query, no no-data message, list visible and both limit
     * fields hidden. The checked button then picks the adapter or the limit field.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
        binding.noData.root.visibility = View.INVISIBLE
        binding.contentLayout.visibility = View.VISIBLE
        binding.firstEditText.visibility = View.GONE
        binding.secondEditText.visibility = View.GONE
        // Company and vehicle scroll to their selected item when exactly one is selected, so it is
        // in view.
        if (radioGroup.checkedRadioButtonId == R.id.rbCompany) {
            companyAdapter.clearFilter()
            binding.recyclerView.adapter = companyAdapter
            if (companyAdapter.getSelectedCount() == 1) {
                binding.recyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
            }
        } else if (radioGroup.checkedRadioButtonId == R.id.rbBranch) {
            branchAdapter.clearFilter()
            binding.recyclerView.adapter = branchAdapter
        } else if (radioGroup.checkedRadioButtonId == R.id.rbVehicle) {
            vehicleAdapter.resetFilter()
            binding.recyclerView.adapter = vehicleAdapter
            if (vehicleAdapter.getSelectedCount() == 1) {
                binding.recyclerView.smoothScrollToPosition(vehicleAdapter.getFirstCheckedPosition())
            }
        } else if (radioGroup.checkedRadioButtonId == R.id.rbDataInterval) {
            dataIntervalAdapter.resetFilter()
            binding.recyclerView.adapter = dataIntervalAdapter

        } else {

            // The limit buttons hide the list and show only their own text field; any other id
            // leaves the list visible with its previous adapter.
            if (radioGroup.checkedRadioButtonId == R.id.rbMinLimit) {
                binding.contentLayout.visibility = View.GONE
                binding.firstEditText.visibility = View.VISIBLE
            } else if (radioGroup.checkedRadioButtonId == R.id.rbMaxLimit) {
                binding.contentLayout.visibility = View.GONE
                binding.secondEditText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Routes the query to the adapter of the checked tab; any other tab, the limit tabs included,
     * filters the interval adapter.
     */
    override fun onTextChanged(query: CharSequence, start: Int, before: Int, count: Int) {
        if (binding.radioGroup.checkedRadioButtonId == R.id.rbCompany) {
            companyAdapter.filter.filter(query, TextChangeListener())
        } else if (binding.radioGroup.checkedRadioButtonId == R.id.rbBranch) {
            branchAdapter.filter.filter(query, TextChangeListener())
        } else if (binding.radioGroup.checkedRadioButtonId == R.id.rbVehicle) {
            vehicleAdapter.filter.filter(query, TextChangeListener())
        } else dataIntervalAdapter.filter.filter(query, TextChangeListener())
    }

    /**
     * Shows the no-data view when filtering leaves zero rows and removes it otherwise.
     */
    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            binding.noData.root.visibility = if (count == 0) View.VISIBLE else View.GONE
        }
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        /**
         * Returning true marks the submit as handled, so the only effect is hiding the keyboard.
         */
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(mContext, binding.searchView)
            return true
        }

        /**
         * Uses the same routing as onTextChanged and runs on every change of the query text.
         */
        override fun onQueryTextChange(query: String): Boolean {
            if (binding.radioGroup.checkedRadioButtonId == R.id.rbCompany) {
                companyAdapter.filter.filter(query, TextChangeListener())
            } else if (binding.radioGroup.checkedRadioButtonId == R.id.rbBranch) {
                branchAdapter.filter.filter(query, TextChangeListener())
            } else if (binding.radioGroup.checkedRadioButtonId == R.id.rbVehicle) {
                vehicleAdapter.filter.filter(query, TextChangeListener())
            } else dataIntervalAdapter.filter.filter(query, TextChangeListener())
            return true
        }
    }
}
