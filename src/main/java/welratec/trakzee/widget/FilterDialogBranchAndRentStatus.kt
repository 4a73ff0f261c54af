/*
 * A filter dialog where the user picks companies, branches and a rent status; a radio group swaps
 * a single RecyclerView between three adapters, and a SearchView filters the company or branch
 * list by name. The company list is loaded from the application's filter data when the dialog is
 * built. The branch list is rebuilt from application branch entries whose company id is among the
 * checked companies, and this happens again each time a company check changes. Applying checks the
 * selection and network, then hands the ids and rent status index to FilterClickIntegration. Going
 * back or using the navigation icon restores the company snapshot and rent status saved at the
 * last addData and apply.
 */
package welratec.trakzee.widget

import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Filter
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.kaopiz.kprogresshud.KProgressHUD
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.FilterBranchAdapter
import welratec.trakzee.adapter.FilterCompanyAdapter
import welratec.trakzee.adapter.FilterRentStatusAdapter
import welratec.trakzee.databinding.FilterFragmentBranchRentStatusBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.FilterItems
import welratec.trakzee.models.VehicleData

/**
 * Registers itself as the radio-group, text and adapter check listener, so those views and
 * adapters call back into this instance.
 */
class FilterDialogBranchAndRentStatus(context: FragmentActivity, theme: Int) :
    AppCompatDialog(context, theme), RadioGroup.OnCheckedChangeListener, TextWatcher,
    FilterCompanyAdapter.ChildCheckCompanyChange,
    FilterBranchAdapter.OnChildCheckBranchChange {

    /**
     * Receives the applied selection: company and branch id strings as the adapters return them,
     * which this dialog splits on commas, plus the index of the chosen rent status.
     */
    interface FilterClickIntegration {
        fun onFilterApply(
            companyIds: String,
            sBranchIds: String,
            selectedPosition: Int,
        )
    }

    private val activity: FragmentActivity = context // Store reference as val
    private lateinit var progressHud: KProgressHUD
    private var companyAdapter: FilterCompanyAdapter? = null
    private var clickIntegration: FilterClickIntegration? = null
    /**
     * Live company list given to companyAdapter; addData replaces it as a whole.
     */
    private var companyItems: ArrayList<FilterItems>

    /**
     * Rent status last applied or set from outside; it changes only on a successful apply, and
     * updateCountLabels and resetAndDismiss push it back into the adapter.
     */
    private var selectedRentStatus: String = ""
    /**
     * Branch ids from the last apply attempt: "0" checks every branch, an empty string leaves
     * isBranch at its BranchItem default, and anything else is split on commas.
     */
    private var selectedBranchIds: String = ""

    private lateinit var rentStatusAdapter: FilterRentStatusAdapter

    /**
     * Copy of the company list taken at the last addData, with new FilterItems and VehicleData
     * objects so it shares no instances with companyItems; resetAndDismiss restores from it.
     */
    private var savedCompanyItems: ArrayList<FilterItems> = ArrayList()
    /**
     * Unfiltered branch rows from the latest refreshBranchList; the search close button reloads
     * branchAdapter from them.
     */
    private var savedBranchItems: ArrayList<BranchItem> = ArrayList()

    /**
     * Declared before the init block, so the binding is already inflated when init calls
     * setContentView.
     */
    private val binding = FilterFragmentBranchRentStatusBinding.inflate(LayoutInflater.from(context))
    private var branchAdapter: FilterBranchAdapter? = null

    private lateinit var sessionHelper: SessionHelper

    init {
        // Back presses and outside touches do not cancel on their own; the navigation icon and
        // onBackPressed go through resetAndDismiss instead.
        setCancelable(false)
        setContentView(binding.root)
        companyItems = ArrayList()
        progressHud = KProgressHUD.create(activity)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false).setAnimationSpeed(2).setDimAmount(0.0f)
        binding.txtRadioGroup.setOnCheckedChangeListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)

        companyAdapter = FilterCompanyAdapter(activity)
        branchAdapter = FilterBranchAdapter(activity)

        rentStatusAdapter = FilterRentStatusAdapter(activity)

        // Starts from the adapter's default selection until an apply or setSelectedRentStatus
        // replaces it.
        selectedRentStatus = rentStatusAdapter.getSelectedItem()

        sessionHelper = SessionHelper(activity)

        // Inner SearchView views are looked up by their AppCompat ids to pad the text field and
        // take over the close button.
        val txtSearch: EditText =
            binding.txtSearch.findViewById(androidx.appcompat.R.id.search_src_text)
        val cancelBtn: ImageView =
            binding.txtSearch.findViewById(androidx.appcompat.R.id.search_close_btn)

        // 17dp turned into pixels for the screen density, e.g. 34 px at density 2.0.
        val start = 17f
        val px =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, start, activity.resources.displayMetrics)
        txtSearch.setPadding(px.toInt(), 0, 0, 0)

        binding.txtSearch.setOnQueryTextListener(MySearchChangeListener())

        // Clears the query without submitting, then reloads the active tab's full list so every
        // entry shows again instead of the last filtered set.
        cancelBtn.setOnClickListener {
            binding.txtSearch.setQuery("", false)
            when (binding.txtRadioGroup.checkedRadioButtonId) {
                R.id.rbCompany -> companyAdapter?.setCompanyItems(this@FilterDialogBranchAndRentStatus.companyItems)
                R.id.rbBranch -> branchAdapter?.setBranchesWithAllEntry(savedBranchItems)
            }
        }

        companyAdapter?.setChildCheckListener(this)
        branchAdapter?.setOnChildCheckListener(this)
        // The consumers give the text each search matches against: the company name or the branch
        // name.
        companyAdapter?.addFilterConsumers(object :
            BaseRecyclerAdapter.FilterConsumer<FilterItems> {
            override fun apply(filterItem: FilterItems): String = filterItem.companyName
        })
        branchAdapter?.addFilterConsumers(object :
            BaseRecyclerAdapter.FilterConsumer<BranchItem> {
            override fun apply(filterItem: BranchItem): String = filterItem.branchName
        })

        binding.toolbar.toolbar.setTitle(activity.getString(R.string.filter))
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter)
        // Returning false leaves the click unconsumed; only the apply item does anything.
        binding.toolbar.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_apply) applySelection()
            false
        }
        binding.toolbar.toolbar.setNavigationOnClickListener { resetAndDismiss() }

        // Wraps the application data in a new list so the sorting in addData does not reorder the
        // application's own list.
        addData(ArrayList(VTSApplication.getInstance().getFilterDataReady()))
        // Checks the button that updateCountLabels labels with the company count, which runs
        // onCheckedChanged and attaches an adapter.
        binding.txtRadioButton2.isChecked = true
    }

    /**
     * Both sorts are stable, so ["Zeta" id 0, "beta" id 5, "Alpha" id 3] becomes Alpha, beta, Zeta
     * by name, then Zeta, Alpha, beta once id-0 entries are moved to the front.
     */
    fun addData(companies: ArrayList<FilterItems>) {
        companyAdapter?.clearAll()
        branchAdapter?.clearAll()

        companies.sortBy { it.companyName.lowercase(Locale.getDefault()) }
        // Entries with company id 0 go first
        companies.sortByDescending { id ->
            id.companyId == 0
        }

        this.companyItems = companies
        companyAdapter?.setCompanyItems(companies)

        refreshBranchList()
        // Posted so the scroll runs after the RecyclerView has laid out the new items.
        binding.recyclerView.post { scrollToSelectedCompany() }

        // Rebuilt on every addData, so after an apply the applied state becomes the restore point.
        savedCompanyItems = ArrayList()
        this.companyItems.map { items ->
            val vehicleData = ArrayList<VehicleData>()
            items.vehicleData.map { vehicles ->
                vehicleData.add(
                    VehicleData(
                        vehicles.isVehicle,
                        vehicles.vehicleId,
                        vehicles.vehicleNo,
                        vehicles.status
                    )
                )
            }
            savedCompanyItems.add(FilterItems(items.companyName, items.companyId, items.isCompany, vehicleData))
        }
    }

    fun setIntegration(integration: FilterClickIntegration) {
        this.clickIntegration = integration
    }

    fun setSelectedRentStatus(sSelected: String) {
        this.selectedRentStatus = sSelected
    }

    /**
     * The query is cleared after dismissing, so a reopened dialog starts with an empty search.
     */
    override fun dismiss() {
        super.dismiss()
        binding.txtSearch.setQuery("", false)
        binding.txtSearch.clearFocus()
        Utility.hideKeyboard(context, binding.txtSearch)
    }

    /**
     * Resets the search and the no-data view, then attaches the adapter for the checked tab; it
     * acts only when the group's id is R.id.radioGroup.
     */
    override fun onCheckedChanged(radioButton: RadioGroup, i: Int) {
        binding.txtSearch.setQuery("", false)
        binding.txtSearch.clearFocus()
        Utility.hideKeyboard(context, binding.txtSearch)
        binding.noData.root.visibility = View.INVISIBLE

        if (radioButton.id == R.id.radioGroup) {
            binding.txtSearch.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE

            if (radioButton.checkedRadioButtonId == R.id.rbCompany) {
                companyAdapter?.clearFilter()
                binding.recyclerView.adapter = companyAdapter
                updateCountLabels()
                if (companyAdapter?.getSelectedCompanyCount() == 1) {
                    // With exactly one company checked, the list scrolls to it.
                    binding.recyclerView.smoothScrollToPosition(companyAdapter?.getFirstCheckedCompanyIndex()!!)
                }
            } else if (radioButton.checkedRadioButtonId == R.id.rbBranch) {
                branchAdapter?.resetFilter()
                binding.recyclerView.adapter = branchAdapter
                // With no company checked, the branch list is emptied.
                if (companyAdapter?.getSelectedCompanyIds().isNullOrEmpty()) {
                    branchAdapter?.clearAll()
                }
                if (branchAdapter?.getSelectedCount() == 1) {
                    binding.recyclerView.smoothScrollToPosition(branchAdapter?.getFirstCheckedIndex()!!)
                }
            } else if (radioButton.checkedRadioButtonId == R.id.rbRentStatus) {
                binding.recyclerView.adapter = rentStatusAdapter
                // Rent status has no search field.
                binding.txtSearch.visibility = View.GONE
            }
        }
    }

    /**
     * Example: checked companies "3,5" keep only entries with companyId 3 or 5; matching is by
     * exact string, so "3" does not match 13. If the map has no entry for that key, neither the
     * branch list nor savedBranchItems changes.
     */
    private fun refreshBranchList() {
        val branchList = VTSApplication.getInstance().renameLabelMap[2]
        if (branchList != null) {
            var filteredBranchList = (companyAdapter?.getSelectedCompanyIds() ?: "").split(",")
                .let { list ->
                    branchList.filter { item -> list.contains(item.companyId.toString()) }
                }.toCollection(ArrayList())

            // "0" stands for all companies
            if (companyAdapter?.getSelectedCompanyIds() == "0") {
                // Company id "0" keeps every branch entry, whatever its company.
                filteredBranchList = ArrayList(branchList)
            }

            if (selectedBranchIds.equals("0", ignoreCase = true)) {
                filteredBranchList.map { it.check = true }
            } else {
                selectedBranchIds.split(",").let { branchIds ->
                    filteredBranchList.map { it.check = branchIds.contains(it.id.toString()) }
                }
            }

            val branchItems = ArrayList<BranchItem>()
            filteredBranchList.map { item ->
                branchItems.add(BranchItem().apply {
                    branchId = "" + item.id
                    branchName = item.name
                    // An empty selectedBranchIds leaves isBranch untouched, so the BranchItem
                    // default applies.
                    if (selectedBranchIds.isNotEmpty()) {
                        isBranch = item.check
                    }
                })
            }
            savedBranchItems = ArrayList(branchItems)
            branchAdapter?.setBranchesWithAllEntry(branchItems)
        }
    }

    /**
     * Only the rent status tab hides the search; the other tabs show the search and the list.
     */
    private fun updateVisibility() {
        if (binding.txtRadioGroup.checkedRadioButtonId == R.id.rbRentStatus) {
            binding.txtSearch.visibility = View.GONE
        } else {
            binding.txtSearch.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * Produces labels such as "Company ( 2 )" and pushes selectedRentStatus back into its adapter,
     * which drops any rent status picked but not applied.
     */
    private fun updateCountLabels() {
        binding.txtRadioButton2.text =
            "${activity.getString(R.string.company)} ( ${companyAdapter?.getSelectedCompanyCount()} )"
        binding.txtRadioButton1.text =
            "${activity.getString(R.string.branch)} ( ${branchAdapter?.getSelectedCount()} )"
        rentStatusAdapter.setSelectedValue(selectedRentStatus)
    }

    /**
     * A branch check only changes the branch count, so only that label is rewritten.
     */
    override fun onCheckChanged() {
        binding.txtRadioButton1.text =
            "${activity.getString(R.string.branch)} ( ${branchAdapter?.getSelectedCount()} )"
    }

    /**
     * A company check changes which companies' branches apply, so the branch list is rebuilt
     * before the counts are relabelled.
     */
    override fun onChildCheckChanged(check: Boolean) {
        refreshBranchList()
        updateCountLabels()
    }

    /**
     * An empty company id string shows a toast first, then an empty branch id string; only after
     * both pass is the network checked.
     */
    private fun applySelection() {
        val companyIds = companyAdapter?.getSelectedCompanyIds()
        val branchIds = branchAdapter?.getSelectedIds()

        if (companyIds == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_company))
        } else if (branchIds == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_branch))
        } else {
            // Stored before the network check, so even an offline attempt changes which branches
            // refreshBranchList checks next.
            selectedBranchIds = branchIds ?: ""
            if (NetworkHelper.isInternetAvailable(context)) {
                // The rent status is stored only when the apply goes through, so resetAndDismiss
                // restores the last applied value.
                selectedRentStatus = rentStatusAdapter.getSelectedItem()
                clickIntegration?.onFilterApply(companyIds!!, branchIds!!, rentStatusAdapter.getSelectedIndex())
                Utility.hideKeyboard(context, binding.txtSearch)
                if (isShowing) dismiss()

                // Fresh copies are built from the current list, the old list is cleared, and
                // addData stores the copies and snapshots them as the new restore point.
                val companyItems = ArrayList<FilterItems>()
                this.companyItems.map { refItem ->
                    val vehicleData = ArrayList<VehicleData>()
                    refItem.vehicleData.map { vehicles ->
                        vehicleData.add(
                            VehicleData(vehicles.isVehicle, vehicles.vehicleId, vehicles.vehicleNo, vehicles.status)
                        )
                    }
                    companyItems.add(FilterItems(refItem.companyName, refItem.companyId, refItem.isCompany, vehicleData))
                }
                this.companyItems.clear()
                addData(companyItems)
                updateCountLabels()
            } else {
                Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Restores the last applied rent status and rebuilds the lists from copies of the snapshot,
     * since addData replaces savedCompanyItems while it runs.
     */
    private fun resetAndDismiss() {
        rentStatusAdapter.setSelectedValue(selectedRentStatus)
        val companyItems = ArrayList<FilterItems>()
        this.savedCompanyItems.map { refItem ->
            val vehicleData = ArrayList<VehicleData>()
            refItem.vehicleData.map { vehicles ->
                vehicleData.add(
                    VehicleData(vehicles.isVehicle, vehicles.vehicleId, vehicles.vehicleNo, vehicles.status)
                )
            }
            companyItems.add(FilterItems(refItem.companyName, refItem.companyId, refItem.isCompany, vehicleData))
        }
        addData(companyItems)
        Utility.hideKeyboard(context, binding.txtSearch)
        if (isShowing) dismiss()
    }

    /**
     * Same filtering as the SearchView listener; the branch filter gets the text as a String.
     */
    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        when (binding.txtRadioGroup.checkedRadioButtonId) {
            R.id.rbCompany -> companyAdapter?.getFilter()?.filter(text, TextChangeListener())
            R.id.rbBranch -> branchAdapter?.getFilter()?.filter(text.toString(), TextChangeListener())
        }
    }

    /**
     * Shows the no-data view when the filter leaves zero rows and hides it otherwise.
     */
    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            if (count == 0) binding.noData.root.visibility = View.VISIBLE
            else binding.noData.root.visibility = View.GONE
        }
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String): Boolean {
            when (binding.txtRadioGroup.checkedRadioButtonId) {
                R.id.rbCompany -> companyAdapter?.getFilter()?.filter(newText, TextChangeListener())
                R.id.rbBranch -> branchAdapter?.getFilter()?.filter(newText, TextChangeListener())
            }
            // Returning true marks the change as handled by this listener.
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.txtSearch)
            return true
        }
    }

    /**
     * The dialog is not cancelable, so leaving goes through resetAndDismiss to drop unapplied
     * changes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        resetAndDismiss()
        dismiss()
    }

    /**
     * Counts, branch rows and search visibility are refreshed on each show from the adapters'
     * current state and the checked tab.
     */
    override fun show() {
        super.show()
        updateCountLabels()
        refreshBranchList()
        updateVisibility()
    }

    /**
     * Scrolls only when exactly one company is checked; with none or several checked, the position
     * stays as it is.
     */
    private fun scrollToSelectedCompany() {
        companyAdapter?.let {adapter->
        if (adapter.getSelectedCompanyCount() == 1) {
            binding.recyclerView.smoothScrollToPosition(adapter.getFirstCheckedCompanyIndex())
        }
            }
        }



    /**
     * Required by TextWatcher; nothing is needed before or after a change.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(editable: Editable) {}
}
