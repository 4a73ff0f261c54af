/*
 * A full-screen filter dialog that lets the user choose companies, branches and vehicle models,
 * one list at a time in a shared RecyclerView switched by a radio group, and hands the chosen ids
 * to a FilterClickIntegration. addData loads the company list, rebuilds the branch list from the
 * selected companies, and keeps a deep-copied backup that cancelSelection restores. Branches come
 * from an application-wide map and vehicle models from a network call made each time the dialog is
 * shown or the vehicle-model tab is chosen. Selections travel as id strings that the code splits
 * on commas, and the last applied branch and vehicle-model ids are kept in fields so reloaded
 * lists come back pre-checked. Apply validates all three selections, needs network access, and
 * notifies the integration before dismissing.
 */
package welratec.trakzee.widget

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Filter
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.kaopiz.kprogresshud.KProgressHUD

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import welratec.trakzee.R
import welratec.trakzee.adapter.FilterBranchAdapter
import welratec.trakzee.adapter.FilterCompanyAdapter
import welratec.trakzee.adapter.FilterVehicleModelAdapter
import welratec.trakzee.databinding.FilterFragmentBranchVehicleModelBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.FilterItems
import welratec.trakzee.models.VehicleData
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.remote.VtsService
import welratec.trakzee.viewmodel.DialogViewModel
import welratec.trakzee.vor.model.VehicleModelItem

/**
 * Acts as its own radio-group, text-watcher and adapter check listener, so every check change in
 * any of the three lists calls back into this class.
 */
class FilterDialogBranchAndVehicleModel(baseActivity: FragmentActivity, theme: Int) :
    AppCompatDialog(baseActivity, theme), RadioGroup.OnCheckedChangeListener, TextWatcher,
    FilterCompanyAdapter.ChildCheckCompanyChange, FilterBranchAdapter.OnChildCheckBranchChange,
    FilterVehicleModelAdapter.OnChildCheckVehicleModelChange {
    private val binding = FilterFragmentBranchVehicleModelBinding.inflate(LayoutInflater.from(context))
    private lateinit var activity: FragmentActivity
    private var viewModel: DialogViewModel? = null
    private var integration: FilterClickIntegration? = null
    private var progressHud: KProgressHUD? = null
    /**
     * The sorted list last passed to addData; onClearClick and applySelection read it back.
     */
    private var companyItems: ArrayList<FilterItems> = ArrayList()
    /**
     * Snapshot of the company list with new FilterItems and VehicleData objects, rebuilt by every
     * addData call and used by cancelSelection to undo unapplied changes.
     */
    private var backupItems: ArrayList<FilterItems> = arrayListOf()
    private var companyAdapter: FilterCompanyAdapter? = null
    private var branchAdapter: FilterBranchAdapter? = null
    private var vehicleModelAdapter: FilterVehicleModelAdapter? = null
    private var sessionHelper: SessionHelper? = null

    private var branchItems:ArrayList<BranchItem> = arrayListOf()

    private var vehicleModelItems:ArrayList<VehicleModelItem> = arrayListOf()

    /**
     * Branch ids from the last successful apply; loadBranches pre-checks branches against it, and
     * "0" checks them all.
     */
    private var branchIds:String=""

    init {

        this.activity=baseActivity

        setCancelable(false)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this.activity).get(DialogViewModel::class.java)
        companyItems = ArrayList()
        progressHud = KProgressHUD.create(activity).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false)
            .setAnimationSpeed(2)
            .setDimAmount(0f)
        binding.txtRadioGroup.setOnCheckedChangeListener(this)
        val lm = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = lm
        companyAdapter = FilterCompanyAdapter(activity)
        branchAdapter = FilterBranchAdapter(activity)
        vehicleModelAdapter = FilterVehicleModelAdapter(activity)
        sessionHelper = SessionHelper(activity)


        // Reaches the SearchView's inner text field and close button through the AppCompat view
        // ids, as SearchView offers no direct accessor for either.
        val searchEditText = binding.txtSearch!!.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        val closeButton = binding.txtSearch!!.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
        // Set padding to the EditText
        val paddingInDp =
            17 // Desired padding in dp
        // Converts 17 dp to pixels for the current screen; at a density of 2.0 this gives 34 px of
        // left padding.
        val paddingInPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            paddingInDp.toFloat(),
            activity.resources.displayMetrics
        ).toInt()
        searchEditText.setPadding(paddingInPx, 0, 0, 0)
        binding.txtSearch.setOnQueryTextListener(MySearchChangeListener())
        // Replacing the close button's listener also replaces SearchView's own close handling, so
        // onClearClick must clear the query itself.
        closeButton.setOnClickListener { view: View? -> onClearClick(view) }
        companyAdapter?.setChildCheckListener(this)

        branchAdapter?.setOnChildCheckListener(this)
        vehicleModelAdapter?.setOnChildCheckChangeListener(this)

        // Each consumer maps a list item to its name, which the adapter's filter uses as the
        // searchable text.
        companyAdapter?.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<FilterItems> {
            override fun apply(item: FilterItems): String {
                return item.companyName
            }
        })
        branchAdapter?.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<BranchItem> {
            override fun apply(item: BranchItem): String {
                return item.branchName
            }
        })

        vehicleModelAdapter?.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<VehicleModelItem> {
            override fun apply(item: VehicleModelItem): String {
                return item.vehicleModelName!!
            }
        })

        binding.toolbar.toolbar.title =activity.getString(R.string.filter)

        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter)

        binding.toolbar.toolbar.setOnMenuItemClickListener { item: MenuItem -> onMenuItemClick(item) }
        binding.toolbar.toolbar.setNavigationOnClickListener { view: View? -> onNavigationClick( view) }

        // Wrapped in a new ArrayList because addData sorts its argument in place and keeps it as
        // companyItems.
        addData(ArrayList(VTSApplication.getInstance().getFilterDataReady()))
        // Checked last, once the group listener, adapters and data are in place.
        binding.txtRadioButton2.isChecked=true

    }

    /**
     * Empties the query without submitting it, then gives the visible tab's adapter its full list
     * from this dialog's own field.
     */
    private fun onClearClick(view: View?) {
        binding.txtSearch!!.setQuery("", false)
        val checkedId = binding.txtRadioGroup.checkedRadioButtonId
        if (checkedId == R.id.radioButton2) {
            companyAdapter?.setCompanyItems(companyItems)
        }else if (checkedId == R.id.radioButton1) {
            branchAdapter?.setBranchesWithAllEntry(branchItems)
        } else if (checkedId == R.id.radioButton3) {
            vehicleModelAdapter?.addItems(vehicleModelItems)
        }
    }

    /**
     * Returns false whichever item is clicked, so the click is never reported as consumed.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_apply) {
            applySelection()
        }
        return false
    }


    private fun onNavigationClick(view: View?) {
        cancelSelection()
    }


    /**
     * Scrolls only when exactly one company is checked, bringing that single choice into view.
     */
    private fun scrollToSelectedCompany() {
        if (companyAdapter != null && companyAdapter?.getSelectedCompanyCount() == 1) {
            binding.recyclerView.smoothScrollToPosition(
                companyAdapter?.getFirstCheckedCompanyIndex()!!
            )
        }
    }


    /**
     * Validates company, branch and vehicle-model selections in that order and stops at the first
     * empty one with a toast. An empty id string means nothing is checked.
     */
    private fun applySelection() {
        // Runs before validation, so the working vehicle-model ids become the committed ones even
        // when the apply is rejected below.
        savedVehicleModelIds = vehicleModelIds
        if (companyAdapter?.getSelectedCompanyIds()=="") {
            Utility.showShortToast(
                context, context.getString(R.string.please_select_company)
            )
            return
        }
        val sBranchIds:String?=branchAdapter?.getSelectedIds()
        if(sBranchIds=="") {
            Utility.showShortToast(
                context, context.getString(R.string.please_select_branch)
            )
            return
        }
        val sVehicleModelIds:String?=vehicleModelAdapter?.getSelectedIds()
        if(sVehicleModelIds=="") {
            Utility.showShortToast(
                context, context.getString(R.string.please_select_vehicle_model)
            )
            return
        }
        branchIds=sBranchIds ?: ""
        if (NetworkHelper.isInternetAvailable(context)) {
            // Once false, cancelSelection no longer reports the default state in its close event.
            isDefaultState = false
            if (integration != null) {
                integration!!.onFilterSelected(
                    companyAdapter?.getSelectedCompanyIds()!!,
                    branchAdapter?.getSelectedIds()!!,
                    vehicleModelAdapter?.getSelectedIds()!!
                )
            }


            Utility.hideKeyboard(context, binding.txtSearch)
            if (isShowing) {
                dismiss()
            }

            // Rebuilds the company list as new objects before addData runs, because addData clears
            // backupItems and stores whatever list it receives as companyItems.
            val newCompanyItems = ArrayList<FilterItems>()
            for (filterModel in companyItems) {
                val vehicleModel = filterModel
                val vehicleData = vehicleModel.vehicleData
                val vehicleData1 = ArrayList<VehicleData>()
                for (data in vehicleData) {
                    vehicleData1.add(
                        VehicleData(
                            data.isVehicle,
                            data.vehicleId,
                            data.vehicleNo,
                            data.status
                        )
                    )
                }
                newCompanyItems.add(
                    FilterItems(
                        vehicleModel.companyName,
                        vehicleModel.companyId,
                        vehicleModel.isCompany,
                        vehicleData1
                    )
                )
            }
            // Safe to clear here: newCompanyItems holds its own objects, so clearing the old list
            // does not touch it.
            companyItems.clear()
            addData(newCompanyItems)
            updateTabTitles()
        } else {
            Toast.makeText(
                context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * True until an apply succeeds while online; cancelSelection combines it with
     * Utility.hasSingleItem() for the close event.
     */
    private var isDefaultState = true
    /**
     * Posts the close event, restores the company list and the committed vehicle-model ids from
     * the backup, then dismisses. Copying backupItems first matters because addData clears
     * backupItems before rebuilding it.
     */
    private fun cancelSelection() {
        if (viewModel != null) {
            viewModel!!.setCloseEvent(
                isDefaultState && !Utility.hasSingleItem()
            )
        }
        val newCompanyItems = ArrayList<FilterItems>()
        for (filterModel in backupItems) {
            val vehicleModel = filterModel
            val vehicleData = vehicleModel.vehicleData
            val vehicleData1 = ArrayList<VehicleData>()
            for (data in vehicleData) {
                vehicleData1.add(
                    VehicleData(
                        data.isVehicle,
                        data.vehicleId,
                        data.vehicleNo,
                        data.status
                    )
                )
            }
            newCompanyItems.add(
                FilterItems(
                    vehicleModel.companyName,
                    vehicleModel.companyId,
                    vehicleModel.isCompany,
                    vehicleData1
                )
            )
        }
        // Undoes vehicle-model checks made since the last apply; the next loadVehicleModels
        // re-checks items from this restored value.
        vehicleModelIds = savedVehicleModelIds
        addData(newCompanyItems)
        Utility.hideKeyboard(context, binding.txtSearch)
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * Builds the branch list for the checked companies from renameLabelMap[2] and marks branches
     * from branchIds. If the map has no entry for that key, the branch adapter is left unchanged.
     */
    private fun loadBranches(){
        val selectedCompanyIds=companyAdapter?.getSelectedCompanyIds() ?: ""
        val bList=VTSApplication.getInstance().renameLabelMap[2]
        if(bList!=null){
            // Splitting an empty string gives one empty element, so with no company checked no
            // branch matches.
            val companyIdList= selectedCompanyIds.split(",")
            var finalList=ArrayList<welratec.trakzee.widget.filter.reportfilter.model.FilterItems>()
            for (data in bList){
                // Example: selected ids "3,8" keep only branches whose companyId is 3 or 8.
                if(companyIdList.contains(data.companyId.toString())){
                    finalList.add(data)
                }
            }
            //All company selected
            if(selectedCompanyIds=="0"){
                // A selection of exactly "0" bypasses the per-company filter and takes every
                // branch in the map.
                finalList=ArrayList(bList)
            }


            //SET ALL BRANCH SELECTED
            if(branchIds.equals("0",true)){
                for (data in finalList){
                    // The check flag is written onto the items held in the application map, since
                    // the ArrayList copy shares them, so it persists across calls.
                    data.check = true
                }
            }else{
                for (data in finalList)
                {
                    val idList= branchIds.split(",")
                    // Example: with branchIds "4,9", branch 9 is checked and branch 5 is
                    // unchecked.
                    data.check =idList.contains(data.id.toString())
                }
            }


            //Convert
            val finalList1=ArrayList<BranchItem>()
            for (data in finalList){
                val bData=BranchItem()
                bData.branchId=(data.id.toString())
                bData.branchName=(data.name)
                // With no applied branch ids, isBranch keeps BranchItem's default; otherwise it is
                // true only for an id literally listed in branchIds.
                if(branchIds.isNotEmpty())
                bData.isBranch = (branchIds.split(",").contains(data.id.toString()))
                finalList1.add(bData)
            }
            branchAdapter?.setBranchesWithAllEntry(finalList1)
        }
    }

    /**
     * Fetches vehicle models with the session's base URL, user and project, running the request on
     * the IO scheduler and handling the result on the main thread. The progress HUD is shown first
     * and dismissed on a result or an error.
     */
    private fun loadVehicleModels() {
        if (NetworkHelper.isInternetAvailable(activity)) {
            if (progressHud != null) progressHud!!.show()
            val retrofit = MyRetrofit.buildRetrofit(
                sessionHelper?.getBaseUrl(),
                sessionHelper?.userId,
                sessionHelper?.selectedProjectId
            )
            val vtsService: VtsService = retrofit.create(VtsService::class.java)
            val call: Observable<ApiResponse<VehicleModelItem>> =
                vtsService.getVehicleModel()
            call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    Observer<ApiResponse<VehicleModelItem>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(vehicleModelResponseApiResponse: ApiResponse<VehicleModelItem>) {
                        if (progressHud != null) progressHud!!.dismiss()
                        // Cleared on every response, even an unsuccessful one, before the success
                        // check.
                        vehicleModelItems.clear()
                        if (vehicleModelResponseApiResponse.isSuccess) {
                           val vehicleModelResponse = vehicleModelResponseApiResponse.data as VehicleModelItem?
                            if (vehicleModelResponse != null) {

                                vehicleModelItems.addAll(vehicleModelResponse.vehicleModelData)
                                // Re-check the previously selected vehicle models
                                if(vehicleModelIds.isNotEmpty()){
                                    // This local list shadows the field of the same name for the
                                    // rest of the block.
                                    val vehicleModelIds= vehicleModelIds.split(",")
                                    for (v in vehicleModelItems) {
                                        v.isCheck=vehicleModelIds.contains(v.vehicleModelId.toString())
                                    }
                                }
                                vehicleModelAdapter?.addItems(vehicleModelItems)
                                updateTabTitles()
                            }
                        }
                    }

                    // Only hides the HUD; vehicleModelItems and the adapter keep their previous
                    // contents.
                    override fun onError(e: Throwable) {
                        if (progressHud != null) progressHud!!.dismiss()
                    }

                    override fun onComplete() {
                    }
                })
        } else {
            // Offline, no request is made and the HUD is hidden in case it is showing.
            if (progressHud != null) progressHud!!.dismiss()
        }
    }

    /**
     * Working vehicle-model selection, updated on each vehicle-model check change;
     * savedVehicleModelIds holds the value committed by the last applySelection call.
     */
    private var vehicleModelIds="";
    private var savedVehicleModelIds="";

    /**
     * Writes each radio button label as name plus count, for example "Company ( 3 )", from each
     * adapter's current selection.
     */
    private fun updateTabTitles() {
        val countCompany = companyAdapter?.getSelectedCompanyCount()
        binding.txtRadioButton2.text =
            "${ activity.getString(R.string.company)} ( ${countCompany} )"

        val countBranch = branchAdapter?.getSelectedCount()
        binding.txtRadioButton1.text =
            "${activity.getString(R.string.branch)} ( ${countBranch} )"

        val countVehicleModel = vehicleModelAdapter?.selectedCount
        binding.txtRadioButton3.text =
            "${activity.getString(R.string.vehicle_model)} ( ${countVehicleModel} )"
    }

    /**
     * Replaces all three lists and rebuilds backupItems as deep copies of the new company list.
     * companies is sorted in place and kept as companyItems.
     */
    fun addData(companies: ArrayList<FilterItems>) {
        companyAdapter?.clearAll()
        branchAdapter?.clearAll()
        vehicleModelAdapter?.clearAll()
        // sort by company name
        companies.sortWith { o1, o2 -> o1.companyName.lowercase(Locale.ENGLISH).compareTo(o2.companyName.lowercase(Locale.ENGLISH)) }
        // put the company with id 0 first
        companies.sortWith { o1, o2 ->
            java.lang.Boolean.compare(
                o2.companyId.toInt() == 0,
                o1.companyId.toInt() == 0
            )
        }
        companyItems = companies
        companyAdapter?.setCompanyItems(companies)
        loadBranches()

        // Posted so the scroll runs after the RecyclerView has laid out the new company items.
        binding.recyclerView.post { scrollToSelectedCompany() }

        backupItems.clear()
        for (filterItem in companyItems) {
            val tempChild=  ArrayList<VehicleData>()
            for (childItem in filterItem.vehicleData) {
                tempChild.add(
                    VehicleData(
                        childItem.isVehicle,
                        childItem.vehicleId,
                        childItem.vehicleNo,
                        childItem.status
                        )
                )
            }
            backupItems.add(
                FilterItems(
                    filterItem.companyName,
                    filterItem.companyId,
                    filterItem.isCompany,
                    tempChild
                )
            )
        }
    }

    /**
     * Any change in this selection reloads the branch list for the checked companies and refreshes
     * all three tab counts.
     */
    override fun onChildCheckChanged(isCheck: Boolean) {
        loadBranches()
        updateTabTitles()
    }

    fun setIntegration(integration: FilterClickIntegration) {
        this.integration = integration
    }

    /**
     * Updates only the vehicle-model label and records the adapter's selected ids as the working
     * vehicle-model selection.
     */
    @SuppressLint("SetTextI18n")
    override fun onChildCheckChanged() {
        binding.txtRadioButton3.text = "${activity.getString(R.string.vehicle_model)} ( ${vehicleModelAdapter?.selectedCount} )"
        vehicleModelIds = vehicleModelAdapter?.getSelectedIds()!!

    }

    override fun onCheckChanged() {
        binding.txtRadioButton1.text = "${activity.getString(R.string.branch)} ( ${branchAdapter?.getSelectedCount()} )"
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    /**
     * Filters whichever list the checked radio button shows. The company filter gets the
     * CharSequence as is, and the other two get it as a String.
     */
    override fun onTextChanged(query: CharSequence, start: Int, before: Int, count: Int) {
        val checkedId = binding.txtRadioGroup.checkedRadioButtonId
        if (checkedId == R.id.radioButton2) {
            val filter = companyAdapter?.filter?: return
            filter.filter(query,TextChangeListener())
        } else if (checkedId == R.id.radioButton1) {
            val filter = branchAdapter?.filter?: return
            filter.filter(query.toString(),TextChangeListener())
        } else if (checkedId == R.id.radioButton3) {
            val filter = vehicleModelAdapter?.filter?: return
            filter.filter(query.toString(),TextChangeListener())
        }
    }

    override fun afterTextChanged(s: Editable) {}
    /**
     * Each time the dialog opens, it refreshes the counts, refetches vehicle models and rebuilds
     * branches from the current company selection.
     */
    override fun show() {
        super.show()
        updateTabTitles()
        loadVehicleModels()
        loadBranches()
    }

    /**
     * Resets the search and hides the no-data view before swapping the RecyclerView adapter, so a
     * query typed on one tab does not carry over to another.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        binding.txtSearch!!.setQuery("", false)
        binding.txtSearch!!.clearFocus()
        Utility.hideKeyboard(context, binding.txtSearch)
        binding.noData.root.visibility = View.INVISIBLE
        if (checkedId == R.id.radioButton2) {
            companyAdapter?.clearFilter()
            binding.recyclerView.adapter = companyAdapter
            updateTabTitles()
            if (companyAdapter?.getSelectedCompanyCount() == 1) {
                binding.recyclerView.smoothScrollToPosition(
                    companyAdapter?.getFirstCheckedCompanyIndex()!!
                )
            }
        } else if (group.checkedRadioButtonId == R.id.radioButton1) {
            branchAdapter?.resetFilter()
            binding.recyclerView.adapter = branchAdapter
            // With no company checked, the branch list is emptied instead of rebuilt.
            if(!companyAdapter?.getSelectedCompanyIds().isNullOrEmpty()) {
                loadBranches()
            }else{
                branchAdapter?.clearAll()
            }
            // Scrolls only when exactly one branch is already checked, bringing that branch into
            // view.
            if (branchAdapter?.getSelectedCount() == 1) {
                binding.recyclerView.smoothScrollToPosition(
                    branchAdapter?.getFirstCheckedIndex()!!
                )
            }
        } else if (group.checkedRadioButtonId == R.id.radioButton3) {
            vehicleModelAdapter?.clearFilter()
            binding.recyclerView.adapter = vehicleModelAdapter
            // Starts a new network fetch on every switch to this tab. The single-selection scroll
            // below uses the adapter's current items, because the fetch result arrives later.
            loadVehicleModels()
            if (vehicleModelAdapter?.selectedCount == 1) {
                binding.recyclerView.smoothScrollToPosition(
                    vehicleModelAdapter?.findFirstSelectedIndex()!!
                )
            }

        }
    }

    /**
     * Clears the search after the base dismiss, so the next show starts with an empty query and no
     * keyboard.
     */
    override fun dismiss() {
        super.dismiss()
        binding.txtSearch!!.setQuery("", false)
        binding.txtSearch!!.clearFocus()
        Utility.hideKeyboard(context, binding.txtSearch)
    }

    /**
     * Treats Back like the navigation button, restoring the backup so unapplied checks are
     * dropped.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        cancelSelection()
        dismiss()
    }

    /**
     * Receives the three id strings from the adapters' getSelectedIds; this class treats them as
     * comma-separated.
     */
    interface FilterClickIntegration {
        fun onFilterSelected(companyIds: String, sBranchIds: String, sVehicleModelIds: String)
    }

    /**
     * Shows the no-data view when a filter pass matches nothing and removes it from layout
     * otherwise.
     */
    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            if (count == 0) {
                binding.noData.root.visibility = View.VISIBLE
            } else {
                binding.noData.root.visibility = View.GONE
            }
        }
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        /**
         * Re-filters the visible list on every keystroke and returns true, so SearchView takes the
         * change as handled.
         */
        override fun onQueryTextChange(newText: String): Boolean {
            val checkedId = binding.txtRadioGroup.checkedRadioButtonId
            if (checkedId == R.id.radioButton2) {
                val filter = companyAdapter?.filter?: return true
                filter.filter(newText,TextChangeListener())
            } else if (checkedId == R.id.radioButton1) {
                val filter = branchAdapter?.filter?: return true
                filter.filter(newText,TextChangeListener())
            } else if (checkedId == R.id.radioButton3) {
                val filter = vehicleModelAdapter?.filter?: return true
                filter.filter(newText,TextChangeListener())
            }
            return true

        }

        /**
         * Submitting only hides the keyboard, since filtering already follows each text change;
         * returning true keeps SearchView from running its default submit action.
         */
        override fun onQueryTextSubmit(query: String): Boolean {

            Utility.hideKeyboard(activity, binding.txtSearch)
            return true
        }
    }
}
