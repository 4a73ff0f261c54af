/*
 * Lets the user pick companies, branches, vehicles and one data interval for a tire-pressure
 * report, then passes the chosen ids to a FilterClickIntegration. A radio group picks which of
 * four list adapters the recycler view shows, and the search view filters only that adapter.
 * Applying checks the choices, stores them in the inherited id fields and calls the listener.
 * Cancelling copies the last confirmed company and branch ids back before reloading. The binding
 * is created in onCreate, and every other method reads it, so they depend on onCreate having run.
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
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.R
import welratec.trakzee.databinding.FilterFragmentObjectTirePressureBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterVehicleAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterDialogObjectTirePressure(
    context: FragmentActivity,
    filterClickIntegration: FilterClickIntegration?
) : BaseFilterDialog(context), RadioGroup.OnCheckedChangeListener {

    private val hostActivity: FragmentActivity = context
    /**
     * Interval choices belong to this dialog, unlike the company, branch and vehicle adapters,
     * which come from BaseFilterDialog.
     */
    private val dataIntervalAdapter: FilterVehicleAdapter = FilterVehicleAdapter(mContext)
    private lateinit var binding: FilterFragmentObjectTirePressureBinding
    private val clickIntegration: FilterClickIntegration? = filterClickIntegration

    /**
     * Reads the current selections, shows a toast for the first missing one, and on success
     * confirms, closes and reloads the filters.
     */
    private fun submitSelection() {
        val companyId = this@FilterDialogObjectTirePressure.companyAdapter.getSelectedIdsString()
        val branchId = this@FilterDialogObjectTirePressure.branchAdapter.getSelectedIds()
        val vehicleId = this@FilterDialogObjectTirePressure.vehicleAdapter.getSelectedIds()
        val dataIntervalId = this@FilterDialogObjectTirePressure.dataIntervalAdapter.getSelectedIds()

        var validMessage: String? = null

        // Checks run in order (company, branch, vehicle, interval), so only the first missing
        // choice is reported. A vehicle is required only while its radio button is visible.
        if (companyId == "") {
            validMessage = hostActivity.getString(R.string.please_select_company)
        } else if (branchId == "") {
            validMessage = hostActivity.getString(R.string.please_select_branch)
        } else if (binding.radioButton4.visibility == View.VISIBLE && vehicleId == "") {
            validMessage = hostActivity.getString(R.string.please_select_vehicle)
        } else if (dataIntervalId == "") {
            validMessage = hostActivity.getString(R.string.please_select_data_interval)
        }
        if (validMessage == null) {
            if (NetworkHelper.isInternetAvailable(hostActivity)) {
                // When no listener was given, nothing is saved and the dialog stays open.
                clickIntegration?.let {
                    // driverIds and vehicleTypeIds keep the confirmed company and branch ids, and
                    // cancelAndClose restores from them. isReady is cleared here, so a later
                    // cancel sends a false close event.
                    this@FilterDialogObjectTirePressure.isReady = false
                    this@FilterDialogObjectTirePressure.driverIds = companyId
                    this@FilterDialogObjectTirePressure.vehicleTypeIds = branchId
                    this@FilterDialogObjectTirePressure.companyIds = companyId
                    this@FilterDialogObjectTirePressure.branchIds = branchId
                    this@FilterDialogObjectTirePressure.vehicleIds = vehicleId
                    it.onSelectionConfirmed(
                        companyId,
                        this@FilterDialogObjectTirePressure.branchAdapter.getSelectedIds(),
                        vehicleId,
                        dataIntervalId
                    )
                    Utility.hideKeyboard(hostActivity, this@FilterDialogObjectTirePressure.binding.searchView)
                    // The isShowing check skips a second dismiss when the dialog is already
                    // hidden.
                    if (this@FilterDialogObjectTirePressure.isShowing) this.dismiss()
                    this@FilterDialogObjectTirePressure.reloadFilters()
                }
            } else Toast.makeText(
                hostActivity,
                hostActivity.getString(R.string.no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        } else Utility.showShortToast(hostActivity, validMessage)
    }

    /**
     * Throws away unconfirmed edits by putting back the company and branch ids saved by the last
     * confirm, then reloads the lists to match.
     */
    private fun cancelAndClose() {
        // The close event is true only when no confirm has cleared isReady and
        // Utility.hasSingleItem() is false.
        this@FilterDialogObjectTirePressure.viewModel.setCloseEvent(this@FilterDialogObjectTirePressure.isReady && !Utility.hasSingleItem())
        this@FilterDialogObjectTirePressure.companyIds =
            this@FilterDialogObjectTirePressure.driverIds
        this@FilterDialogObjectTirePressure.branchIds =
            this@FilterDialogObjectTirePressure.vehicleTypeIds
        this@FilterDialogObjectTirePressure.reloadFilters()
        Utility.hideKeyboard(hostActivity, this@FilterDialogObjectTirePressure.binding.searchView)
        if (this@FilterDialogObjectTirePressure.isShowing) this@FilterDialogObjectTirePressure.dismiss()
    }

    /**
     * Pairs each interval label with the id passed on as dataIntervalIds. For example, picking the
     * five_minute label sends the id 300. The first entry, 0 with the "all" label, is the default
     * choice in setupViews.
     */
    private fun buildIntervalItems(): ArrayList<DefaultItem> {
        val intervalId = ArrayList<DefaultItem>()
        intervalId.add(DefaultItem(0, mContext.getString(R.string.all)))
        intervalId.add(DefaultItem(60, mContext.getString(R.string.one_minute)))
        intervalId.add(DefaultItem(300, mContext.getString(R.string.five_minute)))
        intervalId.add(DefaultItem(600, mContext.getString(R.string.ten_minute)))
        intervalId.add(DefaultItem(900, mContext.getString(R.string.fifteen_minute)))
        intervalId.add(DefaultItem(1800, mContext.getString(R.string.thirty_minute)))
        intervalId.add(DefaultItem(3600, mContext.getString(R.string.sixty_minute)))
        return intervalId
    }

    /**
     * Sets up the views once from onCreate, after the binding has been inflated.
     */
    private fun setupViews() {
        setContentView(binding.root)
        bindSearchView(binding.searchView)
        // The listener is set before radioButton2 is checked further down, so that check runs
        // onCheckedChanged and shows the company list first.
        binding.radioGroup.setOnCheckedChangeListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        dataIntervalAdapter.setSingleSelection(true)
        binding.toolbarBack.toolbar.title = mContext.getString(R.string.filter)
        binding.toolbarBack.toolbar.inflateMenu(R.menu.menu_filter)
        binding.toolbarBack.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_apply -> {
                    submitSelection()
                }
            }
            // Returns false for every item, including action_apply after it has run.
            return@setOnMenuItemClickListener false
        }
        binding.toolbarBack.toolbar.setNavigationOnClickListener { cancelAndClose() }
        reloadFilters()
        binding.radioButton2.isChecked = true
        // Each selection change in the base dialog refreshes the counts shown on the radio
        // buttons.
        onSelectionChanged = { updateLabels() }

        for (data in buildIntervalItems()) {
            dataIntervalAdapter.addItem(
                FilterItems(
                    data.name,
                    data.id
                )
            )
        }
        // Single selection is on, so choosing index 0 makes the "all" entry the only chosen
        // interval.
        dataIntervalAdapter.selectObject(0)
    }

    /**
     * Sends each text change to the filter of the adapter for the checked tab. When radioButton3
     * or no button is checked, the interval list is filtered.
     */
    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(s: String): Boolean {
            binding.radioGroup.checkedRadioButtonId.let {
                val adapter = when (it) {
                    R.id.radioButton2 -> {
                        companyAdapter.filter
                    }
                    R.id.radioButton1 -> {
                        branchAdapter.filter
                    }
                    R.id.radioButton4 -> {
                        vehicleAdapter.filter
                    }
                    else -> {
                        dataIntervalAdapter.filter
                    }
                }
                // A new TextChangeListener is made for each query, so the empty view follows the
                // latest filter result.
                adapter.filter(s, TextChangeListener())
            }
            return true
        }

        override fun onQueryTextSubmit(s: String): Boolean {
            Utility.hideKeyboard(this@FilterDialogObjectTirePressure.mContext, binding.searchView)
            return true
        }
    }

    /**
     * Shows the empty-list layout when a filter returns zero rows and hides it otherwise.
     */
    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(i: Int) {
            binding.pdl.root.visibility = if (i == 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Labels show how many items are picked, such as "Company ( 2 )". The interval label has no
     * count because only one interval can be chosen.
     */
    private fun updateLabels() {
        binding.radioButton2.text = "${mContext.getString(R.string.company)} ( ${companyAdapter.getSelectedCount()} )"
        binding.radioButton1.text = "${mContext.getString(R.string.branch)} ( ${branchAdapter.getSelectedCount()} )"
        binding.radioButton4.text = "${mContext.getString(R.string.vehicle)} ( ${vehicleAdapter.getSelectedCount()} )"
        binding.radioButton3.text = "${mContext.getString(R.string.data_interval)}"
    }

    /**
     * Clears the search text and keyboard on every close, so the next opening starts with an empty
     * search.
     */
    override fun dismiss() {
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(hostActivity, binding.searchView)
    }

    /**
     * The base handling may already close the dialog. cancelAndClose still restores the ids, and
     * its isShowing check stops a second dismiss.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        cancelAndClose();
    }

    /**
     * Switching tabs clears the query first, so the text typed for one list does not stay on the
     * next list.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(hostActivity, binding.searchView)

        when (group?.checkedRadioButtonId) {
            R.id.radioButton2 -> {
                companyAdapter.clearFilter()
                binding.recyclerView.apply {
                    setAdapter(companyAdapter)
                    // Posting the scroll waits until the company adapter is attached and laid out
                    // before moving to the selected row.
                    post { scrollToSelected() }
                }
            }
            R.id.radioButton1 -> {
                branchAdapter.clearFilter()
                binding.recyclerView.setAdapter(branchAdapter)
            }
            R.id.radioButton4 -> {
                // The vehicle and interval adapters use resetFilter, while company and branch use
                // clearFilter.
                vehicleAdapter.resetFilter()
                binding.recyclerView.setAdapter(vehicleAdapter)
            }
            R.id.radioButton3 -> {
                dataIntervalAdapter.resetFilter()
                binding.recyclerView.setAdapter(dataIntervalAdapter)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated here, before setupViews, because setupViews and every listener
        // it installs read the binding.
        binding = FilterFragmentObjectTirePressureBinding.inflate(LayoutInflater.from(hostActivity))
        setupViews()
    }

    /**
     * Scrolls only when exactly one company is selected. With zero or several selected there is no
     * single row to jump to.
     */
    private fun FilterDialogObjectTirePressure.scrollToSelected() {
        if (this@FilterDialogObjectTirePressure.companyAdapter.getSelectedCount() == 1) {
            binding.recyclerView.smoothScrollToPosition(this@FilterDialogObjectTirePressure.companyAdapter.getFirstSelectedIndex())
        }
    }

    /**
     * Receives the confirmed ids as strings in this order: companies, branches, vehicles,
     * interval. It is called only after all required choices pass the checks in submitSelection.
     */
    interface FilterClickIntegration {
        fun onSelectionConfirmed(
            companyIds: String,
            branchIds: String,
            vehicleIds: String,
            dataIntervalIds: String,
        )
    }
}
