/*
 * Lets the user pick alert types, companies and branches, one list at a time in a shared
 * RecyclerView chosen by the radio group and narrowed by the search box. Company and branch ids
 * use the base dialog's working and applied fields. Alert types instead keep a snapshot,
 * selectedAlertTypes, made of copied beans; setAlertTypes fills it, apply refreshes it, and
 * revertAndDismiss feeds it back through setAlertTypes. The radio button labels show each list's
 * selected count, refreshed on show, on setAlertTypes, through onSelectionChanged and from alert
 * type check callbacks.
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
import welratec.trakzee.adapter.FilterAlertTypeAdapter
import welratec.trakzee.databinding.FilterFragmentAddAlertBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.AlertTypeBean
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

/**
 * Filter dialog for selecting alert types, companies and branches
 */
class FilterDialogAddAlert(context: FragmentActivity, integration: FilterClickIntegration?) :
    BaseFilterDialog(context), RadioGroup.OnCheckedChangeListener,
    FilterAlertTypeAdapter.OnChildCheckTypeChange {

    /**
     * Copies of the alert types with their isCheck flags as last set or applied, so edits to the
     * live beans do not reach it.
     */
    private var selectedAlertTypes = ArrayList<AlertTypeBean>()

    interface FilterClickIntegration {
        fun onApply(typeIds: String, companyIds: String, branchIds: String)
    }

    private val binding =
        FilterFragmentAddAlertBinding.inflate(LayoutInflater.from(context))

    private val alertTypeAdapter = FilterAlertTypeAdapter(activity)
    /**
     * The live list given to the adapter; apply and onCheckedChanged read it.
     */
    private var alertTypes = ArrayList<AlertTypeBean>()

    private val integration = integration

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(query: String): Boolean {
            when (binding.radioGroup.checkedRadioButtonId) {
                R.id.company -> companyAdapter.filter.filter(query, TextChangeListener())
                R.id.branch -> branchAdapter.filter.filter(query, TextChangeListener())
                R.id.alert_type -> alertTypeAdapter.filter.filter(query, TextChangeListener())
            }
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.root)
            return true
        }
    }

    /**
     * Toggles the no-data view on a zero-row filter result.
     */
    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            binding.noData.root.setVisibility(if (count == 0) View.VISIBLE else View.GONE)
        }
    }

    init {
        setContentView(binding.root)
        bindSearchView(binding.searchView)
        binding.toolbar.toolbar.setTitle(activity.getString(R.string.filter))
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter)
        binding.toolbar.toolbar.setOnMenuItemClickListener { item: MenuItem? ->
            if (item != null && item.getItemId() == R.id.apply) {
                apply()
            }
            // Returns false even after handling apply, so the click is not marked consumed.
            false
        }
        binding.toolbar.toolbar.setNavigationOnClickListener { view -> revertAndDismiss() }

        binding.radioGroup.setOnCheckedChangeListener(this)

        alertTypes = ArrayList<AlertTypeBean>()
        selectedAlertTypes = ArrayList<AlertTypeBean>()

        binding.recyclerView.setLayoutManager(LinearLayoutManager(activity))
        binding.recyclerView.setAdapter(alertTypeAdapter)
        alertTypeAdapter.addItems(alertTypes)
        alertTypeAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<AlertTypeBean> {
            override fun apply(item: AlertTypeBean): String {
                return item.typeName.toString()
            }
        })

        alertTypeAdapter.setListener(this)

        binding.searchView.setOnQueryTextListener(MySearchChangeListener())

        reloadFilters()
        // Since the radio listener is already registered, this runs onCheckedChanged. radioButton3
        // is neither company nor branch, so the alert type list is shown first.
        binding.radioButton3.setChecked(true)

        // Assigned last, after the adapters and labels are set up.
        onSelectionChanged = { updateCountLabels() }
    }

    /**
     * Validates the selected alert types, company and branch then notifies the integration
     */
    private fun apply() {
        // Checks in the order alert type, company, branch; a toast names the first one that is
        // empty.
        val alertTypeItems = alertTypeAdapter.getSelectedIds()
        val companyItems = companyAdapter.getSelectedIdsString()
        val branchItems = branchAdapter.getSelectedIds()
        if (alertTypeItems == "") Utility.showShortToast(
            context,
            context.getString(R.string.please_select_alert_type)
        ) else if (companyItems == "") Utility.showShortToast(
            context,
            context.getString(R.string.please_select_company)
        ) else if (branchItems == "") Utility.showShortToast(
            context,
            context.getString(R.string.please_select_branch)
        ) else {
            if (NetworkHelper.isInternetAvailable(context)) {
                // With no integration, nothing is stored and the dialog stays open.
                if (this.integration != null) {
                    this.appliedCompanyIds = companyItems
                    this.appliedBranchIds = branchItems
                    this.companyIds = companyItems
                    this.branchIds = branchItems
                    // The callback gets branchAdapter.getSelectedIds(), while validation and the
                    // stored ids use selectedIds.
                    integration.onApply(alertTypeItems, companyItems, branchAdapter.getSelectedIds())
                    Utility.hideKeyboard(context, binding.root)
                    if (isShowing) {
                        dismiss()
                    }
                    // Snapshots the current check states as new beans, so a later cancel restores
                    // this applied state. typeName!! throws on a null name.
                    selectedAlertTypes.clear()
                    for (bean in alertTypes) {
                        selectedAlertTypes.add(
                            AlertTypeBean(
                                bean.alertId,
                                bean.typeName!!,
                                bean.isCheck
                            )
                        )
                    }
                }
            } else {
                Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Reverts any changes made and closes the dialog
     */
    private fun revertAndDismiss() {
        this.companyIds = this.appliedCompanyIds
        this.branchIds = this.appliedBranchIds

        // Copies the snapshot first, because setAlertTypes clears selectedAlertTypes before
        // reading its argument. Passing the snapshot itself would empty it.
        val list = ArrayList<AlertTypeBean>()

        for (bean in selectedAlertTypes) {
            list.add(AlertTypeBean(bean.alertId, bean.typeName!!, bean.isCheck))
        }
        setAlertTypes(list)
        Utility.hideKeyboard(context, binding.root)
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * Updates the count labels next to each radio button based on selected items
     */
    private fun updateCountLabels() {
        binding.radioButton3.setText(
            context.getString(R.string.alert_type) + " ( " + alertTypeAdapter.getSelectedCount() + " )"
        )
        binding.radioButton2.setText(context.getString(R.string.company) + " ( " + companyAdapter.getSelectedCount() + " )")
        binding.radioButton1.setText(context.getString(R.string.branch) + " ( " + branchAdapter.getSelectedCount() + " )")
    }

    /**
     * Called by [FilterAlertTypeAdapter] whenever the selection changes.
     * Keeps the count next to the alert type radio button in sync.
     */
    override fun onChildChecked() {
        binding.radioButton3.setText(
            activity.getString(R.string.alert_type) + " ( " + alertTypeAdapter.getSelectedCount() + " )"
        )
    }

    /**
     * Initializes the dialog with a list of alert types. Existing selections are reset.
     */
    fun setAlertTypes(alAlertType: ArrayList<AlertTypeBean>) {
        selectedAlertTypes.clear()
        alertTypeAdapter.clearFilter()
        this.alertTypes = alAlertType
        alertTypeAdapter.addItems(alAlertType)

        for (bean in alAlertType) {
            selectedAlertTypes.add(AlertTypeBean(bean.alertId, bean.typeName!!, bean.isCheck))
        }

        alertTypeAdapter.notifyDataSetChanged()
        updateCountLabels()
    }

    override fun dismiss() {
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.root)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        revertAndDismiss()
    }


    /**
     * A null group falls through to the alert type branch. Only the company list scrolls to a lone
     * selected item. The alert type list is reloaded from alertTypes every time it is shown.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup?, checkedId: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.root)
        binding.noData.root.setVisibility(View.INVISIBLE)

        if (radioGroup != null && radioGroup.getCheckedRadioButtonId() == R.id.company) {
            companyAdapter.clearFilter()
            binding.recyclerView.setAdapter(companyAdapter)
            if (companyAdapter.getSelectedCount() == 1) {
                binding.recyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
            }
        } else if (radioGroup != null && radioGroup.getCheckedRadioButtonId() == R.id.branch) {
            branchAdapter.clearFilter()
            binding.recyclerView.setAdapter(branchAdapter)
        } else {
            binding.recyclerView.setAdapter(alertTypeAdapter)
            alertTypeAdapter.addItems(alertTypes)
            alertTypeAdapter.notifyDataSetChanged()
        }
    }

    override fun show() {
        super.show()
        // Clears any leftover search text and refreshes all three counts each time the dialog
        // opens.
        binding.searchView.setQuery("", true)
        updateCountLabels()
    }
}
