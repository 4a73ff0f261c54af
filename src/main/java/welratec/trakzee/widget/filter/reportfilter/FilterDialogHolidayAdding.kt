/*
 * Runs a filter dialog where the user picks a company, a branch, a class and a division in one
 * shared RecyclerView, with a radio group choosing which of the four adapters it shows. Companies
 * and branches come from VTSApplication.renameLabelMap under keys 1 and 2, and classes with their
 * divisions come from setClassData. A pick at one level rebuilds the levels below it: company
 * filters branches by companyId, branch filters classes, and class selects which divisions are
 * listed. Applying checks the picks and the network, then passes the ids to FilterClickIntegration
 * and keeps copies in the base fields so that a later cancel can restore them. show() resets every
 * level to 0, which the code treats as "all".
 */
package welratec.trakzee.widget.filter.reportfilter

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Filter
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.R
import welratec.trakzee.adapter.FilterClassHolidayAddAdapter
import welratec.trakzee.adapter.FilterDivHolidayAddAdapter
import welratec.trakzee.databinding.FilterHolidayAddFragmentBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.ClassData
import welratec.trakzee.models.DivisionData
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.adapter.FilterHolidayCompanyAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/**
 * All four adapters are set to single selection, so each level normally holds one id, or "0" for
 * all.
 */
class FilterDialogHolidayAdding(context: FragmentActivity, private val filterClickListener: FilterClickIntegration?, private val screenId:Int=0) : BaseFilterDialog(context, screenId = screenId),
    RadioGroup.OnCheckedChangeListener, FilterClassHolidayAddAdapter.OnChildCheckHolidayCategoryChange,
    FilterDivHolidayAddAdapter.OnChildCheckHolidayCategoryChange,FilterHolidayCompanyAdapter.OnChildCheckCompanyChange {

    private val binding = FilterHolidayAddFragmentBinding.inflate(LayoutInflater.from(context))

    val holidayCompanyAdapter = FilterHolidayCompanyAdapter(activity)

    /**
     * These flags are never changed here; setClassRadioVisible and setDivisionRadioVisible change
     * only the buttons, so refreshClassList still runs when the class tab is hidden.
     */
    private var showClassOption = true
    private var showDivisionOption = true
    private var classDataList = ArrayList<ClassData>()
    /**
     * These hold the subsets currently listed in the class and division tabs, and they are rebuilt
     * from classDataList on every branch or class change.
     */
    private val filteredDivisions = ArrayList<DivisionData>()
    private var filteredClasses = ArrayList<ClassData>()

    private val classAdapter= FilterClassHolidayAddAdapter()
    private val divisionAdapter= FilterDivHolidayAddAdapter()

    /**
     * Class and division ids use 0 for the prepended "All" entry, and refreshDivisionList reads 0
     * as every division of every listed class.
     */
    private var  selectedClassId:Int =0
    private var  selectedDivisionId:Int =0

    init {
        setContentView(binding.root)

        bindSearchView(binding.searchView)
        binding.rbClass.isVisible = showClassOption
        binding.rbDivision.isVisible = showDivisionOption
        binding.radioGroup.setOnCheckedChangeListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        branchAdapter.setChildCheckListener(this)
        holidayCompanyAdapter.setOnChildCheckChangeListener(this)
        holidayCompanyAdapter.setSingleSelection(true)
        branchAdapter.setSingleSelection(true)
        binding.toolbarBack.toolbar.title = activity.getString(R.string.filter)
        binding.toolbarBack.toolbar.inflateMenu(R.menu.menu_filter)
        binding.toolbarBack.toolbar.setOnMenuItemClickListener { item ->
            onMenuItemSelected(item)
        }
        binding.toolbarBack.toolbar.setNavigationOnClickListener { view ->
            onNavigationClicked(view)
        }
        reloadFilters()
        binding.thirdRadioButton.isChecked = true

        // Search text is matched against each item's name only, in every tab.
        divisionAdapter.addFilterConsumers(object :
            BaseRecyclerAdapter.FilterConsumer<FilterItems> {
            override fun apply(item: FilterItems): String = item.name
        })
        classAdapter.addFilterConsumers(object :
            BaseRecyclerAdapter.FilterConsumer<FilterItems> {
            override fun apply(item: FilterItems): String = item.name
        })

        holidayCompanyAdapter.addFilterConsumers(object :
            BaseRecyclerAdapter.FilterConsumer<FilterItems> {
            override fun apply(item: FilterItems): String = item.name
        })
        classAdapter.setSingleSelection(true)
        classAdapter.setChangeListener(this)
        divisionAdapter.setSingleSelection(true)
        divisionAdapter.setOnChildCheckListener(this)
        selectedClassId=classAdapter.buildSelectedIds().toInt()
        selectedDivisionId=divisionAdapter.getSelectedIds().toInt()
        // Replaces any earlier callback with a no-op, so the invoke calls below run nothing unless
        // the base class or a caller sets it again.
        onSelectionChanged = {}
        isReady = false
    }

    /**
     * Receives the applied ids as strings; company and branch may be "0" for all, and class and
     * division are single ids where 0 means the "All" entry.
     */
    interface FilterClickIntegration {
        fun onFilterSelected(companyIds: String, branchIds: String,
         classId: String,
         divisionId: String)
    }


    /**
     * Rebuilds the branch list for the current company choice, then reselects the branch in
     * branchIds; with false, only the callback and the reselection run.
     */
    private fun updateBranchSelection(isCompanySelected: Boolean) {
        if (isCompanySelected) {
            val branches =
                VTSApplication.getInstance().renameLabelMap[2]
            if (branches != null) {
                val selectedIds =
                    holidayCompanyAdapter.getSelectedIds().split(",")
                var filteredBranches: ArrayList<FilterItems> = ArrayList()
                for (item: FilterItems in branches) {
                    // Branch items are kept when their companyId appears in the company id list,
                    // e.g. companies "2" keeps only branches whose companyId is 2.
                    if (selectedIds.contains(item.companyId.toString())) {
                        filteredBranches.add(item)
                    }
                }
                // Company "0" lists every branch. The copy is shallow, so setting check below
                // changes the same FilterItems objects stored in renameLabelMap.
                filteredBranches =
                    if (holidayCompanyAdapter.getSelectedIds() == "0") ArrayList<FilterItems>(
                        branches
                    ) else filteredBranches

                // branchIds "0" checks every listed branch; otherwise only listed ids are checked,
                // e.g. "3,5" checks branches 3 and 5.
                if (branchIds.equals("0", true)) {
                    filteredBranches.forEach { it.check = true }
                } else {
                    val brancheIds = branchIds.split(",")
                    filteredBranches.forEach { it.check = it.id.toString() in brancheIds }
                }
                branchAdapter.addItems(filteredBranches)
            }
        }
        onSelectionChanged?.invoke()
        // selectBranch receives branchIds.toInt(), which relies on single selection keeping
        // branchIds to one number.
        if (branchAdapter.isSingleSelection()) {
            branchAdapter.selectBranch(branchIds.toInt())
        }
    }

    /**
     * Chooses the classes for the current branch and company, marks the checked ones, shows them
     * with an "All" row, then cascades into the division list.
     */
    private fun refreshClassList() {
        val branchIds = (branchAdapter.getSelectedIds()).split(",")
        val companyIds=holidayCompanyAdapter.getSelectedIds().split(",")
        filteredClasses.clear()
        var filterBranch=ArrayList<ClassData>()
        classDataList.forEach {
            // Branch ids are strings after the split, so this relies on branchId being compared as
            // text.
            if (branchIds.contains(it.branchId)) {
                filterBranch.add(it)
            }
        }
        filteredClasses = filterBranch
        // Branch and company both "0" lists every class. Branch "0" with a chosen company filters
        // by schoolId instead. Any other branch keeps the branch-filtered list built above.
        if (branchAdapter.getSelectedIds() == "0" && holidayCompanyAdapter.getSelectedIds()=="0") {
            filteredClasses = ArrayList(classDataList)
        }
        else {
            if (branchAdapter.getSelectedIds() == "0") {
                var filterCom =ArrayList<ClassData>()
                classDataList.forEach {
                    if (companyIds.contains(it.schoolId)) {
                        filterCom.add(it)
                    }
                }
                filteredClasses = filterCom
            }
        }
        // selectedClassId is a single Int, so the split gives one id. A value of 0 checks every
        // listed class.
        if (selectedClassId.toString().equals("0", true)) {
            filteredClasses.forEach { it.isCheck=true }
        }
        else {
            val classids=selectedClassId.toString().split(",")
            filteredClasses.forEach { it.isCheck=(it.id.toString() in classids) }
        }
        // The "All" row (id 0) is added only when at least one class matched, so an empty result
        // shows an empty list.
        val listItem = ArrayList<FilterItems>()
        if (filteredClasses.size>0)
        listItem.add(FilterItems(context.getString(R.string.all),0))
        listItem.addAll(filteredClasses.map { FilterItems(it.name,it.id) })
        classAdapter.addItems(listItem)
        classAdapter.setSelectedId(selectedClassId)
        refreshDivisionList()
    }

    /**
     * Lists the divisions of the selected class, or of every listed class when the id is 0. For
     * example, class 4 with d1 and d2 plus class 7 with d3, and selection 7, gives [All, d3]; with
     * 0 it gives [All, d1, d2, d3].
     */
    private fun refreshDivisionList() {
      val listItem=ArrayList<FilterItems>()

        filteredDivisions.clear()
        filteredDivisions.addAll(filteredClasses.filter {
            it.id == selectedClassId || selectedClassId.toString()=="0"}.
        flatMap { it.divisionData })
        if (filteredDivisions.size>0)
            listItem.add(FilterItems(context.getString(R.string.all),0))
        listItem.addAll(filteredDivisions.map {
                FilterItems(it.name,it.id) })
        divisionAdapter.addItems(listItem)
        // Restores the remembered division; if that id is not in the new list, nothing new is
        // chosen here.
        divisionAdapter.setSelectedId(selectedDivisionId)
    }

    /**
     * Only the apply action is handled, and every click returns false.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_apply -> applySelection()
        }
        return false
    }

    /**
     * The toolbar back arrow cancels just like the system back key.
     */
    private fun onNavigationClicked(view: View) {
        resetAndDismiss()
    }

    /**
     * Clears both company and branch adapters, relists companies from renameLabelMap key 1 with
     * check flags taken from companyIds, and then rebuilds the branches. If key 1 is missing, both
     * lists stay empty.
     */
    private fun loadCompanies() {
        holidayCompanyAdapter.clearAll()
        branchAdapter.clearAll()
        val companies = VTSApplication.getInstance()
            .renameLabelMap[1]
        if (companies != null) {
            val clonedCompanies = ArrayList(companies)
            if (companyIds.equals("0", true)) {
                clonedCompanies.forEach { it.check = true }
            } else {
                val companyIds = companyIds.split(",")
                clonedCompanies.forEach { it.check = it.id.toString() in companyIds }
            }
            holidayCompanyAdapter.addItems(clonedCompanies)
            updateBranchSelection(true)
        }

    }

    /**
     * Both the base back handling and the reset run, so the dialog is reset as well as closed.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        resetAndDismiss()
    }

    /**
     * Shows the empty-data layout whenever a search leaves no matches in the visible tab.
     */
    private inner class TextChangeListener: Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            binding.layNoData.root.isVisible = count == 0
        }
    }
    /**
     * Reads all four selections and stops with a toast if the company or branch choice is an empty
     * string. With no network it only shows a toast and the dialog stays open.
     */
    private fun applySelection() {


        val selectedCompanyIds=holidayCompanyAdapter.getSelectedIds()
        val selectedBranchIds=branchAdapter.getSelectedIds()
        val selectedClassIds=classAdapter.buildSelectedIds().toInt()
        val selectedDivisionId =divisionAdapter.getSelectedIds().toInt()

        if (selectedCompanyIds=="") {
            Utility.showShortToast(context, context.getString(R.string.please_select_company))
            return
        }
        if (selectedBranchIds=="") {
            Utility.showShortToast(context, context.getString(R.string.please_select_branch))
            return
        }
        if (selectedClassIds.toString()=="") {
            Utility.showShortToast(context, context.getString(R.string.please_select_class))
            return
        }
        if (selectedDivisionId.toString()=="") {
            Utility.showShortToast(context, context.getString(R.string.please_select_division))
            return
        }
        if (NetworkHelper.isInternetAvailable(context)) {
            // With no listener set, nothing is saved and the dialog stays open.
            if (filterClickListener != null) {
                isReady = false

                // driverIds and vehicleTypeIds keep the last applied company and branch ids;
                // resetAndDismiss copies them back after a cancel.
                driverIds=selectedCompanyIds
                vehicleTypeIds=selectedBranchIds

                companyIds = selectedCompanyIds
                branchIds = selectedBranchIds

                selectedClassId=selectedClassIds
                this.selectedDivisionId=selectedDivisionId

                filterClickListener.onFilterSelected(driverIds,branchAdapter.getSelectedIds(),selectedClassIds.toString(),selectedDivisionId.toString())
                Utility.hideKeyboard(context, binding.searchView)
                if (isShowing) {
                    dismiss()
                }
                // Reloading after dismiss rebuilds companies and branches from the applied ids.
                // Class and division lists are cleared and only come back through a branch change
                // or setClassData.
                loadCompanies()
                classAdapter.clearAll()
                divisionAdapter.clearAll()
            }
        } else {
            Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Cancels pending changes: company and branch ids return to the last applied values and the
     * lists are reloaded before the dialog closes.
     */
    private fun resetAndDismiss() {

        // Reports the close to the view model, with a flag that is true only while isReady is true
        // and Utility.hasSingleItem() is false.
        viewModel.setCloseEvent(isReady && !Utility.hasSingleItem())
        Utility.hideKeyboard(context, binding.searchView)
        companyIds = driverIds
        branchIds = vehicleTypeIds
        loadCompanies()
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * Clears the search text before the adapter is swapped, so the new tab does not stay filtered
     * by a query typed in the old one.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)

        when (group?.checkedRadioButtonId) {
            R.id.rbCompany -> {
                holidayCompanyAdapter.clearFilter()
                binding.recyclerView.adapter = holidayCompanyAdapter
                // Posted so the scroll runs after the RecyclerView has laid out the new adapter.
                binding.recyclerView.post { scrollToSelectedCompany() }
            }

            R.id.rbBranch -> {
                branchAdapter.clearFilter()
                binding.recyclerView.adapter = branchAdapter
            }

            R.id.rbClass -> {
                classAdapter.clearFilter()
                binding.recyclerView.adapter = classAdapter
            }

            R.id.rbDivision -> {
                divisionAdapter.clearFilter()
                binding.recyclerView.adapter = divisionAdapter
            }
        }
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.searchView)
            return true
        }

        override fun onQueryTextChange(query: String): Boolean {

            // The filter follows the checked tab. With no known tab checked, the text is consumed
            // without filtering.
            val filter = when (binding.radioGroup.checkedRadioButtonId) {
                R.id.rbCompany -> holidayCompanyAdapter.filter
                R.id.rbBranch -> branchAdapter.filter
                R.id.rbClass -> classAdapter.filter
                R.id.rbDivision -> divisionAdapter.filter
                else -> return true
            }
            filter.filter(query, TextChangeListener())
            return true
        }
    }
    /**
     * Scrolls only when exactly one company is selected.
     */
    private fun scrollToSelectedCompany() {
        if (holidayCompanyAdapter.countSelected() == 1) {
            binding.recyclerView.smoothScrollToPosition(holidayCompanyAdapter.indexOfFirstSelected())
        }
    }

    /**
     * Does nothing; the division is read from divisionAdapter only when applying.
     */
    override fun onChildChecked(isChecked: Boolean, id: Int, position: Int) {

    }

    /**
     * A real change of company resets branch and vehicle ids to "0", so the rebuilt branch list
     * starts with all branches checked.
     */
    override fun onCompanyCheckChanged(isChecked: Boolean) {
        if (!companyIds.equals(holidayCompanyAdapter.getSelectedIds(), true)) {
            branchIds = "0"
            vehicleIds = "0"
            companyIds = holidayCompanyAdapter.getSelectedIds()
        }
        updateBranchSelection(true)
    }

    /**
     * Reacts to a branch pick: it stores the new branch ids, reselects the branch and rebuilds
     * classes and divisions.
     */
    override fun onChildCheckChanged(isChecked: Boolean) {
        if (!branchIds.equals(branchAdapter.getSelectedIds(), true)) {
            branchIds = branchAdapter.getSelectedIds()
            // vehicleTypeIds is overwritten here as well, and resetAndDismiss copies it back into
            // branchIds, so a branch picked before a cancel stays in place.
            vehicleTypeIds = branchAdapter.getSelectedIds()
        }
        updateBranchSelection(false)
        if (showClassOption) {
            refreshClassList()
        }
    }

    /**
     * Treats the picked id as the class and rebuilds only the division list, leaving the class
     * list untouched.
     */
    override fun onChildCheckChanged(isChecked: Boolean, id: Int, position: Int) {
        selectedClassId=id
        refreshDivisionList()
    }

    /**
     * The search box is cleared after closing, so the next show starts with no text filter.
     */
    override fun dismiss() {
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    /**
     * Each opening resets every level to "all" and rebuilds companies and branches; earlier
     * applied picks are not restored here.
     */
    override fun show() {
        super.show()
        companyIds="0"
        branchIds="0"

        selectedClassId=0
        selectedDivisionId=0
        loadCompanies()
        onSelectionChanged?.invoke()
    }

    /**
     * Only the button's visibility changes; the class and division lists keep being built.
     */
    fun setClassRadioVisible(show: Boolean)  {
        binding.rbClass.isVisible=show
    }

    fun setDivisionRadioVisible(show: Boolean)  {
        binding.rbDivision.isVisible=show
    }
    /**
     * Replaces the source list and rebuilds classes and divisions against the current branch and
     * company choice.
     */
    fun setClassData(list:ArrayList<ClassData>) {
        classDataList.clear()
        classDataList.addAll(list)
        refreshClassList()
    }

}
