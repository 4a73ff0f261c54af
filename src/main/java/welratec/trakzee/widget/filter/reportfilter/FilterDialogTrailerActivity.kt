/*
 * Shows a full-screen filter dialog with four tabs: company, branch, vehicle and trailer activity.
 * All four share one list and one search box. A radio group picks which adapter fills the list,
 * and typed text filters that adapter. Apply checks that each tab has a selection and that the
 * network is up, records the chosen ids, reports them through FilterClickIntegration and closes.
 * Back or navigation instead puts back the last applied ids and trailer value, rebuilds the
 * trailer list and closes. setupViews must run after the binding is inflated in onCreate.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Filter
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.ArrayList
import welratec.trakzee.R
import welratec.trakzee.adapter.FilterTrailerActivityAdapter
import welratec.trakzee.databinding.FilterFragmentTrailerBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.TrailerActivitySummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterVehicleAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class FilterDialogTrailerActivity(
    context: FragmentActivity,
    private val clickIntegration: FilterClickIntegration?
) : BaseFilterDialog(
    context
), RadioGroup.OnCheckedChangeListener, FilterVehicleAdapter.OnChildCheckVehicleChange,
    FilterTrailerActivityAdapter.OnChildCheckTrailerChange {

    private val companySpinnerItems = ArrayList<SpinnerItem>()
    private val branchSpinnerItems = ArrayList<SpinnerItem>()
    /**
     * The one list that buildTrailerItems clears and refills each time it runs.
     */
    private val trailerItems = ArrayList<TrailerActivitySummaryItem>()

    /**
     * Gets the four selections only after submitSelection has found every one of them non-empty.
     */
    interface FilterClickIntegration {
        fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String, trailer: String)
    }

    /**
     * Shows the no-data view when the active filter matches nothing (count 0) and hides it
     * otherwise, whichever tab ran the filter.
     */
    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            binding.noData.root.setVisibility(if (count == 0) View.VISIBLE else View.GONE)
        }
    }

    private lateinit var adTrailerActivity: FilterTrailerActivityAdapter

    /**
     * The trailer value last taken as applied. It is read in setupViews and replaced on each
     * successful submit; applyAndDismiss writes it back to the adapter so unapplied trailer
     * changes are dropped.
     */
    private lateinit var selectedTrailerId: String
    private lateinit var binding: FilterFragmentTrailerBinding

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.searchView)
            return true
        }

        /**
         * Sends the text to the filter of the adapter behind the checked tab. radioButton2 is
         * company, radioButton1 is branch and radioButton4 is vehicle. Any other id, including
         * radioButton3, falls through to the trailer adapter.
         */
        override fun onQueryTextChange(query: String): Boolean {
            val checkedId = binding.radioGroup.checkedRadioButtonId

            val filter: Filter
            val listener: Filter.FilterListener
            when (checkedId) {
                R.id.radioButton2 -> {
                    filter = companyAdapter.filter
                    listener = TextChangeListener()
                }
                R.id.radioButton1 -> {
                    filter = branchAdapter.filter
                    listener = TextChangeListener()
                }
                R.id.radioButton4 -> {
                    filter = vehicleAdapter.filter
                    listener = TextChangeListener()
                }
                else -> {
                    filter = adTrailerActivity.filter
                    listener = TextChangeListener()
                }
            }
            filter.filter(query, listener)
            return true
        }
    }

    /**
     * Adds the selected count to each tab label, e.g. "Company ( 3 )". The trailer tab gets only
     * its plain title.
     */
    private fun updateTabTitles() {
        binding.radioButton2.text =
            activity.getString(R.string.company) + " ( " + companyAdapter.getSelectedCount() + " )"
        binding.radioButton1.text =
            activity.getString(R.string.branch) + " ( " + branchAdapter.getSelectedCount() + " )"
        binding.radioButton4.text =
            activity.getString(R.string.vehicle) + " ( " + vehicleAdapter.getSelectedCount() + " )"
        binding.radioButton3.text = activity.getString(R.string.trailer)
    }
    private fun setupViews() {
        setContentView(binding.root)
        binding.radioGroup.setOnCheckedChangeListener(this)
        bindSearchView(binding.searchView)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // The adapter must exist before setChangeListener, buildTrailerItems and the
        // checked-change handler use it.
        adTrailerActivity = FilterTrailerActivityAdapter()

        binding.searchView.setOnQueryTextListener(MySearchChangeListener())

        vehicleAdapter.setChildCheckListener(this)
        adTrailerActivity.setChangeListener(this)

        binding.toolbar.toolbar.setTitle(activity.getString(R.string.filter))
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter)

        // Only action_apply does anything here. Returning false leaves the click unconsumed.
        binding.toolbar.toolbar.setOnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == R.id.action_apply) {
                this.submitSelection()
            }
            false
        }
        // The navigation icon means cancel: it restores the last applied state rather than
        // submitting.
        binding.toolbar.toolbar.setNavigationOnClickListener {
            this.applyAndDismiss()
        }

        // The search text is matched against each trailer item's title.
        adTrailerActivity.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<TrailerActivitySummaryItem> {
            override fun apply(item: TrailerActivitySummaryItem): String {
                return item.trailerTitle
            }

        })



        reloadFilters()

        adTrailerActivity.setItems(buildTrailerItems())
        // Records the starting trailer value so a later cancel can restore it.
        selectedTrailerId = adTrailerActivity.getSelectedValue()
        // onCheckedChanged is already registered, so if this check changes the selected button,
        // the trailer adapter is attached and the tab titles are set.
        binding.radioButton3.isChecked = true

        // Lets the base dialog refresh the tab counts whenever a selection changes.
        onSelectionChanged = {
            updateTabTitles()
        }

    }

    /**
     * Vehicle checks update only the vehicle tab label, which costs less than calling
     * updateTabTitles.
     */
    override fun onChildChecked() {
        binding.radioButton4.text =
            activity.getString(R.string.vehicle) + " ( " + vehicleAdapter.getSelectedCount() + " )"
    }

    override fun onBackPressed() {
        super.onBackPressed()
        applyAndDismiss()
    }

    /**
     * The query is cleared with submit set to false so that one tab's search text never filters
     * the next tab's list. Each adapter's own filter is reset before it is attached.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
        when (group?.checkedRadioButtonId) {

            R.id.radioButton2 -> {
                companyAdapter.clearFilter()
                binding.recyclerView.adapter = companyAdapter
                // Scroll to the selected item when exactly one is selected
                binding.recyclerView.post {
                    if (companyAdapter.getSelectedCount() == 1)
                        binding.recyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
                }
            }

            R.id.radioButton1 -> {
                branchAdapter.clearFilter()
                binding.recyclerView.adapter = branchAdapter
            }

            R.id.radioButton4 -> {
                vehicleAdapter.resetFilter()
                binding.recyclerView.adapter = vehicleAdapter

                binding.recyclerView.post {
                    if (vehicleAdapter.getSelectedCount() == 1)
                        binding.recyclerView.smoothScrollToPosition(vehicleAdapter.getFirstCheckedPosition())
                }
            }

            else -> {
                adTrailerActivity.resetFilter()
                binding.recyclerView.adapter = adTrailerActivity
            }
        }
        updateTabTitles()
    }

    /**
     * Restores the ids saved on the last successful submit: driverIds becomes companyIds, groupIds
     * becomes vehicleIds and vehicleTypeIds becomes branchIds, matching how submitSelection stores
     * them.
     */
    private fun applyAndDismiss() {
        viewModel.setCloseEvent(isReady && !Utility.hasSingleItem())
        adTrailerActivity.setSelectedValue(selectedTrailerId)

        companyIds = driverIds
        vehicleIds = groupIds
        branchIds = vehicleTypeIds

        val spinnerItems = java.util.ArrayList<SpinnerItem>()
        for (item in branchSpinnerItems) {
            val spinnerItem = SpinnerItem()
            spinnerItem.spinnerText = item.spinnerText
            spinnerItem.spinnerId = item.spinnerId
            spinnerItem.isChecked = item.isChecked
            spinnerItems.add(spinnerItem)
        }
        reloadFilters()

        // Rebuilds the trailer list, with every entry checked again.
        adTrailerActivity.setItems(buildTrailerItems())

        Utility.hideKeyboard(context, binding.searchView)

        // Guards the dismiss, since this also runs from onBackPressed after the base handler.
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * Pairs the two string arrays by index and marks every item checked. The value array must be
     * at least as long as the title array, or indexing throws. An empty title array gives an empty
     * list.
     */
    private fun buildTrailerItems(): ArrayList<TrailerActivitySummaryItem> {
        trailerItems.clear()
        adTrailerActivity.resetFilter()
        val titleArray = context.resources.getStringArray(R.array.trailer_consider_for_title)
        val valueArray = context.resources.getStringArray(R.array.trailer_consider_for_value)
        val length = titleArray.size
        for (i in 0 until length) {
            val item = TrailerActivitySummaryItem()

            item.trailerTitle = titleArray[i]

            item.trailerValue = valueArray[i]

            item.isCheck = true
            trailerItems.add(item)
        }
        return trailerItems
    }

    /**
     * Shows a toast for the first missing selection only, checking company, branch, vehicle,
     * trailer and then connectivity. For example, if both the company and vehicle ids are "", only
     * the company message appears. With no clickIntegration, a fully valid selection does nothing
     * at all.
     */
    private fun submitSelection() {
        val ids = companyAdapter.getSelectedIdsString()
        val typeIds = branchAdapter.getSelectedIds()
        val vehicleIds = vehicleAdapter.getSelectedIds()
        val trailerActivityId = adTrailerActivity.getSelectedValue()

        if (ids == "") {
            Utility.showShortToast(
                context,
                context.getString(R.string.please_select_company)
            )
        } else if (typeIds == "") {
            Utility.showShortToast(
                context,
                context.getString(R.string.please_select_branch)
            )
        } else if (vehicleIds == "") {
            Utility.showShortToast(
                context,
                context.getString(R.string.please_select_vehicle)
            )
        } else if (trailerActivityId == "") {
            Utility.showShortToast(
                context, context.getString(R.string.please_select_trailer)
            )
        } else if (!NetworkHelper.isInternetAvailable(context)) {
            Toast.makeText(
                context,
                context.getString(R.string.no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        } else if (clickIntegration != null) {
            // Each id is stored twice, once in the saved fields that applyAndDismiss restores from
            // and once in the current fields, so a later cancel comes back to this selection.
            this.isReady = false
            this.driverIds = ids
            this.vehicleTypeIds = typeIds
            this.groupIds = vehicleIds
            companyIds = ids
            branchIds = typeIds
            this.vehicleIds = vehicleIds
            this.selectedTrailerId = adTrailerActivity.getSelectedValue()

            // Called before dismiss, while the dialog is still showing.
            clickIntegration.onFilterApplied(ids, typeIds, vehicleIds, trailerActivityId)

            Utility.hideKeyboard(context, binding.searchView)
            if (isShowing) {
                dismiss()
            }

            val spinnerItems = java.util.ArrayList<SpinnerItem>()
            for (item in companySpinnerItems) {
                val spinnerItem = SpinnerItem()
                spinnerItem.spinnerText = item.spinnerText
                spinnerItem.spinnerId = item.spinnerId
                spinnerItem.isChecked = item.isChecked
                spinnerItems.add(spinnerItem)
            }
            reloadFilters()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated before setupViews because every view call there goes through the lateinit
        // binding, which would throw if it were not yet set.
        binding = FilterFragmentTrailerBinding.inflate(LayoutInflater.from(context))

        setupViews()
    }
}
