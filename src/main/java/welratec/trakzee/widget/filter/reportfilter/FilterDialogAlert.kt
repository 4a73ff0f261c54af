/*
 * Shows a filter dialog for alert reports. A radio group picks which adapter fills the single
 * shared RecyclerView: company, branch, vehicle, alert type or severity. The search box filters
 * whichever list is showing. The toolbar's menu item checks that each required list has a
 * selection, then hands the ids to FilterClickIntegration and saves them as a snapshot. The
 * navigation button and a back press restore that snapshot instead, so unapplied changes are
 * dropped. Adapter callbacks keep the radio button labels showing their selected counts.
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
import welratec.trakzee.databinding.FilterFragmentAlertBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.AlertTypeBean
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterVehicleAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class FilterDialogAlert(context: FragmentActivity,
                        private val filterClickIntegration: FilterClickIntegration?
) : BaseFilterDialog(context),
    RadioGroup.OnCheckedChangeListener, FilterVehicleAdapter.OnChildCheckVehicleChange,FilterAlertTypeAlertAdapter.OnChildCheckVehicleChange,FilterSeverityAdapter.OnChildCheckSeverityChange {
    /**
     * Snapshot of the alert types as of the last apply or setAlertTypes, held as fresh
     * AlertTypeBean copies so applySelection can rebuild the list from it after the user cancels.
     */
    private var displayedAlertTypes = ArrayList<AlertTypeBean>()
    private val binding: FilterFragmentAlertBinding
    private var alertTypeAdapter: FilterAlertTypeAlertAdapter
    /**
     * The list last passed to setAlertTypes. Each apply copies it into displayedAlertTypes.
     */
    private var alertTypes = ArrayList<AlertTypeBean>()
    private val severityAdapter = FilterSeverityAdapter(activity)
    private var severityTypes = ArrayList<SpinnerItem>()
    /**
     * Severity id saved at init and at each apply. applySelection pushes it back into
     * severityAdapter to undo a severity change that was never applied.
     */
    private var selectedSeverityIds = ""

    /**
     * Receives ids in the order company, branch, vehicle, alert type, severity, each as the string
     * its adapter returns. Only vehicleIds can arrive empty, and only while radioButton5 is
     * hidden, because the other empty selections are rejected first.
     */
    interface FilterClickIntegration {
        fun onApplyFilter(companyIds: String, branchIds: String, vehicleIds: String, typeIds : String, severityId : String)
    }

    init {
        binding = FilterFragmentAlertBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.getRoot())
        val searchView = binding.searchView
        bindSearchView(searchView)
        binding.toolbar.toolbar.title = activity.getString(R.string.Ql)
        binding.toolbar.toolbar.inflateMenu(R.menu.n)
        binding.toolbar.toolbar.setOnMenuItemClickListener { menuItem: MenuItem? ->
            if (menuItem!!.itemId == R.id.cr) {
                val driverIds = companyAdapter.getSelectedIdsString()
                val vehicleIds = vehicleAdapter.getSelectedIds()
                val groupIds = branchAdapter.getSelectedIds()
                val alertTypeIds : String = alertTypeAdapter.getSelectedIds()
                val severityTypeIds : String = severityAdapter.getSelectedId()
                // Checks run in a fixed order and only the first empty selection is reported:
                // alert type, company, branch, severity, then vehicle. An empty string from an
                // adapter means nothing is selected.
                if (alertTypeIds == "") {
                    Utility.showShortToast(this.context, this.context.getString(R.string.rD))
                } else if (driverIds == "") {
                    Utility.showShortToast(this.context, this.context.getString(R.string.BD))
                } else if (groupIds == "") {
                    Utility.showShortToast(this.context, this.context.getString(R.string.xD))
                }else if (severityTypeIds == "") {
                    Utility.showShortToast(this.context, this.context.getString(R.string.bE))
                } else if (binding.radioButton5.visibility == View.VISIBLE && vehicleIds == "") {
                    Utility.showShortToast(this.context, this.context.getString(R.string.pE))
                } else {
                    // With no connection a toast is shown, the dialog stays open and nothing is
                    // applied.
                    if (NetworkHelper.isInternetAvailable(this.context)) {
                        filterClickIntegration?.let {
                            // These fields form the snapshot that applySelection restores:
                            // driverIds holds the company ids, vehicleTypeIds the branch ids and
                            // groupIds the vehicle ids, while companyIds, branchIds and vehicleIds
                            // take the live values. With a null listener none of this is saved,
                            // yet the dialog still closes below.
                            isReady = false
                            this@FilterDialogAlert.driverIds = driverIds
                            vehicleTypeIds = groupIds
                            this@FilterDialogAlert.groupIds = vehicleIds
                            companyIds = driverIds
                            branchIds = groupIds
                            this@FilterDialogAlert.vehicleIds = vehicleIds
                            selectedSeverityIds = severityAdapter.getSelectedId()
                            it.onApplyFilter(driverIds, groupIds, vehicleIds, alertTypeIds,severityTypeIds)

                        }
                        Utility.hideKeyboard(this.context, binding.searchView)
                        if (isShowing) dismiss()
                        super@FilterDialogAlert.reloadFilters()
                        // Refreshes the alert type snapshot from alertTypes so a later cancel
                        // returns to this applied state. Every typeName must be non-null or the !!
                        // throws.
                        displayedAlertTypes!!.clear()
                        alertTypes?.let {
                            for (alertTypeBean in it) displayedAlertTypes!!.add(AlertTypeBean(alertTypeBean.alertId,alertTypeBean.typeName!!,alertTypeBean.isCheck))
                        }
                    } else Toast.makeText(
                        this.context,
                        this.context.getString(R.string.Cy), Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // false is returned even after R.id.cr is handled, so every click is reported as not
            // consumed.
            false
        }
        // The navigation button acts as cancel: applySelection restores the last applied selection
        // and closes the dialog.
        binding.toolbar.toolbar.setNavigationOnClickListener { view: View? -> applySelection() }
        alertTypes = ArrayList()
        displayedAlertTypes = ArrayList()
        binding.radioGroup.setOnCheckedChangeListener(this)
        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())

        alertTypeAdapter = FilterAlertTypeAlertAdapter(activity)
        // The search filter matches alert types on typeName. A null name becomes the text "null".
        alertTypeAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<AlertTypeBean>{
            override fun apply(item: AlertTypeBean): String? {
                return item.typeName.toString()
            }
        })

        vehicleAdapter.setChildCheckListener(this);
        alertTypeAdapter.setOnChildCheckListener(this);
        // Checking radioButton2 fires onCheckedChanged, which calls updateCountLabels and reads
        // alertTypeAdapter. This line must therefore stay after the adapter is created above.
        binding.radioButton2.isChecked = true
        onSelectionChanged = {
            updateCountLabels()
        }

        reloadFilters()

        // The search filter matches severities on spinnerText.
        severityAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<SpinnerItem>{
            override fun apply(item: SpinnerItem): String? {
                return item.spinnerText
            }
        })

        severityAdapter.setChangeListener(this)
        // Seeds the severity snapshot, so a cancel before any apply restores the adapter's
        // starting selection.
        selectedSeverityIds = severityAdapter.getSelectedId()
    }

    /**
     * Rewrites four radio labels as title plus count. For example, a title with 3 selected reads
     * "<title> ( 3 )".
     */
    private fun updateCountLabels() {
        binding.radioButton4.text = context.getString(R.string.LP) + " ( " + alertTypeAdapter.getSelectedCount() + " )"
        binding.radioButton2.text = context.getString(R.string.cb) + " ( " + companyAdapter.getSelectedCount() + " )"
        binding.radioButton1.text = context.getString(R.string.x9) + " ( " + branchAdapter.getSelectedCount() + " )"
        binding.radioButton5.text = context.getString(R.string.xz) + " ( " + vehicleAdapter.getSelectedCount() + " )"
    }

    /**
     * Drops unapplied changes. It copies the snapshot fields written at apply back into
     * companyIds, vehicleIds and branchIds, restores the severity id, reloads the base filters and
     * rebuilds the alert types, then closes. The close event flag is true only when isReady is set
     * and Utility.hasSingleItem() returns false; an apply clears isReady.
     */
    private fun applySelection() {
        viewModel.setCloseEvent(isReady && !Utility.hasSingleItem())
        companyIds = driverIds
        vehicleIds = groupIds
        branchIds = vehicleTypeIds
        severityAdapter.setSelectedId(selectedSeverityIds)
        super.reloadFilters()
        // Restore the alert types saved at the last apply
        val alertTypeBean = ArrayList<AlertTypeBean>()
        for (types in displayedAlertTypes) alertTypeBean.add(AlertTypeBean(types.alertId,types.typeName!!,types.isCheck))
        setAlertTypes(alertTypeBean)
        Utility.hideKeyboard(context, binding.searchView)
        if (isShowing) dismiss()
    }

    /**
     * Refreshes only the alert type count label when one of its checks changes.
     */
    override fun onCheckChanged() {
        binding.radioButton4.text = context.getString(R.string.LP) + " ( " + alertTypeAdapter.getSelectedCount() + " )"
    }

    /**
     * Refreshes only the vehicle count label when a vehicle check changes.
     */
    override fun onChildChecked() {
        binding.radioButton5.text = context.getString(R.string.xz)+" ( "+vehicleAdapter.getSelectedCount()+" )"
    }

    /**
     * Replaces the alert type list. The adapter's filter is reset before the new items go in with
     * an added all entry, and the snapshot is refilled with copies. Checking radioButton4 fires
     * onCheckedChanged only if that button was not already checked.
     */
    fun setAlertTypes(alAlertType: ArrayList<AlertTypeBean>) {
        alertTypes = alAlertType
        displayedAlertTypes!!.clear()
        alertTypeAdapter.resetFilter()
        alertTypeAdapter.setItemsWithAllEntry(alAlertType)

        alAlertType.let {
            for (alertTypeBean in it) displayedAlertTypes!!.add(AlertTypeBean(alertTypeBean.alertId,alertTypeBean.typeName!!,alertTypeBean.isCheck))
        }
        binding.radioButton4.isChecked= true
    }

    /**
     * Resets the severity filter, loads the items and checks radioButton3. selectedSeverityIds is
     * left unchanged, so a cancel still restores the earlier severity.
     */
    fun setSeverityTypes(alSeverityType: ArrayList<SpinnerItem>) {
        severityTypes = alSeverityType
        severityAdapter.resetFilter()
        severityAdapter.addItems(alSeverityType)

        binding.radioButton3.isChecked= true
    }

    /**
     * The query is cleared after closing, so the next show starts with an empty search.
     */
    override fun dismiss() {
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    /**
     * Back acts like the navigation button and drops unapplied changes. applySelection's isShowing
     * check keeps it from dismissing again if the base call already closed the dialog.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        applySelection()
    }

    /**
     * Swaps the shared RecyclerView to the adapter for the checked button. Clearing a non-empty
     * query runs an empty filter on that adapter, and the no-data view is hidden before the swap.
     * When exactly one company or alert type is selected, the scroll waits for post so the new
     * adapter is laid out first; the vehicle case scrolls at once.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        binding.searchView.setQuery("",false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)

        binding.noData.root.visibility = View.INVISIBLE
        if (group.getCheckedRadioButtonId() == R.id.Ry) {
            companyAdapter.clearFilter()
            binding.recyclerView.setAdapter(companyAdapter)
            binding.recyclerView.post {
                if (companyAdapter.getSelectedCount() == 1){
                    binding.recyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
                }
            }
        }
        else if (group.getCheckedRadioButtonId() == R.id.rA) {
            alertTypeAdapter.resetFilter()
            binding.recyclerView.setAdapter(alertTypeAdapter)
            binding.recyclerView.post {
                if (alertTypeAdapter.getSelectedCount() == 1){
                    binding.recyclerView.smoothScrollToPosition(alertTypeAdapter.getFirstCheckedIndex())
                }
            }
        }
        else if (group.getCheckedRadioButtonId() == R.id.Ny) {
            branchAdapter.clearFilter()
            binding.recyclerView.setAdapter(branchAdapter)
        }
        else if (group.getCheckedRadioButtonId() == R.id.Xz) {
            severityAdapter.resetFilter()
            binding.recyclerView.setAdapter(severityAdapter)
        }
        else {
            vehicleAdapter.resetFilter()
            binding.recyclerView.setAdapter(vehicleAdapter)
            if (vehicleAdapter.getSelectedCount() == 1){
                binding.recyclerView.smoothScrollToPosition(vehicleAdapter.getFirstCheckedPosition())
            }
        }
        updateCountLabels()
    }

    private inner class MySearchChangeListener :
        SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.searchView)
            return true
        }

        /**
         * Routes the query to the adapter for the checked button, using the same id order as
         * onCheckedChanged. Each call gets its own TextChangeListener.
         */
        override fun onQueryTextChange(query: String): Boolean {
            if (binding.radioGroup.checkedRadioButtonId == R.id.Ry) companyAdapter.filter.filter(
                query,
                TextChangeListener()
            ) else if (binding.radioGroup.checkedRadioButtonId == R.id.rA) alertTypeAdapter.filter.filter(
                query,
                TextChangeListener()
            ) else if (binding.radioGroup.checkedRadioButtonId == R.id.Ny) branchAdapter.filter.filter(
                query,
                TextChangeListener()
            ) else if (binding.radioGroup.checkedRadioButtonId == R.id.Xz) severityAdapter.filter.filter(
                query,
                TextChangeListener()
            ) else vehicleAdapter.filter.filter(query, TextChangeListener())
            return true
        }
    }

    /**
     * Shows the no-data view when a filter pass yields zero items and removes it with GONE
     * otherwise.
     */
    private inner class TextChangeListener :
        Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            if (count == 0) binding.noData.root.visibility = View.VISIBLE else binding.noData.root.visibility =
                View.GONE
        }
    }
}
