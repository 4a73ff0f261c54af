/*
 * A filter dialog for the over-speed summary report, where the user picks company, branch,
 * vehicle, speed limit type and value, and distance type and value. One radio group chooses which
 * single list or input the dialog shows, and onCheckedChanged swaps the shared RecyclerView's
 * adapter and the visibility of the search view and the two text fields. Search text is sent to
 * the adapter of the checked tab, and each filter result shows or hides the empty-state view. The
 * apply menu runs submitFilter, which checks the choices in a fixed order and passes them as
 * strings to FilterClickIntegration. Submitted ids are saved in inherited fields so that closing
 * by back or navigation restores them.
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
import androidx.recyclerview.widget.LinearLayoutManager

import welratec.trakzee.R
import welratec.trakzee.adapter.FilterDistanceAdapter
import welratec.trakzee.adapter.FilterOverSpeedLimitValueAdapter
import welratec.trakzee.adapter.FilterOverSpeedSummaryAdapter
import welratec.trakzee.databinding.FilterFragmentOverspeedSummaryBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterVehicleAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/**
 * When integration is null, a valid submit still hides the keyboard and dismisses the dialog, but
 * nothing is saved or sent; screenId is only passed to the base dialog.
 */
class FilterDialogOverSpeedSummary(context: FragmentActivity,private val integration: FilterClickIntegration?,private val screenId:Int=0) :
    BaseFilterDialog(context, screenId = screenId),
    RadioGroup.OnCheckedChangeListener, TextWatcher,
    FilterVehicleAdapter.OnChildCheckVehicleChange, FilterDistanceAdapter.OnChildCheckDistanceChange {
    /**
     * Inflated from the activity's inflater and made the content view first thing in init, before
     * any of its views are set up.
     */
    private val binding = FilterFragmentOverspeedSummaryBinding.inflate(LayoutInflater.from(context))
    /**
     * Read from summaryAdapter only at submit time; "1" marks the custom limit and "2" as per
     * alert, matching the ids added in init.
     */
    private var speedLimitType:String=""
    private     var selectedSpeedLimitValue:String=""
    private lateinit var summaryAdapter:FilterOverSpeedSummaryAdapter
    private lateinit var limitValueAdapter:FilterOverSpeedLimitValueAdapter
    /**
     * Read from the two distance inputs only at submit time; an empty string until the first
     * submit.
     */
    private var distanceValue=""
    private var distanceType=""
    private lateinit var distanceAdapter:FilterDistanceAdapter

    init {
        setContentView(binding.root)
        bindSearchView(binding.searchView)
        binding.radioGroup.setOnCheckedChangeListener(this)
        binding.recyclerView.layoutManager= LinearLayoutManager(mContext)
        summaryAdapter = FilterOverSpeedSummaryAdapter(mContext)
        // The numbers passed to FilterItems are the ids the adapters report as selected values at
        // submit time.
        summaryAdapter.addItem(FilterItems(mContext.getString(R.string.custom), 1))
        summaryAdapter.addItem(FilterItems(mContext.getString(R.string.as_per_alert), 2))
        // The custom type is preselected, so the speed limit value tab opens on the typed input
        // unless the user changes the type.
        summaryAdapter.setSelectedIdAndRefresh(1)
        limitValueAdapter = FilterOverSpeedLimitValueAdapter(mContext)
        limitValueAdapter.addItem(FilterItems(mContext.getString(R.string.overspeed), 1))
        // When the type is not custom, these ids are the speed limit value sent on submit.
        limitValueAdapter.addItem(FilterItems(mContext.getString(R.string.zone_over_speeding), 53))
        limitValueAdapter.setSelectedIdAndRefresh(1)
        // Each filter consumer returns the item name, so search text is matched against the shown
        // label.
        summaryAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<FilterItems>{
            override fun apply(item: FilterItems): String {
                return item.name
            }
        })
        limitValueAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<FilterItems>{
            override fun apply(item: FilterItems): String {
                return item.name
            }
        })
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        // Vehicle checks call onChildChecked(), which refreshes only the vehicle tab label.
        vehicleAdapter.setChildCheckListener(this)
        binding.toolbarBack.toolbar.setTitle(mContext.getString(R.string.filter))
        binding.toolbarBack.toolbar.inflateMenu(R.menu.menu_filter)
        // Only menu_apply does anything; returning false for every item leaves the event
        // unconsumed.
        binding.toolbarBack.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.menu_apply) {
                submitFilter()
            }
            return@setOnMenuItemClickListener false
        }

        binding.toolbarBack.toolbar.setNavigationOnClickListener {
            resetAndDismiss()
        }

        distanceAdapter=FilterDistanceAdapter(mContext)
        distanceAdapter.addItem(
            FilterItems( mContext.getString(R.string.less_than), 1)
        )
        distanceAdapter.addItem(
            FilterItems(mContext.getString(R.string.greater_than), 2)
        )
        // Greater than starts selected, so distanceType is "2" unless the user changes it.
        distanceAdapter.setSelectedId(2)

        distanceAdapter.setOnChildCheckListener(this)
        distanceAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<FilterItems>{
            override fun apply(item: FilterItems): String {
                return item.name
            }

        })
        reloadFilters()

        // Checking this button fires the radio group listener set above, so onCheckedChanged fills
        // the list for the opening tab.
        binding.radioButton2.isChecked=true
        // The base dialog calls this on selection changes; updateTitles rewrites the company,
        // vehicle and branch counts in the tab labels.
        onSelectionChanged = {
            updateTitles()
        }
    }

    /**
     * Reads every adapter and input, validates, and only on success stores a snapshot of the ids
     * and sends them to integration.
     */
    private fun submitFilter() {
        val companyIds = companyAdapter.getSelectedIdsString()
        val vehicleIds = vehicleAdapter.getSelectedIds()
        val branchIds = branchAdapter.getSelectedIds()
        // For the custom type the value is the typed text, so a blank field fails the
        // selectedSpeedLimitValue check below.
        speedLimitType = summaryAdapter.selectedValues
        // "1" is the custom speed limit, typed in by the user
        selectedSpeedLimitValue = if (speedLimitType == "1") {
            binding.etSpeedLimit.text.toString()
        } else
            limitValueAdapter.selectedValues
        distanceValue=binding.etDistanceValue.text.toString()
        distanceType= distanceAdapter.getSelectedIds()
        // -1 means no distance type; it is sent as empty
        val distanceType1 = if (distanceType.toInt()==-1) "" else distanceType

        // Checks run top to bottom and only the first failure is reported; with no company and no
        // branch the user sees only the company message.
        when {
            companyIds == "" -> Utility.showShortToast(
                getContext(),
                getContext().getString(R.string.please_select_company)
            )
            branchIds == "" -> Utility.showShortToast(
                getContext(),
                getContext().getString(R.string.please_select_branch)
            )
            // The vehicle is required only while the vehicle tab is visible.
            binding.radioButton7.visibility == android.view.View.VISIBLE && vehicleIds == "" -> Utility.showShortToast(
                getContext(),
                getContext().getString(R.string.please_select_vehicle)
            )
            speedLimitType == "" -> Utility.showShortToast(
                getContext(),
                mContext.getString(R.string.please_select_speed_limit)
            )
            selectedSpeedLimitValue == "" -> Utility.showShortToast(
                getContext(),
                getContext().getString(R.string.please_add_speed_limit_value)
            )
            // A distance value is required only when a distance type is selected; with type "-1"
            // an empty value passes and both are sent empty.
            distanceType.toInt()!=-1 && distanceValue.isEmpty() -> Utility.showShortToast(
                getContext(), getContext().getString(R.string.please_enter_distance)
            )
            else -> if (NetworkHelper.isInternetAvailable(getContext())) {
                integration?.let {
                    // driverIds, vehicleTypeIds and groupIds keep the submitted company, branch
                    // and vehicle ids; resetAndDismiss copies them back to discard later
                    // unsubmitted changes.
                    isReady = false
                    driverIds = companyIds
                    vehicleTypeIds = branchIds
                    groupIds = vehicleIds
                    this.companyIds = companyIds
                    this.branchIds = branchIds
                    this.vehicleIds = vehicleIds
                    // The callback gets distanceType1, so a "-1" type arrives as an empty string,
                    // while distanceValue is passed as typed.
                    integration.onFilterSubmit(
                        companyIds,
                        branchIds,
                        vehicleIds,
                        speedLimitType,
                        selectedSpeedLimitValue,distanceType1,distanceValue
                    )
                }

                Utility.hideKeyboard(getContext(), binding.searchView)
                // The isShowing check keeps dismiss from running on a dialog that is already
                // closed.
                if (isShowing) {
                    dismiss()
                }
                reloadFilters()
            } else Toast.makeText(getContext(), getContext().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Every argument is passed as a string; speedLimitId is nullable in the signature, but
     * submitFilter always passes speedLimitType, which is never null.
     */
    interface FilterClickIntegration {
        fun onFilterSubmit(
            companyIds: String,
            branchIds: String,
            vehicleIds: String,
            speedLimitId: String?,
            selectedSpeedLimitValue:String,distanceType:String,distanceValue:String
        )
    }

    /**
     * After the base dismiss, the search text is cleared without submitting and focus and keyboard
     * are released, so the next opening starts with an empty query.
     */
    override fun dismiss() {
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(getContext(), binding.searchView)
    }

    /**
     * No work happens after a text change; filtering is done in onTextChanged.
     */
    override fun afterTextChanged(editable: Editable) {

    }

    /**
     * No work happens before a text change.
     */
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

    }

    /**
     * Reports a close event that is true only if the dialog is ready and Utility.hasSingleItem()
     * is false, then restores company, vehicle and branch ids from the last submitted snapshot
     * before reloading and dismissing.
     */
    private fun resetAndDismiss() {
        viewModel.setCloseEvent(isReady && !Utility.hasSingleItem())
        Utility.hideKeyboard(getContext(), binding.searchView)
        // Each pair restores from the field submitFilter filled: driverIds to companyIds, groupIds
        // to vehicleIds, vehicleTypeIds to branchIds.
        companyIds = driverIds
        vehicleIds = groupIds
        branchIds = vehicleTypeIds
        reloadFilters()
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * The base back handling runs first, then the same restore as the navigation icon.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        resetAndDismiss()
    }

    /**
     * Builds labels such as "Company ( 3 )" from each adapter's selected count.
     */
    private fun updateTitles() {
        binding.radioButton2.text =
            "${mContext.getString(R.string.company)} ( ${companyAdapter.getSelectedCount()} )"
        binding.radioButton7.text =
            "${mContext.getString(R.string.vehicle)} ( ${vehicleAdapter.getSelectedCount()} )"
        binding.radioButton1.text =
            "${mContext.getString(R.string.branch)} ( ${branchAdapter.getSelectedCount()} )"
    }

    /**
     * Fired by vehicleAdapter checks; the company and branch labels are left to
     * onSelectionChanged.
     */
    override fun onChildChecked() {
            binding.radioButton7.text =
                "${mContext.getString(R.string.vehicle)} ( ${vehicleAdapter.getSelectedCount()} )"
    }



    /**
     * Each tab first clears the search, hides the keyboard and hides the empty-state view, then
     * shows either the list with search or one text field.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        binding.searchView.setQuery("",false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(getContext(),binding.searchView)
        binding.pdl.root.visibility = View.INVISIBLE
        when {
            radioGroup.checkedRadioButtonId == R.id.rbCompany -> {
                companyAdapter.clearFilter()
              binding.searchView.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.VISIBLE
                binding.etDistanceValue.visibility = View.GONE
                binding.etSpeedLimit.visibility = View.GONE
                binding.recyclerView.adapter = companyAdapter
                // With exactly one company selected, the list scrolls to it so the selection is in
                // view.
                if(companyAdapter.getSelectedCount() == 1) {
                    binding.recyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
                }
            }
            radioGroup.checkedRadioButtonId == R.id.rbBranch -> {
                branchAdapter.clearFilter()
                binding.searchView.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.VISIBLE
                binding.etDistanceValue.visibility = View.GONE
                binding.etSpeedLimit.visibility = View.GONE
                binding.recyclerView.adapter = branchAdapter
            }
            radioGroup.checkedRadioButtonId == R.id.rbSpeedLimitType -> {
                binding.searchView.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.VISIBLE
                binding.etDistanceValue.visibility = View.GONE
                binding.etSpeedLimit.visibility = View.GONE
                binding.recyclerView.adapter = summaryAdapter
            }
            // The adapter is set before the type is checked; with no type chosen only a toast is
            // shown, and visibility stays as the previous tab left it.
            radioGroup.checkedRadioButtonId==R.id.rbSpeedLimitValue->{
                binding.etDistanceValue.visibility = View.GONE
                binding.recyclerView.adapter=limitValueAdapter
                if (summaryAdapter.selectedValues==""){
                    showToast(mContext.getString(R.string.please_select_speed_limit))
                }
                else{
                    // The custom type "1" swaps the list for the speed limit field, since its
                    // value is typed, not picked.
                    if(summaryAdapter.selectedValues == "1") {
                        binding.searchView.visibility = View.GONE
                        binding.recyclerView.visibility = View.GONE
                        binding.etSpeedLimit.visibility = View.VISIBLE
                    }
                    else{
                        binding.searchView.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.VISIBLE
                        binding.etSpeedLimit.visibility = View.GONE
                    }
                }

            }
            radioGroup.checkedRadioButtonId==R.id.rbDistanceType->{
                distanceAdapter.clearFilter()
                binding.recyclerView.visibility = View.VISIBLE
                binding.etSpeedLimit.visibility = View.GONE
                binding.etDistanceValue.visibility = View.GONE
                binding.searchView.visibility = View.VISIBLE
                binding.recyclerView.adapter = distanceAdapter
            }
            // The adapter is left unchanged; only the distance field is shown.
            radioGroup.checkedRadioButtonId == R.id.rbDistanceValue -> {
                binding.etDistanceValue.visibility=View.VISIBLE
                binding.recyclerView.visibility=View.GONE
                binding.etSpeedLimit.visibility=View.GONE
                binding.searchView.visibility=View.GONE
            }
            else -> {
                binding.searchView.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.VISIBLE
                binding.etSpeedLimit.visibility = View.GONE
                binding.etDistanceValue.visibility = View.GONE
                vehicleAdapter.resetFilter()
                binding.recyclerView.adapter = vehicleAdapter
                // With one vehicle checked, the list scrolls to it.
                if(vehicleAdapter.getSelectedCount() == 1) {
                    binding.recyclerView.smoothScrollToPosition(vehicleAdapter.getFirstCheckedPosition())
                }
            }
        }
    }





    /**
     * Routes text to the checked tab's adapter like onQueryTextChange, but has no distance branch,
     * so with rbDistanceType or rbDistanceValue checked the text filters vehicleAdapter.
     */
    override fun onTextChanged(query: CharSequence, start: Int, before: Int, count: Int) {
        binding.apply {
            when {
                radioGroup.checkedRadioButtonId == R.id.rbCompany -> {
                    companyAdapter.filter.filter(query, TextChangeListener())
                }

                radioGroup.checkedRadioButtonId == R.id.rbBranch -> {
                    branchAdapter.filter.filter(query, TextChangeListener())
                }
                radioGroup.checkedRadioButtonId==R.id.rbSpeedLimitType-> {
                    summaryAdapter.filter.filter(query, TextChangeListener())
                }
                radioGroup.checkedRadioButtonId==R.id.rbSpeedLimitValue->{
                    limitValueAdapter.filter.filter(query,TextChangeListener())
                }

                else -> {
                    vehicleAdapter.filter.filter(query, TextChangeListener())

                }
            }
        }
    }


    /**
     * A count of 0 shows the empty-state view (pdl) and any other count hides it; onCheckedChanged
     * hides it again on each tab change.
     */
    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            binding.pdl.root.visibility = if (count == 0) View.VISIBLE else View.GONE
        }
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        /**
         * Returning true marks the submit as handled after hiding the keyboard; filtering already
         * happened while typing.
         */
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(mContext, binding.searchView)
            return true
        }

        /**
         * Each change filters only the adapter of the checked tab; returning true marks the change
         * as handled.
         */
        override fun onQueryTextChange(query: String): Boolean {

            binding.apply {
                when {
                    radioGroup.checkedRadioButtonId == R.id.rbCompany -> {
                        companyAdapter.filter.filter(query, TextChangeListener())
                    }

                    radioGroup.checkedRadioButtonId == R.id.rbBranch -> {
                        branchAdapter.filter.filter(query, TextChangeListener())
                    }
                    radioGroup.checkedRadioButtonId==R.id.rbSpeedLimitType-> {
                        summaryAdapter.filter.filter(query, TextChangeListener())
                    }
                    radioGroup.checkedRadioButtonId==R.id.rbSpeedLimitValue->{
                        limitValueAdapter.filter.filter(query, TextChangeListener())
                    }
                    radioGroup.checkedRadioButtonId==R.id.rbDistanceType->{
                        distanceAdapter.filter.filter(query, TextChangeListener())
                    }
                    else -> {
                        vehicleAdapter.filter.filter(query, TextChangeListener())
                    }
                }
            }
            return true
        }
    }

    /**
     * Any distance type check, checked or unchecked, shows the distance value tab, and nothing
     * here hides it again.
     */
    override fun onChildChecked(isChecked: Boolean, id: Int, position: Int) {
            binding.rbDistanceValue.visibility=View.VISIBLE
    }
}
