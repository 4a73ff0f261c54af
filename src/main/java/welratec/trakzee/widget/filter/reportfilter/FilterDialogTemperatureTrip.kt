/*
 * A filter dialog for a temperature trip report: the user picks companies, branches, vehicles,
 * trip calculation items (ignition, speed), a distance comparison type and a distance value, then
 * applies them from the toolbar menu. A radio group chooses which adapter the single RecyclerView
 * shows, and the search view filters whichever adapter is active. Submitting validates the
 * choices, stores the applied ids in inherited fields and hands them to FilterClickIntegration.
 * Resetting, from the navigation icon or back press, restores those stored ids and the trip
 * calculation copy kept in alAlertTypeCopy, then closes the dialog.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Filter
import android.widget.RadioGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.welratec.report.detail.widget.CustomRadioButton
import welratec.trakzee.R
import welratec.trakzee.adapter.FilterDistanceAdapter
import welratec.trakzee.adapter.FilterTripCalculationAdapter
import welratec.trakzee.databinding.FilterFragmentTemperatureTripBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterVehicleAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/**
 * Company, branch and vehicle adapters, the view model and the stored id fields come from
 * BaseFilterDialog; this class adds the trip calculation and distance lists and wires all of them
 * to one list view.
 */
class FilterDialogTemperatureTrip(
    mContext: FragmentActivity,
    private val clickIntegration: FilterClickIntegration?,
    private val screenId: Int = 0,
) : BaseFilterDialog(
    mContext,
    isHideExpireVehicle = false,
    screenId = screenId
),
    RadioGroup.OnCheckedChangeListener,
    FilterVehicleAdapter.OnChildCheckVehicleChange,
    FilterDistanceAdapter.OnChildCheckDistanceChange
{
    // Assigned in init before any other view access, so every listener below can read it.
    private val binding: FilterFragmentTemperatureTripBinding

    // The trip calculation items currently given to tripCalculationAdapter; replaced as a whole by
    // setItems.
    private var alAlertType = arrayListOf<FilterItems>()
    // Restore point for resetFilters; keepTripCalculationCopy clears and refills it in place with
    // fresh FilterItems objects.
    private var alAlertTypeCopy = arrayListOf<FilterItems>()
    private lateinit var tripCalculationAdapter: FilterTripCalculationAdapter
    private lateinit var distanceAdapter: FilterDistanceAdapter

    init {
        binding = FilterFragmentTemperatureTripBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        val searchView = binding.searchView
        bindSearchView(searchView)

        alAlertType = arrayListOf<FilterItems>()

        alAlertTypeCopy = arrayListOf<FilterItems>()

        binding.toolbar.toolbar.setTitle(mContext.getString(R.string.filter))
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter)
        // Only action_apply triggers submitFilter, and the listener returns false in every case,
        // so the click is reported as not consumed.
        binding.toolbar.toolbar.setOnMenuItemClickListener { menuItem: MenuItem ->
            if (menuItem.itemId == R.id.action_apply)
                submitFilter()
            false
        }
        // The navigation icon discards unapplied changes, the same as a back press.
        binding.toolbar.toolbar.setNavigationOnClickListener { resetFilters() }
        binding.radioGroup.setOnCheckedChangeListener(this@FilterDialogTemperatureTrip)
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)

        tripCalculationAdapter = FilterTripCalculationAdapter(mContext)
        // Each check toggle in the trip calculation list only refreshes the count in
        // radioButton5's label.
        tripCalculationAdapter.setChangeListener(object : FilterTripCalculationAdapter.OnTripCalculationCheckChange { override fun onChildChecked(isChecked: Boolean, id: Int, position: Int) = onTripCalculationChecked(isChecked, id, position) })
        // Ids 0 and 1 are the values that selectedIdString can later report to onApplyFilter.
        // Because setItems also fills alAlertTypeCopy, a reset before the first apply returns to
        // this starting state.
        val list = ArrayList<FilterItems>()
        list.add(FilterItems(name = context.getString(R.string.FilterIgnition), id = 0))
        list.add(FilterItems(name = context.getString(R.string.speed), id = 1))
        setItems(list)
        // Shows the label with the checked count, e.g. " ( 0 ) " when neither item is checked.
        binding.radioButton5.text =
            context.getString(R.string.trip_calculation).toString() + " ( " + tripCalculationAdapter.countSelected() + " )"
        tripCalculationAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<FilterItems> {
            override fun apply(item: FilterItems): String = item.name
        })

        distanceAdapter = FilterDistanceAdapter(mContext)
        // Ids 1 and 2 are the distanceType values sent on apply; with nothing selected,
        // submitFilter expects the adapter to report "-1".
        distanceAdapter.addItem(FilterItems(name =  mContext.getString(R.string.less_than), id = 1))
        distanceAdapter.addItem(FilterItems(name =  mContext.getString(R.string.greater_than), id = 2))
        distanceAdapter.setOnChildCheckListener(this)
        distanceAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<FilterItems> {
            override fun apply(item: FilterItems): String = item.name
        })

        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        // Vehicle check changes call the no-argument onChildChecked below.
        vehicleAdapter.setChildCheckListener(this)
        reloadFilters()

        // The radio group listener is already set, so checking this button runs onCheckedChanged
        // and picks the first list shown.
        binding.radioButton2.isChecked = true
        // Rebuilds all four count labels at once from the adapters' current selections.
        onSelectionChanged = {
            binding.radioButton2.text =
                context.getString(R.string.company)
                    .toString() + " ( " + companyAdapter.getSelectedCount() + " )"
            binding.radioButton1.text =
                context.getString(R.string.branch)
                    .toString() + " ( " + branchAdapter.getSelectedCount() + " )"
            binding.radioButton6.text =
                context.getString(R.string.vehicle)
                    .toString() + " ( " + vehicleAdapter.getSelectedCount() + " )"
            binding.radioButton5.text =
                context.getString(R.string.trip_calculation).toString() + " ( " + tripCalculationAdapter.countSelected() + " )"
        }

        // Back press resets and closes instead of leaving unapplied selections in place.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                resetFilters()
            }
        })
    }

    // All values arrive as strings; distanceType is empty when no distance type is chosen, and
    // distanceValue is the raw text of the input field.
    interface FilterClickIntegration {
        fun onApplyFilter(
            companyIds: String?,
            branchIds: String?,
            vehicleIds: String?,
            tripCalculationId: String?,
            distanceType: String?,
            distanceValue: String?,
        )
    }

    // Order matters: the copy is taken from the new list before the adapter receives it, and the
    // adapter's search filter is cleared first so the full list is shown.
    private fun setItems(alAlertType: ArrayList<FilterItems>) {
        this.alAlertType = alAlertType
        keepTripCalculationCopy()
        tripCalculationAdapter.resetFilter()
        tripCalculationAdapter.setFilterItems(alAlertType)
    }

    /**
     * The trip calculation items are copied as new FilterItems, so later check toggles in the
     * adapter leave this copy intact for resetFilters.
     */
    private fun keepTripCalculationCopy() {
        alAlertTypeCopy.clear()
        for (item in alAlertType) {
            alAlertTypeCopy.add(FilterItems(name = item.name, id = item.id, check = item.check))
        }
    }

    private var distanceValue = ""
    private var distanceType = ""

    // Collects every selection, validates it, then applies and closes only when the network is
    // available and an integration is present.
    private fun submitFilter() {
        val companyIds = companyAdapter.getSelectedIdsString()
        val vehicleIds = vehicleAdapter.getSelectedIds()
        val branchIds = branchAdapter.getSelectedIds()

        val tripCalculationId = tripCalculationAdapter.selectedIdString

         distanceValue = binding.editText.text.toString()
         distanceType = distanceAdapter.getSelectedIds()

        // No distance type gives "-1", which is sent as an empty string; "2" (greater than) is
        // passed through unchanged.
        val distanceTypeN = if (distanceType.toInt() == -1) "" else distanceType

        // Checks run in order and the first failure shows its toast and stops. For example,
        // distance type "1" with an empty input field passes the first three checks and then asks
        // for a distance.
        if (companyIds == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_company))
        } else if (branchIds == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_branch))
        } else if (vehicleIds == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_vehicle))
        } else if (distanceType.toInt() != -1 && distanceValue.isEmpty()) {
            Utility.showShortToast(context, context.getString(R.string.please_enter_distance))
        } else {
            // Without a connection only a toast appears; the dialog stays open with the user's
            // selections.
            if (NetworkHelper.isInternetAvailable(context)) {
                if (clickIntegration != null) {
                    // These inherited fields keep the last applied ids and resetFilters reads them
                    // back in the same pairing: driverIds for companies, vehicleTypeIds for
                    // branches and groupIds for vehicles.
                    driverIds = companyIds
                    vehicleTypeIds = branchIds
                    groupIds = vehicleIds
                    this.companyIds = companyIds
                    this.branchIds = branchIds
                    this.vehicleIds = vehicleIds
                    clickIntegration.onApplyFilter(companyIds, branchIds, vehicleIds, tripCalculationId,distanceTypeN,distanceValue)
                    Utility.hideKeyboard(context, binding.searchView)
                    // Dismissing first lets the overridden dismiss clear the search before the
                    // adapters are reloaded from the new ids.
                    if (isShowing) dismiss()
                    reloadFilters()
                    // The applied trip calculation items become the restore point.
                    keepTripCalculationCopy()
                }
            } else {
                Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    private fun resetFilters() {
        // The flag passed depends on isReady and Utility.hasSingleItem, both evaluated before any
        // state is restored.
        viewModel.setCloseEvent(isReady && !Utility.hasSingleItem())

        // Puts back the ids from the last successful apply, discarding anything the user changed
        // since then.
        companyIds = driverIds
        vehicleIds = groupIds
        branchIds = vehicleTypeIds

        reloadFilters()
        val list = ArrayList<FilterItems>()
        // The copy is taken before setItems, because setItems rebuilds alAlertTypeCopy.
        for (item in alAlertTypeCopy) {
            list.add(FilterItems(name = item.name, id = item.id, check = item.check))
        }
        // The adapter gets fresh objects, and setItems then rebuilds the copy from them with the
        // same content.
        setItems(list)
        Utility.hideKeyboard(context, binding.searchView)
        if (isShowing) dismiss()
    }

    // The count is read back from the adapter rather than worked out from isChecked, so the label
    // always matches the list.
    private fun onTripCalculationChecked(isChecked: Boolean, id: Int, position: Int) {
        binding.radioButton5.text =
            context.getString(R.string.trip_calculation).toString() + " ( " + tripCalculationAdapter.countSelected() + " )"
    }

    // Vehicle adapter callback; only the vehicle count label changes here.
    override fun onChildChecked() {
        binding.radioButton6.text =
            context.getString(R.string.vehicle)
                .toString() + " ( " + vehicleAdapter.getSelectedCount() + " )"
    }

    // Distance adapter callback: any check reveals the distance value option, and this file only
    // ever sets it to VISIBLE.
    override fun onChildChecked(isChecked: Boolean, id: Int, position: Int) {
        binding.rbDistanceValue.visibility = View.VISIBLE

    }

    // Clearing the query lets the query listener re-filter the active list with empty text, so the
    // next opening starts unfiltered.
    override fun dismiss() {
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    // Scrolls only when exactly one company is selected; with none or several, the list keeps its
    // position.
    private fun scrollToSelected(this_: FilterDialogTemperatureTrip) {
        if (this_.companyAdapter.getSelectedCount() == 1) {
            this_.binding.recyclerView.smoothScrollToPosition(this_.companyAdapter.getFirstSelectedIndex())
        }
    }

    // Each switch clears the search and the no-data view, then shows either the list with the
    // matching adapter or, for the distance value, the text field alone.
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
        binding.noData.root.visibility = View.INVISIBLE
        binding.searchView.visibility = View.VISIBLE
        when (radioGroup.checkedRadioButtonId) {
            R.id.rbCompany -> {
                companyAdapter.clearFilter()
                binding.recyclerView.visibility = View.VISIBLE
                binding.editText.visibility = View.GONE
                binding.recyclerView.adapter = (companyAdapter)
                val this_ = this
                // Posted so that the scroll runs after the RecyclerView has laid out the newly set
                // adapter.
                binding.recyclerView.post { scrollToSelected(this_) }
            }

            R.id.rbBranch -> {
                branchAdapter.clearFilter()
                binding.recyclerView.visibility = View.VISIBLE
                binding.editText.visibility = View.GONE
                binding.searchView.visibility = View.VISIBLE
                binding.recyclerView.adapter = (branchAdapter)
            }
            R.id.rbTripCalculation -> {
                tripCalculationAdapter.resetFilter()
                binding.recyclerView.visibility = View.VISIBLE
                binding.editText.visibility = View.GONE
                binding.searchView.visibility = View.VISIBLE
                binding.recyclerView.adapter = (tripCalculationAdapter)
            }
            R.id.rbDistanceType -> {
                distanceAdapter.clearFilter()
                binding.recyclerView.visibility = View.VISIBLE
                binding.editText.visibility = View.GONE
                binding.searchView.visibility = View.VISIBLE
                binding.recyclerView.adapter = (distanceAdapter)
            }

            // The distance value is typed rather than picked, so the list and search are hidden.
            R.id.rbDistanceValue -> {
                binding.editText.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                binding.searchView.visibility = View.GONE
            }
            else -> {
                vehicleAdapter.resetFilter()
                binding.recyclerView.visibility = View.VISIBLE
                binding.editText.visibility = View.GONE
                binding.searchView.visibility = View.VISIBLE
                binding.recyclerView.adapter = (vehicleAdapter)
            }
        }
    }


    // Shows the no-data view when a search leaves zero matching items, and hides it otherwise.
    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            binding.noData.root.visibility = if (count == 0) View.VISIBLE else View.GONE
        }
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        /**
         * Filtering already happens on each text change, so submitting only hides the keyboard.
         */
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.searchView)
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            val rb: CustomRadioButton =
                binding.radioGroup.findViewById(binding.radioGroup.checkedRadioButtonId)
            // Uses the same id-to-adapter mapping as onCheckedChanged, so the search always
            // filters the list currently shown.
            when (binding.radioGroup.checkedRadioButtonId) {
                R.id.rbCompany -> {
                    this@FilterDialogTemperatureTrip.companyAdapter.filter.filter(
                        newText,
                        TextChangeListener()
                    )
                }
                R.id.rbBranch -> {
                    this@FilterDialogTemperatureTrip.branchAdapter.filter.filter(
                        newText,
                        TextChangeListener()
                    )
                }
                R.id.rbTripCalculation -> {
                    tripCalculationAdapter.filter.filter(newText, TextChangeListener())
                }
                R.id.rbDistanceType -> {
                    distanceAdapter.filter.filter(newText, TextChangeListener())
                }
                else -> {
                    this@FilterDialogTemperatureTrip.vehicleAdapter.filter.filter(
                        newText,
                        TextChangeListener()
                    )
                }
            }
            return true
        }
    }
}
