/*
 * Shows a report-filter dialog where the user picks companies, branches, vehicles, a vehicle
 * category and an optional distance condition (a comparison type plus a typed value), then applies
 * them. A radio group chooses what the single RecyclerView shows: one of the selection adapters,
 * or the distance text field in place of the list. The search view filters whichever adapter is
 * active. applyFilter checks the choices and stores them in the base-class fields as the applied
 * selection before calling FilterClickIntegration. saveAndDismiss copies that applied selection
 * back so unapplied edits are dropped, and initViews must run from onCreate before any tab or
 * search event because it creates vehicleCategoryAdapter.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import welratec.trakzee.R
import welratec.trakzee.adapter.FilterDistanceAdapter
import welratec.trakzee.adapter.FilterEfficiencyAdapter
import welratec.trakzee.databinding.FilterFragmentEfficiencyBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterDialogEfficiency(
        private val context: FragmentActivity,
        private val filterClickIntegration: FilterClickIntegration?
) : BaseFilterDialog(context),
    RadioGroup.OnCheckedChangeListener,
    FilterDistanceAdapter.OnChildCheckDistanceChange {
    /**
     * Holds the three fixed vehicle-category entries with ids 0, 1 and 2; initViews fills it once
     * and hands it to vehicleCategoryAdapter.
     */
    private var categoryItems: ArrayList<FilterItems> = arrayListOf()
    /**
     * Inflated when the object is built, so the views exist before onCreate; initViews makes its
     * root the dialog's content.
     */
    private val binding: FilterFragmentEfficiencyBinding =
        FilterFragmentEfficiencyBinding.inflate(LayoutInflater.from(context))
    /**
     * Lists the two distance comparison options, with ids 1 and 2, which initViews adds.
     */
    private val distanceAdapter = FilterDistanceAdapter(mContext)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    /**
     * Both distance fields are overwritten on every apply attempt, including attempts that then
     * fail validation.
     */
    private var distanceValue: String = ""
    private var distanceType: String = ""

    private lateinit var vehicleCategoryAdapter: FilterEfficiencyAdapter
    /**
     * The category id from the last successful apply; saveAndDismiss pushes it back into
     * vehicleCategoryAdapter so an unapplied category change is discarded.
     */
    private var vehicleCategoryId:Int = 0

    /**
     * Checks run in a fixed order, and only the first failure shows a toast: company, branch,
     * vehicle (only while the vehicle tab is visible), then distance. For example, with a company
     * and a branch chosen, distance type "1" and an empty value, the else branch asks for a
     * distance.
     */
    private fun applyFilter() {
        val companyIds = companyAdapter.getSelectedIdsString()
        // The category adapter reports one id as a string, e.g. "1" for Movable, which is
        // converted to Int for the callback.
        val vehicleCategory = vehicleCategoryAdapter.getSelectedIds().toInt()
        val branchIds = branchAdapter.getSelectedIds()
        val vehicleIds = vehicleAdapter.getSelectedIds()

        distanceValue = binding.etDistanceValue.text.toString()
        distanceType = distanceAdapter.getSelectedIds()

        // "-1" means no distance type is selected; the raw value is kept for the check below
        val distanceTypeParam = if (distanceType.toInt() == -1) "" else distanceType
        when {
            companyIds == "" -> {
                Utility.showShortToast(
                    context,
                    context.getString(R.string.please_select_company)
                )
            }
            branchIds == "" -> {

                Utility.showShortToast(
                    context,
                    context.getString(R.string.please_select_branch)
                )
            }

            binding.radioFive.visibility == View.VISIBLE && vehicleIds == "" -> {

                Utility.showShortToast(
                    context,
                    context.getString(R.string.please_select_vehicle)
                )
            }
            // Passes when no distance type is chosen, whatever the value field holds, or when some
            // value was typed. Type "2" with value "50" passes. Type "2" with "" falls to the else
            // branch.
            distanceType.toInt() == -1 || distanceValue.isNotEmpty() -> {
                if (NetworkHelper.isInternetAvailable(context)) {
                    filterClickIntegration?.let {
                        // Records the applied state. driverIds and vehicleTypeIds keep the applied
                        // company and branch ids, which saveAndDismiss later copies back into
                        // companyIds and branchIds.
                        isReady = false
                        driverIds = companyIds
                        vehicleTypeIds = branchIds
                        this.companyIds = companyIds
                        this.branchIds = branchIds
                        vehicleCategoryId = vehicleCategory
                        this.vehicleIds = vehicleIds

                        // The branch argument is read from branchAdapter again, giving the same
                        // ids as branchIds.
                        it.onFilterSubmitted(
                            companyIds, branchAdapter.getSelectedIds(),
                            vehicleIds, vehicleCategory, distanceTypeParam, distanceValue
                        )
                        Utility.hideKeyboard(context, binding.searchView)

                        // Dismisses before reloadFilters, so the lists are rebuilt from the
                        // just-applied ids for the next time the dialog opens.
                        if (isShowing) this.dismiss()
                        reloadFilters()
                    }
                } else Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
            }
            else -> {
                Utility.showShortToast(context, context.getString(R.string.please_enter_distance))
            }
        }
    }

    /**
     * Clearing the query runs onQueryTextChange with empty text, which resets the filter on the
     * active adapter, so the dialog reopens with an unfiltered list.
     */
    override fun dismiss() {
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    /**
     * super.onBackPressed may already close the dialog; the isShowing check inside saveAndDismiss
     * stops a second dismiss.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        saveAndDismiss()
    }

    /**
     * Reports a close event that is true only when isReady is set and Utility.hasSingleItem() is
     * false. It then drops any unapplied edits by restoring the last applied category, company and
     * branch ids before reloadFilters runs.
     */
    private fun saveAndDismiss() {
        viewModel.setCloseEvent(isReady && !Utility.hasSingleItem())
        // Restore the selection that was last applied
        vehicleCategoryAdapter.setSelectedIdAndRefresh(vehicleCategoryId)
        companyIds = driverIds
        branchIds = vehicleTypeIds
        reloadFilters()
        Utility.hideKeyboard(context, binding.searchView)
        if (isShowing) this.dismiss()
    }

    /**
     * The query is cleared first so the list being shown is not filtered by text typed on another
     * tab. Each list tab shows the RecyclerView and search view and hides the distance field;
     * rbDistanceValue does the reverse.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
        when (group?.checkedRadioButtonId) {
            R.id.radioOne -> {
                branchAdapter.clearFilter()
                binding.recyclerView.visibility = View.VISIBLE
                binding.etDistanceValue.visibility = View.GONE
                binding.searchView.visibility = View.VISIBLE
                binding.recyclerView.adapter = branchAdapter
            }
            R.id.radioFive -> {
                vehicleAdapter.resetFilter()
                binding.recyclerView.visibility = View.VISIBLE
                binding.etDistanceValue.visibility = View.GONE
                binding.searchView.visibility = View.VISIBLE
                binding.recyclerView.adapter = vehicleAdapter

            }
            R.id.radioSix -> {
                vehicleCategoryAdapter.clearFilter()
                binding.recyclerView.visibility = View.VISIBLE
                binding.etDistanceValue.visibility = View.GONE
                binding.searchView.visibility = View.VISIBLE
                binding.recyclerView.adapter = vehicleCategoryAdapter

            }
            R.id.radioTwo -> {
                companyAdapter.clearFilter()
                binding.recyclerView.visibility = View.VISIBLE
                binding.etDistanceValue.visibility = View.GONE
                binding.searchView.visibility = View.VISIBLE
                binding.recyclerView.adapter = companyAdapter
                // Posted so the scroll happens after the RecyclerView has laid out the newly
                // attached adapter. It scrolls only when exactly one company is selected.
                binding.recyclerView.post {
                    if(companyAdapter.getSelectedCount()==1){
                        binding.recyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
                    }
                }
            }
            R.id.rbDistanceType -> {
                distanceAdapter.clearFilter()
                binding.recyclerView.visibility = View.VISIBLE
                binding.etDistanceValue.visibility = View.GONE
                binding.searchView.visibility = View.VISIBLE
                binding.recyclerView.adapter = distanceAdapter

            }
            R.id.rbDistanceValue -> {
                binding.etDistanceValue.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                binding.searchView.visibility = View.GONE
            }
        }
    }

    /**
     * Order matters here. The content view and listeners are set first, then both adapters' items,
     * then reloadFilters. After that the category baseline is recorded, and checking radioTwo
     * fires onCheckedChanged so the dialog opens on the company list.
     */
    private fun initViews() {
        setContentView(binding.root)
        bindSearchView(binding.searchView)
        binding.radioGroup.setOnCheckedChangeListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.searchView.setOnQueryTextListener(mySearchChangeListener)

        vehicleCategoryAdapter = FilterEfficiencyAdapter(mContext)
        categoryItems.add(FilterItems("All", 0))
        categoryItems.add(FilterItems("Movable", 1))
        categoryItems.add(FilterItems("Immovable", 2))
        vehicleCategoryAdapter.addItems(categoryItems)

        binding.toolbarBack.toolbar.title = mContext.getString(R.string.filter)
        binding.toolbarBack.toolbar.inflateMenu(R.menu.menu_filter)
        binding.toolbarBack.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_apply) {
                applyFilter()
            }
            // Returning false leaves the menu click unconsumed even after applyFilter has run.
            false
        }

        binding.toolbarBack.toolbar.setNavigationOnClickListener {
            saveAndDismiss()
        }

        distanceAdapter.addItem(FilterItems(mContext.getString(R.string.less_than), 1))
        distanceAdapter.addItem(FilterItems(mContext.getString(R.string.greater_than), 2))
        distanceAdapter.setOnChildCheckListener(this)
        distanceAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<FilterItems> {
            override fun apply(item: FilterItems): String {
                return item.name
            }
        })

        reloadFilters()
        // Sets the baseline category that saveAndDismiss restores when the user backs out before
        // ever applying.
        vehicleCategoryId = vehicleCategoryAdapter.getSelectedIds().toInt()
        binding.radioTwo.isChecked = true
        // Assigned last, so label updates start only after setup is finished.
        onSelectionChanged = {
            updateLabels()
        }
    }

    /**
     * Each list tab shows its selection count, e.g. "Company ( 3 )". The category tab shows only
     * its plain title.
     */
    private fun updateLabels() {
        binding.radioTwo.text = "${mContext.getString(R.string.company)} ( ${companyAdapter.getSelectedCount()} )"
        binding.radioOne.text = "${mContext.getString(R.string.branch)} ( ${branchAdapter.getSelectedCount()} )"
        binding.radioFive.text = "${mContext.getString(R.string.vehicle)} ( ${vehicleAdapter.getSelectedCount()} )"
        binding.radioSix.text = mContext.getString(R.string.vehicle_category)
    }

    /**
     * Sends each query to the adapter of the checked tab. The else branch covers radioSix, and
     * also rbDistanceValue, whose search view is hidden.
     */
    private val mySearchChangeListener = object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(mContext, binding.searchView)
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            when (binding.radioGroup.checkedRadioButtonId) {
                R.id.radioTwo -> companyAdapter.filter.filter(
                    newText,
                    TextChangeListener()
                )
                R.id.radioOne -> branchAdapter.filter.filter(
                    newText,
                    TextChangeListener()
                )
                R.id.radioFive -> vehicleAdapter.filter.filter(
                    newText,
                    TextChangeListener()
                )
                R.id.rbDistanceType -> distanceAdapter.filter.filter(newText, TextChangeListener())
                else -> {
                    vehicleCategoryAdapter.filter.filter(newText, TextChangeListener())
                }
            }

            return true
        }
    }

    /**
     * Shows the distance-value tab as soon as any distance type is checked, whatever isChecked is;
     * nothing here hides it again.
     */
    override fun onChildChecked(isChecked: Boolean, checkedId: Int, checkedPosition: Int) {
        binding.rbDistanceValue.visibility = View.VISIBLE
    }

    /**
     * Shows the no-data layout when a search leaves zero items and hides it otherwise.
     */
    private inner class TextChangeListener : android.widget.Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            binding.layNoData.root.visibility = if (count == 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Receives the applied selection. The ids are the strings the adapters produce, and
     * distanceType is empty when no distance type was chosen.
     */
    interface FilterClickIntegration {
        fun onFilterSubmitted(
            companyIds: String,
            branchIds: String,
            vehicleIds: String,
            vehicleCategory: Int,
            distanceType: String,
            distanceValue: String
        )
    }
}
