/*
 * Drives a report filter dialog where the user picks company, branch, vehicle, expense category,
 * expense type and subtype from lists shown in one RecyclerView, and the radio tabs swap which
 * adapter it shows. Picking a category rebuilds the expense-type list from the categories loaded
 * through ExpenseDetailViewModel, and picking an expense type rebuilds the subtype list. The apply
 * menu item checks the picks in a fixed order, then passes them as id strings to
 * FilterClickIntegration and saves them in base-class fields. Closing without applying copies
 * those saved fields back and reloads.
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
import welratec.trakzee.adapter.FilterExpenseCategoryAdapter
import welratec.trakzee.adapter.FilterExpenseTypeAdapter
import welratec.trakzee.adapter.FilterSubTypeAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.FilterFragmentSubtypeReportBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.expense.ExpenseDetailViewModel
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.ExpenseCategoryTypeItem
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterVehicleAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/**
 * Acts as the listener for its own radio group, for text changes and for the check callbacks of
 * the vehicle, category and expense-type adapters, all wired up in init.
 */
class FilterDialogSubType(context: FragmentActivity, private val listener: FilterClickIntegration?) : BaseFilterDialog(context) ,
    RadioGroup.OnCheckedChangeListener,
    TextWatcher,
    FilterVehicleAdapter.OnChildCheckVehicleChange,
    FilterExpenseCategoryAdapter.OnChildCheckExpenseCategoryChange,
    FilterExpenseTypeAdapter.OnChildCheckExpenseTypeChange {

    private val categoryAdapter: FilterExpenseCategoryAdapter = FilterExpenseCategoryAdapter(activity)
    private val expenseTypeAdapter: FilterExpenseTypeAdapter = FilterExpenseTypeAdapter(activity)
    private val subTypeAdapter: FilterSubTypeAdapter = FilterSubTypeAdapter(activity)
    /**
     * Fixed two-entry list fed to categoryAdapter; its ids are the values that
     * onExpenseCategoryChecked switches on.
     */
    private var filterItems: ArrayList<FilterItems> = arrayListOf()
    private var expenseViewModel: ExpenseDetailViewModel = ViewModelProvider(context)[ExpenseDetailViewModel::class.java]
    /**
     * Replaced whole by each successful result in onCategoriesLoaded, and empty until the first
     * one, so category picks made before loading finishes add no expense types.
     */
    private var categoryItems: ArrayList<ExpenseCategoryTypeItem> = arrayListOf()
    /**
     * Makes opening the category tab register the LiveData observer only once; without it each
     * visit would add another observer and onCategoriesLoaded would run several times per result.
     */
    private var expenseTypesObserved = false

    /**
     * Kotlin runs initializers in declaration order, so the binding is inflated before the init
     * block below uses it.
     */
    val binding: FilterFragmentSubtypeReportBinding = FilterFragmentSubtypeReportBinding.inflate(LayoutInflater.from(context))

    init {
        binding.apply {
            setContentView(root)

            bindSearchView(searchView)
            radioGroup.setOnCheckedChangeListener(this@FilterDialogSubType)

            val manager = LinearLayoutManager(activity)
            recyclerView.layoutManager = manager
            searchView.setOnQueryTextListener(MySearchChangeListener())

            // Company and branch lists allow a single pick, while the vehicle, category and
            // expense-type lists report their checks back to this dialog.
            companyAdapter.setSingleSelection(true)
            branchAdapter.setSingleSelection(true)
            vehicleAdapter.setChildCheckListener(this@FilterDialogSubType)
            categoryAdapter.setOnChildCheckListener(this@FilterDialogSubType)
            expenseTypeAdapter.setOnChildCheckListener(this@FilterDialogSubType)
            // Category ids 4470 and 4471 pick the first and second loaded expense category
            filterItems.add(FilterItems("Variable", 4470))
            filterItems.add(FilterItems("Fix", 4471))

            categoryAdapter.setItems(filterItems)


            expenseTypeAdapter.resetToAll()
            subTypeAdapter.resetWithAll()


            toolbar.toolbar.title = activity.getString(R.string.filter)
            toolbar.toolbar.inflateMenu(R.menu.menu_filter)
            // Returning false leaves the click unconsumed; only the apply item triggers any work.
            toolbar.toolbar.setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.action_apply) {
                    submitSelection()
                }
                false
            }

            // The navigation button acts as cancel, since applyAndClose restores the last
            // submitted selection.
            toolbar.toolbar.setNavigationOnClickListener { applyAndClose() }

            reloadFilters()
            // Checking this button fires the radio group's listener, so onCheckedChanged attaches
            // its adapter right away.
            binding.radioButton2.isChecked = true

            // After any selection change, the company, vehicle and branch buttons show fresh
            // counts.
            onSelectionChanged = {
                updateLabelTexts()
            }


        }
    }

    /**
     * Holds the categories picked in onExpenseCategoryChecked; it is cleared on every category
     * check before being refilled.
     */
    private val selectedItems = arrayListOf<ExpenseCategoryTypeItem>()


    /**
     * Checks run in the order of the when, and only the first empty selection gets a toast: with
     * no company and no branch, only the company message appears. Vehicle is required only while
     * radioButton6, the vehicle count label, is visible. Subtype is never required.
     */
    private fun submitSelection() {
        val companyIds = companyAdapter.getSelectedIdsString()
        val deviceType = vehicleAdapter.getSelectedIds()
        val branchIds = branchAdapter.getSelectedIds()
        val expenseCategory = categoryAdapter.getSelectedIds()
        val expenseType = expenseTypeAdapter.getSelectedIds()
        val subTypeId = subTypeAdapter.getSelectedIdsString()

        when {


            companyIds.isEmpty() -> Utility.showShortToast(
                context,
                context.getString(R.string.please_select_company)
            )

            branchIds.isEmpty() -> Utility.showShortToast(
                context,
                context.getString(R.string.please_select_branch)
            )

            expenseCategory.isEmpty() -> Utility.showShortToast(
                context,
                context.getString(R.string.please_select_expense_category)
            )

            binding.radioButton6.visibility == View.VISIBLE && deviceType.isEmpty() -> Utility.showShortToast(
                context,
                context.getString(R.string.please_select_vehicle)
            )

            expenseType.isEmpty() -> Utility.showShortToast(
                context,
                context.getString(R.string.please_select_expense_type)
            )
            else -> {
                // An empty subtype selection is sent to the listener as "0".
                val finalSubTypeId = subTypeId.ifEmpty { "0" }
                // When offline, the dialog stays open with its picks and only a toast is shown.
                if (NetworkHelper.isInternetAvailable(context)) {
                    listener?.let {
                        // Clearing isReady makes the next applyAndClose pass false to
                        // setCloseEvent. The picks are stored twice: in driverIds, vehicleTypeIds
                        // and groupIds as the copy that applyAndClose restores from, and in the
                        // live companyIds, branchIds and vehicleIds.
                        isReady = false

                        driverIds = companyIds
                        vehicleTypeIds = branchIds
                        groupIds = deviceType
                        this.companyIds = companyIds
                        this.branchIds = branchIds
                        vehicleIds = deviceType
                        listener.onFilterSelected(companyIds, branchIds,deviceType,expenseCategory, expenseType,finalSubTypeId)

                    }
                    Utility.hideKeyboard(context, binding.searchView)

                    // dismiss also clears the search query; reloadFilters then runs with the ids
                    // just saved.
                    if (isShowing) dismiss()
                    reloadFilters()
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Cancel path: the live ids are overwritten from the copies saved by the last submit with a
     * listener, using the same pairing as submitSelection, so picks that were never submitted are
     * dropped before the lists reload and the dialog closes.
     */
    private fun applyAndClose() {
        viewModel.setCloseEvent(isReady && !Utility.hasSingleItem())
        Utility.hideKeyboard(context, binding.searchView)
        companyIds = driverIds
        vehicleIds = groupIds
        branchIds = vehicleTypeIds
        reloadFilters()
        if (isShowing) dismiss()
    }



    /**
     * Receives every value of expenseTypes and hides the progress shown when the category tab
     * opened. Success replaces categoryItems, Error is shown through showResultError and keeps the
     * old list, and any other result is ignored.
     */
    private fun onCategoriesLoaded(result: Result<*>) {

        showProgress(false)

        when (result) {
            is Result.Success<*> -> {
                categoryItems = result.data as ArrayList<ExpenseCategoryTypeItem>
            }
            is Result.Error -> {
                val error = result.exception.message
                val errorMessage = "OnChildCheckExpenseCategoryChange: $error"
                result.showResultError(activity)


            }
            else -> {}
        }
    }

    /**
     * Builds labels as the string resource followed by the count in brackets; with two companies
     * picked the company button reads its label plus " ( 2 )".
     */
    private fun updateLabelTexts() {

        binding.radioButton2.text = activity.getString(R.string.company) + " ( " + companyAdapter.getSelectedCount() + " )"
        binding.radioButton6.text =
            activity.getString(R.string.vehicle) + " ( " + vehicleAdapter.getSelectedCount() + " )"
        binding.radioButton1.text =
            activity.getString(R.string.branch) + " ( " + branchAdapter.getSelectedCount() + " )"


    }


    /**
     * Every category check, checked or unchecked, first empties the expense-type list and then
     * refills it from the subType of the picked category; isChecked is never read. For example,
     * 4471 with categories [A, B] loaded lists only B's subtypes, and with just one category
     * loaded the list stays empty. Any other id empties selectedItems and resets the expense-type
     * and subtype adapters, so the loop below adds nothing.
     */
    override fun onExpenseCategoryChecked(isChecked: Boolean, selectedItem: Int, position: Int) {

        expenseTypeAdapter.clearSelection()
        expenseTypeAdapter.clearAll()

        val selectItem = "onChildCheckExpenseCategoryChange: $selectedItem"

        when(selectedItem)   {
            4470 -> {

                selectedItems.clear()
                // This needs at least one category loaded by onCategoriesLoaded. If the list is
                // still empty, nothing is added.
                categoryItems.getOrNull(0)?.let { selectedItems.add(it) }

            }
            4471 -> {

                selectedItems.clear()
                // This needs at least two loaded categories, or nothing is added.
                categoryItems.getOrNull(1)?.let { selectedItems.add(it) }

            }

            else -> {
                selectedItems.clear()
                expenseTypeAdapter.resetToAll()
                subTypeAdapter.resetWithAll()
                expenseTypeAdapter.clearSelection()

            }

        }

        selectedItems.forEach {

            expenseTypeAdapter.addItems(it.subType)
        }

    }





    /**
     * Callback from the vehicle adapter, which refreshes only the vehicle label.
     */
    override fun onChildChecked() {
        binding.radioButton6.text =
            activity.getString(R.string.vehicle) + " ( " + vehicleAdapter.getSelectedCount() + " )"
    }

    /**
     * On an expense-type check, the subtype list is emptied and then filled from the subType of
     * the item at position, and a null subType leaves it empty. The item at position must be a
     * DefaultItem, or the cast throws.
     */
    override fun onChildChecked(isChecked: Boolean, position: Int, selectedItem: Int) {
        val idselectItem = "onExpenseTypeChange: id1-->$selectedItem"

        subTypeAdapter.clearAll()
        val subItem = (expenseTypeAdapter.getItems()[position] as DefaultItem).subType
        if (subItem!= null) {
            subTypeAdapter.addItems(subItem)

            val newselectItem =  (expenseTypeAdapter.getItems()[position] as DefaultItem).id
            val idselectItem = "onExpenseTypeChange: id2-->$newselectItem"

        }


    }

    override fun afterTextChanged(editable: Editable) {

    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    /**
     * Routes the query like MySearchChangeListener: company, branch, or else the vehicle adapter.
     */
    override fun onTextChanged(query: CharSequence, start: Int, before: Int, count: Int) {
        when (binding.radioGroup.checkedRadioButtonId) {
            R.id.radioCompany -> companyAdapter.filter.filter(query, TextChangeListener())
            R.id.radioBranch -> branchAdapter.filter.filter(query, TextChangeListener())
            else -> vehicleAdapter.filter.filter(query, TextChangeListener())
        }
    }

    /**
     * Clearing the query on every dismiss means the next opening starts unfiltered.
     */
    override fun dismiss() {
        super.dismiss()

        //Reset search
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }
    
    /**
     * super closes the dialog first, and the isShowing check in applyAndClose then skips a second
     * dismiss.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        applyAndClose()
    }

    /**
     * Switching tabs clears the query first so the new adapter isn't shown filtered by old text,
     * and hides the no-data view until the next filter pass reports.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // To clear and close keyboard
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)

        binding.noData.root.visibility = View.INVISIBLE

        when {
            group.checkedRadioButtonId == R.id.radioCompany -> {
                companyAdapter.clearFilter()
                binding.recyclerView.adapter = companyAdapter
                if (companyAdapter.getSelectedCount() == 1) {
                    binding.recyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
                }
            }

            group.checkedRadioButtonId == R.id.radioBranch -> {
                branchAdapter.clearFilter()
                binding.recyclerView.adapter = branchAdapter

            }

            group.checkedRadioButtonId == R.id.radioVehicle -> {
                vehicleAdapter.resetFilter()
                binding.recyclerView.adapter = vehicleAdapter
                if (vehicleAdapter.getSelectedCount() == 1) {
                    binding.recyclerView.smoothScrollToPosition(vehicleAdapter.getFirstCheckedPosition())
                }
            }


            group.checkedRadioButtonId == R.id.radioExpenseCategory -> {
                categoryAdapter.clearFilter()
                binding.recyclerView.adapter = categoryAdapter
                if (categoryAdapter.getSelectedCount() == 1) {
                    binding.recyclerView.smoothScrollToPosition(categoryAdapter.findFirstChecked())
                }
                // driverIds holds the company ids string saved by the last submit, and toInt
                // throws NumberFormatException if it is empty or not a plain number. The request
                // runs on every visit to this tab, even though the observer is added only once.
                expenseViewModel.getExpenseType(driverIds.toInt())
                showProgress(true)
                if (!expenseTypesObserved) expenseViewModel.expenseTypes.observe(activity) { result ->
                    onCategoriesLoaded(result)

                }
                expenseTypesObserved = true

            }

            group.checkedRadioButtonId == R.id.radioExpenseType -> {
                expenseTypeAdapter.clearFilter()
                binding.recyclerView.adapter = expenseTypeAdapter
                if (categoryAdapter.getSelectedCount() == 1) {
                    binding.recyclerView.smoothScrollToPosition(expenseTypeAdapter.findFirstChecked())
                }
            }

            group.checkedRadioButtonId == R.id.radioSubType -> {
                subTypeAdapter.applyFilter()
                binding.recyclerView.adapter = subTypeAdapter
                if (categoryAdapter.getSelectedCount() == 1) {
                    binding.recyclerView.smoothScrollToPosition(subTypeAdapter.getFirstCheckedPosition())
                }
            }

        }
    }

    /**
     * Submitting only hides the keyboard and returns true to mark the event handled. Each text
     * change filters the company or branch adapter when its tab is checked, and the vehicle
     * adapter for any other tab.
     */
    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.searchView)
            return true
        }

        override fun onQueryTextChange(query: String): Boolean {
            when (binding.radioGroup.checkedRadioButtonId) {
                R.id.radioCompany -> companyAdapter.filter.filter(query, TextChangeListener())
                R.id.radioBranch -> branchAdapter.filter.filter(query, TextChangeListener())
                else -> vehicleAdapter.filter.filter(query, TextChangeListener())
            }

            return true
        }


    }
    /**
     * Gets the item count of a finished filter pass: zero shows the no-data view, and any other
     * count removes it with GONE.
     */
    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            binding.noData.root.visibility = if (count == 0) View.VISIBLE else View.GONE
        }

    }


    /**
     * All ids arrive as strings, and subTypeID is "0" when no subtype was picked.
     */
    interface FilterClickIntegration {
        fun onFilterSelected(companyIds: String, branchIds: String, vehicleIds: String, expenseCategoryId: String, expenseTypeId: String, subTypeID: String)
    }

}
