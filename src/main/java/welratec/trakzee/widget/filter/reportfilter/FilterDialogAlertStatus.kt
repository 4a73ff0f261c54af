/*
 * Shows a filter dialog for alert-status reports, with four radio tabs (alert type, company,
 * branch, severity) that each swap a different adapter into one shared RecyclerView. The search
 * box filters whichever of the alert type, company or branch tabs is checked, and each filter
 * result shows or hides the no-data view. Apply checks the selections in a fixed order, needs a
 * network connection, records them as the last applied state and passes the id strings to
 * FilterClickIntegration. The back button and toolbar navigation put back that last applied state
 * for companies, branches, severity and alert types before closing. setAlertTypes and
 * setSeverityTypes fill their lists from outside and switch to the matching tab.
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
import welratec.trakzee.adapter.FilterAlertTypeAlertAdapter
import welratec.trakzee.adapter.FilterSeverityAdapter
import welratec.trakzee.databinding.FilterFragmentAlertStatusBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.AlertTypeBean
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class FilterDialogAlertStatus(
    context: FragmentActivity,
    private val clickIntegration: FilterClickIntegration?
) : BaseFilterDialog(context), RadioGroup.OnCheckedChangeListener,
    FilterAlertTypeAlertAdapter.OnChildCheckVehicleChange,
    FilterSeverityAdapter.OnChildCheckSeverityChange {
    // Copy of the last applied alert types, restored when the dialog is closed without applying
    private var alertTypeCopy = ArrayList<AlertTypeBean>()
    /**
     * The list most recently given to setAlertTypes; applyFilters deep-copies it into
     * alertTypeCopy.
     */
    private var alertTypes = ArrayList<AlertTypeBean>()
    private var severityTypes = ArrayList<SpinnerItem>()
    private val binding: FilterFragmentAlertStatusBinding =
        FilterFragmentAlertStatusBinding.inflate(LayoutInflater.from(context))
    private val severityAdapter = FilterSeverityAdapter(activity)
    private lateinit var alertTypeAdapter: FilterAlertTypeAlertAdapter
    /**
     * Severity id from the last apply, or the adapter's selection at construction; saveAndClose
     * puts it back into severityAdapter.
     */
    private var severityIds = ""

    init {
        setContentView(binding.root)
        bindSearchView(binding.searchView)
        binding.toolbar.toolbar.title = activity.getString(R.string.filter)
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter)
        binding.toolbar.toolbar.setOnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == R.id.action_apply) {
                applyFilters()
            }
            false
        }
        binding.toolbar.toolbar.setNavigationOnClickListener { view: View? -> saveAndClose() }
        alertTypes = ArrayList()
        alertTypeCopy = ArrayList()
        // The listener is attached before radioButton2 is checked below, so that check runs
        // onCheckedChanged and shows the company list first.
        binding.radioGroup.setOnCheckedChangeListener(this)
        val manager =
            LinearLayoutManager(activity)
        binding.recyclerView.setLayoutManager(manager)
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        alertTypeAdapter = FilterAlertTypeAlertAdapter(activity)
        // -------- Filter consumers --------
        alertTypeAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<AlertTypeBean> {
            override fun apply(alertTypeBean: AlertTypeBean): String {
                return alertTypeBean.typeName.toString()
            }
        })
        alertTypeAdapter.setOnChildCheckListener(this)
        binding.radioButton2.isChecked = true
        // Set after the company tab is checked, so the base class can refresh the counts in the
        // tab titles whenever its company or branch selection changes.
        onSelectionChanged = { updateTabTitles() }
        reloadFilters()
        severityAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<SpinnerItem> {
            override fun apply(spinnerItem: SpinnerItem): String {
                return spinnerItem.spinnerText
            }
        })
        severityAdapter.setChangeListener(this)
        severityIds = severityAdapter.getSelectedId()
    }

    interface FilterClickIntegration {
        fun onApply(
            companyIds: String?,
            branchIds: String?,
            typeIds: String?,
            severityId: String?
        )
    }

    /**
     * Scrolls to the selected company only when exactly one is selected, because then the position
     * is clear.
     */
    private fun scrollSeverityList() {
        if (companyAdapter.getSelectedCount() == 1)
            binding.recyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
    }

    private fun scrollAlertTypeList() {
        if (alertTypeAdapter.getSelectedCount() == 1)
            binding.recyclerView.smoothScrollToPosition(alertTypeAdapter.getFirstCheckedIndex())
    }

    /**
     * Rebuilds the tab labels with selection counts, e.g. three selected companies give "<company
     * label> ( 3 )"; severity shows no count.
     */
    private fun updateTabTitles() {
        binding.radioButton4.text =
            context.getString(R.string.alert_type) + " ( " + alertTypeAdapter.getSelectedCount() + " )"
        binding.radioButton2.text =
            context.getString(R.string.company) + " ( " + companyAdapter.getSelectedCount() + " )"
        binding.radioButton1.text =
            context.getString(R.string.branch) + " ( " + branchAdapter.getSelectedCount() + " )"
        binding.radioButton3.text = context.getString(R.string.severity)
    }

    /**
     * Checks the selections in this order: alert type, company, branch, then severity. An empty id
     * string shows that tab's toast and stops the apply.
     */
    private fun applyFilters() {
        val companyIds: String = companyAdapter.getSelectedIdsString()
        val branchIds: String = branchAdapter.getSelectedIds()
        val typeIds: String = alertTypeAdapter.getSelectedIds()
        val severityId: String = severityAdapter.getSelectedId()
        if (typeIds == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_alert_type))
            return
        } else if (companyIds == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_company))
            return
        } else if (branchIds == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_branch))
            return
        }

        if (severityId != "") {
            // If there is no connection, nothing is recorded and the dialog stays open.
            if (NetworkHelper.isInternetAvailable(context)) {
                if (clickIntegration != null) {
                    // The applied ids are stored in driverIds and vehicleTypeIds, which
                    // saveAndClose reads back. This happens only when a listener exists, but the
                    // dialog still closes and the copy below is still refreshed without one.
                    this.isReady = false
                    this.driverIds = companyIds
                    this.vehicleTypeIds = branchIds
                    this.companyIds = companyIds
                    this.branchIds = branchIds
                    this.severityIds = severityAdapter.getSelectedId()

                    clickIntegration.onApply(companyIds, branchIds, typeIds, severityId)
                }
                Utility.hideKeyboard(context, binding.searchView)
                if (this.isShowing) this.dismiss()
                this.reloadFilters()

                // Takes a fresh snapshot of alertTypes with new beans, so later check toggles do
                // not change what closing without applying restores.
                alertTypeCopy.clear()
                for (a in alertTypes) {
                    // typeName!! throws if any bean has a null name.
                    alertTypeCopy.add(AlertTypeBean(a.alertId, a.typeName!!, a.isCheck))
                }

            } else
                Toast.makeText(
                    this.context,
                    context.getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
        } else Utility.showShortToast(context, context.getString(R.string.please_select_severity))
    }

    /**
     * Discards unapplied edits. The close event is true only while isReady is set and
     * Utility.hasSingleItem() is false, and applyFilters clears isReady.
     */
    private fun saveAndClose() {
        viewModel.setCloseEvent(this.isReady &&  !Utility.hasSingleItem()
        )

        // Restore the last applied selection
        this.companyIds = this.driverIds
        this.branchIds = this.vehicleTypeIds

        severityAdapter.setSelectedId(severityIds)
        this.reloadFilters()

        // Gives setAlertTypes new beans built from the snapshot. setAlertTypes then rebuilds
        // alertTypeCopy from them and switches to the alert type tab.
        val ratingAlertTypeBeans = java.util.ArrayList<AlertTypeBean>()
        for (a in alertTypeCopy) {
            ratingAlertTypeBeans.add(AlertTypeBean(a.alertId, a.typeName!!, a.isCheck))
        }

        setAlertTypes(ratingAlertTypeBeans)

        Utility.hideKeyboard(this.context, binding.searchView)
        if (this.isShowing) this.dismiss()
    }

    /**
     * Called by the alert type adapter when a check changes; only that tab's title is refreshed.
     */
    override fun onCheckChanged() {
        binding.radioButton4.text =
            context.getString(R.string.alert_type) + " ( " + alertTypeAdapter.getSelectedCount() + " )"
    }

    /**
     * Keeps the list it is given, resets any search filter on the adapter and rebuilds the restore
     * snapshot from it. Checking radioButton4 shows this list at once.
     */
    fun setAlertTypes(alAlertType: ArrayList<AlertTypeBean>) {
        this.alertTypes = alAlertType
        this.alertTypeCopy.clear()
        alertTypeAdapter.resetFilter()
        alertTypeAdapter.setItemsWithAllEntry(alAlertType)

        for (a in alAlertType) {
            alertTypeCopy.add(AlertTypeBean(a.alertId, a.typeName!!, a.isCheck))
        }
        binding.radioButton4.isChecked = true
    }
    /**
     * Replaces nothing in the adapter: the items are added after a filter reset. Then the severity
     * tab is shown.
     */
    fun setSeverityTypes(alSeverityType: ArrayList<SpinnerItem>) {
        this.severityTypes = alSeverityType
        severityAdapter.resetFilter()
        severityAdapter.addItems(alSeverityType)
        binding.radioButton3.isChecked = true
    }

    /**
     * Clears the query without submitting it, so the next time the dialog opens it starts
     * unfiltered.
     */
    override fun dismiss() {
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(this.context, binding.searchView)
    }

    /**
     * The base handling runs first; saveAndClose then dismisses only if the dialog is still
     * showing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        saveAndClose()
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.searchView)
            return true
        }

        /**
         * The severity tab has no search, so typing there filters nothing.
         */
        override fun onQueryTextChange(newText: String): Boolean {
            val checkedRadioButtonId: Int = binding.radioGroup.checkedRadioButtonId
            if (checkedRadioButtonId == binding.radioButton2.id) {
                companyAdapter.getFilter()!!.filter(newText, TextChangeListener())
            } else if (checkedRadioButtonId == binding.radioButton4.id) {
                alertTypeAdapter.filter.filter(newText, TextChangeListener())
            }else if (checkedRadioButtonId == binding.radioButton1.id){
                branchAdapter.filter!!.filter(newText, TextChangeListener())
            } else {
                return true
            }
            return true
        }
    }

    private inner class TextChangeListener : Filter.FilterListener {
        /**
         * count is the number of items left after filtering; zero shows the no-data view.
         */
        override fun onFilterComplete(count: Int) {
            if (count == 0) {
                binding.noData.root.visibility = View.VISIBLE
            } else {
                binding.noData.root.visibility = View.GONE
            }
        }
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, i: Int) {
        // The query is cleared before the adapter is swapped, so the new list does not open under
        // an old search term.
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(this.context, binding.searchView)

        binding.noData.root.visibility = View.INVISIBLE
        if (radioGroup.checkedRadioButtonId == binding.radioButton2.id) {
            companyAdapter.clearFilter()
            binding.recyclerView.setAdapter(companyAdapter)
            // Posted so the scroll runs after the RecyclerView has laid out the new adapter; the
            // branch and severity tabs do not scroll.
            binding.recyclerView.post { scrollSeverityList() }
        } else if (radioGroup.checkedRadioButtonId == binding.radioButton4.id) {
            alertTypeAdapter.resetFilter()
            binding.recyclerView.setAdapter(alertTypeAdapter)
            binding.recyclerView.post { scrollAlertTypeList() }
        } else if (radioGroup.checkedRadioButtonId == binding.radioButton1.id) {
            branchAdapter.clearFilter()
            binding.recyclerView.setAdapter(branchAdapter)
        }else if (radioGroup.checkedRadioButtonId == binding.radioButton3.id) {
            severityAdapter.resetFilter()
            binding.recyclerView.setAdapter(severityAdapter)
        }
        updateTabTitles()
    }

}
